package productitems;

import android.text.TextUtils;

import com.belrarix.mrep.deserialize.productList.ResponseProductList;

/** A product of a brand, with the reply's labels for its fields. */
public class ContentItem extends ListItem {
    private final ResponseProductList.ProductsItem product;
    private final ResponseProductList.Labels labels;

    public ContentItem(ResponseProductList.ProductsItem product, ResponseProductList.Labels labels) {
        this.product = product;
        this.labels = labels;
    }

    public ResponseProductList.ProductsItem getProduct() {
        return product;
    }

    /**
     * Fills the product's description lines the reply left empty with its labelled reference id
     * and price ("label: value"); without labels nothing changes.
     */
    public void refresh() {
        if (labels == null) {
            return;
        }
        if (TextUtils.isEmpty(product.getDescription()) && !TextUtils.isEmpty(product.getProductReferenceId())) {
            product.setDescription(labels.getProductReferenceId() + ": " + product.getProductReferenceId());
        }
        if (TextUtils.isEmpty(product.getDescription2()) && !TextUtils.isEmpty(product.getProductPrice())) {
            product.setDescription2(labels.getProductPrice() + ": " + product.getProductPrice());
        }
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
