package reportitems;

/** An item's (brand's) name, heading its sale rows (type 0). */
public class HeaderItem extends ReportItem {
    private final String itemId;
    private final String title;

    public HeaderItem(String itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
