/*
 * Lists FightGroup entries in a RecyclerView, each row showing an avatar, a name and either
 * progress text or finished-group text. The choice between these depends on the adapter's type
 * field. onBindViewHolderMy fills the text through ViewHolder.init and routes row clicks to the
 * listener. It loads the avatar with Glide into a SimpleTarget kept on the holder, so the previous
 * request can be cleared when the holder is rebound. The image tag records the URL last actually
 * drawn; a recycled row showing a different URL is reset to the default avatar first.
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

public class FightCountGroupAdapter extends BaseEmptyAdapter<FightGroup, FightCountGroupAdapter.ViewHolder> {
    private ItemOnClickListener itemOnClickListener;
    /**
     * 0 拼团拼买中 1 拼团已结束
     */
    private int type;

    public int getType() {
        return type;
    }

    /**
     * Setting the type does not notify the adapter, so rows already bound keep their old
     * visibility until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public FightCountGroupAdapter(Context context, List<FightGroup> list) {
        super(context, list);
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fight_group, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, int position) {
        FightGroup fightGroup = list.get(position);
        holder.init(list.get(position));
        // The listener looks up list.get(position) at click time with the position captured here.
        // It does nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });

        // The tag holds the URL of the avatar last drawn into this view. When the URL differs, the
        // default avatar replaces the stale face while the new one loads. When the URL matches,
        // the drawn image stays and does not flicker.
        String headimgurl = (String) holder.image.getTag();
        if (!TextUtils.equals(fightGroup.getHeadimgurl(), headimgurl)) {
            holder.image.setImageResource(R.drawable.qqtouxiang);
        }

        // Cancels the request from this holder's earlier bind, so its onResourceReady cannot later
        // paint another row's avatar here.
        Glide.with(context).clear(holder.avatarTarget);
        // A null or empty URL starts no request, so the view keeps the default avatar or the
        // matching image from above.
        if (!TextUtils.isEmpty(fightGroup.getHeadimgurl())) {
            // The result goes to a SimpleTarget instead of the view. The tag and drawable are
            // therefore set by hand, with a placeholder and an 80x80 decode size.
            holder.avatarTarget = Glide.with(context).load(fightGroup.getHeadimgurl()).transition(new DrawableTransitionOptions().crossFade(50)).apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).override(80, 80)).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The tag is written only when a drawable arrives, so it always names what the
                    // view actually shows.
                    holder.image.setTag(fightGroup.getHeadimgurl());
                    holder.image.setImageDrawable(resource);
                }
            });
        }
    }

    public interface ItemOnClickListener {
        void onClick(FightGroup fightGroup);

        void onMore(FightGroup fightGroup);
    }

    /**
     * The holder is an inner class so that init can read the adapter's type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dec)
        TextView tv_dec;
        @BindView(R.id.tv_dec2)
        TextView tv_dec2;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_buyOrOut)
        TextView tv_buyOrOut;
        SimpleTarget<Drawable> avatarTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(FightGroup fightGroup) {
            tv_name.setText(fightGroup.getName());
            tv_date.setText(String.format("成功 %s", fightGroup.getPin_time()));
            // The count still needed is shown in red through an Html font tag.
            String str = String.format("还差 <font color= '#F3323B'>%s</font> 人拼成", getQty(fightGroup));
            tv_dec.setText(Html.fromHtml(str));
            tv_dec2.setText(getDifStr(fightGroup));

            tv_buyOrOut.setText(Html.fromHtml(String.format("已购买<font color= '#F3323B'>%s</font>单，已过期<font color= '#F3323B'>%s</font>单", fightGroup.getTotal_checked(), fightGroup.getTotal_expired())));

            // type 0 hides the date and purchase summary. Any other value hides both description
            // lines and makes the date and summary visible. The type 0 branch changes only the
            // date and purchase views.
            if (type == 0) {
                tv_date.setVisibility(View.GONE);
                tv_buyOrOut.setVisibility(View.GONE);
            } else {
                tv_dec.setVisibility(View.GONE);
                tv_dec2.setVisibility(View.GONE);
                tv_date.setVisibility(View.VISIBLE);
                tv_buyOrOut.setVisibility(View.VISIBLE);
            }

        }

        private String getQty(FightGroup fightGroup) {
            // An empty string counts as 0, and non-numeric text makes Integer.valueOf throw. For
            // example, pin_qty "5" and qty "3" give "2". The result goes negative when qty exceeds
            // pin_qty.
            int orderedQty = TextUtils.isEmpty(fightGroup.getQty()) ? 0 : Integer.valueOf(fightGroup.getQty());
            int qty = TextUtils.isEmpty(fightGroup.getPin_qty()) ? 0 : Integer.valueOf(fightGroup.getPin_qty());
            return String.valueOf(qty - orderedQty);
        }

        private String getDifStr(FightGroup fightGroup) {
            // The value is treated as milliseconds, and a negative value yields the expired text.
            long dif = DateUtil.dif(fightGroup.getPin_end(), "yyyy-MM-dd HH:mm:ss");
            if (dif < 0) {
                return "已过期";
            }
            // Example: 90,061,000 ms gives day 1 with 3,661,000 left, then h 1 with 61,000 left,
            // then min 1 and s 1, so the text is "剩余 1天 1:1:1". %d adds no zero padding.
            long day = dif / (24 * 60 * 60 * 1000);
            long remain = dif % (24 * 60 * 60 * 1000);
            long h = remain / (60 * 60 * 1000);
            remain = remain % (60 * 60 * 1000);
            long min = remain / (60 * 1000);
            long s = remain % (60 * 1000) / 1000;
            // When less than a day remains, the day part is left out.
            if(day > 0)
            return String.format("剩余 %d天 %d:%d:%d", day, h, min, s);
            else {
                return String.format("剩余 %d:%d:%d", h, min, s);
            }
        }
    }
}
