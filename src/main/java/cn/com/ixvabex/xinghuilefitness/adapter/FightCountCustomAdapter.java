/*
 * Shows a list of group-buy participants, one row per FightGroup, with a name, an action label and
 * a time, a coloured status and a Glide-loaded avatar. onBindViewHolderMy calls ViewHolder.init to
 * fill the text, sets a row tap that passes the entry to the optional listener, and then handles
 * the avatar. The adapter's type field, read inside init, changes the label shown for leader
 * entries.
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
import cn.com.ixvabex.xinghuilefitness.entity.FightGroup;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class FightCountCustomAdapter extends BaseEmptyAdapter<FightGroup, FightCountCustomAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;
    /**
     * Read by each ViewHolder.init: 0 labels leader entries 开团, and any other value labels them
     * 成团.
     */
    private int type;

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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fight_group_custom, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final FightGroup fightGroup = list.get(position);
        holder.init(list.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });

        // The tag holds the URL of the last avatar that finished loading; a different URL resets
        // the recycled view to the placeholder, while a matching one keeps the picture already
        // shown.
        String tag = (String) holder.image.getTag();
        if (!TextUtils.equals(fightGroup.getHeadimgurl(), tag)) {
            holder.image.setImageResource(R.drawable.qqtouxiang);
        }
        // Clearing the previous target cancels a load still running for an earlier entry, so it
        // cannot overwrite this row; an empty URL starts no new request.
        Glide.with(context).clear(holder.avatarTarget);
        holder.avatarTarget = null;
        if (!TextUtils.isEmpty(fightGroup.getHeadimgurl()))
            holder.avatarTarget = Glide.with(context)
                    .load(fightGroup.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.qqtouxiang)
                            .override(80, 80))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Written only on success, so a load cancelled before it finishes
                            // leaves the old tag.
                            holder.image.setTag(list.get(position).getHeadimgurl());
                            holder.image.setImageDrawable(resource);
                        }
                    });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        CircleImageView image;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_dec)
        TextView tv_dec;

        @BindView(R.id.tv_dec2)
        TextView tv_dec2;

        @BindView(R.id.tv_status)
        TextView tv_status;

        /**
         * Glide target of this holder's pending avatar load, kept so the next bind can clear it.
         */
        SimpleTarget<Drawable> avatarTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The label starts as 参团. A leader entry (is_leader "1") becomes 开团 when type is 0, or 成团
         * otherwise. check_status "1" overrides both with 购买 and switches the time from
         * create_time to check_time. For example, type 1, is_leader "1" and check_status "0" give
         * "成团 " followed by create_time.
         */
        public void init(FightGroup fightGroup) {
            tv_name.setText(fightGroup.getName());
            String type1 = "参团";
            String date = fightGroup.getCreate_time();
            if (type == 0) {
                if ("1".equals(fightGroup.getIs_leader())) {
                    type1 = "开团";
                }
            } else {
                if ("1".equals(fightGroup.getIs_leader())) {
                    type1 = "成团";
                }
            }
            if ("1".equals(fightGroup.getCheck_status())) {
                type1 = "购买";
                date = fightGroup.getCheck_time();
            }
            tv_date.setText(String.format("%s %s", type1, date));

            tv_status.setText(Html.fromHtml(getStatusStr(fightGroup.getCheck_status())));
        }

        /**
         * Only "0", "1" and "3" map to coloured labels; any other value, null included, returns an
         * empty string, so tv_status shows nothing.
         */
        private String getStatusStr(String checkStatus) {
            if ("0".equals(checkStatus))
                return "<font color= '#43c117'>已拼团</font>";
            else if ("1".equals(checkStatus))
                return "<font color= '#F3323B'>已购买</font>";
            else if ("3".equals(checkStatus))
                return "<font color= '#999999'>已过期</font>";
            return "";
        }

        // Number of members still needed: pin_qty minus qty
        private String getQty(FightGroup fightGroup) {
            // An empty or null count becomes 0, and text that is not a number makes
            // Integer.valueOf throw. For example, pin_qty "5" and qty "3" give "2".
            int qty = TextUtils.isEmpty(fightGroup.getQty()) ? 0 : Integer.valueOf(fightGroup.getQty()).intValue();
            int pinQty = TextUtils.isEmpty(fightGroup.getPin_qty()) ? 0 : Integer.valueOf(fightGroup.getPin_qty()).intValue();
            return String.valueOf(pinQty - qty);
        }

        // Remaining time until pin_end as text
        private String getDifStr(FightGroup fightGroup) {
            long dif = DateUtil.dif(fightGroup.getPin_end(), "yyyy-MM-dd HH:mm:ss");
            if (dif < 0) return "已过期";

            // The divisions treat dif as milliseconds. For example, 90061000 is 1 day (86400000)
            // plus 3661000, which gives 1 hour, 1 minute and 1 second, shown as "剩余 1天 1:1:1" with
            // no zero padding.
            long days = dif / (1000 * 60 * 60 * 24);
            long hours = (dif % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = ((dif % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = ((((dif % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

            if (days > 0)
                return String.format("剩余 %d天 %d:%d:%d", days, hours, minutes, seconds);
            return String.format("剩余 %d:%d:%d", hours, minutes, seconds);
        }
    }

    /**
     * These are the same callbacks as in FightCountAdapter, but this adapter only calls onClick.
     */
    public interface ItemOnClickListener {
        void onClick(FightGroup orderPartyBean);

        void onMore(FightGroup fightGroup);
    }

    public FightCountCustomAdapter(Context context, List<FightGroup> list) {
        super(context, list);
    }
}
