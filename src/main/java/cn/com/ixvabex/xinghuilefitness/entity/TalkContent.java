package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A sales phrase with up to three keywords to find it by. Two phrases with the same id are the
 * same phrase (equals, hashCode). id 0 means not saved yet.
 */
public class TalkContent {
    private int id;
    private String content;
    private String keyword1;
    private String keyword2;
    private String keyword3;

    public TalkContent() {
    }

    public TalkContent(String content, int id) {
        this.content = content;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKeyword1() {
        return keyword1;
    }

    public void setKeyword1(String keyword1) {
        this.keyword1 = keyword1;
    }

    public String getKeyword2() {
        return keyword2;
    }

    public void setKeyword2(String keyword2) {
        this.keyword2 = keyword2;
    }

    public String getKeyword3() {
        return keyword3;
    }

    public void setKeyword3(String keyword3) {
        this.keyword3 = keyword3;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TalkContent)) return false;
        return id == ((TalkContent) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
