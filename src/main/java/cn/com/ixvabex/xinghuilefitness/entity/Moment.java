/*
 * Holds one staff-feed post as it is exchanged with the server, with the nested CommentsBean
 * objects for its reactions. The pictures sit in nine separate fields, img1 to img9, rather than
 * in a list, so code that fills or reads them has to walk the fields one by one. Which of the
 * picture or video fields are meaningful depends on type. Unlike the order and shop types, it is
 * not Parcelable.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import java.util.List;

/**
 * A post in the staff feed: type 1 up to nine pictures (img1..img9), type 2 a video (video, vid,
 * cover); its text (des), author (worker_*, headimgurl), time, the staff groups that may see it
 * (auths; none means everyone) and its comments and likes. id 0 means not saved yet.
 */
public class Moment {
    /**
     * id is an int, so a post made with new Moment() starts at 0, which the class comment treats
     * as not saved yet.
     */
    private int id;
    /**
     * type also starts at 0, which is neither 1 nor 2, until it is set.
     */
    private int type;
    private String des;
    /**
     * The nine picture slots are independent fields; an unused slot is simply null, and nothing
     * here checks that they are filled in order.
     */
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String img5;
    private String img6;
    private String img7;
    private String img8;
    private String img9;
    /**
     * video, vid and cover belong to a type 2 post; for a picture post they stay null unless set.
     */
    private String video;
    private String vid;
    private String cover;
    /**
     * worker_id is an int, so it reads as 0 until set.
     */
    private int worker_id;
    private String worker_name;
    private String headimgurl;
    /**
     * The time is kept as text, and nothing here parses it.
     */
    private String create_time;
    /**
     * This list stays null until set, and a null list and an empty one are different values; code
     * that checks for no groups has to handle both.
     */
    private List<String> auths;
    /**
     * Comments and likes share this one list and are told apart by CommentsBean.type; the list is
     * null until set.
     */
    private List<CommentsBean> comments;

    public Moment() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getImg4() {
        return img4;
    }

    public void setImg4(String img4) {
        this.img4 = img4;
    }

    public String getImg5() {
        return img5;
    }

    public void setImg5(String img5) {
        this.img5 = img5;
    }

    public String getImg6() {
        return img6;
    }

    public void setImg6(String img6) {
        this.img6 = img6;
    }

    public String getImg7() {
        return img7;
    }

    public void setImg7(String img7) {
        this.img7 = img7;
    }

    public String getImg8() {
        return img8;
    }

    public void setImg8(String img8) {
        this.img8 = img8;
    }

    public String getImg9() {
        return img9;
    }

    public void setImg9(String img9) {
        this.img9 = img9;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getWorker_id() {
        return worker_id;
    }

    public void setWorker_id(int worker_id) {
        this.worker_id = worker_id;
    }

    public String getWorker_name() {
        return worker_name;
    }

    public void setWorker_name(String worker_name) {
        this.worker_name = worker_name;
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

    public List<String> getAuths() {
        return auths;
    }

    public void setAuths(List<String> auths) {
        this.auths = auths;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * A reaction to a post: its type tells a comment from a like; who (name) and what (content).
     */
    public static class CommentsBean {
        /**
         * The id is an int and reads as 0 until set.
         */
        private int comment_id;
        private int type;
        private String name;
        private String content;

        public CommentsBean() {
        }

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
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
    }
}
