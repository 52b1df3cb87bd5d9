/*
 * Holds MQTT connection settings and a code and msg reply envelope, read from JSON and passed
 * between Android components as a Parcelable. The top-level fields carry the settings directly.
 * The nested DatasBean maps the same JSON keys onto X-suffixed fields through Gson's
 * SerializedName and adds wxTopic, apaTopic and apas. Parceling depends on order: writeToParcel
 * and the Parcel constructor handle the same thirteen strings in the same sequence. code, msg and
 * datas are not written, so an instance rebuilt from a Parcel has them null.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is a String or a nested bean, so ports and dates stay as unparsed text and callers
 * convert them where they use them.
 */
public class MqttInfo implements Parcelable {

    public String getPdaTopic() {
        return pdaTopic;
    }

    public void setPdaTopic(String pdaTopic) {
        this.pdaTopic = pdaTopic;
    }

    /**
     * These top-level strings, apart from code, msg and datas, use the same JSON keys that
     * DatasBean maps. The same setting can therefore live in two places, and this class never
     * copies one into the other.
     */
    private String clientId;
    private String allowUseWx;
    private String expireDate;
    private String userName;
    private String password;
    private String subTopic;
    private String topic;
    /**
     * code and msg hold the reply status; like datas, they are left out of the Parcel and come
     * back null after a round trip.
     */
    private String code;
    private String msg;
    /**
     * Nested payload; getDatas and setDatas pass the reference through without copying.
     */
    private MqttInfo.DatasBean datas;
    private String pdaTopic;
    private String mqttClientId;
    private String mqttHost;
    private String mqttPort;
    private String secretKey;
    private String uploadUrl;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAllowUseWx() {
        return allowUseWx;
    }

