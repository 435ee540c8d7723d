package productitems;

/**
 * One row of the product list (ProductListAdapter): 1 a brand header, 2 a product, 3 the last
 * product of a brand, drawn with the footer layout.
 */
public abstract class ListItem {
    public abstract int getViewType();
}
