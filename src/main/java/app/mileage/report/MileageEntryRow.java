/*
 * A report row of type 1 pairing one mileage data record with its display label; both are set once
 * in the constructor and only read afterwards.
 */
package app.mileage.report;

import com.belrarix.mrep.model.ReportsApiModel.TravellingMileage.ReportData.MileageData;

public class MileageEntryRow extends ReportRow {
	private MileageData mileageData;
	private String label;
	public MileageEntryRow(MileageData travellingMileage, String label) {
		mileageData = travellingMileage;
		this.label = label;
	}
	@Override
	public int getType() {
		return 1;
	}
	public String getLabel() {
		return label;
	}
	public MileageData getMileageData() {
		return mileageData;
	}
}
