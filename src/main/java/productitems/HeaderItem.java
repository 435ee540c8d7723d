package productitems;

/** The brand name heading its products. */
public class HeaderItem extends ListItem {
    private final String text;

    public HeaderItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
