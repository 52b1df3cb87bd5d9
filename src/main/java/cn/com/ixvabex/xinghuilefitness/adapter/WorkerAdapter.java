/*
 * Shows a ranked list of WorkerCount items through the hooks it overrides from BaseEmptyAdapter.
 * viewHolder inflates one item_worker row. onBindViewHolderMy writes the 1-based rank, lets
 * ViewHolder.init set the name and the count line, wires the row tap to the optional listener, and
 * loads or hides the avatar. The query type and the avatar flag are fixed when the adapter is
 * built, so every row uses the same wording and the same avatar rule.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * A ranking of staff (or of tags, for CUSTOM_TAG) in item_worker rows: rank, avatar, name and a
 * count line worded for the query type, e.g. "新增客户数：5 个". The avatar is left out when the
 * constructor is given imageShow false. A tap passes the row's WorkerCount.
 */
public class WorkerAdapter extends BaseEmptyAdapter<WorkerCount, WorkerAdapter.ViewHolder> {

    /**
     * Optional; while it is null, a tap on a row does nothing.
     */
    private ItemOnClickListener itemOnClickListener;
    /**
     * Chooses the count wording in getText. It must not be null, since switching on a null enum
     * throws a NullPointerException when a row is bound.
     */
    private CustomQueryType type;
    /**
     * True by default, so the three-argument constructor shows avatars.
     */
    private boolean imageShow = true;

    public WorkerAdapter(Context context, List<WorkerCount> list, CustomQueryType type) {
        super(context, list);
        this.type = type;
    }

    public WorkerAdapter(Context context, List<WorkerCount> list, CustomQueryType type, boolean imageShow) {
        this(context, list, type);
        this.imageShow = imageShow;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_worker, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        WorkerCount workerCount = list.get(position);
        // Rank follows list order, so position 0 shows "1"; nothing here sorts the list.
        holder.tv_index.setText(String.valueOf(position + 1));
        holder.init(workerCount);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    // Looks the item up again by the position captured when the row was bound.
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        if (imageShow) {
            holder.image.setVisibility(View.VISIBLE);
            // The placeholder shows while the image loads, and the same drawable stays if loading
            // fails.
            Glide.with(context)
                    .load(workerCount.getHeadimgurl())
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).error(R.drawable.qqtouxiang))
                    .into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_index;
        ImageView image;
        TextView tv_name;
        TextView tv_remark;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_index = itemView.findViewById(R.id.tv_index);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_remark = itemView.findViewById(R.id.tv_remark);
        }

        public void init(WorkerCount workerCount) {
            tv_name.setText(workerCount.getName());
            tv_remark.setText(getText(workerCount));
        }

        /**
         * The count line for the adapter's query type; types without a wording show only the
         * total.
         */
        private String getText(WorkerCount c) {
            switch (type) {
                case CUSTOM_SUM:
                case CUSTOM_TAG:
                    // Fall-through gives both types the same text; a total of 5 reads "客户数：5 个".
                    return String.format("客户数：%s 个", c.getTotal());
                case CUSTOM_ADD:
                    return String.format("新增客户数：%s 个", c.getTotal());
                case SAVE_TEL:
                    return String.format("客户保存电话：%s 次", c.getTotal());
                case DIAN_ZAN:
                    return String.format("被客户点赞：%s 次", c.getTotal());
                case LOOK_PRODUCT:
                    return String.format("客户查看商品：%s 次", c.getTotal());
                case FORWARD_CARD:
                    return String.format("名片被转发：%s 次", c.getTotal());
                case LOOK_WEB:
                    return String.format("通过名片查看官网：%s 次", c.getTotal());
                case FULFIL_TOTAL:
                    // Only this case uses the amount: an amount of 99.5 with a total of 3 reads
                    // "成交金额：99.5元   3单".
                    return String.format("成交金额：%s元   %s单", c.getAmount(), c.getTotal());
                default:
                    return String.valueOf(c.getTotal());
            }
        }
    }

    /**
     * Receives the WorkerCount of the tapped row.
     */
    public interface ItemOnClickListener {
        void onClick(WorkerCount workerCount);
    }
}
