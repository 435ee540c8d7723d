package reportrows;

/**
 * One area's units in the current and previous period and the difference in percent (type 1).
 */
public class AreaRow extends ReportRow {
	private String areaName;
	private int currentSale;
	private int previousSale;
	private int difference;
	@Override
	public int getRowType() {
		return 1;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public int getCurrentSale() {
		return currentSale;
	}
	public void setCurrentSoldUnits(int units) {
		this.currentSale = units;
	}
	public int getPreviousSale() {
		return previousSale;
	}
	public void setPreviousSoldUnits(int units) {
		this.previousSale = units;
	}
	public int getDifference() {
		return difference;
	}
	public void setDifference(int difference) {
		this.difference = difference;
	}
}
