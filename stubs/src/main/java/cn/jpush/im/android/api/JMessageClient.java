// Stand-in for JMessage's JMessageClient (cn.jpush.im.android.api): the app's client of the in-memory
// IM server (IMServer). Callbacks run on the main thread. Events go to the public onEvent(X) methods of
// registered receivers on the posting thread, and to onEventMainThread(X) on the main thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Unlike JMessage, nothing here reaches a network: each call reads or changes the in-process
 * IMServer and answers through a main-thread Handler.
 */
public class JMessageClient {
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile UserInfo myInfo;

    /**
     * Empty here, while JMessage's init sets up the SDK; the other methods work without it.
     */
    public static void init(Context context) {
    }

    /**
     * The msgRoaming flag is ignored.
     */
    public static void init(Context context, boolean msgRoaming) {
    }

    /**
     * Ignored; JMessage's debug mode turns on SDK logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    public static void register(String userName, String password, final BasicCallback callback) {
        final int code = IMServer.register(userName, password);
        main.post(() -> callback.gotResult(code, message(code)));
    }

    /** Logs in; then the messages that arrived while logged out come as OfflineMessageEvents. */
    public static void login(String userName, String password, final BasicCallback callback) {
        final int code = IMServer.authenticate(userName, password);
        final Map<Conversation, List<Message>> offline;
        if (code == IMServer.OK) {
            myInfo = IMServer.userInfo(userName);
            offline = IMServer.takeOffline(userName);
        } else {
            offline = null;
        }
        main.post(() -> {
            callback.gotResult(code, message(code));
            if (offline != null) {
                for (Map.Entry<Conversation, List<Message>> e : offline.entrySet()) {
                    post(new OfflineMessageEvent(e.getKey(), e.getValue()));
                }
            }
        });
    }

    public static void logout() {
        myInfo = null;
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void getUserInfo(String userName, final GetUserInfoCallback callback) {
        final UserInfo info = IMServer.userInfo(userName);
        final int code = info == null ? IMServer.USER_NOT_EXIST : IMServer.OK;
        main.post(() -> callback.gotResult(code, message(code), info));
    }

    /**
     * The appKey is ignored; users are found by name alone.
     */
    public static void getUserInfo(String userName, String appKey, GetUserInfoCallback callback) {
        getUserInfo(userName, callback);
    }

    /** The logged-in user's conversations, latest first; null when nobody is logged in. */
    public static List<Conversation> getConversationList() {
        UserInfo me = myInfo;
        return me == null ? null : IMServer.conversations(me.getUserName());
    }

    public static Conversation getSingleConversation(String userName) {
        UserInfo me = myInfo;
        return me == null ? null : IMServer.conversation(me.getUserName(), userName, false);
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return getSingleConversation(userName);
    }

    /** The stand-in server has no groups. */
    public static Conversation getGroupConversation(long groupId) {
        // Always null, whereas JMessage returns the conversation of the given group.
        return null;
    }

    public static int getAllUnReadMsgCount() {
        List<Conversation> list = getConversationList();
        int count = 0;
        if (list != null) {
            for (Conversation c : list) {
                count += c.getUnReadMsgCnt();
            }
        }
        return count;
    }

    /** Sends a message made by Conversation.createSendMessage; its send-complete callback follows. */
    public static void sendMessage(Message message) {
        final int code;
        if (myInfo == null) {
            code = IMServer.NOT_LOGGED_IN;
            message.setStatus(MessageStatus.send_fail);
        } else {
            code = IMServer.OK;
            IMServer.deliver(message);
        }
        final BasicCallback callback = message.getOnSendCompleteCallback();
        if (callback != null) {
            main.post(() -> callback.gotResult(code, message(code)));
        }
    }

    static void endSession(String userName) {
        UserInfo me = myInfo;
        if (me != null && me.getUserName().equals(userName)) {
            myInfo = null;
            post(new LoginStateChangeEvent(me, LoginStateChangeEvent.Reason.user_logout));
        }
    }

    /** Hands an event to every registered receiver's onEvent / onEventMainThread taking its type. */
    static void post(final Object event) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Object receiver : receivers) {
            for (final Method m : receiver.getClass().getMethods()) {
                if (m.getParameterTypes().length != 1 || !m.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                if ("onEvent".equals(m.getName()) || ("onEventMainThread".equals(m.getName()) && onMain)) {
                    invoke(receiver, m, event);
                } else if ("onEventMainThread".equals(m.getName())) {
                    main.post(() -> {
                        if (receivers.contains(receiver)) {
                            invoke(receiver, m, event);
                        }
                    });
                }
            }
        }
    }

    private static void invoke(Object receiver, Method m, Object event) {
        try {
            m.setAccessible(true);
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String message(int code) {
        switch (code) {
            case IMServer.OK:
                return "Success";
            case IMServer.INVALID_PASSWORD:
                return "Invalid password";
            case IMServer.USER_EXIST:
                return "User exist";
            case IMServer.USER_NOT_EXIST:
                return "User not exist";
            case IMServer.NOT_LOGGED_IN:
                return "User not logged in";
            default:
                return "Invalid parameters";
        }
    }
}
