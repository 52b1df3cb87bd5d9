/*
 * Binds each Moment in the adapter's list to one row: author name, date, body text, avatar, a grid
 * of images or a video, and a block of likes and comments. onBindViewHolderMy first lets the
 * ViewHolder's init fill the row and build nested adapters for the media and the comments. It then
 * wires click listeners that hand the moment to the ItemOnClickListener set by the host. Whether
 * each body text runs past six lines, and whether it is expanded, is kept in mTextStateList under
 * the moment id, so a recycled row restores the same view without measuring again.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Moment;
import cn.com.ixvabex.xinghuilefitness.entity.MomentVideo;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.PlusImageActivity;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态
 */
public class MomentListAdapter extends BaseEmptyAdapter<Moment, MomentListAdapter.ViewHolder> {
    /**
     * Receiver for row, share, delete, like/comment and comment-delete clicks. It may be null;
     * every call site checks before use.
     */
    private ItemOnClickListener itemOnClickListener;
    /**
     * Passed to onShare through getBitmap when the share text is tapped.
     */
    private Bitmap bitmap;
    //记住每个TextView的展开/收起状态，内存OK的话可改用HashMap
    private SparseArray<Integer> mTextStateList;
    /**
     * The state values below are stored per moment id in mTextStateList; an id that is absent
     * reads back as STATE_UNKNOW.
     */
    private final int MAX_LINE_COUNT = 6;//最大显示行数
    private final int STATE_UNKNOW = -1;//未知
    private final int STATE_NOT_OVERFLOW = 1;//文本行数没有超出6行
    private final int STATE_COLLAPSED = 2;//文本行数超过6行，处于折叠状态
    private final int STATE_EXPANDED = 3;//文本行超过6行，处于展开状态


