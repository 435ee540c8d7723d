/*
 * Finishes a product load for the filter screen on the main thread. A non-null list becomes the
 * screen's product items as the same list, not a copy. The spinner and loading flag are then
 * reset, and only after that is the doctor load started. On null a toast is shown, and doctors are
 * never loaded.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Toast;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.SingleItem;

import java.util.ArrayList;

class ProductLoadCallback extends SampleConsumptionFilter.ProductLoadTask {

    final SampleConsumptionFilter screen;

    ProductLoadCallback(SampleConsumptionFilter screen) {
        screen.super();
        this.screen = screen;
    }

    @Override
    protected void onProductsLoaded(ArrayList<SingleItem> productList) {
        if (productList != null) {
            screen.productItems = productList;
            screen.productLoading = false;
            screen.mProgressBarProduct.setVisibility(View.GONE);
            screen.loadDoctors();
            return;
        }

        Toast.makeText(screen, screen.getString(R.string.products_not_found), Toast.LENGTH_LONG).show();
        screen.mProgressBarProduct.setVisibility(View.GONE);
        screen.productLoading = false;
    }
}
