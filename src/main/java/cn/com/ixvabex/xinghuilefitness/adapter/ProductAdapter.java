/*
 * Shows products in a list, each row with title, remark, struck-through original price, current or
 * campaign price, status labels and a cover image loaded with Glide. onBindViewHolderMy fills text
 * through ViewHolder.init, wires row, top, edit and share taps to an optional ItemOnClickListener,
 * manages the cover load per holder, and hides the row footer when the adapter was built in select
 * mode. The cover relies on a view tag holding the last loaded URL, so a recycled row keeps its
 * picture only when the URL matches.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品列表
 */

public class ProductAdapter extends BaseEmptyAdapter<Product, ProductAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;

    /**
     * When true the footer with action labels is hidden; the two-argument constructor leaves it
     * false.
     */
    private boolean select;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public ProductAdapter(Context context, List<Product> list, boolean select) {
        super(context, list);
        this.select = select;
    }

    public ProductAdapter(Context context, List<Product> list) {
        super(context, list);

    }

    @Override
    public ProductAdapter.ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ProductAdapter.ViewHolder holder, final int position) {
        Product product = list.get(position);


        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        holder.tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.top(list.get(position));
                }
            }
        });
        holder.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.update(list.get(position));
                }
            }
        });
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    // Share hands the listener the row's root layout, share label and cover view
                    // along with the product.
                    itemOnClickListener.share(holder.rl_drown, holder.iv_share, holder.image, list.get(position));
                }
            }
        });

        // The tag holds the URL of the last image actually shown in this view; if it differs from
        // this product's URL the old picture belongs to another product and is swapped for the
        // default banner.
        String tag = (String) holder.image.getTag();
        if (!TextUtils.equals(product.getImg(), tag)) {
            holder.image.setImageResource(R.drawable.no_banner);
        }
        // Cancels the holder's earlier request so a late result for a previous product cannot land
        // on this recycled row.
        if (holder.imageTarget != null) {
            Glide.with(context).clear(holder.imageTarget);
            holder.imageTarget = null;
        }
        // With an empty or null URL no request starts and the view keeps what the tag check above
        // left.
        if (!TextUtils.isEmpty(product.getImg())) {
            holder.imageTarget = Glide.with(context).load(product.getImg()).transition(DrawableTransitionOptions.withCrossFade(50)).apply(new
                    RequestOptions().placeholder(R.mipmap.nopic))

                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<?
                                super Drawable> transition) {
                            // The tag is written only when a load finishes, which lets the check
                            // above recognise a picture already shown.
                            holder.image.setTag(list.get(position).getImg());
                            holder.image.setImageDrawable(resource);
                        }
                    });

        }
        if (select) {
            holder.ll_foot.setVisibility(View.GONE);
        } else {
            holder.ll_foot.setVisibility(View.VISIBLE);
        }
    }

    public interface ItemOnClickListener {
        void onClick(Product product);//列表

        void top(Product product);//置顶

        void update(Product product);//编辑

        void share(RelativeLayout rl_drown, TextView iv_share, ImageView image, Product product);//分享
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_drown)
        RelativeLayout rl_drown;
        @BindView(R.id.tv_name)
        TextView tv_name;//产品名称
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_old_price)
        TextView tv_old_price;//原价
        @BindView(R.id.tv_price)
        TextView tv_price;// 拼团价
        @BindView(R.id.tv_online)
        TextView tv_online;//下架
        @BindView(R.id.image)
        ImageView image;//封面图
        @BindView(R.id.iv_share)
        TextView iv_share;//分享
        @BindView(R.id.tv_top)
        TextView tv_top;//置顶
        @BindView(R.id.tv_type)
        TextView tv_type;// 是拼团还是砍价
        @BindView(R.id.tv_update)
        TextView tv_update;//编辑
        @BindView(R.id.ll_foot)
        LinearLayout ll_foot;
        /**
         * The cover request currently attached to this holder, kept so the next bind can clear it.
         */
        SimpleTarget<Drawable> imageTarget;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Strike-through is set once per holder and is added to the paint's existing
            // flags.
            tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public void init(Product product) {
            // With this pattern 12345.5 prints as 12,345.5 and 3.456 as 3.46; whole numbers drop
            // the fraction, so 20 prints as 20.
            DecimalFormat df = new DecimalFormat("###,###.##");
            tv_name.setText(product.getTitle());
            tv_remark.setText(product.getRemark());
            String price = product.getPrice();
            // An empty original price is shown as 0; any other value must parse as a float or
            // Float.valueOf throws NumberFormatException. The fee type from SpCache comes before
            // the number.
            tv_old_price.setText(String.format("%s%s元", SpCache.getFeeType(), df.format(Float.valueOf
                    (TextUtils.isEmpty(product.getOrig_price()) ? "0" : product.getOrig_price()))));
            // online equal to 1 hides the tv_online label; any other value shows it.
            if (1 == product.getOnline()) {
                tv_online.setVisibility(View.GONE);
            } else {
                tv_online.setVisibility(View.VISIBLE);
            }
            String type = "";

            // Only status 2 switches the price: type 1 shows its label with pin_price, type 2
            // shows its label with kan_min; every other combination keeps an empty label and the
            // plain price.
            if ("1".equals(product.getType()) && "2".equals(product.getStatus())) {//1、拼团（2、拼团中）
                type = "拼团中";
                price = product.getPin_price();
            } else if ("2".equals(product.getType()) && "2".equals(product.getStatus())) {
                type = "砍价中";//2、砍价中，最低价
                price = product.getKan_min();
            }
            tv_type.setText(type);
            // Same formatting as the original price, applied to whichever price was chosen above;
            // a chosen 99.9 renders as the fee type, then 99.9, then 元.
            tv_price.setText(String.format("%s%s元", SpCache.getFeeType(), df.format(Float.valueOf
                    (TextUtils.isEmpty(price) ? "0" : price))));

        }
    }
}
