/*
 * Row holding one promotional presentation under view type 2. PrimaryPresentationItem wraps the
 * same presentation type under 1.
 */
package promo.content;

import com.belrarix.mrep.model.PromotionalContentsApiModel;

public class SecondaryPresentationItem extends ContentItem {

    private PromotionalContentsApiModel.ContentData.ContentPresentation presentation;

    @Override
    public int getViewType() {
        // The view type alone separates this from the primary row, which has the same data shape.
        return 2;
    }

    public SecondaryPresentationItem(PromotionalContentsApiModel.ContentData.ContentPresentation presentation) {

        this.presentation = presentation;
    }

    public PromotionalContentsApiModel.ContentData.ContentPresentation getPresentation() {
        return presentation;
    }
}
