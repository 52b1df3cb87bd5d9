/*
 * Holds one training camp and can be passed between screens as a Parcelable, with its sessions as
 * nested TimeBean objects that parcel themselves. writeToParcel and CourseCamp(Parcel) must list
 * the fields in the same order. The images list goes through writeStringList, and the detail and
 * time lists go through writeTypedList with the CREATORs of Detail and TimeBean. teacher_id is the
 * one field whose setter takes a different type from its getter.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A training camp: name, price and number of lessons (qty), its coach (teacher_*, headimgurl),
 * pictures, description blocks (detail) and its sessions (time).
 */
public class CourseCamp implements Parcelable {
    private String id;
    private String name;
    /**
     * price is text, so nothing here formats it as a number.
     */
    private String price;
    /**
     * A plain int, 0 when unset.
     */
    private int qty;
    /**
     * Stored as a String even though setTeacher_id takes an Integer; getTeacher_id returns the
     * stored text.
     */
    private String teacher_id;
    private String teacher_name;
    private String teacher_des;
    private String headimgurl;
    private List<String> images;
    private List<Detail> detail;
    private List<TimeBean> time;

    public CourseCamp() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    /**
     * Takes the id as the picker gives it (a staff id number) and keeps it as text.
     */
    public void setTeacher_id(Integer teacher_id) {
        // The null check keeps null as null. Without it, String.valueOf would turn a null Integer
        // into the text "null". For example, 42 becomes "42".
        this.teacher_id = teacher_id == null ? null : String.valueOf(teacher_id);
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_des() {
        return teacher_des;
    }

    public void setTeacher_des(String teacher_des) {
        this.teacher_des = teacher_des;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public List<TimeBean> getTime() {
        return time;
    }

    public void setTime(List<TimeBean> time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    /**
     * Written in field order; CourseCamp(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeInt(this.qty);
        // The String form of teacher_id is what gets parcelled, so the Integer passed to the
        // setter is not kept.
        dest.writeString(this.teacher_id);
        dest.writeString(this.teacher_name);
        dest.writeString(this.teacher_des);
        dest.writeString(this.headimgurl);
        // writeStringList writes a null list as -1, and createStringArrayList reads that back as
        // null, so an unset images list stays unset.
        dest.writeStringList(this.images);
        dest.writeTypedList(this.detail);
        // time goes last, and CourseCamp(Parcel) rebuilds it with TimeBean.CREATOR.
        dest.writeTypedList(this.time);
    }

    protected CourseCamp(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.qty = in.readInt();
        this.teacher_id = in.readString();
        this.teacher_name = in.readString();
        this.teacher_des = in.readString();
        this.headimgurl = in.readString();
        // createStringArrayList pairs with writeStringList above, just as the two typed lists
        // below pair with writeTypedList.
        this.images = in.createStringArrayList();
        // detail must be read before time, the order writeToParcel used. Swapping them would
        // rebuild one list with the other's CREATOR.
        this.detail = in.createTypedArrayList(Detail.CREATOR);
        this.time = in.createTypedArrayList(TimeBean.CREATOR);
    }

    /**
     * Android uses this field to rebuild a CourseCamp from a Parcel.
     */
    public static final Creator<CourseCamp> CREATOR = new Creator<CourseCamp>() {
        @Override
        public CourseCamp createFromParcel(Parcel in) {
            return new CourseCamp(in);
        }

        @Override
        public CourseCamp[] newArray(int size) {
            return new CourseCamp[size];
        }
    };

    /**
     * One session of a camp: from start_date to end_date ("yyyy-MM-dd"), with a note.
     */
    public static class TimeBean implements Parcelable {
        /**
         * Stored as given. Nothing here parses them or checks that end_date is not before
         * start_date.
         */
        private String start_date;
        private String end_date;
        private String des;

        public TimeBean() {
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Written in field order; TimeBean(Parcel) reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same three-field order as TimeBean(Parcel). A change on one side only would shift
            // des into end_date.
            dest.writeString(this.start_date);
            dest.writeString(this.end_date);
            dest.writeString(this.des);
        }

        protected TimeBean(Parcel in) {
            this.start_date = in.readString();
            this.end_date = in.readString();
            this.des = in.readString();
        }

        /**
         * CourseCamp(Parcel) rebuilds the time list through this CREATOR.
         */
        public static final Creator<TimeBean> CREATOR = new Creator<TimeBean>() {
            @Override
            public TimeBean createFromParcel(Parcel in) {
                return new TimeBean(in);
            }

            @Override
            public TimeBean[] newArray(int size) {
                return new TimeBean[size];
            }
        };
    }
}
