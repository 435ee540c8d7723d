/*
 * Shows doctors in a list, with a right-side drawer of filter chips and three status checkboxes. A
 * refresh task loads doctors from the local database. Coverage status is then fetched from the
 * server, or the doctor list is read from a cached JSON snapshot when offline. Qualification,
 * specialty and grade chips are derived from the loaded doctors in background tasks, and zone
 * chips come from an area task. Zone, city and brick chips form a drill-down: picking a zone lists
 * its cities, and picking a city lists its bricks. Picked chips gather in the selected lists,
 * Apply narrows the list in the background, and a drawer listener restores the chips from the
 * saved lists when the drawer closes.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.AppValueSettingsResponse;
import com.belrarix.mrep.deserialize.AreaHierarchy;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.ResponseCoverageApi;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.AccessLevel;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import app.adapter.DoctorListAdapter;

import filter.FilterAdapter;

import network.NetworkAccess;
import network.ServerUrls;

import team.EmployeeNode;

/**
 * Every chip group reports toggles through onFilterSelected, with the type code given to its
 * adapter telling the groups apart.
 */
public class DoctorsList extends BaseActivity implements FilterAdapter.Listener {
    /**
     * Preference key under which the doctor list, with coverage merged in, is stored as JSON once
     * coverage is applied; loadDoctors reads it back when there is no network.
     */
    public final String coverageDataKey = "coverageData";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Stays null until the first non-empty doctor load builds it, so the callers that may run
     * earlier check it for null first.
     */
    DoctorListAdapter doctorAdapter;

    // Top-level Widgets
    @BindView(R.id.fab)
    ExtendedFloatingActionButton fab;
    @BindView(R.id.doctor_isAllowed_layout)
    ConstraintLayout isAllowedLayout;
    private MenuItem searchMenuItem;
    private MenuItem filterMenuItem;
    private EditText searchEditText;
    /**
     * True while the custom search bar replaces the toolbar title; the search menu item uses it to
     * toggle between showing and closing the bar.
     */
    private boolean searchShown;

    // Filters Drawer
    @BindView(R.id.filters_drawer)
    DrawerLayout filtersDrawer;
    @BindView(R.id.button_clear_all)
    Button mButtonClearAll;
    @BindView(R.id.button_apply_filters)
    Button mButtonApplyFilter;

    @BindView(R.id.checkbox_pending)
    CheckBox mCheckboxPending;

    // Region Filter Widgets
    @BindView(R.id.zone_filter_layout)
    ConstraintLayout mZoneLayout;
    @BindView(R.id.progress_bar_docZone)
    ProgressBar progressBarDocZone;
    @BindView(R.id.recycler_view_zone)
    RecyclerView mZoneRV;
    @BindView(R.id.arrow_zone)
    ImageView mZoneArrow;
    @BindView(R.id.zone_text_selected)
    TextView mTextSelectedZone;
    FilterAdapter zoneAdapter;
    private boolean zoneExpanded;

    @BindView(R.id.city_filter_layout)
    ConstraintLayout mCityLayout;

    // Base-town Filter Widgets
    @BindView(R.id.recycler_view_base_town)
    RecyclerView mBaseTownRV;
    @BindView(R.id.arrow_city)
    ImageView mCityArrow;
    @BindView(R.id.city_text_selected)
    TextView mTextSelectedCity;
    @BindView(R.id.progress_bar_docCity)
    ProgressBar progressBarDocCity;
    FilterAdapter cityAdapter;
    private boolean cityExpanded;

    @BindView(R.id.brick_filter_layout)
    ConstraintLayout mBrickLayout;

    // Brick Filter Widgets
    @BindView(R.id.recycler_view_brick)
    RecyclerView mBrickRV;
    @BindView(R.id.arrow_brick)
    ImageView mBrickArrow;
    @BindView(R.id.brick_heading)
    TextView mBrickHeading;

    @BindView(R.id.brick_selected)
    TextView mTextSelectedBrick;
    @BindView(R.id.progress_bar_docBrick)
    ProgressBar mProgressBarDocBrick;

    @BindView(R.id.brickView)
    View mBrickview;
    FilterAdapter brickAdapter;
    private boolean brickExpanded;

    // Doctor Qualification Widgets
    @BindView(R.id.recycler_view_doc_qualification)
    RecyclerView mDocQualificationRV;

    FilterAdapter qualificationAdapter;
    @BindView(R.id.doc_qualification_arrow)
    ImageView mQualificationArrow;
    private boolean qualificationExpanded;

    // Doctor Specialty Widgets
    @BindView(R.id.recycler_view_doc_specialty)
    RecyclerView mSpecialtyRV;
    FilterAdapter specialtyAdapter;
    @BindView(R.id.doc_specialty_arrow)
    ImageView mSpecialtyArrow;
    @BindView(R.id.specialty_text_selected)
    TextView mTextSelectedSpecialty;
    private boolean specialtyExpanded;

    // Grade Widgets
    @BindView(R.id.recycler_view_grade)
    RecyclerView mGradeRV;
    FilterAdapter gradeAdapter;
    @BindView(R.id.grade_arrow)
    ImageView mGradeArrow;
    @BindView(R.id.grade_text_selected)
    TextView mTextSelectedGrade;
    private boolean gradeExpanded;

    // Planning Widgets
    @BindView(R.id.recycler_view_planning)
    RecyclerView mPlanningRV;
    FilterAdapter planningAdapter;
    @BindView(R.id.planning_arrow)
    ImageView mPlanningArrow;
    @BindView(R.id.planning_text_selected)
    TextView mTextSelectedPlanning;
    private boolean planningExpanded;