    public void setAllowUseWx(String allowUseWx) {
        this.allowUseWx = allowUseWx;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSubTopic() {
        return subTopic;
    }

    public void setSubTopic(String subTopic) {
        this.subTopic = subTopic;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getMqttClientId() {
        return mqttClientId;
    }

    public void setMqttClientId(String mqttClientId) {
        this.mqttClientId = mqttClientId;
    }

    public String getMqttHost() {
        return mqttHost;
    }

    public void setMqttHost(String mqttHost) {
        this.mqttHost = mqttHost;
    }

    public String getMqttPort() {
        return mqttPort;
    }

    public void setMqttPort(String mqttPort) {
        this.mqttPort = mqttPort;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public String toString() {
        return "MqttInfo{" +
                "clientId='" + clientId + '\'' +
                ", allowUseWx='" + allowUseWx + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", subTopic='" + subTopic + '\'' +
                ", topic='" + topic + '\'' +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", datas=" + datas +
                ", pdaTopic='" + pdaTopic + '\'' +
                ", mqttClientId='" + mqttClientId + '\'' +
                ", mqttHost='" + mqttHost + '\'' +
                ", mqttPort='" + mqttPort + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", uploadUrl='" + uploadUrl + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor, the only content flag Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen strings in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write without the matching read shifts every later field;
     * flags is unused since nothing nested is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientId);
        dest.writeString(this.allowUseWx);
        dest.writeString(this.expireDate);
        dest.writeString(this.userName);
        dest.writeString(this.password);
        dest.writeString(this.subTopic);
        dest.writeString(this.topic);
        dest.writeString(this.pdaTopic);
        dest.writeString(this.mqttClientId);
        dest.writeString(this.mqttHost);
        dest.writeString(this.mqttPort);
        dest.writeString(this.secretKey);
        dest.writeString(this.uploadUrl);
    }

    /**
     * The no-arg constructor leaves every field null, so Gson or a caller using setters can fill
     * it field by field.
     */
    public MqttInfo() {
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them; for example, the eighth read is
     * pdaTopic because pdaTopic was the eighth write. It is protected, so outside the package only
     * subclasses call it directly and CREATOR is the public path.
     */
    protected MqttInfo(Parcel in) {
        this.clientId = in.readString();
        this.allowUseWx = in.readString();
        this.expireDate = in.readString();
        this.userName = in.readString();
        this.password = in.readString();
        this.subTopic = in.readString();
        this.topic = in.readString();
        this.pdaTopic = in.readString();
        this.mqttClientId = in.readString();
        this.mqttHost = in.readString();
        this.mqttPort = in.readString();
        this.secretKey = in.readString();
        this.uploadUrl = in.readString();
    }

    /**
     * Android rebuilds Parcelable types through a public static field named CREATOR.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * for typed array reads.
     */
    public static final Parcelable.Creator<MqttInfo> CREATOR = new Parcelable.Creator<MqttInfo>() {
        @Override
        public MqttInfo createFromParcel(Parcel source) {
            return new MqttInfo(source);
        }

        @Override
        public MqttInfo[] newArray(int size) {
            return new MqttInfo[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MqttInfo.DatasBean getDatas() {
        return datas;
    }

    public void setDatas(MqttInfo.DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Gson target for the datas object: each SerializedName binds the plain JSON key to an
     * X-suffixed field, so JSON clientId fills clientIdX, and likewise for all thirteen annotated
     * fields. It is not Parcelable, and the outer class never writes it to a Parcel.
     */
    public static class DatasBean {
        @SerializedName("clientId")
        private String clientIdX;
        @SerializedName("allowUseWx")
        private String allowUseWxX;
        @SerializedName("expireDate")
        private String expireDateX;
        @SerializedName("userName")
        private String userNameX;
        @SerializedName("password")
        private String passwordX;
        @SerializedName("subTopic")
        private String subTopicX;
        @SerializedName("topic")
        private String topicX;
        @SerializedName("pdaTopic")
        private String pdaTopicX;
        @SerializedName("mqttClientId")
        private String mqttClientIdX;// Mqtt连接申请的id
        @SerializedName("mqttHost")
        private String mqttHostX;
        @SerializedName("mqttPort")
        private String mqttPortX;
        @SerializedName("secretKey")
        private String secretKeyX;
        @SerializedName("uploadUrl")
        private String uploadUrlX;

        /**
         * wxTopic, apaTopic and apas have no SerializedName, so Gson matches them to JSON keys
         * spelled exactly like the field names.
         */
        private String wxTopic;

        private String apaTopic;

        /**
         * setApas stores the caller's list itself and getApas returns that same list, so a change
         * made through either reference is seen by both.
         */
        private List<String> apas;

        public String getClientIdX() {
            return clientIdX;
        }

        public void setClientIdX(String clientIdX) {
            this.clientIdX = clientIdX;
        }

        public String getAllowUseWxX() {
            return allowUseWxX;
        }

        public void setAllowUseWxX(String allowUseWxX) {
            this.allowUseWxX = allowUseWxX;
        }

        public String getExpireDateX() {
            return expireDateX;
        }

        public void setExpireDateX(String expireDateX) {
            this.expireDateX = expireDateX;
        }

        public String getUserNameX() {
            return userNameX;
        }

        public void setUserNameX(String userNameX) {
            this.userNameX = userNameX;
        }

        public String getPasswordX() {
            return passwordX;
        }

        public void setPasswordX(String passwordX) {
            this.passwordX = passwordX;
        }

        public String getSubTopicX() {
            return subTopicX;
        }

        public void setSubTopicX(String subTopicX) {
            this.subTopicX = subTopicX;
        }

        public String getTopicX() {
            return topicX;
        }

        public void setTopicX(String topicX) {
            this.topicX = topicX;
        }

        public String getPdaTopicX() {
            return pdaTopicX;
        }

        public void setPdaTopicX(String pdaTopicX) {
            this.pdaTopicX = pdaTopicX;
        }

        public String getWxTopic() {
            return wxTopic;
        }

        public void setWxTopic(String wxTopic) {
            this.wxTopic = wxTopic;
        }

        public String getApaTopic() {
            return apaTopic;
        }

        public void setApaTopic(String apaTopic) {
            this.apaTopic = apaTopic;
        }

        public String getMqttClientIdX() {
            return mqttClientIdX;
        }

        public void setMqttClientIdX(String mqttClientIdX) {
            this.mqttClientIdX = mqttClientIdX;
        }

        public String getMqttHostX() {
            return mqttHostX;
        }

        public void setMqttHostX(String mqttHostX) {
            this.mqttHostX = mqttHostX;
        }

        public String getMqttPortX() {
            return mqttPortX;
        }

        public void setMqttPortX(String mqttPortX) {
            this.mqttPortX = mqttPortX;
        }

        public String getSecretKeyX() {
            return secretKeyX;
        }

        public void setSecretKeyX(String secretKeyX) {
            this.secretKeyX = secretKeyX;
        }

        public String getUploadUrlX() {
            return uploadUrlX;
        }

        public void setUploadUrlX(String uploadUrlX) {
            this.uploadUrlX = uploadUrlX;
        }

        public List<String> getApas() {
            return apas;
        }

        public void setApas(List<String> apas) {
            this.apas = apas;
        }
    }
}
