package eventrows;

/**
 * A day's date above its events (type 0).
 */
public class HeaderRow extends EventItem {
	private String header;
	public HeaderRow(String header) {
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
