// Stand-in for JMessage's ConversationType (cn.jpush.im.android.api.enums).
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group, chatroom
}
