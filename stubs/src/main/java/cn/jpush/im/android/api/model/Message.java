// Stand-in for JMessage's Message (cn.jpush.im.android.api.model): one message as stored in one
// user's conversation (the sender and the receiver each hold their own copy).
package cn.jpush.im.android.api.model;

import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final int id = IDS.incrementAndGet();
    private final UserInfo targetInfo;
    private final UserInfo fromUser;
    private final MessageContent content;
    private final MessageDirect direct;
    private final long createTime;
    private volatile MessageStatus status;
    private BasicCallback onSendComplete;

    /** targetInfo is the other party of the conversation that holds this copy. */
    public Message(UserInfo targetInfo, UserInfo fromUser, MessageContent content, MessageDirect direct,
                   MessageStatus status, long createTime) {
        this.targetInfo = targetInfo;
        this.fromUser = fromUser;
        this.content = content;
        this.direct = direct;
        this.status = status;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTargetID() {
        return targetInfo.getUserName();
    }

    public String getTargetAppKey() {
        return targetInfo.getAppKey();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    /** Set by the stand-in server as the message is sent. */
    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    /** Whether this message @-mentions me; the stand-in has single chats only, so never. */
    public boolean isAtMe() {
        return false;
    }

    /** Whether this message @-mentions everyone; never in single chats. */
    public boolean isAtAll() {
        return false;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendComplete = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return onSendComplete;
    }
}
