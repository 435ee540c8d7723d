package eventrows;

import com.belrarix.mrep.model.ReportsApiModel.DayWiseCalls.ReportData.EventsData;

/**
 * One event of a day (type 1).
 */
public class EventRow extends EventItem {
	private EventsData eventsData;
	public EventRow(EventsData eventsData) {
		this.eventsData = eventsData;
	}
	@Override
	public int getType() {
		return 1;
	}
	public EventsData getEventsData() {
		return eventsData;
	}
}
