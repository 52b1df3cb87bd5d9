/*
 * Lists behavior records with a name, a date, and a description whose bracketed sections are
 * colored through HTML markup. An adapter-wide flag decides whether the avatar and name are shown
 * and the avatar loaded. The same flag makes init strip a leading phrase from the description.
 * Rows report taps to one optional listener. Avatar loads use two tags on the image view: a keyed
 * tag holds the URL requested by the latest bind and is checked when a load finishes, while the
 * plain tag holds the URL last painted and is checked on the next bind.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Behavior;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class CustomBehaviorAdapter extends BaseEmptyAdapter<Behavior, CustomBehaviorAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Read in both onBindViewHolderMy and ViewHolder.init, so it affects only rows bound after it
     * is set.
     */
    private boolean isShowPic;

    public void setShowPic(boolean showPic) {
        isShowPic = showPic;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_behavior, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final Behavior behavior = list.get(position);
        holder.init(list.get(position));
        // The listener gets list.get(position) at tap time, using the position captured at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });

        // When the flag is false none of this runs: image and name visibility stay as the layout
        // or an earlier bind left them, and no avatar request starts.
        if (isShowPic) {
            holder.image.setVisibility(View.VISIBLE);
            holder.tv_name.setVisibility(View.VISIBLE);

            // reset a recycled view that still shows another item's avatar
            String viewTag = (String) holder.image.getTag();
            if (!TextUtils.equals(behavior.getHeadimgurl(), viewTag)) {
                holder.image.setImageResource(R.drawable.qqtouxiang);
            }
            final String url = behavior.getHeadimgurl();
            // Written on every bind with the flag set, even with no URL, so a slow load from an
            // earlier bind of this holder no longer matches and is dropped.
            holder.image.setTag(R.id.image, url);
            if (!TextUtils.isEmpty(behavior.getHeadimgurl())) {
                Glide.with(context)
                        .load(behavior.getHeadimgurl())
                        .transition(new DrawableTransitionOptions().crossFade(50))
                        .apply(
                                new RequestOptions()
                                        .placeholder(R.drawable.qqtouxiang)
                                        .override(80,80))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<?
                                    super Drawable> transition) {
                                // The URL requested for this bind is kept and is used for the
                                // comparison on the next bind.
                                if (!TextUtils.equals(url, (String) holder.image.getTag(R.id.image))) {
                                    return;
                                }
                                // Recorded only after painting, for the tag check on the next
                                // bind.
                                holder.image.setTag(url);
                                holder.image.setImageDrawable(resource);
                            }
                        });
            }
        }
    }

    public CustomBehaviorAdapter(Context context, List<Behavior> behaviors) {
        super(context, behaviors);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_dec)
        TextView tv_dec;
        @BindView(R.id.image)
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Expects a non-null description, since the description is dereferenced below whatever the
         * flag is.
         */
        public void init(Behavior behavior) {
            tv_name.setText(behavior.getName());
            tv_date.setText(behavior.getDate());
            tv_dec.setText(behavior.getDes());
            String dec = behavior.getDes();
            // When the flag is set and the description starts with the prefix literal, everything
            // up to and including the 3-character marker is cut. For example, a marker at index 5
            // keeps the text from index 8 onward. Without a marker, index becomes 0, so the first
            // 3 characters are dropped.
            if (isShowPic && dec.startsWith("通过")){
                int index = dec.indexOf("的名片");
                if (index == -1) index=0;
                dec = dec.substring(index+3);
            }

            // highlight the first and the last 「…」 section
            int start1 = dec.indexOf("「");
            // The search starts at start1, so the closing bracket found comes after the opening
            // one. With no opening bracket, start1 is -1 and the search runs from the beginning,
            // but the start1 check below then skips highlighting.
            int end1 = dec.indexOf("」", start1);
            int start2 = dec.lastIndexOf("「");
            int end2 = dec.lastIndexOf("」");
            // Example: "a「b」c「d」e" gives start1 1, end1 3, start2 5 and end2 7, so both pairs get
            // a font tag and the text between them stays plain. "a「b」c「d" gives end2 3, below
            // start2 5, so only the first pair is wrapped.
            if (start1>=0&&end1>=0){
                // A single bracket pair, or a last pair that does not follow the first, wraps only
                // the first pair.
                if (start2<=end1 || end2<start2){
                    String studentName = dec.substring(0,start1)+"<font color='#4C97FF'>"+dec.substring(start1,end1+1)+"</font>"+dec.substring(end1+1);
                    dec = studentName;
                }else{
                    String studentName = dec.substring(0,start1)+"<font color='#4C97FF'>"+dec.substring(start1,end1+1)+"</font>"+dec.substring(end1+1,start2)+"<font color='#4C97FF'>"+dec.substring(start2,end2+1)+"</font>"+dec.substring(end2+1);
                    dec = studentName;
                }
            }
            // Html.fromHtml turns the font tags into colored text, and this replaces the plain
            // text set earlier in init.
            tv_dec.setText(Html.fromHtml(dec));
        }
    }
    public interface ItemOnClickListener {
        void onClick(Behavior behavior);
    }
}
