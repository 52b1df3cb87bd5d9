/*
 * Shows WorkerRole entries with a name, a description and an on/off switch. Row taps go to
 * onClick. A switch tap flips the role's checked flag in place and hands the role to save. setList
 * swaps the backing list and redraws all rows.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerRole;

import java.util.List;

public class WorkerRoleListAdapter extends BaseEmptyAdapter<WorkerRole, WorkerRoleListAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;

    public WorkerRoleListAdapter(Context context, List<WorkerRole> list) {
        super(context, list);
    }

    public void setList(List<WorkerRole> roleList) {
        // The adapter keeps this very list reference, so items later changed through roleList
        // appear on the next bind.
        this.list = roleList;
        // No finer change information is known, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener l) {
        itemOnClickListener = l;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_worker_role_list, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        final WorkerRole item = list.get(position);
        holder.init(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) itemOnClickListener.onClick(list.get(position));
            }
        });

        // A click listener is used rather than a checked-change listener. The switch's setChecked
        // call in init therefore never triggers save while rows are being bound.
        holder.sw_spot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped in place: 1 becomes 0, and any other value becomes 1, so a
                // value of 2 ends up as 1. The role object is then changed even if no listener is
                // set.
                item.setChecked(item.getChecked() == 1 ? 0 : 1);
                // save receives the role with its flag already flipped.
                if (itemOnClickListener != null) itemOnClickListener.save(item);
            }
        });
    }

    public interface ItemOnClickListener {
        void onClick(WorkerRole workerRole);

        void save(WorkerRole workerRole);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.sw_spot)
        Switch sw_spot;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(WorkerRole workerRole) {
            tv_name.setText(workerRole.getName());
            tv_des.setText(workerRole.getDes());
            // A checked value of 1 shows the switch on; any other value shows it off.
            sw_spot.setChecked(workerRole.getChecked() == 1);
        }
    }
}
