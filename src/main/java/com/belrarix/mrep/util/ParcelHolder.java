/*
 * Carries a header and a list of entries between Android components as one Parcelable. The outer
 * writeToParcel writes the header and then the typed entry list, and the Parcel constructor reads
 * them back in that order using each nested CREATOR. Header and Entry do the same for their own
 * fields. Each writeToParcel and its matching constructor must list fields in the same order and
 * with the same types, since a Parcel has no field names and a mismatch shifts every later read.
 */
package com.belrarix.mrep.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ParcelHolder implements Parcelable {

  /**
   * Starts empty for a new holder, but a holder restored from a parcel whose list was written as
   * null gets null here.
   */
  private ArrayList<Entry> items = new ArrayList<>();

  private Header header;

  public static final Parcelable.Creator<ParcelHolder> CREATOR =
      new Parcelable.Creator<ParcelHolder>() {
        @Override
        public ParcelHolder createFromParcel(Parcel in) {
          return new ParcelHolder(in);
        }

        @Override
        public ParcelHolder[] newArray(int size) {
          return new ParcelHolder[size];
        }
      };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.header, flags);
    dest.writeTypedList(this.items);
  }

  protected ParcelHolder(Parcel in) {
    // Header's class loader lets the framework find the Header class named in the parcel; a null
    // header round-trips as null.
    this.header = in.readParcelable(ParcelHolder.Header.class.getClassLoader());
    this.items = in.createTypedArrayList(ParcelHolder.Entry.CREATOR);
  }

  public ParcelHolder() {
  }

  public static class Header implements Parcelable {
    private int level;

    /**
     * No constructor sets sequence, so it is 0 unless read from a parcel.
     */
    private int sequence;

    private String name;

    /**
     * Stays -1 unless the six-argument constructor or a parcel sets it.
     */
    private int index = -1;

    private String tag;

    private String label;

    private int code;

    public static final Parcelable.Creator<ParcelHolder.Header> CREATOR =
        new Parcelable.Creator<ParcelHolder.Header>() {
          @Override
          public ParcelHolder.Header createFromParcel(Parcel source) {
            return new ParcelHolder.Header(source);
          }

          @Override
          public ParcelHolder.Header[] newArray(int size) {
            return new ParcelHolder.Header[size];
          }
        };

    public Header() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Order: code, level, sequence, index, tag, label, name; the Parcel constructor reads in
      // this same order.
      dest.writeInt(this.code);
      dest.writeInt(this.level);
      dest.writeInt(this.sequence);
      dest.writeInt(this.index);
      dest.writeString(this.tag);
      dest.writeString(this.label);
      dest.writeString(this.name);
    }

    /**
     * Leaves index at -1, tag null and sequence 0.
     */
    public Header(String name, int code, int level, String label) {
      this.level = level;
      this.name = name;
      this.code = code;
      this.label = label;
    }

    public Header(String name, int code, int level, String label, int index, String tag) {
      this.level = level;
      this.name = name;
      this.code = code;
      this.label = label;
      this.index = index;
      this.tag = tag;
    }

    protected Header(Parcel in) {
      this.code = in.readInt();
      this.level = in.readInt();
      this.sequence = in.readInt();
      this.index = in.readInt();
      this.tag = in.readString();
      this.label = in.readString();
      this.name = in.readString();
    }

    public int getLevel() {
      return this.level;
    }

    public int getSequence() {
      return this.sequence;
    }

    public String getName() {
      return this.name;
    }

    public int getIndex() {
      return this.index;
    }

    public String getTag() {
      return this.tag;
    }

    public String getLabel() {
      return this.label;
    }

    public int getCode() {
      return this.code;
    }

    @Override
    public int describeContents() {
      return 0;
    }
  }

  public static class Entry implements Parcelable {
    private int type;

    private String title;

    private String subtitle;

    private String name;

    private String address;

    private String note;

    private int count;

    private double latitude;

    private double longitude;

    private long timestamp;

    /**
     * Stays -1 for entries built with the no-argument constructor; the copy constructor takes it
     * from its argument.
     */
    private int id = -1;

    /**
     * Not written to the parcel, so a restored or copied entry gets a new Stopwatch and loses any
     * elapsed time.
     */
    private final Stopwatch timer = new Stopwatch();

    public static final Parcelable.Creator<Entry> CREATOR =
        new Parcelable.Creator<Entry>() {
          @Override
          public Entry createFromParcel(Parcel source) {
            return new Entry(source);
          }

          @Override
          public Entry[] newArray(int size) {
            return new Entry[size];
          }
        };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Order: id, type, title, subtitle, name, timestamp, latitude, longitude, count, note,
      // address. The Parcel constructor reads in this same order, so a new field must go into both
      // at the same place.
      dest.writeInt(this.id);
      dest.writeInt(this.type);
      dest.writeString(this.title);
      dest.writeString(this.subtitle);
      dest.writeString(this.name);
      dest.writeLong(this.timestamp);
      dest.writeDouble(this.latitude);
      dest.writeDouble(this.longitude);
      dest.writeInt(this.count);
      dest.writeString(this.note);
      dest.writeString(this.address);
    }

    /**
     * Copies every parceled field except id, which comes from the argument, so a copy can carry a
     * new id.
     */
    public Entry(ParcelHolder.Entry copy, int id) {
      this.id = id;
      this.type = copy.getType();
      this.title = copy.getTitle();
      this.subtitle = copy.getSubtitle();
      this.name = copy.getName();
      this.timestamp = copy.getTimestamp();
      this.latitude = copy.getLatitude();
      this.longitude = copy.getLongitude();
      this.count = copy.getCount();
      this.note = copy.getNote();
      this.address = copy.getAddress();
    }

    public Entry() {
    }

    protected Entry(Parcel in) {
      this.id = in.readInt();
      this.type = in.readInt();
      this.title = in.readString();
      this.subtitle = in.readString();
      this.name = in.readString();
      this.timestamp = in.readLong();
      this.latitude = in.readDouble();
      this.longitude = in.readDouble();
      this.count = in.readInt();
      this.note = in.readString();
      this.address = in.readString();
    }

    /**
     * name and id have no setters; only the copy constructor or a parcel sets them.
     */
    public String getName() {
      return this.name;
    }

    public String getAddress() {
      return this.address;
    }

    public double getLatitude() {
      return this.latitude;
    }

    public double getLongitude() {
      return this.longitude;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public int getCount() {
      return this.count;
    }

    public String getTitle() {
      return this.title;
    }

    public int getType() {
      return this.type;
    }

    public String getSubtitle() {
      return this.subtitle;
    }

    public String getNote() {
      return this.note;
    }

    public Stopwatch getTimer() {
      return this.timer;
    }

    public int getId() {
      return this.id;
    }

    public long getTimestamp() {
      return this.timestamp;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public void setLatitude(double latitude) {
      this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
      this.longitude = longitude;
    }

    public void setCount(int count) {
      this.count = count;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setType(int type) {
      this.type = type;
    }

    public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
    }

    public void setNote(String note) {
      this.note = note;
    }

    public void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
    }
  }

  /**
   * Returns the live list, so callers that add to it change what writeToParcel writes.
   */
  public ArrayList<Entry> getItems() {
    return this.items;
  }

  public Header getHeader() {
    return this.header;
  }

  /**
   * Keeps the caller's list reference, so later changes to that list show up here.
   */
  public void setItems(ArrayList<Entry> items) {
    this.items = items;
  }

  public void setHeader(Header header) {
    this.header = header;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
