/*
 * Shows the details of one work-plan entry passed in through the launching intent. onCreate
 * inflates the layout, binds the annotated views, reads the "date" and "workPlan" extras, and then
 * calls setupViews, which needs workPlan to be set already. setupViews hides the optional cards
 * and sections, fills in the day/time and event type headings, hides the data block for a "Doctor
 * Not Available" event, and styles the labels. A click on the add-obligation button opens
 * DoctorObligation with the work plan's event id.
 */
package com.belrarix.mrep.screens;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import java.util.Locale;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;


public class InteractionDetail extends BaseActivity implements View.OnClickListener {


    private static DateTimeFormatter dateFormat = DateTimeFormat.forPattern("dd/MM/yyyy").withLocale(Locale.ENGLISH);
    @BindView(R.id.text_input_layout_reason)
    TextInputLayout mTextInputLayoutReason;
    @BindView(R.id.edit_text_reason)
    EditText mEditTextReason;
    @BindView(R.id.button_add_obligation)
    Button mButtonAddObligation;
    @BindView(R.id.linear_layout_accompanied_by)
    LinearLayout mLinearLayoutReason, mLinearLayoutAccompaniedBy;
    @BindView(R.id.linear_layout_focused_product)
    LinearLayout mLinearLayoutFeedback, mLinearLayoutSampling, mLinearLayoutFocusedProductParent,
            mLinearLayoutFocusedProduct;
    @BindView(R.id.main_accompanied)
    CardView mainSampling, mainFeedback, mainReason, mainAccompanied;
    /**
     * Set from the "date" extra in onCreate and set again at the start of setupViews.
     */
    private String date;
    private EditText feedbackEdit;
    private LinearLayout samplingProductsLayout;
    private WorkPlan workPlan;
    private DownloadManager downloadManager;


    /**
     * Sets up the detail views for the selected work plan.
     */
    public void setupViews() {
        // Reads the same extra that onCreate already read; a failure is printed and then setup
        // continues.
        try {
            date = getIntent().getStringExtra("date");
        } catch (Exception e) {
            e.printStackTrace();
            mButtonAddObligation.setVisibility(View.GONE);
        }

        // The add-obligation button is hidden here on every path, whatever the outcome of the
        // extra read above.
        mButtonAddObligation.setVisibility(View.GONE);
        samplingProductsLayout = findViewById(R.id.linear_layout_sampling_products);
        TextView mTextViewDateTime, mTextViewEventType, mTextViewFocusedProduct,
                mTextViewSampling, mTextViewProducts,
                mTextViewQuantity, mTextViewFeedback,
                mTextViewAccompaniedBy;
        LinearLayout mLinearLayoutData;

        mTextViewDateTime = findViewById(R.id.text_view_date_time);
        mTextViewEventType = findViewById(R.id.text_view_event_type);
        mTextViewFocusedProduct = findViewById(R.id.text_view_focused_product);
        mLinearLayoutData = findViewById(R.id.linear_layout);
        mTextViewSampling = findViewById(R.id.text_view_sampling);
        mTextViewProducts = findViewById(R.id.text_view_product);
        mTextViewQuantity = findViewById(R.id.text_view_quantity);
        mTextViewFeedback = findViewById(R.id.text_view_feedback);
        mTextViewAccompaniedBy = findViewById(R.id.text_view_acompanied_by);
        feedbackEdit = findViewById(R.id.edit_text_feedback);

        // Every optional card and section starts hidden; nothing in setupViews makes any of them
        // visible again.
        mainFeedback.setVisibility(View.GONE);
        mLinearLayoutFeedback.setVisibility(View.GONE);
        mainSampling.setVisibility(View.GONE);
        mLinearLayoutSampling.setVisibility(View.GONE);
        mLinearLayoutFocusedProductParent.setVisibility(View.GONE);
        mainReason.setVisibility(View.GONE);
        mLinearLayoutReason.setVisibility(View.GONE);
        mainAccompanied.setVisibility(View.GONE);

        mButtonAddObligation.setOnClickListener(this);

        // Requires a non-null workPlan whose meeting date is non-null and contains a space;
        // otherwise the split or the index below throws outside any try block.
        String dateTime = workPlan.getMeetingDate();

        // With limit 2 only the first space splits, so a value "A B C" gives date "A" and time "B
        // C".
        String[] splitDateTime = dateTime.split(" ", 2);
        // This local shadows the date field, so the code below uses the date part of the meeting
        // date and not the intent extra.
        String date = splitDateTime[0];
        String time = splitDateTime[1];

        // String.split never returns null elements, so this check and the one on splitDateTime[1]
        // always pass; only exceptions from the AppUtils calls are caught.
        if (null != date) {

            try {
                String dayOfWeek = AppUtils.getDayOfWeek(date);


                if (splitDateTime[1] != null) {
                    String startTime = AppUtils.formatTime(time);
                    dayOfWeek = dayOfWeek.concat(" " + startTime);
                }
                // The label is parsed as HTML so that the day and time show in bold.
                mTextViewDateTime.setText(Html.fromHtml("Day: <b>" + dayOfWeek + "</b>"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        mTextViewEventType
                .setText(Html.fromHtml("Event Type: <b>" + workPlan.getMeetingType() + "</b>"));
        // TextUtils.equals accepts null and compares exactly, so only this exact meeting type,
        // with this case, hides the data layout.
        if (TextUtils.equals(workPlan.getMeetingType(), "Doctor Not Available")) {
            mLinearLayoutData.setVisibility(View.GONE);
        }

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        ViewUtils.styleHeading(mTextViewDateTime);
        ViewUtils.styleHeading(mTextViewEventType);
        ViewUtils.styleLabel(mTextViewFocusedProduct);
        ViewUtils.styleLabel(mTextViewAccompaniedBy);
        ViewUtils.styleEditText(feedbackEdit);
        ViewUtils.styleLabel(mTextViewSampling);
        ViewUtils.styleLabel(mTextViewProducts);
        ViewUtils.styleLabel(mTextViewQuantity);
        ViewUtils.styleLabel(mTextViewFeedback);
    }


    @Override
    public void onClick(View v) {
        // Only the add-obligation button is handled; clicks from any other view do nothing.
        if (v.getId() == R.id.button_add_obligation) {
            Intent intent = new Intent(this, DoctorObligation.class);
            // DoctorObligation receives the event id under the key "eventId".
            intent.putExtra("eventId", workPlan.getEventId());
            startActivity(intent);


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up the annotated ids in
        // it, and the binding must happen before setupViews uses those fields.
        setContentView(R.layout.activity_interaction_detail);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);



        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        // workPlan must be assigned before setupViews, which dereferences it; an intent without a
        // "workPlan" extra leaves it null.
        workPlan = (WorkPlan) intent.getSerializableExtra("workPlan");
        setupViews();
    }
}
