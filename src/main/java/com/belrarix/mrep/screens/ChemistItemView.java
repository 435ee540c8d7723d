/*
 * Chemist row for an obligation loaded from history, built from a saved chemist item. Deleting it
 * removes its view from the screen's chemist container and the row from chemistViews, and picking
 * a chemist does nothing.
 */
package com.belrarix.mrep.screens;

import android.content.Context;
import android.view.View;

import com.belrarix.mrep.deserialize.ObligationHistoryListResponse;

import app.obligation.views.ChemistEntryView;

class ChemistItemView extends ChemistEntryView {

    final DoctorObligation screen;

    @Override
    public void onDelete(ChemistEntryView view, View component) {
        screen.containerChemist.removeView(component);
        screen.chemistViews.remove(view);
    }

    ChemistItemView(DoctorObligation obligation, Context context, ObligationHistoryListResponse.ChemistsItem chemist) {
        super(context, chemist);
        screen = obligation;
    }

    @Override
    public void onChemistSelected(int chemistId) { }
}
