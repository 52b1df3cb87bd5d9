/*
 * Lists membership cards as RecyclerView rows. It builds on BaseEmptyAdapter, which supplies the
 * context and list fields used here. viewHolder inflates a row, and ButterKnife binds its views.
 * onBindViewHolderMy fills the name, description and the struck-through original and current
 * prices. It then wires the row and its top, update and share views to the optional listener and
 * loads the card image with Glide. A select flag, fixed at construction, hides the footer views.
 * The image check works through two values in the holder: the URL it is meant to show and the URL
 * whose image actually landed. Together they stop a recycled row from showing another card's
 * picture.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.MemberCard;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.DecimalFormat;
import java.util.List;

public class MemberAdapter extends BaseEmptyAdapter<MemberCard, MemberAdapter.ViewHolder> {
    private ItemOnClickListener itemOnClickListener;
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it false, so the
     * footer stays visible.
     */
    private boolean select;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public MemberAdapter(Context context, List<MemberCard> list, boolean select) {
        super(context, list);
        this.select = select;
    }

    public MemberAdapter(Context context, List<MemberCard> list) {
        super(context, list);
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_member_card_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final MemberCard vo = list.get(position);
        holder.init(list.get(position));
        // The listeners are replaced on each bind. Each one reads the list at click time, using
        // the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.onClick(list.get(position));
            }
        });
        holder.tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.top(list.get(position));
            }
        });
        holder.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.update(list.get(position));
            }
        });
        // Hands the listener the row's container, the share view and the image along with the
        // card.
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null)
                    itemOnClickListener.share(holder.rl_drown, holder.iv_share, holder.image, list.get(position));
            }
        });

        final String imgTag = (String) holder.image.getTag();
        // Records the URL this holder is now meant to show. A load from an earlier bind is then
        // recognised in the callback and dropped. Example: the holder is bound to card A and A's
        // load starts; the holder is rebound to card B; A's image arrives, boundImg is B's URL,
        // not A's, so it is ignored.
        holder.boundImg = vo.getImg();
        // The tag holds the URL whose image last landed. If it differs from the new card's URL,
        // the old picture is replaced by no_banner at once. While the load runs, Glide shows the
        // nopic placeholder instead.
        if (!TextUtils.equals(vo.getImg(), imgTag)) {
            holder.image.setImageResource(R.drawable.no_banner);
        }
        // A card with an empty image URL starts no load.
        if (!TextUtils.isEmpty(vo.getImg())) {
            Glide.with(context).load(vo.getImg())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.mipmap.nopic))//加载成功之前占位图
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (!TextUtils.equals(holder.boundImg, vo.getImg())) {
                                return;
                            }
                            // Tagging only after a load lands lets the next bind keep an already
                            // correct image instead of resetting it.
                            holder.image.setTag(vo.getImg());
                            holder.image.setImageDrawable(resource);
                        }
                    });
        }

        // In select mode the footer is hidden; otherwise it is shown again, since a recycled row
        // may carry either state.
        if (select) {
            holder.ll_foot.setVisibility(View.GONE);
        } else {
            holder.ll_foot.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_drown)
        RelativeLayout rl_drown;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_old_price)
        TextView tv_old_price;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_online)
        TextView tv_online;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_share)
        TextView iv_share;
        @BindView(R.id.tv_top)
        TextView tv_top;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_update)
        TextView tv_update;
        @BindView(R.id.ll_foot)
        LinearLayout ll_foot;
        /**
         * URL assigned by the latest bind of this holder, checked by the Glide callback.
         */
        String boundImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Paint flags persist on the view, so the strike-through is set once here rather than
            // on every bind.
            tv_old_price.setPaintFlags(tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public void init(MemberCard vo) {
            // Groups thousands and keeps at most two decimals: "1234.5" shows as "1,234.5" and
            // "2000.00" as "2,000". An empty price becomes "0"; text that is not a number makes
            // Float.valueOf throw.
            DecimalFormat df = new DecimalFormat("###,###.##");
            tv_name.setText(vo.getName());
            tv_remark.setText(vo.getDes());
            String price = vo.getPrice();
            // Each price reads as the fee type from SpCache, the formatted number, then 元.
            tv_old_price.setText(String.format("%s%s元", SpCache.getFeeType(), df.format(Float.valueOf(TextUtils.isEmpty(vo.getOrig_price())?"0":vo.getOrig_price()))));
            tv_price.setText(String.format("%s%s元", SpCache.getFeeType(), df.format(Float.valueOf(TextUtils.isEmpty(price)?"0":price))));
        }
    }

    /**
     * Callbacks for a row click and for its top, update and share views; each receives the card at
     * the clicked position.
     */
    public interface ItemOnClickListener {
        void onClick(MemberCard item);

        void top(MemberCard item);

        void update(MemberCard item);

        void share(RelativeLayout rl_drown, TextView iv_share, ImageView image, MemberCard item);
    }
}
