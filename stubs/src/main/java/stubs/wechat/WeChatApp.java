// Stand-in for the WeChat app's side of a sign-in. The WeChat app is not on this machine, so the
// SDK's sendReq finds no WeChat to ask; a test acts as WeChat through this class. It answers the
// way WeChat does: an Intent to the app's wxapi.WXEntryActivity, sent through the SDK's channel,
// which the SDK's handleIntent there parses. Auth codes are "wx-code-<openid>", which the
// replacement backend's app/loginwx reads.
package stubs.wechat;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WeChatApp {

    private WeChatApp() {
    }

    /** The user agreed: WeChat hands back an auth code for openid. */
    public static void authorize(Context app, String openid) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-" + openid;
        answer(app, resp);
    }

    /** The user cancelled in WeChat. */
    public static void cancel(Context app) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer(app, resp);
    }

    private static void answer(Context app, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
    }
}
