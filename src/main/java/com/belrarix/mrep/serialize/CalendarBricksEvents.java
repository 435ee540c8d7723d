/*
 * Holds a calendar response: for each meeting date, a list of bricks with their status, plus a
 * Response from the deserialize package. The date exists twice, as the MeetingDate string and as a
 * Date in MeetingDateD. Nothing here derives one from the other, so callers must set the Date
 * themselves.
 */
package com.belrarix.mrep.serialize;

import com.belrarix.mrep.deserialize.Response;

import java.util.Date;
import java.util.List;

public class CalendarBricksEvents {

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
        /**
         * Exposed through getEvents and setEvents, so bean-style accessors call it events while
         * field-based serialization sees Bricks.
         */
        private List<BrickEvents> Bricks;
        private Date MeetingDateD;

        public List<BrickEvents> getEvents() {
            return Bricks;
        }

        public String getMeetingDate() {
            return MeetingDate;
        }

        public Date getMeetingDateD() {
            return MeetingDateD;
        }

        public void setEvents(List<BrickEvents> Bricks) {
            this.Bricks = Bricks;
        }

        public void setMeetingDate(String MeetingDate) {
            this.MeetingDate = MeetingDate;
        }

        public void setMeetingDateD(Date meetingDateD) {
            MeetingDateD = meetingDateD;
        }

        /**
         * Only Status has a setter; BrickName can be read but not assigned through this class.
         */
        public static class BrickEvents {

            private String BrickName;
            private String Status;

            public String getBrickName() {
                return BrickName;
            }

            public String getStatus() {
                return Status;
            }


            public void setStatus(String Status) {
                this.Status = Status;
            }
        }
    }
}
