/*
 * List row holding one events-data record with view type 1; it carries the same data type as the
 * type-2 summary row, so only the view type separates them.
 */
package report.rows;

import com.belrarix.mrep.model.ReportsApiModel;

public class EventItem extends ListItem{

        private ReportsApiModel.DayWiseCalls.ReportData.EventsData eventsData;

    public EventItem(ReportsApiModel.DayWiseCalls.ReportData.EventsData eventsData) {
            this.eventsData = eventsData;
        }

        @Override
        public int getViewType() {
            return 1;
        }

    public ReportsApiModel.DayWiseCalls.ReportData.EventsData getEventsData() {
        return eventsData;
    }
}
