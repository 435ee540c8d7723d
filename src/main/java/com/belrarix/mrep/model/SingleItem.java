package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One row of a picker or filter list: a numeric value or a reference id, the title shown, up to
 * three description lines, and a free tag the caller may hang on it (not parcelled).
 */
public class SingleItem implements Parcelable {

    private Integer value;
    private String title;
    private String referenceId;
    private String description;
    private String description1;
    private String description2;
    private Integer brand;
    private Integer code;
    private boolean selected;
    private boolean filtered;
    private Object tag;

    public SingleItem() {
    }

    public SingleItem(Integer value, String title) {
        this.value = value;
        this.title = title;
    }

    public SingleItem(String referenceId, String title) {
        this.referenceId = referenceId;
        this.title = title;
    }

    public SingleItem(Integer value, String title, Object tag) {
        this.value = value;
        this.title = title;
        this.tag = tag;
    }

    protected SingleItem(Parcel in) {
        value = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        referenceId = in.readString();
        description = in.readString();
        description1 = in.readString();
        description2 = in.readString();
        brand = (Integer) in.readValue(Integer.class.getClassLoader());
        code = (Integer) in.readValue(Integer.class.getClassLoader());
        selected = in.readByte() != 0;
        filtered = in.readByte() != 0;
    }

    public static final Creator<SingleItem> CREATOR = new Creator<SingleItem>() {
        @Override
        public SingleItem createFromParcel(Parcel in) {
            return new SingleItem(in);
        }

        @Override
        public SingleItem[] newArray(int size) {
            return new SingleItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
        dest.writeString(title);
        dest.writeString(referenceId);
        dest.writeString(description);
        dest.writeString(description1);
        dest.writeString(description2);
        dest.writeValue(brand);
        dest.writeValue(code);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (filtered ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public Integer getBrand() {
        return brand;
    }

    public void setBrand(Integer brand) {
        this.brand = brand;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * A header row: reference id, title and a second line (description).
     */
    public SingleItem(String referenceId, String title, String description) {
        this.referenceId = referenceId;
        this.title = title;
        this.description = description;
    }

    /**
     * A member of the team hierarchy: employee id, name, designation and reference id.
     */
    public static SingleItem newInstanceHierarchy(int employeeId, String name, String designation, String referenceId) {
        SingleItem item = new SingleItem(employeeId, name);
        item.setDescription(designation);
        item.setReferenceId(referenceId);
        return item;
    }

    /**
     * The reference ids of the given items, in order (null ids included).
     */
    public static java.util.List<String> convertRefToList(java.util.List<SingleItem> items) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (SingleItem item : items) {
            ids.add(item.getReferenceId());
        }
        return ids;
    }

    /** Two rows are the same when value, reference id and title match; the lists dedupe and remove rows by it. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SingleItem)) return false;
        SingleItem other = (SingleItem) o;
        return Objects.equals(value, other.value) && Objects.equals(referenceId, other.referenceId)
                && Objects.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, referenceId, title);
    }
}
