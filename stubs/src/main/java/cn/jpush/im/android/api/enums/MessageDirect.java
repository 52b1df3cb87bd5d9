// Stand-in for JMessage's MessageDirect (cn.jpush.im.android.api.enums): sent by me or received.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
