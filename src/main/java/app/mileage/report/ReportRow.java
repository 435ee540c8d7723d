/*
 * Base for report rows, each subclass returning its own integer type code.
 */
package app.mileage.report;

public abstract class ReportRow {
	abstract public int getType();
}
