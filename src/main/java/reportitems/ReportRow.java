package reportitems;

/**
 * A row of the rep-wise (brand/SKU) sale list (RepWiseSalesAdapter, BrandAndSkuSaleDetail): the same
 * rows as the team-wise list, with view types 0 header, 1 sale, 2 total, 3 progress.
 */
public interface ReportRow {
    int getViewType();
}