    public MomentListAdapter(Context context, List<Moment> list) {
        super(context, list);
        // Starts empty, so every moment's text is measured on its first bind.
        mTextStateList = new SparseArray();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }


    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dong_tai_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final Moment item = list.get(position);
        holder.init(list.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });
        holder.tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onShare(list.get(position), holder.adapter.getBitmap());

            }
        });
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.del(list.get(position));
            }
        });
        holder.iv_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.dianOrPing(v, list.get(position));
            }
        });

        // The tag holds the avatar URL last drawn into this ImageView. When a recycled row held a
        // different moment, the default image is shown until the new load finishes, so the old
        // face does not linger.
        String headimg = (String) holder.image.getTag();
        if (!TextUtils.equals(item.getHeadimgurl(), headimg)) {
            holder.image.setImageResource(R.drawable.qqtouxiang);
        }

        // Cancels the load this holder started earlier, so a slow request for the previous item
        // cannot draw into the row after it has been rebound.
        Glide.with(context).clear(holder.avatarTarget);
        if (!TextUtils.isEmpty(item.getHeadimgurl())) {
            // Loads the avatar at 80x80 with a 50 ms cross-fade. With an empty URL no load starts,
            // and the row keeps whatever the tag check above left in place.
            holder.avatarTarget = Glide.with(context)
                    .load(item.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.qqtouxiang)
                            .override(80, 80))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Records which URL the image now shows; the tag check on the next
                            // bind depends on it.
                            holder.image.setTag(list.get(position).getHeadimgurl());
                            holder.image.setImageDrawable(resource);
                        }
                    });
        }

        // Looks up the saved expand state by moment id, not by position, so it stays with the
        // moment if the list order changes.
        int state = mTextStateList.get(list.get(position).getId(), STATE_UNKNOW);
        if (state == STATE_UNKNOW) {
            // The line count is only known after layout, so the check runs just before the next
            // draw. The listener removes itself so it runs once. For example, text that lays out
            // to 8 lines is cut to 6, gets the 全文 label and is stored as STATE_COLLAPSED. Text of
            // 4 lines hides tv_all and is stored as STATE_NOT_OVERFLOW.
            holder.tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Remove the listener before proceeding
                    holder.tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Measure your views here
                    if (holder.tv_content.getLineCount() > MAX_LINE_COUNT) {
                        holder.tv_content.setMaxLines(MAX_LINE_COUNT);
                        holder.tv_all.setVisibility(View.VISIBLE);
                        holder.tv_all.setText("全文");
                        mTextStateList.put(item.getId(), STATE_COLLAPSED);
                    } else {
                        holder.tv_all.setVisibility(View.GONE);
                        mTextStateList.put(item.getId(), STATE_NOT_OVERFLOW);
                    }
                    return true; // Return true to proceed with the current drawing pass
                }
            });
            // Lifts any limit left by a recycled row before the text is set, so the pre-draw count
            // sees every line.
            holder.tv_content.setMaxLines(Integer.MAX_VALUE);
            holder.tv_content.setText(item.getDes());
        } else {
            // Known states reuse the saved result with no new measurement.
            switch (state) {
                case STATE_NOT_OVERFLOW:
                    holder.tv_all.setVisibility(View.GONE);
                    break;
                case STATE_COLLAPSED:
                    holder.tv_content.setMaxLines(MAX_LINE_COUNT);
                    holder.tv_all.setVisibility(View.VISIBLE);
                    holder.tv_all.setText("全文");
                    break;
                case STATE_EXPANDED:
                    holder.tv_content.setMaxLines(Integer.MAX_VALUE);
                    holder.tv_all.setVisibility(View.VISIBLE);
                    holder.tv_all.setText("收起");
                    break;
            }
            holder.tv_content.setText(item.getDes());
        }
        // Toggles only between STATE_COLLAPSED and STATE_EXPANDED and saves the new state. A tap
        // while the state is unknown or not overflowing does nothing.
        holder.tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = mTextStateList.get(list.get(position).getId(), STATE_UNKNOW);
                if (state == STATE_COLLAPSED) {
                    holder.tv_content.setMaxLines(Integer.MAX_VALUE);
                    holder.tv_all.setText("收起");
                    mTextStateList.put(list.get(position).getId(), STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    holder.tv_content.setMaxLines(MAX_LINE_COUNT);
                    holder.tv_all.setText("全文");
                    mTextStateList.put(list.get(position).getId(), STATE_COLLAPSED);
                }
            }
        });

    }

    /**
     * Not a static class, so it uses the outer adapter's context and itemOnClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_all)
        TextView tv_all;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.tv_del)
        TextView tv_del;
        @BindView(R.id.tv_dianzan)
        TextView tv_dianzan;
        @BindView(R.id.ll_comments)
        LinearLayout ll_comments;
        @BindView(R.id.iv_sanjiao)
        ImageView iv_sanjiao;
        @BindView(R.id.iv_pinglun)
        ImageView iv_pinglun;
        @BindView(R.id.recycler)
        RecyclerView recyclerView;
        @BindView(R.id.ry_1)
        RecyclerView ry_1;
        /**
         * These nested adapters are rebuilt on each init call, so they always reflect the moment
         * bound last.
         */
        MomentImageAdapter adapter;
        MomentCommentsAdapter commentsAdapter;
        /**
         * Handle of the current avatar load; onBindViewHolderMy clears it before starting a new
         * one.
         */
        SimpleTarget<Drawable> avatarTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from one moment. The comment-area views are first made visible again
         * because a recycled row may have hidden them. They are hidden again further down when
         * this moment has no likes or comments.
         */
        public void init(final Moment item) {
            iv_sanjiao.setVisibility(View.VISIBLE);
            ll_comments.setVisibility(View.VISIBLE);
            tv_dianzan.setVisibility(View.VISIBLE);

            // The delete action appears for an admin, or when the moment's worker id equals the
            // logged-in user's id.
            if (SpCache.isAdmin() || item.getWorker_id() == Integer.valueOf(SpCache.getUserInfo().getId())) {
                tv_del.setVisibility(View.VISIBLE);
            } else {
                tv_del.setVisibility(View.GONE);
            }
            tv_name.setText(item.getWorker_name());

            // 星期和几天前
            String strDate = item.getCreate_time();
            tv_date.setText(DateUtil.getDec2Week(strDate));

            final List<MomentVideo> list = addToList(item);
            final List<String> stringList2 = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (MomentVideo video : list) {
                    stringList2.add(video.getPath());
                }
            }

            // Grid width depends on the media count: 0 to 2 items or exactly 4 use 2 columns (4
            // becomes a 2x2 block), and 3 or 5 to 9 use 3 columns.
            int count = 3;
            if (list.size() < 3) {
                count = 2;
            }
            if (list.size() == 4) {
                count = 2;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, count);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new MomentImageAdapter(context, list);
            recyclerView.setAdapter(adapter);
            adapter.setItemOnClickListener(new MomentImageAdapter.ItemOnClickListener() {
                @Override
                public void onClick(MomentVideo video, int posi) {
                    // Type 2 plays the video through PictureSelector, which needs context to be an
                    // Activity. Type 1 opens PlusImageActivity with every image path and the index
                    // of the tapped one.
                    if (item.getType() == 2) {
                        PictureSelector.create((Activity) context)
                                .externalPictureVideo(video.getPath());
                    } else if (item.getType() == 1) {
                        Intent intent = new Intent(context, PlusImageActivity.class);
                        intent.putStringArrayListExtra("img_list", (ArrayList<String>) stringList2);
                        intent.putExtra("position", posi);
                        context.startActivity(intent);
                    }
                }
            });

            // list1 holds every entry of the moment. list2 starts empty and receives only the type
            // 2 entries in the loop below.
            final List<Moment.CommentsBean> list1 = item.getComments();
            final List<Moment.CommentsBean> list2 = new ArrayList<>();

            ry_1.setLayoutManager(new LinearLayoutManager(context));
            // The comments adapter is given list2 before the loop fills it, which is why
            // notifyDataSetChanged is called afterwards.
            commentsAdapter = new MomentCommentsAdapter(context, item, list2);
            commentsAdapter.setItemOnClickListener(new MomentCommentsAdapter.ItemOnClickListener() {
                @Override
                public void onClick(Moment.CommentsBean commentsBean, int posi) {

                }

                @Override
                public void del(Moment.CommentsBean commentsBean, int posi) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.delPinLun(item, commentsBean);
                    }
                }
            });
            ry_1.setAdapter(commentsAdapter);
            // Type 1 entries become one line of names. For example, two likes from A and B give "♡
            // A ♡ B ".
            String dianzan = "";
            if (list1 != null && list1.size() > 0) {
                for (Moment.CommentsBean bean : list1) {
                    if (bean.getType() == 1) {
                        dianzan += "♡ " + bean.getName() + " ";
                    } else if (bean.getType() == 2) {
                        list2.add(bean);
                    }
                }
                tv_dianzan.setText(dianzan);
            }
            commentsAdapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(dianzan)) {
                tv_dianzan.setVisibility(View.GONE);
            }
            tv_dianzan.setText(dianzan);
            // The arrow and the whole comments block are hidden only when the moment has no likes
            // and no entries at all.
            if (TextUtils.isEmpty(dianzan) && (list1 == null || list1.size() == 0)) {
                iv_sanjiao.setVisibility(View.GONE);
                ll_comments.setVisibility(View.GONE);
            }
        }

        /**
         * Turns the time since creation into a relative label, using the absolute difference in
         * milliseconds. For example, 90,000,000 ms divided by 86,400,000 gives 1 → "1天前".
         * 5,400,000 ms gives 0 days and 1 hour → "1小时前". 30,000 ms gives 0 minutes, which is
         * raised to 1 → "1分钟前".
         */
        private String getDifStr(Moment item) {
            String dif = "";
            String temp_date = item.getCreate_time();
            long time = DateUtil.dif(temp_date, "yyyy-MM-dd HH:mm:ss");
            if (time < 0) {
                time = -time;
            }

            long day = time / 86400000L;
            if (day > 0) {
                dif += day + "天前";
            } else {
                long hours = time / 3600000L;
                if (hours > 0) {
                    dif += hours + "小时前";
                } else {
                    long minute = time / 60000L;
                    if (minute == 0) {
                        minute = 1;
                    }
                    dif += minute + "分钟前";
                }
            }
            return dif;
        }
    }

    /**
     * Builds the media list for the grid and never returns null. Type 1 adds each non-empty image
     * from img1 to img9 in order, with no cover. Type 2 adds a single entry with the video and its
     * cover. Any other type gives an empty list.
     */
    private List<MomentVideo> addToList(Moment update) {
        List<MomentVideo> list = new ArrayList<>();
        if (update.getType() == 1) {
            if (!TextUtils.isEmpty(update.getImg1())) {
                list.add(new MomentVideo(update.getImg1(), null, update.getType()));
            }
            if (!TextUtils.isEmpty(update.getImg2())) {
                list.add(new MomentVideo(update.getImg2(), null, update.getType()));
            }
            if (!TextUtils.isEmpty(update.getImg3())) {
                list.add(new MomentVideo(update.getImg3(), null, update.getType()));
            }
            if (!TextUtils.isEmpty(update.getImg4())) {
                list.add(new MomentVideo(update.getImg4(), null, update.getType()));
            }
            if (!TextUtils.isEmpty(update.getImg5())) {
                list.add(new MomentVideo(update.getImg5(), null, update.getType()));
            }
            if (!TextUtils.isEmpty(update.getImg6())) {
                list.add(new MomentVideo(update.getImg6(), null, update.getType()));
            }
            if (!TextUtils.isEmpty(update.getImg7())) {
                list.add(new MomentVideo(update.getImg7(), null, update.getType()));
            }
            if (!TextUtils.isEmpty(update.getImg8())) {
                list.add(new MomentVideo(update.getImg8(), null, update.getType()));
            }
            if (!TextUtils.isEmpty(update.getImg9())) {
                list.add(new MomentVideo(update.getImg9(), null, update.getType()));
            }
        } else if (update.getType() == 2) {
            if (!TextUtils.isEmpty(update.getVideo())) {
                list.add(new MomentVideo(update.getVideo(), update.getCover(), update.getType()));
            }
        }

        return list;
    }

    /**
     * Callbacks for the host. Each one receives the Moment bound to the row, and delPinLun also
     * receives the comment to delete.
     */
    public interface ItemOnClickListener {
        void onClick(Moment item);

        void onShare(Moment item, Bitmap bitmap);

        void del(Moment item);

        void dianOrPing(View view, Moment item);

        void delPinLun(Moment item, Moment.CommentsBean commentsBean);
    }

}
