/*
 * Lists tutorial videos fetched from the server. Each load first checks connectivity, then stores
 * a history row, sends the request and updates that row with the server's message or error detail
 * before filling the list. Swipe-to-refresh releases all players and reloads. Pausing the screen
 * releases players. The back key goes to the video player first.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.TutorialVideosAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.TutorialVideoApiModel;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import json.JsonParser;

public class Tutorials extends BaseActivity {


    /**
     * These three fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.content_tutorials)
    View mViewRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorials);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        // Must run before loadTutorials, which uses the swipe layout and sets an adapter.
        setupRecyclerView();
        loadTutorials();
    }

    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshTutorials);
    }

    private void refreshTutorials() {
        // Stops any playing video before the list is reloaded and its adapter replaced.
        JZVideoPlayer.releaseAllVideos();
        loadTutorials();
    }

    private void loadTutorials() {

        // When offline, this stops the refresh indicator and returns before any history
        // event is written, so no history row exists for a request that was never sent.
        if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {
            mSwipeRefreshLayout.setRefreshing(false);
            Snackbar.make(mViewRoot, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.retry), this::onRetryClick).show();
            return;
        }
        // The indicator is also turned on for loads that did not start from a swipe.
        mSwipeRefreshLayout.setRefreshing(true);
        final String url = ServerUrls.getBaseUrl(this) + "reports/tutorials";
        // Record the request in the local history; the response is filled in once it arrives
        PostHistoryEvent.HistoryEvents event = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(),
                Integer.valueOf(AppUtils.getLoginData().getEmployeeId()), null, null, "Android - 2.9.42", DateUtils.formatNow());
        // Inserted before the request so the updates in onResponse find an existing row.
        AppDb.getInstance().historyEventDao().insert(event);
        new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                AppUtils.log("Tutorials JSON: " + response);
                try {
                    TutorialVideoApiModel apiModel = new JsonParser().fromJson(response, TutorialVideoApiModel.class);
                    // Only the exact message "OK" counts as success; TextUtils.equals also returns
                    // false for null.
                    if (TextUtils.equals(apiModel.getResponse().getMessage(), "OK")) {
                        event.setResponse(apiModel.getResponse().getMessage());
                        AppDb.getInstance().historyEventDao().update(event);
                        // Each successful load builds a new adapter from the parsed data.
                        mRecyclerView.setAdapter(new TutorialVideosAdapter(Tutorials.this, apiModel.getData()));
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(Tutorials.this, getString(R.string.tutorials_not_found), Toast.LENGTH_LONG).show();
                        // A failed response stores the server's error detail instead of its
                        // message.
                        event.setResponse(
                                apiModel.getResponse().getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(event);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                    Snackbar.make(mViewRoot, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.retry), this::retryLoad).show();
                }
                // Runs after every branch above, so the indicator stops however the response was
                // handled.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            private void retryLoad(View view) {
                loadTutorials();
            }

            @Override
            protected void onError(String message) {
                // When checkSessionMessage returns false, this returns without the toast and
                // without stopping the indicator.
                if (!NetworkAccess.checkSessionMessage(Tutorials.this, message)) {
                    return;
                }
                Toast.makeText(Tutorials.this, getString(R.string.tutorials_not_found), Toast.LENGTH_LONG).show();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }.execute(url, "Tutorials");
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress() returns true, the back press is consumed and the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases players so video does not keep running behind a paused screen.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Snackbar retry for the offline case.
     */
    private void onRetryClick(View view) {
        loadTutorials();
    }
}
