package cn.com.ixvabex.xinghuilefitness.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * IM conversations in item_conversation rows: avatar, title, the latest message's text, its time
 * and the unread count. The @-mention queries are for group conversations. Shows the activity's own list, so the activity changes that list and then
 * calls notifyDataSetChanged.
 */
public class ConversationListAdapter extends BaseAdapter {

    private Activity mContext;
    private List<Conversation> mDatas;

    public ConversationListAdapter(Activity context, List<Conversation> data) {
        this.mContext = context;
        this.mDatas = data;
    }

    /**
     * Moves the conversation to the top of the list, replacing the entry with the same target.
     * IM events arrive off the main thread, so the change is made on the UI thread.
     */
    public void setToTop(final Conversation conv) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getTargetId().equals(conv.getTargetId())) {
                        mDatas.remove(i);
                        break;
                    }
                }
                mDatas.add(0, conv);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * True when the conversation has unread messages and the latest one mentions me (@).
     */
    public boolean includeAtMsg(Conversation conv) {
        Message latest = conv.getLatestMessage();
        return conv.getUnReadMsgCnt() > 0 && latest != null && latest.isAtMe();
    }

    /**
     * The id of the message that mentions me; see includeAtMsg.
     */
    public int getAtMsgId(Conversation conv) {
        return conv.getLatestMessage().getId();
    }

    /**
     * True when the conversation has unread messages and the latest one mentions everybody (@all).
     */
    public boolean includeAtAllMsg(Conversation conv) {
        Message latest = conv.getLatestMessage();
        return conv.getUnReadMsgCnt() > 0 && latest != null && latest.isAtAll();
    }

    /**
     * The id of the message that mentions everybody; see includeAtAllMsg.
     */
    public int getatAllMsgId(Conversation conv) {
        return conv.getLatestMessage().getId();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Conversation getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_conversation, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Conversation conv = mDatas.get(position);
        holder.tv_name.setText(conv.getTitle());

        holder.tv_content.setText(getLatestText(conv));

        holder.tv_date.setText(conv.getLastMsgDate() > 0 ? formatTime(conv.getLastMsgDate()) : "");

        int unread = conv.getUnReadMsgCnt();
        if (unread > 0) {
            holder.tv_unread.setVisibility(View.VISIBLE);
            holder.tv_unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            holder.tv_unread.setVisibility(View.GONE);
        }

        Glide.with(mContext)
                .load(conv.getAvatarFile())
                .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).error(R.drawable.qqtouxiang))
                .into(holder.image);
        return convertView;
    }

    /**
     * The text of the latest message, or its kind in brackets (e.g. "[image]") when it is not text.
     */
    private String getLatestText(Conversation conv) {
        Message latest = conv.getLatestMessage();
        if (latest == null) {
            return "";
        }
        if (latest.getContent() instanceof TextContent) {
            return ((TextContent) latest.getContent()).getText();
        }
        return "[" + latest.getContentType() + "]";
    }

    /**
     * Time of day for today's messages ("14:05"), otherwise the date ("03-05").
     */
    private String formatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    static class ViewHolder {
        ImageView image;
        TextView tv_name;
        TextView tv_content;
        TextView tv_date;
        TextView tv_unread;

        ViewHolder(View view) {
            image = view.findViewById(R.id.image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_content = view.findViewById(R.id.tv_content);
            tv_date = view.findViewById(R.id.tv_date);
            tv_unread = view.findViewById(R.id.tv_unread);
        }
    }
}
