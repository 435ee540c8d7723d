package productitems;

import com.belrarix.mrep.deserialize.productList.ResponseProductList;

/** The last product of a brand, drawn with the footer layout. */
public class FooterItem extends ContentItem {

    public FooterItem(ResponseProductList.ProductsItem product, ResponseProductList.Labels labels) {
        super(product, labels);
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
