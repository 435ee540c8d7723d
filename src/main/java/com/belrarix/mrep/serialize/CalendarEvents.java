/*
 * Holds calendar data: for each meeting date, the events held that day, alongside a Response from
 * the deserialize package. Each event carries a doctor name, a numeric id, a string key and a
 * status. It has the same shape as CalendarBricksEvents and differs only in the per-day entry
 * type.
 */
package com.belrarix.mrep.serialize;

import com.belrarix.mrep.deserialize.Response;

import java.util.Date;
import java.util.List;

public class CalendarEvents {

    private Response Response;
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public Response getResponse() {
        return Response;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setResponse(Response Response) {
        this.Response = Response;
    }

    public static class DataBean {

        private String MeetingDate;
        private List<EventsBean> Events;
        /**
         * Kept separately from the MeetingDate string and never derived from it here. It stays
         * null until setMeetingDateD is called.
         */
        private Date MeetingDateD;

        public List<EventsBean> getEvents() {
            return Events;
        }

        public String getMeetingDate() {
            return MeetingDate;
        }

        public Date getMeetingDateD() {
            return MeetingDateD;
        }

        public void setEvents(List<EventsBean> Events) {
            this.Events = Events;
        }

        public void setMeetingDate(String MeetingDate) {
            this.MeetingDate = MeetingDate;
        }

        public void setMeetingDateD(Date meetingDateD) {
            MeetingDateD = meetingDateD;
        }

        /**
         * An event carries both an int EventId and a string EventKey. This class neither relates
         * the two nor checks that they agree.
         */
        public static class EventsBean {

            private String DoctorName;
            private int EventId;
            private String EventKey;
            /**
             * Free text; no set of allowed values is enforced here.
             */
            private String Status;

            public String getDoctorName() {
                return DoctorName;
            }

            public int getEventId() {
                return EventId;
            }

            public String getEventKey() {
                return EventKey;
            }

            public String getStatus() {
                return Status;
            }

            public void setDoctorName(String DoctorName) {
                this.DoctorName = DoctorName;
            }

            public void setEventId(int EventId) {
                this.EventId = EventId;
            }

            public void setEventKey(String EventKey) {
                this.EventKey = EventKey;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }
        }
    }
}