    // Coverage Widgets
    @BindView(R.id.recycler_view_coverage)
    RecyclerView mCoverageRV;
    FilterAdapter coverageAdapter;
    @BindView(R.id.coverage_arrow)
    ImageView mCoverageArrow;
    @BindView(R.id.coverage_text_selected)
    TextView mTextSelectedCoverage;
    private boolean coverageExpanded;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.checkbox_not_edit)
    CheckBox mCheckboxNoEdit;
    @BindView(R.id.checkbox_approved)
    CheckBox mCheckboxApproved;


    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private List<ResponseCoverageApi.CoverageData> coverageList = new ArrayList<>();
    /**
     * The chip titles are compared against the literal strings "PLANNED", "UNPLANNED", "COVERED"
     * and "UNCOVERED" in applyFilters, not against these fields, so the two must stay the same
     * text.
     */
    private String plannedTitle = "PLANNED";
    private String unplannedTitle = "UNPLANNED";
    private String coveredTitle = "COVERED";
    private String uncoveredTitle = "UNCOVERED";
    /**
     * Title of the zone chip added for doctors without an area.
     */
    String othersTitle = "OTHERS";

    /**
     * Marks an "others" chip: a zone for unassigned doctors, or an empty qualification, specialty
     * or grade. The zone filtering maps it to base town id -1.
     */
    int notAssignedId = 99999;

    private List<SingleItem> cityItems = new ArrayList<>();
    private List<SingleItem> qualificationItems = new ArrayList<>();
    private List<SingleItem> specialtyItems = new ArrayList<>();
    private List<SingleItem> planningItems = new ArrayList<>();
    private List<SingleItem> coverageItems = new ArrayList<>();
    /**
     * Package-visible because the drawer listener resets grade chip selection through this list.
     */
    List<SingleItem> gradeItems = new ArrayList<>();
    private List<SingleItem> brickItems = new ArrayList<>();


    private List<DoctorModel> filteredDoctors;
    /**
     * Type codes given to each FilterAdapter and passed back to onFilterSelected to say which chip
     * group was toggled.
     */
    private final int zoneType = 0;
    private final int cityType = 1;
    private final int qualificationType = 2;
    private final int specialtyType = 3;
    private final int planningType = 4;
    private final int coverageType = 5;
    private final int gradeType = 6;
    private final int brickType = 7;
    /**
     * Largest number of chips a collapsed group shows. For example, with 9 zones only the first 6
     * are shown until the arrow expands the group.
     */
    private final int zoneMaxVisible = 6;
    private final int qualificationMaxVisible = 8;
    private final int brickMaxVisible = 4;
    private final int cityMaxVisible = 6;
    private final int gradeMaxVisible = 2;
    private final int coverageMaxVisible = 2;
    private final int planningMaxVisible = 6;
    private final int specialtyMaxVisible = 4;
    /**
     * Read from the launching intent and forwarded to the detail screen on each row tap.
     */
    boolean readOnly;
    boolean hasUnassignedDoctors;
    /**
     * Team members passed in by the launcher. When present, doctors are loaded by their
     * territories and coverage is fetched for the first member.
     */
    private List<EmployeeNode> members;
    private int practicePlace;
    /**
     * Master list of loaded doctors. The refresh task clears and refills this same object, so the
     * adapter built over it sees the new rows; the offline path in loadDoctors replaces it with
     * the parsed cache.
     */
    List<DoctorModel> doctors = new ArrayList<>();

    /**
     * Holds one hierarchy per doctor with a known base town, so entries repeat. loadCities,
     * loadBricks and the remove methods filter it by district or city name.
     */
    List<AreaHierarchy> areaHierarchies;

    private boolean isUntitled;
    private boolean unplanned;
    /**
     * Zone chips built by AreaFilterTask, sorted by title, with the "others" chip last when
     * present.
     */
    List<SingleItem> zoneItems = new ArrayList<>();
    /**
     * The names lag one level behind the chips: this list holds picked zone chips,
     * selectedBrickFilters holds picked city chips, and selectedTownFilters holds picked brick
     * chips.
     */
    List<SingleItem> selectedCityFilters = new ArrayList<>();
    List<SingleItem> selectedBrickFilters = new ArrayList<>();
    List<SingleItem> selectedQualificationFilters = new ArrayList<>();
    List<SingleItem> selectedPlanningFilters = new ArrayList<>();
    List<SingleItem> selectedGradeFilters = new ArrayList<>();
    List<SingleItem> selectedCoverageFilters = new ArrayList<>();
    List<SingleItem> selectedSpecialtyFilters = new ArrayList<>();
    List<SingleItem> selectedTownFilters = new ArrayList<>();

    /**
     * State of each group at the last Apply. applyFilters makes the city, brick and town lists,
     * and any non-empty qualification, specialty, planning or coverage list, the very same objects
     * as the selected lists. Clearing one of these then clears both.
     */
    List<SingleItem> savedCityFilters = new ArrayList<>();
    List<SingleItem> savedBrickFilters = new ArrayList<>();
    List<SingleItem> savedQualificationFilters = new ArrayList<>();
    List<SingleItem> savedPlanningFilters = new ArrayList<>();
    List<SingleItem> savedGradeFilters = new ArrayList<>();
    List<SingleItem> savedCoverageFilters = new ArrayList<>();
    List<SingleItem> savedSpecialtyFilters = new ArrayList<>();
    List<SingleItem> savedTownFilters = new ArrayList<>();

    /**
     * Set by any chip toggle and cleared by applyFilters and by the drawer listener; it decides
     * whether closing the drawer restores chips or stores selections.
     */
    boolean filterChanged;
    /**
     * False means the next loadCities or loadBricks call replaces the chip list and sets the flag;
     * true means later picks append. clearCitySelection and applyFilters with nothing selected
     * reset both flags.
     */
    boolean cityFilterActive;
    boolean brickFilterActive;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_list);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        // Extras from the launching screen; the key spellings must match what the launcher puts.
        members = getIntent().getParcelableArrayListExtra("tMemebers");
        practicePlace = getIntent().getIntExtra("practicePlace", 0);
        readOnly = getIntent().getBooleanExtra("readOnly", false);
        isUntitled = getIntent().getBooleanExtra("isUntitled", false);
        unplanned = getIntent().getBooleanExtra("Unplanned", false);
        cityItems.clear();
        qualificationItems.clear();
        specialtyItems.clear();

        // The add button shows only on the user's own full list, meaning no practice place and no
        // team.
        if (practicePlace == 0 && members == null) {
            fab.show();
        } else {
            fab.hide();
        }
        // City and brick groups stay hidden until a zone or city chip is picked and loadCities or
        // loadBricks fills them.
        mCityLayout.setVisibility(View.GONE);
        mBrickLayout.setVisibility(View.GONE);
        setupListeners();
        // Checking all boxes also calls loadDoctors, so this is where the first data load starts.
        resetCheckboxes();

        // Planning and coverage chips are fixed options that do not depend on the loaded doctors,
        // so they are built at once.
        setupPlanningAdapter();
        setupCoverageAdapter();


        mZoneArrow.setOnClickListener(this::onZoneArrowClick);
        mCityArrow.setOnClickListener(this::onCityArrowClick);
        mBrickArrow.setOnClickListener(this::onBrickArrowClick);
        mQualificationArrow.setOnClickListener(this::onQualificationArrowClick);
        mSpecialtyArrow.setOnClickListener(this::onSpecialtyArrowClick);
        mGradeArrow.setOnClickListener(this::onGradeArrowClick);
        mPlanningArrow.setOnClickListener(this::onPlanningArrowClick);
        mCoverageArrow.setOnClickListener(this::onCoverageArrowClick);

        // The listener restores or stores chip state whenever the drawer closes.
        filtersDrawer.addDrawerListener(new FilterDrawerListener(this));
        mButtonApplyFilter.setOnClickListener(this::onApplyFilter);
        mButtonClearAll.setOnClickListener(this::onClearAllClicked);
    }

    /**
     * Clearing the text fires the watcher with an empty string, and since every name contains "",
     * the full list comes back. Any exception here is logged rather than thrown.
     */
    private void closeSearch() {
        try {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(false);
            }
            searchMenuItem.setIcon(android.R.drawable.ic_menu_search);
            searchShown = false;

            searchEditText.setText("");
            hideKeyboard();
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    @Override
    public void onFilterSelected(SingleItem item, int type, boolean clicked) {
        // Marks that chips differ from the last Apply, so closing the drawer without applying
        // restores the saved chips.
        filterChanged = true;
        if (type == qualificationType) {
            if (clicked) {
                selectedQualificationFilters.add(item);
            } else {
                // Removes entries by case-insensitive title, so a chip whose item was rebuilt
                // still matches the one stored earlier.
                for (int i = 0; i < selectedQualificationFilters.size(); i++) {
                    if (selectedQualificationFilters.get(i).getTitle().equalsIgnoreCase(item.getTitle())) {
                        selectedQualificationFilters.remove(i);
                    }
                }
            }
            // Each group hides its arrow after a toggle; clearAllFilters makes all arrows visible
            // again.
            mQualificationArrow.setVisibility(View.GONE);
        }
        if (type == zoneType) {
            if (clicked) {
                mCityArrow.setVisibility(View.VISIBLE);
                // On an empty list the chip is added here, so the check below finds it and it is
                // not added a second time.
                if (selectedCityFilters.size() == 0) {
                    selectedCityFilters.add(item);
                }
                boolean alreadySelected = false;
                for (SingleItem filters:selectedCityFilters) {
                    if (filters.getTitle().equalsIgnoreCase(item.getTitle())) {
                        alreadySelected = true;
                    }
                }
                if (!alreadySelected) {
                    selectedCityFilters.add(item);
                }

                // Lists the cities of the picked zone. While cityFilterActive is false the city
                // chips are replaced; afterwards the cities of further zones are appended.
                loadCities(item.getTitle(), cityFilterActive);
            } else {
                // Unpicking a zone drops it. When it was the last one, the city and brick levels
                // are cleared as well, since their chips came from it. Otherwise only that zone's
                // cities are taken out of the city chips.
                try {
                    for (int i = 0; i < selectedCityFilters.size(); i++) {
                        SingleItem citySelectedFilters = selectedCityFilters.get(i);

                        if (citySelectedFilters.getTitle().equalsIgnoreCase(item.getTitle())) {
                            selectedCityFilters.remove(i);

                            if (selectedCityFilters.size() == 0 ) {
                                clearCitySelection();
                                selectedBrickFilters.clear();
                                selectedTownFilters.clear();
                                clearBrickSelection();
                                selectedTownFilters.clear();
                            } else {
                                removeCityFilter(citySelectedFilters.getTitle());
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mZoneArrow.setVisibility(View.GONE);
        }
        if (type == cityType) {

            if (clicked) {
                mBrickArrow.setVisibility(View.VISIBLE);
                // City chips go into selectedBrickFilters, and the bricks of the city are listed
                // with the same replace-then-append rule as cities.
                selectedBrickFilters.add(item);
                loadBricks(item.getTitle(), brickFilterActive);
            } else {
                // Unpicking the last city hides the brick group and drops picked bricks; otherwise
                // only that city's bricks are removed from the brick chips.
                for (int i = 0; i < selectedBrickFilters.size(); i++) {
                    SingleItem brickSelectedFilters = selectedBrickFilters.get(i);
                    if (brickSelectedFilters.getTitle().equalsIgnoreCase(item.getTitle())) {
                        selectedBrickFilters.remove(i);
                        if (selectedBrickFilters.size() == 0) {
                            clearBrickSelection();
                            selectedTownFilters.clear();
                        } else {
                            removeBrickFilter(brickSelectedFilters.getTitle());
                        }
                    }
                }
            }
            mCityArrow.setVisibility(View.GONE);
        }
        if (type == brickType) {
            if (clicked) {
                // Brick chips are the deepest level and only change the selection list.
                selectedTownFilters.add(item);
            } else {
                for (int i = 0; i < selectedTownFilters.size(); i++) {
                    if (selectedTownFilters.get(i).getTitle().equalsIgnoreCase(item.getTitle())) {
                        selectedTownFilters.remove(i);
                    }
                }
            }
            mBrickArrow.setVisibility(View.GONE);
        }
        if (type == specialtyType) {
            if (clicked) {
                selectedSpecialtyFilters.add(item);
            } else {
                for (int i = 0; i < selectedSpecialtyFilters.size(); i++) {
                    if (selectedSpecialtyFilters.get(i).getTitle().equalsIgnoreCase(item.getTitle())) {
                        selectedSpecialtyFilters.remove(i);
                    }
                }
            }
            mSpecialtyArrow.setVisibility(View.GONE);
        }
        if (type == gradeType) {
            if (clicked) {
                selectedGradeFilters.add(item);
                // Passing the list through a set lets equal items collapse to one entry. It also
                // replaces the list object and drops the pick order.
                HashSet<SingleItem> hashSet = new HashSet<>();
                hashSet.addAll(selectedGradeFilters);
                selectedGradeFilters.clear();
                selectedGradeFilters = new ArrayList<>(hashSet);
            } else {
                for (int i = 0; i < selectedGradeFilters.size(); i++) {
                    if (selectedGradeFilters.get(i).getTitle().equalsIgnoreCase(item.getTitle())) {
                        selectedGradeFilters.remove(i);
                    }
                }
            }
            mGradeArrow.setVisibility(View.GONE);
        }
        if (type == planningType) {
            if (clicked) {
                selectedPlanningFilters.add(item);
            } else {
                for (int i = 0; i < selectedPlanningFilters.size(); i++) {
                    if (selectedPlanningFilters.get(i).getTitle().equalsIgnoreCase(item.getTitle())) {
                        selectedPlanningFilters.remove(i);
                    }
                }
            }
            mPlanningArrow.setVisibility(View.GONE);
        }
        if (type == coverageType) {
            if (clicked) {
                selectedCoverageFilters.add(item);
            } else {
                for (int i = 0; i < selectedCoverageFilters.size(); i++) {
                    if (selectedCoverageFilters.get(i).getTitle().equalsIgnoreCase(item.getTitle())) {
                        selectedCoverageFilters.remove(i);
                    }
                }
            }
            mCoverageArrow.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_doctors_list, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu items are looked up on every prepare so the search toggle can swap the icon on
        // the current item.
        searchMenuItem = menu.findItem(R.id.action_search);
        filterMenuItem = menu.findItem(R.id.action_filter);
        filterMenuItem.setVisible(true);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            if (searchShown) {
                closeSearch();
            } else {
                showSearchBar();
            }
            return true;
        }


        // Adding a doctor needs a connection; offline a snackbar is shown and false is returned.
        // With EDIT access the manage screen opens, otherwise the add screen.
        if (id == R.id.action_add_doctor) {
            if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {
                Snackbar.make(findViewById(R.id.content_doctors_list), getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).show();
                return false;
            }
            if (App.accessLevel == AccessLevel.EDIT) {
                startActivity(new Intent(this, ManageDoctor.class));
            } else {
                startActivity(new Intent(this, AddDoctor.class));
            }
        }

        // Refresh re-checks all status boxes, which reloads doctors and coverage.
        if (id == R.id.action_refresh) {
            resetCheckboxes();
        }

        if (id == R.id.action_filter) {
            if (filtersDrawer.isDrawerOpen(Gravity.RIGHT)) {
                filtersDrawer.closeDrawer(Gravity.RIGHT);
            } else {
                filtersDrawer.openDrawer(Gravity.RIGHT);
            }
        }

        // Handled items other than search, and the offline add, still fall through to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * When isAddDoctorAllowed returns true, the location screen is opened with 0 and the notice
     * layout is hidden. When it returns false, only the notice layout is shown.
     */
    @OnClick(R.id.fab)
    public void onViewClicked() {
        if (isAddDoctorAllowed()) {
            ActivityLauncher.openAddManageDoctorLocationDefault(this, 0);
            isAllowedLayout.setVisibility(View.GONE);
        } else {
            isAllowedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the network request off the UI thread; the task always completes with a list, empty on
     * failure, because fetchCoverageStatus catches its own errors.
     */
    public static Task<List<ResponseCoverageApi.CoverageData>> fetchCoverageData(final int empId) {
        return Task.callInBackground(() -> fetchCoverageStatus(empId));
    }

    private void loadCoverageForEmployee() {
        // The continuation runs on the UI thread because onCoverageLoaded starts tasks that touch
        // views.
        fetchCoverageData(resolveEmployeeId()).continueWith(this::onCoverageLoaded, Task.UI_THREAD_EXECUTOR);
    }


    /**
     * Copies the first length items into a new list; length must not exceed the list size, so
     * callers pass the size or a smaller maximum. For example, 9 zones with length 6 give items 0
     * to 5.
     */
    private List<SingleItem> subList(List<SingleItem> items, int length) {
        List<SingleItem> newItems = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            newItems.add(items.get(i));
        }
        return newItems;
    }

    /**
     * Runs on the UI thread after applyCoverageToAll. A null result means there were no doctors or
     * no coverage, and then nothing is refreshed or cached. Otherwise the list is redrawn and the
     * whole doctor list is stored as JSON for the offline path.
     */
    private Object saveCoverageData(Task<Object> response) throws Exception {
        if (response.getResult() != null) {
            if (doctorAdapter != null) {
                doctorAdapter.notifyDataSetChanged();
                prefsEditor = AppUtils.getPrefsEditor(this);
                String snapJson = new Gson().toJson(doctors);
                prefsEditor.putString(coverageDataKey, snapJson);
                // commit writes synchronously, so the snapshot is on disk before the next offline
                // load can read it.
                prefsEditor.commit();
            }
        }
        return null;
    }

    /**
     * The values 0 and 1 are only chip ids; coverage filtering matches on the titles.
     */
    private List<SingleItem> createCoveredOptions() {
        List<SingleItem> items = new ArrayList<>();
        SingleItem covered = new SingleItem();
        covered.setTitle(coveredTitle);
        covered.setValue(0);
        items.add(covered);

        SingleItem uncovered = new SingleItem();
        uncovered.setTitle(uncoveredTitle);
        uncovered.setValue(1);
        items.add(uncovered);

        return items;
    }

    /**
     * The single entry point for reloading. Called on create, from the refresh menu, on swipe and
     * on clear-all; all three boxes are checked so the reloaded list starts unfiltered by status.
     */
    private void resetCheckboxes() {
        mCheckboxNoEdit.setChecked(true);
        mCheckboxPending.setChecked(true);
        mCheckboxApproved.setChecked(true);
        loadDoctors();
    }

    /**
     * Uses the first team member's id when a team was passed in, and the signed-in user's employee
     * id otherwise. Any exception while reading the team also falls back to the signed-in user.
     */
    private int resolveEmployeeId() {
        try {
            return members != null && members.size() != 0

                    ? Stream.of(members).findFirst().get().getId()
                    : AppSettings.getCurrentUser().getEmployeeId();
        } catch (Exception ex) {
            return AppSettings.getCurrentUser().getEmployeeId();
        }
    }

    /**
     * Distinct grades in first-seen order. A null grade is kept as one null entry, which
     * onGradesLoaded turns into the OTHERS chip.
     */
    private ArrayList<String> collectGrades() {
        ArrayList<String> gradeNames = new ArrayList<>();
        for (DoctorModel doctor : doctors) {
            if (!gradeNames.contains(doctor.getGrade())) {
                gradeNames.add(doctor.getGrade());
            }

        }
        return gradeNames;
    }

    /**
     * Replaces the toolbar title with an inflated search field and filters on each keystroke. A
     * doctor matches when the name contains the text, ignoring case, or the reference id starts
     * with it. For example, "12" keeps id 1234 and any name containing "12", but not id 5123
     * unless the name matches.
     */
    private void showSearchBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        supportActionBar.setDisplayShowCustomEnabled(true);

        supportActionBar.setCustomView(R.layout.layout_search_bar);

        View v = supportActionBar.getCustomView();

        searchEditText = (EditText) v.findViewById(R.id.edit_text_search);
        // Sized to the content width so the field spans the toolbar.
        searchEditText.setWidth(findViewById(R.id.content_doctors_list).getWidth());

        searchEditText.requestFocus();
        showKeyboard(searchEditText);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<DoctorModel> filtered = new ArrayList<>();
                // With no doctors loaded the adapter is left as it is rather than being given an
                // empty list.
                if (doctors == null || doctors.size() == 0) {
                    return;
                }
                for (DoctorModel doc : doctors) {

                    if (doc.getDoctorName().toUpperCase().contains(s.toString().toUpperCase()) ||
                            String.valueOf(doc.getDoctorReferenceId()).startsWith(s.toString())) {
                        filtered.add(doc);
                    }
                }
                // The search text is passed along with the list, together with the matches.
                doctorAdapter.updateList(filtered, s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchMenuItem.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
        searchShown = true;

    }


    /**
     * Only the planned option gets an explicit value; planning filtering matches on titles, so the
     * options are told apart by title alone.
     */
    private List<SingleItem> createPlanningOptions() {
        List<SingleItem> items = new ArrayList<>();
        SingleItem planned = new SingleItem();
        planned.setTitle(plannedTitle);
        planned.setValue(0);
        items.add(planned);

        SingleItem unplanned = new SingleItem();
        unplanned.setTitle(unplannedTitle);
        items.add(unplanned);

        return items;
    }

    /**
     * Empties the old grade chips, then collects grades from the current doctors in the background
     * and builds the chips in onGradesLoaded on the UI thread.
     */
    final void loadGrades() {
        if (gradeItems.size() > 0) {
            gradeItems.clear();

        }
        AppUtils.log("After Clear Size grade list = " + gradeItems.size());
        // The shared progress bar is hidden by whichever of the grade, qualification or specialty
        // callbacks finishes.
        mProgressBar.setVisibility(View.VISIBLE);
        Task<ArrayList<String>> gradesLoaded =
                Task.callInBackground(this::collectGrades);
        gradesLoaded.continueWith(this::onGradesLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Drops brick chips and picked bricks and hides the group; picked cities are left for the
     * caller to handle.
     */
    private void clearBrickSelection() {
        brickItems.clear();
        selectedTownFilters.clear();
        mBrickLayout.setVisibility(View.GONE);
    }

    /**
     * Splits every qualification on single spaces and keeps distinct tokens. For example, "MBBS
     * FCPS" gives MBBS and FCPS. An empty qualification, or a double space, yields an empty token,
     * which becomes the OTHERS chip.
     */
    private ArrayList<String> collectQualifications() {
        ArrayList<String> qualifications = new ArrayList<>();
        for (DoctorModel doctor : doctors) {

            String[] qualSplit = doctor.getQualification().split(" ");
            for (String sp : qualSplit) {
                if (!qualifications.contains(sp)) {
                    qualifications.add(sp);
                }
            }

        }
        return qualifications;
    }

    /**
     * Resets both active flags, so the next zone pick replaces the city chips instead of
     * appending. The adapter is null until a first city load.
     */
    private void clearCitySelection() {
        cityItems.clear();
        brickFilterActive = false;
        cityFilterActive = false;
        if (cityAdapter != null) {
            cityAdapter.setItems(null);
        }
        selectedBrickFilters.clear();
        mCityLayout.setVisibility(View.GONE);
    }

    /**
     * The spinner is hidden again in AreaFilterTask when the areas arrive.
     */
    protected void loadAreas() {
        progressBarDocZone.setVisibility(View.VISIBLE);
        new AreaFilterTask(this).loadAreaHierarchies();
    }

    /**
     * Distinct whole specialty strings in first-seen order.
     */
    private ArrayList<String> collectSpecialties() {
        ArrayList<String> specialties = new ArrayList<>();
        for (DoctorModel doctor : doctors) {

            if (!specialties.contains(doctor.getSpecialty())) {
                specialties.add(doctor.getSpecialty());
            }
        }
        return specialties;
    }

    private void setupListeners() {
        // The doctor list needs a layout manager before the refresh task sets its adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads doctors and also clears every drawer filter.
                resetCheckboxes();
                clearAllFilters();
            }
        });


        mCheckboxNoEdit.setOnClickListener(this::onNoEditChecked);
        mCheckboxPending.setOnClickListener(this::onPendingChecked);
        mCheckboxApproved.setOnClickListener(this::onApprovedChecked);
        // The add-doctor notice starts hidden; only the add button can show it.
        isAllowedLayout.setVisibility(View.GONE);
    }


    /**
     * Unlike grades and specialties, the old chips are not emptied first; onQualificationsLoaded
     * replaces the list when the new one is ready.
     */
    protected void loadQualifications() {
        mProgressBar.setVisibility(View.VISIBLE);
        Task<ArrayList<String>> qualificationsLoaded =
                Task.callInBackground(this::collectQualifications);
        qualificationsLoaded.continueWith(this::onQualificationsLoaded, Task.UI_THREAD_EXECUTOR);

    }

    final void loadSpecialties() {
        if (specialtyItems.size() > 0) {
            specialtyItems.clear();
        }
        mProgressBar.setVisibility(View.VISIBLE);
        Task<ArrayList<String>> specialtiesLoaded =
                Task.callInBackground(this::collectSpecialties);
        specialtiesLoaded.continueWith(this::onSpecialtiesLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Merges the coverage list into the doctors in the background, then refreshes and caches on
     * the UI thread.
     */
    final void loadCoverage() {
        Task<Object> coverageApplied =
                Task.callInBackground(this::applyCoverageToAll);
        coverageApplied.continueWith(this::saveCoverageData, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Requests the coverage status for one employee and parses it with Gson. The data is returned
     * only when the response message equals "OK", ignoring case. Any other message, and any
     * exception including a failed request or bad JSON, gives an empty list.
     */
    private static List<ResponseCoverageApi.CoverageData> fetchCoverageStatus(int employeeId) throws Exception {
        try {
            InternalResponse resp = NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext())
                    + "doctors/coverage/status?employee=" + employeeId);
            Gson parser = new Gson();

            ResponseCoverageApi response = parser.fromJson(resp.getResponse(), ResponseCoverageApi.class);
            if (response.getResponse().getMessage().equalsIgnoreCase("OK")) {
                return response.getData();
            }
            return new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Runs once coverage has arrived, so the merge below uses the fetched list. The derived chips
     * are rebuilt from the same doctors.
     */
    private Object onCoverageLoaded(Task<List<ResponseCoverageApi.CoverageData>> done) throws Exception {
        this.coverageList = done.getResult();
        loadCoverage();
        loadQualifications();
        loadSpecialties();
        loadGrades();
        return null;
    }

    /**
     * Despite its parameter name, this is given a zone title. It builds the city chips of that
     * zone from the hierarchies and removes them only when all are present. When no city remains,
     * the city level is reset and hidden. The remaining chips are shown re-sorted, with the arrow
     * in the collapsed state.
     */
    void removeCityFilter(String cityName) {
        try {
            List<SingleItem> citiesToRemove = Stream.of(areaHierarchies)
                    .filter(area -> matchesDistrictName(cityName, area))
                    .sortBy(DoctorsList::cityNameOf)
                    .map(DoctorsList::cityItemOf)
                    .collect(Collectors.toList());
            // containsAll and removeAll match items by SingleItem equality, so the cities built
            // here must equal the ones built when the zone was picked.
            if (cityItems.containsAll(citiesToRemove)) {
                cityItems.removeAll(citiesToRemove);
                if (cityItems.size() == 0) {
                    cityItems.clear();
                    brickFilterActive = false;
                    cityFilterActive = false;
                    cityAdapter.setItems(null);
                    selectedBrickFilters.clear();
                    mCityLayout.setVisibility(View.GONE);
                }

            }
            // The sort keeps the chip order by title after removal, matching the order loadCities
            // produces.
            Comparator<SingleItem> areaCompare = DoctorsList::compareCityTitles;
            Collections.sort(cityItems, areaCompare);
            cityAdapter.setItems(cityItems);

            mCityArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
            cityExpanded = false;
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }


    }

    /**
     * Works like removeCityFilter one level down: it is given a city title, removes that city's
     * brick chips and hides the brick group when none remain.
     */
    void removeBrickFilter(String brickName) {
        try {
            List<SingleItem> brickToRemove = Stream.of(areaHierarchies)
                    .filter(area -> matchesCityName(brickName, area))
                    .sortBy(DoctorsList::brickNameOf)
                    .map(DoctorsList::brickItemOf)
                    .collect(Collectors.toList());
            if (brickItems.containsAll(brickToRemove)) {
                brickItems.removeAll(brickToRemove);
                if (brickItems.size() == 0) {
                    brickItems.clear();
                    selectedTownFilters.clear();
                    mBrickLayout.setVisibility(View.GONE);
                }

            }
            Comparator<SingleItem> areaCompare = DoctorsList::compareBrickTitles;
            Collections.sort(brickItems, areaCompare);
            brickAdapter.setItems(brickItems);

            mBrickArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
            brickExpanded = false;
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }


    }

    /**
     * Shows every zone and marks the group expanded when there are fewer than six. Otherwise it
     * shows the first six collapsed. For example, 4 zones show all 4 with an up arrow; 9 zones
     * show 6 with a down arrow.
     */
    final void setupZoneAdapter(List<SingleItem> zones) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mZoneRV.setLayoutManager(flexboxLayoutManager);

        if (zones.size() < zoneMaxVisible) {
            zoneAdapter = new FilterAdapter(
                    subList(zones, zones.size()),
                    zoneType, this::onFilterSelected, this);
            mZoneArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
            zoneExpanded = true;
        } else {
            zoneAdapter = new FilterAdapter(
                    subList(zones, zoneMaxVisible),
                    zoneType, this::onFilterSelected, this);
            mZoneArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
            zoneExpanded = false;
        }
        mZoneRV.setAdapter(zoneAdapter);
    }

    /**
     * Toggles between all zones and the first six; with fewer than six zones the group stays
     * expanded. With no zones yet, a tap reloads the areas instead.
     */
    private void onZoneArrowClick(View v) {
        if (zoneItems.size() > 0) {
            if (zoneExpanded) {
                if (zoneItems.size() < zoneMaxVisible) {
                    zoneAdapter.setItems(subList(zoneItems, zoneItems.size()));
                    mZoneArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
                    zoneExpanded = true;
                } else {
                    zoneAdapter.setItems(subList(zoneItems, zoneMaxVisible));
                    mZoneArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
                    zoneExpanded = false;
                }
            } else {
                zoneAdapter.setItems(subList(zoneItems, zoneItems.size()));
                mZoneArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
                zoneExpanded = true;
            }
        } else {
            loadAreas();
        }
    }

    /**
     * Rebuilds the two fixed planning chips with a new adapter, so any chip shown as picked in the
     * old adapter is not shown as picked any more.
     */
    private void setupPlanningAdapter() {
        if (planningItems.size() > 0) {
            planningItems.clear();
        }
        planningItems.addAll(createPlanningOptions());
        planningAdapter = new FilterAdapter(
                subList(planningItems, planningItems.size()),
                planningType, this::onFilterSelected, this);
        mPlanningRV.setAdapter(planningAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mPlanningRV.setLayoutManager(flexboxLayoutManager);
    }

    /**
     * Same rebuild for the two fixed coverage chips.
     */
    private void setupCoverageAdapter() {
        if (coverageItems.size() > 0) {
            coverageItems.clear();
        }
        coverageItems.addAll(createCoveredOptions());
        coverageAdapter = new FilterAdapter(
                subList(coverageItems, coverageItems.size()),
                coverageType, this::onFilterSelected, this);
        mCoverageRV.setAdapter(coverageAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mCoverageRV.setLayoutManager(flexboxLayoutManager);
    }

    /**
     * Collapsing shows at most four bricks; with no brick chips the tap does nothing, since bricks
     * only exist after a city pick.
     */
    private void onBrickArrowClick(View v) {
        if (brickItems.size() > 0) {
            if (brickExpanded) {
                if (brickItems.size() < brickMaxVisible) {
                    brickAdapter.setItems(subList(brickItems, brickItems.size()));
                } else {
                    brickAdapter.setItems(subList(brickItems, brickMaxVisible));
                }
                mBrickArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
                brickExpanded = false;
            } else {
                brickAdapter.setItems(subList(brickItems, brickItems.size()));
                mBrickArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
                brickExpanded = true;
            }
        }
    }

    /**
     * Shows at most six cities at first. With exactly six, the collapsed list already holds all of
     * them.
     */
    private void setupCityAdapter(List<SingleItem> cities) {
        if (cityMaxVisible > cities.size()) {
            cityAdapter = new FilterAdapter(
                    subList(cities, cities.size()),
                    cityType, this::onFilterSelected, this);
        } else {
            cityAdapter = new FilterAdapter(
                    subList(cities, cityMaxVisible),
                    cityType, this::onFilterSelected, this);
        }
        mBaseTownRV.setAdapter(cityAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mBaseTownRV.setLayoutManager(flexboxLayoutManager);

    }

    /**
     * Shows at most four bricks at first, in the order given.
     */
    private void setupBrickAdapter(List<SingleItem> brick) {
        if (brickMaxVisible > brick.size()) {
            brickAdapter = new FilterAdapter(
                    subList(brick, brick.size()),
                    brickType, this::onFilterSelected, this);
        } else {
            brickAdapter = new FilterAdapter(
                    subList(brick, brickMaxVisible),
                    brickType, this::onFilterSelected, this);
        }
        mBrickRV.setAdapter(brickAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mBrickRV.setLayoutManager(flexboxLayoutManager);

    }

    /**
     * Same toggle for cities with a maximum of six; with no city chips the tap does nothing.
     */
    private void onCityArrowClick(View v) {
        if (cityItems.size() > 0) {
            if (cityExpanded) {
                if (cityMaxVisible > cityItems.size()) {
                    cityAdapter.setItems(subList(cityItems, cityItems.size()));
                } else {
                    cityAdapter.setItems(subList(cityItems, cityMaxVisible));
                }
                mCityArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
                cityExpanded = false;
            } else {
                cityAdapter.setItems(subList(cityItems, cityItems.size()));
                mCityArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
                cityExpanded = true;
            }
        }

    }

    /**
     * Toggles between all qualifications and the first eight. With none loaded yet, a tap starts
     * loading them.
     */
    private void onQualificationArrowClick(View v) {
        if (qualificationItems.size() > 0) {
            if (qualificationExpanded) {
                if (qualificationMaxVisible > qualificationItems.size()) {
                    qualificationAdapter.setItems(subList(qualificationItems, qualificationItems.size()));
                } else {
                    qualificationAdapter.setItems(subList(qualificationItems, qualificationMaxVisible));
                }
                mQualificationArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
                qualificationExpanded = false;
            } else {
                qualificationAdapter.setItems(qualificationItems);
                mQualificationArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
                qualificationExpanded = true;
            }
        } else {
            loadQualifications();
        }
    }


    /**
     * Toggles between all specialties and the first four, loading them when none exist yet.
     */
    private void onSpecialtyArrowClick(View v) {
        if (specialtyItems.size() > 0) {
            if (specialtyExpanded) {
                if (specialtyMaxVisible > specialtyItems.size()) {
                    specialtyAdapter.setItems(subList(specialtyItems, specialtyItems.size()));
                } else {
                    specialtyAdapter.setItems(subList(specialtyItems, specialtyMaxVisible));
                }
                mSpecialtyArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
                specialtyExpanded = false;
            } else {
                specialtyAdapter.setItems(specialtyItems);
                mSpecialtyArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
                specialtyExpanded = true;
            }
        } else {
            loadSpecialties();
        }
    }


    /**
     * Collapsing shows at most two grades; the arrow stays visible here, unlike planning and
     * coverage.
     */
    private void onGradeArrowClick(View v) {
        if (gradeItems.size() > 0) {
            if (gradeExpanded) {
                gradeAdapter.setItems(subList(gradeItems, Math.min(gradeItems.size(), gradeMaxVisible)));
                mGradeArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
                mGradeArrow.setVisibility(View.VISIBLE);
                gradeExpanded = false;
            } else {
                gradeAdapter.setItems(gradeItems);
                mGradeArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
                mGradeArrow.setVisibility(View.VISIBLE);
                gradeExpanded = true;
            }
        } else {
            loadGrades();
        }
    }

    /**
     * Both states show all planning chips, since there are only two, and the arrow is hidden. With
     * no chips it rebuilds them.
     */
    private void onPlanningArrowClick(View v) {
        if (planningItems.size() > 0) {
            if (planningExpanded) {
                planningAdapter.setItems(subList(planningItems, planningItems.size()));
                mPlanningArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
                mPlanningArrow.setVisibility(View.GONE);
                planningExpanded = false;
            } else {
                planningAdapter.setItems(planningItems);
                mPlanningArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
                mPlanningArrow.setVisibility(View.GONE);
                planningExpanded = true;
            }
        } else {
            setupPlanningAdapter();
        }
    }

    /**
     * Same as planning for the two coverage chips.
     */
    private void onCoverageArrowClick(View v) {
        if (coverageItems.size() > 0) {
            if (coverageExpanded) {
                coverageAdapter.setItems(subList(coverageItems, coverageItems.size()));
                mCoverageArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
                mCoverageArrow.setVisibility(View.GONE);
                coverageExpanded = false;
            } else {
                coverageAdapter.setItems(coverageItems);
                mCoverageArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
                mCoverageArrow.setVisibility(View.GONE);
                coverageExpanded = true;
            }
        } else {
            setupCoverageAdapter();
        }
    }

    /**
     * Runs on a background thread. It starts from a copy of all doctors and narrows it group by
     * group: area first, then qualification, specialty, planning, coverage and grade. Groups
     * combine with AND and chips within a group with OR. For example, chips MBBS and Cardiology
     * keep doctors whose qualification contains "MBBS" and whose specialty contains "Cardiology".
     */
    private List<DoctorModel> applyFilters() {
        filterChanged = false;
        // These assignments make the saved lists the same objects as the selected lists, rather
        // than copies.
        savedCityFilters = selectedCityFilters;
        savedBrickFilters = selectedBrickFilters;
        savedTownFilters = selectedTownFilters;
        filteredDoctors = new ArrayList<>();
        filteredDoctors.addAll(doctors);
        filterDoctorsByZone();
        if (selectedQualificationFilters.size() != 0) {
            List<DoctorModel> filteredByQualification = new ArrayList<>();
            for (DoctorModel doc : filteredDoctors) {
                for (SingleItem qualification : selectedQualificationFilters) {
                    // Each chip taking part is marked filtered, and so is every doctor in the
                    // final result.
                    qualification.setFiltered(true);
                    // Skips a doctor already kept, so one matching several picked qualifications
                    // appears once.
                    if (filteredByQualification.contains(doc)) {
                        continue;
                    }
                    // An empty qualification is matched only by the OTHERS chip. Others match by
                    // substring, so a chip "MS" also keeps "MBBS MSc".
                    if (doc.getQualification().isEmpty() && qualification.getValue() == notAssignedId) {
                        filteredByQualification.add(doc);
                    } else if (doc.getQualification().contains(qualification.getTitle())) {
                        filteredByQualification.add(doc);
                    }
                }

            }

            savedQualificationFilters = selectedQualificationFilters;
            filteredDoctors.clear();
            filteredDoctors.addAll(filteredByQualification);
            filteredByQualification.clear();
        }
        if (selectedSpecialtyFilters.size() != 0) {
            List<DoctorModel> filteredBySpecialty = new ArrayList<>();

            for (DoctorModel doc : filteredDoctors) {
                for (SingleItem specialty : selectedSpecialtyFilters) {
                    specialty.setFiltered(true);
                    if (filteredBySpecialty.contains(doc)) {
                        continue;
                    }
                    // Same rule as qualifications: an empty specialty goes with OTHERS, otherwise
                    // a substring match.
                    if (doc.getSpecialty().isEmpty() && specialty.getValue() == notAssignedId) {
                        filteredBySpecialty.add(doc);
                    } else if (doc.getSpecialty().contains(specialty.getTitle())) {
                        filteredBySpecialty.add(doc);
                    }

                }
            }
            savedSpecialtyFilters = selectedSpecialtyFilters;
            filteredDoctors.clear();
            filteredDoctors.addAll(filteredBySpecialty);
            filteredBySpecialty.clear();
        }
        if (selectedPlanningFilters.size() != 0) {
            List<DoctorModel> filteredByPlanning = new ArrayList<>();

            for (DoctorModel doc : filteredDoctors) {
                for (SingleItem planning : selectedPlanningFilters) {
                    planning.setFiltered(true);
                    // A doctor is either planned or not, so it can match at most one of the two
                    // chips and is added at most once.
                    if (doc.havePlanned() && planning.getTitle().equalsIgnoreCase("PLANNED")) {
                        filteredByPlanning.add(doc);
                    }
                    if (!doc.havePlanned() && planning.getTitle().equalsIgnoreCase("UNPLANNED")) {
                        filteredByPlanning.add(doc);
                    }
                }
            }
            savedPlanningFilters = selectedPlanningFilters;
            filteredDoctors.clear();
            filteredDoctors.addAll(filteredByPlanning);
            filteredByPlanning.clear();
        }
        if (selectedCoverageFilters.size() != 0) {
            List<DoctorModel> filteredByCoverage = new ArrayList<>();
            for (DoctorModel doc : filteredDoctors) {
                for (SingleItem coverage : selectedCoverageFilters) {
                    coverage.setFiltered(true);
                    // Split by the coverage flag merged in by applyCoverage, matching chip titles
                    // ignoring case.
                    if (doc.getCoverage().getCovered() && coverage.getTitle().equalsIgnoreCase("COVERED")) {
                        filteredByCoverage.add(doc);
                    }
                    if (!doc.getCoverage().getCovered() && coverage.getTitle().equalsIgnoreCase("UNCOVERED")) {
                        filteredByCoverage.add(doc);
                    }
                }
            }
            savedCoverageFilters = selectedCoverageFilters;
            filteredDoctors.clear();
            filteredDoctors.addAll(filteredByCoverage);
            filteredByCoverage.clear();
        }
        if (selectedGradeFilters.size() != 0) {
            List<DoctorModel> filteredByGrade = new ArrayList<>();

            for (DoctorModel doc : filteredDoctors) {
                for (SingleItem grade : selectedGradeFilters) {
                    grade.setFiltered(true);
                    // A null grade is kept only by the OTHERS chip; other grades must equal the
                    // chip title, ignoring case.
                    if (doc.getGrade() == null) {
                        if (grade.getValue() == notAssignedId) {
                            filteredByGrade.add(doc);
                        }
                    } else if (doc.getGrade() != null) {
                        if (doc.getGrade().equalsIgnoreCase(grade.getTitle())) {
                            filteredByGrade.add(doc);
                        }
                    }
                }
            }

            // Unlike the other groups, grades are appended into the saved list rather than the
            // list being shared, so the drawer listener can compare it with the live selection.
            savedGradeFilters.addAll(selectedGradeFilters);
            filteredDoctors.clear();
            filteredDoctors.addAll(filteredByGrade);
            filteredByGrade.clear();
        }
        // With nothing selected anywhere, the result becomes the master list itself, and the
        // drill-down flags are reset so the next zone pick starts fresh.
        if (selectedBrickFilters.size() == 0 && selectedCityFilters.size() == 0 && selectedCoverageFilters.size() == 0
                && selectedPlanningFilters.size() == 0 && selectedGradeFilters.size() == 0 && selectedQualificationFilters.size() == 0
                && selectedSpecialtyFilters.size() == 0 && selectedTownFilters.size() == 0) {
            brickFilterActive = false;
            cityFilterActive = false;
            filteredDoctors.clear();
            filteredDoctors = doctors;
        }
        for (DoctorModel d : filteredDoctors) {
            d.setFiltered(true);
        }
        return filteredDoctors;
    }

    /**
     * Narrows by area in one of three shapes, decided by the deepest level that has picks. Zones
     * alone keep doctors in any brick of those districts. Zones with cities keep doctors in any
     * brick of those cities. Zones, cities and bricks keep doctors in the picked bricks. Other
     * shapes, such as nothing picked, leave the list untouched.
     */
    private void filterDoctorsByZone() {
        List<DoctorModel> filteredByCity = new ArrayList<>();
        // -1 is the base town id of doctors without an assigned area
        Integer unassignedTownId = -1;
        if (selectedCityFilters.size() > 0 && selectedBrickFilters.size() == 0 && selectedTownFilters.size() == 0) {

            for (SingleItem city : selectedCityFilters) {
                city.setFiltered(true);
            }
            // A lone OTHERS zone keeps only doctors whose base town id is -1.
            if (selectedCityFilters.size() == 1 && selectedCityFilters.get(0).getValue() == notAssignedId) {
                selectedCityFilters.get(0).setFiltered(true);
                for (DoctorModel d : doctors) {
                    if (d.getBaseTownId() == -1) {
                        filteredByCity.add(d);
                    }

                }
            } else if (selectedCityFilters.size() == 1 && selectedCityFilters.get(0).getValue() != notAssignedId) {
                List<SingleItem> townMatched = new ArrayList<>();
                // The database gives the bricks of the district, and a doctor is kept when its
                // base town id equals a brick's value.
                townMatched.addAll(AppDb.getInstance().getAreaDao().getBricksByDistrict(selectedCityFilters.get(0).getValue()));

                for (DoctorModel doc : doctors) {
                    for (SingleItem town : townMatched) {
                        if (doc.getBaseTownId() == town.getValue()) {
                            filteredByCity.add(doc);
                        }
                    }
                }
            } else {
                // With several zones, an OTHERS pick is turned into a pseudo-brick with value -1,
                // so one id comparison covers both cases. For example, North plus OTHERS keeps
                // doctors in North's bricks or with base town -1.
                List<SingleItem> townMatched = new ArrayList<>();
                for (SingleItem singleItem : selectedCityFilters) {

                    if (singleItem.getValue() == notAssignedId) {
                        SingleItem notAssigned = new SingleItem();
                        notAssigned.setValue(unassignedTownId);
                        notAssigned.setTitle("NotAssigned");
                        townMatched.add(notAssigned);
                    } else {
                        townMatched.addAll(AppDb.getInstance().getAreaDao().getBricksByDistrict(singleItem.getValue()));

                    }
                }

                for (DoctorModel doc : doctors) {
                    for (SingleItem byCity : townMatched) {
                        if (doc.getBaseTownId() == byCity.getValue()) {
                            filteredByCity.add(doc);
                        }
                    }
                }
            }
            // The area result replaces the working list before the other groups narrow it further.
            filteredDoctors.clear();
            filteredDoctors.addAll(filteredByCity);
            filteredByCity.clear();
        }

        // Same three cases one level down, with the bricks fetched per city instead of per
        // district.
        if (selectedCityFilters.size() > 0 && selectedBrickFilters.size() > 0 && selectedTownFilters.size() == 0) {

            for (SingleItem city : selectedCityFilters) {
                city.setFiltered(true);
            }

            for (SingleItem brick : selectedBrickFilters) {
                brick.setFiltered(true);
            }
            if (selectedBrickFilters.size() == 1 && selectedBrickFilters.get(0).getValue() == notAssignedId) {
                for (DoctorModel d : doctors) {
                    if (d.getBaseTownId() == -1) {
                        filteredByCity.add(d);
                    }

                }
            } else if (selectedBrickFilters.size() == 1 && selectedBrickFilters.get(0).getValue() != notAssignedId) {
                List<SingleItem> townMatched = new ArrayList<>();
                townMatched.addAll(AppDb.getInstance().getAreaDao().getBricksByCity(selectedBrickFilters.get(0).getValue()));

                for (DoctorModel doc : doctors) {
                    for (SingleItem town : townMatched) {
                        if (doc.getBaseTownId() == town.getValue()) {
                            filteredByCity.add(doc);
                        }
                    }
                }
            } else {
                List<SingleItem> townMatched = new ArrayList<>();
                for (SingleItem singleItem : selectedBrickFilters) {

                    if (singleItem.getValue() == notAssignedId) {
                        SingleItem notAssigned = new SingleItem();
                        notAssigned.setValue(unassignedTownId);
                        notAssigned.setTitle("NotAssigned");
                        townMatched.add(notAssigned);
                    } else {
                        townMatched.addAll(AppDb.getInstance().getAreaDao().getBricksByCity(singleItem.getValue()));
                    }
                }

                for (DoctorModel doc : doctors) {
                    for (SingleItem byCity : townMatched) {
                        if (doc.getBaseTownId() == byCity.getValue()) {
                            filteredByCity.add(doc);
                        }
                    }
                }
            }
            filteredDoctors.clear();
            filteredDoctors.addAll(filteredByCity);
            filteredByCity.clear();
        }

        // The picked brick values are compared directly with each doctor's base town id, and
        // OTHERS stands for -1.
        if (selectedCityFilters.size() > 0 && selectedBrickFilters.size() > 0 && selectedTownFilters.size() > 0) {
            for (SingleItem city : selectedCityFilters) {
                city.setFiltered(true);
            }

            for (SingleItem brick : selectedBrickFilters) {
                brick.setFiltered(true);
            }

            for (SingleItem town : selectedTownFilters) {
                town.setFiltered(true);
            }
            for (DoctorModel doc : doctors) {
                for (SingleItem town : selectedTownFilters) {

                    if (town.getValue() == notAssignedId) {
                        if (doc.getBaseTownId() == -1) {
                            filteredByCity.add(doc);
                        }
                    } else if (doc.getBaseTownId() == town.getValue()) {
                        filteredByCity.add(doc);
                    }
                }
            }
            filteredDoctors.clear();
            filteredDoctors.addAll(filteredByCity);
            filteredByCity.clear();

        }
    }

    /**
     * Runs on the UI thread after applyFilters. It closes the drawer, shows the result and sets
     * the title count. The subtitle splits the result by status, counting each doctor only under
     * the first of EDIT, PENDING and CLOSED it matches.
     */
    private Void onDoctorsFiltered(Task<List<DoctorModel>> doctorsDone) throws Exception {
        mProgressBar.setVisibility(View.GONE);
        if(filtersDrawer.isDrawerOpen(Gravity.RIGHT)){
            filtersDrawer.closeDrawer(Gravity.RIGHT);
        }

        List<DoctorModel> filteredDoctors = doctorsDone.getResult();

        doctorAdapter.updateList(filteredDoctors, "");
        // A null or empty result shows zero in the title and in all three status counts.
        if (filteredDoctors == null || filteredDoctors.size() <= 0) {
            setTitleSpan(this, getString(R.string.doctors_list_size_var, 0));
            setSubtitleSpan(this, getString(R.string.e_p_a_var, 0, 0, 0));
        } else {
            setTitleSpan(this, getString(R.string.doctors_list_size_var, filteredDoctors.size()));
            int noEdit = 0;
            int pending = 0;
            int approved = 0;
            for (DoctorModel doctor : filteredDoctors) {
                if (DoctorListAdapter.matchesStatus(doctor, DoctorListAdapter.DoctorStatus.EDIT)) {
                    noEdit++;
                } else if (DoctorListAdapter.matchesStatus(doctor, DoctorListAdapter.DoctorStatus.PENDING)) {
                    pending++;
                } else if (DoctorListAdapter.matchesStatus(doctor, DoctorListAdapter.DoctorStatus.CLOSED)) {
                    approved++;
                }
            }
            setSubtitleSpan(this, getString(R.string.e_p_a_var, noEdit, pending, approved));
        }
        return null;
    }

    /**
     * Filtering runs in the background because the area step queries the database.
     */
    private void onApplyFilter(View v) {
        mProgressBar.setVisibility(View.VISIBLE);
        Task<List<DoctorModel>> doctorsFiltered =
                Task.callInBackground(this::applyFilters);
        doctorsFiltered.continueWith(this::onDoctorsFiltered, Task.UI_THREAD_EXECUTOR);

    }


    /**
     * Turns the grade strings into chips. A null or empty grade becomes OTHERS with the
     * not-assigned id, and the chips are sorted by title. All chips are shown at first. The titles
     * are filled in before sorting, so the comparator never sees a null.
     */
    private Void onGradesLoaded(Task<ArrayList<String>> gradesDone) throws Exception {
        mProgressBar.setVisibility(View.GONE);

        gradeItems = Stream.of(gradesDone.getResult())
                .map(DoctorsList::toOthersItem)
                .collect(Collectors.toList());

        for (int i = 0; i < gradeItems.size(); i++) {
            if (gradeItems.get(i).getTitle() == null) {
                gradeItems.get(i).setTitle("OTHERS");
                gradeItems.get(i).setValue(notAssignedId);
            } else {
                if (gradeItems.get(i).getTitle().isEmpty()) {
                    gradeItems.get(i).setTitle("OTHERS");
                    gradeItems.get(i).setValue(notAssignedId);
                }
            }
        }

        Comparator<SingleItem> gradeComparator = DoctorsList::compareGradeItems;

        Collections.sort(gradeItems, gradeComparator);

        gradeAdapter = new FilterAdapter(
                subList(gradeItems, gradeItems.size()),
                gradeType, this::onFilterSelected, this);
        mGradeRV.setAdapter(gradeAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mGradeRV.setLayoutManager(flexboxLayoutManager);
        return null;
    }

    /**
     * Lists the bricks of the picked city from the hierarchies. The first call after a reset
     * replaces the brick chips, and later calls append. If the list ends up empty, an
     * invalid-selection message is shown and the group is left as it was. Otherwise the chips are
     * sorted and shown collapsed.
     */
    private void loadBricks(String cityItemTitle, boolean isFiltering) {
        try {
            if (!isFiltering) {
                brickItems.clear();
                brickFilterActive = true;

            }

            List<SingleItem> brickToInsert = Stream.of(areaHierarchies)
                    .filter(area -> matchesCity(cityItemTitle, area))
                    .sortBy(DoctorsList::getBrickName)
                    .map(DoctorsList::createBrickItem)
                    .collect(Collectors.toList());

            // Bricks already present are not added again. This check only catches the case where
            // all of them are present, matched by SingleItem equality.
            if (brickItems.containsAll(brickToInsert)) {
                // do nothing
            } else {
                brickItems.addAll(brickToInsert);
            }



            if (brickItems.size() == 0) {
                AppUtils.showMessage(this, getString(R.string.invalid_selection));
                return;
            }

            Comparator<SingleItem> areaCompare = DoctorsList::compareBrickItems;
            Collections.sort(brickItems, areaCompare);

            setupBrickAdapter(brickItems);

            mBrickArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
            brickExpanded = false;
            mBrickLayout.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * The city version of loadBricks, driven by a zone title and cityFilterActive.
     */
    private void loadCities(String cityItemTitle, boolean isFiltering) {
        try {
            if (!isFiltering) {
                cityItems.clear();
                cityFilterActive = true;
            }

            List<SingleItem> districtToInsert = Stream.of(areaHierarchies)
                    .filter(area -> matchesDistrict(cityItemTitle, area))
                    .sortBy(DoctorsList::getCityName)
                    .map(DoctorsList::createCityItem)
                    .collect(Collectors.toList());

            if (cityItems.containsAll(districtToInsert)) {
                // do nothing
            } else {
                cityItems.addAll(districtToInsert);
            }



            if (cityItems.size() == 0) {
                AppUtils.showMessage(this, getString(R.string.invalid_selection));
                return;
            }

            Comparator<SingleItem> areaCompare = DoctorsList::compareCityItems;
            Collections.sort(cityItems, areaCompare);

            setupCityAdapter(cityItems);

            mCityArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
            cityExpanded = false;
            mCityLayout.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * Sorts the tokens before turning them into chips, so the empty token sorts first and its
     * OTHERS chip leads. For example, "", "FCPS" and "MBBS" give OTHERS, FCPS, MBBS. The group
     * collapses to eight chips when there are at least eight.
     */
    private Void onQualificationsLoaded(Task<ArrayList<String>> qualificationsDone) throws Exception {
        mProgressBar.setVisibility(View.GONE);
        List<String> qualifications = qualificationsDone.getResult();
        Collections.sort(qualifications);
        List<SingleItem> items = Stream.of(qualifications)
                .map(DoctorsList::toQualificationItem)
                .collect(Collectors.toList());

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle() == null) {
                items.get(i).setTitle("OTHERS");
                items.get(i).setValue(notAssignedId);
            } else {
                if (items.get(i).getTitle().isEmpty()) {
                    items.get(i).setTitle("OTHERS");
                    items.get(i).setValue(notAssignedId);
                }
            }
        }

        qualificationItems = items;

        if (qualificationMaxVisible > items.size()) {
            qualificationAdapter = new FilterAdapter(
                    subList(qualificationItems, qualificationItems.size()),
                    qualificationType, this::onFilterSelected, this);

            mQualificationArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
            qualificationExpanded = true;
        } else {
            qualificationAdapter = new FilterAdapter(
                    subList(qualificationItems, qualificationMaxVisible),
                    qualificationType, this::onFilterSelected, this);

            mQualificationArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
            qualificationExpanded = false;
        }

        mDocQualificationRV.setAdapter(qualificationAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mDocQualificationRV.setLayoutManager(flexboxLayoutManager);
        return null;
    }

    /**
     * Same as qualifications, collapsing at four. The strings are sorted before empty ones are
     * renamed, so OTHERS leads.
     */
    private Void onSpecialtiesLoaded(Task<ArrayList<String>> specialtiesDone) throws Exception {
        mProgressBar.setVisibility(View.GONE);
        List<String> specialties = specialtiesDone.getResult();
        Collections.sort(specialties);
        specialtyItems = Stream.of(specialties)
                .map(DoctorsList::toSpecialtyItem)
                .collect(Collectors.toList());

        for (int i = 0; i < specialtyItems.size(); i++) {
            if (specialtyItems.get(i).getTitle() == null) {
                specialtyItems.get(i).setTitle("OTHERS");
                specialtyItems.get(i).setValue(notAssignedId);
            } else {
                if (specialtyItems.get(i).getTitle().isEmpty()) {
                    specialtyItems.get(i).setTitle("OTHERS");
                    specialtyItems.get(i).setValue(notAssignedId);
                }
            }
        }

        if (specialtyMaxVisible > specialtyItems.size()) {
            specialtyAdapter = new FilterAdapter(
                    subList(specialtyItems, specialtyItems.size()),
                    specialtyType, this::onFilterSelected, this);

            mSpecialtyArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36);
            specialtyExpanded = true;
        } else {
            specialtyAdapter = new FilterAdapter(
                    subList(specialtyItems, specialtyMaxVisible),
                    specialtyType, this::onFilterSelected, this);

            mSpecialtyArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
            specialtyExpanded = false;
        }

        mSpecialtyRV.setAdapter(specialtyAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mSpecialtyRV.setLayoutManager(flexboxLayoutManager);
        return null;
    }


    /**
     * Starts the database reload, which runs on its own. Online, coverage is fetched and
     * onCoverageLoaded then merges it and rebuilds the chips. Offline, the cached snapshot, if
     * any, replaces the doctor list and the same steps run at once.
     */
    private void loadDoctors() {
        new DoctorsRefreshTask(this)
                .load();
        if (AppUtils.isNetworkAvailable(this)) {
            loadCoverageForEmployee();
        } else {
            Gson parser = new Gson();
            prefs = AppUtils.getPrefs(this);
            String _doctors = prefs.getString(coverageDataKey, "");
            Type snapsType = new TypeToken<List<DoctorModel>>() {
            }.getType();
            // With no snapshot the current doctors are kept.
            if (_doctors != null && !_doctors.isEmpty()) {
                doctors = parser.fromJson(_doctors, snapsType);
            }
            loadCoverage();
            loadQualifications();
            loadSpecialties();
            loadGrades();
        }
    }

    /**
     * Attaches the coverage record when its reference id equals the doctor's; TextUtils.equals
     * also counts two nulls as equal. Returning true lets anyMatch stop at the first match.
     */
    private static boolean applyCoverage(DoctorModel doctor,
                                         ResponseCoverageApi.CoverageData coverage) {
        if (TextUtils.equals(coverage.getDoctorReferenceId(), doctor.getDoctorReferenceId())) {
            doctor.setCoverage(coverage);
            return true;
        }
        return false;
    }

    /**
     * Filters the full doctor list by status, not the drawer result. All boxes checked shows
     * everything; otherwise a doctor is kept when it matches the status of any checked box.
     */
    private void filterDoctorsByCheckbox() {
        if (doctors == null)
            return;

        if (mCheckboxNoEdit.isChecked() && mCheckboxPending.isChecked() && mCheckboxApproved.isChecked()) {
            if (doctorAdapter != null) {
                doctorAdapter.updateList(doctors, "");
            }
            return;
        }

        List<DoctorModel> filteredDoctors = new ArrayList<>();
        for (DoctorModel doctor : doctors) {
            if (mCheckboxNoEdit.isChecked() && DoctorListAdapter.matchesStatus(doctor, DoctorListAdapter.DoctorStatus.EDIT)) {
                filteredDoctors.add(doctor);
            }
            if (mCheckboxPending.isChecked() && DoctorListAdapter.matchesStatus(doctor, DoctorListAdapter.DoctorStatus.PENDING)) {
                filteredDoctors.add(doctor);
            }
            if (mCheckboxApproved.isChecked() && DoctorListAdapter.matchesStatus(doctor, DoctorListAdapter.DoctorStatus.CLOSED)) {
                filteredDoctors.add(doctor);
            }
        }


        if (doctorAdapter != null) {
            doctorAdapter.updateList(filteredDoctors, "");
        }
    }

    /**
     * Returns true when no "app.valueSettings" are stored or the minimum version is 0, and false
     * when adding is disabled. Otherwise it returns true only when the installed version code
     * reaches the minimum: minimum 40 with app 35 gives false, app 40 gives true.
     */
    private boolean isAddDoctorAllowed() {
        Gson parser = new Gson();
        boolean result = false;
        SharedPreferences prefs = AppUtils.getPrefs(App.getAppContext());
        String valueSettings = prefs.getString("app.valueSettings", "");
        if (valueSettings.isEmpty()) {
            result = true;
        } else {
            AppValueSettingsResponse response = parser.fromJson(valueSettings, AppValueSettingsResponse.class);
            AppValueSettingsResponse.Data data = response.getData();
            if (!data.getEnableAddDoctors()) {
                result = false;
            } else {
                long appVersion = AppUtils.getVersionCode(this);
                if (data.getAddDoctorsMinVersion() == 0) {
                    result = true;
                } else if (data.getAddDoctorsMinVersion() > appVersion) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }


    /**
     * Loads doctors on a background thread and hands them to onDoctorsLoaded on the UI thread. The
     * counters belong to the task instance and are only ever added to; loadDoctors creates a new
     * task each time, so each load starts from zero.
     */
    abstract class DoctorsLoadTask {
        private int editCount = 0;
        private int pendingCount = 0;
        private int approvedCount = 0;

        /**
         * Picks the source: without a team, all doctors with location status, or those of one
         * practice place when one was given; with a team, the doctors in the members' territories.
         * Each doctor is counted under the first status it matches.
         */
        private DoctorsResult buildDoctorsResult() throws Exception {
            DoctorsResult doctorsResult = new DoctorsResult();
            List<DoctorModel> doctors = new ArrayList<>();
            if (members == null) {
                if (practicePlace == 0) {
                    doctors = AppDb.getInstance().doctorDao().getDoctorsWithLocationStatus(null);
                } else {
                    doctors = AppDb.getInstance().doctorDao().getDoctorsByPracticePlaceWithLocation(practicePlace, false);
                }
            } else {
                List<String> employeeReferences = Stream.of(members).map(EmployeeNode::getReferenceId).toList();
                doctors = AppDb.getInstance().doctorDao().getDoctorsByTerritoryWithLocation(employeeReferences);
            }
            for (DoctorModel doctor : doctors) {
                if (DoctorListAdapter.matchesStatus(doctor, DoctorListAdapter.DoctorStatus.EDIT)) {
                    editCount = editCount + 1;
                } else if (DoctorListAdapter.matchesStatus(doctor, DoctorListAdapter.DoctorStatus.PENDING)) {
                    pendingCount = pendingCount + 1;
                } else if (DoctorListAdapter.matchesStatus(doctor, DoctorListAdapter.DoctorStatus.CLOSED)) {
                    approvedCount = approvedCount + 1;
                }
            }
            doctorsResult.setDoctors(doctors);
            doctorsResult.setEditCount(editCount);
            doctorsResult.setClosedCount(approvedCount);
            doctorsResult.setPendingCount(pendingCount);
            return doctorsResult;
        }

        /**
         * Stops the swipe spinner; when the task produced no result nothing is applied, and the
         * screen keeps its old list.
         */
        private Object onDoctorsResult(Task<DoctorsResult> doctorsDone) throws Exception {
            mSwipeRefreshLayout.setRefreshing(false);
            if (doctorsDone.getResult() != null) {
                onDoctorsLoaded(doctorsDone.getResult());
            }
            return null;
        }

        public void load() {
            // The spinner shows while loading, including loads started by code rather than by a
            // swipe.
            mSwipeRefreshLayout.setRefreshing(true);
            Task<DoctorsResult> doctorsCollected =
                    Task.callInBackground(this::buildDoctorsResult);
            doctorsCollected.continueWith(this::onDoctorsResult, Task.UI_THREAD_EXECUTOR);
        }

        protected abstract void onDoctorsLoaded(DoctorsResult doctorsResult);
    }


    /**
     * Looks up, in the background, the hierarchy of each doctor's base town. It reads the screen's
     * current doctors, so it must run after they are loaded. onAreasLoaded receives the result on
     * the UI thread.
     */
    abstract class AreaLoadTask {
        private AreaResult buildAreaResult() throws Exception {
            AreaResult areaResult = new AreaResult();
            List<AreaHierarchy> areaHierarchies = new ArrayList<>();
            boolean hasUnknownArea = false;

            // Doctors with base town -1 get no hierarchy and only raise the unknown-area flag,
            // which later adds the "others" zone.
            for (DoctorModel doc : doctors) {
                if (doc.getBaseTownId() != -1) {
                    areaHierarchies.add(AppDb.getInstance().getAreaDao().getHierarchyByBrick(doc.getBaseTownId()));
                }
                if (doc.getBaseTownId() == -1) {
                    hasUnknownArea = true;
                }
            }
            areaResult.setAreas(areaHierarchies);
            areaResult.setHasUnknownArea(hasUnknownArea);
            return areaResult;
        }

        private Object onAreaResult(Task<AreaResult> areaDone) throws Exception {
            if (areaDone.getResult() != null) {
                onAreasLoaded(areaDone.getResult());
            }
            return null;
        }

        public void loadAreaHierarchies() {
            Task<AreaResult> areaLoaded =
                    Task.callInBackground(this::buildAreaResult);
            areaLoaded.continueWith(this::onAreaResult, Task.UI_THREAD_EXECUTOR);
        }

        protected abstract void onAreasLoaded(AreaResult areaResult);
    }

    /**
     * Each checkbox re-runs the same status filter over the full list.
     */
    private void onNoEditChecked(View view) {
        filterDoctorsByCheckbox();
    }

    private void onPendingChecked(View view) {
        filterDoctorsByCheckbox();
    }

    private void onApprovedChecked(View view) {
        filterDoctorsByCheckbox();
    }

    private void onClearAllClicked(View v) {
        clearAllFilters();
    }

    /**
     * Empties every saved list, which also empties any selected list it shares an object with. It
     * then tears down the city and brick levels, rebuilds every chip group and reloads doctors.
     * Title and counts are recomputed from the full list, and the drawer is closed.
     */
    private void clearAllFilters() {
        try {
            savedCityFilters.clear();
            savedBrickFilters.clear();
            savedTownFilters.clear();
            savedQualificationFilters.clear();
            savedSpecialtyFilters.clear();
            savedGradeFilters.clear();
            savedPlanningFilters.clear();
            savedCoverageFilters.clear();

            mCityLayout.setVisibility(View.GONE);
            mBrickLayout.setVisibility(View.GONE);
            selectedBrickFilters.clear();
            clearCitySelection();
            // The city and brick adapters can still be null when no zone or city was ever picked;
            // that failure is only printed.
            try {
                cityAdapter.setItems(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCityArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
            cityExpanded = false;
            selectedCityFilters.clear();
            selectedTownFilters.clear();
            clearBrickSelection();
            try {
                brickAdapter.setItems(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mBrickArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36);
            brickExpanded = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Rebuilding the zone adapter shows the zone chips as not picked.
        setupZoneAdapter(zoneItems);

        // This reload runs alongside the chip loads below, which read the doctor list as it is at
        // that moment.
        resetCheckboxes();
        loadQualifications();
        qualificationExpanded = false;
        loadSpecialties();
        specialtyExpanded = false;
        loadGrades();
        gradeExpanded = false;
        setupPlanningAdapter();
        planningExpanded = false;
        setupCoverageAdapter();
        coverageExpanded = false;

        mZoneArrow.setVisibility(View.VISIBLE);
        mBrickArrow.setVisibility(View.VISIBLE);
        mCityArrow.setVisibility(View.VISIBLE);
        mQualificationArrow.setVisibility(View.VISIBLE);
        mSpecialtyArrow.setVisibility(View.VISIBLE);
        mGradeArrow.setVisibility(View.VISIBLE);
        mPlanningArrow.setVisibility(View.VISIBLE);
        mCoverageArrow.setVisibility(View.VISIBLE);
        setTitleSpan(this, getString(R.string.doctors_list_size_var, doctors.size()));

        // Each doctor is counted under the first of EDIT, PENDING and CLOSED it matches, as in
        // onDoctorsFiltered.
        int edit = 0, pending = 0, approved = 0;
        for (DoctorModel doc : doctors) {
            if (DoctorListAdapter.matchesStatus(doc, DoctorListAdapter.DoctorStatus.EDIT)) {
                edit++;
            } else if (DoctorListAdapter.matchesStatus(doc, DoctorListAdapter.DoctorStatus.PENDING)) {
                pending += 1;
            } else if (DoctorListAdapter.matchesStatus(doc, DoctorListAdapter.DoctorStatus.CLOSED)) {
                approved += 1;
            }
        }

        setSubtitleSpan(this, getString(R.string.e_p_a_var, edit, pending, approved));


        filtersDrawer.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Helpers for loadBricks: keep hierarchies of one city, sort by brick name and build a chip
     * from the brick id and name.
     */
    private static boolean matchesCity(String cityItemTitle, AreaHierarchy a) {
        return TextUtils.equals(a.getCity(), cityItemTitle);
    }

    private static String getBrickName(AreaHierarchy a) {
        return a.getBrick();
    }

    private static SingleItem createBrickItem(AreaHierarchy a) {
        return new SingleItem(a.getBrickId(), a.getBrick());
    }

    private static int compareBrickItems(SingleItem a, SingleItem b) {
        return a.getTitle().compareTo(b.getTitle());
    }

    /**
     * Helpers for loadCities: keep hierarchies of one district and build a chip from the city id
     * and name.
     */
    private static boolean matchesDistrict(String cityItemTitle, AreaHierarchy a) {
        return TextUtils.equals(a.getDistrict(), cityItemTitle);
    }

    private static String getCityName(AreaHierarchy a) {
        return a.getCity();
    }

    private static SingleItem createCityItem(AreaHierarchy a) {
        return new SingleItem(a.getCityId(), a.getCity());
    }

    private static int compareCityItems(SingleItem a, SingleItem b) {
        return a.getTitle().compareTo(b.getTitle());
    }

    /**
     * The same matching and chip building as the loadBricks helpers, used by removeBrickFilter.
     */
    private static boolean matchesCityName(String cityName, AreaHierarchy a) {
        return TextUtils.equals(a.getCity(), cityName);
    }

    private static String brickNameOf(AreaHierarchy a) {
        return a.getBrick();
    }

    private static SingleItem brickItemOf(AreaHierarchy a) {
        return new SingleItem(a.getBrickId(), a.getBrick());
    }

    private static int compareBrickTitles(SingleItem a, SingleItem b) {
        return a.getTitle().compareTo(b.getTitle());
    }

    /**
     * The same matching and chip building as the loadCities helpers, used by removeCityFilter, so
     * the removed chips equal the inserted ones.
     */
    private static boolean matchesDistrictName(String cityName, AreaHierarchy a) {
        return TextUtils.equals(a.getDistrict(), cityName);
    }

    private static String cityNameOf(AreaHierarchy a) {
        return a.getCity();
    }

    private static SingleItem cityItemOf(AreaHierarchy a) {
        return new SingleItem(a.getCityId(), a.getCity());
    }

    private static int compareCityTitles(SingleItem a, SingleItem b) {
        return a.getTitle().compareTo(b.getTitle());
    }

    /**
     * Grade chips start with value 0; null or empty titles are changed to OTHERS afterwards.
     */
    private static SingleItem toOthersItem(String g) {
        return new SingleItem(0, g);
    }

    private static int compareGradeItems(SingleItem a, SingleItem b) {
        return a.getTitle().compareTo(b.getTitle());
    }

    private static SingleItem toQualificationItem(String a) {
        return new SingleItem(0, a);
    }

    private static SingleItem toSpecialtyItem(String s) {
        return new SingleItem(0, s);
    }

    /**
     * Applies the first coverage record with the same reference id; the match result is not
     * needed.
     */
    private void applyCoverageToDoctor(DoctorModel doctor) {
        Stream.of(coverageList).anyMatch(coverage -> applyCoverage(doctor, coverage));
    }

    /**
     * Returns null when there are no doctors or no coverage records, which tells saveCoverageData
     * to skip refreshing and caching. Any non-null value means coverage was applied.
     */
    private Object applyCoverageToAll() throws Exception {
        if (doctors != null && doctors.size() > 0) {
            if (coverageList != null && coverageList.size() > 0) {
                Stream.of(doctors).forEach(doc -> applyCoverageToDoctor(doc));
            } else {
                return null;
            }
        } else {
            return null;
        }
        return new Object();
    }

    /**
     * Carries the loaded doctors and their status counts from the background load to
     * onDoctorsLoaded.
     */
    public class DoctorsResult {

        public int editCount;
        public int pendingCount;
        public int closedCount;
        List<DoctorModel> doctors = new ArrayList<>();

        public List<DoctorModel> getDoctors() {
            return doctors;
        }

        public int getClosedCount() {
            return closedCount;
        }

        public int getEditCount() {
            return editCount;
        }

        public int getPendingCount() {
            return pendingCount;
        }

        public void setDoctors(List<DoctorModel> doctors) {
            this.doctors = doctors;
        }

        public void setClosedCount(int closedCount) {
            this.closedCount = closedCount;
        }

        public void setEditCount(int editCount) {
            this.editCount = editCount;
        }

        public void setPendingCount(int pendingCount) {
            this.pendingCount = pendingCount;
        }
    }


    /**
     * Carries the hierarchies and the unknown-area flag; AreaFilterTask reads the flag directly.
     */
    public class AreaResult {
        List<AreaHierarchy> areas = new ArrayList<>();
        boolean hasUnknownArea;

        public List<AreaHierarchy> getAreas() {
            return areas;
        }

        public void setAreas(List<AreaHierarchy> areas) {
            this.areas = areas;
        }

        public void setHasUnknownArea(boolean hasUnknownArea) {
            this.hasUnknownArea = hasUnknownArea;
        }
    }
}
