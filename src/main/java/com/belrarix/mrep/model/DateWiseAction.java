/*
 * Pairs a Joda DateTime with two boolean flags. The constructor sets all three together, and each
 * can be changed afterwards through its own setter.
 */
package com.belrarix.mrep.model;
import org.joda.time.DateTime;


public class DateWiseAction {

    /**
     * Joda DateTime is immutable, so a changed date has to be stored with setDateTime rather than
     * altered in place.
     */
    private DateTime dateTime;
    private boolean isDailyRemoved;
    private boolean isOutStationRemoved;

    public DateWiseAction(DateTime dateTime, boolean isDailyRemoved, boolean isOutStationRemoved){
        this.dateTime = dateTime;
        this.isDailyRemoved = isDailyRemoved;
        this.isOutStationRemoved = isOutStationRemoved;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public boolean isDailyRemoved() {
        return isDailyRemoved;
    }

    public boolean isOutStationRemoved() {
        return isOutStationRemoved;
    }

    public void setDailyRemoved(boolean dailyRemoved) {
        isDailyRemoved = dailyRemoved;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setOutStationRemoved(boolean outStationRemoved) {
        isOutStationRemoved = outStationRemoved;
    }
}
