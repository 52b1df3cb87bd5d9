/*
 * Holds nineteen nullable fields with plain getters and setters, and moves them between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor, which CREATOR
 * calls, walk the fields in the same fixed sequence. toString renders every field into a single
 * string.
 */
package cn.com.ixvabex.xinghuilefitness.greedao.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DingCangItem implements Parcelable {
    /**
     * Every field is a boxed or String type, so any of them can be null. A caller that unboxes
     * getId, getQty or getIsBad into a primitive gets a NullPointerException when the value is
     * unset.
     */
    private Long id;
    private String order_no;
    private Long stockid;
    private Integer onhandfreeqty;
    private Integer qty;
    private Boolean isBad;
    private Boolean isCheck;
    private String descrition;
    private String subattrib01;
    private String unit;
    private String lno;
    private String location;
    private String subattrib02;
    private String depot_1;
    private String subattrib03;
    private String depot;
    private String batch;
    private String Suppliercode;
    private String uuid;

    /**
     * Arguments follow the field declaration order one for one. Swapping two String arguments at a
     * call site still compiles but stores the values in the wrong fields.
     */
    public DingCangItem(Long id, String order_no, Long stockid, Integer onhandfreeqty, Integer qty, Boolean isBad,
            Boolean isCheck, String descrition, String subattrib01, String unit, String lno, String location,
            String subattrib02, String depot_1, String subattrib03, String depot, String batch, String Suppliercode,
            String uuid) {
        this.id = id;
        this.order_no = order_no;
        this.stockid = stockid;
        this.onhandfreeqty = onhandfreeqty;
        this.qty = qty;
        this.isBad = isBad;
        this.isCheck = isCheck;
        this.descrition = descrition;
        this.subattrib01 = subattrib01;
        this.unit = unit;
        this.lno = lno;
        this.location = location;
        this.subattrib02 = subattrib02;
        this.depot_1 = depot_1;
        this.subattrib03 = subattrib03;
        this.depot = depot;
        this.batch = batch;
        this.Suppliercode = Suppliercode;
        this.uuid = uuid;
    }

    /**
     * Leaves all nineteen fields null until the setters assign them.
     */
    public DingCangItem() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public Long getStockid() {
        return stockid;
    }

    public void setStockid(Long stockid) {
        this.stockid = stockid;
    }

    public Integer getOnhandfreeqty() {
        return onhandfreeqty;
    }

    public void setOnhandfreeqty(Integer onhandfreeqty) {
        this.onhandfreeqty = onhandfreeqty;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Boolean getIsBad() {
        return isBad;
    }

    /**
     * The parameter is named bad, not isBad, so the unqualified assignment reaches the field
     * without needing this.
     */
    public void setIsBad(Boolean bad) {
        isBad = bad;
    }

    public Boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(Boolean check) {
        isCheck = check;
    }

    public String getDescrition() {
        return descrition;
    }

    public void setDescrition(String descrition) {
        this.descrition = descrition;
    }

    public String getSubattrib01() {
        return subattrib01;
    }

    public void setSubattrib01(String subattrib01) {
        this.subattrib01 = subattrib01;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLno() {
        return lno;
    }

    public void setLno(String lno) {
        this.lno = lno;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSubattrib02() {
        return subattrib02;
    }

    public void setSubattrib02(String subattrib02) {
        this.subattrib02 = subattrib02;
    }

    public String getDepot_1() {
        return depot_1;
    }

    public void setDepot_1(String depot_1) {
        this.depot_1 = depot_1;
    }

    public String getSubattrib03() {
        return subattrib03;
    }

    public void setSubattrib03(String subattrib03) {
        this.subattrib03 = subattrib03;
    }

    public String getDepot() {
        return depot;
    }

    public void setDepot(String depot) {
        this.depot = depot;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getSuppliercode() {
        return Suppliercode;
    }

    public void setSuppliercode(String suppliercode) {
        Suppliercode = suppliercode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    /**
     * Returns 0 because no field holds a file descriptor, which is the only case this flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Numeric and Boolean fields go through writeValue, which writes a type tag before the value,
     * so null is recorded and comes back as null; writeString carries null for the String fields.
     * This sequence must match the reads in the Parcel constructor exactly. For example, dropping
     * the stockid write makes the constructor read onhandfreeqty's Integer where it expects
     * stockid, and the cast to Long then throws ClassCastException.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.id);
        parcel.writeString(this.order_no);
        parcel.writeValue(this.stockid);
        parcel.writeValue(this.onhandfreeqty);
        parcel.writeValue(this.qty);
        parcel.writeValue(this.isBad);
        parcel.writeValue(this.isCheck);
        parcel.writeString(this.descrition);
        parcel.writeString(this.subattrib01);
        parcel.writeString(this.unit);
        parcel.writeString(this.lno);
        parcel.writeString(this.location);
        parcel.writeString(this.subattrib02);
        parcel.writeString(this.depot_1);
        parcel.writeString(this.subattrib03);
        parcel.writeString(this.depot);
        parcel.writeString(this.batch);
        parcel.writeString(this.Suppliercode);
        parcel.writeString(this.uuid);
    }

    /**
     * Android calls CREATOR to rebuild instances from a parcel and to size arrays.
     * createFromParcel delegates to the protected constructor, so the read order lives in one
     * place.
     */
    public static final Creator<DingCangItem> CREATOR = new Creator<DingCangItem>() {
        @Override
        public DingCangItem createFromParcel(Parcel source) {
            return new DingCangItem(source);
        }

        @Override
        public DingCangItem[] newArray(int i) {
            return new DingCangItem[i];
        }
    };

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. Each readValue returns
     * the tagged object or null, and each cast assumes the tag matches the field type. A mismatch
     * throws ClassCastException instead of silently giving a wrong number.
     */
    protected DingCangItem(Parcel parcel) {
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.order_no = parcel.readString();
        this.stockid = (Long) parcel.readValue(Long.class.getClassLoader());
        this.onhandfreeqty = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.qty = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.isBad = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.isCheck = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.descrition = parcel.readString();
        this.subattrib01 = parcel.readString();
        this.unit = parcel.readString();
        this.lno = parcel.readString();
        this.location = parcel.readString();
        this.subattrib02 = parcel.readString();
        this.depot_1 = parcel.readString();
        this.subattrib03 = parcel.readString();
        this.depot = parcel.readString();
        this.batch = parcel.readString();
        this.Suppliercode = parcel.readString();
        this.uuid = parcel.readString();
    }

    /**
     * String fields are wrapped in single quotes and the other fields are not, so a null String
     * prints as 'null' while a null number prints as null. With id 5 and order_no A1, the text
     * starts DingCangItem{id=5, order_no='A1',
     */
    @Override
    public String toString() {
        return "DingCangItem{" +
                "id=" + id +
                ", order_no='" + order_no + '\'' +
                ", stockid=" + stockid +
                ", onhandfreeqty=" + onhandfreeqty +
                ", qty=" + qty +
                ", isBad=" + isBad +
                ", isCheck=" + isCheck +
                ", descrition='" + descrition + '\'' +
                ", subattrib01='" + subattrib01 + '\'' +
                ", unit='" + unit + '\'' +
                ", lno='" + lno + '\'' +
                ", location='" + location + '\'' +
                ", subattrib02='" + subattrib02 + '\'' +
                ", depot_1='" + depot_1 + '\'' +
                ", subattrib03='" + subattrib03 + '\'' +
                ", depot='" + depot + '\'' +
                ", batch='" + batch + '\'' +
                ", Suppliercode='" + Suppliercode + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
