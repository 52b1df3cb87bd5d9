/*
 * Shows one row per staff group name and reports taps. It extends RecyclerView.Adapter directly
 * and keeps its own context, list and listener, so it has no BaseEmptyAdapter behaviour. A null
 * list counts as zero rows. A tap hands back both the group and the position bound to the row, and
 * only when a listener is set.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;

import java.util.List;

/**
 * The shop's staff groups (teams) in item_shop_group rows showing each group's name. A tap passes
 * the group and its position, which is also its index in the list.
 */
public class ShopGroupAdapter extends RecyclerView.Adapter<ShopGroupAdapter.ViewHolder> {

    private Context context;
    private List<ShopInfo.GroupsBean> list;
    private ItemOnClickListener itemOnClickListener;

    /**
     * The list is kept by reference, so the caller's later changes show up after a notify call.
     */
    public ShopGroupAdapter(Context context, List<ShopInfo.GroupsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the name is bound; the group's other fields are not shown in the row.
        holder.tv_name.setText(list.get(position).getName());
        // A new click listener is set on every bind, so a recycled row reports its current group
        // and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * The position matches the index in the list passed to the constructor.
     */
    public interface ItemOnClickListener {
        void onClick(ShopInfo.GroupsBean bean, int position);
    }
}
