package stockrows;

import com.belrarix.mrep.model.ReportsApiModel.DistributorStock.Report.ReportData.StockData;

/**
 * One product's stock (type 1).
 */
public class StockItemRow extends StockRow {
	private StockData stockData;
	public StockItemRow(StockData stockData) {
		this.stockData = stockData;
	}
	@Override
	public int getType() {
		return 1;
	}
	public StockData getStockData() {
		return stockData;
	}
}
