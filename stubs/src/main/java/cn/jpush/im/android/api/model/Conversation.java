// Stand-in for JMessage's Conversation (cn.jpush.im.android.api.model): a single chat of the owner
// with one target user, kept by the in-memory IM server (cn.jpush.im.android.api.IMServer).
package cn.jpush.im.android.api.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.IMServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

public class Conversation {
    private final UserInfo owner;
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unreadCount;
    private long lastMsgDate = System.currentTimeMillis();
    private String extra = "";

    public Conversation(UserInfo owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /** The logged-in user's chat with userName (made if new), or null when nobody is logged in. */
    public static Conversation createSingleConversation(String userName) {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : IMServer.conversation(me.getUserName(), userName, true);
    }

    public static Conversation createSingleConversation(String userName, String appKey) {
        return createSingleConversation(userName);
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public Object getTargetInfo() {
        return target;
    }

    public String getTargetAppKey() {
        return target.getAppKey();
    }

    public String getTitle() {
        return target.getDisplayName();
    }

    public File getAvatarFile() {
        return target.getAvatarFile();
    }

    public synchronized long getLastMsgDate() {
        return lastMsgDate;
    }

    public synchronized String getExtra() {
        return extra;
    }

    public synchronized boolean updateConversationExtra(String extra) {
        this.extra = extra;
        return true;
    }

    public synchronized int getUnReadMsgCnt() {
        return unreadCount;
    }

    public synchronized boolean resetUnreadCount() {
        unreadCount = 0;
        return true;
    }

    /** Oldest first. */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** Newest first: limit messages, skipping the offset newest. */
    public synchronized List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> result = new ArrayList<>();
        for (int i = messages.size() - 1 - offset; i >= 0 && result.size() < limit; i--) {
            result.add(messages.get(i));
        }
        return result;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    /** A message of the owner to the target, stored here with status created until it is sent. */
    public synchronized Message createSendMessage(MessageContent content) {
        Message message = new Message(target, owner, content, MessageDirect.send, MessageStatus.created,
                System.currentTimeMillis());
        messages.add(message);
        lastMsgDate = message.getCreateTime();
        return message;
    }

    /** Used by the stand-in server: stores a message received from the target, counted as unread. */
    public synchronized void receive(Message message) {
        messages.add(message);
        unreadCount++;
        lastMsgDate = message.getCreateTime();
    }
}
