package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_log_patient_camp, the camp patient form of LogPatientCampFragment.
 */
public final class LogPatientCampBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editTextPatientName;

  @NonNull
  public final EditText editTextStatus;

  @NonNull
  public final EditText editTextAge;

  @NonNull
  public final EditText editTextHeight;

  @NonNull
  public final EditText editTextWeight;

  @NonNull
  public final EditText editTextEventContact;

  @NonNull
  public final EditText editTextProduct;

  @NonNull
  public final EditText editTextBp;

  @NonNull
  public final EditText editTextBmi;

  @NonNull
  public final EditText editTextUric;

  @NonNull
  public final CheckBox maleCheckBox;

  @NonNull
  public final CheckBox femaleCheckBox;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout patientNameLayout;

  @NonNull
  public final TextInputLayout statusLayout;

  @NonNull
  public final TextInputLayout ageLayout;

  @NonNull
  public final TextInputLayout heightLayout;

  @NonNull
  public final TextInputLayout weightLayout;

  @NonNull
  public final TextInputLayout contactLayout;

  @NonNull
  public final TextInputLayout productLayout;

  @NonNull
  public final TextInputLayout bpLayout;

  @NonNull
  public final TextInputLayout bmiLayout;

  @NonNull
  public final TextInputLayout uricLayout;

  private LogPatientCampBinding(@NonNull ScrollView rootView,
      @NonNull EditText editTextPatientName,
      @NonNull EditText editTextStatus,
      @NonNull EditText editTextAge,
      @NonNull EditText editTextHeight,
      @NonNull EditText editTextWeight,
      @NonNull EditText editTextEventContact,
      @NonNull EditText editTextProduct,
      @NonNull EditText editTextBp,
      @NonNull EditText editTextBmi,
      @NonNull EditText editTextUric,
      @NonNull CheckBox maleCheckBox,
      @NonNull CheckBox femaleCheckBox,
      @NonNull Button submitButton,
      @NonNull TextInputLayout patientNameLayout,
      @NonNull TextInputLayout statusLayout,
      @NonNull TextInputLayout ageLayout,
      @NonNull TextInputLayout heightLayout,
      @NonNull TextInputLayout weightLayout,
      @NonNull TextInputLayout contactLayout,
      @NonNull TextInputLayout productLayout,
      @NonNull TextInputLayout bpLayout,
      @NonNull TextInputLayout bmiLayout,
      @NonNull TextInputLayout uricLayout) {
    this.rootView = rootView;
    this.editTextPatientName = editTextPatientName;
    this.editTextStatus = editTextStatus;
    this.editTextAge = editTextAge;
    this.editTextHeight = editTextHeight;
    this.editTextWeight = editTextWeight;
    this.editTextEventContact = editTextEventContact;
    this.editTextProduct = editTextProduct;
    this.editTextBp = editTextBp;
    this.editTextBmi = editTextBmi;
    this.editTextUric = editTextUric;
    this.maleCheckBox = maleCheckBox;
    this.femaleCheckBox = femaleCheckBox;
    this.submitButton = submitButton;
    this.patientNameLayout = patientNameLayout;
    this.statusLayout = statusLayout;
    this.ageLayout = ageLayout;
    this.heightLayout = heightLayout;
    this.weightLayout = weightLayout;
    this.contactLayout = contactLayout;
    this.productLayout = productLayout;
    this.bpLayout = bpLayout;
    this.bmiLayout = bmiLayout;
    this.uricLayout = uricLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogPatientCampBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_log_patient_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogPatientCampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text_patient_name;
      EditText editTextPatientName = ViewBindings.findChildViewById(rootView, id);
      if (editTextPatientName == null) {
        break missingId;
      }

      id = R.id.edit_text_status;
      EditText editTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (editTextStatus == null) {
        break missingId;
      }

      id = R.id.edit_text_age;
      EditText editTextAge = ViewBindings.findChildViewById(rootView, id);
      if (editTextAge == null) {
        break missingId;
      }

      id = R.id.edit_text_height;
      EditText editTextHeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextHeight == null) {
        break missingId;
      }

      id = R.id.edit_text_weight;
      EditText editTextWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextWeight == null) {
        break missingId;
      }

      id = R.id.edit_text_event_contact;
      EditText editTextEventContact = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventContact == null) {
        break missingId;
      }

      id = R.id.edit_text_product;
      EditText editTextProduct = ViewBindings.findChildViewById(rootView, id);
      if (editTextProduct == null) {
        break missingId;
      }

      id = R.id.edit_text_bp;
      EditText editTextBp = ViewBindings.findChildViewById(rootView, id);
      if (editTextBp == null) {
        break missingId;
      }

      id = R.id.edit_text_bmi;
      EditText editTextBmi = ViewBindings.findChildViewById(rootView, id);
      if (editTextBmi == null) {
        break missingId;
      }

      id = R.id.edit_text_uric;
      EditText editTextUric = ViewBindings.findChildViewById(rootView, id);
      if (editTextUric == null) {
        break missingId;
      }

      id = R.id.check_box_male;
      CheckBox maleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (maleCheckBox == null) {
        break missingId;
      }

      id = R.id.check_box_female;
      CheckBox femaleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (femaleCheckBox == null) {
        break missingId;
      }

      id = R.id.button_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text_input_layout_patient_name;
      TextInputLayout patientNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientNameLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_status;
      TextInputLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_age;
      TextInputLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_height;
      TextInputLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_weight;
      TextInputLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_event_contact;
      TextInputLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_product;
      TextInputLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_bp;
      TextInputLayout bpLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_bmi;
      TextInputLayout bmiLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmiLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_uric;
      TextInputLayout uricLayout = ViewBindings.findChildViewById(rootView, id);
      if (uricLayout == null) {
        break missingId;
      }

      return new LogPatientCampBinding((ScrollView) rootView, editTextPatientName, editTextStatus, editTextAge, editTextHeight, editTextWeight, editTextEventContact, editTextProduct, editTextBp, editTextBmi, editTextUric, maleCheckBox, femaleCheckBox, submitButton, patientNameLayout, statusLayout, ageLayout, heightLayout, weightLayout, contactLayout, productLayout, bpLayout, bmiLayout, uricLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
