/*
 * Shows WorkerCard entries in a RecyclerView, each row with a name, a description and a round
 * avatar, and reports row taps through an optional listener. viewHolder inflates
 * item_work_card_select rows and onBindViewHolderMy fills them. Each bind records the card's
 * avatar URL on the holder. It resets the image to a default when the view's tag names another
 * URL, then starts a Glide load. The load's callback drops its result if the holder has since been
 * bound to a different URL.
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

public class WorkerCarSelectListAdapter extends BaseEmptyAdapter<WorkerCard, WorkerCarSelectListAdapter.ViewHolder> {

    /**
     * Stays null until setItemOnClickListener is called; while null, row taps do nothing.
     */
    private ItemOnClickListener itemOnClickListener;

    public WorkerCarSelectListAdapter(Context context, List<WorkerCard> list) {
        super(context, list);
    }

    public void setItemOnClickListener(ItemOnClickListener l) {
        this.itemOnClickListener = l;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work_card_select, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final WorkerCard w = list.get(position);
        // Set before the load starts so a late Glide result for an earlier card can tell that this
        // recycled holder now shows another card.
        holder.boundUrl = w.getHeadimgurl();
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is read from list at tap time, using the position captured when the row
                // was bound.
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });
        // The tag holds the URL of the avatar last actually shown in this view, or null if none.
        // If the holder showed URL A and is now bound to a card with URL B, the default image
        // appears until B arrives. If it is rebound to A, the current image stays, which avoids a
        // flash.
        String tag = (String) holder.iv_mine.getTag();
        if (!TextUtils.equals(w.getHeadimgurl(), tag)) {
            holder.iv_mine.setImageResource(R.drawable.qqtouxiang);
        }
        // A card with a null or empty URL keeps whatever the tag check left and starts no load.
        if (!TextUtils.isEmpty(w.getHeadimgurl())) {
            // Requests an 80 by 80 pixel drawable, showing the default as placeholder, with a 50
            // ms cross-fade.
            Glide.with(context).load(w.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).override(80, 80))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Drops a stale result. For example, if the holder was bound to URL A
                            // and rebound to URL B before A finished, boundUrl is B and A's
                            // drawable is ignored.
                            if (!TextUtils.equals(holder.boundUrl, w.getHeadimgurl())) {
                                return;
                            }
                            // The tag is updated only when an image is really displayed, so the
                            // tag check in onBindViewHolderMy reflects what is on screen.
                            holder.iv_mine.setTag(list.get(position).getHeadimgurl());
                            holder.iv_mine.setImageDrawable(resource);
                        }
                    });
        }
    }

    public interface ItemOnClickListener {
        void onClick(WorkerCard workerCard);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        CircleImageView iv_mine;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_jianjie)
        TextView tv_jianjie;

        /**
         * URL of the card currently bound to this holder, compared in the Glide callback.
         */
        String boundUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills only the text views; the avatar is handled by onBindViewHolderMy.
         */
        public void init(WorkerCard workerCard) {
            tv_jianjie.setText(workerCard.getDes());
            tv_name.setText(workerCard.getName());
        }
    }
}
