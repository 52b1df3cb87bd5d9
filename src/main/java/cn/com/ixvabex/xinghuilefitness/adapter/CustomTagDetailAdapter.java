/*
 * Shows per-worker statistics from WorkerCount records. Each row holds a name, an HTML-formatted
 * figure line chosen by the CustomQueryType, and a coloured block. Rows are created through
 * viewHolder and filled through onBindViewHolderMy, which calls the holder's init for the text and
 * then sets the block's colour and visibility. The optional colors list cycles by position.
 * imageShow can hide the block entirely.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;

import java.util.ArrayList;
import java.util.List;

public class CustomTagDetailAdapter extends BaseEmptyAdapter<WorkerCount, CustomTagDetailAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;
    private CustomQueryType type;
    /**
     * Defaults to true; only the constructor taking a boolean changes it.
     */
    private boolean imageShow = true;
    /**
     * Background colours are assigned by position modulo the list size. A null or empty list makes
     * each recoloured block white.
     */
    ArrayList<Integer> colors;

    public CustomTagDetailAdapter(Context context, List<WorkerCount> list, CustomQueryType type, ArrayList<Integer> colors) {
        super(context, list);
        this.type = type;
        this.colors = colors;
    }

    public CustomQueryType getType() {
        return type;
    }

    public CustomTagDetailAdapter(Context context, List<WorkerCount> list) {
        super(context, list);
    }

    public CustomTagDetailAdapter(Context context, List<WorkerCount> list, CustomQueryType type) {
        super(context, list);
        this.type = type;
    }

    public CustomTagDetailAdapter(Context context, List<WorkerCount> list, CustomQueryType type, boolean imageShow) {
        super(context, list);
        this.type = type;
        this.imageShow = imageShow;
    }

    public void setType(CustomQueryType type) {
        this.type = type;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_tag_detail, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        WorkerCount custom = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });

        String url = (String) holder.image.getTag();
        // The tag holds the name the block was last coloured for. The colour is reset only when
        // the holder now shows a different name, so rebinding the same name keeps its colour.
        if (!TextUtils.equals(custom.getName(), url)) {
            if (colors != null && colors.size() > 0) {
                int size = colors.size();
                // Example: with 3 colours, positions 0, 3 and 6 share colors.get(0), and position
                // 4 takes colors.get(1).
                int index = position % size;
                holder.image.setBackgroundColor(colors.get(index));
            } else {
                holder.image.setBackgroundColor(Color.WHITE);
            }
        }
        // The tag is written after the colour check, so the next bind compares against this row's
        // name.
        holder.image.setTag(custom.getName());
        if (imageShow) {
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.image)
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(WorkerCount workerCount) {
            tv_name.setText(workerCount.getName());
            // Html.fromHtml turns the font tags produced for CUSTOM_INTEREST and CUSTOM_TAG into
            // coloured text; the other patterns carry no tags.
            tv_remark.setText(Html.fromHtml(getText(workerCount)));
        }

        /**
         * 根据全局类型显示数据
         */
        private String getText(WorkerCount c) {
            String sum = "";

            // Each type maps to one format pattern built from getTotal, with getAmount added for
            // FULFIL_TOTAL and getRate for the share types. A type without a case yields an empty
            // string.
            switch (type) {
                case CUSTOM_SUM:
                    sum = String.format("客户数：%s 个", c.getTotal());
                    break;
                case CUSTOM_ADD:
                    sum = String.format("新增客户数：%s 个", c.getTotal());
                    break;
                case SAVE_TEL:
                    sum = String.format("客户保存电话：%s 次", c.getTotal());
                    break;
                case DIAN_ZAN:
                    sum = String.format("被客户点赞：%s 次", c.getTotal());
                    break;
                case LOOK_PRODUCT:
                    sum = String.format("客户查看商品：%s 次", c.getTotal());
                    break;
                case FORWARD_CARD:
                    sum = String.format("名片被转发：%s 次", c.getTotal());
                    break;
                case LOOK_WEB:
                    sum = String.format("通过名片查看官网：%s 次", c.getTotal());
                    break;
                case FULFIL_TOTAL:
                    sum = String.format("成交金额：%s元   %s单", c.getAmount(), c.getTotal());
                    break;
                case CUSTOM_INTEREST:
                case CUSTOM_TAG:
                    // %6s left-pads the rate text to at least six characters, and %% prints a
                    // literal percent sign. A rate whose text is 12.5 therefore formats as two
                    // spaces, 12.5 and " %" inside the red font tag, followed by the count.
                    sum = String.format("占比： <font color='#FF0000'>%6s %% </font>   %s 个", c.getRate(), c.getTotal());
                    break;
            }
            return sum;
        }
    }


    public interface ItemOnClickListener {
        void onClick(WorkerCount workerCount);
    }
}
