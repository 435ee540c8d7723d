/*
 * A report row carrying only a text label, identified by type 0.
 */
package app.mileage.report;

public class HeaderRow extends ReportRow {
	private String label;
	public HeaderRow(String label) {
		this.label = label;
	}
	@Override
	public int getType() {
		return 0;
	}
	public String getLabel() {
		return label;
	}
}
