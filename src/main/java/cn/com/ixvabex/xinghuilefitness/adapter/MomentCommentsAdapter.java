/*
 * Lists the comments of a moment as RecyclerView rows, each showing the commenter's name in bold
 * and the text after it. Rows are built with plain findViewById. onBindViewHolder fills a row
 * through ViewHolder.init and attaches click and delete handlers. Both handlers pass the comment
 * and its position to an optional listener. The delete view is shown only to admins or to the user
 * whose id matches the moment's worker id. With the two-argument constructor there is no moment,
 * so only admins see it. setList replaces the data and redraws every row.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Moment;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.util.List;

public class MomentCommentsAdapter extends RecyclerView.Adapter<MomentCommentsAdapter.ViewHolder> {
    private Context context;
    /**
     * Null when built with the two-argument constructor.
     */
    private Moment moment;
    private List<Moment.CommentsBean> list;
    private ItemOnClickListener itemOnClickListener;

    public List<Moment.CommentsBean> getList() {
        return list;
    }

    public void setList(List<Moment.CommentsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public MomentCommentsAdapter(Context context, Moment moment, List<Moment.CommentsBean> list) {
        this.context = context;
        this.moment = moment;
        this.list = list;
    }

    public MomentCommentsAdapter(Context context, List<Moment.CommentsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_comments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.init(list.get(position));
        // Handlers are replaced on each bind and read the list when clicked, using the position
        // captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position), position);
            }
        });
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.del(list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_del = itemView.findViewById(R.id.tv_del);
        }

        public void init(Moment.CommentsBean vo) {
            // Name and content are HTML-escaped before they go into the markup, so angle brackets
            // in user text appear as text. String.valueOf turns a null value into the text "null".
            String str = String.format("<font color='#364779'><strong>%s</strong></font>：%s",
                    TextUtils.htmlEncode(String.valueOf(vo.getName())), TextUtils.htmlEncode(String.valueOf(vo.getContent())));
            tv_name.setText(Html.fromHtml(str));
            // only admins and the moment's author may delete comments
            if (SpCache.isAdmin()
                    || moment != null && moment.getWorker_id() == Integer.valueOf(SpCache.getUserInfo().getId()).intValue()
            ) {
                // && binds tighter than ||, so moment is null-checked before use, and the user
                // info is read only when the user is not an admin. The user id from SpCache is
                // parsed to an int before the comparison.
                tv_del.setVisibility(View.VISIBLE);
            } else {
                tv_del.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both callbacks receive the comment and the adapter position captured when the row was bound.
     */
    public interface ItemOnClickListener {
        void onClick(Moment.CommentsBean vo, int position);

        void del(Moment.CommentsBean vo, int position);
    }
}
