/*
 * Shows a list of PlaCard entries, each as a row with its creation time, a comment count and a
 * nested list of its detail blocks. The adapter inflates rows, hands each entry to ViewHolder.init
 * and routes row taps, the comment label and the delete label to one optional ItemOnClickListener.
 * Taps inside the nested detail list are forwarded as a tap on the whole entry.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.PlaCard;

import java.util.List;

public class PlaCardListAdapter extends BaseEmptyAdapter<PlaCard, PlaCardListAdapter.ViewHolder> {

    /**
     * Optional; while it is null every tap is ignored.
     */
    private ItemOnClickListener itemOnClickListener;


    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public PlaCardListAdapter(Context context, List<PlaCard> list) {
        super(context, list);
    }

    @Override
    public PlaCardListAdapter.ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_placard_list, parent, false));
    }

    @Override
    public void onBindViewHolderMy(PlaCardListAdapter.ViewHolder holder, final int position) {
        PlaCard card = list.get(position);

        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        holder.tv_liuyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.liuyan(list.get(position));
                }
            }
        });
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.del(list.get(position));
                }
            }
        });
    }

    public interface ItemOnClickListener {
        void onClick(PlaCard plaCard);

        void liuyan(PlaCard plaCard);

        void del(PlaCard plaCard);
    }

    /**
     * Inner (non-static) so init can reach the adapter's context and itemOnClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_liuyan)
        TextView tv_liuyan;
        @BindView(R.id.tv_del)
        TextView tv_del;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        /**
         * Replaced on every init, so there is one nested adapter per bound card.
         */
        ArticleDetailAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * Called on each bind, so it rebuilds the layout manager and the nested
         * ArticleDetailAdapter from the card's detail list instead of reusing the previous ones.
         */
        public void init(final PlaCard item) {

            tv_date.setText(item.getCreate_time());
            recycler.setLayoutManager(new LinearLayoutManager(context));
            adapter = new ArticleDetailAdapter(item.getDetail(), context, true);
            adapter.setItemOnClick(new ArticleDetailAdapter.itemClickListeren() {
                @Override
                public void itemClick(int position) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onClick(item);
                    }
                }

                @Override
                public void footItemClick(int position) {

                }

                @Override
                public void PICItemClick(int position) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onClick(item);
                    }
                }

                @Override
                public void up(int position) {

                }

                @Override
                public void down(int position) {

                }

                @Override
                public void del(int position) {

                }
            });
            // Renders the fixed label followed by the card's comment value through %s, so a null
            // value prints as null.
            tv_liuyan.setText(String.format("留言 %s", item.getComment()));
            // The adapter is attached last, after its listener is in place.
            recycler.setAdapter(adapter);
        }
    }
}
