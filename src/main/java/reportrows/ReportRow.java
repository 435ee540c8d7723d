package reportrows;

/**
 * Base for sale comparison rows. getRowType is 0 for the header and 1 for an area.
 */
public abstract class ReportRow {
	abstract public int getRowType();
}
