/*
 * Row holding one promotional presentation under view type 1. SecondaryPresentationItem holds the
 * same presentation type under 2.
 */
package promo.content;

import com.belrarix.mrep.model.PromotionalContentsApiModel;

public class PrimaryPresentationItem extends ContentItem {

    private PromotionalContentsApiModel.ContentData.ContentPresentation presentation;

    @Override
    public int getViewType() {
        // This must differ from 0 and 2, because the view type alone tells this row from the
        // secondary one.
        return 1;
    }

    public PrimaryPresentationItem(PromotionalContentsApiModel.ContentData.ContentPresentation presentation) {

        this.presentation = presentation;
    }

    public PromotionalContentsApiModel.ContentData.ContentPresentation getPresentation() {
        return presentation;
    }
}
