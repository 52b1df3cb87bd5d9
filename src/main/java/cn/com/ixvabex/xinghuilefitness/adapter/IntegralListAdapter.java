/*
 * Extends BaseEmptyAdapter, reading its context and list fields and overriding its viewHolder and
 * onBindViewHolderMy hooks; each bind fills the texts through ViewHolder.init, wires the tap, then
 * has Glide load the gift's first picture.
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
import cn.com.ixvabex.xinghuilefitness.entity.Integral;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Gifts of the points mall in item_integral_list cells: first picture, name and the points they
 * cost. A tap hands the gift to the listener.
 */
public class IntegralListAdapter extends BaseEmptyAdapter<Integral, IntegralListAdapter.ViewHolder> {

    /**
     * Optional; while it is null, taps on a cell do nothing.
     */
    private ItemOnClickListener itemOnClickListener;

    public IntegralListAdapter(Context context, List<Integral> list) {
        super(context, list);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself; the parent is still
        // passed so the layout's own sizes apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_list, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        Integral integral = list.get(position);
        holder.init(integral);
        // A new listener is set on each bind and replaces the one a recycled cell kept from its
        // earlier item; it reads the list again at this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        List<String> images = integral.getImages();
        // Only the first picture is used; a null or empty picture list yields null here instead of
        // an index error, and Glide is handed that null.
        String img = images != null && images.size() > 0 ? images.get(0) : null;
        Glide.with(context)
                .load(img)
                .apply(new RequestOptions().placeholder(R.mipmap.nopic).error(R.drawable.no_banner))
                .into(holder.image);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tv_name;
        TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
        }

        public void init(Integral integral) {
            tv_name.setText(integral.getTitle());
            // e.g. a price of 200 shows as "200 积分".
            tv_price.setText(String.format("%s 积分", integral.getPrice()));
        }
    }

    public interface ItemOnClickListener {
        void onClick(Integral integral);
    }
}
