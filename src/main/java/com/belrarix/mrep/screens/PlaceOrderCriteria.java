/*
 * Lets the user pick an area and then a customer before opening the order screen. onCreate sets up
 * the views and calls loadAreas, which fills the area autocomplete with region names from the
 * server. Choosing an area, from the dropdown or from the AreasList screen (request 1777), clears
 * any chosen customer and calls loadCustomers for that region. A customer is then chosen from its
 * dropdown or from CustomersList (request 1778). The fields regionId, regionName, customerId and
 * customerName hold the current choice, and the proceed button passes them to PlaceOrder only once
 * all of them are set.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.reflect.TypeToken;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.Customer;
import com.belrarix.mrep.model.Area;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import network.ServerUrls;
import network.ApiRequest;
import network.NetworkAccess;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

public class PlaceOrderCriteria extends BaseActivity {

    /**
     * areaNames and customerNames back the autocomplete adapters and are cleared and refilled on
     * each server response.
     */
    private AutoCompleteTextView areaEdit, chemistEdit;
    private List<String> areaNames = new ArrayList<>(), customerNames = new ArrayList<>();
    /**
     * Last lists parsed from the server; the find methods map a picked name back to its id through
     * them.
     */
    private List<Area> areas;
    private List<Customer> customers;
    /**
     * Current selection. customerId is set to -1 whenever the customer is reset, and the proceed
     * button rejects -1. Before any choice it is 0, but customerName is still null, so proceed
     * stays blocked.
     */
    private String regionId, regionName, customerName;
    private int customerId;

    /**
     * Linear scan for the first area whose region name equals the given text, so duplicate names
     * resolve to the first match; returns "0" when none matches.
     */
    private String findRegionId(String areaName) {

        for (Area area : areas) {
            if (TextUtils.equals(area.getRegionName(), areaName))
                return area.getRegionId();
        }
        return "0";
    }

    /**
     * Same lookup for customers, returning -1 on a miss so that the proceed check treats the
     * customer as unset; duplicate names resolve to the first match.
     */
    private int findCustomerId(String customerName) {

        for (Customer customer : customers) {
            if (TextUtils.equals(customer.getCustomerName(), customerName))
                return customer.getCustomerId();
        }
        return -1;
    }


    private void setupViews() {

        areaEdit = findViewById(R.id.edit_text_area);
        chemistEdit = findViewById(R.id.edit_text_chemist);
        Button proceedBtn = findViewById(R.id.button_proceed);

        ViewUtils.styleEditText(areaEdit);
        ViewUtils.styleEditText(chemistEdit);
        ViewUtils.styleButton(proceedBtn);


        areaEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // The dropdown row is read back as text, so the region is identified by its
                    // name, not by its position.
                    regionName = ((AppCompatTextView) view).getText().toString();
                    regionId = findRegionId(regionName);

                    // findRegionId yields "0" rather than an empty string on a miss, so this only
                    // stops an area whose own id is empty.
                    if (TextUtils.isEmpty(regionId)) return;

                    // A new area invalidates the customer: the text, name, id and old suggestion
                    // list are cleared before that region's customers are fetched, so a customer
                    // from the previous area can't be submitted.
                    chemistEdit.setText("");
                    customerName = null;
                    customerId = -1;
                    chemistEdit.setAdapter(null);
                    loadCustomers(regionId);


                } catch (Exception exc) {
                    AppUtils.logException(exc);
                }
            }
        });


        areaEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                try {
                    areaEdit.setFocusableInTouchMode(true);

                    // a tap on the trailing drawable opens the area picker
                    boolean draw = event.getAction() == MotionEvent.ACTION_UP
                            && event.getRawX() >= (areaEdit.getRight()
                            - areaEdit.getCompoundDrawables()[2].getBounds().width());

                    // Example: with the field's right edge at 1000 and a 48-pixel drawable, only a
                    // release at raw x 952 or beyond opens the picker. Any other touch returns
                    // false, so normal typing and the click listener still work.
                    if (!draw) return false;

                    Intent intent = new Intent(PlaceOrderCriteria.this, AreasList.class);
                    // Request code 1777 routes the result to the area branch of onActivityResult;
                    // returning true consumes the touch.
                    startActivityForResult(intent, 1777);
                    return true;

                } catch (Exception exc) {
                    // If the field has no trailing drawable, that array entry is null and the
                    // resulting exception ends up here, so the touch falls through as unhandled.
                    AppUtils.logException(exc);
                }
                return false;
            }
        });


        chemistEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                try {
                    chemistEdit.setFocusableInTouchMode(true);

                    // a tap on the trailing drawable opens the customer picker
                    boolean draw = event.getAction() == MotionEvent.ACTION_UP
                            && event.getRawX() >= (chemistEdit.getRight()
                            - chemistEdit.getCompoundDrawables()[2].getBounds().width());

                    if (!draw) return false;

                    // The customer picker needs a region, so it stays closed until an area has
                    // been set.
                    if (TextUtils.isEmpty(regionId))
                        return false;

                    Intent intent = new Intent(PlaceOrderCriteria.this, CustomersList.class);
                    // The region id travels as the RegionId extra; the chosen customer comes back
                    // under request code 1778.
                    intent.putExtra("RegionId", regionId);
                    startActivityForResult(intent, 1778);
                    return true;

                } catch (Exception exc) {
                    AppUtils.logException(exc);
                }
                return false;
            }
        });


        chemistEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    customerName = ((AppCompatTextView) view).getText().toString();
                    // As with areas, the id comes from matching the shown name against the loaded
                    // customers; an unmatched name sets customerId to -1.
                    customerId = findCustomerId(customerName);

                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        });


        areaEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the body of either field focuses it and raises the keyboard, so a name
                // can be typed to filter the suggestions.
                areaEdit.setFocusableInTouchMode(true);
                areaEdit.requestFocus();
                BaseActivity.showKeyboard(areaEdit);
            }
        });


        chemistEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chemistEdit.setFocusableInTouchMode(true);
                chemistEdit.requestFocus();
                BaseActivity.showKeyboard(chemistEdit);
            }
        });


        proceedBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // All three must be set, otherwise the button does nothing. Text that was typed
                // but never picked from the dropdown or a picker screen leaves customerName unset.
                if (TextUtils.isEmpty(regionName) || TextUtils.isEmpty(customerName) || customerId == -1)
                    return;

                Intent intent = new Intent(PlaceOrderCriteria.this, PlaceOrder.class);
                intent.putExtra("RegionId", regionId);
                intent.putExtra("RegionName", regionName);
                intent.putExtra("CustomerId", customerId);
                intent.putExtra("CustomerName", customerName);
                startActivity(intent);
            }
        });
    }


    private void loadAreas() {

        // The response is parsed as a JSON array of Area objects; an empty response is ignored and
        // leaves areas as it was.
        ApiRequest apiRequest = new ApiRequest(this, true, getResources().getString(R.string.app_name),
                getString(R.string.loading_areas)) {

            @Override
            protected void onResponse(String response, boolean isFresh) {

                if (TextUtils.isEmpty(response)) return;

                Type arrayListType = new TypeToken<List<Area>>() {
                }.getType();
                areas = new JsonParser().fromJson(response, arrayListType);

                areaNames.clear();

                for (Area area : areas)
                    areaNames.add(area.getRegionName());

                // A new adapter is built over areaNames on every response.
                areaEdit.setAdapter(new ArrayAdapter<>(PlaceOrderCriteria.this, R.layout.layout_item_popup, areaNames));
            }

            @Override
            protected void onError(String errorMessage) {
                // Errors are passed to NetworkAccess.checkSessionMessage, and the area list is
                // left unchanged.
                NetworkAccess.checkSessionMessage(PlaceOrderCriteria.this, errorMessage);
            }
        };
        apiRequest.loadJsonArray(ServerUrls.getBaseUrl(this)  + "lookup/sporegions", "Region");

    }


    /**
     * Fetches one region's customers by passing regionId as the sporegion query value, then
     * replaces customers and the chemist suggestions. Both area paths clear the old adapter first,
     * so there are no suggestions while the request runs.
     */
    private void loadCustomers(String regionId) {

        ApiRequest apiRequest = new ApiRequest(this, true, getResources().getString(R.string.app_name),
                getString(R.string.chemist_loading)) {

            @Override
            protected void onResponse(String response, boolean isFresh) {

                if (TextUtils.isEmpty(response)) return;

                Type arrayListType = new TypeToken<List<Customer>>() {
                }.getType();
                customers = new JsonParser().fromJson(response, arrayListType);

                customerNames.clear();

                for (Customer customer : customers)
                    customerNames.add(customer.getCustomerName());

                chemistEdit.setAdapter(new ArrayAdapter<>(PlaceOrderCriteria.this, R.layout.layout_item_popup, customerNames));
            }

            @Override
            protected void onError(String errorMessage) {
                NetworkAccess.checkSessionMessage(PlaceOrderCriteria.this, errorMessage);
            }
        };
        apiRequest.loadJsonArray(ServerUrls.getBaseUrl(this)  + "get/customers?sporegion=" + regionId, "Customers");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker screen changes nothing.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {

            case 1777:
                // The extras are stored before validation, so an incomplete result still
                // overwrites regionId and regionName even though the rest of the branch is
                // skipped.
                regionId = data.getStringExtra("RegionId");
                regionName = data.getStringExtra("RegionName");

                if (TextUtils.isEmpty(regionName) || TextUtils.isEmpty(regionId))
                    return;

                // Mirrors the dropdown path: show the area, clear the customer choice, move focus
                // to the customer field and fetch its customers.
                areaEdit.setText(regionName);
                chemistEdit.setText("");
                customerName = null;
                customerId = -1;
                chemistEdit.setAdapter(null);
                chemistEdit.requestFocus();
                loadCustomers(regionId);
                break;


            case 1778:
                // A missing CustomerId extra reads as -1, which the check below and the proceed
                // button both treat as no customer.
                customerId = data.getIntExtra("CustomerId", -1);
                customerName = data.getStringExtra("CustomerName");

                if (TextUtils.isEmpty(customerName) || customerId == -1)
                    return;

                chemistEdit.setText(customerName);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews must run before loadAreas, because the response handler sets the adapter on
        // areaEdit.
        setContentView(R.layout.activity_place_order_criteria);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        setupViews();
        loadAreas();
    }
}
