/*
 * Shows a list of image URL strings, each row with an image and a delete icon. The icon is visible
 * only when the adapter was built with isDel true. Row clicks and delete clicks both go to
 * ItemOnClickListener with the URL and position. Images load through Glide into a SimpleTarget.
 * holder.boundUrl names the URL the row currently stands for, and the image tag names the URL last
 * drawn.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.ixvabex.xinghuilefitness.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private ItemOnClickListener itemOnClickListener;
    /**
     * The two-argument constructor leaves this false, and only the three-argument constructor can
     * set it.
     */
    private boolean isDel;

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public ImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public ImageAdapter(Context context, List<String> list,boolean isDel) {
        this.context = context;
        this.list = list;
        this.isDel=isDel;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = list.get(position);

        // The handler reads the URL with list.get at click time, using the position captured at
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position), position);
            }
        });

        // This listener is attached even when the icon is hidden.
        holder. iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.del(list.get(position), position);
            }
        });


        // Updating boundUrl before loading makes any earlier request still running for this holder
        // fail the match in its callback.
        holder.boundUrl = item;
        String  photoList=(String)holder.image.getTag();
        // A recycled row whose drawn URL differs is reset to the placeholder so the old picture is
        // not shown under the new item.
        if (!TextUtils.equals(item,photoList)) {
            holder.image.setImageResource(R.drawable.no_banner);
        }
        // An empty URL starts no load. Because boundUrl was still updated, an older pending load
        // for this holder is discarded when it finishes.
        if (!TextUtils.isEmpty(item)) {
            // Earlier requests are not cancelled here. A stale one still completes, and the
            // boundUrl check drops its result.
            Glide.with(context).load(item).apply(new RequestOptions().placeholder(R.drawable.no_banner)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The tag is set only once the image is ready, and only if the row still shows this URL.
                    if (!TextUtils.equals(item, holder.boundUrl)) {
                        return;
                    }
                    holder.image.setTag(item);
                    holder.image.setImageDrawable(resource);
                }
            });
        }

        // Visibility is set on every bind because holders are reused across rows.
        if(isDel){
            holder. iv_del.setVisibility(View.VISIBLE);
        }else{
            holder. iv_del.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface ItemOnClickListener {
        void onClick(String bean, int position);

        void del(String bean, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView iv_del;
        String boundUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            iv_del = (ImageView) itemView.findViewById(R.id.iv_del);
        }

        public void init(String bean) {
        }
    }
}
