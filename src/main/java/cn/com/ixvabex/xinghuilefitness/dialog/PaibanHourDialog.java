/*
 * Shows a grid of hour choices from a list of strings and reports the tapped item and its position
 * to the caller's onPost listener. initViews builds a four-column grid backed by a
 * PaibanHourAdapter over the stored list. initEvents forwards the adapter's item clicks, so it
 * needs the adapter that initViews creates. postOnClickListener is read at click time, so it can
 * be set at any point.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.PaibanHourAdapter;

import java.util.List;

public class PaibanHourDialog extends BaseDialog {
    private TextView tv_title;
    private String hour;

    private PaibanHourAdapter adapter;
    private RecyclerView recyclerView;
    private PaibanHourDialog.OnClickListener postOnClickListener;


    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
        // A non-null adapter shows that initViews has run. Before that, the list is only stored
        // for initViews to use. After that, the fresh adapter needs initEvents again, because the
        // click forwarding has not been set on it.
        if (adapter!=null){
            adapter = new PaibanHourAdapter(context, list);
            recyclerView.setAdapter(adapter);
            initEvents();
        }
    }

    private List<String> list;


    /**
     * The list is kept for initViews, which hands it to the adapter.
     */
    public PaibanHourDialog(@NonNull Context context,List<String> list) {
        super(context);
        this.list = list;
    }
    public PaibanHourDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initEvents() {
        adapter.setItemOnClickListener(new PaibanHourAdapter.ItemOnClickListener() {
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


    public PaibanHourDialog.OnClickListener getPostOnClickListener() {
        return postOnClickListener;
    }

    public PaibanHourDialog setPostOnClickListener(PaibanHourDialog.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    /**
     * 对话框的布局资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_paiban_hour;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {

        // Any list given after initViews gets a new adapter in setList.
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Four items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new PaibanHourAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }

    public interface OnClickListener {
        void onPost(String result,int position);

    }
}
