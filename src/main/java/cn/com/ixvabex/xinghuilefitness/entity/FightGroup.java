/*
 * Holds one record of string fields plus a list of nested OrdersBean entries, and lets Android
 * pass it between components as a Parcelable. Values come in through the no-argument constructor
 * and the setters, go out through writeToParcel, and come back through CREATOR, which calls the
 * Parcel constructor. writeToParcel and that constructor share one implicit layout: they must
 * handle the same fields in the same order. OrdersBean has its own matching write and read pair,
 * and the outer list code relies on it. No field is parsed or checked, so prices, counts and times
 * stay exactly as the text that was set.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain value holder; every field is null until a setter or the Parcel constructor fills it.
 */
public class FightGroup implements Parcelable {

    private String id;
    private String title;
    private String img;
    private String remark;
    /**
     * Prices and totals are kept as String, so any arithmetic or comparison on them needs parsing
     * by the caller, and a null or non-numeric value passes through this class unchanged.
     */
    private String orig_price;
    private String price;
    private String pin_price;
    private String pin_qty;
    private String pin_start;
    private String pin_end;
    private String total;
    private String total_checked;
    private String total_expired;
    /**
     * Nested entries; null until set, but after the Parcel constructor this always refers to a
     * list.
     */
    private List<OrdersBean> orders;
    private String name;
    private String headimgurl;
    private String create_time;
    private String is_leader;
    private String check_status;
    private String pin_time;
    private String qty;
    private String pin_no;
    private String check_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPin_price() {
        return pin_price;
    }

    public void setPin_price(String pin_price) {
        this.pin_price = pin_price;
    }

    public String getPin_qty() {
        return pin_qty;
    }

    public void setPin_qty(String pin_qty) {
        this.pin_qty = pin_qty;
    }

    public String getPin_start() {
        return pin_start;
    }

    public void setPin_start(String pin_start) {
        this.pin_start = pin_start;
    }

    public String getPin_end() {
        return pin_end;
    }

    public void setPin_end(String pin_end) {
        this.pin_end = pin_end;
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
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object.
     */
    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * Keeps the given reference as it is, so later changes to that list show up here too.
     */
    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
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

    public String getPin_no() {
        return pin_no;
    }

    public void setPin_no(String pin_no) {
        this.pin_no = pin_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(String is_leader) {
        this.is_leader = is_leader;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getPin_time() {
        return pin_time;
    }

    public void setPin_time(String pin_time) {
        this.pin_time = pin_time;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * One entry of the outer orders list. The outer writeToParcel writes each entry as a
     * Parcelable value together with its class name. readList then uses that name to find this
     * class's CREATOR and rebuild the entry.
     */
    public static class OrdersBean implements Parcelable {

        private String id;
        private String name;
        private String headimgurl;
        private String create_time;
        private String pin_time;
        private String pin_end;
        private String pin_qty;
        private String qty;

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

        public String getPin_time() {
            return pin_time;
        }

        public void setPin_time(String pin_time) {
            this.pin_time = pin_time;
        }

        public String getPin_end() {
            return pin_end;
        }

        public void setPin_end(String pin_end) {
            this.pin_end = pin_end;
        }

        public String getPin_qty() {
            return pin_qty;
        }

        public void setPin_qty(String pin_qty) {
            this.pin_qty = pin_qty;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the eight fields in a fixed order, and OrdersBean(Parcel) reads them back in that
         * same order. Adding, removing or reordering a field must be done in both places, or every
         * later field is read into the wrong slot.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.headimgurl);
            dest.writeString(this.create_time);
            dest.writeString(this.pin_time);
            dest.writeString(this.pin_end);
            dest.writeString(this.pin_qty);
            dest.writeString(this.qty);
        }

        /**
         * Empty constructor for building an entry with setters; fields stay null until set.
         */
        public OrdersBean() {
        }

        /**
         * Reads the strings in the order writeToParcel wrote them; a null written by writeString
         * comes back as null.
         */
        protected OrdersBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.headimgurl = in.readString();
            this.create_time = in.readString();
            this.pin_time = in.readString();
            this.pin_end = in.readString();
            this.pin_qty = in.readString();
            this.qty = in.readString();
        }

        /**
         * Static CREATOR required by the Parcelable contract; the framework uses it to rebuild
         * entries from a parcel.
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
     * Returns 0 because only strings and a list of plain entries are written, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the outer fields in a fixed order that differs from the declaration order: pin_no
     * comes right after headimgurl, and check_time right after create_time. FightGroup(Parcel)
     * must read in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeString(this.remark);
        dest.writeString(this.orig_price);
        dest.writeString(this.price);
        dest.writeString(this.pin_price);
        dest.writeString(this.pin_qty);
        dest.writeString(this.pin_start);
        dest.writeString(this.pin_end);
        dest.writeString(this.total);
        dest.writeString(this.total_checked);
        dest.writeString(this.total_expired);
        // writeList tags each element with its type and class name, so the reading side must pass
        // a class loader that can find OrdersBean.
        dest.writeList(this.orders);
        dest.writeString(this.name);
        dest.writeString(this.headimgurl);
        dest.writeString(this.pin_no);
        dest.writeString(this.create_time);
        dest.writeString(this.check_time);
        dest.writeString(this.is_leader);
        dest.writeString(this.check_status);
        dest.writeString(this.pin_time);
        dest.writeString(this.qty);
    }

    /**
     * Empty constructor for filling the object through setters; all fields start null.
     */
    public FightGroup() {
    }

    /**
     * Mirror of writeToParcel. Each read takes the next value from the parcel, so the order here
     * must match the write sequence one to one, including the pin_no and check_time positions.
     */
    protected FightGroup(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.img = in.readString();
        this.remark = in.readString();
        this.orig_price = in.readString();
        this.price = in.readString();
        this.pin_price = in.readString();
        this.pin_qty = in.readString();
        this.pin_start = in.readString();
        this.pin_end = in.readString();
        this.total = in.readString();
        this.total_checked = in.readString();
        this.total_expired = in.readString();
        // A fresh list is created first because readList appends into an existing list instead of
        // returning one. So orders is never null after this constructor, even when the written
        // list held no entries.
        this.orders = new ArrayList<OrdersBean>();
        // OrdersBean's class loader lets readList resolve the class name written for each entry
        // and call that class's CREATOR.
        in.readList(this.orders, OrdersBean.class.getClassLoader());
        this.name = in.readString();
        this.headimgurl = in.readString();
        this.pin_no = in.readString();
        this.create_time = in.readString();
        this.check_time = in.readString();
        this.is_leader = in.readString();
        this.check_status = in.readString();
        this.pin_time = in.readString();
        this.qty = in.readString();
    }

    /**
     * The framework uses this to rebuild a FightGroup from a parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<FightGroup> CREATOR = new Parcelable.Creator<FightGroup>() {
        @Override
        public FightGroup createFromParcel(Parcel source) {
            return new FightGroup(source);
        }

        @Override
        public FightGroup[] newArray(int size) {
            return new FightGroup[size];
        }
    };
}
