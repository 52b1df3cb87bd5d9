/*
 * Shows a product's detail blocks as a list of four row kinds chosen from each Detail's type:
 * picture heads, videos, text items and footers. Heads and videos share one layout with a cover
 * loaded by Glide and a play badge only for videos; items and footers show the block's content as
 * text. Every row has a delete button, hidden in read-only mode, that tells the listener and then
 * removes the block from the same list the caller passed in. Taps are reported to
 * itemClickListeren by position.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * 商品列表详情
 */

public class ProductDetailAdapter extends RecyclerView.Adapter<ProductDetailAdapter.ViewHolder> {

    /**
     * View-type codes; getItemViewType maps Detail types 1 to 4 onto these same numbers.
     */
    private final int HEAD = 1;
    private final int ITEM = 2;
    private final int FOOT = 3;
    private final int VIDEO = 4;
    private List<Detail> datas;
    private itemClickListeren listeren;
    private Context context;
    /**
     * Set only through the three-argument constructor.
     */
    private boolean isRead = false;//只读时隐藏删除按钮

    public void setItemOnClick(itemClickListeren listeren) {
        this.listeren = listeren;
    }

    public ProductDetailAdapter(List<Detail> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public ProductDetailAdapter(List<Detail> datas, Context context, boolean isRead) {
        this.datas = datas;
        this.context = context;
        this.isRead = isRead;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // HEAD and VIDEO share head_view; a view type outside these four returns null.
        switch (viewType) {
            case ITEM:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view, parent, false));
            case FOOT:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.foot_view, parent, false));
            case HEAD:
            case VIDEO:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.head_view, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Detail item = datas.get(position);
        // image_del is used on every row without a null check, so every row layout needs that id.
        ImageView image_del = (ImageView) holder.getView(R.id.image_del);
        ImageView iv_paly = (ImageView) holder.getView(R.id.iv_paly);
        // iv_paly may be absent from a row layout, so it is checked for null; only type 4 shows
        // it.
        if (null != iv_paly) {
            if (item.getType() == VIDEO) {//视频显示播放按钮
                iv_paly.setVisibility(View.VISIBLE);
            } else {
                iv_paly.setVisibility(View.GONE);
            }
        }

        if (isRead) {
            image_del.setVisibility(View.GONE);
        } else {
            image_del.setVisibility(View.VISIBLE);
        }
        switch (getItemViewType(position)) {
            case HEAD:
            case VIDEO:
                final ImageView image = (ImageView) holder.getView(R.id.image);
                RelativeLayout fl_image = (RelativeLayout) holder.getView(R.id.fl_image);
                // The tag keeps the URL last shown in this view; a different URL means a recycled
                // picture, replaced by the default banner until the new load finishes.
                String tag = (String) image.getTag();
                if (!TextUtils.equals(item.getContent(), tag)) {
                    image.setImageResource(R.drawable.no_banner);
                }
                ViewGroup.LayoutParams param = image.getLayoutParams();
                // In read-only mode head pictures keep the inflated image size and only the frame
                // is re-laid out; editable rows and all videos get a fixed 160dp square with
                // CENTER_INSIDE scaling.
                if (isRead && item.getType() != 4) {
                    fl_image.requestLayout();
                } else {
                    param.width = context.getResources().getDimensionPixelSize(R.dimen.dp_160);
                    param.height = context.getResources().getDimensionPixelSize(R.dimen.dp_160);
                    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    image.requestLayout();
                    fl_image.requestLayout();
                }
                // Clearing the previous request stops a slow load for another block from
                // overwriting this recycled row.
                if (holder.target != null) {
                    Glide.with(context).clear(holder.target);
                    holder.target = null;
                }
                if (!TextUtils.isEmpty(item.getContent())) {
                    holder.target = Glide.with(context).load(item.getContent()).transition(DrawableTransitionOptions
                            .withCrossFade(50)).apply
                            (new RequestOptions().placeholder(R.mipmap.nopic))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable
                                                                    resource, @Nullable Transition<? super Drawable> transition) {
                                    // The tag is set only when the load completes, using the
                                    // bound item's content.
                                    image.setTag(item.getContent());
                                    image.setImageDrawable(resource);
                                }
                            });
                }

                // Head and video rows both report through headItemClick.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listeren != null) {
                            listeren.headItemClick(position);
                        }
                    }
                });
                break;
            case ITEM:

                // Items and footers read tv_content straight from the row view, not through the
                // holder cache; %s prints a null content as null.
                TextView tv_content = (TextView) holder.itemView.findViewById(R.id.tv_content);
                tv_content.setText(String.format("%s", item.getContent()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listeren != null) {
                            listeren.itemClick(position);
                        }
                    }
                });
                break;
            case FOOT:
                TextView tv_content1 = (TextView) holder.itemView.findViewById(R.id.tv_content);
                tv_content1.setText(String.format("%s", item.getContent()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listeren != null) {
                            listeren.footItemClick(position);
                        }
                    }
                });
                break;

        }

        // The listener hears the delete before the block is removed, so position still indexes the
        // block being deleted; removal matches the Detail with equals and then redraws the whole
        // list.
        image_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listeren != null) {
                    listeren.del(position);
                }
                datas.remove(item);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 1 to 4 maps to 0, which onCreateViewHolder has no layout for.
        switch (datas.get(position).getType()) {
            case 1:
                return HEAD;
            case 2:
                return ITEM;
            case 3:
                return FOOT;
            case VIDEO:
                return VIDEO;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == datas ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches child views by id so repeated getView calls skip findViewById; a missing id
         * stores null and is searched again next time.
         */
        private SparseArray<View> views = new SparseArray<>();
        /**
         * The Glide request now attached to this holder's image, cleared on the next bind.
         */
        private SimpleTarget<Drawable> target;


        public ViewHolder(View itemView) {
            super(itemView);

        }

        public <T extends View> T getView(int viewId) {
            View child = views.get(viewId);
            if (child == null) {
                child = itemView.findViewById(viewId);
                views.put(viewId, child);
            }
            // Unchecked cast: the caller's expected type must match the view's class or a
            // ClassCastException follows at the assignment.
            return (T) child;
        }
    }

    public interface itemClickListeren {
        void headItemClick(int position);

        void itemClick(int position);

        void del(int position);

        void footItemClick(int position);
    }
}
