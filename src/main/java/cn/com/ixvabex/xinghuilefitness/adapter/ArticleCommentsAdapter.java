/*
 * Shows a list of article comments in a RecyclerView, one row per Article.CommentsBean with name,
 * content, relative date and a round avatar. Rows are built from item_article_comments and bound
 * through viewHolder and onBindViewHolderMy. Each bind fills the text through ViewHolder.init,
 * wires a row click to the optional ItemOnClickListener and starts a Glide avatar load. The
 * holder's avatarUrl and the image tag together keep a recycled row from showing another comment's
 * avatar.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class ArticleCommentsAdapter extends BaseEmptyAdapter<Article.CommentsBean, ArticleCommentsAdapter.ViewHolder> {
    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public ArticleCommentsAdapter(Context context, List<Article.CommentsBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int type) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_comments, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final Article.CommentsBean bean = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up when the row is clicked, using the position captured at
                // bind time, so it is whatever entry sits at that index then.
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });
        // The tag holds the last URL whose image was actually shown in this view; if it differs,
        // the recycled view may still show an older avatar, so it is reset to the default one
        // until the new load lands.
        String tag = (String) holder.image.getTag();
        if (!TextUtils.equals(bean.getHeadimgurl(), tag)) {
            holder.image.setImageResource(R.drawable.qqtouxiang);
        }
        // Decoded at 80 by 80 pixels, with the default avatar shown while loading.
        final RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.qqtouxiang)
                .override(80, 80);
        // Set before the load so that the callback can tell whether this holder has since been
        // bound to another comment.
        holder.avatarUrl = bean.getHeadimgurl();
        if (!TextUtils.isEmpty(bean.getHeadimgurl())) {
            Glide.with(context).load(bean.getHeadimgurl()).transition(new DrawableTransitionOptions().crossFade(50)).apply(requestOptions).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // A result for a URL this holder no longer wants is dropped; e.g. a row bound
                    // to A is recycled to B and A arrives late: avatarUrl is B, so A is ignored.
                    if (!TextUtils.equals(holder.avatarUrl, bean.getHeadimgurl())) return;
                    holder.image.setTag(bean.getHeadimgurl());
                    holder.image.setImageDrawable(resource);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_mine)
        CircleImageView image;
        String avatarUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(Article.CommentsBean comments) {
            tv_name.setText(comments.getName());
            tv_content.setText(comments.getContent());
            tv_date.setText(DateUtil.getDec(comments.getCreate_time()));
        }


        /**
         * 日期格式化
         *
         * @param postTime 传入日期
         * @return 前多少秒/分钟/小时/天/月/年
         */
        private String getDec(String postTime) {
            // dif is used as an absolute gap in milliseconds, so future times read the same as
            // past ones.
            long dif = DateUtil.dif(postTime, "yyyy-MM-dd HH:mm:ss");
            if (dif < 0) dif = -dif;
            String dec;
            // The first bound that dif falls under picks the unit; e.g. 90,000 ms is not under
            // 60,000 but is under 3,600,000, giving 1 plus minute_ago. Months count as 31 days and
            // years as 365, so 40 days gives 1 month and 400 days gives 1 year.
            if (dif < 1000L * 60) {//小于1分钟
                dec = dif / 1000L + context.getString(R.string.second_ago);
            } else if (dif < 1000L * 60 * 60) {//小于1小时
                dec = dif / (1000L * 60) + context.getString(R.string.minute_ago);
            } else if (dif < 1000L * 60 * 60 * 24) {//小于1天
                dec = dif / (1000L * 60 * 60) + context.getString(R.string.hour_ago);
            } else if (dif < 1000L * 60 * 60 * 24 * 31) {//小于1个月
                dec = dif / (1000L * 60 * 60 * 24) + context.getString(R.string.day_ago);
            } else if (dif < 1000L * 60 * 60 * 24 * 365) {
                dec = dif / (1000L * 60 * 60 * 24 * 31) + context.getString(R.string.month_ago);
            } else {
                dec = dif / (1000L * 60 * 60 * 24 * 365) + context.getString(R.string.year_ago);
            }
            return dec;
        }
    }

    /**
     * Receives the comment of a tapped row.
     */
    public interface ItemOnClickListener {
        void onClick(Article.CommentsBean commentsBean);
    }
}
