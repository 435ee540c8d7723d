package com.belrarix.mrep.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.Area;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import app.adapter.LookupAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

/**
 * Activity to choose the area.
 */
public class AreasList extends BaseActivity {
    private RecyclerView recyclerView;
    private View progressLayout;
    private List<Area> areas;
    private LookupAdapter areaAdapter;
    private MenuItem searchMenuItem;
    /**
     * Decides whether the search menu button opens or closes the search bar.
     */
    private boolean searchActive;
    private EditText searchField;

    private void closeSearch() {
        // If any step throws, the remaining steps are skipped and the error is only logged.
        try {
            getSupportActionBar().setDisplayShowCustomEnabled(false);
            searchMenuItem.setIcon(android.R.drawable.ic_menu_search);
            searchActive = false;
            searchField.setText("");
            hideKeyboard();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private void setupRecyclerView() {
        progressLayout = findViewById(R.id.layout_progress);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        TextView textViewSelect = (TextView) findViewById(R.id.text_view_selection);

        ViewUtils.styleLabel(textViewSelect);
    }

    private void loadAreas() {
        progressLayout.setVisibility(View.VISIBLE);

        ApiRequest request = new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                if (TextUtils.isEmpty(response)) {
                    progressLayout.setVisibility(View.GONE);
                    return;
                }

                Type type = new com.google.gson.reflect.TypeToken<List<Area>>() {
                }.getType();

                // Search always filters this full list, so deleting characters brings back regions
                // that were hidden.
                areas = new JsonParser().fromJson(response, type);

                areaAdapter = new LookupAdapter(areas, recyclerView) {
                    @Override
                    protected void onAreaSelected(Area area) {
                        Intent i = new Intent();

                        // The caller receives RegionId and RegionName with RESULT_OK.
                        i.putExtra("RegionId", area.getRegionId());
                        i.putExtra("RegionName", area.getRegionName());

                        setResult(Activity.RESULT_OK, i);
                        finish();
                    }
                };

                recyclerView.setAdapter(areaAdapter);

                progressLayout.setVisibility(View.GONE);
            }

            @Override
            protected void onError(String error) {
                progressLayout.setVisibility(View.GONE);

                // Lets NetworkAccess react to session-related errors as well as hiding the
                // progress view.
                NetworkAccess.checkSessionMessage(AreasList.this, error);
            }
        };

        String url = ServerUrls.getBaseUrl(this) + "lookup/sporegions";
        request.loadJsonArray(url, "Region");
    }

    private void openSearch() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.layout_search_bar);

        View layout = actionBar.getCustomView();
        searchField = (EditText) layout.findViewById(R.id.edit_text_search);

        ViewUtils.styleEditText(searchField);

        // Makes the search field as wide as the content area.
        searchField.setWidth(findViewById(R.id.content_areas_list).getWidth());
        searchField.requestFocus();
        BaseActivity.showKeyboard(searchField);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<Area> lookups = new ArrayList<Area>();

                // Typing before the regions load changes nothing.
                if (areas != null && areas.size() != 0) {

                    for (Area l : areas) {
                        // Case-insensitive substring match; for example "nor" matches "North". An
                        // empty query matches every region, because every string contains "".
                        if (l.getRegionName().toUpperCase().contains(s.toString().toUpperCase()) || String.valueOf(l.getRegionName()).startsWith(s.toString())) {
                            lookups.add(l);
                        }
                    }

                    areaAdapter.setAreas(lookups);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchMenuItem.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
        searchActive = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_areas_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        setupRecyclerView();
        loadAreas();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            if (searchActive) {
                closeSearch();
            } else {
                openSearch();
            }

            return true;
        } else if (id == R.id.action_add_doctor) {
            startActivity(new Intent(this, AddDoctor.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // openSearch and closeSearch use this item, so the menu must be prepared before search is
        // toggled.
        searchMenuItem = menu.findItem(R.id.action_search);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_areas, menu);
        return true;
    }
}
