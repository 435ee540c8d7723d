package eventrows;

import com.belrarix.mrep.model.ReportsApiModel.DayWiseCalls.ReportData.EventsData;

/**
 * The last event of a day (type 2), drawn with the closing card.
 */
public class LastEventRow extends EventItem {
	private EventsData eventsData;
	public LastEventRow(EventsData eventsData) {
		this.eventsData = eventsData;
	}
	@Override
	public int getType() {
		return 2;
	}
	public EventsData getEventsData() {
		return eventsData;
	}
}
