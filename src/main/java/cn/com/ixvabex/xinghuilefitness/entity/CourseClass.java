/*
 * Holds one course: descriptive strings, a list of detail items, images, effect tags, every
 * schedule slot plus one separate slot, and teacher details. It implements Parcelable so a course
 * can be packed into a Parcel and rebuilt. writeToParcel and the protected Parcel constructor must
 * handle the same fields in the same order. Detail, TagDetail and the nested SheduleBean supply
 * the CREATOR objects used to rebuild the list and single-slot values. SheduleBean keeps the same
 * write and read pairing for its own four strings.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseClass implements Parcelable {


    /**
     * id : 1
     * name : 增肌力量循环
     * qty : 2982
     * top_time : 5分钟
     * type_id : 2
     * type_name : TR
     * effect_name : 增肌,塑限
     * des : 跑步带来身体的可爱!
     * shedule_all : [{"time":"星期一 08:00~13:00","status_name":"已预约  下课","id":"6"},{"time":"星期一 08:00~13:00","status_name":"已预约  上课","id":"1"},{"time":"星期一 08:00~13:00","status_name":"课程满","id":"2"},{"time":"星期一 13:00~15:00","status_name":"课程已取消","id":"3"},{"time":"星期一 15:00~18:00","status_name":"***预约","id":"5"}]
     * shedule : {"time":"星期一 08:00~13:00","status_name":"","id":"11"}
     * teacher_name : aa
     * teacher_des : aa
     */

    private String id;
    private String name;
    private String img;
    private String qty;
    private String top_time;
    private String type_id;
    private String type_name;
    private String effect_name;
    private String des;
    /**
     * Parceled with writeTypedList, so each element is written through its own writeToParcel and
     * rebuilt by Detail.CREATOR.
     */
    private List<Detail> detail;
    /**
     * All schedule slots of the course, each a SheduleBean; shedule below holds a single slot
     * separately.
     */
    private List<SheduleBean> shedule_all;
    private SheduleBean shedule;
    private String teacher_name;
    private String headimgurl;
    private String teacher_des;

    /**
     * Plain strings, parceled with writeStringList and read back with createStringArrayList.
     */
    private List<String> images;
    private List<TagDetail> effect_id;

    public List<CourseClass.SheduleBean> getShedule_all() {
        return shedule_all;
    }

    public void setShedule_all(List<SheduleBean> shedule_all) {
        this.shedule_all = shedule_all;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getTop_time() {
        return top_time;
    }

    public void setTop_time(String top_time) {
        this.top_time = top_time;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getEffect_name() {
        return effect_name;
    }

    public void setEffect_name(String effect_name) {
        this.effect_name = effect_name;
    }

    public SheduleBean getShedule() {
        return shedule;
    }

    public void setShedule(SheduleBean shedule) {
        this.shedule = shedule;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getTeacher_des() {
        return teacher_des;
    }

    public void setTeacher_des(String teacher_des) {
        this.teacher_des = teacher_des;
    }

    /**
     * Empty instance for filling through setters; the protected constructor is the Parcel path.
     */
    public CourseClass() {
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<TagDetail> getEffect_id() {
        return effect_id;
    }

    public void setEffect_id(List<TagDetail> effect_id) {
        this.effect_id = effect_id;
    }


    /**
     * Android looks up this static field to rebuild instances. createFromParcel hands the Parcel
     * to the protected constructor, and newArray returns an array of the given size holding only
     * nulls.
     */
    public static final Creator<CourseClass> CREATOR = new Creator<CourseClass>() {
        @Override
        public CourseClass createFromParcel(Parcel in) {
            return new CourseClass(in);
        }

        @Override
        public CourseClass[] newArray(int size) {
            return new CourseClass[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares no file descriptors among the parceled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeString(this.qty);
        dest.writeString(this.top_time);
        dest.writeString(this.type_id);
        dest.writeString(this.type_name);
        dest.writeString(this.effect_name);
        dest.writeString(this.des);
        // A null list is written as a length of -1, which createTypedArrayList reads back as null,
        // so null survives the round trip; an empty list comes back empty.
        dest.writeTypedList(this.detail);
        dest.writeTypedList(this.shedule_all);
        // writeParcelable records the class name before the slot's data, or a null marker when
        // shedule is null.
        dest.writeParcelable(this.shedule, flags);
        dest.writeString(this.teacher_name);
        dest.writeString(this.headimgurl);
        dest.writeString(this.teacher_des);
        dest.writeStringList(this.images);
        dest.writeTypedList(this.effect_id);
    }

    /**
     * Reads in exactly the writeToParcel order; swapping two reads puts values into the wrong
     * fields, and reading a list where a string was written misaligns everything after it.
     */
    protected CourseClass(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.img = in.readString();
        this.qty = in.readString();
        this.top_time = in.readString();
        this.type_id = in.readString();
        this.type_name = in.readString();
        this.effect_name = in.readString();
        this.des = in.readString();
        this.detail = in.createTypedArrayList(Detail.CREATOR);
        this.shedule_all = in.createTypedArrayList(SheduleBean.CREATOR);
        // The class loader resolves the class name that writeParcelable stored; a null marker
        // yields null.
        this.shedule = in.readParcelable(SheduleBean.class.getClassLoader());
        this.teacher_name = in.readString();
        this.headimgurl = in.readString();
        this.teacher_des = in.readString();
        this.images = in.createStringArrayList();
        this.effect_id = in.createTypedArrayList(TagDetail.CREATOR);
    }

    /**
     * One timetable slot holding time text, status text, an id and a qty, all as strings.
     */
    public static class SheduleBean implements Parcelable {
        /**
         * time : 星期一 08:00~13:00
         * status_name : 已预约  下课
         * id : 6
         */

        private String time;
        private String status_name;
        private String id;
        private String qty;

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public SheduleBean() {
        }

        /**
         * Used by createTypedArrayList and readParcelable in the outer class to rebuild slots.
         */
        public static final Creator<SheduleBean> CREATOR = new Creator<SheduleBean>() {
            @Override
            public SheduleBean createFromParcel(Parcel in) {
                return new SheduleBean(in);
            }

            @Override
            public SheduleBean[] newArray(int size) {
                return new SheduleBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.time);
            dest.writeString(this.status_name);
            dest.writeString(this.id);
            dest.writeString(this.qty);
        }

        /**
         * Reads the four strings back in write order.
         */
        protected SheduleBean(Parcel in) {
            this.time = in.readString();
            this.status_name = in.readString();
            this.id = in.readString();
            this.qty = in.readString();
        }
    }
}
