/*
 * Lists people with an avatar, a display name, and either a date or a radio button, depending on
 * one adapter-wide flag. Tapping a row flips the entry's select flag, rebinds all rows so the
 * radio buttons reflect it, and then tells the optional listener. Avatars load asynchronously.
 * Each holder remembers the URL it was last bound to, and a finished load paints only while that
 * URL still matches. The image view's tag keeps the URL last painted, so a row whose URL is
 * unchanged keeps its picture on rebind.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class CustomAdapter extends BaseEmptyAdapter<Custom, CustomAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;

    /**
     * Read in ViewHolder.init, so a change shows only in rows bound afterwards.
     */
    private boolean isShowRb;
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public boolean isShowRb() {
        return isShowRb;
    }

    /**
     * Sets the flag only; rows already on screen keep their layout until they are bound again.
     */
    public void setShowRb(boolean showRb) {
        isShowRb = showRb;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final Custom item = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect());
                // Rebinding every row redraws each radio button from its entry's select flag. It
                // runs before the listener, so the list already shows the new state when the
                // listener is called.
                notifyDataSetChanged();
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        // reset a recycled view that still shows another item's avatar
        String viewTag = (String) holder.image.getTag();
        // Example: the tag holds URL A and the entry has URL B; the default avatar shows until B's
        // picture is painted.
        if (!TextUtils.equals(item.getHeadimgurl(), viewTag)) {
            holder.image.setImageResource(R.drawable.qqtouxiang);
        }
        // Set before the load starts, so a result from an earlier bind of this holder can tell
        // that it is stale.
        holder.loadingUrl = item.getHeadimgurl();
        // With no URL no request starts, and the default avatar or an earlier matching picture
        // stays.
        if (!TextUtils.isEmpty(item.getHeadimgurl())) {
            // The picture is requested at 80 by 80 pixels.
            Glide.with(context)
                    .load(item.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.qqtouxiang)
                                    .override(80,80))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<?
                                super Drawable> transition) {
                            // The bound item's URL is used for the comparison on the next bind.
                            if (!TextUtils.equals(item.getHeadimgurl(), holder.loadingUrl)) {
                                return;
                            }
                            holder.image.setTag(item
                                    .getHeadimgurl());
                            holder.image.setImageDrawable(resource);
                        }
                    });
        }
    }

    public CustomAdapter(Context context, List<Custom> customs) {
        super(context, customs);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.rb_select)
        RadioButton rb_select;
        /**
         * URL of the entry this holder was last bound to, possibly null.
         */
        String loadingUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(Custom custom) {
            // The radio button and the date take turns in the same spot, chosen by the adapter's
            // flag.
            if (isShowRb){
                rb_select.setVisibility(View.VISIBLE);
                tv_date.setVisibility(View.GONE);
            }else {
                rb_select.setVisibility(View.GONE);
                tv_date.setVisibility(View.VISIBLE);
            }

            rb_select.setChecked(custom.isSelect());
            // The remark is shown instead of the name whenever it is non-empty.
            tv_name.setText(TextUtils.isEmpty(custom.getRemark())?custom.getName():custom.getRemark());
            String date = custom.getDate();
            // Longer dates are cut to their first 16 characters, so a 19-character value loses its
            // last 3. Null or empty dates are passed through unchanged.
            if (!TextUtils.isEmpty(date) && date.length()>16) date = date.substring(0,16);
            tv_date.setText(date);
        }
    }
    public interface ItemOnClickListener {
        void onClick(Custom custom);
    }
}
