/*
 * Holds one task submission for an employee (a tag, validity dates, an occurrence string, a time,
 * two integer ids, a list of task items and a list of tagged people) so it can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor write and read the
 * fields in one fixed order, and the nested TaskItemsBean is written through writeTypedList and
 * rebuilt through its own CREATOR. Any field added or reordered must change both sides in the same
 * position, or later values are read into the wrong fields.
 */
package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TasksPost implements Parcelable {


    private String EmployeeReferenceId;
    private String TagWith;
    private String ValidFrom;
    private String ValidUpto;
    private String Occurrence;

    public String getValidTime() {
        return ValidTime;
    }

    public void setValidTime(String validTime) {
        ValidTime = validTime;
    }

    /**
     * ValidTime is declared apart from the other strings, but it is parcelled sixth, right after
     * Occurrence.
     */
    private String ValidTime;
    private int LocalityId;
    private int DoctorLocationId;
    /**
     * Written with writeTypedList, so each element's own writeToParcel runs; a null list is
     * written as a marker and comes back as null rather than as an empty list.
     */
    private List<TaskItemsBean> TaskItems;
    private List<String> TaggedPersons;

    public String getEmployeeReferenceId() {
        return EmployeeReferenceId;
    }

    public void setEmployeeReferenceId(String EmployeeReferenceId) {
        this.EmployeeReferenceId = EmployeeReferenceId;
    }

    public String getTagWith() {
        return TagWith;
    }

    public void setTagWith(String TagWith) {
        this.TagWith = TagWith;
    }

    public String getValidFrom() {
        return ValidFrom;
    }

    public void setValidFrom(String ValidFrom) {
        this.ValidFrom = ValidFrom;
    }

    public String getValidUpto() {
        return ValidUpto;
    }

    public void setValidUpto(String ValidUpto) {
        this.ValidUpto = ValidUpto;
    }

    public String getOccurrence() {
        return Occurrence;
    }

    public void setOccurrence(String Occurrence) {
        this.Occurrence = Occurrence;
    }

    public int getLocalityId() {
        return LocalityId;
    }

    public void setLocalityId(int LocalityId) {
        this.LocalityId = LocalityId;
    }

    public int getDoctorLocationId() {
        return DoctorLocationId;
    }

    public void setDoctorLocationId(int DDoctorLocationId) {
        this.DoctorLocationId = DDoctorLocationId;
    }

    public List<TaskItemsBean> getTaskItems() {
        return TaskItems;
    }

    public void setTaskItems(List<TaskItemsBean> TaskItems) {
        this.TaskItems = TaskItems;
    }

    public List<String> getTaggedPersons() {
        return TaggedPersons;
    }

    public void setTaggedPersons(List<String> TaggedPersons) {
        this.TaggedPersons = TaggedPersons;
    }

    /**
     * One task entry: a title, a type and a list of detail strings, parcelled in that order.
     */
    public static class TaskItemsBean implements Parcelable {

        private List<String> TaskDetail;
        private String Title;
        private String Type;

        public List<String> getTaskDetail() {
            return TaskDetail;
        }

        public void setTaskDetail(List<String> TaskDetail) {
            this.TaskDetail = TaskDetail;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public TaskItemsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order Title, Type, TaskDetail must match the reads in the Parcel constructor
            // below.
            dest.writeString(this.Title);
            dest.writeString(this.Type);
            dest.writeStringList(this.TaskDetail);
        }

        /**
         * Reads back in exactly the write order; a null TaskDetail written earlier comes back as
         * null from createStringArrayList.
         */
        protected TaskItemsBean(Parcel in) {
            this.Title = in.readString();
            this.Type = in.readString();
            this.TaskDetail = in.createStringArrayList();
        }

        /**
         * Used by TasksPost's Parcel constructor, through createTypedArrayList, to rebuild each
         * item in the TaskItems list.
         */
        public static final Creator<TaskItemsBean> CREATOR = new Creator<TaskItemsBean>() {
            @Override
            public TaskItemsBean createFromParcel(Parcel source) {
                return new TaskItemsBean(source);
            }

            @Override
            public TaskItemsBean[] newArray(int size) {
                return new TaskItemsBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings are written first, then the two ints, then the item list and the
        // tagged-person list; the constructor below depends on this sequence.
        dest.writeString(this.EmployeeReferenceId);
        dest.writeString(this.TagWith);
        dest.writeString(this.ValidFrom);
        dest.writeString(this.ValidUpto);
        dest.writeString(this.Occurrence);
        dest.writeString(this.ValidTime);
        dest.writeInt(this.LocalityId);
        dest.writeInt(this.DoctorLocationId);
        dest.writeTypedList(this.TaskItems);
        dest.writeStringList(this.TaggedPersons);
    }

    public TasksPost() {
    }

    /**
     * Mirrors writeToParcel field for field; the two int reads at this point only line up if
     * exactly six strings were read first.
     */
    protected TasksPost(Parcel in) {
        this.EmployeeReferenceId = in.readString();
        this.TagWith = in.readString();
        this.ValidFrom = in.readString();
        this.ValidUpto = in.readString();
        this.Occurrence = in.readString();
        this.ValidTime = in.readString();
        this.LocalityId = in.readInt();
        this.DoctorLocationId = in.readInt();
        // createTypedArrayList calls TaskItemsBean.CREATOR once for each element that was written.
        this.TaskItems = in.createTypedArrayList(TaskItemsBean.CREATOR);
        this.TaggedPersons = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR to rebuild a TasksPost from a Parcel, and newArray is
     * used when a typed array of them is needed.
     */
    public static final Creator<TasksPost> CREATOR = new Creator<TasksPost>() {
        @Override
        public TasksPost createFromParcel(Parcel source) {
            return new TasksPost(source);
        }

        @Override
        public TasksPost[] newArray(int size) {
            return new TasksPost[size];
        }
    };
}
