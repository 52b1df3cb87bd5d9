/*
 * Shows the parts of one order as rows with a thumbnail, title, current price, struck-through
 * original price and quantity. A new ViewHolder binds its views and applies the strikethrough
 * once. Each bind then calls init for the texts, attaches the row click and starts the image load.
 * The holder's bound field and the image view's tag are read by the Glide callback, so a load that
 * finishes after the row was reused is dropped.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Order;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.DecimalFormat;
import java.util.List;

public class OnlineOrdersAdapter extends RecyclerView.Adapter<OnlineOrdersAdapter.ViewHolder> {
    private Context context;
    private List<Order.PartsBean> list;
    private ItemOnClickListener itemOnClickListener;

    public List<Order.PartsBean> getList() {
        return list;
    }

    /**
     * Replaces the reference without copying it and redraws every row.
     */
    public void setList(List<Order.PartsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public OnlineOrdersAdapter(Context context, List<Order.PartsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public OnlineOrdersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_online_orders, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Order.PartsBean item = list.get(position);
        holder.init(list.get(position));
        // The listener is read at click time, so one set after binding still receives clicks; item
        // is the part captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(item);
            }
        });
        // The tag holds the URL whose image is currently shown. Only when it differs from this
        // part's URL is the old picture swapped for the placeholder, so rebinding the same part
        // does not flash.
        String url = (String) holder.image.getTag();
        if (!TextUtils.equals(item.getImg(), url)) {
            holder.image.setImageResource(R.drawable.qqtouxiang);
        }

        // Parts with an empty or null URL start no request; otherwise the image is decoded to 80
        // by 80 pixels and fades in over 50 milliseconds.
        if (!TextUtils.isEmpty(item.getImg()))
            Glide.with(context).load(item.getImg())
                    .transition(DrawableTransitionOptions.withCrossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).override(80, 80))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Compares by identity with the part the holder was last initialised
                            // with, so a late result for a row since rebound to another part is
                            // discarded. The tag is set only when the image is actually shown,
                            // which the check in onBindViewHolder relies on.
                            if (holder.bound != item)
                                return;
                            holder.image.setTag(item.getImg());
                            holder.image.setImageDrawable(resource);
                        }
                    });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_old_price)
        TextView tv_old_price;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_qty)
        TextView tv_qty;
        Order.PartsBean bound;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Done once per holder because holders are reused; OR-ing keeps the paint's existing
            // flags.
            TextPaint paint = tv_old_price.getPaint();
            paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public void init(Order.PartsBean item) {
            // Recorded first so the image callback can tell which part this holder now shows.
            bound = item;
            // The pattern groups thousands and keeps at most two decimals, dropping trailing
            // zeros: 1234.567 gives "1,234.57" and 12.0 gives "12". Both prices are prefixed with
            // SpCache.getFeeType().
            DecimalFormat df = new DecimalFormat("###,###.##");
            tv_name.setText(item.getTitle());
            tv_price.setText(String.format("%s%s", SpCache.getFeeType(), df.format(item.getPrice())));
            tv_old_price.setText(String.format("%s%s", SpCache.getFeeType(), df.format(item.getOrig_price())));
            tv_qty.setText(String.format("x %d", item.getQty()));
        }
    }

    public interface ItemOnClickListener {
        void onClick(Order.PartsBean item);
    }
}
