/*
 * Loads practice locations from the local database on a background thread, splits them into a
 * hospitals section and a clinics section, and shows them in a RecyclerView with a count in the
 * host's title. loadData runs from onViewCreated, fills the shared data field and creates the
 * adapter. Later, each change in the action-bar search field sets tag and calls onFilter, which
 * reruns filterData over the same data and hands the result to the existing adapter. Both paths
 * compute off the main thread and touch views only in continuations on the UI executor.
 */
package com.belrarix.mrep.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.doctorlocationslist.locations.LocationsAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;

import listeners.TitleUpdateListener;

import java.util.ArrayList;
import java.util.List;

import bolts.Task;

import listitems.HeaderItem;
import listitems.LocationListItem;
import listitems.LocationItem;

public class LocationsList extends Fragment {

    public static final String TAG = LocationsList.class.getName();
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.empty)
    TextView empty;

    Unbinder unbinder;
    /**
     * All locations from the last database read; filterData only reads it, so filtering narrows
     * the shown rows and never this list.
     */
    List<DoctorModel.LocationsBean> data;
    private LocationsAdapter mAdapter;
    /**
     * The host activity as a title listener; it stays null when the activity does not implement
     * the interface, and title updates are then skipped.
     */
    private TitleUpdateListener mOnTitleUpdate;

    private MenuItem mSearchAction;
    private MenuItem mFilterAction;
    /**
     * True while the custom search view is in the action bar; it decides whether the search item
     * opens or closes it.
     */
    private boolean mSearchOpened;
    private EditText mEditTextSearch;
    /**
     * Current search text, matched case-insensitively as a substring of location names; an empty
     * value means no filtering.
     */
    private String tag = "";
    /**
     * Increased on every filter request, so that only the result of the latest request is shown.
     */
    private int mFilterGeneration;

    /**
     * Runs the database read and the first grouping in the background, then builds a new adapter
     * on the UI thread. The title counts every loaded place, not only those passing tag. When the
     * task faults or yields null, no adapter is set, but the spinner still stops.
     */
    private void loadData() {
        swipe.setRefreshing(true);
        Task.callInBackground(() -> {

            data = AppDb.getInstance().practicePlaceStore().getLocations();

            return filterData();
        }).continueWith(task -> {

            if (!task.isFaulted() && task.getResult() != null) {

                mAdapter = new LocationsAdapter(task.getResult(), tag);

                mAdapter.setEmptyView(empty);

                list.setAdapter(mAdapter);

                setActionbarTitle(data != null ? data.size() : 0);
            }
            swipe.setRefreshing(false);
            // Disabling the swipe after this load means pull-to-refresh cannot start another read;
            // onViewCreated is the only caller.
            swipe.setEnabled(false);
            return null;
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Builds the flat row list: a hospitals header and matching hospital rows, then a clinics
     * header and clinic rows if any clinic matched. Example with tag "cen": places A (type "1",
     * "City Centre"), B (type "3", "Central Clinic") and C (type "7", "North Ward") give [hospital
     * header, A, clinic header, B], since C's name lacks "cen". Empty data gives an empty list
     * with no headers.
     */
    private List<LocationListItem> filterData() {
        List<LocationListItem> items = new ArrayList<>();

        if (data.size() > 0) {

            // The hospitals header is added whenever data is non-empty, even if no hospital row
            // follows it.
            items.add(new HeaderItem(getString(AppSettings.isCompany42() || AppSettings.isCompany35() ? R.string.hospital_medical_centers2 : R.string.hospital_medical_centers)));
            List<LocationListItem> clinicItems = new ArrayList<>();
            for (DoctorModel.LocationsBean area : data) {

                LocationItem locationItem = new LocationItem(area);

                // Location types 1 and 7 go under the hospitals header, all others under clinics
                if (TextUtils.equals(area.getLocationType(), String.valueOf(1)) || TextUtils.equals(area.getLocationType(), String.valueOf(7))) {
                    if (TextUtils.isEmpty(tag)) {

                        items.add(locationItem);

                    } else {
                        if (area.getLocationName().toLowerCase().contains(tag.toLowerCase()))

                            items.add(locationItem);
                    }
                } else {

                    if (TextUtils.isEmpty(tag)) {

                        clinicItems.add(locationItem);

                    } else {
                        if (area.getLocationName().toLowerCase().contains(tag.toLowerCase())) {
                            clinicItems.add(locationItem);
                        }
                    }
                }

            }


            // A size above 1 means at least one hospital row follows the header, and that last row
            // gets span size 2; with only the header nothing changes.
            if (items.size() > 1) items.get(items.size() - 1).setSpanSize(2);


            if (clinicItems.size() > 0) {
                // The clinics header goes in front only when a clinic matched, and the last clinic
                // row also gets span size 2.
                clinicItems.add(0, new HeaderItem(getString(AppSettings.isCompany42() || AppSettings.isCompany35() ? R.string.clinics2 : R.string.clinics)));
                clinicItems.get(clinicItems.size() - 1).setSpanSize(2);
                items.addAll(clinicItems);
            }

        }
        return items;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The cast throws if the activity lacks the interface; catching it lets the fragment
            // run without title updates.
            mOnTitleUpdate = (TitleUpdateListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; this must happen once per bind, since a second unbind
        // throws.
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_doctors_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == R.id.action_search) {
            if (mSearchOpened) { //close search.
                closeSearchBar();
            } else
                openSearchBar();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the custom search view, restores the search icon and clears the text. Clearing fires
     * onTextChanged, which sets tag to empty and refilters, so the full list returns. Failures,
     * such as a search field that was never created, are logged rather than thrown.
     */
    private void closeSearchBar() {
        try {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null)
                actionBar.setDisplayShowCustomEnabled(false);
            mSearchAction.setIcon(android.R.drawable.ic_menu_search);
            mSearchOpened = false;
            mEditTextSearch.setText("");
            AppUtils.hideKeyboard(mEditTextSearch);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Puts a fresh search layout into the action bar on each open, sizes the field to the list's
     * width, focuses it and shows the keyboard. The text watcher is attached to this new field
     * only.
     */
    private void openSearchBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.layout_search_bar);
        mEditTextSearch = (EditText) actionBar.getCustomView().findViewById
                (R.id.edit_text_search);
        mEditTextSearch.setWidth(list.getWidth());
        mEditTextSearch.requestFocus();
        BaseActivity.showKeyboard(mEditTextSearch);
        mEditTextSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Every change, including the clear from closeSearchBar, updates tag first so the
                // background filterData sees the new text.
                tag = cs.toString();

                onFilter();

            }

            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            public void afterTextChanged(Editable arg0) {
            }
        });

        mSearchAction.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
        mSearchOpened = true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Keeps the search item so openSearchBar and closeSearchBar can swap its icon; the filter
        // item is hidden on this screen.
        mSearchAction = menu.findItem(R.id.action_search);
        mFilterAction = menu.findItem(R.id.action_filter);
        mFilterAction.setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        empty.setVisibility(View.GONE);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        loadData();

    }

    /**
     * Filters data again in the background with the current tag. The generation check drops stale
     * results: typing "a" then "ab" quickly starts requests 1 and 2, and if request 1 finishes
     * last, 1 differs from 2 and its list is ignored. Results are also dropped while mAdapter is
     * still null, before the first load has finished.
     */
    private void onFilter() {

        final int generation = ++mFilterGeneration;
        Task.callInBackground(() -> {

            return filterData();

        }).continueWith(task -> {

                    if (generation == mFilterGeneration && mAdapter != null && !task.isFaulted()) {
                        mAdapter.updateData(task.getResult(), tag);
                        // Only the places are counted, not the section headers.
                        setActionbarTitle(countLocations(task.getResult()));
                    }
                    return null;

                },
                Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Counts only LocationItem rows, so [header, A, header, B] gives 2.
     */
    private static int countLocations(List<LocationListItem> items) {
        int count = 0;
        for (LocationListItem item : items) {
            if (item instanceof LocationItem) {
                count++;
            }
        }
        return count;
    }

    /**
     * Formats the count into the title string and sends it to the host, if a listener was
     * attached.
     */
    private void setActionbarTitle(int size) {
        if (mOnTitleUpdate != null)
            mOnTitleUpdate.updateTitle(getString(R.string.hospital_list_new, size));
    }



}
