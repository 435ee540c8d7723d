package listitems;

/** The brand name heading the brand's products in the product list. */
public class BrandHeaderItem extends ProductListItem {
    private final String text;

    public BrandHeaderItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
