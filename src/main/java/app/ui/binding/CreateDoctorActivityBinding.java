/*
 * Gives typed, non-null references to the views of the fragment_create_doctor_activity layout, so
 * callers read fields instead of searching the view tree themselves. A caller gets an instance
 * either from inflate, which builds the layout and passes its root to bind, or by calling bind on
 * a view tree it already has. bind looks up each required child in a fixed order. It then either
 * returns a fully filled instance or throws an exception naming the first id it could not find, so
 * a caller never receives a partly filled binding. The instance holds nothing beyond these final
 * references, and getRoot returns the ScrollView at the top of the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so an
 * instance cannot change which views it points to after bind returns.
 */
public final class CreateDoctorActivityBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ScrollView, so
   * the layout's top element has to be a ScrollView or binding fails.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addProduct;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatButton buttonReject;

  @NonNull
  public final LinearLayout containerPp;

  @NonNull
  public final LinearLayout containerProducts;

  @NonNull
  public final ImageView docPicture;

  @NonNull
  public final EditText editTextDate;

  @NonNull
  public final EditText editTextDoctorName;

  @NonNull
  public final EditText editTextEventActualAmount;

  @NonNull
  public final EditText editTextEventAmount;

  @NonNull
  public final EditText editTextEventPayMode;

  @NonNull
  public final EditText editTextEventPaymentReference;

  @NonNull
  public final EditText editTextEventPaymentReferencePost;

  /**
   * Typed as AutoCompleteTextView rather than EditText like its neighbours, so callers can attach
   * an adapter and drop-down suggestions to it directly without a cast.
   */
  @NonNull
  public final AutoCompleteTextView editTextEventType;

  @NonNull
  public final EditText editTextEventVendorAddress;

  @NonNull
  public final EditText editTextEventVendorName;

  @NonNull
  public final CardView mainActivityAmount;

  @NonNull
  public final CardView mainButtons;

  @NonNull
  public final CardView mainDate;

  @NonNull
  public final CardView mainPaymentMode;

  @NonNull
  public final CardView mainPaymentReference;

  @NonNull
  public final CardView postActivity;

  @NonNull
  public final LinearLayout productsView;

  @NonNull
  public final ProgressBar progressBarDoctor;

  @NonNull
  public final ProgressBar progressBarEventTypes;

  @NonNull
  public final TextInputLayout textInputLayoutActualAmount;

  @NonNull
  public final TextInputLayout textInputLayoutAmount;

  @NonNull
  public final TextInputLayout textInputLayoutDate;

  @NonNull
  public final TextInputLayout textInputLayoutDoctorName;

  @NonNull
  public final TextInputLayout textInputLayoutExpenseType;

  @NonNull
  public final TextInputLayout textInputLayoutPayMode;

  @NonNull
  public final TextInputLayout textInputLayoutPaymentReference;

  @NonNull
  public final TextInputLayout textInputLayoutPaymentReferencePost;

  @NonNull
  public final TextInputLayout textInputLayoutVendorAddress;

  @NonNull
  public final TextInputLayout textInputLayoutVendorName;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewDoctor;

  @NonNull
  public final TextView textViewExpenseType;

  @NonNull
  public final TextView textViewPp;

  @NonNull
  public final TextView textViewProduct;

  @NonNull
  public final TextView tvDrMobile;

  @NonNull
  public final TextView tvDrSpec;

  /**
   * Private so that instances come only from bind, after every argument has been found. The
   * parameter order must match the call in bind exactly, because many neighbouring parameters
   * share a type and a swapped pair would still compile.
   */
  private CreateDoctorActivityBinding(@NonNull ScrollView rootView, @NonNull TextView addProduct,
      @NonNull AppCompatButton buttonProceed, @NonNull AppCompatButton buttonReject,
      @NonNull LinearLayout containerPp, @NonNull LinearLayout containerProducts,
      @NonNull ImageView docPicture, @NonNull EditText editTextDate,
      @NonNull EditText editTextDoctorName, @NonNull EditText editTextEventActualAmount,
      @NonNull EditText editTextEventAmount, @NonNull EditText editTextEventPayMode,
      @NonNull EditText editTextEventPaymentReference,
      @NonNull EditText editTextEventPaymentReferencePost,
      @NonNull AutoCompleteTextView editTextEventType,
      @NonNull EditText editTextEventVendorAddress, @NonNull EditText editTextEventVendorName,
      @NonNull CardView mainActivityAmount, @NonNull CardView mainButtons,
      @NonNull CardView mainDate, @NonNull CardView mainPaymentMode,
      @NonNull CardView mainPaymentReference, @NonNull CardView postActivity,
      @NonNull LinearLayout productsView,
      @NonNull ProgressBar progressBarDoctor, @NonNull ProgressBar progressBarEventTypes,
      @NonNull TextInputLayout textInputLayoutActualAmount, @NonNull TextInputLayout textInputLayoutAmount,
      @NonNull TextInputLayout textInputLayoutDate, @NonNull TextInputLayout textInputLayoutDoctorName,
      @NonNull TextInputLayout textInputLayoutExpenseType,
      @NonNull TextInputLayout textInputLayoutPayMode,
      @NonNull TextInputLayout textInputLayoutPaymentReference,
      @NonNull TextInputLayout textInputLayoutPaymentReferencePost,
      @NonNull TextInputLayout textInputLayoutVendorAddress,
      @NonNull TextInputLayout textInputLayoutVendorName, @NonNull TextView textView,
      @NonNull TextView textViewDoctor, @NonNull TextView textViewExpenseType,
      @NonNull TextView textViewPp, @NonNull TextView textViewProduct, @NonNull TextView tvDrMobile,
      @NonNull TextView tvDrSpec) {
    // These are plain stores with no checks; the null checks have already run in bind before this
    // constructor is reached.
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.buttonProceed = buttonProceed;
    this.buttonReject = buttonReject;
    this.containerPp = containerPp;
    this.containerProducts = containerProducts;
    this.docPicture = docPicture;
    this.editTextDate = editTextDate;
    this.editTextDoctorName = editTextDoctorName;
    this.editTextEventActualAmount = editTextEventActualAmount;
    this.editTextEventAmount = editTextEventAmount;
    this.editTextEventPayMode = editTextEventPayMode;
    this.editTextEventPaymentReference = editTextEventPaymentReference;
    this.editTextEventPaymentReferencePost = editTextEventPaymentReferencePost;
    this.editTextEventType = editTextEventType;
    this.editTextEventVendorAddress = editTextEventVendorAddress;
    this.editTextEventVendorName = editTextEventVendorName;
    this.mainActivityAmount = mainActivityAmount;
    this.mainButtons = mainButtons;
    this.mainDate = mainDate;
    this.mainPaymentMode = mainPaymentMode;
    this.mainPaymentReference = mainPaymentReference;
    this.postActivity = postActivity;
    this.productsView = productsView;
    this.progressBarDoctor = progressBarDoctor;
    this.progressBarEventTypes = progressBarEventTypes;
    this.textInputLayoutActualAmount = textInputLayoutActualAmount;
    this.textInputLayoutAmount = textInputLayoutAmount;
    this.textInputLayoutDate = textInputLayoutDate;
    this.textInputLayoutDoctorName = textInputLayoutDoctorName;
    this.textInputLayoutExpenseType = textInputLayoutExpenseType;
    this.textInputLayoutPayMode = textInputLayoutPayMode;
    this.textInputLayoutPaymentReference = textInputLayoutPaymentReference;
    this.textInputLayoutPaymentReferencePost = textInputLayoutPaymentReferencePost;
    this.textInputLayoutVendorAddress = textInputLayoutVendorAddress;
    this.textInputLayoutVendorName = textInputLayoutVendorName;
    this.textView = textView;
    this.textViewDoctor = textViewDoctor;
    this.textViewExpenseType = textViewExpenseType;
    this.textViewPp = textViewPp;
    this.textViewProduct = textViewProduct;
    this.tvDrMobile = tvDrMobile;
    this.tvDrSpec = tvDrSpec;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that bind received, so it is the inflated layout root and not the
    // parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static CreateDoctorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. The inflater still
    // uses parent to build layout params, but it returns the layout's own root instead of parent.
    // bind needs that root, since passing parent would make the ScrollView cast fail.
    View root = inflater.inflate(R.layout.fragment_create_doctor_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflate fails exactly as bind does when the layout lacks a
    // required view.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids below. rootView itself must be a ScrollView,
   * since it is cast only at the very end, after every lookup has succeeded.
   */
  @NonNull
  public static CreateDoctorActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block is the single failure exit. Any break skips the return and lands on the
    // exception below, with id still holding the id of the view that was not found.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported. For example,
      // if addProduct is found but button_proceed is not, the message names button_proceed even
      // when later views are also absent.
      id = R.id.addProduct;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id of an unrelated class throws ClassCastException here instead of taking
      // the break.
      TextView addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      id = R.id.button_proceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.button_reject;
      AppCompatButton buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      // The check only requires the found view to be assignable to LinearLayout, so a subclass
      // placed under this id in the layout also passes.
      id = R.id.containerPp;
      LinearLayout containerPp = ViewBindings.findChildViewById(rootView, id);
      if (containerPp == null) {
        break missingId;
      }

      id = R.id.containerProducts;
      LinearLayout containerProducts = ViewBindings.findChildViewById(rootView, id);
      if (containerProducts == null) {
        break missingId;
      }

      id = R.id.doc_picture;
      ImageView docPicture = ViewBindings.findChildViewById(rootView, id);
      if (docPicture == null) {
        break missingId;
      }

      id = R.id.edit_text_date;
      EditText editTextDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextDate == null) {
        break missingId;
      }

      id = R.id.edit_text_doctor_name;
      EditText editTextDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (editTextDoctorName == null) {
        break missingId;
      }

      id = R.id.edit_text_event_actual_amount;
      EditText editTextEventActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventActualAmount == null) {
        break missingId;
      }

      id = R.id.edit_text_event_amount;
      EditText editTextEventAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventAmount == null) {
        break missingId;
      }

      id = R.id.edit_text_event_payMode;
      EditText editTextEventPayMode = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventPayMode == null) {
        break missingId;
      }

      id = R.id.edit_text_event_PaymentReference;
      EditText editTextEventPaymentReference = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventPaymentReference == null) {
        break missingId;
      }

      id = R.id.edit_text_event_PaymentReferencePost;
      EditText editTextEventPaymentReferencePost = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventPaymentReferencePost == null) {
        break missingId;
      }

      id = R.id.edit_text_event_type;
      // The cast target here is AutoCompleteTextView, so a plain EditText carrying this id would
      // fail. CreateFfPaymentsBinding.bind, by contrast, accepts an EditText under the same id
      // name.
      AutoCompleteTextView editTextEventType = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventType == null) {
        break missingId;
      }

      id = R.id.edit_text_event_vendor_address;
      EditText editTextEventVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventVendorAddress == null) {
        break missingId;
      }

      id = R.id.edit_text_event_vendor_name;
      EditText editTextEventVendorName = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventVendorName == null) {
        break missingId;
      }

      id = R.id.mainActivityAmount;
      CardView mainActivityAmount = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityAmount == null) {
        break missingId;
      }

      id = R.id.mainButtons;
      CardView mainButtons = ViewBindings.findChildViewById(rootView, id);
      if (mainButtons == null) {
        break missingId;
      }

      id = R.id.mainDate;
      CardView mainDate = ViewBindings.findChildViewById(rootView, id);
      if (mainDate == null) {
        break missingId;
      }

      id = R.id.mainPaymentMode;
      CardView mainPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (mainPaymentMode == null) {
        break missingId;
      }

      id = R.id.mainPaymentReference;
      CardView mainPaymentReference = ViewBindings.findChildViewById(rootView, id);
      if (mainPaymentReference == null) {
        break missingId;
      }

      id = R.id.postActivity;
      CardView postActivity = ViewBindings.findChildViewById(rootView, id);
      if (postActivity == null) {
        break missingId;
      }

      id = R.id.productsView;
      LinearLayout productsView = ViewBindings.findChildViewById(rootView, id);
      if (productsView == null) {
        break missingId;
      }

      id = R.id.progress_bar_doctor;
      ProgressBar progressBarDoctor = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDoctor == null) {
        break missingId;
      }

      id = R.id.progress_bar_event_types;
      ProgressBar progressBarEventTypes = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEventTypes == null) {
        break missingId;
      }

      // Each TextInputLayout is found by its own id, independently of the EditText fields looked
      // up earlier, so the wrapper and its inner field both need ids in the layout.
      id = R.id.text_input_layout_actual_amount;
      TextInputLayout textInputLayoutActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutActualAmount == null) {
        break missingId;
      }

      id = R.id.text_input_layout_amount;
      TextInputLayout textInputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.text_input_layout_date;
      TextInputLayout textInputLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDate == null) {
        break missingId;
      }

      id = R.id.text_input_layout_doctor_name;
      TextInputLayout textInputLayoutDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDoctorName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_expense_type;
      TextInputLayout textInputLayoutExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutExpenseType == null) {
        break missingId;
      }

      id = R.id.text_input_layout_payMode;
      TextInputLayout textInputLayoutPayMode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPayMode == null) {
        break missingId;
      }

      id = R.id.text_input_layout_PaymentReference;
      TextInputLayout textInputLayoutPaymentReference = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPaymentReference == null) {
        break missingId;
      }

      id = R.id.text_input_layout_PaymentReferencePost;
      TextInputLayout textInputLayoutPaymentReferencePost = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPaymentReferencePost == null) {
        break missingId;
      }

      id = R.id.text_input_layout_vendor_address;
      TextInputLayout textInputLayoutVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVendorAddress == null) {
        break missingId;
      }

      id = R.id.text_input_layout_vendor_name;
      TextInputLayout textInputLayoutVendorName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVendorName == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_doctor;
      TextView textViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctor == null) {
        break missingId;
      }

      id = R.id.text_view_expense_type;
      TextView textViewExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpenseType == null) {
        break missingId;
      }

      id = R.id.text_view_pp;
      TextView textViewPp = ViewBindings.findChildViewById(rootView, id);
      if (textViewPp == null) {
        break missingId;
      }

      id = R.id.text_view_product;
      TextView textViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (textViewProduct == null) {
        break missingId;
      }

      id = R.id.tvDrMobile;
      TextView tvDrMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvDrMobile == null) {
        break missingId;
      }

      // This is the final check; reaching the return below means every lookup in the block found a
      // view of the expected type.
      id = R.id.tvDrSpec;
      TextView tvDrSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvDrSpec == null) {
        break missingId;
      }

      // The ScrollView cast is not checked until this point. A rootView of another class passes
      // every lookup and then throws ClassCastException here, not the missing-view exception.
      return new CreateDoctorActivityBinding((ScrollView) rootView, addProduct, buttonProceed,
          buttonReject, containerPp, containerProducts, docPicture, editTextDate,
          editTextDoctorName, editTextEventActualAmount, editTextEventAmount, editTextEventPayMode,
          editTextEventPaymentReference, editTextEventPaymentReferencePost, editTextEventType,
          editTextEventVendorAddress, editTextEventVendorName, mainActivityAmount, mainButtons,
          mainDate, mainPaymentMode, mainPaymentReference, postActivity, productsView,
          progressBarDoctor, progressBarEventTypes, textInputLayoutActualAmount,
          textInputLayoutAmount, textInputLayoutDate, textInputLayoutDoctorName,
          textInputLayoutExpenseType, textInputLayoutPayMode, textInputLayoutPaymentReference,
          textInputLayoutPaymentReferencePost, textInputLayoutVendorAddress,
          textInputLayoutVendorName, textView, textViewDoctor, textViewExpenseType, textViewPp,
          textViewProduct, tvDrMobile, tvDrSpec);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry form, so the message reads like Missing required view with ID:
    // <package>:id/button_proceed.
    String missingId = rootView.getResources().getResourceName(id);
    // No value is returned on this path, so callers either get a binding with every field set or
    // get this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
