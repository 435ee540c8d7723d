/*
 * Builds an order for one customer and region. Products come from the server into a search box,
 * and each pick is followed by a quantity entry that saves a transaction row in the local database
 * under one random transaction code. The screen switches between an input mode (search box,
 * quantity box and a preview of the latest pick) and a list mode showing every picked product; the
 * back key, the add-more view and touches on the inputs move between them. Removing a product,
 * changing a duplicate's quantity or cancelling edits or deletes stored rows; saving only closes
 * the screen and opens OrderStatus.
 */
package com.belrarix.mrep.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductSelectionAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.ProductCompanyWise;
import com.belrarix.mrep.model.Transaction;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.JsonParser;
import logging.ErrorLogger;

public class PlaceOrder extends BaseActivity {

    private AutoCompleteTextView productInput;
    private EditText quantityInput;
    private View itemPreviewLayout, addMoreView, progressView;
    private RecyclerView productList;
    private TextView productNameText, companyText, quantityText, totalSkuText;
    private ImageView removeItemImage;
    private View contentView;
    private LinearLayout inputLayout;
    /**
     * Come from the launching intent in onCreate and are copied into every saved transaction.
     */
    private int customerId, regionId;
    /**
     * Filled from products in the same order, and used as the search box's suggestions.
     */
    private List<String> productNames = new ArrayList<>();
    private List<ProductCompanyWise> products;
    /**
     * Newest pick first. updateQuantity always works on index 0, the product still waiting for its
     * quantity.
     */
    private List<ProductCompanyWise> selectedProducts = new ArrayList<>();
    /**
     * productName is the name picked last in the search box, and saveTransaction stores it with
     * the row.
     */
    private String customerName, regionName, productName;
    private ProductSelectionAdapter productAdapter;
    /**
     * Groups every row this screen writes. updateQuantity, deleteProduct and deleteTransaction all
     * select rows by this code.
     */
    private String transactionCode;

