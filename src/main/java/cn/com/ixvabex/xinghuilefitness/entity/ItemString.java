/*
 * Holds a menu label, a boolean flag named Activity and an int id, and makes them Parcelable so
 * they can be passed between Android components. Each constructor sets a subset of the fields and
 * leaves the rest at Java defaults.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemString implements Parcelable {
    private String MenuName;
    /**
     * Stays false when a constructor without this argument is used.
     */
    private boolean Activity;
    /**
     * Stays 0 unless the three-argument constructor or setId sets it.
     */
    private int id;
    public ItemString(){
    }

    public ItemString(String MenuName,boolean Activity) {
        this.MenuName=MenuName;
        this.Activity=Activity;
    }

    public ItemString(String MenuName,boolean Activity,int id) {
        this.MenuName=MenuName;
        this.Activity=Activity;
        this.id=id;
    }

    public ItemString(String MenuName) {
        this.MenuName=MenuName;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public boolean isActivity() {
        return Activity;
    }

    public void setActivity(boolean activity) {
        Activity = activity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MenuName);
        // The flag goes out as a single byte, 1 for true and 0 for false; the Parcel constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.Activity ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
    }

    /**
     * Reads the string, the byte and the int in the order writeToParcel wrote them, so changing
     * one side alone misreads the rest.
     */
    protected ItemString(Parcel in) {
        this.MenuName = in.readString();
        this.Activity = in.readByte() != 0;
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<ItemString> CREATOR = new Parcelable.Creator<ItemString>() {
        @Override
        public ItemString createFromParcel(Parcel source) {
            return new ItemString(source);
        }

        @Override
        public ItemString[] newArray(int size) {
            return new ItemString[size];
        }
    };
}
