/*
 * Lists bargain records, one row per participant with an avatar and name. In type 0 a row shows
 * the price bargained down to and a countdown; in any other type it shows a status, an action and
 * a time. The base adapter calls viewHolder to inflate a row and onBindViewHolderMy to fill it,
 * and binding fills the text through ViewHolder.init, sets the row click and loads the avatar.
 * Holders read the adapter's shared type field at bind time, and requestedUrl ties each holder to
 * the avatar it last asked for so that late image loads are dropped.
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
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * 砍价记录展示
 */
public class KanJiaCountCustomAdapter extends BaseEmptyAdapter<KanJiaCount, KanJiaCountCustomAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;
    /**
     * 0 selects the bargain view with price and countdown; every other value selects the status
     * view.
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
    public KanJiaCountCustomAdapter.ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new KanJiaCountCustomAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_kan_jia__count_orders, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final KanJiaCountCustomAdapter.ViewHolder holder, final int position) {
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

        String url = (String) holder.image.getTag();
        // Set before the load starts so the callback can compare against the latest bind; a later
        // bind overwrites it.
        holder.requestedUrl = count.getHeadimgurl();
        // Shows the placeholder only when the displayed avatar differs from the new one, which
        // avoids a flash when the same record is rebound.
        if (!TextUtils.equals(count.getHeadimgurl(), url)) {
            holder.image.setImageResource(R.drawable.no_banner);
        }
        if (!TextUtils.isEmpty(count.getHeadimgurl())) {
            final String headUrl = count.getHeadimgurl();
            Glide.with(context)
                    .load(count.getHeadimgurl())
                    .transition(new DrawableTransitionOptions()
                            .crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.no_banner))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            // Drops results whose URL no longer matches, for example a load for
                            // record A that finishes after the holder was rebound to record B.
                            if (!TextUtils.equals(headUrl, holder.requestedUrl)) {
                                return;
                            }
                            holder.image.setTag(headUrl);
                            holder.image.setImageDrawable(resource);
                        }
                    });
        }
    }

    public KanJiaCountCustomAdapter(Context context, List<KanJiaCount> list) {
        super(context, list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_buyOrOut)
        TextView tv_buyOrOut;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_dec)
        TextView tv_dec;
        @BindView(R.id.tv_dec2)
        TextView tv_dec2;

        private String requestedUrl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void init(KanJiaCount count) {
            tv_name.setText(count.getName());
            String date = count.getKan_time();
            String action = "砍价";
            // Bought records (check_status 1) show the purchase action and time; all others show
            // the bargain action and time.
            if ("1".equals(count.getCheck_status())) {
                action = "购买";
                date = count.getCheck_time();
            }
            String dec = String.format("%s %s", action, date);
            tv_date.setText(dec);
            tv_status.setText(Html.fromHtml(getStatusStr(count.getCheck_status())));
            // The countdown text is computed for every type, though only type 0 shows it.
            tv_dec2.setText(getDifStr(count));

            if (type == 0) {
                String textDec = String.format("已砍至 <font color= '#F3323B'>%s</font>", count.getKan_price());
                tv_dec.setText(Html.fromHtml(textDec));

                tv_dec2.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.GONE);
                tv_date.setVisibility(View.GONE);
                tv_dec.setVisibility(View.VISIBLE);

            } else {
                tv_dec2.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_date.setVisibility(View.VISIBLE);
                // tv_buyOrOut is set only here, and tv_dec only in the type 0 branch; each keeps
                // its previous visibility when the other branch runs.
                tv_buyOrOut.setVisibility(View.GONE);
            }
        }

        /**
         * Maps 0, 1 and 3 to colored HTML labels; any other value, including null, gives an empty
         * string.
         */
        private String getStatusStr(String status) {
            if ("0".equals(status)) {
                return "<font color= '#43c117'>已砍价</font>";
            } else if ("1".equals(status)) {
                return "<font color= '#F3323B'>已购买</font>";
            } else if ("3".equals(status)) {
                return "<font color= '#999999'>已过期</font>";
            }

            return "";
        }


        private String getDifStr(KanJiaCount count) {
            String end = count.getKan_end();
            // A negative dif is shown as expired without being split into parts.
            long dif = DateUtil.dif(end, "yyyy-MM-dd HH:mm:ss");
            if (dif < 0) {
                return "已过期";
            }
            // Treats dif as milliseconds and splits it into days, hours, minutes and seconds. For
            // example, 90061000 gives 1 day, 1 hour, 1 minute and 1 second, shown as 剩余 1天 1:1:1.
            // The fields are not zero-padded, so 5 seconds prints as 5.
            long day = dif / (24 * 3600 * 1000);
            long hour = (dif % (24 * 3600 * 1000)) / (3600 * 1000);
            long mine = ((dif % (24 * 3600 * 1000)) % (3600 * 1000)) / (60 * 1000);
            long second = (((dif % (24 * 3600 * 1000)) % (3600 * 1000)) % (60 * 1000)) / 1000;
            // Under a full day the day part is left out; for example, 3661000 gives 剩余 1:1:1.
            if (day > 0) {
                return String.format("剩余 %d天 %d:%d:%d", day, hour, mine, second);
            } else {
                return String.format("剩余 %d:%d:%d", hour, mine, second);
            }
        }
    }

    public interface ItemOnClickListener {

        void onClick(KanJiaCount banner);

        void onMore(KanJiaCount banner);
    }
}
