// Stand-in for the day labels of the app's fork of material-calendarview (the fork is not served;
// the in-tree copy stays out of the build): the events of one date, each shown under the day's
// number as its name in its colour. Built on the served material-calendarview 1.4.3 decorators.
// Parcelable, as the call-log calendar receives its days' labels in an intent extra.
package com.belrarix.materialcalendarview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.TextPaint;
import android.text.style.LineBackgroundSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DayDecorator implements DayViewDecorator, Parcelable {

    /** One labelled event of a day: its name, the colour it is shown in and its status. */
    public static class DayEvent {
        private final String name;
        private final int color;
        private String status;

        public DayEvent(String name, int color) {
            this.name = name;
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public int getColor() {
            return color;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    private final Date date;
    private final List<DayEvent> events;

    public DayDecorator(Date date, List<DayEvent> events) {
        this.date = date;
        this.events = events != null ? events : new ArrayList<>();
    }

    public Date getDate() {
        return date;
    }

    public static final Creator<DayDecorator> CREATOR = new Creator<DayDecorator>() {
        @Override
        public DayDecorator createFromParcel(Parcel in) {
            long time = in.readLong();
            List<DayEvent> events = new ArrayList<>();
            for (int n = in.readInt(); n > 0; n--) {
                DayEvent event = new DayEvent(in.readString(), in.readInt());
                event.setStatus(in.readString());
                events.add(event);
            }
            return new DayDecorator(time < 0 ? null : new Date(time), events);
        }

        @Override
        public DayDecorator[] newArray(int size) {
            return new DayDecorator[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeInt(events.size());
        for (DayEvent event : events) {
            dest.writeString(event.getName());
            dest.writeInt(event.getColor());
            dest.writeString(event.getStatus());
        }
    }

    public List<DayEvent> getEvents() {
        return events;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return date != null && day.equals(CalendarDay.from(date));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new LabelSpan(new ArrayList<>(events)));
    }

    /** Writes the event names, one a line, under the line holding the day's number. */
    private static class LabelSpan implements LineBackgroundSpan {
        private final List<DayEvent> events;

        LabelSpan(List<DayEvent> events) {
            this.events = events;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                   int bottom, CharSequence text, int start, int end, int lineNumber) {
            TextPaint labelPaint = new TextPaint(paint);
            labelPaint.setTextSize(paint.getTextSize() * 0.6f);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float lineHeight = labelPaint.getTextSize() * 1.2f;
            float y = bottom + lineHeight;
            for (DayEvent event : events) {
                labelPaint.setColor(event.getColor());
                CharSequence label = TextUtils.ellipsize(event.getName() != null ? event.getName() : "",
                        labelPaint, Math.max(1, right - left), TextUtils.TruncateAt.END);
                canvas.drawText(label, 0, label.length(), (left + right) / 2f, y, labelPaint);
                y += lineHeight;
            }
        }
    }
}
