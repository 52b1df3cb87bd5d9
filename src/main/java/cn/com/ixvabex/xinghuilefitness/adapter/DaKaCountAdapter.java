package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.DaKaCount;

import java.util.List;

/**
 * Clock-ins grouped by staff member. Each item is a group entry built by DaKaCountActivity (the
 * staff name plus its records in getDetails()); the row shows the name and the records through a
 * nested DaKACountItemAdapter.
 */
public class DaKaCountAdapter extends BaseEmptyAdapter<DaKaCount, DaKaCountAdapter.ViewHolder> {

    public DaKaCountAdapter(Context context, List<DaKaCount> list) {
        super(context, list);
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daka_count, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, int position) {
        holder.init(list.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RecyclerView recycler;
        DaKACountItemAdapter itemAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            recycler = itemView.findViewById(R.id.recycler);
            recycler.setLayoutManager(new LinearLayoutManager(context));
            // The nested list is laid out in full inside the outer row.
            recycler.setNestedScrollingEnabled(false);
            itemAdapter = new DaKACountItemAdapter(context, null);
            recycler.setAdapter(itemAdapter);
        }

        public void init(DaKaCount group) {
            tv_name.setText(group.getWorker_name());
            itemAdapter.setList(group.getDetails());
        }
    }
}
