/*
 * Shows the completed orders stored in the local database. onCreate sets up the layout and
 * RecyclerView, then shows the progress view and starts an OrderListDisplay. Its inherited load
 * reads the orders on a background thread and hands the result back on the UI thread. A failed
 * read hides the progress view and shows a toast, while a non-null list goes to onOrdersLoaded for
 * display.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.CompletedOrder;

import java.util.List;

import bolts.Task;

public class OrderStatus extends BaseActivity {

    private void initViews() {
        progressView = findViewById(R.id.layout_progress);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that item changes never alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
    }

    RecyclerView recyclerView;
    View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        setupToolbar(findViewById(R.id.toolbar), true);
        // Must run before loadOrders, because the loader's callbacks use progressView and
        // recyclerView.
        initViews();
        loadOrders();
    }

    private void loadOrders() {
        // Shown before loading starts; hidden once the list, an empty one or a failure arrives.
        progressView.setVisibility(View.VISIBLE);
        new OrderListDisplay(this).load();
    }

    /**
     * Non-static so its callbacks can reach the activity's views and context through
     * OrderStatus.this.
     */
    abstract class OrderListLoader {
        // Reads the completed orders off the main thread and hands them over on the UI thread
        public void load() {
            Task.callInBackground(() -> fetchOrders())
                    .continueWith(result -> handleResult(result), Task.UI_THREAD_EXECUTOR);
        }

        private static List<CompletedOrder> fetchOrders() throws Exception {
            return AppDb.getInstance().transactionDao().getCompletedOrders();
        }

        /**
         * Runs on the UI thread through Task.UI_THREAD_EXECUTOR, so touching views here is
         * allowed. The returned null only ends the continuation.
         */
        private Object handleResult(Task result) throws Exception {
            if (result.isFaulted()) {
                progressView.setVisibility(View.GONE);
                Toast.makeText(OrderStatus.this, "Could not load orders", Toast.LENGTH_LONG).show();
                return null;
            }
            if(result.getResult() != null)
                onOrdersLoaded((List<CompletedOrder>) result.getResult());
            return null;
        }

        protected abstract void onOrdersLoaded(List<CompletedOrder> orders);
    }
}
