/*
 * Plain holder with a no-argument constructor and getter/setter pairs. It has the fields of
 * Article.CommentsBean except type, and unlike that class it is not Parcelable.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A comment left on a bulletin: who, what and when.
 */
public class Comment {
    private String name;
    private String headimgurl;
    private String content;
    /**
     * Kept as the text it arrives in; no date parsing happens here.
     */
    private String create_time;

    public Comment() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
