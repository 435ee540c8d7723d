/*
 * Takes the completed orders that OrderStatus's loader delivers on the UI thread and shows them. A
 * null or empty list produces a toast; otherwise a CompletedOrderAdapter is set on the screen's
 * list. The progress view is hidden in both cases.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.Toast;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.CompletedOrder;

import java.util.List;

class OrderListDisplay extends OrderStatus.OrderListLoader {
    final OrderStatus orderStatus;

    @Override
    protected void onOrdersLoaded(List<CompletedOrder> orders) {
        if (orders == null || orders.size() == 0) {
            Toast.makeText(orderStatus, orderStatus.getString(R.string.no_completed_pending_task_found), Toast.LENGTH_LONG).show();
            orderStatus.progressView.setVisibility(View.GONE);
            return;
        }
        orderStatus.recyclerView.setAdapter(new CompletedOrderAdapter(this, orderStatus, orders));
        orderStatus.progressView.setVisibility(View.GONE);
    }

    OrderListDisplay(OrderStatus orderStatus) {
        // OrderListLoader is an inner class of OrderStatus, so its superclass constructor must be
        // called on an enclosing OrderStatus instance.
        orderStatus.super();
        this.orderStatus = orderStatus;
    }
}
