// Stand-in for JMessage's UserInfo (cn.jpush.im.android.api.model): an IM user of the in-memory
// IM server (cn.jpush.im.android.api.IMServer), with the nickname that its own app registered.
// No avatars are kept.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.io.File;

public class UserInfo {
    private final String userName;
    private final String appKey;
    private String nickname = "";

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The nickname, or the user name when there is none. */
    public String getDisplayName() {
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }

    public File getAvatarFile() {
        return null;
    }
}
