/*
 * Shows one hospital location as its address text plus a map for its name and coordinates.
 * newInstance parcels the location under "data", onCreate restores it, onCreateView inflates and
 * binds the views, and onViewCreated fills them. This means the fragment must be created through
 * newInstance, or otherwise be given that argument, before its view is built.
 */
package com.belrarix.mrep.screens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DoctorModel;

import app.resources.MapDisplay;

public class AboutHospitalFragment extends Fragment {
    public static final String TAG = AboutHospitalFragment.class.getName();

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.address_text)
    TextView addressText;

    private DoctorModel.LocationsBean hospital;

    public static Fragment newInstance(DoctorModel.LocationsBean hospital) {
        Fragment fragment = new AboutHospitalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", hospital);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, hospital stays null and onViewCreated throws when it reads the
        // address.
        if (getArguments() == null) {
            return;
        }

        hospital = getArguments().getParcelable("data");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about_hospital, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addressText.setText(hospital.getLocationAddress());

        // The host activity is cast to AppCompatActivity, so it must be one. The last argument is
        // whatever child fragment currently sits in the R.id.fragment container.
        new MapDisplay((AppCompatActivity) getActivity(), R.id.fragment, hospital.getLocationName(), hospital.getLatitude(), hospital.getLongitude(), getChildFragmentManager().findFragmentById(R.id.fragment));
    }
}
