/*
 * A fragment that shows the other-brands layout. Its clear icon and its brand, doctor, packs and
 * location fields are declared with @BindView, so ButterTestFragment_ViewBinding can assign them
 * and clear them on unbind.
 */
package com.belrarix.mrep.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

public class ButterTestFragment extends Fragment {

    @BindView(R.id.image_view_clear)
    ImageView imageViewClear;
    @BindView(R.id.edit_text_brand)
    EditText editTextBrand;
    @BindView(R.id.text_input_layout_brand)
    TextInputLayout textInputLayoutBrand;
    @BindView(R.id.edit_text_doctor)
    EditText editTextDoctor;
    @BindView(R.id.text_input_layout_doctor)
    TextInputLayout textInputLayoutDoctor;
    @BindView(R.id.edit_text_packs)
    EditText editTextPacks;
    @BindView(R.id.text_input_layout_packs)
    TextInputLayout textInputLayoutPacks;
    @BindView(R.id.edit_text_location)
    EditText editTextLocation;
    @BindView(R.id.text_input_layout_location)
    TextInputLayout textInputLayoutLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.layout_other_brands, container, false);
    }

    /**
     * Both the clear icon and the doctor field route clicks here. The view ID chooses the branch,
     * and a click on the doctor field matches no case.
     */
    @OnClick({R.id.image_view_clear, R.id.edit_text_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_clear:
                break;
        }
    }
}
