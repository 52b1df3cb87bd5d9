/*
 * Shows a list of articles as RecyclerView rows, with the empty-list row and list storage supplied
 * by BaseEmptyAdapter. Each bind fills the texts through ViewHolder.init, attaches click handlers
 * that pass the article to one ItemOnClickListener, and starts Glide loads for the article's
 * picture and the avatar. The picture URL comes from getUrl scanning the article's content
 * details. The avatar, name and position come from the cached user in SpCache and are the same on
 * every row. Per-holder state (the view tags and imageUrl) lets a recycled holder skip redundant
 * placeholders and ignore picture loads meant for an earlier row.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.text.DecimalFormat;
import java.util.List;

public class ArticleListAdapter extends BaseEmptyAdapter<Article, ArticleListAdapter.ViewHolder> {

    /**
     * Optional: every click handler checks it for null, so clicks do nothing until a listener is
     * set.
     */
    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public ArticleListAdapter(Context context, List<Article> list) {
        super(context, list);
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolderMy(ViewHolder holder, final int position) {
        final Article item = list.get(position);
        ViewHolder viewHolder = holder;
        viewHolder.init(list.get(position));
        // Each handler reads list.get(position) at click time, using the position captured at
        // bind. It therefore gets whatever article sits at that index in the list then.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });
        viewHolder.tv_pinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.pinLun(list.get(position));
            }
        });
        viewHolder.tv_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.forward(list.get(position));
            }
        });
        viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.del(list.get(position));
            }
        });
        // share also receives the row's ll_ondrown layout along with the article.
        viewHolder.tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.share(viewHolder.ll_ondrown, list.get(position));
            }
        });
        final String url = getUrl(item);
        // imageUrl records which URL this holder currently wants, and the Glide callback compares
        // against it to detect that the holder was rebound.
        viewHolder.imageUrl = url;
        // A tag equal to the URL means this holder last finished loading the same picture, so the
        // current drawable is kept. Otherwise the tag is cleared and nopic is shown, so a recycled
        // row does not show another article's picture while loading.
        if (TextUtils.equals(url, (String) viewHolder.image.getTag())) {
            viewHolder.image.setVisibility(View.VISIBLE);
        } else {
            viewHolder.image.setTag(null);
            viewHolder.image.setImageResource(R.mipmap.nopic);
        }
        // An empty URL, meaning no type 1 or type 4 detail, leaves the nopic placeholder and
        // starts no load.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.mipmap.nopic))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The holder may have been rebound to another URL before this load
                            // finished, and the result is then dropped. Only a delivered result
                            // sets the tag that the check above relies on.
                            if (!TextUtils.equals(url, viewHolder.imageUrl))
                                return;
                            viewHolder.image.setTag(url);
                            viewHolder.image.setImageDrawable(resource);
                        }
                    });
        }
        // The default qqtouxiang drawable is set only when the tag differs from the cached user's
        // head image URL, so rebinding a row whose avatar already loaded does not flash the
        // default.
        if (!TextUtils.equals(SpCache.getUserInfo().getHeadimgurl(), (String) viewHolder.iv_mine.getTag())) {
            viewHolder.iv_mine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.qqtouxiang));
        }
        final String headImg = SpCache.getUserInfo().getHeadimgurl();
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(context)
                    .load(headImg)
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            viewHolder.iv_mine.setTag(headImg);
                            viewHolder.iv_mine.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * Scans the content details in order. The first type 1 detail returns its content at once.
     * Each type 4 detail overwrites url with its content, or with its video when the content is
     * empty, so the last type 4 wins when no type 1 is found. Example: [type 4 with content "" and
     * video v, type 4 with content c] gives c, and [type 4 a, type 1 b] gives b. A null or empty
     * list, or no matching type, returns an empty string.
     */
    private String getUrl(Article item) {
        String url = "";
        List<Detail> contents = item.getContent();
        if (contents != null && contents.size() > 0) {
            for (Detail detail : contents) {
                if (detail.getType() == 1) {
                    return detail.getContent();
                } else if (detail.getType() == 4) {
                    url = TextUtils.isEmpty(detail.getContent()) ? detail.getVideo() : detail.getContent();
                }
            }
        }
        return url;
    }

    /**
     * Row views bound by ButterKnife in the constructor, plus imageUrl for the picture load check.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_ondrown)
        LinearLayout ll_ondrown;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_job)
        TextView tv_job;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_head)
        TextView tv_head;
        @BindView(R.id.tv_zhuanfa)
        TextView tv_zhuanfa;
        @BindView(R.id.tv_pinlun)
        TextView tv_pinlun;
        @BindView(R.id.tv_del)
        TextView tv_del;
        @BindView(R.id.tv_dianzan)
        TextView tv_dianzan;
        @BindView(R.id.iv_mine)
        CircleImageView iv_mine;
        @BindView(R.id.image)
        ImageView image;
        /**
         * Written on every bind and read by the picture load callback; it is null until the first
         * bind.
         */
        String imageUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The name and the position prefix of the date line come from the cached user, not the
         * article; the title and counts come from the article. Each count goes through the getDec
         * overload that matches the getter's declared type.
         */
        public void init(Article item) {
            tv_name.setText(SpCache.getUserInfo().getName());
            tv_head.setText(item.getTitle());
            tv_date.setText(SpCache.getUserInfo().getPosition() + " " + DateUtil.getDec(item.getCreate_time()));
            tv_zhuanfa.setText(getDec(item.getShare_qty()));
            tv_pinlun.setText(getDec(item.getComment_qty()));
            tv_dianzan.setText(getDec(item.getLike_qty()));
        }

        /**
         * Turns a yyyy-MM-dd HH:mm:ss timestamp into a relative-age label. The difference from
         * DateUtil.dif is made non-negative, and the bucket thresholds treat it as milliseconds.
         * The first bucket it fits picks the unit, and the number is truncated. Example: 90,000
         * gives 1 with minute_ago.
         */
        private String getDec(String date) {
            long temp = DateUtil.dif(date, "yyyy-MM-dd HH:mm:ss");
            if (temp < 0)
                temp = -temp;
            if (temp < 60 * 1000) {
                return temp / 1000 + context.getString(R.string.second_ago);
            } else if (temp < 60 * 60 * 1000) {
                return temp / (60 * 1000) + context.getString(R.string.minute_ago);
            } else if (temp < 24 * 60 * 60 * 1000) {
                return temp / (60 * 60 * 1000) + context.getString(R.string.hour_ago);
            } else if (temp < 31L * 24 * 60 * 60 * 1000) {
                return temp / (24 * 60 * 60 * 1000) + context.getString(R.string.day_ago);
            } else if (temp < 365l * 24 * 60 * 60 * 1000) {
                return temp / (31L * 24 * 60 * 60 * 1000) + context.getString(R.string.month_ago);
            } else {
                return temp / (365l * 24 * 60 * 60 * 1000) + context.getString(R.string.year_ago);
            }
        }

        /**
         * Shortens counts above 10000 using the 万 unit. For example, 12345 becomes 1.2345, shown
         * as "1.2万". A count of exactly 10000 matches neither branch and prints in full.
         */
        private String getDec(int size) {
            // The "###.#" pattern keeps at most one decimal and drops a trailing zero, so 20000
            // prints as 2万 rather than 2.0万.
            DecimalFormat decimalFormat = new DecimalFormat("###.#");
            if (size > 10000 && size < 100000) {
                return decimalFormat.format(size / 10000f) + "万";
            } else if (size >= 100000) {
                // From 100000 up, integer division truncates, so 123456 gives 12万.
                return size / 10000 + "万";
            } else {
                return size + "";
            }
        }
    }

    /**
     * Callbacks fired by a row's clicks; each one receives the article at the clicked position.
     */
    public interface ItemOnClickListener {
        void onClick(Article item);

        void pinLun(Article item);

        void forward(Article item);

        void del(Article item);

        void share(LinearLayout layout, Article item);
    }
}
