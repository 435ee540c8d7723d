package stockrows;

/**
 * A brand's name above its stock items (type 0).
 */
public class BrandHeaderRow extends StockRow {
	private String header;
	public BrandHeaderRow(String header) {
		this.header = header;
	}
	@Override
	public int getType() {
		return 0;
	}
	public String getHeader() {
		return header;
	}
}