    private void showSelectedProduct(ProductCompanyWise products) {
        removeItemImage.setVisibility(View.VISIBLE);
        productNameText.setText(products.getProductId() + " - " + products.getProductName());
        // A product flagged short is shown in red, any other in black.
        productNameText.setTextColor(products.isShort() ? Color.RED : Color.BLACK);
        AppUtils.applyTextStyle(this, productNameText);
        companyText.setText(products.getCompanyName());
        quantityText.setText("");
        itemPreviewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Touching either input brings the screen back to input mode. Returning false lets the view
     * still handle the touch itself, for focus, cursor and keyboard.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            productList.setAdapter(null);
            setTitleSpan(PlaceOrder.this, getString(R.string.place_order));
            inputLayout.setVisibility(View.VISIBLE);
            itemPreviewLayout.setVisibility(View.VISIBLE);
            addMoreView.setVisibility(View.GONE);
            return false;
        }
    };

    /**
     * Looks up productId in products. A match that is already selected opens the duplicate dialog
     * (through isProductAlreadyAdded) and clears the search. Otherwise the match is put at the
     * front of selectedProducts and previewed. For example, with [B] selected, picking A gives [A,
     * B], and A waits for a quantity.
     */
    private void selectProduct(String productId, List<ProductCompanyWise> products, boolean checkDuplicate ) {
        try {
            boolean productFound = false;
            for (ProductCompanyWise product : products) {
                if (TextUtils.equals(product.getProductId(), productId)) {
                    if (checkDuplicate && isProductAlreadyAdded(product.getProductId())) {
                        productInput.setText("");
                        productInput.requestFocus();
                        return;
                    }

                    selectedProducts.add(0, product);
                    productFound = true;
                    showSelectedProduct(product);
                    break;
                }
            }
            // An id with no match leaves the inputs as they were.
            if (!productFound) return;

            // Reset product search box
            productInput.setText("");
            quantityInput.setEnabled(true);
            quantityInput.requestFocus();
            // The product box stays locked until a quantity is entered, so index 0 still refers to
            // this pick when updateQuantity runs.
            productInput.setEnabled(false);

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Sets the quantity on the newest pick, refreshes the list, the SKU count and the preview,
     * then inserts a new transaction row. With [A, B] and 12 typed, A gets 12, the total shows 2
     * and one row for A is written.
     */
    private void updateQuantity(int qty) {
        ProductCompanyWise product = selectedProducts.get(0);
        product.setQuantity(qty);
        productAdapter.notifyDataSetChanged();
        totalSkuText.setText(getString(R.string.total_sku_var, String.valueOf(selectedProducts.size())));
        setQtyText(String.valueOf(qty));

        saveTransaction(product);
    }

    /**
     * Used for a duplicate pick: changes the existing item and its stored row in place instead of
     * inserting a second row.
     */
    private void updateExistingQuantity(ProductCompanyWise product, int qty) {
        product.setQuantity(qty);
        productAdapter.notifyDataSetChanged();
        AppDb.getInstance().transactionDao().updateQuantity(transactionCode, product.getProductId(), qty);
        setQtyText(String.valueOf(qty));
    }

    /**
     * Returns the id of the first loaded product whose name equals productName, or null if none
     * does. When names repeat, the earliest product in the list wins.
     */
    private String findProductIdByName(String productName) {
        for (ProductCompanyWise product : products) {
            if (TextUtils.equals(product.getProductName(), productName))
                return product.getProductId();
        }
        return null;
    }

    private void initViews() {
        contentView = findViewById(R.id.content_place_order);
        progressView = findViewById(R.id.layout_progress);
        TextView productSelectionLabel = findViewById(R.id.text_view_selection);

        totalSkuText = findViewById(R.id.text_view_total_sku);
        productInput = findViewById(R.id.auto_complete_tv_product);
        quantityInput = findViewById(R.id.edit_text_quantity);
        productList = findViewById(R.id.recycler_view);
        productList.setLayoutManager(new LinearLayoutManager(this));
        productNameText = findViewById(R.id.text_view_product_name);
        companyText = findViewById(R.id.text_view_company);
        quantityText = findViewById(R.id.text_view_quantity);
        removeItemImage = findViewById(R.id.image_view_remove_item);
        itemPreviewLayout = findViewById(R.id.linear_layout_item_preview);
        inputLayout = findViewById(R.id.linear_layout_input);
        addMoreView = findViewById(R.id.view_add_more);
        addMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMoreView.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                productList.setAdapter(null);
                setTitleSpan(PlaceOrder.this, getString(R.string.place_order));
                itemPreviewLayout.setVisibility(View.VISIBLE);
                // Focuses whichever input is enabled. That is the quantity box while a pick still
                // waits for its quantity.
                if (productInput.isEnabled()) {
                    productInput.requestFocus();
                    showKeyboard(productInput);
                } else {
                    quantityInput.requestFocus();
                    showKeyboard(quantityInput);
                }
            }
        });

        ViewUtils.styleLabel(productSelectionLabel);
        ViewUtils.styleLabel(totalSkuText);
        ViewUtils.styleEditText(productInput);
        ViewUtils.styleEditText(quantityInput);
        ViewUtils.applyPrimaryStyle(productNameText);
        ViewUtils.styleLabel(companyText);
        ViewUtils.applyPrimaryStyle(quantityText);
        ViewUtils.styleLabel((TextView) findViewById(R.id.text_view_add_more));

        // Shows the customer name in bold, followed by the region name.
        productSelectionLabel.setText(Html.fromHtml(getString(R.string.place_order) + " - <b>" + customerName + "</b>, " + regionName));

        AppUtils.applyTextStyle(this, productSelectionLabel);

        // Removing an item asks for confirmation in a snackbar. On yes, the item leaves the list
        // and its stored row is deleted. Input returns to the product box, and any quantity
        // already typed is discarded.
        productAdapter = new ProductSelectionAdapter(selectedProducts) {
            @Override
            protected void onRemoveProduct(ProductCompanyWise products) {
                AppUtils.showActionSnackbar(contentView, getString(R.string.ask_remove), getString(R.string.yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedProducts.remove(products);
                        productAdapter.notifyDataSetChanged();
                        AppDb.getInstance().transactionDao().deleteProduct(transactionCode, products.getProductId());
                        quantityInput.setText("");
                        productInput.setEnabled(true);
                        productInput.requestFocus();
                        quantityInput.setEnabled(false);
                        totalSkuText.setText(getString(R.string.total_sku_var, String.valueOf(selectedProducts.size())));
                    }
                });
            }
        };
        // Called last, once the views and productAdapter it relies on are in place.
        loadProducts();
    }

    private void loadProducts() {
        progressView.setVisibility(View.VISIBLE);
        AppUtils.prepareRequest();
        // Requests the product list from the base URL's get/products path. The reply arrives in
        // onResponse, and failures arrive in onError.
        new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                // An empty reply, or a reply that parses to no products, shows a message and
                // returns before any listener is attached. The search box is then left without
                // suggestions.
                if (TextUtils.isEmpty(response)) {
                    AppUtils.showMessage(PlaceOrder.this, getString(R.string.products_not_found));
                    progressView.setVisibility(View.GONE);
                    return;
                }
                // TypeToken captures the generic List type, which a plain class literal cannot
                // express because of erasure.
                Type listType = new com.google.gson.reflect.TypeToken<List<ProductCompanyWise>>() {}.getType();
                products = (List<ProductCompanyWise>) new JsonParser().fromJson(response, listType);
                if (products == null || products.size() == 0) {
                    AppUtils.showMessage(PlaceOrder.this, getString(R.string.products_not_found));
                    progressView.setVisibility(View.GONE);
                    return;
                }
                // Clearing first keeps the suggestions in line with the latest product list only.
                productNames.clear();
                for (ProductCompanyWise product : products) {
                    productNames.add(product.getProductName());
                }
                productInput.setAdapter(new ArrayAdapter<>(PlaceOrder.this, R.layout.layout_item_popup, productNames));
                totalSkuText.setText(getString(R.string.total_sku_var, "0"));
                productInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        try {
                            // The popup row view must be an AppCompatTextView; otherwise the cast
                            // throws and the catch logs the error.
                            productName = ((AppCompatTextView) view).getText().toString();
                            String productId = findProductIdByName(productName);
                            if (TextUtils.isEmpty(productId))
                                return;

                            selectProduct(productId, products, true);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                });

                productInput.setOnTouchListener(touchListener);
                quantityInput.setOnTouchListener(touchListener);

                quantityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        // Acts on Enter or the keyboard's Done action. Empty, non-numeric or
                        // int-overflowing input returns true, which consumes the action and leaves
                        // the box as it is.
                        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                                (actionId == EditorInfo.IME_ACTION_DONE)) {
                            if (TextUtils.isEmpty(quantityInput.getText().toString()))
                                return true;

                            int qty;
                            try {
                                qty = Integer.parseInt(quantityInput.getText().toString());
                            } catch (NumberFormatException e) {
                                return true;
                            }
                            // Only zero is rejected. Any other value is applied and saved before
                            // the inputs switch back to product search.
                            if (!validateAndApplyQuantity(qty))
                                return true;
                            quantityInput.setText("");
                            productInput.setEnabled(true);
                            productInput.requestFocus();
                            quantityInput.setEnabled(false);
                        }
                        // Returning false lets the editor's default handling of the action still
                        // run.
                        return false;
                    }
                });

                progressView.setVisibility(View.GONE);
            }

            @Override
            protected void onError(String message) {
                if (!NetworkAccess.checkSessionMessage(PlaceOrder.this, message)) {
                    return;
                }
                progressView.setVisibility(View.GONE);
            }
        }.loadJsonArray(ServerUrls.getBaseUrl(this) + "get/products", "Products");
    }

    private void saveTransaction(ProductCompanyWise product) {
        Transaction transaction = new Transaction();
        // onCreate already sets the code, so this only fills it in if it is empty. That keeps
        // every row of the order under one code.
        if (TextUtils.isEmpty(transactionCode))
            transactionCode = AppUtils.randomString(16);
        transaction.setTransactionCode(transactionCode);
        transaction.setQuantity(product.getQuantity());
        transaction.setProductId(product.getProductId());
        transaction.setShort(product.isShort());
        transaction.setOtc(product.isOtc());
        transaction.setCustomerName(customerName);
        // Takes the productName field rather than the product's own name. Because each pick comes
        // right before its quantity, this is the name just picked.
        transaction.setProductName(productName);
        transaction.setRegionId(regionId);
        transaction.setRegionName(regionName);
        transaction.setUnitPrice(product.getUnitPrice());
        transaction.setCustomerId(customerId);

        AppDb.getInstance().transactionDao().insert(transaction);
    }

    private void showDuplicateDialog(ProductCompanyWise product) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title shows the product id and its current quantity, and the box below takes a
        // replacement quantity.
        builder.setTitle(Html.fromHtml("<b>" + getString(R.string.already_added_qty_vars, product.getProductId(), String.valueOf(product.getQuantity())) + "</b>"));
        builder.setMessage(getString(R.string.ask_input_below_use_existing));
        AppCompatEditText qtyInput = new AppCompatEditText(this);
        qtyInput.setHint(getString(R.string.new_qty));
        qtyInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(qtyInput, 35, 0, 35, 0);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String value = qtyInput.getText().toString();
                // An empty, non-numeric or zero value leaves the stored quantity unchanged. The OK
                // button still closes the dialog.
                if (!TextUtils.isEmpty(value)) {
                    int quantity;
                    try {
                        quantity = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (quantity == 0) {
                        AppUtils.showMessage(PlaceOrder.this, getString(R.string.qty_not_suuficient));
                        return;
                    }
                    updateExistingQuantity(product, quantity);
                }
            }
        });
        // The dialog can only be left through OK or Cancel.
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                productInput.requestFocus();
            }
        });
        qtyInput.requestFocus();
        builder.show();
    }

    private boolean validateAndApplyQuantity(int qty) {
        if (qty == 0) {
            AppUtils.showMessage(this, getString(R.string.qty_not_suuficient));
            return false;
        }

        updateQuantity(qty);
        return true;
    }

    /**
     * Opens the duplicate dialog as a side effect when it finds a match, so callers only need to
     * stop.
     */
    private boolean isProductAlreadyAdded(String productId) {
        for (ProductCompanyWise selectedProduct : selectedProducts) {
            if (TextUtils.equals(selectedProduct.getProductId(), productId)) {
                showDuplicateDialog(selectedProduct);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            // Saving needs at least one pick, and the newest pick must already have a nonzero
            // quantity.
            if (selectedProducts.size() == 0 || selectedProducts.get(0).getQuantity() == 0)
                return false;
            Snackbar.make(contentView, getString(R.string.ask_save_order_now), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.yes), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The rows are already stored, so saving only closes this screen. The
                            // flags reuse an existing OrderStatus in the task and clear the
                            // activities above it.
                            finish();
                            Intent intent = new Intent(getApplicationContext(), OrderStatus.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    })
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With nothing picked, the screen closes at once. Otherwise a snackbar asks before the
        // order is dropped.
        if(selectedProducts.size() == 0) {
            super.onBackPressed();
            return;
        }
        AppUtils.showActionSnackbar(contentView, getString(R.string.ask_cancel_order), getString(R.string.yes), v -> {
            try {
                // Clearing before the nested onBackPressed call makes that call take the empty
                // branch and close the screen.
                selectedProducts.clear();
                AppDb.getInstance().transactionDao().deleteTransaction(transactionCode);
                onBackPressed();
            }
            catch(Exception e) {
                ErrorLogger.log(e);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        setupToolbar(findViewById(R.id.toolbar), true);
        // Each opening of the screen starts a new order code.
        transactionCode = AppUtils.randomString(16);
        Intent intent = getIntent();
        // RegionId arrives as a String from PlaceOrderCriteria; a missing CustomerId comes through as -1.
        regionId = Integer.parseInt(intent.getStringExtra("RegionId"));
        customerId = intent.getIntExtra("CustomerId", -1);
        regionName = intent.getStringExtra("RegionName");
        customerName = intent.getStringExtra("CustomerName");
        initViews();
    }

    private void setQtyText(String qty) {
        quantityText.setText(getString(R.string._qty_dot) + qty);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key toggles modes. Nothing picked closes the screen. While a quantity is
        // awaited, the event is left unconsumed here. From list mode it asks to cancel the order;
        // from input mode it switches to list mode.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(selectedProducts.size() == 0) {
                onBackPressed();
                return true;
            }
            else if(quantityInput.isEnabled()) {
                return false;
            }
            try {
                // An attached adapter means list mode is showing, so back goes on to the cancel
                // prompt.
                if (productList.getAdapter() != null || selectedProducts.size() == 0) {
                    onBackPressed();
                    return true;
                }
                else {
                    // The title shows the number of picked products, for example 3 picks give the
                    // place_order_var text with "3".
                    setTitleSpan(this, getString(R.string.place_order_var, String.valueOf(selectedProducts.size())));
                    inputLayout.setVisibility(View.GONE);
                    addMoreView.setVisibility(View.VISIBLE);
                    productList.setAdapter(productAdapter);
                    productAdapter.setProducts(selectedProducts);
                    hidePreview();
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hidePreview() {
        itemPreviewLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_place_order, menu);
        // Returning true makes the inflated menu show.
        return true;
    }
}
