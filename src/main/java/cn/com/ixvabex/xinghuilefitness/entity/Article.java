/*
 * Carries one article, with its content blocks, linked products and reactions, and can be passed
 * across process boundaries as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, and CREATOR rebuilds instances from that stream. The nested lists are
 * written through the CREATORs of Detail, Product and CommentsBean, so each of those types must be
 * Parcelable too. The counts are plain ints that default to 0 when unset.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An article. The server sends its type as article_type_id/article_type_name; the app posts it
 * back as typeId. content holds the blocks of the text, parts the linked products, comments the
 * comments and likes under it. id 0 means not saved yet.
 */
public class Article implements Parcelable {
    private int id;
    private String title;
    /**
     * An Integer, not an int, so it can be null when no type is set. writeValue below carries that
     * null through a Parcel.
     */
    private Integer typeId;
    private Integer article_type_id;
    private String article_type_name;
    private List<Detail> content;
    private List<Product> parts;
    private List<CommentsBean> comments;
    /**
     * The counts are fields of their own, so they need not match the size of comments. They stay 0
     * when absent.
     */
    private int comment_qty;
    private int like_qty;
    private int share_qty;
    /**
     * Kept as the text it arrives in; nothing here parses it.
     */
    private String create_time;

    public Article() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getArticle_type_id() {
        return article_type_id;
    }

    public void setArticle_type_id(Integer article_type_id) {
        this.article_type_id = article_type_id;
    }

    public String getArticle_type_name() {
        return article_type_name;
    }

    public void setArticle_type_name(String article_type_name) {
        this.article_type_name = article_type_name;
    }

    public List<Detail> getContent() {
        return content;
    }

    public void setContent(List<Detail> content) {
        this.content = content;
    }

    public List<Product> getParts() {
        return parts;
    }

    public void setParts(List<Product> parts) {
        this.parts = parts;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public int getComment_qty() {
        return comment_qty;
    }

    public void setComment_qty(int comment_qty) {
        this.comment_qty = comment_qty;
    }

    public int getLike_qty() {
        return like_qty;
    }

    public void setLike_qty(int like_qty) {
        this.like_qty = like_qty;
    }

    public int getShare_qty() {
        return share_qty;
    }

    public void setShare_qty(int share_qty) {
        this.share_qty = share_qty;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public int describeContents() {
        // 0, because none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * Written in field order; Article(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        // writeValue is used rather than writeInt because it writes a type tag before the value
        // and allows null. writeInt on a null Integer would throw on unboxing.
        dest.writeValue(this.typeId);
        dest.writeValue(this.article_type_id);
        dest.writeString(this.article_type_name);
        // writeTypedList stores a null list as a -1 length, and createTypedArrayList turns that
        // back into null. So null lists and empty lists each come back as they were.
        dest.writeTypedList(this.content);
        dest.writeTypedList(this.parts);
        dest.writeTypedList(this.comments);
        dest.writeInt(this.comment_qty);
        dest.writeInt(this.like_qty);
        dest.writeInt(this.share_qty);
        // A field added later must be written here and read in the Parcel constructor at the same
        // position. A mismatch shifts every later read onto the wrong data.
        dest.writeString(this.create_time);
    }

    protected Article(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        // readValue returns the value written above, so a null typeId comes back as null, not 0.
        this.typeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.article_type_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.article_type_name = in.readString();
        // Each CREATOR here must belong to the type written at this position, or the list is
        // rebuilt from the wrong bytes.
        this.content = in.createTypedArrayList(Detail.CREATOR);
        this.parts = in.createTypedArrayList(Product.CREATOR);
        this.comments = in.createTypedArrayList(CommentsBean.CREATOR);
        this.comment_qty = in.readInt();
        this.like_qty = in.readInt();
        this.share_qty = in.readInt();
        this.create_time = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel an Article, for example from
     * an Intent extra.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            // Only allocates; the slots stay null.
            return new Article[size];
        }
    };

    /**
     * A reaction to an article: its type tells a comment from a like; who (name, headimgurl), what
     * (content) and when (create_time).
     */
    public static class CommentsBean implements Parcelable {
        private int type;
        private String name;
        private String content;
        private String create_time;
        private String headimgurl;

        public CommentsBean() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Written in field order; CommentsBean(Parcel) reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same field order as CommentsBean(Parcel). Every field is a primitive or a String, so
            // nothing nested has to be parcelled.
            dest.writeInt(this.type);
            dest.writeString(this.name);
            dest.writeString(this.content);
            dest.writeString(this.create_time);
            dest.writeString(this.headimgurl);
        }

        protected CommentsBean(Parcel in) {
            this.type = in.readInt();
            this.name = in.readString();
            this.content = in.readString();
            this.create_time = in.readString();
            this.headimgurl = in.readString();
        }

        /**
         * Article(Parcel) rebuilds its comments list through this CREATOR.
         */
        public static final Creator<CommentsBean> CREATOR = new Creator<CommentsBean>() {
            @Override
            public CommentsBean createFromParcel(Parcel in) {
                return new CommentsBean(in);
            }

            @Override
            public CommentsBean[] newArray(int size) {
                return new CommentsBean[size];
            }
        };
    }
}
