package reportitems;

/** The last row while more teams are still loading (type 3); it carries no data. */
public class ProgressItem extends ReportItem {
    @Override
    public int getViewType() {
        return 3;
    }
}
