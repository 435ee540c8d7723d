/*
 * Lists the obligation interactions a doctor location had with the current user in the current
 * month. onCreate reads the work plan and employee id, then loadInteractionHistory records the
 * request in the local history table, fetches the month's summary, keeps only entries flagged as
 * obligations and passes them to showInteractions. Tapping an entry opens InteractionDetail with a
 * work plan built from this screen's doctor and the entry's call event. The history record is
 * created before the request, and its response field is updated from whichever outcome the
 * response handler reaches.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.serialize.InteractionHistory;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;

import app.adapter.InteractionHistoryAdapter2;

import org.joda.time.LocalDate;

import app.network.ApiClient;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class ObligationTracking extends BaseActivity {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * Set from the "workPlan" intent extra in onCreate; its doctor location id goes into the
     * request, and its doctor name and location into every interaction opened from the list.
     */
    WorkPlan workPlan;

    private int employeeId;

    /**
     * Builds a new layout manager and adapter on each call, so a reload replaces the list rather
     * than merging into it.
     */
    public void showInteractions(List<InteractionHistory.DataBean> currentSchedule) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        InteractionHistoryAdapter2 interactionHistoryAdapter = new InteractionHistoryAdapter2(
                this,
                currentSchedule
        ) {

            @Override
            public void onInteractionClick(InteractionHistory.DataBean interactionHistory) {
                // The interaction shown as a plan of this doctor: its call event, check-in time
                // (date and time) and type.
                WorkPlan interaction = new WorkPlan();
                interaction.setDoctorName(workPlan.getDoctorName());
                interaction.setDoctorLocationId(workPlan.getDoctorLocationId());
                interaction.setEventId(interactionHistory.getCallEventId());
                interaction.setMeetingDate(interactionHistory.getCheckInTime());
                interaction.setMeetingType(interactionHistory.getEventType());
                // split(" ")[0] keeps the text before the first space, so a check-in time written
                // as date, space, time passes just the date; a value with no space is passed
                // whole.
                startActivity(new android.content.Intent(ObligationTracking.this, InteractionDetail.class)
                        .putExtra("workPlan", interaction)
                        .putExtra("date", interactionHistory.getCheckInTime().split(" ")[0]));
            }
        };

        mRecyclerView.setAdapter(interactionHistoryAdapter);
    }

    public void loadInteractionHistory(int month, int year) {

        mSwipeRefreshLayout.setRefreshing(true);

        String getInteractionSummaryUrl = ServerUrls.getBaseUrl(this) + "callevents/interaction/summary?" +
                "employee=" + employeeId +
                "&location=" + workPlan.getDoctorLocationId()
                + "&month=" + month + "&year="
                + year;

        // The record is written before the request is sent, so it exists even when no response
        // arrives; the callback later updates this same object.
        PostHistoryEvent.HistoryEvents historyEvent = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(),
                getInteractionSummaryUrl, getTitleText(), employeeId, null, null,
                "Android - 2.9.42", DateUtils.formatNow());

        AppDb.getInstance().historyEventDao().insert(historyEvent);


        ApiClient request = new ApiRequest(this, true, false

        ) {
            @Override
            protected void onResponse(String response, boolean isFresh) {

                try {

                    Gson jsonParser = new Gson();

                    AppUtils.log("            interaction history json   " + response);

                    InteractionHistory interactionHistory = jsonParser
                            .fromJson(response, InteractionHistory.class);

                    if (interactionHistory.getResponse().getMessage().equals("OK")) {

                        mSwipeRefreshLayout.setRefreshing(false);

                        // Success stores the response message, the else branch stores the error
                        // detail and the catch stores the exception message, with String.valueOf
                        // turning a null message into "null".
                        historyEvent.setResponse(interactionHistory.getResponse().getMessage());

                        AppDb.getInstance().historyEventDao().update(historyEvent);

                        List<InteractionHistory.DataBean> currentSchedule = interactionHistory.getData();
                        List<InteractionHistory.DataBean> obligationSchedule = new ArrayList<>();

                        for (InteractionHistory.DataBean interactionHistoryCurrent : currentSchedule) {


                            // Only entries flagged as obligations reach the list; a month with
                            // none shows an empty list.
                            if (interactionHistoryCurrent.isObligation()) {

                                obligationSchedule.add(interactionHistoryCurrent);
                            }

                        }

                        showInteractions(obligationSchedule);

                    } else {

                        mSwipeRefreshLayout.setRefreshing(false);

                        Toast.makeText(ObligationTracking.this, interactionHistory.getResponse().getMessage(), Toast.LENGTH_SHORT).show();

                        historyEvent.setResponse(interactionHistory.getResponse().getErrorDetail());

                        AppDb.getInstance().historyEventDao().update(historyEvent);
                    }

                } catch (Exception e) {

                    mSwipeRefreshLayout.setRefreshing(false);

                    Toast.makeText(ObligationTracking.this, getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();

                    historyEvent.setResponse(String.valueOf(e.getMessage()));

                    AppDb.getInstance().historyEventDao().update(historyEvent);
                }

            }

            @Override
            protected void onError(String error) {

                // On errors only the spinner and the session check run; the history record is left
                // without a response.
                mSwipeRefreshLayout.setRefreshing(false);

                NetworkAccess
                        .checkSessionMessage(ObligationTracking.this, error);
            }
        };

        request.execute(getInteractionSummaryUrl, "Interaction History");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oblilgation_tracking);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);


        // Must be read before loadInteractionHistory below, which uses its doctor location id; the
        // employee id is likewise set before that call.
        workPlan = (WorkPlan) getIntent().getSerializableExtra("workPlan");

        mSwipeRefreshLayout.setOnRefreshListener(this::reloadHistory);

        employeeId = AppSettings.getCurrentUser().getEmployeeId();

        loadInteractionHistory(LocalDate.now().getMonthOfYear(), LocalDate.now().getYear());
    }

    private void reloadHistory() {

        // Uses the current month at the time of the pull, so a refresh after month end moves to
        // the new month.
        loadInteractionHistory(LocalDate.now().getMonthOfYear(), LocalDate.now().getYear());
    }
}
