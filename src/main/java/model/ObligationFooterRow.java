package model;

import com.belrarix.mrep.deserialize.ObligationListItem;

/** The last obligation of the list, under which the totals show. */
public class ObligationFooterRow extends ObligationRow {

    public ObligationFooterRow(ObligationListItem item) {
        super(item);
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
