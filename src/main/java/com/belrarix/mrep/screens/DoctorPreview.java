/*
 * Shows a summary of a Doctor passed in the starting intent: name, specialty, qualification,
 * address, contact, day timings and a static map. It can also save that doctor to the server.
 * onCreate decides from which intent extra the doctor came whether saving is allowed. initViews
 * then wires or hides the save button and bindDoctorDetails fills the views, so readOnly must be
 * set before initViews. Saving goes through a Snackbar confirmation, after which saveDoctor posts
 * the doctor as JSON and, on an OK reply, returns to Home.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DayTimingAdapter;

import com.belrarix.mrep.util.AppConstants;
import com.belrarix.mrep.util.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.serialize.Doctor;
import com.belrarix.mrep.util.ViewUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import com.google.gson.Gson;

import com.bumptech.glide.Glide;

public class DoctorPreview extends BaseActivity {
    private ImageView imageViewMap;

    private Doctor doctor;

    private RecyclerView recyclerView;

    private TextView textViewDoctor;

    private TextView textViewSpecialty;

    private TextView textViewQualification;

    private TextView textViewAddress;

    private TextView textViewContact;

    /**
     * True when the doctor arrived under the "DoctorInfoR" extra, in which case the save button is
     * hidden.
     */
    private boolean readOnly;

    private void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        textViewDoctor = (TextView) findViewById(R.id.text_view_doctor);
        textViewSpecialty = (TextView) findViewById(R.id.text_view_specialty);
        textViewQualification = (TextView) findViewById(R.id.text_view_qualification);
        textViewAddress = (TextView) findViewById(R.id.text_view_address);
        textViewContact = (TextView) findViewById(R.id.text_view_contact);
        imageViewMap = findViewById(R.id.image_view_map);
        ViewUtils.applyPrimaryStyle(textViewDoctor);
        ViewUtils.applyPrimaryStyle(textViewSpecialty);
        ViewUtils.applyPrimaryStyle(textViewQualification);
        ViewUtils.applyPrimaryStyle(textViewAddress);
        ViewUtils.styleLabel(textViewContact);
        ViewUtils.styleLabel((TextView) findViewById(R.id.text_view_address_label));
        Button buttonSave = findViewById(R.id.button_save);
        // Only editable previews show the save button; its click asks for confirmation rather than
        // saving straight away.
        if (!readOnly) {
            ViewUtils.styleButton(buttonSave);
            buttonSave.setOnClickListener(v -> confirmSave(v));
        } else {
            buttonSave.setVisibility(View.GONE);
        }
    }

    private void confirmSave(View v) {
        // The save happens only if Yes is tapped before the long Snackbar times out; letting it
        // time out or dismissing it does nothing.
        Snackbar sb = Snackbar.make(this.findViewById(R.id.content_doctor_preview), getString(R.string.save_now), Snackbar.LENGTH_LONG);
        sb.setAction(getString(R.string.yes), v1 -> onSaveConfirmed(v1)).show();
    }

    private void bindDoctorDetails() {
        // Avoids doubling the title prefix. The name is uppercased and compared with the dr_dot
        // string exactly as written, and only when that fails is the name wrapped with dr_dot_var.
        textViewDoctor.setText(doctor.getDoctorName().toUpperCase().startsWith(getString(R.string.dr_dot)) ? doctor.getDoctorName() : getString(R.string.dr_dot_var, doctor.getDoctorName()));
        textViewSpecialty.setText(doctor.getSpecialtyName());
        textViewQualification.setText(doctor.getQualificationName());
        textViewAddress.setText(doctor.getAddress());
        // A null mobile number hides the contact row, and an empty one leaves the row as the
        // layout declares it. A non-empty number is HTML-escaped before going into the bold
        // template, so a character such as < in it is shown literally rather than parsed.
        if (doctor.getMobileNumber() == null) {
            textViewContact.setVisibility(View.GONE);
        } else if (doctor.getMobileNumber().length() > 0) {
            textViewContact.setText(Html.fromHtml(getString(R.string.contact_bold_var, TextUtils.htmlEncode(doctor.getMobileNumber()))));
            textViewContact.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(new DayTimingAdapter(doctor.getTimings()));
        // Static map image with a marker at the doctor's coordinates
        Glide.with(this).load(AppConstants.staticMapUrl + "zoom=15&maptype=roadmap&visual_refresh=true&size=540x540&maptype=roadmap&markers=icon:http://cdn1.iconfinder.com/data/icons/Map-Markers-Icons-Demo-PNG/32/Map-Marker-Ball-Pink.png|label:C|" + doctor.getLatitude() + "," + doctor.getLongitude() + "&sensor=false").into(imageViewMap);
    }

    private void saveDoctor() {
        // The whole Doctor, as received and unchanged by this screen, is serialized with Gson and
        // sent as the request body.
        String data = new Gson().toJson(doctor, Doctor.class);
        new ApiRequest(this, false, getResources().getString(R.string.app_name), getString(R.string.saving_info)) {
            @Override
            protected void onResponse(String result, boolean isFresh) {
                // TextUtils.isEmpty is true for both null and an empty reply, and either one is
                // reported as the server not responding.
                if (TextUtils.isEmpty(result)) {
                    AppUtils.showMessage(DoctorPreview.this, getString(R.string.server_not_responding));
                    return;
                }
                // Success means the reply contains OK anywhere in its text. This screen then
                // finishes, and Home is started with CLEAR_TOP and SINGLE_TOP, which reuses an
                // existing Home in the task and closes the activities above it.
                if (result.contains("OK")) {
                    Toast.makeText(DoctorPreview.this, getString(R.string.doctor_information_saved_successfully), Toast.LENGTH_LONG).show();
                    finish();
                    Intent intent = new Intent(getApplicationContext(), Home.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(DoctorPreview.this, getString(R.string.error_doctor_info_not_saved_succesfully), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            protected void onError(String message) {
                // Errors are passed to NetworkAccess.checkSessionMessage together with this
                // activity; no toast is shown from here.
                NetworkAccess.checkSessionMessage(DoctorPreview.this, message);
            }

        }.post(ServerUrls.getBaseUrl(this) + "save/spodoctor", data, "SaveDoctor");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_preview);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        // The editable path uses "DoctorInfo"; if that extra is absent, "DoctorInfoR" is read and
        // the screen becomes read-only.
        doctor = getIntent().getParcelableExtra("DoctorInfo");
        if (doctor == null) {
            doctor = getIntent().getParcelableExtra("DoctorInfoR");
            readOnly = true;
        } else {
            readOnly = false;
        }
        initViews();
        bindDoctorDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_doctor_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The edit action just goes back, so the doctor is edited on whichever screen started this
        // preview.
        if (id == R.id.action_edit) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onSaveConfirmed(View v1) {
        saveDoctor();
    }
}
