/*
 * Shows a list of group-buy entries in a RecyclerView through BaseEmptyAdapter, one row per
 * FightGroup. viewHolder inflates a row, and the ViewHolder constructor binds its views and sets
 * up a nested vertical list. onBindViewHolderMy then calls init to fill the text, wires row and
 * rl_dec taps to the optional listener, and loads the image with Glide. The adapter's type field,
 * set from outside, decides inside init whether the nested list shows the entry's orders (0) or
 * tv_dec shows a success count (1).
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.FightGroup;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class FightCountAdapter extends BaseEmptyAdapter<FightGroup, FightCountAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;
    /**
     * Each ViewHolder.init reads this when a row is bound, so a change shows only on rows bound
     * afterwards; values other than 0 and 1 fill neither the nested list nor tv_dec.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * May stay null; both tap handlers check for null and then do nothing.
     */
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }


    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fight_group_count, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        final FightGroup fightGroup = list.get(position);
        holder.init(list.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });
        holder.rl_dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onMore(list.get(position));
                }
            }
        });
        // The tag holds the URL of the last image that finished loading into this view. When it
        // differs from this entry's URL, the recycled view is reset to the placeholder so the
        // earlier row's picture does not show; when they match, the current picture stays.
        String tag = (String) holder.image.getTag();
        if (!TextUtils.equals(fightGroup.getImg(), tag)) {
            holder.image.setImageResource(R.drawable.qqtouxiang);
        }
        // Clearing the holder's earlier target cancels a load started for a previous entry, so it
        // cannot finish later and overwrite this row.
        Glide.with(context).clear(holder.target);
        holder.target = null;
        // An empty URL starts no request; for example, tag "a.png" with URL "" resets the view to
        // the placeholder and loads nothing.
        if (!TextUtils.isEmpty(fightGroup.getImg()))
            holder.target = Glide.with(context)
                    .load(fightGroup.getImg())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.qqtouxiang)
                            .override(80, 80))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The tag is written only when the drawable arrives, so a load cleared
                            // before it finishes leaves the old tag in place.
                            holder.image.setTag(list.get(position).getImg());
                            holder.image.setImageDrawable(resource);
                        }
                    });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        /**
         * Glide target of this holder's pending image load, kept so the next bind can clear it.
         */
        SimpleTarget<Drawable> target;
        @BindView(R.id.rl_dec)
        RelativeLayout rl_dec;
        @BindView(R.id.tv_dec)
        TextView tv_dec;
        @BindView(R.id.tv_dec2)
        TextView tv_dec2;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_pin_price)
        TextView tv_pin_price;
        @BindView(R.id.tv_old_price)
        TextView tv_old_price;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.recycler)
        RecyclerView recyclerView;

        private FightGroupOrdersAdapter adapter;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // OR-ing the flag keeps the paint's existing flags and adds a strike-through line to
            // the old price.
            tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            // The divider and the layout manager are set once per holder here, because adding the
            // decoration again on every bind would stack dividers.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.custom_recyclerview_divider);
            dividerItemDecoration.setDrawable(drawable);
            recyclerView.addItemDecoration(dividerItemDecoration);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));

        }

        public void init(FightGroup fightGroup) {
            tv_title.setText(fightGroup.getTitle());
            tv_remark.setText(fightGroup.getRemark());

            tv_pin_price.setText(String.format("团购价 %s%s", SpCache.getFeeType(), fightGroup.getPin_price()));
            tv_old_price.setText(String.format("原价 %s%s", SpCache.getFeeType(), fightGroup.getOrig_price()));

            // Only the first 10 characters are kept, such as the date part of a "yyyy-MM-dd
            // HH:mm:ss" value; shorter values pass unchanged, and a null prints as "null" in the
            // format.
            String start = fightGroup.getPin_start();
            String end = fightGroup.getPin_end();
            if (!TextUtils.isEmpty(start) && start.length() > 10)
                start = start.substring(0, 10);
            if (!TextUtils.isEmpty(end) && end.length() > 10)
                end = end.substring(0, 10);
            tv_date.setText(String.format("活动：%s - %s", start, end));
            // Type 0 gives the nested list a new FightGroupOrdersAdapter over this entry's orders;
            // type 1 writes the total into tv_dec as HTML with the number in red and hides
            // tv_dec2.
            if (type == 0) {
                adapter = new FightGroupOrdersAdapter(context, fightGroup.getOrders());
                recyclerView.setAdapter(adapter);
            } else if (type == 1) {
                String text = String.format("截止到目前，共成功拼团<font color= '#F3323B'>%s</font>团", fightGroup.getTotal());
                tv_dec.setText(Html.fromHtml(text));
                tv_dec2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onClick is called for a tap on the row and onMore for a tap on rl_dec, each with the entry
     * at the bound position.
     */
    public interface ItemOnClickListener {
        void onClick(FightGroup orderPartyBean);

        void onMore(FightGroup fightGroup);
    }

    public FightCountAdapter(Context context, List<FightGroup> list) {
        super(context, list);
    }
}
