/*
 * Builds and manages one product row of a call-detailing form: it inflates a layout, binds its
 * views and lets the user pick a product and then a stage from list dialogs. Picking a product
 * binds its brand, and that brand sets the stage choices, the question set and the doctor-response
 * spinner from the promotional contents passed in. Which sections show depends on the event type,
 * and chemist calls also allow other-brand rows whose items are collected with the sales trend.
 * buildDetail copies the current views into a ProductDetail owned by the row, and subclasses
 * decide through onClear what clearing the row means.
 */
package com.belrarix.mrep.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.model.PromotionalContentsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.PromotionalContents;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.ui.OtherBrandsView;

import callbacks.ContentFileCallbacks;

import bolts.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DetailingProductView implements View.OnClickListener{
    /**
     * Source list for the product picker. A picked product is usually removed from it, and the
     * product it replaces is put back and re-sorted.
     */
    private List<SingleItem> products;
    /**
     * Options for the stage picker, filled by bindBrand only when the brand has several stages and
     * no preset one matches.
     */
    private List<SingleItem> stageItems;
    /**
     * Questions for the current brand, rebuilt by bindBrand and narrowed by the stage picker.
     */
    private List<PromotionalContentsApiModel.ContentData.ContentQuestion> questions;
    private Activity activity;
    @BindView(R.id.image_view_clear)
    ImageView mImageViewClear;
    @BindView(R.id.edit_text_stage)
    EditText mEditTextStage;
    @BindView(R.id.image_view_content_files)
    ImageView mImageViewContentFiles;
    @BindView(R.id.main_duration)
    View mainDuration;
    @BindView(R.id.linear_layout_product_stage)
    View mViewProductStage;




    @BindView(R.id.text_input_layout_stage)
    TextInputLayout mTextInputLayoutStage;
    private SingleItem selectedStage;

    @BindView(R.id.linear_layout_product_availability)
    View mViewProductAvailability;

    private View rootView;
    @BindView(R.id.edit_text_product)
    EditText mEditTextProduct;


    @BindView(R.id.radio_button_yes)
    RadioButton mRadioButtonYes;


    @BindView(R.id.edit_text_available_qty)
    EditText mEditTextAvailableQuantity;


    @BindView(R.id.spinner_call_choices)
    AppCompatSpinner mSpinnerCallChoices;

    @BindView(R.id.radio_button_no)
    RadioButton mRadioButtonNo;

    @BindView(R.id.radio_monthly)
    RadioButton radioMonthly;
    @BindView(R.id.radio_daily)
    RadioButton radioDaily;
    @BindView(R.id.radio_weekly)
    RadioButton radioWeekly;

    @BindView(R.id.linear_layout_brands)
    LinearLayout linearLayoutBrands;
    @BindView(R.id.linear_layout_other_Brands)
    LinearLayout mOtherBrandsControl;
    private int eventType;

    @BindView(R.id.text_input_layout_product)
    TextInputLayout mTextInputLayoutProduct;

    @BindView(R.id.btn_add_brands)
    Button btnAddBrands;
    private List<SingleItem> callChoices;
    private SingleItem selectedProduct;
    private List<DetailingProductView> siblings;
    private List<OtherBrandsView> otherBrands = new ArrayList<>();
    /**
     * Reference id of each product picked in this row, appended on every pick and never removed in
     * this class.
     */
    private List<String> productReferenceIds = new ArrayList<>();
    private int brandId;
    private PromotionalContentsApiModel contents;
    private List<String> contentFileNames;
    /**
     * One instance per row, reused by buildDetail and written directly by the content-file
     * listener, so every caller shares the same object.
     */
    private ProductDetail detail;
    private boolean clearable;
    private String eventId;
    private int productValue;
    private View anchorView;
    /**
     * Title of the stage in effect; the content-files button refuses to open while it is empty.
     */
    private String selectedStageTitle;

    /**
     * All arguments are stored before initView runs, because initView reads clearable and
     * eventType.
     */
    public DetailingProductView(Activity activity, List<SingleItem> products, boolean clearable, List<DetailingProductView> siblings, PromotionalContentsApiModel contents, String eventId, int eventType, View anchorView) {
        this.activity = activity;
        this.products = products;
        this.clearable = clearable;
        this.siblings = siblings;
        this.contents = contents;
        this.eventId = eventId;
        this.eventType = eventType;
        this.anchorView = anchorView;
        initView();
    }

    /**
     * True as soon as one other-brand row fails its own validation.
     */
    private Boolean hasUnfilledBrand() {
        for (OtherBrandsView otherBrandsView : otherBrands) {
            if(!otherBrandsView.validate())
                return true;
        }
        return false;
    }

    /**
     * Linear scan of the current questions by id; bindBrand uses it to skip ids it has already
     * added.
     */
    private boolean hasQuestion(int id) {
        for (PromotionalContentsApiModel.ContentData.ContentQuestion question : questions) {
            if (question.getQuestionId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Case-insensitive title order. When either title is null it returns -1 whatever the argument
     * order.
     */
    private static int compareByTitle(SingleItem a, SingleItem b) {
        if (a.getTitle() == null || b.getTitle() == null)
            return -1;
        else
            return a.getTitle().compareToIgnoreCase(b.getTitle());
    }

    /**
     * A new brand row is added only when every existing one validates. Removing a row needs the
     * Yes action on a Snackbar, which drops the row from both the list and the layout.
     */
    private void addOtherBrand() {
        if (hasUnfilledBrand()) {
            return;
        }
        OtherBrandsView otherBrandsView = new OtherBrandsView(activity, eventId) {
            private void removeBrand(OtherBrandsView otherBrandsView, View v) {
                DetailingProductView.this.otherBrands.remove(otherBrandsView);
                DetailingProductView.this.linearLayoutBrands.removeView(otherBrandsView.getRootView());
            }
            @Override
            public void onClearClicked(OtherBrandsView otherBrandsView) {
                Snackbar.make(DetailingProductView.this.anchorView, DetailingProductView.this.activity.getString(R.string.ask_remove), Snackbar.LENGTH_SHORT)
                        .setAction(DetailingProductView.this.activity.getString(R.string.yes), v -> removeBrand(otherBrandsView, v)).show();
            }
        };
        otherBrands.add(otherBrandsView);
        linearLayoutBrands.addView(otherBrandsView.getRootView());
    }

    public void initView() {
        // Inflated without a parent, so the owner has to add getRootView to its own container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_detailing_product, null);
        ButterKnife.bind(this, rootView);
        detail = new ProductDetail();
        mEditTextStage.setOnClickListener(this);
        mEditTextProduct.setOnClickListener(this);
        mImageViewClear.setOnClickListener(this);
        mImageViewContentFiles.setOnClickListener(this);
        btnAddBrands.setOnClickListener(this);

        try {
            // Files reported through the shared callback are stored both in this row and in
            // detail.
            ContentFileCallbacks.getInstance().setListener(new ContentFileCallbacks.Listener() {
                @Override
                public void onFilesCollected(List<String> names) {
                    contentFileNames = names;
                    detail.setContentFiles(contentFileNames);
                }
            });
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        stageItems = new ArrayList<>();
        selectedStage = new SingleItem();
        callChoices = new ArrayList<>();
        contentFileNames = new ArrayList<>();
        if (clearable) {
            mImageViewClear.setVisibility(View.VISIBLE);
        } else {
            mImageViewClear.setVisibility(View.GONE);
        }
        ViewUtils.styleEditText(mEditTextProduct);
        ViewUtils.styleEditText(mEditTextStage);
        // Event types 1 and 86 show the stage section. Chemist calls show availability and other
        // brands, plus the duration view unless AppSettings.isCompany19() holds. Any other type
        // hides both sections.
        switch (eventType) {
            case 1:
            case 86:
                mViewProductAvailability.setVisibility(View.GONE);
                mViewProductStage.setVisibility(View.VISIBLE);
                break;
            default:
                if(EventType.isChemistCall(eventType)){
                    mViewProductStage.setVisibility(View.GONE);
                        mViewProductAvailability.setVisibility(View.VISIBLE);
                        mOtherBrandsControl.setVisibility(View.VISIBLE);
                        mainDuration.setVisibility(AppSettings.isCompany19() ? View.GONE : View.VISIBLE);
                }else{
                    mViewProductStage.setVisibility(View.GONE);
                    mViewProductAvailability.setVisibility(View.GONE);
                }


        }
    }

    /**
     * The caller's list grows by one. With three choices the adapter holds four entries and
     * getCount reports 3, so position 3 is the hint row, drawn with empty text and the hint.
     */
    public void setupCallChoices(List<String> titles) {

        // The last entry is the hint; getCount() hides it from the list.
        titles.add(activity.getString(R.string.select_prescibing_response));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, R.layout.layout_item_popup, titles){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(R.id.text_view_popup);
                ViewUtils.styleLabel(textView);
                if (position == getCount()) {
                    textView.setText("");
                    textView.setHint(getItem(getCount()));
                }

                return view;
            }

            @Override
            public int getCount() {
                return super.getCount() - 1;
            }
        };

        spinnerArrayAdapter.setDropDownViewResource(R.layout.layout_item_popup);
        mSpinnerCallChoices.setAdapter(spinnerArrayAdapter);
        // Selects index getCount(), which is the hidden hint, so no real choice starts selected.
        mSpinnerCallChoices.setSelection(spinnerArrayAdapter.getCount());

    }

    public void setClearVisible(boolean visible) {
        if (visible) {
            mImageViewClear.setVisibility(View.VISIBLE);
        } else {
            mImageViewClear.setVisibility(View.GONE);
        }
    }

    /**
     * Picks a product without the dialog: it records and removes the item, then passes stage so
     * bindBrand can lock that stage if the brand offers it. Unlike the picker, it puts no earlier
     * product back in the list.
     */
    public void selectProduct(SingleItem singleItem, String stage) {
        mTextInputLayoutProduct.setError(null);
        productReferenceIds.add(singleItem.getReferenceId());
        selectedProduct = singleItem;
        removeProduct(singleItem);
        mEditTextProduct.setText(singleItem.getTitle());
        productValue = singleItem.getValue();
        bindBrand(singleItem.getBrand(), stage);
    }

    public void showChoiceError() {
        // When the spinner has no selected view, nothing is marked.
        TextView selectedTextView = (TextView) mSpinnerCallChoices.getSelectedView();
        if (selectedTextView == null) {
            return;
        }
        String errorString = activity.getString(R.string.select_doctor_choice);
        selectedTextView.setError(errorString);
        selectedTextView.setTextColor(Color.RED);
    }

    public void showProductPicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(activity);
        listPickerDialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DialogInterface dialog, SingleItem singleItem) {

                try {
                    mTextInputLayoutProduct.setError(null);
                    productReferenceIds.add(singleItem.getReferenceId());

                    // Unless AppSettings.isCompany6Or27() holds for a user at designation level 2,
                    // the picked product leaves the list and the one it replaces goes back in,
                    // re-sorted asynchronously.
                    if (!AppSettings.isCompany6Or27() || AppSettings.getCurrentUser().getDesignationLevel() != 2) {
                        removeProduct(singleItem);
                        if (selectedProduct != null) {
                            products.add(selectedProduct);
                            sortProductsAsync();
                        }
                    }
                    selectedProduct = singleItem;
                    mEditTextProduct.setText(singleItem.getTitle());
                    productValue = singleItem.getValue();
                    // A new product resets the stage through bindBrand, and the No radio becomes
                    // the default answer.
                    bindBrand(singleItem.getBrand(), null);
                    mRadioButtonNo.setChecked(true);
                } catch (Exception ex) {
                    AppUtils.logException(ex);
                }

            }
        });
        listPickerDialog.show(products, activity.getString(R.string.choose_product_upper), false);
    }

    public void showStagePicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(activity);
        listPickerDialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DialogInterface dialog, SingleItem singleItem) {

                try {
                    // Questions are replaced by those of the last content entry whose stage
                    // matches the title and whose brand is this row's brand. With no match, they
                    // stay empty.
                    questions = new ArrayList<>();
                    selectedStage = singleItem;
                    String stage = singleItem.getTitle();
                    mEditTextStage.setText(stage);
                    selectedStageTitle = stage;
                    if (contents != null) {
                        for (PromotionalContentsApiModel.ContentData contentData : contents.getContentData()) {
                            if (contentData.getBrandId() == brandId && TextUtils.equals(stage, contentData.getStage())) {
                                questions = contentData.getQuestions();
                            }
                        }
                    }
                } catch (Exception ex) {
                    AppUtils.logException(ex);
                }

            }
        });

        listPickerDialog.show(stageItems, activity.getString(R.string.choose_stage), false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_text_product:
                showProductPicker();
                break;
            case R.id.edit_text_stage:
                showStagePicker();
                break;
            case R.id.image_view_clear:
                onClear(this);
                break;
            case R.id.image_view_content_files:
                try {
                    Intent intent = new Intent(activity, PromotionalContents.class);
                    // The content screen needs a stage; without one the user gets a toast and
                    // nothing is launched.
                    if(TextUtils.isEmpty(selectedStageTitle)){
                        Toast.makeText(activity,activity.getString(R.string.error_promotional_not_assigned),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.putExtra("Brand", brandId);
                    intent.putExtra("Stage", selectedStageTitle);
                    intent.putExtra("ProductId", productValue);
                    intent.putExtra("EventId", eventId);
                    // Every row sets its listener on the same shared instance in initView.
                    // Registering again just before launching makes this row the listener when the
                    // screen opens.
                    ContentFileCallbacks.getInstance().setListener(new ContentFileCallbacks.Listener() {
                        @Override
                        public void onFilesCollected(List<String> names) {
                            contentFileNames = names;
                            detail.setContentFiles(contentFileNames);
                        }
                    });
                    activity.startActivityForResult(intent, 7758);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.btn_add_brands:

                addOtherBrand();
                break;
        }
    }

    /**
     * Holder for one product's answers, filled by buildDetail and by the content-file listener.
     */
    public class ProductDetail {
        private String productName;
        private String stage;
        private String referenceId;
        private int quantity;
        private int doctorResponse;
        List<String> contentFiles;
        private List<PromotionalContentsApiModel.ContentData.ContentQuestion> questions;
        private int productValue;
        private boolean promoted;

        public int getQuantity() {
            return quantity;
        }

        public int getDoctorResponse() {
            return doctorResponse;
        }

        public List<String> getContentFiles() {
            return contentFiles;
        }

        public int getProductValue() {
            return productValue;
        }

        public String getProductName() {
            return productName;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public List<PromotionalContentsApiModel.ContentData.ContentQuestion> getQuestions() {
            return questions;
        }

        public String getStage() {
            return stage;
        }

        public boolean isPromoted() {
            return promoted;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setDoctorResponse(int doctorResponse) {
            this.doctorResponse = doctorResponse;
        }

        public void setContentFiles(List<String> contentFiles) {
            this.contentFiles = contentFiles;
        }

        public void setQuestions(List<PromotionalContentsApiModel.ContentData.ContentQuestion> questions) {
            this.questions = questions;
        }

        public void setPromoted(boolean promoted) {
            this.promoted = promoted;
        }

        public void setProductValue(int productValue) {
            this.productValue = productValue;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }
    }

    /**
     * Builds one item per other-brand row. Each item is tagged with the selected product's value
     * when a product is chosen, and always with the current sales trend.
     */
    public List<CallLog.BrandsItem> collectBrandItems() {
        List<CallLog.BrandsItem> brandsItems = new ArrayList<>();
        CallLog.BrandsItem brandsItem;
        for (OtherBrandsView otherBrandsView : otherBrands) {
            brandsItem = otherBrandsView.buildBrandsItem();
            if (selectedProduct != null) {
                brandsItem.setProductId(selectedProduct.getValue());
            }
            brandsItem.setSalesTrend(getSalesTrend());
            brandsItems.add(brandsItem);
        }
        return brandsItems;
    }

    /**
     * Returns the row's shared detail. With no product selected it comes back unchanged. If the
     * quantity text fails to parse, the exception is logged and quantity and promoted keep their
     * earlier values.
     */
    public ProductDetail buildDetail() {
        ProductDetail detail = this.detail;
        if (selectedProduct != null) {
            try {
                detail.setReferenceId(selectedProduct.getReferenceId());
                detail.setProductName(mEditTextProduct.getText().toString());
                detail.setStage(mEditTextStage.getText().toString());
                detail.setQuestions(questions);
                detail.setContentFiles(contentFileNames);
                detail.setProductValue(selectedProduct.getValue());
                // While the hint is still selected its text matches no call choice, so
                // getChoiceValue gives 0 and the response is stored as 3. Any value above 0 is
                // kept as it is.
                int doctorResponse = getChoiceValue(mSpinnerCallChoices.getSelectedItem().toString());
                detail.setDoctorResponse(doctorResponse <= 0 ? 3 : doctorResponse);
                int available = 0;
                if (!TextUtils.isEmpty(mEditTextAvailableQuantity.getText())) {
                    available = Integer.parseInt(mEditTextAvailableQuantity.getText().toString());
                }
                detail.setQuantity(available);
                detail.setPromoted(mRadioButtonYes.isChecked());
            } catch (Exception ex) {
                AppUtils.logException(ex);
            }
        }



        return detail;
    }

    /**
     * Maps the checked frequency radio to "1" for daily, "2" for weekly or "3" for monthly,
     * checked in that order, or to an empty string when none is checked.
     */
    public String getSalesTrend() {
        if (radioDaily.isChecked()) {
            return "1";
        } else if (radioWeekly.isChecked()) {
            return "2";
        } else if (radioMonthly.isChecked()) {
            return "3";
        }
        return "";
    }

    /**
     * The first call choice whose title is equal wins; 0 when none matches.
     */
    public int getChoiceValue(String choice) {
        for (SingleItem callChoice : callChoices) {
            if (TextUtils.equals(callChoice.getTitle(), choice)) {
                return callChoice.getValue();
            }
        }
        return 0;
    }

    /**
     * Resets the stage field, then rebuilds the questions and the call choices for the given
     * brand.
     */
    public void bindBrand(int brand, String selectedStage) {
        brandId = brand;
        mEditTextStage.setText(null);
        questions = new ArrayList<>();
        if (contents != null && contents.getContentData() != null && contents.getContentData().size() > 0) {
            try {
                List<String> stages = new ArrayList<>();
                // Collects every stage listed for the brand and merges their questions, skipping
                // ids already present: entries with question ids 1,2 and 2,3 give 1,2,3.
                for (PromotionalContentsApiModel.ContentData contentData : contents.getContentData()) {
                    if (contentData.getBrandId() == brand) {
                        stages.add(contentData.getStage());
                        for (PromotionalContentsApiModel.ContentData.ContentQuestion question : contentData.getQuestions()) {
                            if (!hasQuestion(question.getQuestionId())) {
                                questions.add(question);
                            }
                        }
                    }
                }
                // No stage locks the field as N/A with no questions. Exactly one stage is filled
                // in and locked. Several stages with a matching preset lock that one. Several
                // otherwise load the stage picker and leave the field empty for the user.
                if (stages.size() == 0) {
                    mEditTextStage.setText("N/A");
                    mEditTextStage.setOnClickListener(null);
                    questions = new ArrayList<>();
                    selectedStageTitle = null;
                } else if (stages.size() == 1) {
                    mEditTextStage.setText(stages.get(0));
                    this.selectedStage.setTitle(stages.get(0));
                    mEditTextStage.setOnClickListener(null);
                    this.selectedStage.setTitle(stages.get(0));
                    selectedStageTitle = stages.get(0);
                } else if (!TextUtils.isEmpty(selectedStage) && stages.contains(selectedStage)) {
                    for (String stage : stages) {
                        if (TextUtils.equals(stage, selectedStage)) {
                            mEditTextStage.setText(selectedStage);
                            this.selectedStage.setTitle(selectedStage);
                            mEditTextStage.setOnClickListener(null);
                            this.selectedStage.setTitle(selectedStage);
                            selectedStageTitle = selectedStage;
                            break;
                        }
                    }
                } else if (stages.size() > 1) {
                    stageItems.clear();
                    SingleItem stageSingleItem;
                    for (String stage : stages) {
                        stageSingleItem = new SingleItem();
                        stageSingleItem.setTitle(stage);
                        stageItems.add(stageSingleItem);
                        mEditTextStage.setOnClickListener(this);
                        mEditTextStage.setText(null);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Without any content data the stage is N/A and locked. Questions stay the empty list
            // set above, and selectedStageTitle keeps its earlier value.
            mEditTextStage.setText("N/A");
            mEditTextStage.setOnClickListener(null);
        }
        List<String> choiceTitles = new ArrayList<>();
        try {
            // Server call choices are appended to callChoices; otherwise the local categories
            // replace it. In both cases the titles feed the spinner in the same order.
            if (contents != null && contents.getDoctorCallChoices() != null && contents.getDoctorCallChoices().size() > 0) {
                for (PromotionalContentsApiModel.DoctorCallChoice doctorChoice : contents.getDoctorCallChoices()) {
                    SingleItem singleItem = new SingleItem();
                    singleItem.setTitle(doctorChoice.getChoice());
                    singleItem.setValue(doctorChoice.getChoiceId());
                    callChoices.add(singleItem);
                    choiceTitles.add(doctorChoice.getChoice());
                }
            } else {
                callChoices = OptionLists.getCategories(activity);
                for (SingleItem callChoice : callChoices) {
                    choiceTitles.add(callChoice.getTitle());
                }
            }
            setupCallChoices(choiceTitles);
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * Called when the clear icon is tapped; the subclass decides how the row is removed.
     */
    public abstract void onClear(DetailingProductView detailingProductView);

    /**
     * Passes each result unchanged to every other-brand row.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        for (OtherBrandsView otherBrandsView : otherBrands) {
            otherBrandsView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sorts products in place with compareByTitle; the null return only fits the task callable.
     */
    private Object sortProducts() throws Exception {
        Collections.sort(products, (a, b) -> compareByTitle(a, b));
        return null;
    }

    /**
     * Null is ignored; otherwise the first element equal to the item is removed from products.
     */
    public void removeProduct(SingleItem singleItem) {
        if (singleItem == null)
            return;
        products.remove(singleItem);
    }

    public void showQuantityError() {
        mEditTextAvailableQuantity.setError("Quantity Required!");
    }

    public void setProductError(String error) {
        mTextInputLayoutProduct.setError(error);
    }

    public void setStageError(String error){
        mTextInputLayoutStage.setError(error);
    }

    /**
     * Sorts products by title in a task queued on the UI thread. The picker sees the new order
     * only after the task has run.
     */
    public void sortProductsAsync() {
        Task.call(()->{
            return sortProducts();
        }, Task.UI_THREAD_EXECUTOR);
    }

    public SingleItem getSelectedProduct() {
        return selectedProduct;
    }

    public View getRootView() {
        return rootView;
    }
}
