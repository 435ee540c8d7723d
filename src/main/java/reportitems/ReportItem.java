package reportitems;

/**
 * One row of the team-wise sale list (TeamsWiseSalesAdapter). getViewType is 0 for an item
 * header, 1 for a rep's sale, 2 for an item's total, 3 for the loading row and 4 for a team header.
 */
public abstract class ReportItem implements ReportRow {
    public abstract int getViewType();
}
