/*
 * Holds one emoticon: a long event type, an icon URI string and content text, each with a getter
 * and setter. The shorter constructors leave unset fields at their defaults: mEventType stays 0
 * and strings stay null.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

public class EmoticonEntity {
    private long mEventType;
    private String mIconUri;
    private String mContent;


    public long getEventType() {
        return mEventType;
    }

    public void setEventType(long mEventType) {
        this.mEventType = mEventType;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public void setIconUri(String mIconUri) {
        this.mIconUri = mIconUri;
    }

    /**
     * Stores a resource id as its decimal text, so 42 becomes "42"; getIconUri returns that
     * string.
     */
    public void setIconUri(int resId) {
        this.mIconUri = resId + "";
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }


    public EmoticonEntity(long mEventType, String mIconUri, String mContent) {
        this.mEventType = mEventType;
        this.mIconUri = mIconUri;
        this.mContent = mContent;
    }

    public EmoticonEntity(String mIconUri, String mContent) {
        this.mIconUri = mIconUri;
        this.mContent = mContent;
    }

    public EmoticonEntity(String mContent) {
        this.mContent = mContent;
    }


    public EmoticonEntity() {
    }
}
