package reportitems;

import com.belrarix.mrep.model.ReportsApiModel.RepWiseSaleDetails.ReportData.Total;

/**
 * An item's total (type 2). The tag is the item's name, which the row passes on when clicked.
 */
public class FooterItem extends ReportItem {
    private final Total total;
    private final String tag;

    public FooterItem(Total total, String tag) {
        this.total = total;
        this.tag = tag;
    }

    public Total getTotal() {
        return total;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
