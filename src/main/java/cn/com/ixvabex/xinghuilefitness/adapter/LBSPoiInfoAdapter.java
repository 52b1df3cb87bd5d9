/*
 * Keeps a reference to the caller's AMap PoiItem results and reads them on each bind, filling a
 * row's two texts through ViewHolder.init and reporting a tapped place back with its index.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Places found around the current position for a field clock-in, in item_lbs_poi rows: the place's
 * name and its address. A tap passes the place and its position.
 */
public class LBSPoiInfoAdapter extends RecyclerView.Adapter<LBSPoiInfoAdapter.ViewHolder> {

    private Context context;
    private List<PoiItem> list;
    /**
     * Optional; while it is null, tapping a place does nothing.
     */
    private ItemOnClickListener itemOnClickListener;

    public LBSPoiInfoAdapter(Context context, List<PoiItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lbs_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.init(list.get(position));
        // Set again on each bind so a recycled row reports the place it now shows; the place is
        // read from the list at tap time by the bound position.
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
        // A null list gives zero rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_address;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
        }

        public void init(PoiItem item) {
            // Both texts are set on every bind, so a reused row never keeps the previous place's
            // name or address.
            tv_name.setText(item.getTitle());
            tv_address.setText(item.getSnippet());
        }
    }

    public interface ItemOnClickListener {
        void onClick(PoiItem item, int position);
    }
}
