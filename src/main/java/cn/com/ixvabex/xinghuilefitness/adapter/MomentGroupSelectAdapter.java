/*
 * Shows a list of groups that the user can select. Each row has a name, a remark about who can see
 * the group, a radio button and a marker that appears only when the group is selected. Tapping a
 * row flips that group's select flag in the shared list, redraws all rows so the radio button and
 * marker match the flag, and then passes the group to the optional listener. The selection is
 * stored on the list items and not in the adapter, and nothing clears the other items, so more
 * than one group can be selected at a time.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;

import java.util.List;

public class MomentGroupSelectAdapter extends BaseEmptyAdapter<ShopInfo.GroupsBean,MomentGroupSelectAdapter.ViewHolder>{
   private  ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group,parent,false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
         final ShopInfo.GroupsBean item=list.get(position);
         holder.init(list.get(position));
         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The flag is toggled rather than set, so a second tap on the same row deselects
                 // it: select goes from true to false, and on the next bind init unchecks
                 // rb_select and hides tv_dui.
                 item.setSelect(!item.isSelect());
                 // Every row is redrawn because only init turns the select flag into the checked
                 // state and the marker's visibility.
                 notifyDataSetChanged();
                 if (itemOnClickListener!=null){
                     itemOnClickListener.onClick(list.get(position));
                 }
             }
         });
    }

    public MomentGroupSelectAdapter(Context context, List<ShopInfo.GroupsBean> list) {
        super(context, list);
    }

    public class  ViewHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
         TextView tv_name;
        @BindView(R.id.tv_remark)
        TextView  tv_remark;
        @BindView(R.id.tv_dui)
        TextView  tv_dui;
        @BindView(R.id.rb_select)
        RadioButton rb_select;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
       public void init(ShopInfo.GroupsBean item){
            tv_name.setText(item.getName());
            // The remark depends only on whether the name equals this fixed literal, and every
            // other name gets the second text.
            if ("公开".equals(item.getName())){
                tv_remark.setText("所有人员可见");
            }else{
                tv_remark.setText("仅该团队用户可见");
            }
           rb_select.setChecked(item.isSelect());
            if (item.isSelect()){
                tv_dui.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the marker's space in the layout, so the row does not shift when
                // the selection changes.
                tv_dui.setVisibility(View.INVISIBLE);
            }

       }
    }
    public  interface  ItemOnClickListener{
        void onClick(ShopInfo.GroupsBean item);
    }
}
