package listitems;

/**
 * One row of the product list (ProductListAdapter): getViewType 1 a brand header, 2 a product, 3
 * the last product of a brand.
 */
public abstract class ProductListItem {
    public abstract int getViewType();
}
