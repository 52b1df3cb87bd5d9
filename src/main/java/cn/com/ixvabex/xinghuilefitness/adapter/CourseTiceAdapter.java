/*
 * Lists course entries in a RecyclerView, filling each row with name, description and price text
 * and a picture loaded from the entry's image URL. The whole row and its top label report taps to
 * one optional listener, through onClick or top. Each holder keeps its pending image request, so
 * rebinding the holder cancels the old request before it starts one for the new entry. The image
 * view's tag holds the URL of the last picture painted, so a recycled row falls back to the
 * default banner only when its URL changes.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Tice;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class CourseTiceAdapter extends BaseEmptyAdapter<Tice, CourseTiceAdapter.ViewHolder> {

    /**
     * Null until set; taps are then ignored.
     */
    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_tice, parent, false));
    }

    /**
     * Both click handlers read list.get(position) at tap time with the position captured at bind
     * time, so they get whatever entry is at that index when tapped.
     */
    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final Tice tice = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        holder.tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.top(list.get(position));
                }
            }
        });
        // reset a recycled view that still shows another item's image
        String viewTag = (String) holder.image.getTag();
        // Example: a holder that last showed URL A is rebound to an entry with URL B; the tag A
        // differs, so the banner replaces A's picture until B arrives. Rebinding it to A keeps the
        // picture already shown.
        if (!TextUtils.equals(tice.getImg(), viewTag)) {
            holder.image.setImageResource(R.drawable.no_banner);
        }
        // Cancels the request started for this holder's previous entry, so its late result cannot
        // land on this row; on the first bind target is still null.
        Glide.with(context).clear(holder.target);
        holder.target = null;
        // With no image URL no request starts, and holder.target stays null.
        if (!TextUtils.isEmpty(tice.getImg())) {
            // Stored so that the next bind of this holder can clear it.
            holder.target = Glide.with(context)
                    .load(tice.getImg())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.mipmap.nopic))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<?
                                super Drawable> transition) {
                            // The tag is written only here, once a picture arrives, so it names
                            // the last URL actually painted.
                            holder.image.setTag(list.get(position)
                                    .getImg());
                            holder.image.setImageDrawable(resource);
                        }
                    });
        }
    }

    public CourseTiceAdapter(Context context, List<Tice> tices) {
        super(context, tices);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.image)
        ImageView image;

        /**
         * Pending image request for the current entry, or null when none was started.
         */
        SimpleTarget<Drawable> target;
        @BindView(R.id.tv_top)
        TextView tv_top;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills only the text views; the picture is handled in onBindViewHolderMy.
         */
        public void init(Tice tice) {
            tv_name.setText(tice.getName());
            tv_remark.setText(tice.getDes());
            tv_time.setText(tice.getPrice());
        }
    }
    /**
     * onClick is for a tap on the whole row, top for a tap on the tv_top label.
     */
    public interface ItemOnClickListener {
        void onClick(Tice tice);
        void top(Tice tice);
    }
}
