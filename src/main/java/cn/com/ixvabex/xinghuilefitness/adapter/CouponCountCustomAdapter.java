/*
 * Shows per-coupon rows with an image, a name, a title and a dated line whose wording depends on
 * the adapter's type. On bind, the inner holder fills the texts and a tap goes to an optional
 * listener. The entity's image is then loaded with Glide into a target kept on the holder. The
 * view's plain tag records which image URL was last drawn, and a recycled row is reset to a
 * default banner only when its new URL differs from that tag.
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
import cn.com.ixvabex.xinghuilefitness.entity.CouponCount;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class CouponCountCustomAdapter extends BaseEmptyAdapter<CouponCount, CouponCountCustomAdapter.ViewHolder> {
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    public interface ItemOnClickListener {
        void onClick(CouponCount coupon);
    }

    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }


    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_count_custom, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        CouponCount count = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });

        // Reset the recycled image only if it shows a different URL
        String url_tag = (String) holder.image.getTag();
        if (!TextUtils.equals(count.getImg(), url_tag)) {
            holder.image.setImageResource(R.drawable.no_banner);
        }
        // The holder's previous request is cleared before a new one starts, so a load begun for an
        // earlier row cannot draw into this recycled view.
        Glide.with(context).clear(holder.target);
        // An empty or null URL starts no load, so the row keeps whatever the reset step above left
        // in the image.
        if (!TextUtils.isEmpty(count.getImg()))
            holder.target = Glide.with(context).load(count.getImg())
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .apply(new RequestOptions().placeholder(R.mipmap.nopic))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Setting the tag only once the image arrives lets a later bind of
                            // this holder with the same URL skip the banner reset.
                            holder.image.setTag(list.get(position).getImg());
                            holder.image.setImageDrawable(resource);
                        }
                    });
    }


    public CouponCountCustomAdapter(Context context, List<CouponCount> list) {
        super(context, list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_custom_name)
        TextView tv_custom_name;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dec)
        TextView tv_dec;
        /**
         * Glide target of the latest image request for this holder, kept so the next bind can
         * clear it.
         */
        SimpleTarget<Drawable> target;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(CouponCount data) {
            tv_custom_name.setText(data.getName());
            tv_name.setText(data.getTitle());
            tv_dec.setText(getDec(data));
        }

        private CharSequence getDec(CouponCount data) {
            String text = "";
            String date = data.getDate();
            // Values longer than 10 characters are cut to their first 10, e.g. a 19-character
            // value keeps characters 0 to 9; only the expired case below prints the cut value.
            if (!TextUtils.isEmpty(date) && date.length() > 10) {
                date = date.substring(0, 10);
            }


            // Types 0 and 1 print the full date as received or used, type 2 prints the shortened
            // date as expired, and any other type yields an empty line.
            switch (type) {
                case 0:
                    text = String.format("领取 %s ", data.getDate());
                    break;
                case 1:
                    text = String.format("使用 %s ", data.getDate());
                    break;
                case 2:
                    text = String.format("过期作废 %s ", date);
                    break;
            }
            return text;
        }
    }
}
