/*
 * A report row of type 2 holding a mileage data record and label for a totals line, both fixed at
 * construction and read through getters.
 */
package app.mileage.report;

import com.belrarix.mrep.model.ReportsApiModel.TravellingMileage.ReportData.MileageData;

public class MileageTotalRow extends ReportRow {
	private MileageData mileageData;
	private String label;
	public MileageTotalRow(MileageData travellingMileage, String label) {
		mileageData = travellingMileage;
		this.label = label;
	}
	@Override
	public int getType() {
		return 2;
	}
	public String getLabel() {
		return label;
	}
	public MileageData getMileageData() {
		return mileageData;
	}
}
