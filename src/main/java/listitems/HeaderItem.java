package listitems;

/** Section title of the hospitals and clinics list. */
public class HeaderItem extends LocationListItem {
    private final String headerText;

    public HeaderItem(String headerText) {
        this.headerText = headerText;
    }

    public String getHeaderText() {
        return headerText;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
