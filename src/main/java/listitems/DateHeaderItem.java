package listitems;

/**
 * Date heading of one camp log (view type 0).
 */
public class DateHeaderItem extends ListItem {

    private final String date;

    public DateHeaderItem(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
