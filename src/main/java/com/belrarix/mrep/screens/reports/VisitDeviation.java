/*
 * Shows a month's visit deviation report: for each representative, the doctor calls marked visited
 * and non-visited, fetched from the server. onCreate reads the month, year, day range and
 * formatted month from intent extras and the representatives from SelectionStore, then setupViews
 * wires listeners and calls refreshReport. refreshReport records a history event in the local
 * database, posts a JSON request, and on an OK reply stores the rows in reportData and renders
 * them through populateList. Search text, the single-representative filter and the
 * visited/non-visited menu toggles each derive rows from reportData and hand them to populateList,
 * which rebuilds the flat item list and both counts. searchActive and filterActive decide what the
 * search menu item does; searchMenuItem is assigned only in onPrepareOptionsMenu.
 */
package com.belrarix.mrep.screens.reports;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.reports.visitdeviation.VisitDeviationAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.ReportsApiModel.VisitDeviation.ReportData;
import com.belrarix.mrep.model.ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.PostHistoryEvent.HistoryEvents;
import com.belrarix.mrep.serialize.RequestVisitDeviation;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;

import app.adapter.GradeSummaryAdapter;

import app.visit.items.EmployeeCallsDetailItem;
import app.visit.items.EmployeeCallsItem;
import app.visit.items.ListItem;
import app.visit.items.PairItem;
import app.visit.items.TextItem;


import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.List;

import selection.SelectionStore;

import json.JsonParser;
import org.joda.time.DateTime;

/**
 * Screen to show Visit Deviation reports to the user. It shows a list of visited and non-visited
 * doctors for a given month.
 */
public class VisitDeviation extends BaseActivity {

