/*
 * Holds the shop's settings and its staff groups. The shop object itself is not Parcelable, but
 * each GroupsBean is, so a list of groups can be handed between screens on its own. GroupsBean
 * takes its id as text and hands it back as an Integer. Its select flag lives only in the object
 * and in the Parcel.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The shop: name, phone, address, banner picture, currency symbol (fee_type), description, balance
 * and commission rate (numbers as text), and its staff groups.
 */
public class ShopInfo {
    private String id;
    private String shop_name;
    private String tel;
    private String address;
    private String banner;
    private String fee_type;
    private String des;
    /**
     * Text, so parse before doing arithmetic: "100.5" + "1" joins the strings instead of adding
     * them.
     */
    private String balance;
    /**
     * Also text; parse it before using it in any calculation.
     */
    private String rate;
    /**
     * Null until setGroups is called.
     */
    private List<GroupsBean> groups;

    public ShopInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getFee_type() {
        return fee_type;
    }

    public void setFee_type(String fee_type) {
        this.fee_type = fee_type;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /**
     * A staff group. select is the pick state in a list on this device.
     */
    public static class GroupsBean implements Parcelable {
        /**
         * Boxed so it can be null; writeValue and readValue below carry a null through the Parcel
         * unchanged.
         */
        private Integer id;
        private String name;
        private boolean select;

        public GroupsBean() {
        }

        /**
         * Returns the boxed value, and unboxing it to int while it is null throws
         * NullPointerException.
         */
        public Integer getId() {
            return id;
        }

        /**
         * Takes the id as text ("0" stands for a group not saved yet).
         */
        public void setId(String id) {
            // Null stays null. Otherwise Integer.valueOf parses the text, so "42" gives 42, and
            // text that is not a whole number, such as "4a", throws NumberFormatException.
            this.id = id == null ? null : Integer.valueOf(id);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Written in field order; GroupsBean(Parcel) reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue records the type along with the value, so the reader must use readValue,
            // not readInt.
            dest.writeValue(this.id);
            dest.writeString(this.name);
            // The flag goes out as one byte, 1 for true and 0 for false.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        }

        protected GroupsBean(Parcel in) {
            // The cast holds because writeValue above only ever writes an Integer or null.
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            // Any nonzero byte reads as true, which matches the 1 written for true.
            this.select = in.readByte() != 0;
        }

        /**
         * Android looks up this static field by name to rebuild each group from a Parcel.
         */
        public static final Creator<GroupsBean> CREATOR = new Creator<GroupsBean>() {
            @Override
            public GroupsBean createFromParcel(Parcel in) {
                return new GroupsBean(in);
            }

            @Override
            public GroupsBean[] newArray(int size) {
                return new GroupsBean[size];
            }
        };
    }
}
