/*
 * Displays DaKaCount records in a RecyclerView directly, without the shared base adapter. Each row
 * shows a name, a creation time trimmed to 16 characters and an optional remark. setList swaps the
 * list reference and redraws all rows, and a null list counts as zero items.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.DaKaCount;

import java.util.List;

public class DaKACountItemAdapter extends RecyclerView.Adapter<DaKACountItemAdapter.ViewHolder> {

    private Context context;
    private List<DaKaCount> list;
    private ItemOnClickListener itemOnClickListener;

    public List<DaKaCount> getList() {
        return list;
    }

    public void setList(List<DaKaCount> list) {
        // RecyclerView rebinds every visible row here; without this, the old rows stay on screen
        // after the swap.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public DaKACountItemAdapter(Context context, List<DaKaCount> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daka_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Unlike the other adapters, the click listener captures this item object rather than
        // re-reading the list by position when tapped.
        final DaKaCount daKaCount = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(daKaCount);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dec)
        TextView tv_dec;
        @BindView(R.id.tv_remark)
        TextView tv_remark;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(DaKaCount c) {
            tv_name.setText(c.getName());
            tv_remark.setText(c.getRemark());
            // substring(0, 16) requires a non-null time of at least 16 characters. A yyyy-MM-dd
            // HH:mm:ss value keeps only the date, hour and minute.
            tv_dec.setText(c.getCreate_time().substring(0, 16));
            // Both branches are needed because a recycled holder may still have the remark hidden
            // from an earlier row.
            if (TextUtils.isEmpty(c.getRemark())) {
                tv_remark.setVisibility(View.GONE);
            } else {
                tv_remark.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface ItemOnClickListener {
        void onClick(DaKaCount count);
    }
}
