/*
 * Shows the chosen hour in a title above a three-column grid of minute choices, and reports the
 * tapped item and its position to the caller's onPost listener. initViews formats the title and
 * builds a PaibanMinAdapter over the stored list. initEvents then forwards the adapter's item
 * clicks and needs that adapter. setHour and setList work before or after initViews, and update
 * the live views only once they exist.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.PaibanMinAdapter;

import java.util.List;

public class PaibanMinDialog extends BaseDialog {
    private TextView tv_title;

    private PaibanMinAdapter adapter;
    private RecyclerView recyclerView;
    private PaibanMinDialog.OnClickListener postOnClickListener;
    private String hour;


    public String getHour() {
        return hour;
    }

    /**
     * For example, hour "9" yields the title 你选择的时间是：9点. Before initViews the value is only
     * stored, and initViews applies it if it is non-empty.
     */
    public PaibanMinDialog setHour(String hour) {
        this.hour = hour;
        if(tv_title!=null){
            tv_title.setText(String.format("你选择的时间是：%s点",hour));
        }
        return this;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
        // Once initViews has built an adapter, a new list gets a new adapter, and initEvents runs
        // again so clicks on it still reach postOnClickListener.
        if(adapter!=null){
            adapter = new PaibanMinAdapter(context, list);
            recyclerView.setAdapter(adapter);
            initEvents();
        }
    }

    private List<String> list;


    public PaibanMinDialog(@NonNull Context context, List<String> list) {
        super(context);
        this.list = list;
    }
    public PaibanMinDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initEvents() {
        adapter.setItemOnClickListener(new PaibanMinAdapter.ItemOnClickListener() {
            @Override
            public void onClick(String item, int position) {
                if (postOnClickListener!=null){
                    postOnClickListener.onPost(item,position);
                }
            }
        });
    }


    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }


    public PaibanMinDialog.OnClickListener getPostOnClickListener() {
        return postOnClickListener;
    }

    public PaibanMinDialog setPostOnClickListener(PaibanMinDialog.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    /**
     * 对话框的布局资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_paiban_min;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        // A null or empty hour leaves the layout's own title text.
        if (!TextUtils.isEmpty(hour)){
            tv_title.setText(String.format("你选择的时间是：%s点",hour));
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Three items per row, unlike the four-column hour grid.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new PaibanMinAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }

    public interface OnClickListener {
        void onPost(String result,int position);

    }
}
