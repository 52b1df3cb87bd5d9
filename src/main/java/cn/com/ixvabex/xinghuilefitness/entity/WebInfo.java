/*
 * Carries an id and a list of Detail items across Android parcels. writeToParcel and the protected
 * Parcel constructor, which CREATOR calls, must handle the two fields in the same order: the id
 * string first, then the typed list.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 官网数据源
 */

public class WebInfo implements Parcelable{

    private String id;
    private List<Detail> detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        // Writes the list size and then each Detail through its own writeToParcel; a null list is
        // recorded as well, so createTypedArrayList reads it back as null.
        parcel.writeTypedList(detail);
    }

    public static final Parcelable.Creator<WebInfo> CREATOR = new Parcelable.Creator<WebInfo>() {

        @Override
        public WebInfo createFromParcel(Parcel parcel) {
            return new WebInfo(parcel);
        }

        @Override
        public WebInfo[] newArray(int i) {
            return new WebInfo[i];
        }
    };


    public WebInfo(){}
    protected WebInfo(Parcel parcel) {
        this.id = parcel.readString();
        this.detail = parcel.createTypedArrayList(Detail.CREATOR);
    }

}
