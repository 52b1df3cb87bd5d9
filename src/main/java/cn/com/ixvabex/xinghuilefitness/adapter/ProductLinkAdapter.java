/*
 * Keeps a reference to the caller's product list, and each bind reads the product at its position,
 * fills the texts through ViewHolder.init, wires the delete mark and loads the picture with Glide.
 * The delete handler edits that shared list and tells the RecyclerView which row went. There is no
 * callback to the screen, so the screen sees the removal only when it reads its own list.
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
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Products linked to an article, in item_product_link rows: picture, title and price. The delete
 * mark takes the product out of the list given to the constructor, i.e. out of the article.
 */
public class ProductLinkAdapter extends RecyclerView.Adapter<ProductLinkAdapter.ViewHolder> {

    private Context context;
    private List<Product> list;

    public ProductLinkAdapter(Context context, List<Product> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_link, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Product product = list.get(position);
        holder.init(product);
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the adapter position at tap time, not the bind's position, because
                // notifyItemRemoved shifts later rows without rebinding them. For example, with
                // three products, deleting the first makes the old second row report 0 here,
                // although it was bound at 1.
                int index = holder.getAdapterPosition();
                // NO_POSITION is returned while the row is being removed or the data is waiting
                // for layout; the tap is then dropped, so a second tap on a row that is going away
                // does not delete another product.
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    notifyItemRemoved(index);
                }
            }
        });
        Glide.with(context)
                .load(product.getImg())
                .apply(new RequestOptions().placeholder(R.mipmap.nopic).error(R.drawable.no_banner))
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tv_name;
        TextView tv_price;
        ImageView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_del = itemView.findViewById(R.id.iv_del);
        }

        public void init(Product product) {
            tv_name.setText(product.getTitle());
            // The SpCache.getFeeType() text is placed straight before the price with no space,
            // e.g. "¥" and "99" give "¥99".
            tv_price.setText(String.format("%s%s", SpCache.getFeeType(), product.getPrice()));
        }
    }
}
