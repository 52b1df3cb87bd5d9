// Stand-in for the JMessage IM server: keeps users, their conversations and messages in memory.
// JMessageClient is this app's client of it; tests act as the other side through the public methods.
package cn.jpush.im.android.api;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

public class IMServer {
    public static final String APP_KEY = "local";
    /** Answer codes of the IM server. */
    public static final int OK = 0;
    public static final int INVALID_PARAMETERS = 871301;
    public static final int INVALID_PASSWORD = 801004;
    public static final int USER_EXIST = 898001;
    public static final int USER_NOT_EXIST = 898002;
    public static final int NOT_LOGGED_IN = 871300;

    private static class Account {
        String password;
        final UserInfo info;
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        /** Messages that arrived while this user was not logged in on the client, per conversation. */
        final Map<Conversation, List<Message>> offline = new LinkedHashMap<>();

        Account(String name) {
            info = new UserInfo(name, APP_KEY);
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();

    private static Account account(String name) {
        Account a = accounts.get(name);
        if (a == null) {
            a = new Account(name);
            accounts.put(name, a);
        }
        return a;
    }

    /** Registers a user with a password; USER_EXIST if the name already has one. */
    public static synchronized int register(String name, String password) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            return INVALID_PARAMETERS;
        }
        Account a = account(name);
        if (a.password != null) {
            return USER_EXIST;
        }
        a.password = password;
        return OK;
    }

    /** The other side's app registers its user with the nickname that it shows. */
    public static synchronized int register(String name, String password, String nickname) {
        int code = register(name, password);
        if (code == OK) {
            account(name).info.setNickname(nickname);
        }
        return code;
    }

    /** Checks a login. A name without a password yet is registered with the given one. */
    static synchronized int authenticate(String name, String password) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            return INVALID_PARAMETERS;
        }
        Account a = account(name);
        if (a.password == null) {
            a.password = password;
        }
        return a.password.equals(password) ? OK : INVALID_PASSWORD;
    }

    static synchronized UserInfo userInfo(String name) {
        Account a = accounts.get(name);
        return a == null ? null : a.info;
    }

    /** owner's chat with target; made when create is set, else null if there is none. */
    public static synchronized Conversation conversation(String owner, String target, boolean create) {
        Account a = account(owner);
        Conversation c = a.conversations.get(target);
        if (c == null && create) {
            c = new Conversation(a.info, account(target).info);
            a.conversations.put(target, c);
        }
        return c;
    }

    /** owner's conversations, the latest message first. */
    static synchronized List<Conversation> conversations(String owner) {
        List<Conversation> list = new ArrayList<>(account(owner).conversations.values());
        list.sort((c1, c2) -> Long.compare(c2.getLastMsgDate(), c1.getLastMsgDate()));
        return list;
    }

    /** Takes the messages owner received while logged out. */
    static synchronized Map<Conversation, List<Message>> takeOffline(String owner) {
        Account a = account(owner);
        Map<Conversation, List<Message>> offline = new LinkedHashMap<>(a.offline);
        a.offline.clear();
        return offline;
    }

    /** The other side writes: a text message from user {@code from} to user {@code to}. */
    public static Message sendText(String from, String to, String text) {
        Message message = conversation(from, to, true).createSendTextMessage(text);
        return deliver(message);
    }

    /**
     * Sends a message created in its sender's conversation: marks it sent and stores the receiver's
     * copy. If the receiver is logged in on the client, a MessageEvent follows (onEvent on this thread);
     * otherwise the copy waits for the receiver's next login. Returns the receiver's copy.
     */
    static Message deliver(Message sent) {
        UserInfo from = sent.getFromUser();
        String to = sent.getTargetID();
        Message copy;
        boolean online;
        synchronized (IMServer.class) {
            sent.setStatus(MessageStatus.send_success);
            Conversation c = conversation(to, from.getUserName(), true);
            copy = new Message(from, from, sent.getContent(), MessageDirect.receive, MessageStatus.receive_success,
                    sent.getCreateTime());
            c.receive(copy);
            UserInfo me = JMessageClient.getMyInfo();
            online = me != null && me.getUserName().equals(to);
            if (!online) {
                List<Message> waiting = account(to).offline.get(c);
                if (waiting == null) {
                    waiting = new ArrayList<>();
                    account(to).offline.put(c, waiting);
                }
                waiting.add(copy);
            }
        }
        if (online) {
            JMessageClient.post(new MessageEvent(copy));
        }
        return copy;
    }

    /** Ends the session of {@code user} if it is logged in on the client (LoginStateChangeEvent user_logout). */
    public static void forceLogout(String user) {
        JMessageClient.endSession(user);
    }

    /** Forgets every user, conversation and message. */
    public static synchronized void reset() {
        accounts.clear();
        JMessageClient.logout();
    }
}
