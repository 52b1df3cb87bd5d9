/*
 * Lists FightGroup.OrdersBean entries using the item_fight_group row layout. Each row shows a
 * name, the number of people still needed and the time remaining. The adapter extends
 * RecyclerView.Adapter directly and keeps its own context and list, and getItemCount treats a null
 * list as empty. Avatar loading keeps the pending Glide target on the holder and uses the image
 * tag to remember the URL last drawn. A recycled row switches to the default avatar before loading
 * a different one.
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
import cn.com.ixvabex.xinghuilefitness.entity.FightGroup;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class FightGroupOrdersAdapter extends RecyclerView.Adapter<FightGroupOrdersAdapter.ViewHolder> {
    private Context context;
    private List<FightGroup.OrdersBean> list;

    private ItemOnClickListener itemOnClickListener;

    /**
     * Returns the adapter's own list reference. Changes made through it show only after a notify
     * call.
     */
    public List<FightGroup.OrdersBean> getList() {
        return list;
    }

    /**
     * Replaces the data and redraws every row. A null list gives zero rows.
     */
    public void setList(List<FightGroup.OrdersBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * The list is stored as given and may be null.
     */
    public FightGroupOrdersAdapter(Context context, List<FightGroup.OrdersBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fight_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FightGroup.OrdersBean bean = list.get(position);
        holder.init(list.get(position));

        // If the last drawn URL differs from this row's, the default avatar replaces the stale one
        // until the new image arrives.
        String headurl = (String) holder.image.getTag();
        if (!TextUtils.equals(bean.getHeadimgurl(), headurl)) {
            holder.image.setImageResource(R.drawable.qqtouxiang);
        }

        // A request still pending for this holder's previous row is dropped before a new one starts.
        if (holder.avatarTarget != null) {
            Glide.with(context).clear(holder.avatarTarget);
            holder.avatarTarget = null;
        }

        // A null or empty URL starts no request and leaves the default or matching image in place.
        if (!TextUtils.isEmpty(bean.getHeadimgurl())) {
            holder.avatarTarget = Glide.with(context).load(bean.getHeadimgurl()).transition(new DrawableTransitionOptions().crossFade(50)).apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).override(80, 80)).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The URL is looked up again by position when the drawable arrives, not taken
                    // from the bean captured above.
                    holder.image.setTag(list.get(position).getHeadimgurl());
                    holder.image.setImageDrawable(resource);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the view shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    public interface ItemOnClickListener {
        void onClick(FightGroup.OrdersBean bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dec)
        TextView tv_dec;
        @BindView(R.id.tv_dec2)
        TextView tv_dec2;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        SimpleTarget<Drawable> avatarTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // iv_more is hidden once when the holder is created, and nothing here shows it again.
            iv_more.setVisibility(View.GONE);
        }

        public void init(FightGroup.OrdersBean bean) {
            tv_name.setText(bean.getName());
            String str = String.format("还差 <font color= '#F3323B'>%s</font> 人拼成", getQty(bean));
            tv_dec.setText(Html.fromHtml(str));
            tv_dec2.setText(getDifStr(bean));
        }

        /**
         * An empty count counts as 0, and non-numeric text makes Integer.valueOf throw. Example:
         * pin_qty "4" and qty "1" give "3".
         */
        private String getQty(FightGroup.OrdersBean bean) {
            int orderedQty = TextUtils.isEmpty(bean.getQty()) ? 0 : Integer.valueOf(bean.getQty());
            int qty = TextUtils.isEmpty(bean.getPin_qty()) ? 0 : Integer.valueOf(bean.getPin_qty());
            return String.valueOf(qty - orderedQty);
        }
    }

    /**
     * The ViewHolder is an inner class, so it can call this adapter method. Example: 3,725,000 ms
     * gives day 0 and h 1, leaving 125,000, then min 2 and s 5, so the text is "剩余 1:2:5".
     */
    private String getDifStr(FightGroup.OrdersBean bean) {
        long dif = DateUtil.dif(bean.getPin_end(), "yyyy-MM-dd HH:mm:ss");
        if (dif < 0) {
            return "已过期";
        }
        // 24*60*60*1000 is 86,400,000, which fits in an int, so the divisor does not overflow
        // before widening to long.
        long day = dif / (24 * 60 * 60 * 1000);
        long remain = dif % (24 * 60 * 60 * 1000);
        long h = remain / (60 * 60 * 1000);
        remain = remain % (60 * 60 * 1000);
        long min = remain / (60 * 1000);
        long s = remain % (60 * 1000) / 1000;
        if (day > 0)
            return String.format("剩余 %d天 %d:%d:%d", day, h, min, s);
        else {
            return String.format("剩余 %d:%d:%d", h, min, s);
        }
    }
}
