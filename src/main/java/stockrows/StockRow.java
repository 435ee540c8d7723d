package stockrows;

/**
 * Base for distributor stock rows. getType is 0 for a brand header, 1 for a stock item and 2 for
 * the brand's last item.
 */
public abstract class StockRow {
	abstract public int getType();
}
