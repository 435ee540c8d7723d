/*
 * Shows the signed-in employee's product catalogue grouped by brand, with pull-to-refresh and an
 * action-bar search that filters as the user types. loadProducts logs a history record, fetches
 * the list from the server and keeps the parsed response. populateList turns any response into
 * flat header, content and footer rows for the adapter. The search watcher builds a filtered copy
 * of the stored response and sends it back through populateList. onCreate must bind views and set
 * up the recycler before the first load, since loading fills the recycler.
 */
package com.belrarix.mrep.screens.productlist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.productList.ProductListAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.productList.ResponseProductList;
import com.belrarix.mrep.deserialize.productList.ResponseProductList.DataItem;
import com.belrarix.mrep.deserialize.productList.ResponseProductList.Labels;
import com.belrarix.mrep.deserialize.productList.ResponseProductList.ProductsItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;
import com.belrarix.mrep.util.ViewUtils;

import productitems.HeaderItem;
import productitems.FooterItem;
import productitems.ContentItem;
import productitems.ListItem;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

public class ProductActivity extends BaseActivity {

  /**
   * Pull-to-refresh container; its spinner is shown at load start and hidden on every outcome of
   * the request.
   */
  @BindView(R.id.content_swipe_product)
  SwipeRefreshLayout mSwipe;

  /**
   * Created on the first populateList and reused afterwards, so later results replace its items
   * instead of resetting the recycler.
   */
  private ProductListAdapter adapter;
  /**
   * True while the search bar is in the action bar; decides whether the search menu item opens or
   * closes it.
   */
  private boolean searchActive;
  /**
   * Captured in onPrepareOptionsMenu; openSearch and closeSearch change its icon.
   */
  private MenuItem searchMenuItem;
  private EditText searchEditText;
  /**
   * Last successful server result, unfiltered; search always filters from this, never from an
   * earlier filtered list.
   */
  private ResponseProductList response;
  private RecyclerView recyclerView;
  private List<ListItem> items;

  /**
   * Builds the rows as a header per brand, a content row per non-null product and a footer for the
   * brand's last product. Example: brand with products A, B, C gives header, A, B, then the row
   * for C is removed and a footer for C added. With an empty product list the removal takes out
   * the header itself and no footer is added, so the brand vanishes.
   */
  private void populateList(ResponseProductList response, String text) {
    // A new list each call, so the adapter never sees rows from a previous build.
    items = new ArrayList<>();

    for (DataItem mbObject : response.getData()) {

      // A brand with no product list adds no rows at all, not even a header.
      if (mbObject.getProducts() == null) {
        continue;
      }

      HeaderItem brand = new HeaderItem(mbObject.getBrandName());
      items.add(brand);

      // Labels come from the whole response and are shared by every content and footer row.
      Labels labelObj = response.getLabels();

      for (ProductsItem pObject : mbObject.getProducts()) {
        if (pObject == null) {
          continue;
        }
        ContentItem product = new ContentItem(pObject, labelObj);
        items.add(product);
      }

      // the brand's last row is replaced by its closing variant
      items.remove(items.size() - 1);

      // Skips the footer when the brand had no products, because the removal above already took
      // out its header.
      if (!(mbObject.getProducts().size() == 0)) {
        FooterItem pTxt = new FooterItem(
            mbObject.getProducts().get(mbObject.getProducts().size() - 1),
            labelObj);
        items.add(pTxt);
      }
    }

    // text is passed as the highlight text: an empty string after a load, the typed query during
    // search.
    if (adapter == null) {
      adapter = new ProductListAdapter(items);
      adapter.setHighlightText(text);
      recyclerView.setAdapter(adapter);
    } else {
      adapter.setHighlightText(text);
      adapter.setItems(items);
    }
  }

  /**
   * Restores the normal action bar and clears the query; any exception, such as a missing action
   * bar, is logged instead of crashing.
   */
  private void closeSearch() {
    try {

      getSupportActionBar().setDisplayShowCustomEnabled(false);
      searchMenuItem.setIcon(android.R.drawable.ic_menu_search);

      searchActive = false;
      // Setting the text to empty fires the search watcher, which rebuilds the list with every
      // product, so closing search shows the full list again.
      searchEditText.setText("");
      hideKeyboard();
    } catch (Exception ex) {
      AppUtils.logException(ex);
    }
  }

  /**
   * Must run before loadProducts, because populateList sets the adapter on this recycler.
   */
  private void setupRecyclerView() {
    recyclerView = findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setHasFixedSize(true);

    // Pull-to-refresh runs the full load again, including a new history record.
    mSwipe.setOnRefreshListener(this::loadProducts);
  }

  /**
   * Each load inserts one history record before the request and updates it with the server message
   * once a response parses.
   */
  private void loadProducts() {
    mSwipe.setRefreshing(true);

    String url =
        ServerUrls.getBaseUrl(this)
            + "products/list?employee="
            + AppSettings.getCurrentUser().getEmployeeId();
    // The response slot starts null and is filled in the callback. Integer.valueOf throws if the
    // stored employee id is not numeric, and that exception is not caught here.
    PostHistoryEvent.HistoryEvents historyEvent =
        new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(),
            Integer.valueOf(AppUtils.getLoginData().getEmployeeId()), null, null, "Android - 2.9.42",
            DateUtils.formatNow());
    // Inserted before the request, so a call that errors or returns an empty body leaves a record
    // with no response.
    AppDb.getInstance().historyEventDao().insert(historyEvent);

