/*
 * Shows the details of one practice location passed in as a parcel: a header with its name, area,
 * city part of the area, a status badge and an image, plus a two-page pager with an about page and
 * a doctors page. Tapping the base town field loads cities from the local lookup store on a
 * background thread, shows a picker on the UI thread, and posts the chosen city with the practice
 * place id and the current employee id to the server. A reply of "OK" fills the field and disables
 * it, so the picker cannot be opened again. View fields are bound in onCreateView and cleared in
 * onDestroyView, which is why callbacks that finish later check them for null.
 */
package com.belrarix.mrep.screens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.model.ViewPagerItems;
import com.belrarix.mrep.serialize.Cities;
import com.belrarix.mrep.serialize.UpdateBaseTownId;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;

import dialogs.ListPickerDialog;

import java.util.ArrayList;
import java.util.List;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import com.bumptech.glide.Glide;

public class HospitalDetailsFragment extends Fragment {

    public static final String KEY_DATA = "data";
    public static final String TAG = HospitalDetailsFragment.class.getName();
    @BindView(R.id.profile_picture)
    ImageView profilePicture;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.text_view_employee_reference_id)
    TextView textViewEmployeeReferenceId;
    @BindView(R.id.text_view_employee_designation)
    TextView textViewEmployeeDesignation;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.text_view_status_card_text)
    TextView textViewStatusCardText;
    @BindView(R.id.text_view_base_town)
    EditText baseTown;
    @BindView(R.id.progress_bar_baseCity)
    ProgressBar progressBarBaseTown;
    /**
     * Location parceled in under KEY_DATA. Nearly every method reads it, so the fragment must be
     * created with that argument.
     */
    private DoctorModel.LocationsBean mData;
    /**
     * City last picked in the dialog. upLoadData reads its title when the server confirms the
     * update.
     */
    private SingleItem selectedDocCity;
    /**
     * Handle returned by the binding, kept so onDestroyView can clear the view fields.
     */
    private Unbinder unbinder;

    /**
     * Returns the second " > "-separated segment of an area path, trimmed, so "North > Springfield
     * > East" gives "Springfield". A string without the separator is returned unchanged and null
     * gives "". "North > " also gives "", because split drops the trailing empty piece and leaves
     * only one part.
     */
    private String getCity(String area) {
        String city = "";
        if (area != null) {
            if (!area.contains(" > ")) {
                return area;
            }
            String[] parts = area.split(" > ");
            if (parts.length > 1) {
                city = parts[1].trim();
            }
        }
        return city;
    }

    /**
     * Pages appear in the order they are added, so the about page is tab 0 and the doctors page is
     * tab 1. The doctors page gets a flag that is true when the location name lower-cased equals
     * "untitled", for example for "Untitled".
     */
    private void initFragments() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(AboutHospitalFragment.newInstance(mData), getString(R.string.about));
        adapter.addFragment(HospitalDoctorListFragment.newInstance(mData.getPracticePlaceId(), ("UNTITLED").toLowerCase().equals(mData.getLocationName().toLowerCase()), mData.getLocationId()), getString(R.string.doctors));
        viewPager.setAdapter(adapter);
    }

    private void showCityDialog() {
        // The spinner stays visible until the city list is ready.
        progressBarBaseTown.setVisibility(View.VISIBLE);
        // The database read runs off the UI thread, and each city row becomes a SingleItem of its
        // id and name.
        Task.callInBackground(() -> {
            Stream<Cities.DataBean> citymmodelList = Stream.of(new LookupDao().getCities());
            Stream<SingleItem> citiess = citymmodelList.map(cityModel -> new SingleItem(cityModel.getCityId(), cityModel.getCityName()));
            return citiess.toList();
        }).continueWith(listWrapper -> {
            // The view may have been destroyed while the cities loaded. Unbinding then nulled the
            // fields, and the dialog is skipped.
            if (progressBarBaseTown == null) {
                return null;
            }
            progressBarBaseTown.setVisibility(View.GONE);
            progressBarBaseTown.setVisibility(View.GONE);
            ListPickerDialog dialog = new ListPickerDialog(getActivity());
            // The selected city is stored and shown at once. Its id then goes into the update
            // request together with the practice place id and the current employee id, and the
            // request is sent as JSON.
            dialog.setOnItemSelectedListener((dialogInterface, selectedDocCity) -> {
                this.selectedDocCity = selectedDocCity;
                baseTown.setText(selectedDocCity.getTitle());
                UpdateBaseTownId updateBaseTown = new UpdateBaseTownId();
                updateBaseTown.setBaseTownId(this.selectedDocCity.getValue());
                updateBaseTown.setPracticePlaceId(mData.getPracticePlaceId());
                updateBaseTown.setUserId(AppSettings.getCurrentUser().getEmployeeId());
                upLoadData(new Gson().toJson(updateBaseTown));
            });
            dialog.show(listWrapper.getResult(), getString(R.string.select_city).toUpperCase(), false);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }


    /**
     * Maps the numeric status to a badge: 1 shows closed on a green corner, 0 shows pending on a
     * red corner, and any other value shows edit on a yellow corner.
     */
    private void updateValues() {
        if (mData.getStatus() == 1) {
            textViewStatusCardText.setText(getString(R.string.closed));
            textViewStatusCardText.setTextColor(ContextCompat.getColor(textViewStatusCardText.getContext(), R.color.color_doctor_closed));
            textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_green_corner);
        } else if (mData.getStatus() == 0) {
            textViewStatusCardText.setText(getString(R.string.pending));
            textViewStatusCardText.setTextColor(ContextCompat.getColor(textViewStatusCardText.getContext(), R.color.color_pending));
            textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_red_corner);
        } else {
            textViewStatusCardText.setText(getString(R.string.edit));
            textViewStatusCardText.setTextColor(ContextCompat.getColor(textViewStatusCardText.getContext(), R.color.color_doctor_edit));
            textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_yellow_corner);
        }
        // The hospital placeholder shows while the image loads and also when loading fails. The
        // request is tied to this fragment's lifecycle.
        Glide.with(this).load(mData.getImageUrl())
                .error(R.drawable.ic_hospital_place_holder)
                .placeholder(R.drawable.ic_hospital_place_holder)
                .centerCrop()
                .into(profilePicture);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mData stays null.
        if (getArguments() == null) {
            return;
        }
        mData = getArguments().getParcelable(KEY_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hospital_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view. The field is then reset so that a second call cannot
        // reach the binding's "Bindings already cleared" exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tabs are linked before the adapter exists. TabLayout rebuilds its tabs when
        // initFragments sets the adapter.
        tabs.setupWithViewPager(viewPager);
        userName.setText(mData.getLocationName());
        // The reference field shows only the city part of the area, while the designation field
        // shows the full area.
        textViewEmployeeReferenceId.setText(getCity(mData.getArea()));
        textViewEmployeeDesignation.setText(mData.getArea());
        updateValues();
        initFragments();
        baseTown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is disabled after a confirmed update, which stops further dialogs.
                if (baseTown.isEnabled())
                    showCityDialog();
            }
        });
    }

    /**
     * Posts the JSON body to the base town endpoint. On a reply whose message is "OK", the field
     * shows the selected city and is disabled. Any other message is only shown to the user. Errors
     * are passed to the session message check.
     */
    public void upLoadData(String jsonString) {
        String baseUrl = ServerUrls.getBaseUrl(getActivity());
        String url = baseUrl + "doctors/UpdatePracticePlaceBaseTown";
        new ApiRequest(getActivity(), false, true) {
            @Override
            protected void onResponse(String encResponse, boolean isFresh) {
                Gson jsonParser = new Gson();
                String response = encResponse;
                AppUtils.log("doctors/UpdatePracticePlaceBaseTown " + response);
                Response message = jsonParser.fromJson(response, Response.class);
                if (message.getMessage().equals("OK")) {
                    // baseTown is null if the view was destroyed before the reply arrived.
                    if (baseTown != null) {
                        baseTown.setText(selectedDocCity.getTitle());
                        baseTown.setEnabled(false);
                    }
                    AppUtils.showMessage(HospitalDetailsFragment.this.getActivity(), message.getMessage());
                } else {

                    AppUtils.showMessage(HospitalDetailsFragment.this.getActivity(), message.getMessage());
                }
            }

            @Override
            protected void onError(String Error) {
                NetworkAccess.checkSessionMessage(HospitalDetailsFragment.this.getActivity(), Error);
            }
        }.post(url, jsonString, "Obligation");
    }

    /**
     * Pager adapter backed by a list of title and fragment pairs. The count, the titles and the
     * pages all index into that list, which initFragments fills before setting the adapter on the
     * pager.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<ViewPagerItems> items = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position).getFragment();
        }

        public void addFragment(Fragment fragment, String title) {
            items.add(new ViewPagerItems(title, fragment));
        }
    }
}
