/*
 * List row that wraps one events-data record and reports view type 2, so an adapter can tell it
 * apart from header rows (0) and event rows (1).
 */
package report.rows;

import com.belrarix.mrep.model.ReportsApiModel;

public class CallSummaryItem extends ListItem{

        private ReportsApiModel.DayWiseCalls.ReportData.EventsData eventsData;

    public CallSummaryItem(ReportsApiModel.DayWiseCalls.ReportData.EventsData eventsData) {
            this.eventsData = eventsData;
        }

        @Override
        public int getViewType() {
            return 2;
        }

    public ReportsApiModel.DayWiseCalls.ReportData.EventsData getEventsData() {
        return eventsData;
    }
}
