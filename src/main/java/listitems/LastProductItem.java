package listitems;

import com.belrarix.mrep.deserialize.productList.ResponseProductList;

/** The last product of a brand, drawn with the footer layout that closes the brand's card. */
public class LastProductItem extends ProductItem {

    public LastProductItem(ResponseProductList.ProductsItem product, ResponseProductList.Labels labels) {
        super(product, labels);
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
