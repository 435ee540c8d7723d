/*
 * Loads an employee's camp logger records for the current date from the server and lists them in a
 * pull-to-refresh RecyclerView. onCreate binds the views, wires the swipe gesture to loadCampLogs
 * and starts a first load. loadCampLogs stores a history event in the local database before the
 * request and writes the server's response message into it afterwards. On an OK response, showLogs
 * flattens each record into a date header, a coach row, question rows and a closing last-question
 * row, then hands that flat list to one adapter that is created once and refreshed afterwards. The
 * swipe spinner is stopped on every response and error path.
 */
package com.belrarix.mrep.screens.camplogger;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.CampLogger.CampLoggerAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.CampLogger.ResponseCampLogger;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;

import prefs.AppPrefs;
import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import json.JsonParser;

import listitems.CoachItem;
import listitems.DateHeaderItem;
import listitems.LastQuestionItem;
import listitems.ListItem;
import listitems.QuestionItem;

import java.util.ArrayList;
import java.util.List;

public class CampLoggerActivity extends BaseActivity {

    /**
     * Set by CampLoggerActivity_ViewBinding during ButterKnife.bind, so it is null until onCreate
     * has bound the views.
     */
    @BindView(R.id.content_swipe_product)
    SwipeRefreshLayout mSwipe;
    /**
     * Replaced with a new list on every showLogs call rather than cleared in place.
     */
    private List<ListItem> items;
    private CampLoggerAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Holds the last parsed server response and is overwritten by each successful parse.
     */
    private ResponseCampLogger response;

    /**
     * name becomes the adapter's filter text. loadCampLogs always passes an empty string here.
     */
    private void showLogs(ResponseCampLogger response, String name) {
        items = new ArrayList<>();
        // An empty or null data list only raises a toast. The method still runs to the end, so the
        // adapter receives an empty list and the previous rows disappear.
        if (response.getData() == null || response.getData().size() == 0) {
            Toast.makeText(CampLoggerActivity.this, getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
        }
        // Substitutes an empty list so a null data field skips the loop instead of throwing.
        for (ResponseCampLogger.Datum data : response.getData() != null ? response.getData() : new ArrayList<ResponseCampLogger.Datum>()) {
            // A record without question data adds nothing, not even its date header or coach row.
            if (data.getQuestionsData() == null) {
                continue;
            }
            DateHeaderItem item = new DateHeaderItem(data.getDate());
            items.add(item);
            // The coach label reads "name (designation)" and the score reads "obtained/total", so
            // 3 obtained stars out of 5 give "3/5".
            CoachItem coachItem = new CoachItem(data.getCoach() + " (" + data.getCoachDesignation() + ")",
                    data.getObtainedScoreStars() + "/" + data.getTotalScoreStars(),
                    data.getCocheeEmployeeName(),data.getCocheeTerritoryCode() ,data.getCocheeReferenceId());
            items.add(coachItem);
            for (ResponseCampLogger.QuestionsDatum questionsDatum : data.getQuestionsData()) {
                if (questionsDatum == null) {
                    continue;
                }
                QuestionItem questionItem = new QuestionItem(questionsDatum);
                items.add(questionItem);
            }
            // Drops the most recently appended entry. When the final question is non-null, that
            // entry is its QuestionItem, which is re-added below as a LastQuestionItem so it gets
            // its own row type.
            items.remove(items.size() - 1);
            // The size check guards the get(size - 1) call below against an empty question list.
            if (data.getQuestionsData().size() != 0) {
                LastQuestionItem lastQuestionItem = new LastQuestionItem(data.getQuestionsData().get(data.getQuestionsData().size() - 1));
                items.add(lastQuestionItem);
            }

        }
        // The adapter is attached only on the first load. Later loads keep the same adapter and
        // only swap its list and filter text.
        if (adapter == null) {
            adapter = new CampLoggerAdapter(items);
            adapter.setFilterText(name);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setFilterText(name);
            adapter.setItems(items);
        }
    }

    /**
     * Must run after ButterKnife.bind, because mSwipe is only assigned there.
     */
    private void setupViews() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        mSwipe.setOnRefreshListener(this::loadCampLogs);
    }

    /**
     * Also runs on every swipe-to-refresh gesture, so the spinner is turned on here even when the
     * swipe already showed it.
     */
    private void loadCampLogs() {
        mSwipe.setRefreshing(true);
        // The query carries the logged-in employee id and the current time formatted by DateUtils.
        String url = ServerUrls.getBaseUrl(this) + String.format("CampLogger/CampLogger?employee=%s&cDate=%s", AppSettings.getCurrentUser().getEmployeeId(), DateUtils.formatDate(AppPrefs.getCurrentTime()));
        // The history record gets a fresh UUID, the request URL, the screen title, the login
        // employee id and a fixed client label. Its response is filled in once the server answers.
        PostHistoryEvent.HistoryEvents history = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(), AppUtils.getLoginData().getEmployeeId(), null, null, "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(history);
        new ApiRequest(CampLoggerActivity.this, true, false) {

            @Override
            protected void onResponse(String response, boolean isFresh) {
                // An empty body leaves the history record without a response and keeps the list as
                // it was.
                if (TextUtils.isEmpty(response)) {
                    mSwipe.setRefreshing(false);
                    return;
                }
                try {
                    JsonParser parser = new JsonParser();
                    CampLoggerActivity.this.response = parser.fromJson(response, ResponseCampLogger.class);

                    // Any message other than exactly "OK" is stored in the history record, but the
                    // list is left unchanged.
                    if (!TextUtils.equals(CampLoggerActivity.this.response.getResponse().getMessage(), "OK")) {
                        mSwipe.setRefreshing(false);
                        history.setResponse(CampLoggerActivity.this.response.getResponse().getMessage());
                        AppDb.getInstance().historyEventDao().update(history);
                        return;
                    }
                    history.setResponse(CampLoggerActivity.this.response.getResponse().getMessage());
                    AppDb.getInstance().historyEventDao().update(history);
                    showLogs(CampLoggerActivity.this.response,"");
                    mSwipe.setRefreshing(false);
                } catch (Exception e) {
                    // Parse failures and exceptions thrown while building the list are logged
                    // rather than shown to the user.
                    mSwipe.setRefreshing(false);
                    AppUtils.logException(e);
                }
            }

            @Override
            protected void onError(String message) {
                mSwipe.setRefreshing(false);
                // The error message is passed to NetworkAccess.checkSessionMessage, which gets the
                // same activity context.
                NetworkAccess.checkSessionMessage(CampLoggerActivity.this, message);
            }
        }.execute(url, "CampLogger");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before setupViews and loadCampLogs, because both use mSwipe.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp_logger);
        ButterKnife.bind(this);

        setupToolbar(findViewById(R.id.toolbar), true);

        setupViews();
        loadCampLogs();

        setTitleSpan(this, getIntent().getStringExtra("title"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_expense_list_report, menu);
        return true;
    }

}
