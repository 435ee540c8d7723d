package reportitems;

import com.belrarix.mrep.model.ReportsApiModel.RepWiseSaleDetails.ReportData.SalesInformation;

/** One rep's sale of an item in the rep-wise list (type 1); the item's first row shows the headers. */
public class SalesInfoRow extends ContentItem {

    public SalesInfoRow(SalesInformation salesInformation, boolean showHeaders) {
        super(salesInformation, showHeaders);
    }

    public boolean isShowHeaders() {
        return showHeaders();
    }
}
