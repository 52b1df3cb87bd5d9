/*
 * Plain holder for one share record, with a no-argument constructor and getter/setter pairs.
 * Unlike Article it is not Parcelable, so it cannot be put into an Intent or Bundle as it is.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * Someone who shared an article, and when.
 */
public class ArticleShare {
    private String name;
    private String headimgurl;
    private String create_time;

    public ArticleShare() {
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