  /**
   * Horizontal list of grade summaries. It is made visible only when a response carries a summary.
   */
  @BindView(R.id.list)
  RecyclerView mList;
  /**
   * Main list of report items; its adapter is created on the first populateList call.
   */
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.text_view_month)
  TextView mTextViewMonth;
  @BindView(R.id.textViewNonVisited)
  TextView mTextViewNonVisited;
  @BindView(R.id.text_view_representatives)
  TextView mTextViewRepresentatives;
  @BindView(R.id.textViewVisited)
  TextView mTextViewVisited;

  /**
   * Last day of the reported range, read from the EndDay extra (0 if absent).
   */
  private int endDay;
  private int month;
  private String monthFormatted;
  /**
   * Reference values of all representatives, not only the selected ones. They are sent as the
   * request's representative list.
   */
  private List<String> representativeIds = new ArrayList<>();

  private List<String> representativeNames = new ArrayList<>();
  /**
   * searchActive is true while the search bar replaces the title, and filterActive while a
   * single-representative filter is shown. Together they choose the action of the search menu
   * item.
   */
  private boolean searchActive, filterActive;
  /**
   * Selected representatives. When there is exactly one, the picker and its arrow are disabled.
   */
  private List<SingleItem> representatives;
  private int startDay;
  private int year;
  private MenuItem searchMenuItem;
  private EditText searchEditText;
  private VisitDeviationAdapter adapter;
  /**
   * Rows from the last OK response. This is the full set that search, filter and toggles narrow.
   */
  private List<ReportData> reportData = new ArrayList<>();
  /**
   * Mirror the checked state of the visited and non-visited menu items. Both start true, so both
   * sections show initially.
   */
  private boolean showVisited = true, showNonVisited = true;

  /**
   * Click listener for filters. It opens a dialog where user chooses one representative from
   * complete list.
   */
  View.OnClickListener clickListener = view -> onFilterClick(view);

  /**
   * Flattens report rows into list items. Each row with a visited or non-visited list gets a
   * PairItem header. Then each non-empty, enabled section gets a TextItem heading, an
   * EmployeeCallsItem for every call but the last, and an EmployeeCallsDetailItem for the last.
   * For example, three visited calls give a heading, two EmployeeCallsItem and one
   * EmployeeCallsDetailItem. A row whose lists are empty or switched off still gets its header.
   */
  private void populateList(List<ReportData> data, String filter) {
    List<ListItem> displayItems = new ArrayList<>();
    int vCount = 0, nvCount = 0;
    for (ReportData reportData : data) {
      // Rows with neither list carry nothing to show, so even the header is skipped.
      if (reportData.getVisited() == null && reportData.getNonVisited() == null) {
        continue;
      }
      displayItems.add(new PairItem(reportData.getEmployeeName(), reportData.getEmployeeReferenceId()));
      // Add visit details to list
      if (reportData.getVisited() != null &&
          reportData.getVisited().size() > 0 &&
          showVisited) {
        vCount += reportData.getVisited().size();
        displayItems.add(new TextItem(getString(R.string.visited).toUpperCase()));
        // Add previous records
        for (int j = 0; j < reportData.getVisited().size() - 1; j++) {
          displayItems.add(new EmployeeCallsItem(reportData.getVisited().get(j)));
        }
        // Add last record
        displayItems.add(
            new EmployeeCallsDetailItem(
                reportData.getVisited().get(
                    reportData.getVisited().size() - 1)));
      }

      if (reportData.getNonVisited() != null &&
          reportData.getNonVisited().size() > 0 &&
          showNonVisited) {
        nvCount += reportData.getNonVisited().size();
        displayItems.add(new TextItem(getString(R.string.non_visited).toUpperCase()));
        // Add previous records
        for (int j = 0; j < reportData.getNonVisited().size() - 1; j++) {
          displayItems.add(new EmployeeCallsItem(reportData.getNonVisited().get(j)));
        }

        // Add last record
        displayItems.add(
            new EmployeeCallsDetailItem(
                reportData.getNonVisited().get(
                    reportData.getNonVisited().size() - 1)));
      }
    }
    // Counts include only the calls actually listed, so hidden sections and narrowed rows lower
    // them.
    mTextViewVisited.setText(String.valueOf(vCount));
    mTextViewNonVisited.setText(String.valueOf(nvCount));
    setSubtitleSpan(this, getString(R.string.v_nv_var, vCount, nvCount));

    // Display items in list
    if (adapter == null) {
      adapter = new VisitDeviationAdapter(displayItems);
      adapter.setHighlightText(filter);
      mRecyclerView.setAdapter(adapter);
    } else {
      adapter.setHighlightText(filter);
      adapter.setItems(displayItems);
    }
  }

  /**
   * Undoes openSearch and restores the search icon. Clearing the text fires the search watcher
   * with an empty string. Because every string contains the empty string, that call re-lists all
   * calls from reportData.
   */
  private void closeSearch() {
    // Any exception from the toolbar or search view here is logged rather than thrown.
    try {
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayShowCustomEnabled(false);
      }
      searchMenuItem.setIcon(android.R.drawable.ic_menu_search);
      searchActive = false;
      searchEditText.setText("");
      hideKeyboard();
    } catch (Exception e) {
      AppUtils.logException(e);
    }
  }

  /**
   * Fills the header texts and list setup, then loads the report once. Later loads come only from
   * pull-to-refresh.
   */
  private void setupViews() {
    mTextViewMonth.setText(getString(
        R.string.month_vars,
        monthFormatted,
        startDay,
        endDay
    ));

    // Representatives name
    mTextViewRepresentatives.setText(
        getString(
            R.string.representatives_var,
            TextUtils.join(", ", representativeNames)
        )
    );
    mTextViewRepresentatives.setOnClickListener(clickListener);
    // The arrow opens the same picker as the names text. It is hidden for a single representative
    // because showRepresentativeDialog would do nothing then.
    View arrow = findViewById(R.id.image_view_employee_list);
    arrow.setOnClickListener(clickListener);
    arrow.setVisibility(representatives.size() == 1 ? View.GONE : View.VISIBLE);

    // Setup list
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    mSwipeRefreshLayout.setOnRefreshListener(() -> refreshReport());

    refreshReport();
  }

  /**
   * Closes an open search first, so the picked representative is filtered from the full data and
   * not from search results.
   */
  private void onFilterClick(View view) {
    if (searchActive) {
      closeSearch();
    }
    showRepresentativeDialog();
  }

  /**
   * Keeps only rows whose employee reference id equals the picked item's reference id and switches
   * the search item into a remove-filter button. If no row matches, the list is shown empty. A
   * null pick or no loaded data leaves the list and menu unchanged.
   */
  private void onRepresentativeSelected(DialogInterface dialog, SingleItem item) {
    if (item == null) {
      return;
    }
    // Show only filtered items in the list
    if (reportData == null || reportData.size() == 0) {
      return;
    }
    List<ReportData> displayItems = new ArrayList<>();
    for (ReportData reportData : reportData) {
      if (reportData.getVisited() == null &&
          reportData.getNonVisited() == null) {
        continue;
      }
      if (TextUtils.equals(reportData.getEmployeeReferenceId(), item.getReferenceId())) {
        displayItems.add(reportData);
      }
    }

    populateList(displayItems, "");

    // Change menu item of toolbar
    searchMenuItem.setIcon(R.drawable.ic_remove_white_24dp);
    searchMenuItem.setTitle(getString(R.string.remove_filter));
    filterActive = true;
  }

  /**
   * Reloads the report from the server and clears any representative filter state first, since
   * fresh data replaces the filtered view.
   */
  private void refreshReport() {
    mSwipeRefreshLayout.setRefreshing(true);
    if (filterActive) {
      // Clear the filter if its active
      filterActive = false;
      searchMenuItem.setIcon(android.R.drawable.ic_menu_search);
      searchMenuItem.setTitle(R.string.search);
    }
    // Joda rejects out-of-range fields, such as a month of 0, with an exception. The Month, Year,
    // StartDay and EndDay extras must therefore form valid calendar dates.
    DateTime startDate = new DateTime(year, month, startDay, 0, 0);
    DateTime endDate = new DateTime(year, month, endDay, 0, 0);

    // Send request
    RequestVisitDeviation request = new RequestVisitDeviation(
        startDate.toString("yyyy-MM-dd"),
        endDate.toString("yyyy-MM-dd"),
        representativeIds
    );
    JsonParser jsonParser = new JsonParser();
    String json = jsonParser.toJson(request);
    String apiUrl = ServerUrls.getBaseUrl(this) + "reports/v2/visit/deviation";

    // Logs the request (url, screen title, employee, JSON body) with no response yet. The response
    // text is filled in by update once the server answers.
    HistoryEvents historyEvent = new HistoryEvents(
        UniqueIdUtil.newUuid(),
        apiUrl,
        getTitleText(),
        AppUtils.getLoginData().getEmployeeId(),
        json,
        null,
        "Android - 2.9.42",
        DateUtils.formatNow()
    );
    // Inserted before the post so that both response paths can update the same stored event.
    AppDb.getInstance().historyEventDao().insert(historyEvent);

    ApiRequest apiRequest = new ApiRequest(this, true, false) {
      @Override
      protected void onResponse(String response, boolean isFresh) {
        try {
          AppUtils.log("Visit Deviation JSON: " + response);
          JsonParser jsonParser = new JsonParser();
          ReportsApiModel.VisitDeviation visitDeviation = jsonParser.fromJson(
              response,
              ReportsApiModel.VisitDeviation.class);
          // Any message other than OK shows a toast, records the error detail and returns. The
          // previous reportData and list stay as they were.
          if (!TextUtils.equals(
              visitDeviation.getResponse().getMessage(),
              "OK")) {
            mSwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(
                VisitDeviation.this,
                VisitDeviation.this.getString(R.string.visit_devision_available_shortly),
                Toast.LENGTH_LONG
            ).show();
            historyEvent.setResponse(visitDeviation.getResponse().getErrorDetail());
            AppDb.getInstance().historyEventDao().update(historyEvent);
            return;
          }
          historyEvent.setResponse(visitDeviation.getResponse().getMessage());
          AppDb.getInstance().historyEventDao().update(historyEvent);
          // Stored before rendering so that later search, filter and toggles work on this
          // response.
          reportData = visitDeviation.getData();
          populateList(visitDeviation.getData(), "");
          mSwipeRefreshLayout.setRefreshing(false);
          // The summary is optional; without one the grade list keeps its current visibility and
          // adapter.
          if (visitDeviation.getSummary() != null) {
            mList.setVisibility(View.VISIBLE);
            mList.setAdapter(new GradeSummaryAdapter(
                visitDeviation.getSummary().getGradeSummary()));
          }
        } catch (Exception ex) {
          AppUtils.logException(ex);
          mSwipeRefreshLayout.setRefreshing(false);
        }
      }

      @Override
      protected void onError(String response) {
        // Stops the spinner and passes the error body to the session check.
        mSwipeRefreshLayout.setRefreshing(false);
        NetworkAccess.checkSessionMessage(VisitDeviation.this, response);
      }
    };
    apiRequest.post(apiUrl, json, "VisitDeviation");
  }

  /**
   * Replaces the toolbar title with a search field whose typing narrows the list live. Without an
   * action bar nothing changes and searchActive stays false.
   */
  private void openSearch() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar == null) {
      return;
    }

    // Set up custom view
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setCustomView(R.layout.layout_search_bar);

    searchEditText = (EditText) actionBar.getCustomView().findViewById(R.id.edit_text_search);
    searchEditText.setHint(getString(R.string.search_doctor_));
    // The field is sized to the toolbar's width as measured at this moment.
    searchEditText.setWidth(findViewById(R.id.toolbar).getWidth());
    searchEditText.requestFocus();
    BaseActivity.showKeyboard(searchEditText);

    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int pos, int before, int after) {
        if (reportData == null || reportData.size() == 0) {
          return;
        }
        // Filter by doctor reference id or name
        List<ReportData> displayItems = new ArrayList<>();
        for (ReportData reportData : reportData) {
          if (reportData.getVisited() == null && reportData.getNonVisited() == null) {
            continue;
          }
          ReportData newItem = null;
          if (reportData.getVisited() != null) {
            for (EmployeeCallsData data : reportData.getVisited()) {
              if (data.getDoctorReferenceId().contains(charSequence.toString()) ||
                  data.getDoctorName()
                      .toLowerCase()
                      .contains(charSequence.toString()
                          .toLowerCase())) {
                // The copy is created lazily on the first match, so employees with no matching
                // call never get one.
                if (newItem == null) {
                  newItem = new ReportData();
                  newItem.setEmployeeName(reportData.getEmployeeName());
                  newItem.setEmployeeReferenceId(reportData.getEmployeeReferenceId());
                  newItem.setVisited(new ArrayList<>());
                }
                newItem.getVisited().add(data);
              }
            }
          }
          if (reportData.getNonVisited() != null) {
            for (EmployeeCallsData data : reportData.getNonVisited()) {
              if (data.getDoctorReferenceId().contains(charSequence.toString()) ||
                  data.getDoctorName()
                      .toLowerCase()
                      .contains(charSequence.toString()
                          .toLowerCase())) {
                // When only non-visited calls match, the copy's visited list is never set, and
                // populateList skips a null list.
                if (newItem == null) {
                  newItem = new ReportData();
                  newItem.setEmployeeName(reportData.getEmployeeName());
                  newItem.setEmployeeReferenceId(reportData.getEmployeeReferenceId());
                  newItem.setNonVisited(new ArrayList<>());
                }
                newItem.getNonVisited().add(data);
              }
            }
          }
          // Only employees with at least one match reach the list.
          if (newItem != null) {
            displayItems.add(newItem);
          }
        }
        // The typed text is passed as highlight text so the adapter can mark matches.
        populateList(displayItems, charSequence.toString());
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    // Change menu item of toolbar
    searchMenuItem.setIcon(android.R.drawable.ic_menu_close_clear_cancel);

    searchActive = true;
  }

  /**
   * Shows a representative dialog to the user
   */
  private void showRepresentativeDialog() {
    // With one representative there is no one else to pick, so no dialog opens.
    if (representatives.size() == 1) {
      // Cannot show another representative
      return;
    }
    ListPickerDialog dialog = new ListPickerDialog(this);
    dialog.setOnItemSelectedListener((dialog1, item) -> onRepresentativeSelected(dialog1, item));
    // Lists every selected representative, with a title defined by the given string resource.
    dialog.show(representatives, getString(R.string.choose_representative_upper), true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_visit_deviation);

    ButterKnife.bind(this);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setupToolbar(toolbar, true);

    // Missing extras default to 0, which the date building in refreshReport cannot use.
    month = getIntent().getIntExtra("Month", 0);
    year = getIntent().getIntExtra("Year", 0);
    startDay = getIntent().getIntExtra("StartDay", 0);
    endDay = getIntent().getIntExtra("EndDay", 0);
    monthFormatted = getIntent().getStringExtra("MonthFormatted");
    SelectionStore selectionStore = SelectionStore.INSTANCE;
    // Selected representatives drive the picker, while all representatives supply the names and
    // ids shown and sent.
    representatives = selectionStore.getSelection().getSelectedRepresentatives();
    List<SingleItem> allReps = selectionStore.getSelection().getRepresentatives();
    // Without both lists the screen stops here: no listeners, no request and an empty list.
    if (representatives == null || representatives.size() == 0 || allReps == null ||
        allReps.size() == 0) {
      return;
    }
    for (SingleItem item : allReps) {
      representativeNames.add(item.getTitle());
      // Concatenating with an empty string turns the item's value into its string form for the
      // request.
      representativeIds.add(item.getValue() + "");
    }
    // The summary list scrolls sideways, unlike the vertical report list set in setupViews.
    mList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    setupViews();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // One button with three roles, checked in order: close an open search, otherwise remove an
    // active filter by re-listing all data, otherwise open search.
    if (id == R.id.action_search) {
      if (searchActive) {
        closeSearch();
        return true;
      } else if (filterActive) {
        // Clear the filter if its active
        filterActive = false;
        searchMenuItem.setIcon(android.R.drawable.ic_menu_search);
        searchMenuItem.setTitle(getString(R.string.search));
        populateList(reportData, "");
        return true;
      }
      openSearch();
      return true;
    }
    if (id == R.id.action_visited) {
      // Toggles the item's checked state, then re-renders the full reportData with no highlight
      // text.
      item.setChecked(!item.isChecked());
      showVisited = item.isChecked();
      populateList(reportData, "");
      return true;
    }

    if (id == R.id.action_non_visited) {
      item.setChecked(!item.isChecked());
      showNonVisited = item.isChecked();
      populateList(reportData, "");
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Captured on each menu preparation. The search, filter and refresh paths that change its icon
    // use this reference.
    searchMenuItem = menu.findItem(R.id.action_search);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_visit_deviation, menu);
    // Returning true makes the inflated menu visible.
    return true;
  }
}
