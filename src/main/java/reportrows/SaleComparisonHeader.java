package reportrows;

import org.joda.time.DateTime;

/**
 * The chosen product and the two periods compared (type 0).
 */
public class SaleComparisonHeader extends ReportRow {
	private String productName;
	private DateTime fromDateCurrent;
	private DateTime toDateCurrent;
	private DateTime fromDatePrevious;
	private DateTime toDatePrevious;
	@Override
	public int getRowType() {
		return 0;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public DateTime getFromDateCurrent() {
		return fromDateCurrent;
	}
	public void setCurrentDate1(DateTime date) {
		this.fromDateCurrent = date;
	}
	public DateTime getToDateCurrent() {
		return toDateCurrent;
	}
	public void setCurrentDate2(DateTime date) {
		this.toDateCurrent = date;
	}
	public DateTime getFromDatePrevious() {
		return fromDatePrevious;
	}
	public void setPreviousDate1(DateTime date) {
		this.fromDatePrevious = date;
	}
	public DateTime getToDatePrevious() {
		return toDatePrevious;
	}
	public void setPreviousDate2(DateTime date) {
		this.toDatePrevious = date;
	}
}
