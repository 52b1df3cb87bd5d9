/*
 * Shows coupon counts as rows, each with a title and a line that counts coupons as received, used
 * or expired according to the adapter's type. Rows are inflated from item_coupon_count and filled
 * by the inner holder from the entity at that position. Taps are passed to an optional listener
 * along with that entity. The holder is an inner class, so its text reads the adapter's current
 * type each time a row is bound.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.CouponCount;

import java.util.List;

public class CouponCountAdapter extends BaseEmptyAdapter<CouponCount, CouponCountAdapter.ViewHolder> {
    public int getType() {
        return type;
    }

    /**
     * Changing the type only affects rows bound afterwards; rows already on screen keep their text
     * until the adapter rebinds them.
     */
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_count, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set a tap does nothing; the listener gets the entity looked up
                // again by the position captured at bind time.
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });
    }


    public CouponCountAdapter(Context context, List<CouponCount> list) {
        super(context, list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dec)
        TextView tv_dec;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(CouponCount data) {
            tv_name.setText(data.getTitle());
            tv_dec.setText(getDec(data));
        }

        private CharSequence getDec(CouponCount data) {
            String text = "";
            // Type 0 gives the received total, 1 the used total and 2 the expired total, and any
            // other value leaves the text empty; e.g. type 1 with total 4 shows "已使用 4 张".
            switch (type) {
                case 0:
                    text = String.format("共领取 %s 张", data.getTotal());
                    break;
                case 1:
                    text = String.format("已使用 %s 张", data.getTotal());
                    break;
                case 2:
                    text = String.format("已过期 %s 张", data.getTotal());
                    break;
            }
            return text;
        }
    }
}
