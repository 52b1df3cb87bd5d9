/*
 * Holds one record of string fields plus a list of nested OrdersBean entries, and makes it
 * Parcelable for passing between Android components. Setters fill it, writeToParcel flattens it,
 * and CREATOR rebuilds it through the Parcel constructor, which must read in the same order as the
 * write. The orders list is written as a typed list, so entries carry no class name and are
 * rebuilt only through OrdersBean.CREATOR. This OrdersBean is a separate nested class from
 * FightGroup.OrdersBean, with its own fields and parcel layout.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Value holder; every field is null until a setter or the Parcel constructor fills it.
 */
public class KanJiaCount implements Parcelable {

    private String id;
    private String title;
    private String name;
    private String img;
    private String headimgurl;
    private String remark;
    /**
     * Prices and kan_ values are text, not numbers, so callers parse them and must cope with null
     * or non-numeric values.
     */
    private String orig_price;
    private String price;
    private String kan_min;
    private String kan_start;
    private String kan_end;
    private String kan_time;
    private String kan_price;
    private String kan_amount;
    private String create_time;
    private String check_time;
    private String check_status;
    private String total;
    private String total_checked;
    private String total_expired;
    private String is_leader;
    /**
     * Nested entries; this may be null both before any setter runs and after reading a parcel in
     * which a null list was written.
     */
    private List<OrdersBean> orders;

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(String is_leader) {
        this.is_leader = is_leader;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKan_price() {
        return kan_price;
    }

    public void setKan_price(String kan_price) {
        this.kan_price = kan_price;
    }

    public String getKan_amount() {
        return kan_amount;
    }

    public void setKan_amount(String kan_amount) {
        this.kan_amount = kan_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public void setOrig_price(String orig_price) {
        this.orig_price = orig_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getKan_min() {
        return kan_min;
    }

    public void setKan_min(String kan_min) {
        this.kan_min = kan_min;
    }

    public String getKan_start() {
        return kan_start;
    }

    public void setKan_start(String kan_start) {
        this.kan_start = kan_start;
    }

    public String getKan_end() {
        return kan_end;
    }

    public void setKan_end(String kan_end) {
        this.kan_end = kan_end;
    }

    public String getKan_time() {
        return kan_time;
    }

    public void setKan_time(String kan_time) {
        this.kan_time = kan_time;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_checked() {
        return total_checked;
    }

    public void setTotal_checked(String total_checked) {
        this.total_checked = total_checked;
    }

    public String getTotal_expired() {
        return total_expired;
    }

    public void setTotal_expired(String total_expired) {
        this.total_expired = total_expired;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     */
    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * Keeps the given reference without copying.
     */
    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * Entry type of orders. writeTypedList and createTypedArrayList call its writeToParcel and
     * CREATOR directly, so no class name is stored for it.
     */
    public static class OrdersBean implements Parcelable {

        private String id;
        private String name;
        private String headimgurl;
        private String create_time;
        private String kan_time;
        private String kan_end;
        private String kan_price;
        private String check_status;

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

        public String getKan_time() {
            return kan_time;
        }

        public void setKan_time(String kan_time) {
            this.kan_time = kan_time;
        }

        public String getKan_end() {
            return kan_end;
        }

        public void setKan_end(String kan_end) {
            this.kan_end = kan_end;
        }

        public String getKan_price() {
            return kan_price;
        }

        public void setKan_price(String kan_price) {
            this.kan_price = kan_price;
        }

        public String getCheck_status() {
            return check_status;
        }

        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the eight fields in a fixed order that OrdersBean(Parcel) reads back in the same
         * order; any change must be made on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.headimgurl);
            dest.writeString(this.create_time);
            dest.writeString(this.kan_time);
            dest.writeString(this.kan_end);
            dest.writeString(this.kan_price);
            dest.writeString(this.check_status);
        }

        /**
         * Empty constructor for building an entry with setters; fields stay null until set.
         */
        public OrdersBean() {
        }

        /**
         * Reads in the write order; a null written by writeString comes back as null.
         */
        protected OrdersBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.headimgurl = in.readString();
            this.create_time = in.readString();
            this.kan_time = in.readString();
            this.kan_end = in.readString();
            this.kan_price = in.readString();
            this.check_status = in.readString();
        }

        /**
         * createTypedArrayList calls this CREATOR once per entry when the outer object is read.
         */
        public static final Creator<OrdersBean> CREATOR = new Creator<OrdersBean>() {
            @Override
            public OrdersBean createFromParcel(Parcel source) {
                return new OrdersBean(source);
            }

            @Override
            public OrdersBean[] newArray(int size) {
                return new OrdersBean[size];
            }
        };
    }

    /**
     * Empty constructor for filling the object through setters; all fields start null.
     */
    public KanJiaCount() {
    }

    /**
     * Returns 0 because only strings and a typed list of plain entries are written, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order with orders last, and the Parcel constructor depends
     * on that exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeString(this.headimgurl);
        dest.writeString(this.remark);
        dest.writeString(this.orig_price);
        dest.writeString(this.price);
        dest.writeString(this.kan_min);
        dest.writeString(this.kan_start);
        dest.writeString(this.kan_end);
        dest.writeString(this.kan_time);
        dest.writeString(this.kan_price);
        dest.writeString(this.kan_amount);
        dest.writeString(this.create_time);
        dest.writeString(this.check_time);
        dest.writeString(this.check_status);
        dest.writeString(this.total);
        dest.writeString(this.total_checked);
        dest.writeString(this.total_expired);
        dest.writeString(this.is_leader);
        // writeTypedList writes the entry count, or -1 for a null list, then each entry's eight
        // strings, with null entries marked as such. For example, two entries become a count of 2
        // followed by two blocks of eight strings. No class name is written, which ties the reader
        // to OrdersBean.CREATOR.
        dest.writeTypedList(this.orders);
    }

    /**
     * Mirror of writeToParcel, reading each value in the same sequence it was written.
     */
    protected KanJiaCount(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.name = in.readString();
        this.img = in.readString();
        this.headimgurl = in.readString();
        this.remark = in.readString();
        this.orig_price = in.readString();
        this.price = in.readString();
        this.kan_min = in.readString();
        this.kan_start = in.readString();
        this.kan_end = in.readString();
        this.kan_time = in.readString();
        this.kan_price = in.readString();
        this.kan_amount = in.readString();
        this.create_time = in.readString();
        this.check_time = in.readString();
        this.check_status = in.readString();
        this.total = in.readString();
        this.total_checked = in.readString();
        this.total_expired = in.readString();
        this.is_leader = in.readString();
        // createTypedArrayList returns null when a null list was written, so orders can be null
        // after a round trip; a null element in the written list also comes back as null.
        this.orders = in.createTypedArrayList(OrdersBean.CREATOR);
    }

    /**
     * The framework uses this to rebuild a KanJiaCount from a parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<KanJiaCount> CREATOR = new Parcelable.Creator<KanJiaCount>() {
        @Override
        public KanJiaCount createFromParcel(Parcel source) {
            return new KanJiaCount(source);
        }

        @Override
        public KanJiaCount[] newArray(int size) {
            return new KanJiaCount[size];
        }
    };
}
