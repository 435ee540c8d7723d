/*
 * Shows one doctor passed as a parcelable extra: a status header, the doctor's details and one
 * card per location read from the local database. refresh reloads the doctor by reference id,
 * rebinds the header and rebuilds the location cards. It runs on creation and whenever a
 * DoctorLocationUpdateEvent or NotificationRecieved event arrives through the EventBus
 * registration made in onCreate and removed in onDestroy. The readOnly extra hides the edit and
 * add buttons and is passed on to each screen opened from here.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.events.DoctorLocationUpdateEvent;
import com.belrarix.mrep.events.NotificationRecieved;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.EmphasisTextView;



import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DoctorDetail extends BaseActivity {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.linear_layout_status_card)
    LinearLayout mLinearLayoutStatusCard;
    @BindView(R.id.linear_layout_status_card_outline)
    LinearLayout mLinearLayoutStatusCardOutline;
    @BindView(R.id.text_view_status_card_text)
    TextView mTextViewStatusCardText;
    /**
     * Replaced on each refresh by the copy from the database that has the same reference id.
     */
    private DoctorModel doctor;
    private LinearLayout locationsContainer;
    /**
     * Guards refresh so that it does not re-enter while the header and locations are being
     * rebuilt.
     */
    private boolean updating;
    private boolean readOnly;

    /**
     * Colors the header by status: -1 is edit, 0 is pending and 1 is closed. Any other value
     * leaves the status view visible in its layout's colors. It also looks up locationsContainer,
     * so it must run before populateLocations. If doctor is null the status block is skipped, and
     * the text bindings in the try block fail and are printed.
     */
    private void bindDoctorHeader() {
        if (doctor != null) {
            mViewStatus.setVisibility(View.VISIBLE);
            switch (doctor.getStatus()) {
                case -1:
                    this.mViewStatus.setBackgroundColor(Color.parseColor("#d2bb4c"));
                    this.mLinearLayoutStatusCard.setVisibility(View.VISIBLE);
                    this.mLinearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#d2bb4c"));
                    this.mTextViewStatusCardText.setText(this.getString(R.string.edit));
                    this.mTextViewStatusCardText.setTextColor(Color.parseColor("#d2bb4c"));
                    break;
                case 0:
                    this.mViewStatus.setBackgroundColor(Color.parseColor("#ff0900"));
                    this.mLinearLayoutStatusCard.setVisibility(View.VISIBLE);
                    this.mLinearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#ff0900"));
                    this.mTextViewStatusCardText.setText(this.getString(R.string.pending));
                    this.mTextViewStatusCardText.setTextColor(Color.parseColor("#ff0900"));
                    break;
                case 1:
                    this.mViewStatus.setBackgroundColor(Color.parseColor("#4d9c18"));
                    mLinearLayoutStatusCard.setVisibility(View.VISIBLE);
                    this.mLinearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#4d9c18"));
                    this.mTextViewStatusCardText.setText(this.getString(R.string.closed));
                    this.mTextViewStatusCardText.setTextColor(Color.parseColor("#4d9c18"));
                    break;
            }
        }

        TextView doctorView = (TextView) findViewById(R.id.text_view_doctor);
        TextView textViewQualification = (TextView) findViewById(R.id.text_view_qualification);
        TextView textViewSpecialty = (TextView) findViewById(R.id.text_view_specialty);
        Button imageViewEdit = (Button) findViewById(R.id.image_view_edit);
        locationsContainer = (LinearLayout) findViewById(R.id.linear_layout_locations);

        imageViewEdit.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        Button buttonAddLocation = (Button) findViewById(R.id.button_add_location);
        AppUtils.setButtonColor(buttonAddLocation, Color.WHITE);
        buttonAddLocation.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        buttonAddLocation.setOnClickListener(v -> openAddLocation(v));

        try {
            // For company 19 the reference id prefixes the name, so reference id 42 and name A
            // show as "42- A".
            doctorView.setText(AppSettings.isCompany19() ? String.format("%s- %s", doctor.getDoctorReferenceId(), doctor.getDoctorName()) : doctor.getDoctorName());
            textViewQualification.setText(doctor.getQualification());
            textViewSpecialty.setText(doctor.getSpecialty());

            imageViewEdit.setOnClickListener(v -> openEditDoctor(v));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openEditDoctor(View v) {
        Intent intent = new Intent(DoctorDetail.this, ManageDoctor.class);
        intent.putExtra("Doctor", doctor);
        intent.putExtra("readOnly", readOnly);
        startActivity(intent);
    }

    /**
     * The location bean comes from the tag set in populateLocations; a view without a tag is
     * ignored. The doctor's reference id is sent under the "DoctorId" key.
     */
    private void openLocation(View layout, View v) {

        Object tag = layout.getTag();
        if (tag == null) {
            return;
        }

        DoctorModel.LocationsBean location = (DoctorModel.LocationsBean) tag;
        Intent intent = new Intent(DoctorDetail.this, ManageLocation.class);
        intent.putExtra("LocationId", location.getLocationId());
        intent.putExtra("LocationStatus", location.getStatus());
        intent.putExtra("DoctorId", doctor.getDoctorReferenceId());
        intent.putExtra("DoctorName", doctor.getDoctorName());
        intent.putExtra("readOnly", readOnly);
        startActivity(intent);
    }

    /**
     * Clears and rebuilds all cards from the database on every call. A null result leaves the
     * container empty.
     */
    private void populateLocations(String doctorId) {
        locationsContainer.removeAllViews();

        List<DoctorModel.LocationsBean> doctorLocations = AppDb.getInstance().doctorLocationDao().getLocationsForDoctor(doctorId);
        if (doctorLocations == null) {
            return;
        }

        for (DoctorModel.LocationsBean location : doctorLocations) {

            View layout = getLayoutInflater().inflate(R.layout.layout_item_doctor, null);

            TextView textViewDoctor = (EmphasisTextView) layout.findViewById(R.id.text_view_doctor);
            TextView textViewQualification = (TextView) layout.findViewById(R.id.text_view_qualification);
            textViewQualification.setVisibility(View.GONE);
            EmphasisTextView lastEditInfo = (EmphasisTextView) layout.findViewById(R.id.text_view_edit_info);
            TextView textViewSpecialty = (TextView) layout.findViewById(R.id.text_view_specialty);
            TextView textViewAddress = (TextView) layout.findViewById(R.id.text_view_address);
            View viewStatus = layout.findViewById(R.id.view_status);
            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.linear_layout_status_card);
            LinearLayout linearLayoutStatusCardOutline = (LinearLayout) layout.findViewById(R.id.linear_layout_status_card_outline);
            TextView textViewStatusCardText = (TextView) layout.findViewById(R.id.text_view_status_card_text);

            textViewAddress.setVisibility(View.VISIBLE);
            // Unlike the header, any status other than 1 or 0 falls into the edit styling.
            if (location.getStatus() == 1) {
                textViewStatusCardText.setText(getString(R.string.closed));
                textViewStatusCardText.setTextColor(Color.parseColor("#4d9c18"));
                linearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#4d9c18"));
                linearLayout.setVisibility(View.VISIBLE);
                viewStatus.setBackgroundColor(Color.parseColor("#4d9c18"));
            } else if (location.getStatus() == 0) {
                textViewStatusCardText.setText(getString(R.string.pending));
                textViewStatusCardText.setTextColor(Color.parseColor("#ff0900"));
                linearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#ff0900"));
                linearLayout.setVisibility(View.VISIBLE);
                viewStatus.setBackgroundColor(Color.parseColor("#ff0900"));
            } else {
                textViewStatusCardText.setText(getString(R.string.edit));
                textViewStatusCardText.setTextColor(Color.parseColor("#d2bb4c"));
                linearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#d2bb4c"));
                linearLayout.setVisibility(View.VISIBLE);
                viewStatus.setBackgroundColor(Color.parseColor("#d2bb4c"));
            }


            // The last-edit line appears only when both the date and the editor are present. The
            // stored "yyyy-MM-dd HH:mm:ss" value is reprinted as "dd/MM/yy HH:mm". If parsing
            // fails, the failure is logged and the line stays visible with its layout text.
            if (TextUtils.isEmpty(location.getEditDate()) || TextUtils.isEmpty(location.getEditBy())) {
                lastEditInfo.setVisibility(View.GONE);
            } else {
                lastEditInfo.setVisibility(View.VISIBLE);

                try {
                    lastEditInfo.setText(getString(R.string.last_edit_by, location.getEditBy(),
                            DateTime.parse(location.getEditDate(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString("dd/MM/yy HH:mm")));
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

            // The item layout's slots are reused for other data: the location name goes in the
            // doctor slot, the address in the specialty slot and the area in the address slot.
            textViewDoctor.setText(location.getLocationName());
            textViewSpecialty.setText(location.getLocationAddress());
            textViewAddress.setText(location.getArea());

            // Areas marked "[NOT ASSIGNED]" have that marker drawn in red.
            if(location.getArea()!=null && location.getArea().contains("[NOT ASSIGNED]")){
               AppUtils.highlightText(textViewAddress,"[NOT ASSIGNED]", Color.RED);
            }

            locationsContainer.addView(layout);
            // The tag lets openLocation recover the bean for this card.
            layout.setTag(location);


            layout.setOnClickListener(v -> openLocation(layout, v));
        }
    }

    /**
     * A null doctor, such as one from a missing extra, makes this a no-op. The reload comes first
     * so that the header and location query use the latest stored doctor.
     */
    private void refresh() {
        if (doctor == null) {
            return;
        }

        if (updating) {
            return;
        }

        reloadDoctor();

        updating = true;
        bindDoctorHeader();
        populateLocations(doctor.getDoctorReferenceId());
        updating = false;
    }

    private void reloadDoctor() {
        if (doctor == null) {
            return;
        }

        // If the database has no match, the current doctor object is kept.
        DoctorModel doctorReloaded = AppDb.getInstance().doctorDao().findByReferenceId(doctor.getDoctorReferenceId());
        if (doctorReloaded != null) {
            doctor = doctorReloaded;
        }
    }

    @Subscribe
    public void OnEvent(DoctorLocationUpdateEvent event) {
        refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_detail);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        doctor = getIntent().getParcelableExtra("Doctor");
        readOnly = getIntent().getBooleanExtra("readOnly", false);
        refresh();

        // Registration happens after the first refresh, so events posted during creation are not
        // delivered to this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity and its views.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(NotificationRecieved event) {
        refresh();
    }

    private void openAddLocation(View v){
        // Passes the reference id and the readOnly flag on, so the opened screen respects the same
        // restriction.
        ActivityLauncher.openAddManageDoctorLocationByRef(DoctorDetail.this, doctor.getDoctorReferenceId() , 1, readOnly);
    }
}
