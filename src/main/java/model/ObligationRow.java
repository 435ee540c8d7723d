package model;

import com.belrarix.mrep.deserialize.ObligationListItem;

/** One obligation of the month's obligation list (ObligationAdaptor). */
public class ObligationRow {
    private final ObligationListItem item;

    public ObligationRow(ObligationListItem item) {
        this.item = item;
    }

    public ObligationListItem getItem() {
        return item;
    }

    /** 1 for an obligation row; ObligationFooterRow marks the last one. */
    public int getViewType() {
        return 1;
    }
}
