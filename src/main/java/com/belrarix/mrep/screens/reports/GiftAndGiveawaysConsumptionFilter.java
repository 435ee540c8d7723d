package com.belrarix.mrep.screens.reports;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.GiftAndGiveawaysApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.DoctorLocationHierarchy;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import selection.SelectionState;
import selection.SelectionStore;

import bolts.Task;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

/**
 * Form for choosing a gift, representatives and optional doctors. Proceeding hands representatives
 * over through the shared SelectionStore, and the gift and doctors through intent extras.
 */
public class GiftAndGiveawaysConsumptionFilter extends BaseActivity {

    @BindView(R.id.text_input_layout_gift)
    TextInputLayout mTextInputLayoutGift;
    @BindView(R.id.edit_text_gift)
    EditText mEditTextGift;
    @BindView(R.id.edit_text_doctor)
    EditText mEditTextDoctor;
    @BindView(R.id.edit_text_representative)
    EditText mEditTextRepresentative;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.text_input_layout_representative)
    TextInputLayout mTextInputLayoutRepresentative;
    @BindView(R.id.button_proceed)
    Button mButtonProceed;

    ArrayList<SingleItem> selectedDoctors;
    private List<SingleItem> giftOptions;
    private int giftId;
    private String giftName;

    boolean loadingDoctors;
    private ArrayList<SingleItem> selectedRepresentatives, representativeOptions;

    /**
     * Lists start empty so proceed and the pickers never see null before a first choice.
     */
    public GiftAndGiveawaysConsumptionFilter() {
        selectedDoctors = new ArrayList<>();
        selectedRepresentatives = new ArrayList<>();
        representativeOptions = new ArrayList<>();
        giftOptions = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_and_giveaways_consumption_filter);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        initDefaults();
    }

    private void initDefaults() {

        LoginResponse.DataBean currentLogin = AppUtils.getLoginData();

        AppUtils.setButtonColor(mButtonProceed, getResources().getColor(R.color.colorPrimaryDark));

        // A level 1 user is fixed as the only representative. The field then ignores clicks.
        if(currentLogin.getDesignationLevel() == 1){
            mEditTextRepresentative.setText(currentLogin.getEmployeeName());

            SingleItem representative = new SingleItem();
            representative.setValue(currentLogin.getEmployeeId());
            representative.setTitle(currentLogin.getEmployeeName());

            selectedRepresentatives.add(representative);
            representativeOptions.add(representative);
        }

        mButtonProceed.setOnClickListener(this::onProceedClick);
        mEditTextDoctor.setOnClickListener(this::onDoctorFieldClick);
        mEditTextRepresentative.setOnClickListener((v) -> onRepresentativeFieldClick(currentLogin, v));

        loadGifts();
    }

    /**
     * The previous doctor choice is dropped before picking, so a cancelled pick leaves no doctors
     * selected.
     */
    private void onDoctorFieldClick(View v) {
        mEditTextDoctor.setText("");
        selectedDoctors.clear();
        mEditTextDoctor.setText("");

        // Above level 1, doctors come from the local database in a dialog. loadingDoctors blocks a
        // second load while one is running.
        if (AppUtils.getLoginData().getDesignationLevel() > 1) {
            if (loadingDoctors) return;

            loadingDoctors = true;
            mProgressBar.setVisibility(View.VISIBLE);
            new DoctorPicker(this).execute();
        } else {
            // Request codes 790 and 789 must match the branches in onActivityResult.
            startActivityForResult(new Intent(this, DoctorLocationHierarchy.class), 790);
        }
    }

    private void onRepresentativeFieldClick(LoginResponse.DataBean currentLogin, View v) {
        if(currentLogin.getDesignationLevel() == 1)
            return;

        // The text is cleared first. proceed needs both text and a selected list, so a cancelled
        // pick blocks proceeding until a new choice is made.
        mEditTextRepresentative.setText("");
        startActivityForResult(new Intent(this, EmployeeDownHierarchy.class), 789);
    }

    private void loadGifts() {

        new ApiRequest(this, true,
                getString(R.string.app_name),
                getString(R.string.loading)) {

            @Override
            protected void onResponse(String s, boolean isFresh) {
                try {
                    AppUtils.log("All Gifts JSON: " + s);
                    JsonParser parser = new JsonParser();

                    GiftAndGiveawaysApiModel.AllGifts giftsData = parser.fromJson(s, GiftAndGiveawaysApiModel.AllGifts.class);

                    if (!TextUtils.equals(giftsData.getResponse().getMessage(), "OK")) {
                        Toast.makeText(
                                GiftAndGiveawaysConsumptionFilter.this,
                                getString(R.string.gifts_giveaway_not_available),
                                Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }

                    giftOptions.clear();
                    for (GiftAndGiveawaysApiModel.AllGifts.GiftsData gift : giftsData.getData()) {
                        SingleItem singleItem = new SingleItem(gift.getGiftAndGiveawaysId(),
                                gift.getGiftName(), gift.getGiftDescription());
                        giftOptions.add(singleItem);
                    }

                    // The gift field only responds once gifts have loaded. One dialog is reused
                    // for every pick.
                    ListPickerDialog dialog = new ListPickerDialog(GiftAndGiveawaysConsumptionFilter.this);
                    mEditTextGift.setOnClickListener((v) -> showGiftPicker(dialog, v));

                } catch (Exception e) {
                    AppUtils.logException(e);
                    Toast.makeText(
                            GiftAndGiveawaysConsumptionFilter.this,
                            getString(R.string.gifts_giveaway_not_available),
                            Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            private void showGiftPicker(ListPickerDialog dialog, View v) {
                dialog.setOnItemSelectedListener(this::selectGift);
                dialog.show(giftOptions, getString(R.string.choose_gift), true);
            }

            private void selectGift(DialogInterface d, SingleItem gift) {
                giftId = gift.getValue();
                giftName = gift.getTitle();
                // The text reads "id - name", for example "12 - Pens". MessageFormat groups digits
                // by locale, so 1234 shows as "1,234".
                mEditTextGift.setText(MessageFormat.format("{0} - {1}", gift.getValue(), gift.getTitle()));
            }

            @Override
            protected void onError(String errorMessage) {
                if (!NetworkAccess.checkSessionMessage(GiftAndGiveawaysConsumptionFilter.this, errorMessage)) return;

                Toast.makeText(
                        GiftAndGiveawaysConsumptionFilter.this,
                        getString(R.string.gifts_giveaway_not_available),
                        Toast.LENGTH_LONG).show();
                finish();
            }

        }.loadJsonObjectCached(ServerUrls.getBaseUrl(this) + "callevents/allgifts"
                + "?employee=" + AppSettings.getCurrentUser().getEmployeeId(), true, "AllGifts");

    }

    private void proceed() {

        // Any chosen gift yields at least " - " (3 characters), so this catches an untouched
        // field.
        if (mEditTextGift.getText().length() < 3) {
            mTextInputLayoutGift.setError(getString(R.string.gift_requird));
            return;
        } else {
            mTextInputLayoutGift.setError(null);
        }

        if (mEditTextRepresentative.getText().length() == 0
                || selectedRepresentatives == null
                || selectedRepresentatives.size() == 0) {
            mTextInputLayoutRepresentative.setError(getString(R.string.representative_required));
            return;
        } else {
            mTextInputLayoutRepresentative.setError(null);
        }

        // The next screen reads selected and all items from this store state.
        SelectionStore.INSTANCE.setSelection(new SelectionState(selectedRepresentatives, null, representativeOptions));

        Intent intent = new Intent(this, GiftAndGiveawaysConsumption.class);
        // An empty doctor list is allowed and adds no location filter.
        intent.putExtra("Doctors", selectedDoctors);
        intent.putExtra("GiftId", giftId);
        intent.putExtra("GiftName", giftName);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers change nothing beyond what the click handler already cleared.
        if (resultCode != RESULT_OK) return;

        if (requestCode == 789) {

            SelectionState selectionState = SelectionStore.INSTANCE.getSelection();

            // Both lists are replaced even when empty. The text is then left blank, so proceed
            // refuses.
            selectedRepresentatives = selectionState.getRepresentatives();
            representativeOptions = selectionState.getRepresentatives();

            if (selectedRepresentatives == null || selectedRepresentatives.size() == 0
                    || representativeOptions == null || representativeOptions.size() == 0) {
                return;
            }

            List<String> representativeNames = new ArrayList<>();

            for (SingleItem s : selectedRepresentatives)
                representativeNames.add(s.getTitle());
            mEditTextRepresentative.setText(TextUtils.join(", ", representativeNames));

        } else if (requestCode == 790) {

            // The same "Doctors" key is passed on to the consumption screen.
            selectedDoctors = data.getParcelableArrayListExtra("Doctors");
            if (selectedDoctors == null) selectedDoctors = new ArrayList<>();

            if (selectedDoctors.size() == 0) return;

            List<String> doctorNames = new ArrayList<>();

            for (SingleItem s : selectedDoctors)
                doctorNames.add(s.getTitle());

            mEditTextDoctor.setText(TextUtils.join(", ", doctorNames));
        }

    }

    private void onProceedClick(View v) {
        proceed();
    }


    // Reads the stored doctor list in the background and hands it over on the UI thread.
    abstract class DoctorListTask {

        /**
         * A failed read is logged and yields null.
         */
        private static List loadDoctors() throws Exception {
            try {
                return AppDb.getInstance().doctorDao().getSingleItems();
            } catch (Exception e) {
                AppUtils.logException(e);
                return null;
            }
        }

        private Object onLoaded(Task result) throws Exception {
            // A null result is handed on too; onDoctorsLoaded tells the user and frees the field.
            onDoctorsLoaded((List) result.getResult());

            return null;
        }

        protected abstract void onDoctorsLoaded(List<SingleItem> list);

        /**
         * The read runs off the UI thread, and the callback runs on the UI executor so subclasses
         * can touch views.
         */
        public void execute() {
            Task.callInBackground(DoctorListTask::loadDoctors)
                    .continueWith(this::onLoaded, Task.UI_THREAD_EXECUTOR);
        }
    }
}
