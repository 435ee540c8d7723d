/*
 * One expense row in an allowances form: it inflates its own layout, lets the user pick an expense
 * type, enter a unit count and attach a photo, and turns the result into an AllowancesData
 * payload. Picking a type asks getGradeForValue for a grade, stores it with setGrade and
 * setExpenseId, and clears the nights field. Each later edit of that field goes through the
 * watcher into validateNights, which calls setUnits. updateAmount recomputes the amount from the
 * grade and units and shows it. The two flags suppressTextChange and skipValidation decide which
 * nights edits are validated.
 */
package com.belrarix.mrep.allowances;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.AllowancesItem;
import com.belrarix.mrep.deserialize.ResponseExpenseGrades;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.fragments.FilePickerFragment;
import com.belrarix.mrep.serialize.Expenses;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ImageUtils;
import com.belrarix.mrep.util.SpanUtils;

import java.util.List;

import requests.RequestCodes;

import com.bumptech.glide.Glide;

/**
 * Instances come only from subclasses, which must implement onRemove and can override
 * getGradeForValue.
 */
public abstract class OtherExpenses extends BaseTownContainer {
    /**
     * These fields are package-private because OtherExpenses_ViewBinding, in the same package,
     * assigns them directly.
     */
    @BindView(R.id.edit_text_name)
    EditText editTextName;
    @BindView(R.id.text_input_layout_name)
    TextInputLayout textInputLayoutName;
    @BindView(R.id.edit_text_hotel_nights)
    EditText editTextHotelNights;
    @BindView(R.id.text_input_layout_nights)
    TextInputLayout textInputLayoutNights;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.remove)
    ImageView remove;

    /**
     * Inflated with no parent; getRootView hands it to the owner to place on screen.
     */
    private View rootView;
    /**
     * Supplies the context, the string resources and the scope for Glide requests.
     */
    private Fragment fragment;
    /**
     * Choices shown by the picker; null for rows built with the display-only constructor, whose
     * disabled name field cannot open the picker.
     */
    private List<SingleItem> expenseTypes;
    /**
     * With skipValidation, decides whether the watcher validates a nights edit: only the case
     * where both are false is skipped.
     */
    private boolean suppressTextChange;
    private SingleItem selectedItem;
    /**
     * Code from the last launchFilePicker call; isPickResultOk accepts only results that carry it.
     */
    private int requestCode;
    /**
     * Holds the encoded image from ImageUtils.getEncodedImage, not a file path; validate requires
     * it and toExpenseData sends it as the Base64 attachment.
     */
    private String attachmentPath;
    /**
     * Set true by onExpenseSelected so every nights edit after a type choice is validated;
     * bindItem sets it back to false.
     */
    private boolean skipValidation;
    /**
     * Set by bindItem; it makes picture clicks view imageUrl instead of picking a file. Picking a
     * file does not set it.
     */
    private boolean hasPhoto;
    private boolean readOnly;
    /**
     * Image address of a bound item, passed to ActivityLauncher.openGlideLoader when the picture
     * is tapped.
     */
    private String imageUrl;


    public OtherExpenses(Fragment fragment, List<SingleItem> expenseTypes) {
        super(0, 0, null, 0, null);
        this.fragment = fragment;
        this.expenseTypes = expenseTypes;

        // Views must be bound before addTextWatcher runs, because it attaches to
        // editTextHotelNights.
        init();
    }

    private void inflateView() {
        rootView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_item_other_expense, null);
        // Fills the @BindView fields and wires onViewClicked through OtherExpenses_ViewBinding;
        // before this call every view field is null.
        ButterKnife.bind(this, rootView);
    }

    private void init() {
        inflateView();
        addTextWatcher();
    }

    /**
     * Handles a picker choice. Units are reset first, then the grade is looked up; a grade that
     * fails isValidGrade shows the limit message, empties the name and leaves the earlier grade
     * and expense id in place.
     */
    private void onExpenseSelected(DialogInterface dialogInterface, SingleItem item) {
        // These flags send the clear below, and every later nights edit, through validation rather
        // than the skip branch; the clear fires the watcher at once.
        suppressTextChange = false;
        skipValidation = true;
        editTextHotelNights.getText().clear();
        // setUnits runs only when a grade is already set.
        if (getGrade() != null) {
            setUnits(0);
        }

        ResponseExpenseGrades.Grade grade = getGradeForValue(item.getValue());
        // The name is emptied on rejection, so validate then reports the row as missing a type.
        if (!ResponseExpenseGrades.Grade.isValidGrade(grade)) {
            AppUtils.showMessage(fragment.getContext(), fragment.getString(R.string.expense_limit_reached));
            editTextName.getText().clear();
            return;
        }

        setGrade(grade);
        selectedItem = item;
        setExpenseId(item.getValue());
        // Setting the name does not reach the watcher, which listens only to the nights field.
        editTextName.setText(selectedItem.getTitle());
    }

    /**
     * Subclasses can override this; as written it returns null, which onExpenseSelected passes to
     * Grade.isValidGrade.
     */
    public ResponseExpenseGrades.Grade getGradeForValue(int val) {
        return null;
    }

    private void showExpensePicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(fragment.getContext());
        listPickerDialog.setOnItemSelectedListener((dialog, selectedItem) -> OtherExpenses.this.onExpenseSelected(dialog, selectedItem));
        listPickerDialog.show(expenseTypes, fragment.getString(R.string.title_select_expense), false);
    }

    @OnClick({R.id.edit_text_name, R.id.picture, R.id.remove})
    public void onViewClicked(View view) {
        // One handler serves all three views; the binding routes each click here and the view id
        // picks the action.
        switch (view.getId()) {
            case R.id.edit_text_name:
                showExpensePicker();
                break;

            case R.id.picture:
                // A bound item opens its stored image, and does nothing when the URL is empty. A
                // row with no bound photo opens the file picker.
                if (hasPhoto) {
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ActivityLauncher.openGlideLoader(fragment.getContext(), imageUrl);
                    }
                } else {
                    onPictureClicked();
                }
                break;

            case R.id.remove:
                // The owner decides how the row is taken out.
                onRemove(this);
                break;
        }
    }

    private void onPictureClicked() {
        launchFilePicker();
    }

    private void launchFilePicker() {
        // A fresh code is stored on each launch so handleImagePickResult can ignore results for
        // other requests.
        requestCode = RequestCodes.next();
        FilePickerFragment.Companion.start(fragment.getContext(), requestCode);
    }

    /**
     * Activity results must be forwarded here. The preview is requested before encoding, so if
     * encoding fails the message appears while attachmentPath keeps its previous value.
     */
    public void handleImagePickResult(int requestCode, int resultCode, Intent data) {
        if (!isPickResultOk(requestCode, resultCode, data)) {
            return;
        }

        final Uri selectedImage = data.getData();
        if (selectedImage != null) {
            try {
                loadPicture(selectedImage);
                try {
                    attachmentPath = ImageUtils.getEncodedImage(selectedImage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppUtils.showMessage(fragment.getContext(), fragment.getString(R.string.an_error_occurred_image));
                }
            } catch (Exception e) {
                // Failures from loadPicture are only logged.
                e.printStackTrace();
            }
        }
    }

    /**
     * A null URI shows the plain placeholder; otherwise the placeholder shows while loading and
     * the error drawable if the load fails.
     */
    protected void loadPicture(Uri uri) {
        if (uri == null) {
            Glide.with(fragment)
                    .load(R.drawable.place_holder)
                    .into(picture);
        } else {
            Glide.with(fragment)
                    .load(uri)
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.error_place_holder)
                    .into(picture);
        }
    }

    protected abstract void onRemove(OtherExpenses otherExpenses);

    /**
     * All three checks must pass: an OK result, the code stored by launchFilePicker, and non-null
     * data.
     */
    public boolean isPickResultOk(int requestCode, int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK
                && requestCode == this.requestCode
                && data != null;
    }

    /**
     * Only the two text fields change; the picture and remove views stay clickable.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        updateEditState();
    }

    private void updateEditState() {
        editTextName.setEnabled(!readOnly);
        editTextHotelNights.setEnabled(!readOnly);
    }

    /**
     * Shows a saved item. On a fresh row both watcher flags are false, so setting the nights text
     * takes the skip branch and flips suppressTextChange, leaving the next user edit to be
     * validated. Grade, units and attachment are not set here, so the amount shown comes straight
     * from the item.
     */
    public void bindItem(AllowancesItem allowancesItem) {

        editTextHotelNights.setText(String.valueOf(allowancesItem.getUnits()));
        skipValidation = false;
        editTextName.setText(allowancesItem.getExpenseName());
        totalAmount.setText(fragment.getString(R.string.expense_amount_var, String.valueOf(allowancesItem.getAmount())));

        // A nonzero claim shows the remarks line, prefixed with the claim id.
        if (allowancesItem.getClaim() != 0) {
            remarks.setVisibility(View.VISIBLE);
            remarks.setText(SpanUtils.prefixWithId(Long.valueOf(allowancesItem.getClaim().intValue()),
                    allowancesItem.getClaimedReason()));
        }

        imageUrl = allowancesItem.getImageUrl();
        ImageUtils.loadImageWithSpinner(picture, imageUrl);
        // From now on, tapping the picture opens imageUrl instead of the file picker.
        hasPhoto = true;
    }

    /**
     * Adds a TextWatcher to the hotel nights edit text.
     */
    private void addTextWatcher() {
        editTextHotelNights.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppUtils.log("Text changed: " + s + " isfrom: " + suppressTextChange);
                // The first change after an existing item is bound is not validated.
                if (!suppressTextChange && !skipValidation) {
                    // Flipping the flag means only this one change is skipped; from the next
                    // change on, the test fails and validation runs.
                    suppressTextChange = true;
                    return;
                }

                // Without a chosen type the nights entry is rejected: the flags are set so that
                // further edits are validated, and the field is cleared.
                if (!validateExpenseName()) {
                    suppressTextChange = false;
                    skipValidation = true;
                    editTextHotelNights.getText().clear();
                    return;
                }

                // Reached only with a type chosen.
                validateNights(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Zero, or a value above getMaxUnits, is rejected: the field is cleared, units set to 0 and an
     * error shown. Example: with a maximum of 5, typing 7 clears the field and shows the grade's
     * maximum, while 3 sets units to 3.
     */
    protected void validateNights(CharSequence s) {
        try {
            Integer nights = Integer.parseInt(s.toString());

            if (nights == 0) {
                textInputLayoutNights.setError(fragment.getString(R.string.can_not_add_zero));
                // Clearing fires the watcher again with empty text; that pass fails to parse and
                // only sets units to 0, so the error set above stays.
                editTextHotelNights.getText().clear();
                setUnits(0);
                return;
            }

            if (nights > getMaxUnits()) {
                editTextHotelNights.getText().clear();
                setUnits(0);
                textInputLayoutNights.setError(fragment.getString(R.string.you_have_enter_max_value,
                        String.valueOf(getGrade().getMaxAllowed())));
            } else {
                textInputLayoutNights.setError(null);
                setUnits(nights);
            }

        } catch (Exception e) {
            setUnits(0);
        }
    }

    /**
     * Returns true when the row has a problem and false when it passes. Checks run in order and
     * stop at the first failure: type chosen, nights entered, photo attached.
     */
    @Override
    public boolean validate() {
        if (!validateExpenseName()) return true;

        if (TextUtils.isEmpty(editTextHotelNights.getText())) {
            textInputLayoutNights.setError(fragment.getString(R.string.enter_value));
            return true;
        } else {
            textInputLayoutName.setError(null);
        }

        if (TextUtils.isEmpty(attachmentPath)) {
            AppUtils.showMessage(fragment.getContext(), fragment.getString(R.string.attached_photo_first));
            return true;
        }

        return false;
    }

    /**
     * When the grade's allowance type is exactly "Fixed", units are multiplied by the per-unit
     * value, so 3 units at 1500 give 4500. Any other type, null included, uses the unit count
     * itself as the amount. A grade must be set.
     */
    @Override
    protected void updateAmount() {
        double amount;

        if (TextUtils.equals(getGrade().getAllowanceType(), "Fixed")) {
            amount = getUnits() * getGrade().getAllowanceValuePerUnit();
        } else {
            amount = getUnits();
        }

        setAmount(amount);

        totalAmount.setText(fragment.getString(R.string.expense_amount_var, String.valueOf(getAmount())));
    }

    private boolean validateExpenseName() {
        if (TextUtils.isEmpty(editTextName.getText())) {
            textInputLayoutName.setError(fragment.getString(R.string.please_select_expense_type));
            return false;
        } else {
            textInputLayoutName.setError(null);
            return true;
        }
    }

    /**
     * A grade must be set, since it is read without a null check. Units go into the payload only
     * when the grade reports isFixedType; amount, expense id and the encoded photo are always set.
     */
    public Expenses.ExpenseData.AllowancesData toExpenseData() {
        Expenses.ExpenseData.AllowancesData otherExpensesData = new Expenses.ExpenseData.AllowancesData();

        otherExpensesData.setAmount(getAmount());

        if (getGrade().isFixedType()) {
            otherExpensesData.setUnits(getUnits());
        }

        otherExpensesData.setExpenseId(getExpenseValue());
        otherExpensesData.setAttachmentBase64(attachmentPath);

        return otherExpensesData;
    }

    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Display-only row: views are bound but no watcher is added and expenseTypes stays null.
     * Disabling both fields keeps the picker from opening, and the remove button is hidden.
     */
    public OtherExpenses(Fragment fragment) {
        super(0, 0, null, 0, null);
        this.fragment = fragment;
        inflateView();
        editTextName.setEnabled(false);
        editTextHotelNights.setEnabled(false);
        remove.setVisibility(View.GONE);
    }
}
