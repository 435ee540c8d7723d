/*
 * Lists the customers of one region fetched from the server, lets the user narrow the list by name
 * in a search field placed in the action bar, and returns the picked customer's id and name as
 * this activity's result. onCreate reads the region extras, initViews prepares the list, and
 * loadCustomers requests the data and binds a CustomerAdapter. The search menu item toggles
 * between openSearch and closeSearch. The customers list and adapter are set by the network
 * callback and read by the search filter, so typing before any data has arrived changes nothing.
 */
package com.belrarix.mrep.screens;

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
import com.belrarix.mrep.deserialize.Customer;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.adapter.CustomerAdapter;

import json.JsonParser;

public class CustomersList extends BaseActivity {

	private String regionId;
	private String regionName;
	private View progressLayout;
	private RecyclerView recyclerView;
	private List<Customer> customers;

	/**
	 * Hides the search bar, puts back the search icon and clears the flag that
	 * onOptionsItemSelected checks. Clearing the text fires onTextChanged with an empty string,
	 * and every name contains "", so the adapter gets the full list back. Any exception is logged
	 * and swallowed, which skips the steps after the one that failed.
	 */
	private void closeSearch() {
		try{
				getSupportActionBar().setDisplayShowCustomEnabled(false);
			searchMenuItem.setIcon(android.R.drawable.ic_menu_search);
			searchActive = false;
			searchEditText.setText("");
             hideKeyboard();
}
catch (Exception e){
    AppUtils.logException(e);
}
	}


	/**
	 * Must run before loadCustomers, because the response callback uses recyclerView and
	 * progressLayout.
	 */
	private void initViews() {
		progressLayout = findViewById(R.id.layout_progress);
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(CustomersList.this));

		TextView textViewSelection = (TextView) findViewById(R.id.text_view_selection);
		ViewUtils.styleLabel(textViewSelection);
	}

	private void loadCustomers() {

		// The progress overlay stays visible until onResponse or onError hides it.
		progressLayout.setVisibility(View.VISIBLE);

		ApiRequest request = new ApiRequest(CustomersList.this, true, false) {

			@Override
			protected void onResponse(String result, boolean isFresh) {
				// On an empty body the progress overlay is hidden but no adapter is made and
				// customers stays null, so a later search returns early.
				if (TextUtils.isEmpty(result)) {
					progressLayout.setVisibility(View.GONE);
					return;
				}

				// A TypeToken is needed because the generic List<Customer> type is erased at
				// runtime and Gson needs the element type.
				Type type = new com.google.gson.reflect.TypeToken<List<Customer>>() {
				}.getType();
				customers = new JsonParser().fromJson(result, type);

				// Each successful response replaces the adapter. Picking a row hands "CustomerId"
				// and "CustomerName" back with RESULT_OK to whoever started this screen, then
				// closes it.
				adapter = new CustomerAdapter(customers, recyclerView) {
					@Override
					protected void onCustomerSelected(Customer customer) {

						Intent intent = new Intent();
						intent.putExtra("CustomerId", customer.getCustomerId());
						intent.putExtra("CustomerName", customer.getCustomerName());
						CustomersList.this.setResult(RESULT_OK, intent);
						CustomersList.this.finish();
					}
				};

				recyclerView.setAdapter(adapter);
				progressLayout.setVisibility(View.GONE);
			}

			@Override
			protected void onError(String error) {
				progressLayout.setVisibility(View.GONE);
				NetworkAccess.checkSessionMessage(CustomersList.this,error);
			}
		};

		// With no RegionId extra, regionId is null and is still sent as sporegion=null.
		String url = ServerUrls.getBaseUrl(CustomersList.this) + "get/customers?sporegion=" + regionId;
		request.loadJsonArray(url, "Customers");
	}

	private EditText searchEditText;
	private MenuItem searchMenuItem;
	private CustomerAdapter adapter;
	private boolean searchActive;

	/**
	 * Sets a new custom view on the action bar each time it opens and attaches a watcher to its
	 * EditText. It uses searchMenuItem, which is only set once onPrepareOptionsMenu has run. The
	 * field is made as wide as the content area so that it fills the bar.
	 */
	private void openSearch() {

		androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
		supportActionBar.setDisplayShowCustomEnabled(true);
		supportActionBar.setCustomView(R.layout.layout_search_bar);

		View customActionBarView = supportActionBar.getCustomView();
		searchEditText = (EditText) customActionBarView.findViewById(R.id.edit_text_search);
		ViewUtils.styleEditText(searchEditText);
		searchEditText.setWidth(findViewById(R.id.content_customers_list).getWidth());

		searchEditText.requestFocus();

		BaseActivity.showKeyboard(searchEditText);

		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Filters on every keystroke from the full customers list, not the last filtered
				// one, so deleting characters widens the results again. For example, typing "ab"
				// keeps a customer named "Alabama", because the upper-cased "ALABAMA" contains
				// "AB".
				List<Customer> filteredCustomers = new ArrayList<>();
				if(customers == null || customers.size() == 0){
					return;
				}

				for (Customer customer : customers) {
					if (customer.getCustomerName().toUpperCase().contains(s.toString().toUpperCase())
							|| String.valueOf(customer.getCustomerName()).startsWith(s.toString())) {

						filteredCustomers.add(customer);
					}
				}

				adapter.updateCustomers(filteredCustomers);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// With the icon changed to a close icon, the next tap on the same menu item goes to
		// closeSearch.
		searchMenuItem.setIcon(android.R.drawable.ic_menu_close_clear_cancel);

		searchActive = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customers_list);
		setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

		// Either extra may be missing, and then the field is null.
		regionId = getIntent().getStringExtra("RegionId");
		regionName = getIntent().getStringExtra("RegionName");

		initViews();
		loadCustomers();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int menuId = item.getItemId();
		// The search item is consumed here. Add-doctor starts AddDoctor and then still falls
		// through to the superclass.
		if (menuId == R.id.action_search) {

			if (searchActive) {
				closeSearch();
			} else {
				openSearch();
			}

			return true;
		} else if (menuId == R.id.action_add_doctor) {
			Intent intent = new Intent(CustomersList.this, AddDoctor.class);
			startActivity(intent);
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Caches the search item so that openSearch and closeSearch can change its icon.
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
