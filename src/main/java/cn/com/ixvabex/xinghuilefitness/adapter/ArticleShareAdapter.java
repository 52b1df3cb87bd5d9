/*
 * Lists who shared an article: each row shows the sharer's name, the creation time text and an
 * avatar loaded by Glide. Binding fills the texts through ViewHolder.init, passes row clicks with
 * the item at that position to an optional listener, and loads the item's head image into a
 * circular view. The view tag and the holder's boundUrl together keep a recycled row from showing
 * the placeholder needlessly and from showing another row's late-arriving avatar.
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
import cn.com.ixvabex.xinghuilefitness.entity.ArticleShare;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class ArticleShareAdapter extends BaseEmptyAdapter<ArticleShare, ArticleShareAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public ArticleShareAdapter(Context context, List<ArticleShare> list) {
        super(context, list);
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_share, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final ArticleShare item = list.get(position);
        ViewHolder viewHolder = holder;
        viewHolder.init(list.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });
        // The tag holds the URL of the avatar this view last displayed. When it matches the new
        // item's URL the current picture stays; otherwise the default qqtouxiang drawable is shown
        // while loading.
        final String headImg = (String) holder.image.getTag();
        // Updated on every bind, so callbacks from earlier binds can tell they are stale.
        holder.boundUrl = item.getHeadimgurl();
        if (!TextUtils.equals(item.getHeadimgurl(), headImg)) {
            holder.image.setImageResource(R.drawable.qqtouxiang);
        }
        // No request is made for an empty or null head image URL, which leaves the default
        // drawable.
        if (!TextUtils.isEmpty(item.getHeadimgurl())) {
            Glide.with(context)
                    .load(item.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).override(80, 80))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // A load for a row the holder no longer shows is dropped; the tag
                            // records the URL of the item captured at bind time.
                            if (!TextUtils.equals(item.getHeadimgurl(), holder.boundUrl)) {
                                return;
                            }
                            // The tag is set only on success, so a row whose load failed or is
                            // still pending shows the default again on its next bind.
                            holder.image.setTag(item.getHeadimgurl());
                            holder.image.setImageDrawable(resource);
                        }
                    });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_mine)
        CircleImageView image;
        String boundUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(ArticleShare item) {
            tv_name.setText(item.getName());
            // create_time is shown as given, without relative formatting.
            tv_date.setText(item.getCreate_time());
        }

    }

    public interface ItemOnClickListener {
        void onClick(ArticleShare item);
    }
}
