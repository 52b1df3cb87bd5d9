package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.IntegralSet;

import java.util.List;

/**
 * Points rules in item_integral_set rows: the action's name and description, and an editable
 * number of points. Typing writes the number straight into the row's IntegralSet, so the
 * activity's list is what it saves.
 */
public class IntegralSetListAdapter extends BaseEmptyAdapter<IntegralSet, IntegralSetListAdapter.ViewHolder> {

    public IntegralSetListAdapter(Context context, List<IntegralSet> list) {
        super(context, list);
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_set, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, int position) {
        holder.init(list.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_remark;
        EditText et_integral;
        /**
         * The rule bound to this row now; the watcher writes to it.
         */
        IntegralSet item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            et_integral = itemView.findViewById(R.id.et_integral);
            et_integral.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) {
                        item.setIntegral(s.toString());
                    }
                }
            });
        }

        public void init(IntegralSet integralSet) {
            // Cleared first so that filling the field for the new row does not write into the
            // previous one.
            item = null;
            tv_name.setText(integralSet.getName());
            tv_remark.setText(integralSet.getDes());
            et_integral.setText(integralSet.getIntegral());
            item = integralSet;
        }
    }
}
