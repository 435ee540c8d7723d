/*
 * Loads the signed-in employee's messages from the server and shows them in a list. onCreate binds
 * the views and starts loadMessages, which shows the progress bar, runs fetchMessages on a
 * background thread and hands the result to onMessagesLoaded on the UI thread. Any exception
 * during the fetch yields null, which hides the progress bar and leaves the list empty.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MessageAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.MsgApiResponse;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;

import java.util.ArrayList;

import bolts.Task;

import network.NetworkAccess;
import network.ServerUrls;

import json.JsonParser;

public class MsgsActivity extends BaseActivity {
    private MessageAdapter adapter;
    private ArrayList<MsgApiResponse.DataItem> messages;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.msg_rv)
    RecyclerView msgRV;
    private LinearLayoutManager layoutManager;

    /**
     * Logs the visible child count and the scroll deltas on each scroll; the scroll-state callback
     * only defers to the superclass.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            layoutManager.getItemCount();
            layoutManager.findFirstVisibleItemPosition();
            Log.e("Visible Items:", " " + visibleItemCount + " dx: " + dx + " dy: " + dy);

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView,
                      int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msgs);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        getSupportActionBar().setTitle("Messages");
        // The layout manager is created here but attached to the list only after data arrives.
        layoutManager = new LinearLayoutManager(this);
        loadMessages();
    }

    private void loadMessages() {
        mProgressBar.setVisibility(View.VISIBLE);
        Task.callInBackground(this::fetchMessages)
                .continueWith(this::onMessagesLoaded, Task.UI_THREAD_EXECUTOR);
    }

    private MsgApiResponse fetchMessages() {
        try {
            // The employee id from the current user is passed as the "employee" query parameter.
            String url = ServerUrls.getBaseUrl(App.getAppContext()) + "reports/Message" + "?employee=" + AppSettings.getCurrentUser().getEmployeeId();
            InternalResponse ires = NetworkAccess.get(url);
            JsonParser parser = new JsonParser();
            MsgApiResponse res = parser.fromJson(ires.getResponse(), MsgApiResponse.class);
            // A message other than "OK", compared case-insensitively, is shown as a toast through
            // runOnUiThread because this method runs off the UI thread. The response is still
            // returned and displayed.
            if (!res.getResponse().getMessage().equalsIgnoreCase("OK")) {
                runOnUiThread(() -> Toast.makeText(this, res.getResponse().getMessage(), Toast.LENGTH_SHORT).show());
            }
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The adapter, layout manager and scroll listener are attached only when the data is non-null.
     * Each call adds the listener again.
     */
    private Void onMessagesLoaded(Task ar) throws Exception {
        this.mProgressBar.setVisibility(View.GONE);
        MsgApiResponse res = (MsgApiResponse) ar.getResult();
        if (res == null) {
            return null;
        }
        messages = res.getData();
        if (res.getData() != null) {
            adapter = new MessageAdapter(res.getData(), this);
            msgRV.setLayoutManager(layoutManager);
            msgRV.setAdapter(adapter);
            msgRV.addOnScrollListener(scrollListener);
        }

        return null;
    }
}
