/*
 * Shows TalkContent entries, each row giving the content text and three keywords, and reports taps
 * with both the row position and the item. Unlike the tag adapters, it extends
 * RecyclerView.Adapter directly and holds its own list and context, reading the list on each bind
 * and each count.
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
import cn.com.ixvabex.xinghuilefitness.entity.TalkContent;

import java.util.List;

public class TalkContentAdapter extends RecyclerView.Adapter<TalkContentAdapter.ViewHolder> {
    private ItemOnClickListener itemOnClickListener;
    private List<TalkContent> list;
    private Context context;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public TalkContentAdapter(Context context, List<TalkContent> list) {
        this.context = context;
        // The list is kept by reference, so changes made by the caller reach the rows only after
        // the adapter is notified.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_talk_type_content, parent, false));
    }

    @Override
    public void onBindViewHolder(TalkContentAdapter.ViewHolder holder, final int position) {
        // Every bind sets all four texts, so a reused row keeps no text from an earlier item.
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up when the tap happens, using the position captured at bind
                // time.
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(position, list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_key1)
        TextView tv_key1;
        @BindView(R.id.tv_key2)
        TextView tv_key2;
        @BindView(R.id.tv_key3)
        TextView tv_key3;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void init(TalkContent talkContent) {
            tv_name.setText(talkContent.getContent());
            tv_key1.setText(talkContent.getKeyword1());
            tv_key2.setText(talkContent.getKeyword2());
            tv_key3.setText(talkContent.getKeyword3());
        }
    }

    public interface ItemOnClickListener {
        void onClick(int position, TalkContent talkContent);
    }
}
