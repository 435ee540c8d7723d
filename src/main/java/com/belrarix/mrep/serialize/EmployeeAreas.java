/*
 * Carries an employee's list of areas together with a response message, and lets the whole tree
 * pass between Android components as a Parcelable. DataBean, OtherMemberAllocation and
 * ResponseBean each write their own fields in writeToParcel and read them back in a protected
 * Parcel constructor that their CREATOR calls. The outer object writes its response first and then
 * its area list, and reads them back in that same order. Parcel stores no field names, so reads
 * and writes must stay in step: adding, dropping or reordering a write without the matching read
 * shifts every later value.
 */
package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAreas implements Parcelable {

	private ResponseBean Response;
	private List<DataBean> Data;

	/**
	 * Android looks up this public static field, which must be named exactly CREATOR, to rebuild
	 * instances from a parcel and to allocate typed arrays of them.
	 */
	public static final Creator<EmployeeAreas> CREATOR = new Creator<EmployeeAreas>() {
		public EmployeeAreas createFromParcel(Parcel in) {
			return new EmployeeAreas(in);
		}

		public EmployeeAreas[] newArray(int size) {
			return new EmployeeAreas[size];
		}
	};

	public EmployeeAreas() {
	}

	protected EmployeeAreas(Parcel in) {
		// Reads in the same order writeToParcel writes, response first and then the list; swapping
		// the two would misread both.
		Response = in.readParcelable(ResponseBean.class.getClassLoader());
		// readList appends into an existing list, so a fresh ArrayList is created first; the
		// DataBean class loader lets each element's Parcelable class be resolved.
		Data = new ArrayList<DataBean>();
		in.readList(this.Data, DataBean.class.getClassLoader());
	}

	public void setData(List<DataBean> data) {
		Data = data;
	}

	public void setResponse(ResponseBean response) {
		Response = response;
	}

	public List<DataBean> getData() {
		return Data;
	}

	public ResponseBean getResponse() {
		return Response;
	}

	public static class DataBean implements Parcelable {
		private String AreaId;
		private String AreaName;
		private boolean Assigned;
		private int AreaPercentage;
		private List<OtherMemberAllocation> OtherMembersAllocation;
		public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
			public DataBean createFromParcel(Parcel in) {
				return new DataBean(in);
			}

			public DataBean[] newArray(int size) {
				return new DataBean[size];
			}
		};

		public DataBean() {
		}

		/**
		 * Reads the fields in the order writeToParcel writes them: AreaId, AreaName, Assigned,
		 * AreaPercentage.
		 */
		protected DataBean(Parcel in) {
			AreaId = in.readString();
			AreaName = in.readString();
			// The flag travels as a single byte, and any non-zero byte reads back as true, so the
			// 1 written for true returns true and the 0 written for false returns false.
			Assigned = in.readByte() != 0;
			AreaPercentage = in.readInt();
		}

		public String getAreaId() {
			return AreaId;
		}

		public int getAreaPercentage() {
			return AreaPercentage;
		}

		public String getAreaName() {
			return AreaName;
		}

		public boolean isAssigned() {
			return Assigned;
		}

		public List<OtherMemberAllocation> getOtherMembersAllocation() {
			return OtherMembersAllocation;
		}

		public void setAreaId(String areaId) {
			AreaId = areaId;
		}

		public void setAreaName(String areaName) {
			AreaName = areaName;
		}

		public void setAreaPercentage(int areaPercentage) {
			AreaPercentage = areaPercentage;
		}

		public void setAssigned(boolean assigned) {
			Assigned = assigned;
		}

		public void setOtherMembersAllocation(List<OtherMemberAllocation> otherMembersAllocation) {
			OtherMembersAllocation = otherMembersAllocation;
		}

		/**
		 * Returns 0 because none of these fields holds a file descriptor.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeString(AreaId);
			parcel.writeString(AreaName);
			parcel.writeByte((byte) (Assigned ? 1 : 0));
			parcel.writeInt(AreaPercentage);
		}
	}


	public static class OtherMemberAllocation implements Parcelable {

		private String EmployeeReferenceId;
		private int AreaPercentage;

		/**
		 * Reads EmployeeReferenceId and then AreaPercentage, matching the order used in
		 * writeToParcel below.
		 */
		protected OtherMemberAllocation(Parcel in) {
			EmployeeReferenceId = in.readString();
			AreaPercentage = in.readInt();
		}

		public static final Creator<OtherMemberAllocation> CREATOR = new Creator<OtherMemberAllocation>() {
			@Override
			public OtherMemberAllocation createFromParcel(Parcel in) {
				return new OtherMemberAllocation(in);
			}

			@Override
			public OtherMemberAllocation[] newArray(int size) {
				return new OtherMemberAllocation[size];
			}
		};

		public OtherMemberAllocation() {
		}

		public void setAreaPercentage(int areaPercentage) {
			AreaPercentage = areaPercentage;
		}

		public void setEmployeeReferenceId(String employeeReferenceId) {
			EmployeeReferenceId = employeeReferenceId;
		}

		public int getAreaPercentage() {
			return AreaPercentage;
		}

		public String getEmployeeReferenceId() {
			return EmployeeReferenceId;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeString(EmployeeReferenceId);
			parcel.writeInt(AreaPercentage);
		}
	}

	public static class ResponseBean implements Parcelable {

		private String Message;

		public static final Creator<ResponseBean> CREATOR = new Creator<ResponseBean>() {
			@Override
			public ResponseBean createFromParcel(Parcel in) {
				return new ResponseBean(in);
			}

			@Override
			public ResponseBean[] newArray(int size) {
				return new ResponseBean[size];
			}
		};

		public ResponseBean() {
		}

		/**
		 * The message is the only value this type puts in the parcel.
		 */
		protected ResponseBean(Parcel in) {
			Message = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeString(Message);
		}

		public void setMessage(String Message) {
			this.Message = Message;
		}

		public String getMessage() {
			return Message;
		}
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// writeParcelable records the response's class name ahead of its fields, and writeList
		// tags each element with its type, which is why the reading side supplies class loaders.
		parcel.writeParcelable(Response, i);
		parcel.writeList(Data);
	}
}
