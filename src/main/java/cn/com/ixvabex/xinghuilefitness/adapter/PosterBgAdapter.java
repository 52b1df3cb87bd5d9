/*
 * Extends BaseEmptyAdapter, reading its context and list fields and overriding its viewHolder and
 * onBindViewHolderMy hooks; each bind sets the tap handler and then has Glide load the URL into
 * the cell's only view.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.ixvabex.xinghuilefitness.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Poster background pictures (URLs) in item_poster_bg cells. A tap passes the picture's URL.
 */
public class PosterBgAdapter extends BaseEmptyAdapter<String, PosterBgAdapter.ViewHolder> {

    /**
     * Optional; without it, taps are ignored.
     */
    private ItemOnClickListener itemOnClickListener;

    public PosterBgAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_poster_bg, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        // Replaced on each bind; the URL is read from the list at tap time by the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        Glide.with(context)
                .load(list.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.no_banner))
                .into(holder.image);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once when the holder is made; the cell has no text.
            image = itemView.findViewById(R.id.image);
        }
    }

    public interface ItemOnClickListener {
        void onClick(String url);
    }
}
