/*
 * Shows bargain activities as list rows, each with a banner image, title, remark, bargain-to
 * price, crossed-out original price, date range and a lower section chosen by the adapter's type.
 * The base adapter calls viewHolder to inflate a row, and that holder binds its views and prepares
 * a nested vertical list once. onBindViewHolderMy then fills the text through holder.init, wires
 * the two click callbacks and starts the image load. Every holder reads the shared type field at
 * bind time, so setType affects only rows bound afterwards.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.KanJiaCount;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class KanJiaCountAdapter extends BaseEmptyAdapter<KanJiaCount, KanJiaCountAdapter.ViewHolder> {

    /**
     * Receives row taps and taps on the rl_dec area; while it is null, taps do nothing.
     */
    private ItemOnClickListener itemOnClickListener;
    /**
     * 0 shows the nested list of orders, 1 shows a summary of totals; read by ViewHolder.init on
     * every bind.
     */
    private int type = 0;

    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new KanJiaCountAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fight_group_count, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final KanJiaCountAdapter.ViewHolder holder, final int position) {
        KanJiaCount count = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        holder.rl_dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onMore(list.get(position));
                }
            }
        });

        // The tag holds the URL of the image last placed in this view, or null if none has been
        // placed.
        String url = (String) holder.image.getTag();
        // Cancels any load still pending from the holder's previous bind, so it cannot paint the
        // old row's picture into this one.
        Glide.with(context).clear(holder.target);
        holder.target = null;
        // Resets to the placeholder only when the URL changed, so rebinding the same row keeps its
        // picture without a flash.
        if (!TextUtils.equals(count.getImg(), url)) {
            holder.image.setImageResource(R.drawable.no_banner);
        }
        if (!TextUtils.isEmpty(count.getImg())) {
            holder.target = Glide.with(context)
                    .load(count.getImg())
                    .transition(new DrawableTransitionOptions()
                            .crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.no_banner))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            // Records the URL now shown, so the next bind can tell whether the
                            // picture already matches.
                            holder.image.setTag(list.get(position).getImg());
                            holder.image.setImageDrawable(resource);
                        }
                    });
        }
    }

    public KanJiaCountAdapter(Context context, List<KanJiaCount> list) {
        super(context, list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.rl_dec)
        RelativeLayout rl_dec;
        @BindView(R.id.tv_dec)
        TextView tv_dec;
        @BindView(R.id.tv_dec2)
        TextView tv_dec2;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_pin_price)
        TextView tv_pin_price;
        @BindView(R.id.tv_old_price)
        TextView tv_old_price;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.recycler)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Adds the strike-through flag to the old price's paint while keeping its other flags;
            // done once because the holder is reused.
            tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // The nested list gets its divider and layout manager here, once per holder; init only
            // swaps its adapter.
            DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_recyclerview_divider));
            recyclerView.addItemDecoration(decoration);
            LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(mLinearLayoutManager2);
        }

        private KanJiaOrdersAdapter adapter;

        /**
         * Pending Glide load for this holder's image, kept so the next bind can clear it.
         */
        private SimpleTarget<Drawable> target;

        public void init(KanJiaCount count) {
            tv_title.setText(count.getTitle());
            tv_remark.setText(count.getRemark());
            tv_pin_price.setText(String.format("可砍至 %s%s", SpCache.getFeeType(), count.getKan_min()));
            tv_old_price.setText(String.format("原价 %s%s", SpCache.getFeeType(), count.getOrig_price()));
            // Start and end are cut to their first 10 characters, so a value in the form
            // yyyy-MM-dd HH:mm:ss shows only its yyyy-MM-dd part. Shorter or empty values pass
            // unchanged, and null prints as an empty string.
            String start = count.getKan_start();
            String end = count.getKan_end();
            if (!TextUtils.isEmpty(start) && start.length() > 10) {
                start = start.substring(0, 10);
            }
            if (!TextUtils.isEmpty(end) && end.length() > 10) {
                end = end.substring(0, 10);
            }
            tv_date.setText(String.format("活动：%s - %s", start == null ? "" : start, end == null ? "" : end));

            // For any type other than 0 or 1, the adapter, texts and visibility of these views
            // stay as they were from the holder's previous bind.
            if (type == 0) {
                adapter = new KanJiaOrdersAdapter(context, count.getOrders());
                recyclerView.setAdapter(adapter);
                tv_dec.setText("正在砍价");
                tv_dec2.setText("更多砍价");
                tv_dec2.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                // The three counts fill the HTML template in order: total successful bargains,
                // bought and expired; Html.fromHtml renders the colored numbers.
                String text = "共<font color= '#F3323B'>%s</font>人砍价成功，已购买<font color= '#F3323B'>%s</font>单，已过期<font color= '#F3323B'>%s</font>单 ";
                text = String.format(text, count.getTotal(), count.getTotal_checked(), count.getTotal_expired());
                tv_dec.setText(Html.fromHtml(text));
                tv_dec2.setVisibility(View.GONE);
                // Detaches the nested list so that a holder last used in type 0 shows no orders.
                adapter = null;
                recyclerView.setAdapter(null);
            }
        }
    }

    /**
     * Callbacks for a row tap (onClick) and a tap on its rl_dec area (onMore), each given the
     * row's item.
     */
    public interface ItemOnClickListener {

        void onClick(KanJiaCount banner);

        void onMore(KanJiaCount banner);
    }
}
