/*
 * Collects an app id, a fresh nonce and a timestamp in a map and signs that map with the secret
 * through SignUtil. Both constructors put the three values under "appId", "nonce" and "timestamp",
 * and the build factories also call sign() so the sign field is filled. The signature is kept in a
 * field and is not added to the map.
 */
package com.ixvabex.update.modle;

import com.ixvabex.update.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    String appid = "YOUR_APP_ID";
    public String secret = "YOUR_APP_SECRET";
    String nonce;
    String sign;
    String timestamp;

    Map<String, Object> params;

    public RequestParams() {

        params = new HashMap<>();
        nonce = SignUtil.createNonce();
        timestamp = SignUtil.createTimestamp();
        params.put("appId", appid);
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);

    }

    /**
     * Writes into the caller's own map, so the caller sees the three added keys; existing keys
     * with the same names are replaced, and a null map throws NullPointerException.
     */
    public RequestParams(Map<String, Object> params) {
        this.params = params;
        nonce = SignUtil.createNonce();
        timestamp = SignUtil.createTimestamp();
        this.params.put("appId", appid);
        this.params.put("nonce", nonce);
        this.params.put("timestamp", timestamp);

    }

    /**
     * Signs the map contents as they are at call time; the setters change only the fields, never
     * the map or an existing signature.
     */
    public void sign() {
        sign = SignUtil.createSign(secret, params);
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns an instance that has already been signed, so getSign is not null afterwards.
     */
    public static RequestParams build() {
        RequestParams requestParams = new RequestParams();
        requestParams.sign();
        return requestParams;
    }

    public static RequestParams build(Map<String, Object> params) {
        RequestParams requestParams = new RequestParams(params);
        requestParams.sign();
        return requestParams;
    }
}
