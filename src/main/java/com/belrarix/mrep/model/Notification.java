/*
 * Holds one notification record, parsed from server JSON by Gson and passed between Android
 * components as a Parcelable, plus static helpers that report a notification's new status to the
 * server. Nested types hold the request body item (NotifyStatus), string and integer constants,
 * and the embedded payload (DATA), whose JSON arrives as a string and is unpacked by
 * DATADeserializer. updateNotificationStatus runs on a bolts background thread and posts the
 * status list as JSON; on an "OK" reply it raises a NotificationRecieved event on the default
 * EventBus. Parcel writes and reads must list the fields in the same order.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.events.NotificationRecieved;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;

import org.greenrobot.eventbus.EventBus;

import network.NetworkAccess;
import network.ServerUrls;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import bolts.Task;

public class Notification implements Parcelable {
    /**
     * Android looks up this static CREATOR by name to rebuild a Notification from a parcel, and
     * newArray sizes typed arrays when a list of them is unparcelled.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
    /**
     * Gson maps these fields by their exact names, so each one reads the JSON key of the same
     * spelling, and renaming a field changes the key it reads.
     */
    private int Id;
    private String ReferenceId;
    private int Type;
    private String Title;
    private String Notes;
    private String Body;
    /**
     * The annotation sends this field through DATADeserializer, because the server delivers Data
     * as a string that holds JSON rather than as a nested object.
     */
    @JsonAdapter(DATADeserializer.class)
    private DATA Data;
    private String ReceiverId;
    private String SenderId;
    private String CreatedDate;
    private String StatusDate;
    private String FailReason;
    private String Status;
    private int StatusId;
    private String NotificationType;
    /**
     * viewType has no accessor here but is still written to and read from the parcel, so it keeps
     * its value across a parcel round trip.
     */
    private int viewType;
    private NotifyStatusData statusData;
    private String CustomDateTime;

    /**
     * Used by Gson and by callers building a record by hand; ints start at 0 and references at
     * null until set.
     */
    public Notification() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a mismatch would shift
     * every later value. Each nested Parcelable is read with its own class loader so Android can
     * find its CREATOR.
     */
    protected Notification(Parcel in) {
        Id = in.readInt();
        ReferenceId = in.readString();
        Type = in.readInt();
        Title = in.readString();
        Notes = in.readString();
        Body = in.readString();
        Data = in.readParcelable(DATA.class.getClassLoader());
        ReceiverId = in.readString();
        SenderId = in.readString();
        CreatedDate = in.readString();
        StatusDate = in.readString();
        FailReason = in.readString();
        Status = in.readString();
        StatusId = in.readInt();
        NotificationType = in.readString();
        viewType = in.readInt();
        statusData = in.readParcelable(NotifyStatusData.class.getClassLoader());
        CustomDateTime = in.readString();
    }

    /**
     * Posts the whole list in one request and resolves to 0 when the reply message equals "OK"
     * ignoring case, and to -1 otherwise. Any exception, such as a network failure or a reply
     * without a message, is printed and also yields -1, so the Task completes normally rather than
     * faulting.
     */
    public static Task<Integer> updateNotificationStatus(List<NotifyStatus> notifyStatus) {
        return Task.callInBackground(() -> {
            try {
                // The path is joined by plain string concatenation, so any separator it needs must
                // already be at the end of the base URL.
                String updateNotificationStatusUrl = ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/save/notificationstatusV2";


                Gson gson = new Gson();

                // The TypeToken gives Gson the generic element type of the list, which a plain
                // List class object would not carry.
                Type listTypeObj = new TypeToken<List<NotifyStatus>>() {
                }.getType();
                // Example: one item with EmployeeId 12, FcmId 42 and StatusId 4 becomes
                // [{"EmployeeId":12,"FcmId":42,"StatusId":4}], and Notes is left out while it is
                // null because default Gson skips null fields.
                String Json = gson.toJson(notifyStatus, listTypeObj);

                // postData runs synchronously on this background thread. If the reply body is
                // null, fromJson returns null and the next line throws into the catch.
                Response Response = gson.fromJson(NetworkAccess.postData(App.getAppContext(), updateNotificationStatusUrl, Json).getResponse(), Response.class);
                if (Response.getMessage().equalsIgnoreCase("OK")) {
                    // Subscribers hear of the change only after the server has accepted it.
                    EventBus.getDefault().post(new NotificationRecieved());
                    return 0;
                }
                return -1;
            } catch (Exception e) {
                e.printStackTrace();
            }


            return -1;
        });
    }

    /**
     * Shortcut for a single notification. id becomes FcmId, type becomes StatusId, and the
     * employee id comes from the current user. An event carrying id and type is posted at once on
     * the caller's thread, before the request starts, so it fires even if the request later fails.
     * A second event with no arguments follows only on success. Example: (42, Status.READED, …)
     * sends one item with FcmId 42 and StatusId 4.
     */
    public static Task<Integer> updateNotificationStatus(int id, int type, int actionId) {
        EventBus.getDefault().post(new NotificationRecieved(id, type));
        return updateNotificationStatus(Collections.singletonList(new NotifyStatus(AppSettings.getCurrentUser().getEmployeeId(), id, type)));

    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getReferenceId() {
        return ReferenceId;
    }

    public void setReferenceId(String referenceId) {
        ReferenceId = referenceId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public DATA getData() {
        return Data;
    }

    public void setData(DATA data) {
        Data = data;
    }

    public String getReceiverId() {
        return ReceiverId;
    }

    public void setReceiverId(String receiverId) {
        ReceiverId = receiverId;
    }

    public String getSenderId() {
        return SenderId;
    }

    public void setSenderId(String senderId) {
        SenderId = senderId;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getFailReason() {
        return FailReason;
    }

    public void setFailReason(String failReason) {
        FailReason = failReason;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String notificationType) {
        NotificationType = notificationType;
    }

    public String getStatusDate() {
        return StatusDate;
    }

    public void setStatusDate(String statusDate) {
        StatusDate = statusDate;
    }

    public NotifyStatusData getStatusData() {
        return statusData;
    }

    public void setStatusData(NotifyStatusData statusData) {
        this.statusData = statusData;
    }

    public String getCustomDateTime() {
        return CustomDateTime;
    }

    public void setCustomDateTime(String customDateTime) {
        CustomDateTime = customDateTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the parcel layout and must match the Parcel constructor field for
     * field. writeParcelable records a null Data or statusData, so each reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(ReferenceId);
        dest.writeInt(Type);
        dest.writeString(Title);
        dest.writeString(Notes);
        dest.writeString(Body);
        dest.writeParcelable(Data, flags);
        dest.writeString(ReceiverId);
        dest.writeString(SenderId);
        dest.writeString(CreatedDate);
        dest.writeString(StatusDate);
        dest.writeString(FailReason);
        dest.writeString(Status);
        dest.writeInt(StatusId);
        dest.writeString(NotificationType);
        dest.writeInt(viewType);
        dest.writeParcelable(statusData, flags);
        dest.writeString(CustomDateTime);
    }

    /**
     * Request body item for the status endpoint, with field names used as the JSON keys. Notes has
     * no constructor argument and stays null unless set, in which case default Gson leaves it out
     * of the output.
     */
    public static class NotifyStatus {
        private String Notes;
        private int EmployeeId;
        private int FcmId;
        private int StatusId;


        public NotifyStatus(int employeeId, int fcmId, int statusId) {
            EmployeeId = employeeId;
            FcmId = fcmId;
            StatusId = statusId;
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(int employeeId) {
            EmployeeId = employeeId;
        }

        public int getFcmId() {
            return FcmId;
        }

        public void setFcmId(int fcmId) {
            FcmId = fcmId;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int statusId) {
            StatusId = statusId;
        }

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String notes) {
            Notes = notes;
        }
    }

    /**
     * Both location constants hold the same text, so a comparison against either one matches the
     * same notifications.
     */
    public static class TYPES {
        public static final String TYPE_DOCTOR_ACTION = "Doctor";
        public static final String TYPE_DOCTOR_LOCATION_ACTION = "Doctor Location";
        public static final String TYPE_DOCTOR_LOCATION_REQUEST = "Doctor Location";
    }

    /**
     * Integer status codes. The two-argument-plus-action updateNotificationStatus sends its second
     * argument as StatusId. The codes skip values, so they do not form a contiguous range.
     */
    public static class Status {
        public static final int SENT = 1;
        public static final int RECEIVED = 3;
        public static final int READED = 4;
        public static final int ACTION = 5;
        public static final int DELETE = 8;
    }

    /**
     * Embedded payload of a notification. Gson builds it from the unpacked string, and it travels
     * inside the parent notification's parcel.
     */
    public static class DATA implements Parcelable {

        public static final Creator<DATA> CREATOR = new Creator<DATA>() {
            @Override
            public DATA createFromParcel(Parcel in) {
                return new DATA(in);
            }

            @Override
            public DATA[] newArray(int size) {
                return new DATA[size];
            }
        };
        private String NotificationType;
        private int Id;
        /**
         * LocationId is a boxed Integer, so a missing location stays null rather than becoming 0.
         * The parcel code keeps that distinction with a flag byte.
         */
        private Integer LocationId;
        private int PracticePlaceId;
        private int EmployeeId;
        private String Name;
        private String EditSuggestId;
        private String ReferenceId;
        private String Comments;
        private String ClosedBy;
        private String FcmNotificationReferenceId;
        private int FCMId;
        private String Title;
        private String Body;


        protected DATA(Parcel in) {
            NotificationType = in.readString();
            Id = in.readInt();
            // A flag byte of 0 means the writer saw null. Any other value means an int follows,
            // mirroring writeToParcel.
            if (in.readByte() == 0) {
                LocationId = null;
            } else {
                LocationId = in.readInt();
            }
            PracticePlaceId = in.readInt();
            EmployeeId = in.readInt();
            Name = in.readString();
            EditSuggestId = in.readString();
            ReferenceId = in.readString();
            Comments = in.readString();
            ClosedBy = in.readString();
            FcmNotificationReferenceId = in.readString();
            FCMId = in.readInt();
            Title = in.readString();
            Body = in.readString();
        }

        public Object getClosedBy() {
            return ClosedBy;
        }

        public void setClosedBy(String closedBy) {
            ClosedBy = closedBy;
        }

        public Object getComments() {
            return Comments;
        }

        public void setComments(String comments) {
            Comments = comments;
        }

        public Object getEditSuggestId() {
            return EditSuggestId;
        }

        public void setEditSuggestId(String editSuggestId) {
            EditSuggestId = editSuggestId;
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(int employeeId) {
            EmployeeId = employeeId;
        }

        public String getFcmNotificationReferenceId() {
            return FcmNotificationReferenceId;
        }

        public void setFcmNotificationReferenceId(String fcmNotificationReferenceId) {
            FcmNotificationReferenceId = fcmNotificationReferenceId;
        }

        public int getFCMId() {
            return FCMId;
        }

        public void setFCMId(int FCMId) {
            this.FCMId = FCMId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public Integer getLocationId() {
            return LocationId;
        }

        public void setLocationId(Integer locationId) {
            LocationId = locationId;
        }

        public Object getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getNotificationType() {
            return NotificationType;
        }

        public void setNotificationType(String notificationType) {
            NotificationType = notificationType;
        }

        public int getPracticePlaceId() {
            return PracticePlaceId;
        }

        public void setPracticePlaceId(int practicePlaceId) {
            PracticePlaceId = practicePlaceId;
        }

        public String getReferenceId() {
            return ReferenceId;
        }

        public void setReferenceId(String referenceId) {
            ReferenceId = referenceId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String body) {
            Body = body;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(NotificationType);
            dest.writeInt(Id);
            // A presence byte goes before LocationId because writeInt cannot store null. For
            // example, LocationId 7 writes 1 then 7, while null writes only 0.
            if (LocationId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(LocationId);
            }
            dest.writeInt(PracticePlaceId);
            dest.writeInt(EmployeeId);
            dest.writeString(Name);
            dest.writeString(EditSuggestId);
            dest.writeString(ReferenceId);
            dest.writeString(Comments);
            dest.writeString(ClosedBy);
            dest.writeString(FcmNotificationReferenceId);
            dest.writeInt(FCMId);
            dest.writeString(Title);
            dest.writeString(Body);
        }
    }

    /**
     * Unpacks Data, which arrives as a JSON string rather than as an object.
     */
    public class DATADeserializer implements JsonDeserializer<DATA> {


        /**
         * Reads the element as a string, parses that text as JSON and maps the resulting object
         * onto DATA. Example: the string {"Id":5,"LocationId":null} becomes an object with Id 5
         * and yields DATA with Id 5 and LocationId null. If the element is an object instead of a
         * string, or the text is not a JSON object, an exception is thrown and parsing of the
         * whole notification fails.
         */
        @Override
        public DATA deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {


            // The payload arrives as a JSON string that holds the object
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = jsonParser.parse(json.getAsString()).getAsJsonObject();
            // A plain Gson is enough here because DATA carries no adapter of its own, so this call
            // does not come back through the deserializer.
            return new Gson().fromJson(jsonObject, DATA.class);

        }


    }
}
