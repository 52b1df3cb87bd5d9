// Stand-in for JMessage's ContentType (cn.jpush.im.android.api.enums); the stand-in sends text only.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, video, file, custom, eventNotification, prompt, unknown
}
