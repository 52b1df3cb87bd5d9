// Stand-in for JMessage's BasicCallback (cn.jpush.im.api): result of an IM call; code 0 = success.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
