/*
 * Runs a one-to-one chat screen on the JMessage client. initView reads the partner from the extras
 * and builds the list, and initParams finds or creates the conversation. After that, each send and
 * each matching incoming event calls reload, which refills messages from the conversation and
 * redraws the list. The adapter reads the same messages list that only reload refills. Sending
 * also records the time and text for the partner in BaseApplication's shared maps while holding
 * that map's lock.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseApplication;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.widget.DropDownListView;
import cn.com.ixvabex.xinghuilefitness.widget.XhsEmoticonsKeyBoard;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 单聊. Shows the messages of the single conversation with "targetId" (app key "targetAppKey",
 * title "title") and sends text typed in the keyboard bar. A message sent to the partner is put
 * into BaseApplication's notice maps, so the home screen reports it to the server if the partner
 * has not answered within a minute; a message from the partner takes the entry out again.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.lv_chat)
    DropDownListView lvChat;
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;

    /**
     * A time line is shown above a message sent more than this long after the one before it.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    /**
     * The partner's user name; incoming events from any other user are ignored.
     */
    private String targetId;
    private String targetAppKey;
    private Conversation conv;
    /**
     * Filled only by reload; the adapter reads it by position.
     */
    private List<Message> messages = new ArrayList<>();
    private ChatAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            setTitle(extras.getString("title"));
            targetId = extras.getString("targetId");
            targetAppKey = extras.getString("targetAppKey");
        }
        // Single chats only: there are no @ mentions and no detail screen.
        findViewById(R.id.jmui_at_me_btn).setVisibility(View.GONE);
        findViewById(R.id.jmui_right_btn).setVisibility(View.GONE);
        adapter = new ChatAdapter();
        lvChat.setAdapter(adapter);
    }

    @Override
    public void initParams() {
        // Depends on targetId and targetAppKey having been read in initView; if the extras were
        // missing, both are still null here.
        conv = JMessageClient.getSingleConversation(targetId, targetAppKey);
        if (conv == null) {
            conv = Conversation.createSingleConversation(targetId, targetAppKey);
        }
        // Creating can also yield null, in which case the screen shows the disconnect message and
        // closes without loading anything.
        if (conv == null) {
            showShortMsg(getString(R.string.im_disconnect));
            finish();
            return;
        }
        reload();
    }

    @Override
    public void initEvent() {
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jmui_return_btn:
                finish();
                break;
        }
    }

    /**
     * Shows every message of the conversation, newest at the bottom, and marks them read.
     */
    private void reload() {
        // Clearing and then refilling from getAllMessage keeps the conversation's order and avoids
        // duplicates, even though reload runs after every send and receive.
        messages.clear();
        messages.addAll(conv.getAllMessage());
        conv.resetUnreadCount();
        adapter.notifyDataSetChanged();
        // Scrolls to the last row so the newest message is visible.
        lvChat.setSelection(messages.size() - 1);
    }

    private void send() {
        final String text = ekBar.getEtChat().getText().toString();
        // Text made only of spaces is not sent, but text with spaces around words is sent as
        // typed, untrimmed.
        if (TextUtils.isEmpty(text.trim()) || conv == null) {
            return;
        }
        Message message = conv.createSendTextMessage(text);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // A response code of 0 counts as success; any other code shows the SDK's message.
                // Either way the list is redrawn so the row reflects the finished send.
                if (responseCode != 0) {
                    showShortMsg("发送失败：" + responseMessage);
                }
                adapter.notifyDataSetChanged();
            }
        });
        JMessageClient.sendMessage(message);
        ekBar.getEtChat().setText("");
        // Both maps are written under noticeMap's lock, so code that locks the same map sees a
        // partner's time and text change together. A later send to the same partner overwrites
        // both entries.
        synchronized (BaseApplication.noticeMap) {
            BaseApplication.noticeMap.put(targetId, System.currentTimeMillis());
            BaseApplication.noticeTextMap.put(targetId, text);
        }
        // Reloading right after sendMessage shows the new message before its send has completed.
        reload();
    }

    /**
     * A message from the partner of this chat: it is shown, and the partner no longer waits for a
     * notice.
     */
    public void onEventMainThread(MessageEvent event) {
        Message message = event.getMessage();
        // Events with no sender info, or whose sender's user name differs from targetId, are
        // dropped, so messages from other chats neither appear here nor clear the notice.
        if (conv == null || message.getFromUser() == null
                || !TextUtils.equals(targetId, message.getFromUser().getUserName())) {
            return;
        }
        BaseApplication.removeNoticeMap(targetId);
        reload();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ekBar.reset();
    }

    class ChatAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.item_chat_msg, parent, false);
            }
            Message message = messages.get(position);
            TextView tv_time = convertView.findViewById(R.id.tv_time);
            TextView tv_left_msg = convertView.findViewById(R.id.tv_left_msg);
            TextView tv_right_msg = convertView.findViewById(R.id.tv_right_msg);

            long time = message.getCreateTime();
            // Example: the previous message is at 10:00:00 and this one at 10:06:00, a gap of
            // 360000 ms, which is above 300000, so the time line shows. Messages exactly five
            // minutes apart get no line, since the test is strictly greater. The first row always
            // shows its time.
            if (position == 0 || time - messages.get(position - 1).getCreateTime() > TIME_GAP) {
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(DateUtil.date2String(new Date(time), "MM-dd HH:mm"));
            } else {
                tv_time.setVisibility(View.GONE);
            }

            // Any content that is not text is shown as a placeholder label.
            MessageContent content = message.getContent();
            String text = content instanceof TextContent ? ((TextContent) content).getText() : "[暂不支持的消息]";
            // Both branches set the visibility of both bubbles, because a recycled convertView
            // keeps whatever state the last row left on it.
            if (message.getDirect() == MessageDirect.send) {
                tv_right_msg.setVisibility(View.VISIBLE);
                tv_right_msg.setText(text);
                tv_left_msg.setVisibility(View.GONE);
            } else {
                tv_left_msg.setVisibility(View.VISIBLE);
                tv_left_msg.setText(text);
                tv_right_msg.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
