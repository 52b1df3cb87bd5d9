package cn.com.ixvabex.xinghuilefitness.wxapi;

/**
 * The outcome of a WeChat request made through WXShare (sign-in or share).
 */
public interface OnResponseListener {

    /**
     * WeChat did it. For a sign-in, response.code is the authorization code.
     */
    void onSuccess(WXShare.Response response);

    /**
     * The user cancelled in WeChat.
     */
    void onCancel();

    /**
     * It failed; msg says why.
     */
    void onFail(String msg);
}
