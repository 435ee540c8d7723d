/*
 * Represents one hotel night-stay entry: an inflated row with hotel name, number of nights, total
 * amount, a picture and a remove icon, backed by BaseTownContainer for units and amount. When the
 * watcher is attached, each change to the nights text is checked against the remaining units and
 * stored with setUnits, and updateAmount multiplies units by unit price for the total label. A
 * picture is chosen through FilePickerFragment under a request code kept in a static field. The
 * host must pass the result to handleFilePicked, which shows the image and keeps it Base64-encoded
 * for toAllowancesData. Subclasses decide what removal does through onRemove.
 */
package com.belrarix.mrep.allowances;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.AllowancesItem;
import com.belrarix.mrep.deserialize.ResponseExpenseGrades;
import com.belrarix.mrep.events.NightsCount;
import com.belrarix.mrep.screens.fragments.FilePickerFragment;
import com.belrarix.mrep.serialize.Expenses;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.ImageUtils;


import requests.RequestCodes;

import com.bumptech.glide.Glide;
import org.joda.time.DateTime;

public abstract class NightStay extends BaseTownContainer {
    @BindView(R.id.edit_text_hotel_name)
    EditText editTextHotelName;
    @BindView(R.id.text_input_layout_name)
    TextInputLayout textInputLayoutName;
    @BindView(R.id.edit_text_hotel_nights)
    EditText editTextHotelNights;
    @BindView(R.id.text_input_layout_nights)
    TextInputLayout textInputLayoutNights;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.remove)
    ImageView remove;

    private Fragment fragment;
    private View itemView;
    /**
     * Shared by all instances: openFilePicker overwrites it, and isPickerResult on any instance
     * matches a result that carries the latest code.
     */
    public static int requestCode;
    /**
     * Set only when a picked image is encoded successfully; otherwise it stays as it was and
     * toAllowancesData sends it unchanged.
     */
    private String attachmentBase64;
    private DateTime callback;
    /**
     * True once the row shows saved data; updateEditState then locks the name and nights fields
     * and hides the remove icon.
     */
    private boolean loaded;
    /**
     * URL of a saved image from bindItem, opened by a picture click on a row built with the
     * two-argument constructor.
     */
    private String imageUrl;
    /**
     * Set only by the two-argument constructor, and it picks which branch a picture click takes.
     */
    private boolean isNew;

    public NightStay(Fragment fragment, int expenseId, int maxAllowed, ResponseExpenseGrades.Grade grade,
                     int isManualEditAllowed, DateTime callback) {
        super(expenseId, maxAllowed, grade, isManualEditAllowed, callback);
        this.fragment = fragment;
        this.callback = callback;
        init();
    }

    private void openFilePicker() {
        // The code is stored before the picker starts so that the later result can be matched in
        // isPickerResult.
        requestCode = RequestCodes.next();

        FilePickerFragment.Companion.start(fragment.getContext(), requestCode);
    }

    public NightStay(Fragment fragment, DateTime callback) {
        // Zero expense id, a limit of 1 and a null grade. This form only inflates and binds, so no
        // nights watcher is attached and typed nights do not change units.
        super(0, 1, null, 0, callback);
        this.fragment = fragment;
        this.isNew = true;
        this.callback = callback;
        bindViews();
    }

    private void updateEditState(boolean requireEdit) {
        // Saved rows are locked, with the picture enabled only when requireEdit is true. Editable
        // rows unlock both fields and show the remove icon but leave the picture's enabled state
        // as it was.
        if (loaded) {
            remove.setVisibility(View.GONE);
            editTextHotelName.setEnabled(false);
            editTextHotelNights.setEnabled(false);
            picture.setEnabled(requireEdit);
        } else {
            remove.setVisibility(View.VISIBLE);
            editTextHotelName.setEnabled(true);
            editTextHotelNights.setEnabled(true);
        }
    }

    private void bindViews() {
        View view = LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.layout_item_night_stay, null);
        this.itemView = view;

        // Must run before any @BindView field is used; both constructors call it first.
        ButterKnife.bind(this, view);
    }

    private void init() {
        bindViews();
        setupNightsWatcher();
    }

    private void setupNightsWatcher() {
        // onTextChanged also fires for setText, so setNightsText and bindItem go through
        // validateNights as well once this watcher is attached.
        editTextHotelNights.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateNights(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    protected void validateNights(CharSequence charSequence) {
        try {
            Integer nights = Integer.parseInt(charSequence.toString());
            // Zero gets an error and the field is cleared. Clearing re-enters this method with
            // empty text, which fails to parse and sets units to 0 while leaving the error shown.
            if (nights == 0) {
                textInputLayoutNights.setError(fragment.getContext().getString(R.string.can_not_add_zero));
                editTextHotelNights.getText().clear();
            } else if (nights > getRemainingUnits()) {
                setUnits(0);
                textInputLayoutNights.setError(fragment.getContext().getString(R.string.you_enter_more_then_remaining_nights,
                        Double.valueOf(getRemainingUnits())));
                editTextHotelNights.getText().clear();
            } else {
                textInputLayoutNights.setError(null);
                setUnits(nights);
            }
        } catch (Exception nfe) {
            setUnits(0);
        }
    }

    @Override
    public boolean validate() {
        if (TextUtils.isEmpty(editTextHotelName.getText())) {
            textInputLayoutName.setError(fragment.getContext().getString(R.string.enter_hotel_name));
            return true;
        } else {
            textInputLayoutName.setError(null);
        }
        if (TextUtils.isEmpty(editTextHotelNights.getText())) {
            textInputLayoutNights.setError(fragment.getContext().getString(R.string.enter_total_night_stay));
            return true;
        } else {
            textInputLayoutNights.setError(null);
        }
        return false;
    }

    @Override
    protected void updateAmount() {
        double units = getUnits();
        double unitPrice = getUnitPrice();
        // For example, 2 nights at a unit price of 1500.0 give 3000.0; the label reads the amount
        // back through getAmount.
        double amount = units * unitPrice;
        setAmount(amount);
        totalAmount.setText(fragment.getString(R.string.expense_amount_var, String.valueOf(getAmount())));
    }

    public void bindItem(AllowancesItem allowancesItem) {
        // loaded is set before updateEditState so that the saved-row branch runs, locking the
        // fields and enabling the picture.
        loaded = true;
        updateEditState(true);
        editTextHotelName.setText(allowancesItem.getPlaceName());
        editTextHotelNights.setText(String.valueOf(allowancesItem.getUnits()));
        // The total is shown from the saved amount, not recomputed from units and unit price.
        totalAmount.setText(fragment.getString(R.string.expense_amount_var, String.valueOf(allowancesItem.getAmount())));
        imageUrl = allowancesItem.getImageUrl();
        // Picture visibility follows whether a URL was saved; an empty or null URL hides the
        // picture.
        if (!TextUtils.isEmpty(allowancesItem.getImageUrl())) {
            picture.setVisibility(View.VISIBLE);
            ImageUtils.loadImageWithSpinner(picture, allowancesItem.getImageUrl());
        } else {
            picture.setVisibility(View.GONE);
        }
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Passes false, so a loaded row ends up with a disabled picture, unlike a row filled through
     * bindItem.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        updateEditState(false);
    }

    @Override
    public void release() {
        super.release();
        // After the base release, posts a NightsCount to the default EventBus for one night,
        // carrying this row's expense type and position.
        EventBus.getDefault().post(new NightsCount(1, true,
                getExpenseType(), position));
    }

    @OnClick({R.id.picture, R.id.remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.picture:
                // In view-only mode the picture opens the stored image instead of the picker.
                if (isNew) {
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ActivityLauncher.openGlideLoader(fragment.getContext(), imageUrl);
                    }
                } else {
                    pickImage();
                }
                break;
            case R.id.remove:
                // Removal is left to the subclass, which receives this row.
                onRemove(this);
                break;
        }
    }

    protected abstract void onRemove(NightStay nightStay);

    /**
     * The place name is read from the field text at call time, while units, amount, id and type
     * come from base-class state.
     */
    public Expenses.ExpenseData.AllowancesData toAllowancesData() {
        Expenses.ExpenseData.AllowancesData allowancesData = new Expenses.ExpenseData.AllowancesData();
        allowancesData.setAmount(getAmount());
        allowancesData.setUnits(getUnits());
        allowancesData.setPlaceName(editTextHotelName.getText().toString());
        allowancesData.setExpenseId(getExpenseValue());
        allowancesData.setExpenseType(getExpenseType());
        allowancesData.setAttachmentBase64(attachmentBase64);
        return allowancesData;
    }

    private void pickImage() {
        openFilePicker();
    }

    protected void loadPicture(Uri uri) {
        // A null uri resets the picture to the placeholder.
        if (uri != null) {
            Glide.with(fragment)
                    .load(uri)
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.error_place_holder)
                    .into(picture);
        } else {
            Glide.with(fragment)
                    .load(R.drawable.place_holder)
                    .into(picture);
        }
    }

    public void handleFilePicked(int requestCode, int resultCode, Intent intent) {
        // Results with another request code, a result other than RESULT_OK, or no Intent are
        // ignored.
        if (isPickerResult(requestCode, resultCode, intent)) {
            Uri selectedImageUri = intent.getData();
            try {
                if (selectedImageUri != null) {
                    loadPicture(selectedImageUri);
                    try {
                        // If encoding fails, attachmentBase64 keeps its previous value even though
                        // the picture already shows the new image.
                        attachmentBase64 = ImageUtils.getEncodedImage(selectedImageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showMessage(fragment.getContext(), fragment.getString(R.string.an_error_occurred_image));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isPickerResult(int requestCode, int resultCode, Intent data) {
        // All three must hold: RESULT_OK, the code from the latest openFilePicker call, and a
        // non-null Intent.
        return resultCode == Activity.RESULT_OK && requestCode == NightStay.requestCode && data != null;
    }

    public void setNightsText(String nightsCount) {
        // The count passes through the nights watcher like typed input, when the watcher is
        // attached.
        editTextHotelNights.setText(nightsCount);
    }
}
