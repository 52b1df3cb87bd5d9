/*
 * Shows a ranked list of coupon counts; each row has a 1-based index, a name, a red share figure
 * with a total, and an optional image. Constructors set the query type and whether images show,
 * and the type is only stored and returned here. On bind, the holder fills the texts, a tap goes
 * to an optional listener, and the image is loaded with Glide. The plain view tag marks the URL
 * drawn, the R.id.image tag marks the URL the latest bind wants, and a finished load that does not
 * match the latter is dropped.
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
import cn.com.ixvabex.xinghuilefitness.entity.CouponCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class CouponCountWorkerAdapter extends BaseEmptyAdapter<CouponCount, CouponCountWorkerAdapter.ViewHolder> {
    public CustomQueryType getType() {
        return type;
    }

    private CustomQueryType type;
    /**
     * Images show unless a constructor passes false; the flag is read on every bind.
     */
    private boolean imageShow = true;

    public void setType(CustomQueryType type) {
        this.type = type;
    }

    public interface ItemOnClickListener {
        void onClick(CouponCount coupon);
    }

    private ItemOnClickListener itemOnClickListener;

    public CouponCountWorkerAdapter(Context context, List<CouponCount> list) {
        super(context, list);
    }

    public CouponCountWorkerAdapter(Context context, List<CouponCount> list, CustomQueryType type) {
        super(context, list);
        this.type = type;
    }

    public CouponCountWorkerAdapter(Context context, List<CouponCount> list, CustomQueryType type, boolean imageShow) {
        super(context, list);
        this.type = type;
        this.imageShow = imageShow;
    }

    public CouponCountWorkerAdapter(Context context, List<CouponCount> list, boolean imageShow) {
        super(context, list);
        this.imageShow = imageShow;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }


    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_count_worker, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        CouponCount count = list.get(position);
        holder.init(count, position);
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
        // Records which URL this bind wants, so a load finishing for an earlier bind is ignored.
        final String url = count.getImg();
        holder.image.setTag(R.id.image, url);
        // No load starts for an empty or null URL, but the wanted-URL tag was still updated, so
        // any earlier load for this holder is discarded when it finishes.
        if (!TextUtils.isEmpty(count.getImg()))
            Glide.with(context).load(count.getImg())
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .apply(new RequestOptions().placeholder(R.mipmap.nopic))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // E.g. a holder bound to URL A and then rebound to B: A's load may
                            // finish later, finds the tag set to B, and returns without drawing.
                            if (!TextUtils.equals((String) holder.image.getTag(R.id.image), url)) {
                                return;
                            }
                            // Marking the drawn URL lets a later bind with the same URL skip the
                            // banner reset.
                            holder.image.setTag(url);
                            holder.image.setImageDrawable(resource);
                        }
                    });
        // Visibility is applied on every bind, so the flag alone decides it; the image load above
        // still runs when the image is hidden.
        if (imageShow) {
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        holder.tv_index.setVisibility(View.VISIBLE);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.image)
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(CouponCount data, int position) {
            // The index is position plus one, so position 0 shows "1"; appending the empty string
            // turns the int sum into text.
            tv_index.setText(position + 1 + "");
            tv_name.setText(data.getName());
            // %6s pads the rate on the left to six characters and %% prints a percent sign, e.g.
            // rate 12.5 and total 3 give a red "  12.5 %" then "3 张"; Html.fromHtml turns the font
            // tag into colored text.
            String text = String.format("占比： <font color='#FF0000'>%6s %% </font>   %s 张", data.getRate(), data.getTotal());
            tv_remark.setText(Html.fromHtml(text));
        }

    }
}