    ApiRequest request =
        new ApiRequest(this, true, false) {
          @Override
          protected void onResponse(String response, boolean isFresh) {

            // An empty body only stops the spinner; the history record and the current list stay
            // as they are.
            if (TextUtils.isEmpty(response)) {
              mSwipe.setRefreshing(false);
              return;
            }

            try {
              JsonParser parser = new JsonParser();
              ProductActivity.this.response = parser.fromJson(response, ResponseProductList.class);

              // Only the message OK refreshes the list; any other message is recorded while the
              // existing rows stay on screen.
              if (TextUtils.equals(ProductActivity.this.response.getResponse().getMessage(), "OK")) {
                historyEvent.setResponse(ProductActivity.this.response.getResponse().getMessage());
                AppDb.getInstance().historyEventDao().update(historyEvent);
                populateList(ProductActivity.this.response, "");
                mSwipe.setRefreshing(false);
              } else {
                mSwipe.setRefreshing(false);
                historyEvent.setResponse(ProductActivity.this.response.getResponse().getMessage());
                AppDb.getInstance().historyEventDao().update(historyEvent);
              }

            } catch (Exception ex) {
              mSwipe.setRefreshing(false);
              AppUtils.logException(ex);
            }
          }

          @Override
          protected void onError(String error) {
            mSwipe.setRefreshing(false);
            NetworkAccess.checkSessionMessage(ProductActivity.this, error);
          }
        };
    request.execute(url, "ProductList");
  }

  /**
   * Puts a search field in the action bar and filters on every keystroke. With no action bar it
   * returns early and searchActive stays false.
   */
  private void openSearch() {
    ActionBar actionBar = getSupportActionBar();

    if (actionBar == null) {
      return;
    }

    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setCustomView(R.layout.layout_search_bar);

    searchEditText = actionBar.getCustomView().findViewById(R.id.edit_text_search);
    ViewUtils.styleEditText(searchEditText);
    // Gives the field the width of the list container.
    searchEditText.setWidth(findViewById(R.id.content_swipe_product).getWidth());
    searchEditText.requestFocus();
    showKeyboard(searchEditText);

    searchEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(
              CharSequence charSequence, int start, int before, int count) {
            // Typing before the first successful load, or with an empty catalogue, changes
            // nothing.
            if (response != null) {

              if (response.getData().size() != 0) {
                ResponseProductList rlObj = new ResponseProductList();
                List<DataItem> dataList = new ArrayList<>();
                ResponseProductList.Labels labelObj = new ResponseProductList.Labels();

                for (DataItem mbObject : response.getData()) {
                  DataItem dObject = new DataItem();

                  // Brands without a name are matched only on product names and dropped when no
                  // product matches.
                  if (mbObject.getBrandName() == null || mbObject.getBrandName().isEmpty()) {
                    List<ProductsItem> pItems = new ArrayList<>();
                    for (ProductsItem pObject : mbObject.getProducts()) {
                      if (pObject
                          .getProductName()
                          .toLowerCase()
                          .contains(charSequence.toString().toLowerCase())) {
                        pItems.add(pObject);
                      }
                    }
                    if (!pItems.isEmpty()) {
                      dObject.setBrandId(mbObject.getBrandId());
                      dObject.setBrandName(mbObject.getBrandName());
                      dObject.setProducts(pItems);

                      dataList.add(dObject);
                    }
                  } else if (mbObject
                      .getBrandName()
                      .toLowerCase()
                      .contains(charSequence.toString().toLowerCase())) {
                    dataList.add(mbObject);
                  } else {

                    // Otherwise only products whose names contain the query are kept. Example:
                    // query "ab" on brand "Zeta" with "Abc" and "Xyz" keeps only "Abc". If none
                    // match, the brand is still added with an empty list, and populateList then
                    // drops it.
                    List<ProductsItem> pItems = new ArrayList<>();

                    for (ProductsItem pObject : mbObject.getProducts()) {
                      if (pObject
                          .getProductName()
                          .toLowerCase()
                          .contains(charSequence.toString().toLowerCase())) {
                        pItems.add(pObject);
                      }
                    }

                    dObject.setBrandId(mbObject.getBrandId());
                    dObject.setBrandName(mbObject.getBrandName());
                    dObject.setProducts(pItems);

                    dataList.add(dObject);
                  }
                }

                // The filtered copy reuses the original labels, so rows look the same as in the
                // full list.
                rlObj.setData(dataList);
                rlObj.setLabels(response.getLabels());
                populateList(rlObj, charSequence.toString());
              }
            }
          }

          @Override
          public void afterTextChanged(Editable editable) {
          }
        });

    // The icon switch tells the user that the next tap on this item closes search.
    searchMenuItem.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
    searchActive = true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_product);
    // Binding comes before setupRecyclerView, which sets a listener on the bound mSwipe.
    ButterKnife.bind(this);
    setupToolbar(findViewById(R.id.toolbar), true);
    setupRecyclerView();
    loadProducts();
    setTitleSpan(this, getIntent().getStringExtra("title"));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // The search item switches between open and close using searchActive; other items go to the
    // base class.
    if (item.getItemId() == R.id.action_search) {

      if (searchActive) {
        closeSearch();
      } else {
        openSearch();
      }

      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Runs before the menu is shown, so searchMenuItem is set before the user can tap search.
    searchMenuItem = menu.findItem(R.id.action_search);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_edit_areas, menu);
    return true;
  }
}
