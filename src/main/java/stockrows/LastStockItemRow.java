package stockrows;

import com.belrarix.mrep.model.ReportsApiModel.DistributorStock.Report.ReportData.StockData;

/**
 * The last product of a brand (type 2), drawn with the closing card.
 */
public class LastStockItemRow extends StockRow {
	private StockData stockData;
	public LastStockItemRow(StockData stockData) {
		this.stockData = stockData;
	}
	@Override
	public int getType() {
		return 2;
	}
	public StockData getStockData() {
		return stockData;
	}
}
