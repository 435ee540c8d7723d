package reportitems;

import com.belrarix.mrep.model.ReportsApiModel.RepWiseSaleDetails.ReportData.Total;

/** An item's total in the rep-wise list (type 2); these rows are not clicked, so they carry no tag. */
public class TotalItem extends FooterItem {

    public TotalItem(Total total) {
        super(total, null);
    }
}
