/*
 * Competitor row for an obligation loaded from history, built from a saved competitor item. Its
 * delete callback removes the row's view from the screen's company container and the row from
 * competitorViews, so the two stay in step.
 */
package com.belrarix.mrep.screens;

import android.content.Context;
import android.view.View;

import com.belrarix.mrep.deserialize.ObligationHistoryListResponse;

import app.obligation.views.CompetitorProductView;

class CompetitorItemView extends CompetitorProductView {

    final DoctorObligation screen;

    @Override
    public void onDelete(CompetitorProductView view, View component) {
        screen.containerCompany.removeView(component);
        screen.competitorViews.remove(view);
    }

    CompetitorItemView(DoctorObligation obligation, Context context, ObligationHistoryListResponse.CompetitorProductsItem item) {
        super(context, item);
        screen = obligation;
    }

}
