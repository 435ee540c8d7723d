/*
 * Adapts a list of completed orders for display by handing them to OrderStatusAdapter, and keeps
 * the OrderListDisplay that created it.
 */
package com.belrarix.mrep.screens;

import android.content.Context;

import app.adapter.OrderStatusAdapter;

import com.belrarix.mrep.model.CompletedOrder;

import java.util.List;

class CompletedOrderAdapter extends OrderStatusAdapter {
    final OrderListDisplay display;

    CompletedOrderAdapter(OrderListDisplay display, Context context, List<CompletedOrder> orders) {
        super(context, orders);
        this.display = display;
    }

    @Override
    protected void onViewOrder(CompletedOrder order) {
    }
}
