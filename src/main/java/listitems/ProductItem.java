package listitems;

import com.belrarix.mrep.deserialize.productList.ResponseProductList;

/** A product row of the product list, with the labels of the reply it came in. */
public class ProductItem extends ProductListItem {
    private final ResponseProductList.ProductsItem product;
    private final ResponseProductList.Labels labels;

    public ProductItem(ResponseProductList.ProductsItem product, ResponseProductList.Labels labels) {
        this.product = product;
        this.labels = labels;
    }

    public ResponseProductList.ProductsItem getProduct() {
        return product;
    }

    /**
     * Called by the adapter on every bind. The row is read straight from the product, so there is
     * nothing derived to recompute.
     */
    public void refresh() {
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
