package reportitems;

import com.belrarix.mrep.model.ReportsApiModel.RepWiseSaleDetails.ReportData.SalesInformation;

/**
 * One rep's sale of an item (type 1). Only the item's first sale row shows the column headers.
 */
public class ContentItem extends ReportItem {
    private final SalesInformation salesInformation;
    private final boolean showHeaders;

    public ContentItem(SalesInformation salesInformation, boolean showHeaders) {
        this.salesInformation = salesInformation;
        this.showHeaders = showHeaders;
    }

    public SalesInformation getSalesInformation() {
        return salesInformation;
    }

    public boolean showHeaders() {
        return showHeaders;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
