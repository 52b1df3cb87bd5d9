/*
 * Adapter for a comment list. It builds on BaseEmptyAdapter, implementing its viewHolder and
 * onBindViewHolderMy hooks and using its context and list fields. Each row shows the name, the
 * content, a relative date and an avatar that Glide loads into a target kept per holder. Once an
 * avatar is shown, the image is tagged with its URL, so a recycled row goes back to the default
 * avatar only when its new URL differs from the tag. Row taps go to an optional listener.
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
import cn.com.ixvabex.xinghuilefitness.entity.Comment;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class CommentsAdapter extends BaseEmptyAdapter<Comment, CommentsAdapter.ViewHolder> {
    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new CommentsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_comments, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final Comment data = list.get(position);
        holder.init(list.get(position));
        // The listener is replaced on every bind; the tap reads the list at the position captured
        // here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        // The tag holds the URL of the avatar this image view last showed. TextUtils.equals treats
        // two nulls as equal, so only a real change resets the view to the default picture while
        // the new one loads.
        String tag = (String) holder.image.getTag();
        if (!TextUtils.equals(data.getHeadimgurl(), tag)) {
            holder.image.setImageResource(R.drawable.qqtouxiang);
        }
        // Cancels the request left by the holder's last binding, so a slow earlier load cannot
        // paint over this row.
        Glide.with(context).clear(holder.target);
        holder.target = null;
        // With an empty or null URL no request is made, and the image stays as set above.
        if (!TextUtils.isEmpty(data.getHeadimgurl())) {
            holder.target = Glide.with(context)
                    .load(data.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.qqtouxiang)
                            .override(80, 80))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The URL tag is set only once the image is actually shown, using the
                            // list entry at the captured position.
                            holder.image.setTag(list.get(position).getHeadimgurl());
                            holder.image.setImageDrawable(resource);
                        }
                    });
        }
    }


    public CommentsAdapter(Context context, List<Comment> list) {
        super(context, list);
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

        /**
         * The latest Glide target for this holder, kept so the next bind can clear it.
         */
        SimpleTarget<Drawable> target;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // CommentsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        public void init(Comment comment) {
            tv_name.setText(comment.getName());
            tv_content.setText(comment.getContent());
            // The date text comes from DateUtil.getDec, not the private method below.
            tv_date.setText(DateUtil.getDec(comment.getCreate_time()));
        }

        /**
         * Takes the absolute difference to the given time and picks the largest unit it reaches:
         * seconds, minutes, hours, days, months counted as 31 days, or years counted as 365 days.
         * For example, 90000 ms is at least a minute but less than an hour, so the result is 90000
         * / 60000 = 1 followed by the minute_ago string, and 45 days gives 45 / 31 = 1 month.
         */
        private String getDec(String create_time) {
            long dif = DateUtil.dif(create_time, "yyyy-MM-dd HH:mm:ss");
            if (dif < 0) {
                dif = -dif;
            }
            if (dif < 60000) {
                return dif / 1000 + context.getString(R.string.second_ago);
            }
            if (dif < 60000 * 60) {
                return dif / 60000 + context.getString(R.string.minute_ago);

            } else if (dif < 60 * 60 * 1000 * 24) {
                return dif / (60 * 60 * 1000) + context.getString(R.string.hour_ago);
            } else if (dif < (long) 60 * 60 * (long) 1000 * 24 * 31) {
                return dif / (60 * 60 * 1000 * 24) + context.getString(R.string.day_ago);
            } else if (dif < (long) 60 * 60 * (long) 1000 * 24 * (long) 365) {
                return dif / ((long) 60 * 60 * (long) 1000 * 24 * 31) + context.getString(R.string.month_ago);
            } else {
                return dif / ((long) 60 * 60 * (long) 1000 * 24 * (long) 365) + context.getString(R.string.year_ago);
            }
        }
    }

    public interface ItemOnClickListener {
        void onClick(Comment data);
    }
}
