/*
 * Lists WorkerCard entries in a RecyclerView, showing name, position title, a stop marker, top and
 * share buttons, and a round avatar. Row, top and share taps go to one optional listener.
 * onBindViewHolderMy sets the texts through init, wires the three click handlers and loads the
 * avatar with Glide. It records the card's URL on the holder so a load that finishes after the
 * holder has been recycled is dropped. The image view's tag keeps the URL of the avatar actually
 * displayed, so the default image is shown only when the bound URL differs from it.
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
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class WorkerCardListAdapter2 extends BaseEmptyAdapter<WorkerCard, WorkerCardListAdapter2.ViewHolder> {

    /**
     * When null, row, top and share taps are all ignored.
     */
    private ItemOnClickListener itemOnClickListener;

    public WorkerCardListAdapter2(Context context, List<WorkerCard> list) {
        super(context, list);

    }

    public void setItemOnClickListener(ItemOnClickListener l) {
        this.itemOnClickListener = l;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work_card2, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final WorkerCard w = list.get(position);
        // init sets both texts and decides whether the stop marker is visible.
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });

        // tv_top has its own click listener and consumes its taps, so a tap on it calls top() and
        // not the row's onClick.
        holder.tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.top(list.get(position));
            }
        });
        // Like the top button, a share tap goes only to onShare.
        holder.tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onShare(list.get(position));
            }
        });
        // Recorded before the load starts; the Glide callback compares against it.
        holder.avatarUrl = w.getHeadimgurl();
        // The tag is the URL of the avatar last displayed in this view. If the tag and the bound
        // URL differ, the default image is shown at once so a recycled row never briefly shows
        // another card's face.
        String tag = (String) holder.iv_mine.getTag();
        if (!TextUtils.equals(w.getHeadimgurl(), tag)) {
            holder.iv_mine.setImageResource(R.drawable.qqtouxiang);
        }
        // Null or empty URLs start no load.
        if (!TextUtils.isEmpty(w.getHeadimgurl())) {
            Glide.with(context).load(w.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).override(80, 80))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Drops a stale result. For example, a holder bound to URL A at
                            // position 3 and rebound to URL B at position 9 before A arrives has
                            // avatarUrl B, so A is discarded.
                            if (!TextUtils.equals(w.getHeadimgurl(), holder.avatarUrl)) {
                                return;
                            }
                            // The tag is set only when the drawable is shown, so later binds of
                            // the same URL keep the image without resetting it.
                            holder.iv_mine.setTag(w.getHeadimgurl());
                            holder.iv_mine.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * Receives the card for a row tap, a top tap and a share tap respectively.
     */
    public interface ItemOnClickListener {
        void onClick(WorkerCard workerCard);

        void top(WorkerCard workerCard);

        void onShare(WorkerCard workerCard);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        CircleImageView iv_mine;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_jianjie)
        TextView tv_jianjie;

        @BindView(R.id.tv_stop)
        TextView tv_stop;

        @BindView(R.id.tv_top)
        TextView tv_top;
        @BindView(R.id.tv_share)
        TextView tv_share;

        /**
         * URL of the card currently bound to this holder.
         */
        String avatarUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(WorkerCard workerCard) {
            // getPosition is the card's own field, not the adapter position.
            tv_jianjie.setText(workerCard.getPosition());
            tv_name.setText(workerCard.getName());
            // An isDel value of 1 shows the stop marker; any other value hides it. Both branches
            // are needed because a recycled holder may still carry VISIBLE from an earlier card.
            if (workerCard.getIsDel() == 1) {
                tv_stop.setVisibility(View.VISIBLE);
            } else {
                tv_stop.setVisibility(View.GONE);
            }
        }
    }
}
