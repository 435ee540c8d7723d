/*
 * Product row for an obligation loaded from history, built from a saved product item and the
 * obligation type. Its remove callback takes the row out of the screen's productViews and
 * productContainer, and its sale-detail callback does nothing.
 */
package com.belrarix.mrep.screens;

import android.content.Context;
import android.view.View;

import com.belrarix.mrep.deserialize.ObligationHistoryListResponse;
import com.belrarix.mrep.model.SingleItem;

import app.obligation.views.ObligationProductView;

class ProductItemView extends ObligationProductView {

    final DoctorObligation screen;

    @Override
    public void onRemove(ObligationProductView view, View component) {
        screen.productViews.remove(view);
        screen.productContainer.removeView(component);
    }

    ProductItemView(DoctorObligation obligation, Context context, ObligationHistoryListResponse.ProductsItem item, int type) {
        super(context, item, type);
        screen = obligation;
    }

    @Override
    public void onViewSaleDetail(SingleItem entity, View view) { }
}
