/*
 * Shows a list of Custom records in a RecyclerView. Each row has a name, a date cut to 16
 * characters, a description chosen by the current CustomQueryType and an avatar loaded through
 * Glide. The base adapter calls viewHolder to inflate rows and onBindViewHolderMy to fill them.
 * Text goes through the holder's init, while the bind method handles the avatar and row taps. The
 * holder reads the type field at bind time, so setType affects only rows bound afterwards.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class CustomDetailListAdapter extends BaseEmptyAdapter<Custom, CustomDetailListAdapter.ViewHolder> {

    private ItemOnClickListener itemOnClickListener;
    /**
     * ViewHolder.getText reads this on every bind; the two-argument constructor leaves it null.
     */
    private CustomQueryType type;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setType(CustomQueryType type) {
        this.type = type;
    }

    public CustomDetailListAdapter(Context context, List<Custom> list, CustomQueryType type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        Custom custom = list.get(position);
        holder.init(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(list.get(position));
                }
            }
        });

        // boundUrl records the URL this holder currently stands for. A Glide result that arrives
        // after the holder has been rebound to another row can then be recognized and dropped.
        holder.boundUrl = custom.getHeadimgurl();
        final String requestUrl = custom.getHeadimgurl();
        String url = (String) holder.image.getTag();
        // A recycled holder keeps the tag of the last image it displayed. When that differs from
        // this row's URL, the default avatar is shown at once instead of the previous row's
        // picture.
        if (!TextUtils.equals(custom.getHeadimgurl(), url)) {
            holder.image.setImageResource(R.drawable.qqtouxiang);
        }
        if (!TextUtils.isEmpty(custom.getHeadimgurl())) {
            // The image is decoded at 80x80 pixels with a 50 ms cross-fade. The tag is written
            // only when the drawable arrives, and only if the holder is still bound to that URL.
            Glide.with(context).load(custom.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).override(80, 80))
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Example: a holder bound to URL A is rebound to B before A finishes
                            // loading. boundUrl is now B, so A's drawable is discarded here.
                            if (!TextUtils.equals(requestUrl, holder.boundUrl)) return;
                            holder.image.setTag(requestUrl);
                            holder.image.setImageDrawable(resource);
                        }
                    });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dec)
        TextView tv_dec;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.image)
        ImageView image;
        String boundUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(Custom custom) {
            tv_name.setText(custom.getName());
            String date = custom.getDate();
            // Null dates and dates of 16 characters or fewer pass through unchanged. A
            // 19-character yyyy-MM-dd HH:mm:ss value would lose its seconds.
            if (date != null && date.length() > 16) date = date.substring(0, 16);
            tv_date.setText(date);
            tv_dec.setText(getText(custom));
        }

        private String getText(Custom c) {
            String sum = "";
            // The activity types show the record's own description, and CUSTOM_ADD shows a fixed
            // sentence. Any other type leaves the text empty.
            switch (type) {
                case DIAN_ZAN:
                case LOOK_PRODUCT:
                case SAVE_TEL:
                case LOOK_WEB:
                case FORWARD_CARD:
                case CUSTOM_INTEREST:
                    sum = c.getDes();
                    break;
                case CUSTOM_ADD:
                    sum = String.format("成为了你的客户，尽快把握商机！");
                    break;
            }

            return sum;
        }
    }

    public CustomDetailListAdapter(Context context, List<Custom> list) {
        super(context, list);
    }

    public interface ItemOnClickListener {
        void onClick(Custom custom);
    }
}
