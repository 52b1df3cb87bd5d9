package cn.com.ixvabex.xinghuilefitness.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * WeChat sign-in and sharing through the WeChat open SDK. A screen creates one, calls register()
 * when it starts and unregister() when it is destroyed, and gets the outcome of login() or a share
 * through its OnResponseListener. WeChat answers to WXEntryActivity, which hands the answer on here
 * (a local broadcast carrying a Response).
 */
public class WXShare {

    /**
     * The app's id on the WeChat open platform. The code names none; this is its placeholder.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * The original id ("gh_...") of the mini program that shared pages open in; a placeholder too.
     */
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    /**
     * The page WeChat versions without mini programs open instead.
     */
    public static final String WEBPAGE_URL = RfClient.BASE_URL;

    public static final String ACTION_SHARE_RESPONSE = "cn.com.ixvabex.xinghuilefitness.wxapi.ACTION_SHARE_RESPONSE";
    public static final String EXTRA_RESULT = "result";

    private static final int THUMB_SIZE = 150;

    private final Context context;
    private final IWXAPI api;
    private OnResponseListener listener;
    private ResponseReceiver receiver;

    public WXShare(Context context) {
        this.context = context;
        this.api = WXAPIFactory.createWXAPI(context, APP_ID, true);
    }

    public WXShare register() {
        api.registerApp(APP_ID);
        if (receiver == null) {
            receiver = new ResponseReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_SHARE_RESPONSE));
        }
        return this;
    }

    public void unregister() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
        api.unregisterApp();
        api.detach();
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Whether the installed WeChat can share to Moments (scene 1).
     */
    public boolean isSupportWX() {
        return api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    /**
     * Asks WeChat for an authorization code (scope snsapi_userinfo); it arrives in onSuccess as
     * Response.code.
     */
    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login_" + System.currentTimeMillis();
        send(req);
    }

    /**
     * Shares a mini-program page to a WeChat chat: path is the page in the mini program,
     * miniprogramType 0 the released version (1 test, 2 preview).
     */
    public void shareProgram(String path, Bitmap bitmap, String title, String description, int miniprogramType) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = WEBPAGE_URL;
        program.userName = MINI_PROGRAM_ID;
        program.path = path;
        program.miniprogramType = miniprogramType;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        message.description = description;
        if (bitmap != null) {
            message.thumbData = compress(bitmap, WXMediaMessage.MINI_PROGRAM__THUMB_LENGHT);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    /**
     * Shares a picture: scene 0 a chat, 1 Moments, 2 favourites.
     */
    public void sharePic(Bitmap bitmap, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
        message.thumbData = compress(thumb, WXMediaMessage.THUMB_LENGTH_LIMIT);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        send(req);
    }

    private void send(com.tencent.mm.opensdk.modelbase.BaseReq req) {
        if (!api.sendReq(req) && listener != null) {
            listener.onFail(api.isWXAppInstalled() ? "微信版本过低" : "未安装微信");
        }
    }

    /**
     * JPEG bytes of the bitmap, quality lowered (then the picture halved) until they fit in limit.
     */
    private static byte[] compress(Bitmap bitmap, int limit) {
        Bitmap current = bitmap;
        int quality = 90;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            byte[] bytes = out.toByteArray();
            if (bytes.length <= limit || (current.getWidth() <= 1 && current.getHeight() <= 1)) {
                return bytes;
            }
            if (quality > 30) {
                quality -= 20;
            } else {
                current = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() / 2),
                        Math.max(1, current.getHeight() / 2), true);
            }
        }
    }

    /**
     * WeChat's answer, as WXEntryActivity passes it on. code is the authorization code of a
     * sign-in (null for a share).
     */
    public static class Response extends BaseResp implements Parcelable {

        public int type;
        public String code;
        public String state;

        public Response(BaseResp resp) {
            errCode = resp.errCode;
            errStr = resp.errStr;
            transaction = resp.transaction;
            openId = resp.openId;
            type = resp.getType();
            if (resp instanceof SendAuth.Resp) {
                code = ((SendAuth.Resp) resp).code;
                state = ((SendAuth.Resp) resp).state;
            }
        }

        protected Response(Parcel in) {
            errCode = in.readInt();
            errStr = in.readString();
            transaction = in.readString();
            openId = in.readString();
            type = in.readInt();
            code = in.readString();
            state = in.readString();
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(errCode);
            dest.writeString(errStr);
            dest.writeString(transaction);
            dest.writeString(openId);
            dest.writeInt(type);
            dest.writeString(code);
            dest.writeString(state);
        }

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
    }

    private class ResponseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Response response = intent.getParcelableExtra(EXTRA_RESULT);
            if (listener == null || response == null) {
                return;
            }
            switch (response.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    listener.onSuccess(response);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    listener.onCancel();
                    break;
                default:
                    listener.onFail(TextUtils.isEmpty(response.errStr) ? "错误码 " + response.errCode : response.errStr);
                    break;
            }
        }
    }
}
