/*
 * Shows bargain orders in a RecyclerView row by row: a name, a countdown to the order's end time,
 * the bargained price behind the fee-type prefix, and a round avatar loaded with Glide.
 * onCreateViewHolder inflates a row, and ButterKnife binds its views. onBindViewHolder fills the
 * text through ViewHolder.init, then resets the avatar and starts a new image load. The holder
 * keeps that load's target so the next bind of the same holder can cancel it. setList swaps the
 * data and redraws every row.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.KanJiaCount;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class KanJiaOrdersAdapter extends RecyclerView.Adapter<KanJiaOrdersAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<KanJiaCount.OrdersBean> list;
    private ItemOnClickListener itemOnClickListener;

    public List<KanJiaCount.OrdersBean> getList() {
        return list;
    }

    /**
     * Stores the given list reference and calls notifyDataSetChanged, so every visible row is
     * rebound from the new list.
     */
    public void setList(List<KanJiaCount.OrdersBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public KanJiaOrdersAdapter(Context context, List<KanJiaCount.OrdersBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_kan_jia_orders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final KanJiaCount.OrdersBean vo = list.get(position);
        holder.init(list.get(position));

        // The tag holds the URL of the last avatar that finished loading into this view. If the
        // new entry has another URL, the placeholder is shown at once, so a recycled row does not
        // keep showing the previous person's avatar. If the URL matches, the current image stays,
        // which avoids a flash.
        final String imgTag = (String) holder.image.getTag();
        if (!TextUtils.equals(vo.getHeadimgurl(), imgTag)) {
            holder.image.setImageResource(R.drawable.no_banner);
        }
        // Cancels the load started by this holder's earlier bind, so a late result cannot land on
        // a row that now shows another entry.
        Glide.with(context).clear(holder.imageTarget);
        holder.imageTarget = null;
        // With an empty URL nothing is loaded, and the row keeps whatever the tag check above
        // left.
        if (!TextUtils.isEmpty(vo.getHeadimgurl())) {
            final int finalPosition = position;
            // into returns the target it was given; keeping it in the holder is what lets the
            // clear call above cancel it on the next bind.
            holder.imageTarget = Glide.with(context).load(vo.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.no_banner))//加载成功之前占位图
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The tag is set only after a successful load, from the entry that was
                            // bound when the load started.
                            holder.image.setTag(vo.getHeadimgurl());
                            holder.image.setImageDrawable(resource);
                        }
                    });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * The four annotated views are filled by ButterKnife in the constructor, so they can be used
     * as soon as the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dec2)
        TextView tv_dec2;
        @BindView(R.id.tv_buyOrOut)
        TextView tv_buyOrOut;
        /**
         * Pending avatar load for the entry currently bound, or null when no load was started.
         */
        SimpleTarget<Drawable> imageTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, because the visibility is never changed on rebind.
            tv_buyOrOut.setVisibility(View.VISIBLE);
        }

        /**
         * The price text is HTML: a small label, then the fee type from SpCache and the bargained
         * price in a coloured font.
         */
        public void init(KanJiaCount.OrdersBean vo) {
            tv_name.setText(vo.getName());
            tv_dec2.setText(getDifStr(vo));

            tv_buyOrOut.setText(Html.fromHtml(String.format("<small>已砍至：</small>" +
                    "<font color='#f45f5f'>%s%s</font>", SpCache.getFeeType(), vo.getKan_price())));
        }
    }

    /**
     * Treats the value from DateUtil.dif as milliseconds left until kan_end and splits it into
     * days, hours, minutes and seconds. A negative value gives the expired text. Example:
     * 90,061,000 ms gives 1 day, then 3,661,000 ms remain; that gives 1 hour, then 61,000 ms give
     * 1 minute and 1 second, so the result is "剩余 1天 1:1:1". Fields are not zero-padded.
     */
    private String getDifStr(KanJiaCount.OrdersBean vo) {
        long dif = DateUtil.dif(vo.getKan_end(), "yyyy-MM-dd HH:mm:ss");
        if (dif < 0) return "已过期";
        // These are int products widened to long; the largest, 86,400,000, fits in an int.
        long d = 1000 * 60 * 60 * 24;
        long h = 1000 * 60 * 60;
        long m = 1000 * 60;
        long s = 1000;
        long day = dif / d;
        dif = dif % d;
        long hour = dif / h;
        dif = dif % h;
        long minute = dif / m;
        dif = dif % m;
        long second = dif / s;
        // The day part appears only when at least one full day remains; zero left prints "剩余
        // 0:0:0".
        String str = day > 0 ? "剩余 %d天 %d:%d:%d" : "剩余 %d:%d:%d";
        return day > 0 ? String.format(str, day, hour, minute, second) : String.format(str, hour, minute, second);
    }

    public interface ItemOnClickListener {
        void onClick(KanJiaCount.OrdersBean vo);
    }
}
