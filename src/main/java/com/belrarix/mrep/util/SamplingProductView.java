/*
 * Provides one sampling row: a product field that opens a list picker, and a quantity field.
 * Picking an item first asks the subclass whether it is a duplicate. If it is not, the item is
 * stored as `selectedItem` and focus moves to quantity. A watcher on quantity compares typed
 * values with the item's `getBrand()` limit. It clears the row through `onClearProduct` when a
 * value exceeds that limit or cannot be parsed. `buildSampleEntry` later copies the current
 * product, item and quantity into a SampleEntry.
 */
package com.belrarix.mrep.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.SingleItem;

import java.util.List;

public abstract class SamplingProductView implements View.OnClickListener {

    @BindView(R.id.edit_text_product)
    EditText mEditTextProduct;

    @BindView(R.id.edit_text_quantity)
    EditText mEditTextQuantity;

    @BindView(R.id.text_input_layout_product)
    TextInputLayout mTextInputLayoutProduct;

    @BindView(R.id.text_input_layout_Quantity)
    TextInputLayout mTextInputLayoutQuantity;

    @BindView(R.id.image_view_clear)
    ImageView mImageViewClear;

    /**
     * Fields are set by the constructor, except `quantityLimited`, `selectedItem` and `rootView`,
     * which `setupViews` fills.
     */
    private boolean hideQuantity;
    private String productHint;
    private String title;
    private Context context;
    private List<SingleItem> items;
    private boolean quantityLimited;
    private SingleItem selectedItem;
    private boolean showClear;
    private View rootView;

    public SamplingProductView(Context context,
                               boolean showClear,
                               List<SingleItem> items,
                               String productHint,
                               String title,
                               boolean hideQuantity) {
        // These must be assigned before `setupViews`, because it reads `showClear`, `productHint`
        // and `hideQuantity`.
        this.context = context;
        this.showClear = showClear;
        this.items = items;
        this.productHint = productHint;
        this.title = title;
        this.hideQuantity = hideQuantity;

        setupViews();
    }

    private void onItemSelected(DialogInterface dialog, SingleItem item) {

        if (isAlreadySelected(item.getTitle())) {
            // The context must be an Activity here. The duplicate message is anchored to the
            // `content_start_call` view in its window.
            Activity mActivity = (Activity) context;

            Snackbar.make(mActivity.getWindow().getDecorView().findViewById(R.id.content_start_call),
                    mActivity.getString(R.string.this_already_selected_var, productHint), Snackbar.LENGTH_SHORT).show();
            return;
        }

        // Setting this to null makes the quantity watcher return early while `clear()` below fires
        // it. The old item's limit is therefore not checked against the cleared text.
        selectedItem = null;

        mEditTextProduct.setText(item.getTitle());
        mEditTextQuantity.getText().clear();
        selectedItem = item;
        mEditTextQuantity.requestFocus();

        mTextInputLayoutProduct.setError(null);
    }

    /**
     * Reads `selectedItem`. Before any pick, that is the empty SingleItem created in `setupViews`,
     * so its reference id and value are whatever a new SingleItem holds.
     */
    public SampleEntry buildSampleEntry() {
        SampleEntry entry = new SampleEntry();

        entry.setProductName(mEditTextProduct.getText().toString());
        entry.setReferenceId(selectedItem.getReferenceId());
        entry.setValue(selectedItem.getValue());

        // Quantity stays 0 when the field is empty. Text that is not a whole number would make
        // `parseInt` throw to the caller.
        if (!TextUtils.equals(mEditTextQuantity.getText(), null) &&
                !TextUtils.isEmpty(mEditTextQuantity.getText().toString())) {
            entry.setQuantity(Integer.parseInt(mEditTextQuantity.getText().toString()));
        }

        return entry;
    }

    public void setupViews() {
        // Limits are switched off only when all three hold: `isCompany6Or27()` is true, the user's
        // designation level is 2, and `isCompany36()` is false.
        quantityLimited = !AppSettings.isCompany6Or27() ||
                AppSettings.getCurrentUser().getDesignationLevel() != 2 ||
                AppSettings.isCompany36();

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_sampling_product, null);

        ButterKnife.bind(this, rootView);

        if (showClear) {
            mImageViewClear.setVisibility(View.VISIBLE);
        } else {
            mImageViewClear.setVisibility(View.GONE);
        }

        mTextInputLayoutProduct.setHint(productHint);

        // Starts non-null, so `buildSampleEntry` and the watcher do not hit a null before the
        // first pick.
        this.selectedItem = new SingleItem();

        // Both views share this object's `onClick`, which branches by id.
        mEditTextProduct.setOnClickListener(this);
        mImageViewClear.setOnClickListener(this);

        // Only the EditText is hidden. Its TextInputLayout stays.
        if (hideQuantity) {
            mEditTextQuantity.setVisibility(View.GONE);
        }

        // Rejects quantities above the selected item's allowed limit.
        mEditTextQuantity.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (selectedItem == null) return;

                    if (!quantityLimited) return;

                    // Empty or non-numeric text throws here, and the catch clears the row. For
                    // example, deleting the last digit calls `onClearProduct`.
                    int textValue = Integer.parseInt(s.toString());

                    // Example: with a limit of 10, typing "12" clears both fields, shows the
                    // allowed value, and asks the subclass to clear the product. A null limit
                    // means any number passes.
                    if (selectedItem.getBrand() != null && textValue > selectedItem.getBrand()) {
                        mEditTextQuantity.getText().clear();
                        mEditTextProduct.getText().clear();
                        AppUtils.showMessage(context, context.getString(R.string.not_allowed_value, selectedItem.getBrand().toString()));
                        onClearProduct(SamplingProductView.this);
                    }
                } catch (Exception e) {
                    mEditTextQuantity.getText().clear();
                    onClearProduct(SamplingProductView.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void showProductPicker() {
        ListPickerDialog mPicker = new ListPickerDialog(context);

        // Picker selections go through `onItemSelected`, which runs the duplicate check.
        mPicker.setOnItemSelectedListener(this::onItemSelected);

        // Only the "choose" string is upper-cased. The title is appended as given, with no
        // separator.
        mPicker.show(items, context.getString(R.string.choose).toUpperCase() + title, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_text_product:
                showProductPicker();

                break;

            case R.id.image_view_clear:
                onClearProduct(this);

                break;
        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The subclass decides what clearing means, for example removing this row. It is called from
     * the clear icon and from the quantity watcher.
     */
    public abstract void onClearProduct(SamplingProductView samplingProductView);

    /**
     * Called with the picked item's title before it is accepted. Returning true keeps the current
     * selection.
     */
    public abstract boolean isAlreadySelected(String title);

    /**
     * Both error setters mark the EditText itself, not its TextInputLayout.
     */
    public void setProductError(String error) {
        mEditTextProduct.setError(error);
    }

    public void setQuantityError(String error) {
        mEditTextQuantity.setError(error);
    }

    /**
     * Snapshot of one row's input. `quantity` stays 0 unless a number was entered.
     */
    public class SampleEntry {
        int value;
        String productName;
        String referenceId;
        int quantity = 0;

        public int getValue() {
            return value;
        }

        public String getProductName() {
            return productName;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
