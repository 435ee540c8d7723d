/*
 * Drives a chain of three spinners fed from the server: products, then areas, then customers.
 * initViews finds the progress view and the name input and calls loadProducts. Each load shows
 * progressView, hides it on response or error, parses a JSON array and hands it to a populate
 * method. Selecting a product calls loadAreas, and selecting an area calls loadCustomers with the
 * area name, whose customers are then filtered by that name. Each spinner adapter carries an extra
 * last item that serves only as a hint and is hidden from the count.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.reflect.TypeToken;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.Area;
import com.belrarix.mrep.model.Customer;
import com.belrarix.mrep.model.ProductDetailItem;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import network.ServerUrls;
import network.ApiRequest;
import network.NetworkAccess;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

public class ProductAvailability extends BaseActivity {

    /**
     * Shown when a request starts and hidden on either that request's response or its error.
     */
    private View progressView;
    private List<Area> areas;
    private List<Customer> customers;
    private List<ProductDetailItem> productItems;
    /**
     * Views shared between the populate methods and the selection listeners they install.
     */
    EditText nameInput;
    AppCompatSpinner areaSpinner;
    AppCompatSpinner customerSpinner;

    /**
     * Builds the area list as a leading select_area entry followed by each region name, then
     * appends the company string as the hidden hint item. The label above the spinner stays hidden
     * until a selection arrives.
     */
    private void populateAreaSpinner(List<Area> areas) {

        TextView areaNameLabel = findViewById(R.id.text_view_area);
        areaNameLabel.setVisibility(View.GONE);
        ViewUtils.styleLabel(areaNameLabel);

        areaSpinner = findViewById(R.id.spinner_area);
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.select_area));

        for (Area item : areas) {
            items.add(item.getRegionName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.layout_item_popup, items) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                TextView tv = v.findViewById(R.id.text_view_popup);
                ViewUtils.styleLabel(tv);

                // position equals getCount() only for the hint row, one past the visible range; it
                // is drawn with empty text and the hint string. Example: 3 regions give 5 items,
                // getCount() returns 4, and position 4 is the hint.
                if (position == getCount()) {
                    tv.setText("");
                    tv.setHint(getItem(getCount()));
                }

                return v;
            }

            // the last item only serves as the hint and is left out of the list
            @Override
            public int getCount() {
                return super.getCount() - 1;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.add(getString(R.string.company));
        areaSpinner.setAdapter(adapter);
        // The hint position is selected first, and setSelection(0) at the end leaves the
        // select_area entry chosen once the listener is in place.
        areaSpinner.setSelection(adapter.getCount());

        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    areaNameLabel.setVisibility(View.VISIBLE);
                    // The area name shown in the spinner, not an id, is passed on;
                    // populateCustomerSpinner filters customers by it.
                    loadCustomers(String.valueOf(areaSpinner.getSelectedItem()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                areaNameLabel.setVisibility(View.GONE);
            }
        });

        areaSpinner.setSelection(0);
    }

    /**
     * Keeps only the customers whose region name equals region, unless region is exactly the text
     * "Select Area", in which case every customer is listed. The hint-item scheme of the area
     * spinner follows.
     */
    private void populateCustomerSpinner(List<Customer> customers, String region) {

        TextView customerNameLabel = findViewById(R.id.text_view_customer);
        customerNameLabel.setVisibility(View.GONE);
        ViewUtils.styleLabel(customerNameLabel);

        customerSpinner = findViewById(R.id.spinner_customer);
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.select_customer));

        for (Customer item : customers) {
            if (TextUtils.equals(region, "Select Area") || TextUtils.equals(item.getRegionName(), region))
                items.add(item.getCustomerName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.layout_item_popup, items) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                TextView tv = v.findViewById(R.id.text_view_popup);
                ViewUtils.styleLabel(tv);

                if (position == getCount()) {
                    tv.setText("");
                    tv.setHint(getItem(getCount()));
                }

                return v;
            }

            // the last item only serves as the hint and is left out of the list
            @Override
            public int getCount() {
                return super.getCount() - 1;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.add(getString(R.string.company));
        customerSpinner.setAdapter(adapter);
        customerSpinner.setSelection(adapter.getCount());

        customerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a customer only reveals the label; it starts no further request.
                if (position >= 0)
                    customerNameLabel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                customerNameLabel.setVisibility(View.GONE);
            }
        });

        customerSpinner.setSelection(0);
    }

    /**
     * Same scheme for products: a product_name entry, one item per product, and the hidden company
     * hint.
     */
    private void populateProductSpinner(List<ProductDetailItem> products) {

        TextView productNameLabel = findViewById(R.id.text_view_product);
        productNameLabel.setVisibility(View.GONE);
        ViewUtils.styleLabel(productNameLabel);

        // The product spinner is stored in the areaSpinner field, which populateAreaSpinner later
        // points at the area spinner.
        areaSpinner = findViewById(R.id.spinner_product);
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.product_name));

        for (ProductDetailItem item : products) {
            items.add(item.getProductName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.layout_item_popup, items) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                TextView tv = v.findViewById(R.id.text_view_popup);
                ViewUtils.styleLabel(tv);

                if (position == getCount()) {
                    tv.setText("");
                    tv.setHint(getItem(getCount()));
                }

                return v;
            }

            // the last item only serves as the hint and is left out of the list
            @Override
            public int getCount() {
                return super.getCount() - 1;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.add(getString(R.string.company));
        areaSpinner.setAdapter(adapter);
        areaSpinner.setSelection(adapter.getCount());

        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    productNameLabel.setVisibility(View.VISIBLE);
                    // A product choice triggers the area request, which continues the chain.
                    loadAreas(String.valueOf(areaSpinner.getSelectedItem()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                productNameLabel.setVisibility(View.GONE);
            }
        });

        areaSpinner.setSelection(0);
    }

    /**
     * Only loadProducts starts here; the area and customer requests follow from spinner
     * selections.
     */
    private void initViews() {
        progressView = findViewById(R.id.layout_progress);

        nameInput = findViewById(R.id.edit_text_name);
        ViewUtils.styleEditText(nameInput);

        loadProducts();
    }

    /**
     * Every load follows one pattern: show progress, hide it on either outcome, report
     * compannies_not_found on an empty body, otherwise parse the body and populate a spinner.
     */
    private void loadAreas(String customer) {

        progressView.setVisibility(View.VISIBLE);

        ApiRequest apiRequest = new ApiRequest(this, true, false) {

            @Override
            protected void onResponse(String response, boolean isFresh) {

                progressView.setVisibility(View.GONE);

                if (TextUtils.isEmpty(response)) {
                    AppUtils.showMessage(ProductAvailability.this, ProductAvailability.this.getString(R.string.compannies_not_found));
                    return;
                }

                Type arrayListType = new TypeToken<List<Area>>() {
                }.getType();
                areas = new JsonParser().fromJson(response, arrayListType);

                populateAreaSpinner(areas);
            }

            @Override
            protected void onError(String errorMessageJson) {
                progressView.setVisibility(View.GONE);
                NetworkAccess.checkSessionMessage(ProductAvailability.this, errorMessageJson);
            }
        };

        apiRequest.loadJsonArray(ServerUrls.getBaseUrl(this)  + "lookup/sporegions", "Company");
    }

    private void loadCustomers(String region) {

        progressView.setVisibility(View.VISIBLE);

        ApiRequest apiRequest = new ApiRequest(this, true, false) {

            @Override
            protected void onResponse(String response, boolean isFresh) {

                progressView.setVisibility(View.GONE);

                if (TextUtils.isEmpty(response)) {
                    AppUtils.showMessage(ProductAvailability.this, ProductAvailability.this.getString(R.string.compannies_not_found));
                    return;
                }

                Type arrayListType = new TypeToken<List<Customer>>() {
                }.getType();
                // Every customer is fetched each time; the filter by region happens locally in
                // populateCustomerSpinner, using the region captured by this call.
                customers = new JsonParser().fromJson(response, arrayListType);

                populateCustomerSpinner(customers, region);
            }

            @Override
            protected void onError(String errorMessageJson) {
                progressView.setVisibility(View.GONE);
                NetworkAccess.checkSessionMessage(ProductAvailability.this, errorMessageJson);
            }
        };

        apiRequest.loadJsonArray(ServerUrls.getBaseUrl(this)  + "portal/allcustomers", "Company");
    }

    private void loadProducts() {

        progressView.setVisibility(View.VISIBLE);

        ApiRequest apiRequest = new ApiRequest(this, true, false) {

            @Override
            protected void onResponse(String response, boolean isFresh) {

                progressView.setVisibility(View.GONE);

                if (TextUtils.isEmpty(response)) {
                    AppUtils.showMessage(ProductAvailability.this, ProductAvailability.this.getString(R.string.compannies_not_found));
                    return;
                }

                Type arrayListType = new TypeToken<List<ProductDetailItem>>() {
                }.getType();

                // A body that doesn't parse as a product array shows the same not-found message
                // instead of filling the spinner.
                try {
                    productItems = new JsonParser().fromJson(response, arrayListType);
                } catch (Exception e) {
                    AppUtils.showMessage(ProductAvailability.this, ProductAvailability.this.getString(R.string.compannies_not_found));
                    return;
                }

                populateProductSpinner(productItems);
            }

            @Override
            protected void onError(String errorMessageJson) {
                progressView.setVisibility(View.GONE);
                NetworkAccess.checkSessionMessage(ProductAvailability.this, errorMessageJson);
            }
        };

        apiRequest.loadJsonArray(ServerUrls.getBaseUrl(this)  + "get/products", "Company");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_availability);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        // Turns on the up arrow of the action bar installed by setupToolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViews();
    }

    /**
     * Takes a View so it can act as a click handler; it only finishes the activity.
     */
    public void submit(View view) {
        finish();
    }
}
