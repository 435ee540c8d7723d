/*
 * List row of view type 0 that carries a label plus five counters for calls, visits, meetings,
 * doctors and plans; the constructor sets only the label, so every counter reads 0 until its
 * setter is called.
 */
package report.rows;

public class HeaderItem extends ListItem {
        /**
         * Fixed at construction with no setter, so a different label needs a new HeaderItem.
         */
        private String label;

    private int callCount;
    private int visitCount;
    private int meetingCount;
    private int doctorCount;
    private int planCount;

    public HeaderItem(String label) {
            this.label = label;
        }

        @Override
        public int getViewType() {
            return 0;
        }

    public String getLabel() {
        return label;
    }

    public int getMeetingCount() {
        return meetingCount;
    }

    public int getPlanCount() {
        return planCount;
    }

    public int getDoctorCount() {
        return doctorCount;
    }

    public int getCallCount() {
        return callCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setMeetingCount(int meetingCount) {
        this.meetingCount = meetingCount;
    }

    public void setPlanCount(int planCount) {
        this.planCount = planCount;
    }

    public void setDoctorCount(int doctorCount) {
        this.doctorCount = doctorCount;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
}
