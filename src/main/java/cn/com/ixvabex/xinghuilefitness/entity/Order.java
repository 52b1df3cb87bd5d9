/*
 * Holds one online order with its list of products and flattens both into an Android Parcel and
 * back. Order.writeToParcel writes its own fields, then hands the parts list to writeTypedList,
 * which calls PartsBean.writeToParcel for each entry. The Parcel constructor reads in the same
 * sequence and rebuilds the parts through PartsBean.CREATOR. Money values are doubles, so sums
 * built from them can carry binary rounding error.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An online order: number, state, how many items and what they cost (amount, pay_amount after the
 * red packet redp_amount), whether it can still be cancelled or shipped (1), where it goes and
 * what is in it (parts).
 */
public class Order implements Parcelable {
    private int id;
    private String order_no;
    private String status_name;
    /**
     * qty is stored on its own; nothing here checks that it matches the sum of the qty values in
     * parts.
     */
    private int qty;
    /**
     * amount, pay_amount and redp_amount are separate stored values. For example, amount 100.0
     * with redp_amount 10.0 suggests a pay_amount of 90.0, but this class keeps whatever
     * pay_amount it is given and computes nothing.
     */
    private double amount;
    private double pay_amount;
    private double redp_amount;
    /**
     * Both flags are ints where 1 means the action is offered; a new Order() starts both at 0.
     */
    private int showCancel;
    private int showDelivery;
    private String consignee;
    private String consignee_mobile;
    private String consignee_address;
    /**
     * The order time is kept as text, and nothing here parses it.
     */
    private String create_time;
    /**
     * parts stays null until set.
     */
    private List<PartsBean> parts;

    public Order() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public double getRedp_amount() {
        return redp_amount;
    }

    public void setRedp_amount(double redp_amount) {
        this.redp_amount = redp_amount;
    }

    public int getShowCancel() {
        return showCancel;
    }

    public void setShowCancel(int showCancel) {
        this.showCancel = showCancel;
    }

    public int getShowDelivery() {
        return showDelivery;
    }

    public void setShowDelivery(int showDelivery) {
        this.showDelivery = showDelivery;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<PartsBean> getParts() {
        return parts;
    }

    public void setParts(List<PartsBean> parts) {
        this.parts = parts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in field order; Order(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.order_no);
        dest.writeString(this.status_name);
        // Ints and doubles take a fixed size in the parcel and strings a variable one; reading the
        // wrong type at any step would misplace every value after it.
        dest.writeInt(this.qty);
        // writeDouble keeps the full 64-bit value, so amounts come back exactly as they were,
        // rounding error included.
        dest.writeDouble(this.amount);
        dest.writeDouble(this.pay_amount);
        dest.writeDouble(this.redp_amount);
        dest.writeInt(this.showCancel);
        dest.writeInt(this.showDelivery);
        dest.writeString(this.consignee);
        dest.writeString(this.consignee_mobile);
        dest.writeString(this.consignee_address);
        dest.writeString(this.create_time);
        // The parts go last; each entry is written by PartsBean.writeToParcel, and a null list is
        // written as a marker that reads back as null.
        dest.writeTypedList(this.parts);
    }

    protected Order(Parcel in) {
        this.id = in.readInt();
        this.order_no = in.readString();
        this.status_name = in.readString();
        this.qty = in.readInt();
        this.amount = in.readDouble();
        this.pay_amount = in.readDouble();
        this.redp_amount = in.readDouble();
        this.showCancel = in.readInt();
        this.showDelivery = in.readInt();
        this.consignee = in.readString();
        this.consignee_mobile = in.readString();
        this.consignee_address = in.readString();
        this.create_time = in.readString();
        // createTypedArrayList needs PartsBean.CREATOR to build each entry; it yields a new
        // ArrayList, not the list the writer held.
        this.parts = in.createTypedArrayList(PartsBean.CREATOR);
    }

    /**
     * Android finds this field by the exact name CREATOR when it turns a Parcel back into an
     * Order.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * A product in an order, with its price, original price and how many.
     */
    public static class PartsBean implements Parcelable {
        private String title;
        private String img;
        /**
         * Nothing here works out a line total from price and qty. In double arithmetic 3 * 0.1
         * gives 0.30000000000000004, so a caller that multiplies these values should round the
         * result before showing it.
         */
        private double price;
        private double orig_price;
        /**
         * This count belongs to one product line and is independent of Order.qty.
         */
        private int qty;

        public PartsBean() {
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getOrig_price() {
            return orig_price;
        }

        public void setOrig_price(double orig_price) {
            this.orig_price = orig_price;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Written in field order; PartsBean(Parcel) reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These five values are written one entry after another inside Order's parcel, so any
            // change here must be matched in PartsBean(Parcel), or Order's fields after the list
            // would be misread too.
            dest.writeString(this.title);
            dest.writeString(this.img);
            dest.writeDouble(this.price);
            dest.writeDouble(this.orig_price);
            dest.writeInt(this.qty);
        }

        protected PartsBean(Parcel in) {
            this.title = in.readString();
            this.img = in.readString();
            this.price = in.readDouble();
            this.orig_price = in.readDouble();
            this.qty = in.readInt();
        }

        /**
         * Order's Parcel constructor relies on this CREATOR to rebuild every entry of parts.
         */
        public static final Creator<PartsBean> CREATOR = new Creator<PartsBean>() {
            @Override
            public PartsBean createFromParcel(Parcel in) {
                return new PartsBean(in);
            }

            @Override
            public PartsBean[] newArray(int size) {
                return new PartsBean[size];
            }
        };
    }
}
