/*
 * Lists coupons as rows with an image, a title, and share, top and update actions, each forwarded
 * with the coupon to one optional listener. Rows come from item_coupon_list, and the holder finds
 * its views by id without a binding class. Binding loads the coupon image with Glide at a fixed
 * 800 by 480 size, after clearing the holder's previous request. The plain view tag remembers the
 * URL drawn. Whether the update action shows is decided once per holder, from the role check, when
 * the holder is created.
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

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Coupon;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.Role;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class CouponListAdapter extends BaseEmptyAdapter<Coupon, CouponListAdapter.ViewHolder> {
    public CouponListAdapter(Context context, List<Coupon> list) {
        super(context, list);
    }

    public void setList(List<Coupon> content) {
        // The adapter now uses the given list object itself and redraws every row from it.
        list = content;
        notifyDataSetChanged();
    }

    public interface ItemOnClickListener {
        void onClick(Coupon coupon);

        void top(Coupon coupon);

        void update(Coupon coupon);

        /**
         * share also receives the row's image view, so the listener gets the view that shows the
         * coupon image.
         */
        void share(View view, Coupon coupon);
    }

    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }


    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        Coupon coupon = list.get(position);
        holder.init(coupon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four click handlers do nothing without a listener, and each looks up the
                // coupon again by the position captured at bind time.
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });

        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.share(holder.image, list.get(position));
            }
        });
        holder.tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.top(list.get(position));
            }
        });
        holder.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.update(list.get(position));
            }
        });
        // Reset the recycled image only if it shows a different URL
        String url_tag = (String) holder.image.getTag();
        if (!TextUtils.equals(coupon.getImg(), url_tag)) {
            holder.image.setImageResource(R.drawable.no_banner);
        }
        // Clearing the previous target before a new request stops an older load from drawing into
        // this recycled row; nulling the field means an empty URL leaves nothing to clear next
        // time.
        if (holder.imageTarget != null) {
            Glide.with(context).clear(holder.imageTarget);
            holder.imageTarget = null;
        }
        final String img = coupon.getImg();
        // Without a URL no request starts and the image keeps what the reset left; override makes
        // Glide decode at 800 by 480 pixels whatever the view size, with nopic shown while
        // loading.
        if (!TextUtils.isEmpty(img))
            holder.imageTarget = Glide.with(context).load(img)
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .apply(new RequestOptions().placeholder(R.mipmap.nopic).override(800, 480))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // img is final and captured per bind, so the tag records the URL this
                            // request actually loaded.
                            holder.image.setTag(img);
                            holder.image.setImageDrawable(resource);
                        }
                    });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView tv_name, tv_update, tv_top;
        private TextView iv_share;
        private SimpleTarget<Drawable> imageTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_update = (TextView) itemView.findViewById(R.id.tv_update);
            tv_top = (TextView) itemView.findViewById(R.id.tv_top);
            iv_share = (TextView) itemView.findViewById(R.id.iv_share);
            // This runs only when a holder is created, so a recycled holder keeps the visibility
            // chosen then even if the role result later changes.
            if (SpCache.checkRole(Role.COUPON_SETTING)) {
                tv_update.setVisibility(View.VISIBLE);
            } else {
                tv_update.setVisibility(View.GONE);
            }
        }

        public void init(Coupon news) {
            tv_name.setText(news.getTitle());
        }
    }

}
