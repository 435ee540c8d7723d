/*
 * Shows one doctor location. onCreate reads a DoctorModel.LocationsBean from the launching intent,
 * loads a static map image of its coordinates, and then bindLocation copies its fields into the
 * form. The floating button passes the same coordinates and name on to DoctorLocationMap. All
 * three methods share the location field, so onCreate must set it before bindLocation runs or a
 * click can use it.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.util.AppConstants;
import com.belrarix.mrep.util.ViewUtils;

public class DoctorLocationDetail extends BaseActivity {
    @BindView(R.id.image_view_map)
    ImageView mImageViewMap;
    @BindView(R.id.edit_text_location)
    EditText mEditTextLocation;
    @BindView(R.id.text_input_layout_location)
    TextInputLayout mTextInputLayoutLocation;
    @BindView(R.id.edit_text_address)
    EditText mEditTextAddress;
    @BindView(R.id.text_input_layout_address)
    TextInputLayout mTextInputLayoutAddress;
    @BindView(R.id.edit_text_area)
    EditText mEditTextArea;
    @BindView(R.id.text_input_layout_area)
    TextInputLayout mTextInputLayoutArea;
    @BindView(R.id.edit_text_brick)
    EditText mEditTextBrick;
    @BindView(R.id.text_input_layout_brick)
    TextInputLayout mTextInputLayoutBrick;
    @BindView(R.id.edit_text_location_type)
    EditText mEditTextLocationType;
    @BindView(R.id.text_input_layout_location_type)
    TextInputLayout mTextInputLayoutLocationType;
    @BindView(R.id.edit_text_contact)
    EditText mEditTextContact;
    @BindView(R.id.text_input_layout_contact)
    TextInputLayout mTextInputLayoutContact;
    @BindView(R.id.fab)
    FloatingActionButton mFab;

    /**
     * Precondition: the starting intent must carry a "location" parcelable, because every method
     * here dereferences this field without a null check.
     */
    DoctorModel.LocationsBean location;

    public void bindLocation() {

        // The contact row starts hidden and is shown again below only when a phone number exists,
        // so a blank or null number leaves no empty field on screen.
        mTextInputLayoutContact.setVisibility(View.GONE);
        mEditTextContact.setVisibility(View.GONE);

        mEditTextAddress.setText(location.getLocationAddress());
        mEditTextArea.setText(location.getArea());
        mEditTextBrick.setText(location.getBrickName());
        mEditTextLocation.setText(location.getLocationName());
        mEditTextLocationType.setText(location.getLocationType());

        mEditTextContact.setText(location.getPhoneNumber());
        // TextUtils.isEmpty is true for both null and "", so a number of "" keeps the row hidden
        // while "5" shows it.
        if (!TextUtils.isEmpty(location.getPhoneNumber()) && !TextUtils.equals(location.getPhoneNumber(), null)) {

            mTextInputLayoutContact.setVisibility(View.VISIBLE);
            mEditTextContact.setVisibility(View.VISIBLE);

            mEditTextContact.setText(location.getPhoneNumber());
        }
        // Applies the shared edit-text styling to the fields after their text has been set.
        ViewUtils.styleEditText(mEditTextAddress);
        ViewUtils.styleEditText(mEditTextArea);
        ViewUtils.styleEditText(mEditTextBrick);
        ViewUtils.styleEditText(mEditTextLocation);
        ViewUtils.styleEditText(mEditTextLocationType);
        ViewUtils.styleEditText(mEditTextAddress);
        ViewUtils.styleEditText(mEditTextContact);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doctor_location_detail);
        ButterKnife.bind(this);

        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        // Must run before the map URL is built, since that reads the latitude and longitude from
        // this object.
        location = getIntent().getParcelableExtra("location");

        // The request is the configured base URL followed by fixed zoom, map type and size
        // parameters and a marker placed at "latitude,longitude"; for example, 24.8 and 67.0 put
        // the marker at "24.8,67.0".
        String url = AppConstants.staticMapUrl + "zoom=14&" +
                "maptype=roadmap&visual_refresh=true&" + "size=540x540&maptype=roadmap&" + "markers=icon:http://cdn1.iconfinder.com/data/icons/Map-Markers-Icons-Demo-PNG/32/Map-Marker-Ball-Pink.png|label:C|"
                + location.getLatitude() + "," + location.getLongitude() + "&sensor=false";

        // Glide fetches and decodes the image off the main thread and sets it into mImageViewMap
        // when it is ready, so bindLocation below does not wait for it.
        com.bumptech.glide.Glide.with(this).load(url).into(mImageViewMap);

        bindLocation();
    }

    @OnClick(R.id.fab)
    public void onClick() {

        // The extra keys "Latitude", "Longitude" and "Title" must match the ones DoctorLocationMap
        // reads; a key that does not match there falls back to 0.0 or null without any error.
        startActivity(new Intent(this, DoctorLocationMap.class)
                .putExtra("Latitude", location.getLatitude())
                .putExtra("Longitude", location.getLongitude())
                .putExtra("Title", location.getLocationName())
        );
    }
}
