/*
 * Shows a list of integer image ids as theme background thumbnails and reports the tapped id to
 * the listener. Each bind records the id on the holder and resets the image to the theme0
 * placeholder unless the view's tag already names this id. It then loads the id through Glide into
 * a callback target. The callback draws and writes the tag only if the holder is still bound to
 * the same id, so a late load for a recycled holder is dropped.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import cn.com.ixvabex.xinghuilefitness.R;

import java.util.List;

public class ThemeBgAdapter extends RecyclerView.Adapter<ThemeBgAdapter.ViewHolder> {
    private ItemOnClickListener itemOnClickListener;
    private Context context;
    private List<Integer> list;

    /**
     * Replaces the list and redraws all rows; a null list then shows no rows, because getItemCount
     * counts it as 0.
     */
    public void setList(List<Integer> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public ThemeBgAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_theme_bg_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Integer imgUrl = list.get(position);
        holder.boundId = imgUrl;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });
        final ViewHolder savedViewHolder = holder;
        String savedSrc = (String) savedViewHolder.image.getTag();
        // The tag holds the id of the image last drawn here, so rebinding the same id skips the
        // placeholder; for example, a tag of "5" and an id of 5 keep the current picture.
        if (!TextUtils.equals(imgUrl.toString(), savedSrc)) {
            savedViewHolder.image.setImageResource(R.mipmap.theme0);
        }
        // An Integer's string form is never empty, so a load starts on every bind.
        if (!TextUtils.isEmpty(imgUrl.toString())) {
            Glide.with(context).load(imgUrl).apply(new RequestOptions().placeholder(R.mipmap.theme0)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // boundId changes on each rebind, so a result for an older id finds a
                    // different value and is ignored.
                    if (!imgUrl.equals(savedViewHolder.boundId)) {
                        return;
                    }
                    // The tag is written only when the image arrives, using the id this load was
                    // started for. The check above compares against it on the next bind.
                    savedViewHolder.image.setTag(imgUrl.toString());
                    savedViewHolder.image.setImageDrawable(resource);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        Integer boundId;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }

        public void init(Integer imgUrl) {
        }
    }

    public interface ItemOnClickListener {
        void onClick(Integer imgUrl);
    }
}
