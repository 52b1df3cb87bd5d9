/*
 * Renders an article's content blocks as a RecyclerView list, picking a text, title or picture
 * layout per Detail type, with videos drawn as pictures plus a play icon. Unless built in read
 * mode, each row shows a footer with up, down and delete buttons. These reorder or remove entries
 * in the shared datas list directly, tell the optional itemClickListeren, then redraw the whole
 * list. View lookups go through a per-holder id cache, and image loads use two view tags to stop
 * stale Glide results from overwriting a recycled row.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Collections;
import java.util.List;

/**
 * 文章内容
 */

public class ArticleDetailAdapter extends RecyclerView.Adapter<ArticleDetailAdapter.ViewHolder> {
    private List<Detail> datas;
    /**
     * Values of Detail.getType that select a row kind; they double as RecyclerView view types.
     */
    private final int PIC = 1;//图片
    private final int TEXT = 2;//文字
    private final int TITLE = 3;//标题
    private final int VIDEO = 4;//视频
    private Context context;
    private itemClickListeren listeren;
    /**
     * When true, the footer controls are hidden and pictures keep their layout height instead of a
     * fixed one.
     */
    private boolean isRead = false;

    public ArticleDetailAdapter(List<Detail> datas, Context mContext) {
        // The list is held, not copied; reorder and delete change it in place, so the caller sees
        // the same changes.
        this.datas = datas;
        context = mContext;
    }

    public ArticleDetailAdapter(List<Detail> datas, Context mContext, boolean isRead) {
        this.datas = datas;
        context = mContext;
        this.isRead = isRead;
    }

    /**
     * 图文内容item点击接口
     */
    public void setItemOnClick(itemClickListeren listeren) {
        this.listeren = listeren;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // PIC and VIDEO share one layout.
        switch (viewType) {
            case TEXT://文字
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.article_tex_view, parent, false));
            case PIC://图片
            case VIDEO://视频
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.article_pic_view, parent, false));
            case TITLE://标题
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.article_title_view, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Detail detail = datas.get(position);
        //上移
        final TextView up = holder.getView(R.id.tv_up);
        //下移
        final TextView down = holder.getView(R.id.tv_down);
        //删除
        final TextView del = holder.getView(R.id.tv_del);
        //视频播放按钮
        ImageView plyButton = holder.getView(R.id.iv_paly);
        LinearLayout linearLayout = holder.getView(R.id.ll_foot);//底部控制删除按钮、下移上移

        // getView yields null when the inflated layout lacks the id, so the play button is touched
        // only in layouts that have it.
        if (plyButton != null) {
            if (detail.getType() == VIDEO) {
                plyButton.setVisibility(View.VISIBLE);
            } else {
                plyButton.setVisibility(View.GONE);
            }
        }

        if (isRead) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }

        switch (getItemViewType(position)) {
            case TEXT://文字
                TextView content = holder.itemView.findViewById(R.id.tv_content);
                int finalPosition = position;
                content.setText(String.format("%s", detail.getContent()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listeren != null) {
                            listeren.itemClick(finalPosition);
                        }
                    }
                });
                break;
            case PIC://图片
            case VIDEO://视频
                ImageView image = holder.getView(R.id.image);
                RelativeLayout framelayout = holder.getView(R.id.fl_image);
                final int position2 = position;
                // The plain tag records the URL whose image was last shown here; the tag keyed by
                // R.id.image records the URL last requested. A mismatch on the first means the
                // view may still hold another row's picture, so it falls back to no_banner.
                String tag = (String) (image.getTag());
                if (!TextUtils.equals(detail.getContent(), tag)) {
                    image.setImageResource(R.drawable.no_banner);
                }
                ViewGroup.LayoutParams lp = image.getLayoutParams();
                // Read-mode pictures keep the layout's own height; videos and edit mode get a
                // fixed dp_160 height with the image centered inside, changed on the existing
                // LayoutParams and applied by requestLayout.
                if (isRead && detail.getType() != VIDEO) {
                    framelayout.requestLayout();
                } else {
                    lp.height = context.getResources().getDimensionPixelSize(R.dimen.dp_160);
                    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    image.requestLayout();
                    framelayout.requestLayout();
                }
                final String url = detail.getContent();
                image.setTag(R.id.image, url);
                if (!TextUtils.isEmpty(detail.getContent())) {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.nopic);
                    Glide.with(context).load(detail.getContent()).transition(new DrawableTransitionOptions().crossFade(50)).apply(requestOptions).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Drops the result if the view has since been rebound to another URL,
                            // then marks this URL as shown.
                            if (!TextUtils.equals(url, (String) image.getTag(R.id.image))) return;
                            image.setTag(url);
                            image.setImageDrawable(resource);
                        }
                    });
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listeren != null) {
                            listeren.PICItemClick(position);
                        }
                    }
                });
                break;
            case TITLE://标题
                TextView title = holder.itemView.findViewById(R.id.tv_content);
                title.setText(String.format("%s", detail.getContent()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listeren != null) {
                            listeren.footItemClick(position);
                        }
                    }
                });
                break;
        }

        // Footer listeners use the position captured at this bind; every change ends in
        // notifyDataSetChanged, which rebinds all rows so the captured positions match the new
        // order.
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first row cannot move up; e.g. position 2 swaps with 1, and the listener
                // gets 2 after the swap.
                if (position == 0) return;
                //交换item内容
                Collections.swap(datas, position, position - 1);
                if (listeren != null) {
                    listeren.up(position);
                }
                //通知适配器更新
                notifyDataSetChanged();
            }
        });

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last row cannot move down.
                if (position == (datas.size() - 1)) return;
                //交换item内容
                Collections.swap(datas, position, position + 1);
                if (listeren != null) {
                    listeren.down(position);
                }
                notifyDataSetChanged();
            }
        });

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before removal, so its position still points at this entry;
                // remove(Object) then drops the first element equal to detail.
                if (listeren != null) {
                    listeren.del(position);
                }
                datas.remove(detail);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Known types map to themselves and any other type to 0, which matches no case in
        // onCreateViewHolder or onBindViewHolder.
        switch (datas.get(position).getType()) {
            case PIC:
                return PIC;
            case TEXT:
                return TEXT;
            case TITLE:
                return TITLE;
            case VIDEO:
                return VIDEO;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results by id for the holder's lifetime, so repeated binds of a
         * recycled holder skip the tree search.
         */
        private SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = this.itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // The cast is unchecked; asking for the wrong view type fails with ClassCastException
            // at the caller's assignment.
            return (T) view;
        }
    }

    /**
     * Callbacks for row taps by kind (PIC and VIDEO, TEXT, TITLE) and for the footer's up, down
     * and delete, each given the row's bind-time position.
     */
    public interface itemClickListeren {
        void PICItemClick(int position);

        void itemClick(int position);

        void footItemClick(int position);

        void up(int position);

        void down(int position);

        void del(int position);
    }
}
