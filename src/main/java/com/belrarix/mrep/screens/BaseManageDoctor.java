/*
 * Runs the doctor add/edit screen, which also lets a user review suggested changes to a doctor.
 * onCreate reads the intent extras, binds the views and sets them up. It then loads the
 * qualification options in the background, and on the UI thread chains into the specialty lookup
 * load. Suggestion rows copy a value from suggestData into a field on accept, or hide the row on
 * reject, and both offer a snackbar undo. Each submit method records a history event in the local
 * database before the network call. It writes the server's answer back to that event and, on "OK",
 * updates local tables and posts EventBus events. Subclasses drive saving and deleting through the
 * overridable hooks and the protected submit methods.
 */
package com.belrarix.mrep.screens;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.DoctorFrequencyResponse;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.events.NotificationRecieved;
import com.belrarix.mrep.events.RemovingObject;
import com.belrarix.mrep.model.DoctorAddEditSuggestApiModel;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.LookupApiModel;
import com.belrarix.mrep.model.Notification;
import com.belrarix.mrep.model.PendingEditSuggest;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.fragments.DoctorGradesListFragment;
import com.belrarix.mrep.screens.fragments.EditAddFenviNixFragment;
import com.belrarix.mrep.screens.reports.DoctorWiseSaleFilter;
import com.belrarix.mrep.serialize.Cities;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.RejectRequest;
import com.belrarix.mrep.serialize.RequestUpdateFenviNix;
import com.belrarix.mrep.serialize.RequestUpdateFrequency;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.ImageUtils;
import com.belrarix.mrep.util.RegexPatterns;
import com.belrarix.mrep.util.TokenAutoComplete;
import com.belrarix.mrep.util.UniqueIdUtil;

import network.ApiRequestTask;
import network.ServerUrls;

import org.joda.time.DateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bolts.Task;

import com.annimon.stream.Stream;

import selection.SelectionStore;

import com.google.gson.Gson;

import org.joda.time.DateTime;

@SuppressLint("Registered")
public class BaseManageDoctor extends BaseActivity {
  /**
   * Read from the "Doctor" parcelable extra, so it is null when adding. setFormEnabled(true)
   * resets it to null. populateFields, saveDoctorEdit, openGradesList and saveFenviNix dereference
   * it without a check, so they need it set.
   */
  protected DoctorModel doctor;
  /**
   * This class never assigns it, yet every suggestion accept handler and acceptGenderChange
   * dereference it. It must therefore be set before any accept button is clicked. saveDoctorEdit
   * sends its suggest id only when it is non-null.
   */
  protected PendingEditSuggest.Doctor.SuggestData suggestData;

  /**
   * Written on a background thread by loadLookupData and read on the UI thread by onLookupLoaded.
   * The Bolts continuation runs only after the background call finishes, so the two never overlap.
   */
  private List<LookupApiModel.LookupData> lookupData;
  protected AutoCompleteTextView nameEditText;
  private EditText pmdcEditText;
  private EditText specialtyEditText;

  /**
   * Stays null until onLookupLoaded finds specialty data. showSpecialtyPicker passes it on as it
   * is, so the picker gets null if the lookup was empty.
   */
  private List<SingleItem> specialtyItems;

  protected EditText mobileNumberEditText;
  private EditText cnicEditText;
  protected Button saveButton;
  protected Button deleteButton;
  private ProgressBar progressBar;
  private RadioButton maleRadio;
  private RadioButton femaleRadio;
  private TokenAutoComplete qualificationTokens;
  private TextInputLayout qualificationLayout;
  private TextInputLayout specialtyLayout;
  private TextInputLayout mobileNumberLayout;
  /**
   * Taken from the "readOnly" extra, default false. This class does not read it again.
   */
  protected boolean readOnly;
  /**
   * Taken from the "hideActions" extra, default false. This class does not read it again.
   */
  protected boolean hideActions;
  /**
   * Replaced by the selection store's list when the request-789 result arrives. collectTaggingIds
   * turns it into taggingWith.
   */
  protected ArrayList<SingleItem> representatives = new ArrayList<>();
  @BindView(R.id.text_input_layout_doc_city) TextInputLayout textInputLayoutDocCity;
  @BindView(R.id.text_input_layout_doc_frequency) TextInputLayout textInputLayoutDocFrequency;
  @BindView(R.id.text_input_layout_dom) TextInputLayout textInputLayoutDom;
  @BindView(R.id.text_input_layout_dob) TextInputLayout textInputLayoutDob;
  @BindView(R.id.text_input_layout_cnic_number) TextInputLayout textInputLayoutCnicNumber;
  @BindView(R.id.fab) FloatingActionButton fab;
  @BindView(R.id.doctor_id) TextView doctorId;
  @BindView(R.id.text_view_suggested_text_name)
  TextView mTextViewSuggestedTextName;
  @BindView(R.id.text_view_suggested_text_pmdc)
  TextView mTextViewSuggestedTextPmdc;
  @BindView(R.id.text_view_suggested_text_specialty)
  TextView mTextViewSuggestedTextSpecialty;
  @BindView(R.id.text_view_suggested_text_mobile_number)
  TextView mTextViewSuggestedTextMobileNumber;
  @BindView(R.id.text_view_suggested_text_email)
  TextView mTextViewSuggestedTextEmail;
  @BindView(R.id.text_view_suggested_text_cnic)
  TextView mTextViewSuggestedTextCnic;

  @BindView(R.id.text_view_suggested_text_gender)
  TextView mTextViewSuggestedTextGender;
  @BindView(R.id.text_view_suggested_text_qualification)
  TextView mTextViewSuggestedTextQualification;
  @BindView(R.id.text_input_layout_name) TextInputLayout mTextInputLayoutName;
  @BindView(R.id.text_input_layout_pmdc_number)
  TextInputLayout mTextInputLayoutPmdcNumber;
  @BindView(R.id.text_input_layout_representative)
  TextInputLayout mTextInputLayoutRepresentative;
  @BindView(R.id.text_input_layout_email) TextInputLayout mTextInputLayoutEmail;
  @BindView(R.id.edit_text_email) EditText mEditTextEmail;
  @BindView(R.id.edit_text_representative) EditText mEditTextRepresentative;
  @BindView(R.id.progress_bar_city) ProgressBar progressBarDocCity;
  @BindView(R.id.edit_text_doc_city) EditText editTextDocCity;
  @BindView(R.id.edit_text_doc_frequency) EditText editTextDocFrequency;
  @BindView(R.id.root) ViewGroup root;
  @BindView(R.id.button_suggested_doc_city_accept) TextView buttonSuggestedDocCityAccept;
  @BindView(R.id.button_suggested_doc_city_reject) TextView buttonSuggestedDocCityReject;
  @BindView(R.id.text_view_suggested_text_city) TextView textViewSuggestedTextCity;
  @BindView(R.id.main_doc_city) LinearLayout mainDocCity;
  @BindView(R.id.main_doc_frequency) LinearLayout mainDocFrequency;
  @BindView(R.id.button_suggested_doc_frequency_accept)
  TextView buttonSuggestedDocFrequencyAccept;
  @BindView(R.id.button_suggested_doc_frequency_reject)
  TextView buttonSuggestedDocFrequencyReject;
  @BindView(R.id.text_view_suggested_text_frequency)
  TextView textViewSuggestedTextFrequency;
  @BindView(R.id.text_view_suggested_text_dom) TextView textViewSuggestedTextDom;
  @BindView(R.id.text_view_suggested_text_dob) TextView textViewSuggestedTextDob;
  @BindView(R.id.button_suggested_dom_accept) TextView buttonSuggestedDomAccept;
  @BindView(R.id.button_suggested_dom_reject) TextView buttonSuggestedDomReject;
  @BindView(R.id.button_suggested_dob_accept) TextView buttonSuggestedDobAccept;
  @BindView(R.id.button_suggested_dob_reject) TextView buttonSuggestedDobReject;
  @BindView(R.id.main_dom) LinearLayout mainDom;
  @BindView(R.id.main_dob) LinearLayout mainDob;
  @BindView(R.id.picture) ImageView picture;
  @BindView(R.id.edit_text_dom) EditText editTextDom;
  @BindView(R.id.edit_text_dob) EditText editTextDob;
  @BindView(R.id.button_update_frequecy) TextView buttonUpdateFrequecy;
  @BindView(R.id.text_view_picture_title) TextView textViewPictureTitle;
  @BindView(R.id.button_suggested_cnic_accept) TextView buttonSuggestedCnicAccept;
  @BindView(R.id.button_suggested_cnic_reject) TextView buttonSuggestedCnicReject;
  @BindView(R.id.main_cnic) LinearLayout mainCnic;
  @BindView(R.id.main_doc_grade) LinearLayout mainDocGrade;
  @BindView(R.id.edit_text_grade) EditText editTextGrade;
  @BindView(R.id.text_view_suggested_text_grade) TextView textViewSuggestedTextGrade;
  @BindView(R.id.text_grades_wise) TextView gradesWiseProducts;
  @BindView(R.id.main_edit_doc_grade) LinearLayout mainEditDocGrade;
  @BindView(R.id.text_input_layout_grade) TextInputLayout textInputLayoutGrade;

  @BindView(R.id.main_location_name)
  LinearLayout mainLocationName;
  @BindView(R.id.main_location_pmdc)
  LinearLayout mainLocationPmdc;
  @BindView(R.id.main_location_specialty)
  LinearLayout mainLocationSpecialty;
  @BindView(R.id.main_doc_mobile_number)
  LinearLayout mainMobileNumber;
  @BindView(R.id.main_email)
  LinearLayout mainEmail;
  @BindView(R.id.main_gender)
  LinearLayout mainGender;
  @BindView(R.id.main_location_qualification)
  LinearLayout mainLocationQualification;
  @BindView(R.id.button_suggested_doc_location_name_accept)
  TextView buttonSuggestedLocationNameAccept;
  @BindView(R.id.button_suggested_doc_location_name_reject)
  TextView buttonSuggestedLocationNameReject;
  @BindView(R.id.button_suggested_pmdc_accept)
  TextView buttonSuggestedPmdcAccept;
  @BindView(R.id.button_suggested_pmdc_reject)
  TextView buttonSuggestedPmdcReject;
  @BindView(R.id.button_suggested_specialty_accept)
  TextView buttonSuggestedSpecialtyAccept;
  @BindView(R.id.button_suggested_specialty_reject)
  TextView buttonSuggestedSpecialtyReject;
  @BindView(R.id.button_suggested_doc_mobile_number_accept)
  TextView buttonSuggestedMobileNumberAccept;
  @BindView(R.id.button_suggested_doc_mobile_number_reject)
  TextView buttonSuggestedMobileNumberReject;
  @BindView(R.id.button_suggested_email_accept)
  TextView buttonSuggestedEmailAccept;
  @BindView(R.id.button_suggested_email_reject)
  TextView buttonSuggestedEmailReject;
  @BindView(R.id.button_suggested_gender_accept)
  TextView buttonSuggestedGenderAccept;
  @BindView(R.id.button_suggested_gender_reject)
  TextView buttonSuggestedGenderReject;
  @BindView(R.id.button_suggested_qualification_accept)
  TextView buttonSuggestedQualificationAccept;
  @BindView(R.id.button_suggested_qualification_reject)
  TextView buttonSuggestedQualificationReject;
  /**
   * From the "practicePlaceId" extra, default 0. submitNewDoctor sends it unchanged.
   */
  protected int practicePlaceId = 0;
  /**
   * From the "suggested" extra, default 0. submitNewDoctor and rejectSuggestion send it as the
   * suggest id, and it is the key for the local suggest delete and the RemovingObject event.
   */
  protected int suggestedId = 0;
  protected boolean fromSource;
  /**
   * Set by the specialty picker, by the lookup load when a doctor exists, or by accept/undo. The
   * value 0 means nothing is chosen, and validateForm rejects any value of 0 or less.
   */
  private int specialtyId;
  /**
   * Set by the grade picker, by setGradeText and by accept/undo. The submit methods send grade
   * data only when it is non-null.
   */
  protected SingleItem selectedGrade;
  /**
   * Set by the city picker or by setCityById. Submits send a base town id only when it is
   * non-null.
   */
  private SingleItem selectedCity;
  /**
   * Set only by the frequency picker. submitFrequencyUpdate sends its value, not the frequency
   * field's text.
   */
  private SingleItem selectedFrequency;
  protected List<Integer> taggingWith = new ArrayList<>();
  /**
   * Stays -1 unless the "fcmId" extra is given. -1 makes markNotificationRead do nothing.
   */
  private int fcmId = -1;
  /**
   * From the "StatusId" extra. markNotificationRead uses 4 to choose its single-update branch.
   */
  private int notificationStatusId = -1;
  /**
   * Base64 image from the camera picker, null until one is encoded. validateForm requires it while
   * the picture view is enabled, and setFormEnabled(true) clears it.
   */
  protected String imageBase64;

  /**
   * Bound once at construction. Both listeners only forward to the overridable hooks, so the
   * buttons do whatever a subclass's hook does.
   */
  private View.OnClickListener saveClickListener = this::onSaveClicked;

  private View.OnClickListener deleteClickListener = this::onDeleteClicked;

  /**
   * Runs on a Bolts background thread. It returns Void so it fits the Callable that
   * Task.callInBackground expects.
   */
  private Void loadLookupData() throws Exception {
    this.lookupData = new LookupDao().getDSpecs();
    return null;
  }

  /**
   * Runs on the UI thread after startLookupLoad. With no specialty data it shows an error and
   * hides the spinner, leaving specialtyItems null. Otherwise it turns each lookup row into a
   * SingleItem(value, name). When a doctor is loaded it fills the specialty text and specialtyId
   * again from the doctor.
   */
  private Void onLookupLoaded(Task result) throws Exception {
    if (lookupData == null || lookupData.size() == 0) {
      AppUtils.showMessage(this,
          getString(R.string.error_speciality_info_is_not_downloaded));
      progressBar.setVisibility(View.GONE);
      return null;
    }

    specialtyItems = new ArrayList<>();

    for (LookupApiModel.LookupData lv : lookupData) {
      specialtyItems.add(new SingleItem(lv.getValue(), lv.getName()));
    }

    if (doctor != null) {
      specialtyEditText.setText(doctor.getSpecialty());
      specialtyId = doctor.getSpecialtyId();
    }

    progressBar.setVisibility(View.GONE);
    return null;
  }

  /**
   * Returns its input unchanged. The date-of-birth and date-of-marriage accept handlers pass the
   * formatted date through it, so a subclass can override it to reshape those values.
   */
  protected String formatValue(String value) {
    return value;
  }

  /**
   * Keeps the grade text and selectedGrade together. selectedGrade becomes whatever
   * LookupDao.getItemByName returns for that text.
   */
  private void setGradeText(String grade, EditText editText) {
    editText.setText(grade);
    selectedGrade = LookupDao.getItemByName(grade);
  }

  /**
   * Acts only when the screen was opened from a notification (fcmId is not -1) and the user's
   * designation id is not 1. Status 4 moves straight to 5 with one update. Any other status,
   * including the default -1, posts NotificationRecieved with 5 and writes status 4 and 5 records
   * for the current employee. Example: fcmId 12 with no StatusId extra gives two records,
   * (employee, 12, 4) and (employee, 12, 5).
   */
  private void markNotificationRead() {
    if (fcmId != -1 && AppSettings.getCurrentUser().getDesignationId() != 1) {
      if (notificationStatusId == 4) {
        Notification.updateNotificationStatus(fcmId, 5, 5);
      } else {
        int employeeId = AppSettings.getCurrentUser().getEmployeeId();
        EventBus.getDefault().post(new NotificationRecieved(fcmId, 5));
        Notification.updateNotificationStatus(Arrays.asList(
            new Notification.NotifyStatus(employeeId, fcmId, 4),
            new Notification.NotifyStatus(employeeId, fcmId, 5)
        ));
      }
    }
  }

  /**
   * Called on a background thread by loadQualificationOptions.
   */
  private static List fetchQualificationOptions() throws Exception {
    return new LookupDao().getQualifications();
  }

  /**
   * Snackbar undo for an accepted city. A null previous selection becomes city id 0, and the city
   * then comes from LookupDao.getCityById(0). The suggestion row v is shown again, and b, the
   * snackbar's clicked view, is not used.
   */
  private void undoCityChange(SingleItem previous, EditText editText, View v, View b) {
    setCityById(previous != null ? previous.getValue() : 0, editText);
    v.setVisibility(View.VISIBLE);
  }

  /**
   * Undo for an accepted grade. A missing previous grade or title restores an empty text, and
   * setGradeText then looks up the empty name.
   */
  private void undoGradeChange(SingleItem previous, EditText editText, View v, View b) {
    setGradeText(previous != null && previous.getTitle() != null ? previous.getTitle() : "",
        editText);
    v.setVisibility(View.VISIBLE);
  }

  /**
   * Rebuilds the token field from the copy taken before the accept. Each entry is cast to String,
   * matching the strings acceptQualificationChange stored.
   */
  private static void undoQualificationChange(TokenAutoComplete tokens,
                                              List previous,
                                              View v,
                                              View b) {
    tokens.clear();

    for (Object q : previous) {
      tokens.addObject((String) q);
    }

    v.setVisibility(View.VISIBLE);
  }

  /**
   * Restores both the text and specialtyId. Validation and submits read the id, not the text, so
   * restoring only the text would leave the accepted specialty in force.
   */
  private void undoSpecialtyChange(EditText editText,
                                   String previousText,
                                   int previousSpeciality,
                                   View v,
                                   View b) {
    editText.setText(previousText);
    specialtyId = previousSpeciality;
    v.setVisibility(View.VISIBLE);
  }

  /**
   * Puts the saved text back and shows the suggestion row again.
   */
  private static void undoTextChange(EditText editText, String prevText, View v, View b) {
    editText.setText(prevText);
    v.setVisibility(View.VISIBLE);
  }

  /**
   * The saved value 1 checks the male radio and any other value checks female. The gender row is
   * shown again.
   */
  private void undoGenderChange(int prevSelection, View v) {
    checkGender(prevSelection);
    mainGender.setVisibility(View.VISIBLE);
  }

  /**
   * Runs on a background thread. It maps each Cities.DataBean to SingleItem(cityId, cityName) for
   * the city picker.
   */
  private static List loadCityItems() throws Exception {
    return Stream.of(new LookupDao().getCities()).map(b -> toCitySingleItem(b)).toList();
  }

  private static SingleItem toCitySingleItem(Cities.DataBean bean) {
    return new SingleItem(bean.getCityId(), bean.getCityName());
  }

  private void onCitySelected(DialogInterface dialogInterface, SingleItem singleItem) {
    selectedCity = singleItem;
    editTextDocCity.setText(selectedCity.getTitle());
  }

  /**
   * Runs on the UI thread. It hides the city spinner first, so the spinner also goes away when no
   * dialog appears. It then shows the loaded cities in a single-choice picker titled with the
   * upper-cased string.
   */
  private Object onCitiesLoaded(Task result) throws Exception {
    progressBarDocCity.setVisibility(View.GONE);

    ListPickerDialog dialog = new ListPickerDialog(this);
    dialog.setOnItemSelectedListener((dialogInterface, singleItem) -> {
      onCitySelected(dialogInterface, singleItem);
    });
    dialog.show((List) result.getResult(), getString(R.string.select_city).toUpperCase(), false);

    return null;
  }

  /**
   * DatePicker's month is zero-based, as is Calendar's, so it goes in unchanged. Example: picking
   * 5 March 1980 gives year 1980, month 2, day 5. The time of day stays from
   * Calendar.getInstance(). Which field is written depends on forDob.
   */
  private void onDateSet(boolean forDob, DatePicker view, int year, int month, int day) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(year, month, day);

    DateTime dateTime = new DateTime(calendar.getTimeInMillis());

    String date = DateUtils.formatDisplayDate(dateTime);

    if (forDob) {
      editTextDob.setText(date);
    } else {
      editTextDom.setText(date);
    }
  }

  /**
   * Opens on the date already in the field, parsed with DateUtils.parseDisplayDate, or on today
   * when the field is empty. savedInstanceState is not read.
   */
  private Dialog createDatePickerDialog(String date, boolean forDob, Bundle savedInstanceState) {
    Calendar calendar = Calendar.getInstance();

    if (!TextUtils.isEmpty(date)) {
      DateTime dt = DateUtils.parseDisplayDate(date);
      calendar.setTime(dt.toDate());
    }

    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    return new DatePickerDialog(this, (view, y, m, d) -> {
      onDateSet(forDob, view, y, m, d);
    }, year, month, day);
  }

  private static List fetchFrequencyOptions() throws Exception {
    return new LookupDao().getDoctorFrequencies();
  }

  private void onFrequencySelected(DialogInterface dialogInterface, SingleItem singleItem) {
    selectedFrequency = singleItem;
    editTextDocFrequency.setText(selectedFrequency.getTitle());
  }

  /**
   * Runs on the UI thread after fetchFrequencyOptions. It shows a single-choice picker whose
   * choice sets selectedFrequency and the field text.
   */
  private Object onFrequenciesLoaded(Task result) throws Exception {
    ListPickerDialog dialog = new ListPickerDialog(this);
    dialog.setOnItemSelectedListener((dialogInterface, singleItem) -> {
      onFrequencySelected(dialogInterface, singleItem);
    });
    dialog.show((List) result.getResult(), getString(R.string.select_frequency).toUpperCase(), false);

    return null;
  }

  private static List fetchGradeOptions() throws Exception {
    return new LookupDao().getDoctorGrades();
  }

  /**
   * The empty error string clears any earlier "field required" error on the grade layout.
   */
  private void onGradeSelected(DialogInterface dialogInterface, SingleItem singleItem) {
    selectedGrade = singleItem;
    editTextGrade.setText(selectedGrade.getTitle());
    textInputLayoutGrade.setError("");
  }

  /**
   * Runs on the UI thread after fetchGradeOptions and shows the grade picker.
   */
  private Object onGradesLoaded(Task result) throws Exception {
    ListPickerDialog dialog = new ListPickerDialog(this);
    dialog.setOnItemSelectedListener((dialogInterface, singleItem) -> {
      onGradeSelected(dialogInterface, singleItem);
    });
    dialog.show((List) result.getResult(), getString(R.string.select_grade).toUpperCase(), false);

    return null;
  }

  /**
   * Empty by default. The delete button does nothing unless a subclass overrides this.
   */
  protected void onDeleteHook() {

  }

  /**
   * Empty by default. The save button does nothing unless a subclass overrides this.
   */
  protected void onSaveHook() {

  }

  /**
   * Qualification options are plain strings. They get value 0 because only the title is read back
   * in onQualificationsSelected.
   */
  private static SingleItem toQualificationItem(String s) {
    return new SingleItem(0, s);
  }

  /**
   * Clears both the token objects and the typed text before adding, so the new picker choice
   * replaces the tokens rather than adding to them.
   */
  private void onQualificationsSelected(DialogInterface dialogInterface, List list) {
    qualificationTokens.getObjects().clear();
    qualificationTokens.getText().clear();

    for (Object item : list) {
      String title = ((SingleItem) item).getTitle();
      qualificationTokens.addObject(title);
    }
  }

  /**
   * Runs on the UI thread after the background fetch. It hides the spinner and opens a
   * multi-select picker built from the qualification strings.
   */
  private Void onQualificationPickerReady(Task result) throws Exception {
    progressBar.setVisibility(View.GONE);

    List<String> values = (List<String>) result.getResult();

    ListPickerDialog dialog = new ListPickerDialog(this);
    dialog.setOnItemsSelectedListener((dialogInterface, list) -> {
      onQualificationsSelected(dialogInterface, list);
    });
    dialog.showMulti(Stream.of(values)
        .map(s -> toQualificationItem(s))
        .collect(com.annimon.stream.Collectors.toList()), getString(R.string.please_choose_qulifications_upper));

    return null;
  }

  /**
   * The city spinner stays visible until onCitiesLoaded hides it on the UI thread.
   */
  private void loadCityOptions() {
    progressBarDocCity.setVisibility(View.VISIBLE);

    Task.callInBackground(() -> loadCityItems())
        .continueWith(result -> onCitiesLoaded(result), Task.UI_THREAD_EXECUTOR);
  }

  /**
   * The current time goes into the fragment arguments under "kMaxTime". The fragment's
   * create-dialog callback builds the dialog with createDatePickerDialog, which captures the
   * field's current text and which field to write.
   */
  private void showDatePicker(String date, boolean forDob) {
    Bundle bundle = new Bundle();
    long maxtime = Calendar.getInstance().getTimeInMillis();
    bundle.putLong("kMaxTime", maxtime);

    DoctorWiseSaleFilter.DatePickerFragment datePickerFragment =
        new DoctorWiseSaleFilter.DatePickerFragment();

    datePickerFragment.setArguments(bundle);

    datePickerFragment.setOnCreateDialogListener(args -> {
      return createDatePickerDialog(date, forDob, args);
    });

    datePickerFragment.show(getSupportFragmentManager(), "datePicker");
  }

  /**
   * specialtyId comes from parsing the item's reference id as an int, while the field shows the
   * title.
   */
  private void onSpecialtySelected(DialogInterface d, SingleItem singleItem) {
    specialtyEditText.setText(singleItem.getTitle());
    specialtyId = Integer.parseInt(singleItem.getReferenceId());
  }

  /**
   * Fetches frequencies on a background thread, then shows the picker on the UI thread.
   */
  private void loadFrequencyOptions() {
    Task.callInBackground(() -> fetchFrequencyOptions())
        .continueWith(result -> onFrequenciesLoaded(result), Task.UI_THREAD_EXECUTOR);
  }

  /**
   * Uses the list built by onLookupLoaded, so it depends on that load having finished.
   */
  private void showSpecialtyPicker(View v) {
    ListPickerDialog dialog = new ListPickerDialog(this);
    dialog.setOnItemSelectedListener((dialogInterface, singleItem) -> {
      onSpecialtySelected(dialogInterface, singleItem);
    });
    dialog.show(specialtyItems, getString(R.string.choose_speciality_upper), false);
  }

  /**
   * Fetches grades on a background thread, then shows the picker on the UI thread.
   */
  private void loadGradeOptions() {
    Task.callInBackground(() -> fetchGradeOptions())
        .continueWith(result -> onGradesLoaded(result), Task.UI_THREAD_EXECUTOR);
  }

  /**
   * Needs doctor to be set. With a reference id it opens the grade list screen for that doctor.
   * Without one it only shows a message.
   */
  private void openGradesList(View v) {
    if (doctor.getDoctorReferenceId() != null) {
      Bundle bundle = new Bundle();
      bundle.putString(EditAddFenviNixFragment.ARG_PARAM1, doctor.getDoctorReferenceId());

      ActivityLauncher.openFrameWithBundle(this, getString(R.string.grade),
          DoctorGradesListFragment.class.getName(), bundle);
    } else {
      AppUtils.showMessage(this, getString(R.string.doc_refId));
    }
  }

  /**
   * Request code 789 is the representative selection. Its result is read from the SelectionStore
   * singleton, not from the Intent, and its titles are shown joined by ", ". An empty selection
   * returns early and keeps the earlier text. For a camera image the preview loads first. If
   * encoding then fails, a message appears and imageBase64 keeps its earlier value.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (789 == requestCode && RESULT_OK == resultCode) {
      representatives = SelectionStore.INSTANCE.getSelection().getRepresentatives();

      if (representatives == null || representatives.size() == 0) {
        return;
      }

      List<String> names = new ArrayList<>();

      for (SingleItem r : representatives) {
        names.add(r.getTitle());
      }

      mEditTextRepresentative.setText(TextUtils.join(", ", names));
    } else {
      if (com.github.dhaval2404.imagepicker.ImagePicker.REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
        Uri targetUri = data.getData();

        if (targetUri != null) {
          try {
            loadPictureUri(targetUri);

            try {
              imageBase64 = ImageUtils.getEncodedImage(targetUri);
            } catch (Exception e) {
              e.printStackTrace();
              AppUtils.showMessage(this, getString(R.string.an_error_occurred_image));
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Snackbar undo after a reject. It only shows the row again, because a reject changed no field.
   */
  private static void makeVisible(View v, View b) {
    v.setVisibility(View.VISIBLE);
  }

  /**
   * Runs on the UI thread. It sets the token suggestions, then adds the doctor's stored
   * qualifications, then starts the specialty load. The two lookups therefore run one after the
   * other, and startLookupLoad shows the spinner again.
   */
  private Void onQualificationListLoaded(Task result) throws Exception {
    List<String> names = (List<String>) result.getResult();

    qualificationTokens.setAdapter(new ArrayAdapter<>(this,
        R.layout.layout_item_popup, names));

    populateQualifications();
    startLookupLoad();
    return null;
  }

  /**
   * ButterKnife.bind must run before initViews, which uses bound fields. loadQualificationOptions
   * must come after initViews, because progressBar is assigned there.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_manage_doctor);
    ButterKnife.bind(this);

    setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

    doctor = getIntent().getParcelableExtra("Doctor");
    readOnly = getIntent().getBooleanExtra("readOnly", false);
    practicePlaceId = getIntent().getIntExtra("practicePlaceId", 0);
    suggestedId = getIntent().getIntExtra("suggested", 0);
    fromSource = getIntent().getBooleanExtra("from", false);
    hideActions = getIntent().getBooleanExtra("hideActions", false);

    // -1 is the "not opened from a notification" marker that markNotificationRead checks.
    fcmId = getIntent().getIntExtra("fcmId", -1);
    notificationStatusId = getIntent().getIntExtra("StatusId", -1);

    initViews();
    loadQualificationOptions();
  }

  /**
   * Both the selection and the text follow the lookup. A null result leaves the text empty.
   */
  private void setCityById(int cityId, EditText editText) {
    selectedCity = LookupDao.getCityById(cityId);
    editText.setText(selectedCity != null ? selectedCity.getTitle() : "");
  }

  /**
   * With isCompany19 the number must fully match the first regex pattern. With isCompany20 or
   * isCompany8 any value passes. Otherwise the length must be 10 to 14. Example: 11 characters
   * pass, while 9 or 15 fail. A disabled field always passes in the regex and length checks.
   */
  private boolean isPhoneValid() {
    if (AppSettings.isCompany19()) {
      Pattern pattern = Pattern.compile(RegexPatterns.INSTANCE.getFirstPattern());
      Matcher matcher = pattern.matcher(mobileNumberEditText.getText());
      boolean match = matcher.matches();

      return !mobileNumberEditText.isEnabled() || match;
    }

    if (AppSettings.isCompany20() || AppSettings.isCompany8()) {
      return true;
    } else {
      return !mobileNumberEditText.isEnabled() ||
          (mobileNumberEditText.getText().length() > 9
              && mobileNumberEditText.getText().length() < 15);
    }
  }

  /**
   * Only the isCompany19 setting checks this. Even there an empty or disabled field passes, and
   * only non-empty text must fully match the second regex pattern.
   */
  private boolean isCnicValid() {
    if (AppSettings.isCompany19()) {
      if (!cnicEditText.isEnabled() || TextUtils.isEmpty(cnicEditText.getText())) {
        return true;
      }

      Pattern pattern = Pattern.compile(RegexPatterns.INSTANCE.getSecondPattern());
      Matcher matcher = pattern.matcher(cnicEditText.getText());

      if (!matcher.matches()) {
        return false;
      }
    }

    return true;
  }

  /**
   * Saves the previous city before the change so the snackbar undo can restore it. It then applies
   * the suggested city id and hides the suggestion row.
   */
  private void acceptCityChange(View view, int cityId, EditText editText) {
    SingleItem previous = selectedCity;

    setCityById(cityId, editText);

    view.setVisibility(View.GONE);

    AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo),
        getString(R.string.undo), v -> undoCityChange(previous, editText, view, v));
  }

  /**
   * The value passed as grade is the one applied. The grade selected before it is kept for the
   * undo action.
   */
  private void acceptGradeChange(View v, String grade, EditText textField) {
    SingleItem previousGrade = selectedGrade;
    setGradeText(grade, textField);
    v.setVisibility(View.GONE);

    AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo),
        getString(R.string.undo),
        vv -> undoGradeChange(previousGrade, textField, v, vv));
  }

  /**
   * The tokens are copied into a new list before clear, so the undo keeps the earlier tokens even
   * if getObjects returns the view's own list.
   */
  private void acceptQualificationChange(View view, String[] suggested, TokenAutoComplete tokens) {
    List old = new ArrayList<>(tokens.getObjects());

    tokens.clear();

    for (String q : suggested) {
      tokens.addObject(q);
    }

    view.setVisibility(View.GONE);

    AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo),
        v -> undoQualificationChange(tokens, old, view, v));
  }

  /**
   * Saves the old text and id first. Undo needs both, because the submit reads specialtyId.
   */
  private void acceptSpecialtyChange(View view,
                                     String suggestedText,
                                     int suggestedSpeciality,
                                     EditText editText) {
    String oldText = editText.getText().toString();
    int oldSpeciality = specialtyId;

    editText.setText(suggestedText);
    this.specialtyId = suggestedSpeciality;

    view.setVisibility(View.GONE);

    AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo),
        v -> undoSpecialtyChange(editText, oldText, oldSpeciality, view, v));
  }

  /**
   * suggestedText is what gets applied. The field's current text is saved so the snackbar's undo
   * can put it back and show the suggestion row again.
   */
  private void acceptTextChange(View view, String suggestedText, EditText editText) {
    String oldText = editText.getText().toString();

    editText.setText(suggestedText);

    view.setVisibility(View.GONE);

    AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo),
        getString(R.string.undo), v -> undoTextChange(editText, oldText, view, v));
  }

  /**
   * Null means the clicked id matched no row, and then nothing happens.
   */
  private void offerUndoHide(View viewToHide) {
    if (viewToHide == null) {
      return;
    }

    viewToHide.setVisibility(View.GONE);

    AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo),
        getString(R.string.undo),
        v -> makeVisible(viewToHide, v));
  }

  private void checkGender(int prevSelection) {
    if (prevSelection == 1) {
      maleRadio.setChecked(true);
    } else {
      femaleRadio.setChecked(true);
    }
  }

  /**
   * The previous choice is 1 if male is checked and 2 otherwise, including when neither is
   * checked. A suggested gender id of 1 checks male, and any other value checks female.
   */
  private void acceptGenderChange() {
    int prevSelection = maleRadio.isChecked() ? 1 : 2;

    checkGender(suggestData.getGenderId());

    mainGender.setVisibility(View.GONE);

    AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo),
        getString(R.string.undo),
        v -> undoGenderChange(prevSelection, v));
  }

  /**
   * The hints and visibility depend on AppSettings flags and the user's designation level. The
   * token field rejects duplicates, splits on spaces and holds at most 5 tokens. The space split
   * matches the " " join used when submitting and the split used when populating.
   */
  private void initViews() {
    if (AppSettings.isCompany6Or27()) {
      textInputLayoutDocCity.setHint(getString(R.string.doctor_brick));
    } else {
      textInputLayoutDocCity.setHint(getString(R.string.base_town_doctor));
    }

    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    nameEditText = (AutoCompleteTextView) findViewById(R.id.edit_text_name);
    pmdcEditText = (EditText) findViewById(R.id.edit_text_pmdc);
    specialtyEditText = (EditText) findViewById(R.id.edit_text_specialty);
    mobileNumberEditText = (EditText) findViewById(R.id.edit_text_doc_mobile_number);
    cnicEditText = (EditText) findViewById(R.id.edit_text_cnic_number);
    saveButton = (Button) findViewById(R.id.button_doc_save);
    deleteButton = (Button) findViewById(R.id.button_doc_delete);

    maleRadio = (RadioButton) findViewById(R.id.radio_male);
    femaleRadio = (RadioButton) findViewById(R.id.radio_female);
    qualificationTokens = (TokenAutoComplete) findViewById(R.id.edit_text_qualification);
    qualificationTokens.allowDuplicates(false);
    qualificationTokens.setSplitChar(' ');
    qualificationTokens.setTokenLimit(5);
    qualificationTokens.setOnClickListener(v -> onQualificationClicked(v));

    AppUtils.setButtonColor(saveButton, Color.WHITE);
    AppUtils.setButtonColor(deleteButton, Color.RED);

    qualificationLayout = (TextInputLayout) findViewById(R.id.text_input_layout_qualification);
    specialtyLayout = (TextInputLayout) findViewById(R.id.text_input_layout_specialty);
    mobileNumberLayout = (TextInputLayout) findViewById(R.id.text_input_layout_doc_mobile_number);

    if (AppSettings.isCompany17()) {
      mTextInputLayoutPmdcNumber.setHint(getString(R.string.pmdc_number));
    } else if (AppSettings.isCompany20()) {
      mobileNumberLayout.setHint(getString(R.string.mobile_number_optional));
      textViewPictureTitle.setText(getString(R.string.picture_of_champ));
    } else if (AppSettings.isCompany8()) {
      mobileNumberLayout.setHint(getString(R.string.mobile_number_optional));
    }

    // Users above designation level 1 don't see the frequency row.
    if (AppSettings.getCurrentUser().getDesignationLevel() > 1) {
      mainDocFrequency.setVisibility(View.GONE);
    }

    if (AppSettings.isCompany42()) {
      mTextInputLayoutPmdcNumber.setVisibility(View.GONE);
      qualificationLayout.setVisibility(View.GONE);
    } else {
      mTextInputLayoutPmdcNumber.setVisibility(View.VISIBLE);
      qualificationLayout.setVisibility(View.VISIBLE);
    }

    specialtyEditText.setOnClickListener(v -> showSpecialtyPicker(v));
    saveButton.setOnClickListener(saveClickListener);
    deleteButton.setOnClickListener(deleteClickListener);

    // The grade-products link opens openGradesList. It is hidden when isCompany3Or9Or50 is true.
    gradesWiseProducts.setVisibility(AppSettings.isCompany3Or9Or50() ? View.GONE : View.VISIBLE);
    gradesWiseProducts.setText(AppUtils.underline(getString(R.string.view_products_by_grade)));
    gradesWiseProducts.setOnClickListener(v -> openGradesList(v));
  }

  /**
   * Splits the stored qualification string on single spaces and adds each part as a token. A null
   * doctor or qualification adds nothing.
   */
  protected void populateQualifications() {
    if (doctor != null && doctor.getQualification() != null) {
      for (String q : doctor.getQualification().split(" ")) {
        qualificationTokens.addObject(q);
      }
    }
  }

  /**
   * Needs doctor to be set. Gender "1" checks male and anything else checks female. The frequency
   * is shown with String.valueOf, so a stored 0 appears as "0", which validateForm then rejects.
   * The dates are filled only when present, and the grade is filled only when non-empty, through
   * setGradeText.
   */
  protected void populateFields() {
    doctorId.setText(getString(R.string.code_var, doctor.getDoctorReferenceId()));
    nameEditText.setText(doctor.getDoctorName());
    pmdcEditText.setText(doctor.getPmdcNumber());
    specialtyEditText.setText(doctor.getSpecialty());
    mobileNumberEditText.setText(doctor.getMobileNumber());
    cnicEditText.setText(doctor.getCnicNumber());
    mEditTextEmail.setText(doctor.getEmail());
    setCityById(doctor.getBaseTownId(), editTextDocCity);
    editTextDocFrequency.setText(String.valueOf(doctor.getFrequency()));

    if (!TextUtils.isEmpty(doctor.getDateOfBirth())) {
      editTextDob.setText(DateUtils.formatDisplayDate(doctor.getDateOfBirth()));
    }

    if (!TextUtils.isEmpty(doctor.getDateOfMarriage())) {
      editTextDom.setText(DateUtils.formatDisplayDate(doctor.getDateOfMarriage()));
    }

    loadPictureUrl(doctor.getImageUrl());

    if (TextUtils.equals(doctor.getGender(), String.valueOf(1))) {
      maleRadio.setChecked(true);
    } else {
      femaleRadio.setChecked(true);
    }

    specialtyId = doctor.getSpecialtyId();

    if (!TextUtils.isEmpty(doctor.getGrade())) {
      setGradeText(doctor.getGrade(), editTextGrade);
    }
  }

  /**
   * Checks the fields in order and stops at the first failure. Only that field shows an error, and
   * the fields checked before it have their errors cleared. The qualification check uses text
   * length, not token count. The frequency fails when it is empty, "0" or above 10: "10" passes
   * and "11" fails. The picture is required while its view is enabled, and the gender error goes
   * on the male radio.
   */
  protected boolean validateForm() {
    if (nameEditText.getText().length() < 3) {
      mTextInputLayoutName.setError(getString(R.string.invalid_doctor_name));
      return false;
    } else {
      mTextInputLayoutName.setError(null);
    }

    // The pmdc number is required (3+ characters) only when isCompany17 is true.
    if (AppSettings.isCompany17() && pmdcEditText.getText().length() < 3) {
      mTextInputLayoutPmdcNumber.setError(getString(R.string.invalid_pmdc));
      return false;
    } else {
      mTextInputLayoutPmdcNumber.setError(null);
    }

    if (qualificationTokens.getText().length() < 3) {
      qualificationLayout.setError(getString(R.string.invalid_qualification));
      return false;
    } else {
      qualificationLayout.setError(null);
    }

    if (specialtyId <= 0) {
      specialtyLayout.setError(getString(R.string.invalid_speciality));
      return false;
    } else {
      specialtyLayout.setError(null);
    }

    if (!isPhoneValid()) {
      mobileNumberLayout.setError(getString(R.string.invalid_mobile_no));
      return false;
    } else {
      mobileNumberLayout.setError(null);
    }

    if (!TextUtils.isEmpty(mEditTextEmail.getText())
        && !AppUtils.isValidEmail(mEditTextEmail.getText())) {
      mTextInputLayoutEmail.setError(getString(R.string.error_msg_email));
      return false;
    } else {
      mTextInputLayoutEmail.setError(null);
    }

    if (!isCnicValid()) {
      textInputLayoutCnicNumber.setError(getString(R.string.invalid_cnic_number));
      return false;
    } else {
      textInputLayoutCnicNumber.setError(null);
    }

    if (editTextDocCity.isEnabled() && TextUtils.isEmpty(editTextDocCity.getText())) {
      textInputLayoutDocCity.setError(getString(R.string.error_base_town));
      return false;
    } else {
      textInputLayoutDocCity.setError(null);
    }

    if (textInputLayoutDocFrequency.getVisibility() == View.VISIBLE
        && editTextDocFrequency.isEnabled() &&
        (TextUtils.isEmpty(editTextDocFrequency.getText()) ||
            TextUtils.equals(editTextDocFrequency.getText(), "0") ||
            Integer.parseInt(editTextDocFrequency.getText().toString()) > 10)) {
      textInputLayoutDocFrequency.setError(getString(R.string.error_doc_frequency));
      return false;
    } else {
      textInputLayoutDocFrequency.setError(null);
    }

    if (textInputLayoutGrade.getVisibility() == View.VISIBLE
        && editTextGrade.isEnabled() && TextUtils.isEmpty(editTextGrade.getText())) {
      textInputLayoutGrade.setError(getString(R.string.error_msg_fields));
      return false;
    } else {
      textInputLayoutGrade.setError(null);
    }

    if (picture.isEnabled() && TextUtils.isEmpty(imageBase64)) {
      AppUtils.showMessage(this, getString(R.string.error_doctor_picture));
      return false;
    }

    if (!maleRadio.isChecked() && !femaleRadio.isChecked()) {
      maleRadio.setError(getString(R.string.selection_required));
      return false;
    } else {
      maleRadio.setError(null);
    }

    return true;
  }

  /**
   * A null URI shows the placeholder. Otherwise Glide shows the placeholder while loading and the
   * error image if loading fails.
   */
  protected void loadPictureUri(Uri uri) {
    if (uri == null) {
      com.bumptech.glide.Glide.with(this).load(R.drawable.place_holder).into(picture);
      return;
    }

    com.bumptech.glide.Glide.with(this)
        .load(uri)
        .placeholder(R.drawable.place_holder)
        .error(R.drawable.error_place_holder)
        .into(picture);
  }

  /**
   * An empty URL shows the placeholder instead of asking Glide to load it.
   */
  protected void loadPictureUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      com.bumptech.glide.Glide.with(this).load(R.drawable.place_holder).into(picture);
      return;
    }

    com.bumptech.glide.Glide.with(this)
        .load(url)
        .placeholder(R.drawable.place_holder)
        .error(R.drawable.error_place_holder)
        .into(picture);
  }

  /**
   * First step of the load chain started in onCreate. onQualificationListLoaded continues it on
   * the UI thread.
   */
  protected void loadQualificationOptions() {
    progressBar.setVisibility(View.VISIBLE);

    Task.callInBackground(() -> fetchQualificationOptions())
        .continueWith(result -> onQualificationListLoaded(result), Task.UI_THREAD_EXECUTOR);
  }


  /**
   * Second step of the chain. onLookupLoaded hides the spinner on both of its paths.
   */
  private void startLookupLoad() {
    progressBar.setVisibility(View.VISIBLE);

    Task.callInBackground(() -> loadLookupData())
        .continueWith(result -> onLookupLoaded(result), Task.UI_THREAD_EXECUTOR);
  }

  /**
   * Repeats validateForm's frequency check, then sends selectedFrequency's value, not the field
   * text. The history event is stored before the request so an unanswered attempt is still
   * recorded. The response then updates the event. On "OK" the local doctor row gets the frequency
   * and a matching frequency row is inserted.
   */
  protected void submitFrequencyUpdate() {
    if (textInputLayoutDocFrequency.getVisibility() == View.VISIBLE
        && editTextDocFrequency.isEnabled()
        && (TextUtils.isEmpty(editTextDocFrequency.getText())
        || TextUtils.equals(editTextDocFrequency.getText(), "0")
        || Integer.parseInt(editTextDocFrequency.getText().toString()) > 10)) {
      textInputLayoutDocFrequency.setError(getString(R.string.error_doc_frequency));

      return;
    }

    textInputLayoutDocFrequency.setError(null);

    try {
      RequestUpdateFrequency updateFrequency =
          new RequestUpdateFrequency(AppSettings.getCurrentUser().getEmployeeId(),
              AppSettings.getCurrentUser().getTerritoryCode(),
              selectedFrequency.getValue(), doctor.getDoctorReferenceId());

      String url = ServerUrls.getBaseUrl(this) + "doctors/UpdateDoctorFrequency";
      String json = new Gson().toJson(updateFrequency, RequestUpdateFrequency.class);
      PostHistoryEvent.HistoryEvents event =
          new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(),
              AppUtils.getLoginData().getEmployeeId(), json, null, "Android - 2.9.42",
              DateUtils.formatNow());

      AppDb.getInstance().historyEventDao().insert(event);

      // The callback updates the same event object that was inserted, so the stored row gets the
      // server message or error detail.
      new ApiRequestTask(this, url, json, getString(R.string.information_being_uploaded)) {
        @Override
        protected void onResponse(InternalResponse internalResponse) {
          try {
            Response resp = new Gson().fromJson(internalResponse.getResponse(),
                Response.class);

            if (!TextUtils.equals(resp.getMessage(), "OK")) {
              AppUtils.showMessage(BaseManageDoctor.this, resp.getMessage());
              event.setResponse(resp.getErrorDetail());

              AppDb.getInstance().historyEventDao().update(event);

              return;
            }

            event.setResponse(resp.getMessage());

            AppDb.getInstance().historyEventDao().update(event);

            AppUtils.showMessage(BaseManageDoctor.this,
                getString(R.string.doctor_information_saved_successfully));

            AppDb.getInstance().doctorDao().updateFrequency(updateFrequency);

            DoctorFrequencyResponse.DataItem di =
                new DoctorFrequencyResponse.DataItem(updateFrequency.getDoctorRerenceId(),
                    updateFrequency.getFrequency());

            AppDb.getInstance().doctorFrequencyDao().insertFrequencies(Collections.singletonList(di));
            // Posted with no arguments after a successful update.
            EventBus.getDefault().post(new NotificationRecieved());
          } catch (Exception e) {
            AppUtils.showMessage(BaseManageDoctor.this,
                getString(R.string.error_doctor_info_not_saved_succesfully));
            AppUtils.logException(e);
          }
        }
      }.execute();
    } catch (Exception e) {
      // Catches errors thrown while building or starting the request. The callback has its own
      // catch.
      AppUtils.logException(e);
      AppUtils.showMessage(BaseManageDoctor.this, e.getMessage());
    }
  }

  /**
   * A reference id is set only when editing an existing doctor. The history event stores a clone
   * with the image removed, so the log body carries no base64 data, while the full JSON with the
   * image is what is sent. After "OK", users above level 1 also have the notification marked and
   * the suggestion removed. In every "OK" case the screen closes.
   */
  protected void submitNewDoctor() {
    try {
      DoctorAddEditSuggestApiModel.Doctor doctor = new DoctorAddEditSuggestApiModel.Doctor();
      if (this.doctor != null)
        doctor.setDoctorReferenceId(this.doctor.getDoctorReferenceId());
      doctor.setDoctorName((this.doctor != null && !TextUtils.isEmpty(this.doctor.getDoctorName()))?
              (this.doctor.getDoctorName()): nameEditText.getText().toString());
      doctor.setDeviceId(AppUtils.getDeviceId(this));
      doctor.setSuggestedBy(String.valueOf(AppUtils.getLoginData().getEmployeeId()));
      doctor.setCnicNumber(cnicEditText.getText().toString());
      doctor.setDoctorName(nameEditText.getText().toString());
      doctor.setGenderId(maleRadio.isChecked() ? 1 : 2);
      doctor.setMobileNumber(mobileNumberEditText.getText().toString());
      doctor.setEmailAddress(mEditTextEmail.getText().toString());
      doctor.setPmdcNumber(pmdcEditText.getText().toString());
      doctor.setSuggestedDate(DateTime.now().toString("yyyy-MM-dd HH:mm:ss"));
      // Joined with single spaces, the same separator populateQualifications splits on.
      doctor.setQualification(TextUtils.join(" ", qualificationTokens.getObjects()));

      if (imageBase64 != null) {
        doctor.setImageBase64(imageBase64);
      }

      // Dates are sent only when the fields are non-empty. They are converted from the display
      // format with DateUtils.toIsoDateFromDisplay.
      if (editTextDob.getText().length() != 0) {
        doctor.setDateOfBirth(DateUtils.toIsoDateFromDisplay(editTextDob.getText().toString()));
      }

      if (editTextDom.getText().length() != 0) {
        doctor.setDateOfMarriage(DateUtils.toIsoDateFromDisplay(editTextDom.getText().toString()));
      }

      doctor.setSpecialityId(specialtyId);

      if (selectedGrade != null) {
        doctor.setGradeId(selectedGrade.getValue());
      }

      if (selectedCity != null) {
        doctor.setBaseTownId(selectedCity.getValue());
      }

      LoginResponse.DataBean appRep = AppUtils.getLoginData();
      // Read when the request is built, so the callback uses the designation level in effect at
      // submit time.
      boolean fromLevelOneRepresentative = appRep.getDesignationLevel() == 1;

      doctor.setEditBy(String.valueOf(appRep.getEmployeeId()));
      doctor.setAddedBy(String.valueOf(appRep.getEmployeeId()));
      doctor.setUserId(appRep.getEmployeeId());
      doctor.setDesignationLevel(appRep.getDesignationLevel());
      doctor.setPracticePlaceId(practicePlaceId);
      doctor.setTaggingWith(taggingWith);
      doctor.setSuggestId(suggestedId);

      String url = ServerUrls.getBaseUrl(this) + "doctors/add";

      // The cast is needed because clone returns Object.
      DoctorAddEditSuggestApiModel.Doctor clone =
          (DoctorAddEditSuggestApiModel.Doctor) doctor.clone();

      clone.setImageBase64(null);

      String logJsonBody = new Gson().toJson(clone, DoctorAddEditSuggestApiModel.Doctor.class);

      PostHistoryEvent.HistoryEvents event =
          new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(),
              AppUtils.getLoginData().getEmployeeId(), logJsonBody, null, "Android - 2.9.42",
              DateUtils.formatNow());

      AppDb.getInstance().historyEventDao().insert(event);

      String json = new Gson().toJson(doctor, DoctorAddEditSuggestApiModel.Doctor.class);

      new ApiRequestTask(this, url, json, getString(R.string.information_being_uploaded)) {
        @Override
        protected void onResponse(InternalResponse internalResponse) {
          try {
            Response resp =
                new Gson().fromJson(internalResponse.getResponse(), Response.class);

            if (!TextUtils.equals(resp.getMessage(), "OK")) {
              AppUtils.showMessage(BaseManageDoctor.this, resp.getMessage());
              event.setResponse(resp.getErrorDetail());

              AppDb.getInstance().historyEventDao().update(event);

              return;
            }

            event.setResponse(resp.getMessage());

            AppDb.getInstance().historyEventDao().update(event);

            AppUtils.showMessage(BaseManageDoctor.this,
                getString(R.string.doctor_information_saved_successfully));

            // Only non-level-1 users close the notification and fire RemovingObject(2,
            // suggestedId) to drop the suggestion.
            if (!fromLevelOneRepresentative) {
              doctor.setEditStatus("C");
              markNotificationRead();
              EventBus.getDefault().post(new RemovingObject(2, suggestedId));
            }

            EventBus.getDefault().post(new NotificationRecieved());
            finish();
          } catch (Exception e) {
            AppUtils.showMessage(BaseManageDoctor.this,
                getString(R.string.error_doctor_info_not_saved_succesfully));
            AppUtils.logException(e);
          }
        }
      }.execute();
    } catch (Exception e) {
      AppUtils.logException(e);
      AppUtils.showMessage(BaseManageDoctor.this, e.getMessage());
    }
  }

  /**
   * With true, the text fields, specialtyId, qualification text, image, grade and doctor are
   * cleared first, so a later submit builds a new doctor without a reference id. The city and
   * frequency selections are left as they are. In both cases the fields get the same enabled
   * state, except that the grade field changes only for designation level above 1.
   */
  protected void setFormEnabled(boolean enabled) {
    if (enabled) {
      doctorId.setText("");
      nameEditText.getText().clear();
      pmdcEditText.getText().clear();
      specialtyEditText.getText().clear();
      mobileNumberEditText.getText().clear();
      cnicEditText.getText().clear();
      mEditTextEmail.getText().clear();
      editTextDob.getText().clear();
      editTextDom.getText().clear();
      editTextGrade.getText().clear();

      specialtyId = 0;
      qualificationTokens.getText().clear();
      imageBase64 = null;
      selectedGrade = null;
      doctor = null;
    }

    nameEditText.setEnabled(enabled);
    pmdcEditText.setEnabled(enabled);
    specialtyEditText.setEnabled(enabled);
    mobileNumberEditText.setEnabled(enabled);
    cnicEditText.setEnabled(enabled);
    mEditTextEmail.setEnabled(enabled);

    editTextDob.setEnabled(enabled);
    editTextDom.setEnabled(enabled);

    if (AppSettings.getCurrentUser().getDesignationLevel() > 1) {
      editTextGrade.setEnabled(enabled);
    }

    maleRadio.setEnabled(enabled);
    femaleRadio.setEnabled(enabled);
    qualificationTokens.setEnabled(enabled);
  }

  /**
   * Sends the suggest id, the rejecting employee and the reason. After "OK" only users above level
   * 1 delete the local suggest row, mark the notification, post both events and close. Level 1
   * users stay on the screen after the message.
   */
  protected void rejectSuggestion(String reason) {
    try {
      LoginResponse.DataBean loginData = AppUtils.getLoginData();

      RejectRequest reject = new RejectRequest();
      reject.setSuggestId(suggestedId);
      reject.setDeleteBy(String.valueOf(loginData.getEmployeeId()));
      reject.setReason(reason);

      String url = ServerUrls.getBaseUrl(this) + "doctors/reject/doctor";
      String json = new Gson().toJson(reject, RejectRequest.class);

      PostHistoryEvent.HistoryEvents event =
          new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(),
              AppUtils.getLoginData().getEmployeeId(), json, null, "Android - 2.9.42",
              DateUtils.formatNow());

      AppDb.getInstance().historyEventDao().insert(event);

      new ApiRequestTask(this, url, json, getString(R.string.information_being_uploaded)) {
        @Override
        protected void onResponse(InternalResponse internalResponse) {
          try {
            Response resp =
                new Gson().fromJson(internalResponse.getResponse(), Response.class);

            if (!TextUtils.equals(resp.getMessage(), "OK")) {
              AppUtils.showMessage(BaseManageDoctor.this, resp.getMessage());
              event.setResponse(resp.getErrorDetail());

              AppDb.getInstance().historyEventDao().update(event);

              return;
            }

            event.setResponse(resp.getMessage());

            AppDb.getInstance().historyEventDao().update(event);

            AppUtils.showMessage(BaseManageDoctor.this,
                getString(R.string.doctor_information_saved_successfully));

            if (loginData.getDesignationLevel() != 1) {
              AppDb.getInstance().doctorSuggestDao().deleteSuggest(suggestedId);
              markNotificationRead();
              EventBus.getDefault().post(new NotificationRecieved());
              EventBus.getDefault().post(new RemovingObject(2, suggestedId));
              finish();
            }
          } catch (Exception e) {
            AppUtils.showMessage(BaseManageDoctor.this,
                getString(R.string.error_doctor_info_not_saved_succesfully));
            AppUtils.logException(e);
          }
        }
      }.execute();
    } catch (Exception e) {
      AppUtils.logException(e);
      AppUtils.showMessage(BaseManageDoctor.this, e.getMessage());
    }
  }

  /**
   * Needs this.doctor for the reference id. A frequency that does not parse is skipped, and the
   * request leaves it unset. The grade sends both title and id. After "OK" the local suggest
   * status becomes 0 for level 1 users and 1 otherwise. The local doctor row is then updated from
   * the same request object, with edit status "P" for level 1 and "C" otherwise.
   */
  protected void saveDoctorEdit() {
    try {
      DoctorAddEditSuggestApiModel.Doctor doctor = new DoctorAddEditSuggestApiModel.Doctor();

      doctor.setDoctorReferenceId(this.doctor.getDoctorReferenceId());
      doctor.setDeviceId(AppUtils.getDeviceId(this));
      doctor.setDoctorName(AppSettings.isCompany8() ? nameEditText.getText().toString() : this.doctor.getDoctorName());
      doctor.setSuggestedBy(String.valueOf(AppUtils.getLoginData().getEmployeeId()));
      doctor.setCnicNumber(cnicEditText.getText().toString());
      doctor.setDoctorName(nameEditText.getText().toString());
      doctor.setGenderId(maleRadio.isChecked() ? 1 : 2);
      doctor.setMobileNumber(mobileNumberEditText.getText().toString());
      doctor.setEmailAddress(mEditTextEmail.getText().toString());
      doctor.setPmdcNumber(pmdcEditText.getText().toString());
      doctor.setSuggestedDate(DateTime.now().toString("yyyy-MM-dd HH:mm:ss"));
      doctor.setQualification(TextUtils.join(" ", qualificationTokens.getObjects()));

      if (imageBase64 != null) {
        doctor.setImageBase64(imageBase64);
      }

      // The empty catch lets the edit go on without a frequency when the field is empty or not a
      // number.
      try {
        doctor.setFrequency(Integer.parseInt(editTextDocFrequency.getText().toString()));
      } catch (Exception e) {
      }

      if (selectedCity != null) {
        doctor.setBaseTownId(selectedCity.getValue());
      }

      if (editTextDob.getText().length() != 0) {
        doctor.setDateOfBirth(DateUtils.toIsoDateFromDisplay(editTextDob.getText().toString()));
      }

      if (editTextDom.getText().length() != 0) {
        doctor.setDateOfMarriage(DateUtils.toIsoDateFromDisplay(editTextDom.getText().toString()));
      }

      if (selectedGrade != null) {
        doctor.setGrade(selectedGrade.getTitle());
        doctor.setGradeId(selectedGrade.getValue());
      }

      doctor.setSpecialityId(specialtyId);

      LoginResponse.DataBean appRep = AppUtils.getLoginData();
      boolean fromLevelOneRepresentative = appRep.getDesignationLevel() == 1;

      doctor.setEditBy(String.valueOf(appRep.getEmployeeId()));
      doctor.setUserId(appRep.getEmployeeId());
      doctor.setDesignationLevel(appRep.getDesignationLevel());

      if (suggestData != null) {
        doctor.setSuggestId(suggestData.getSuggestId());
      }

      String url = ServerUrls.getBaseUrl(this) + "doctors/Save/Doctor";
      String json = new Gson().toJson(doctor, DoctorAddEditSuggestApiModel.Doctor.class);

      PostHistoryEvent.HistoryEvents event =
          new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(),
              AppUtils.getLoginData().getEmployeeId(), json, null, "Android - 2.9.42",
              DateUtils.formatNow());

      AppDb.getInstance().historyEventDao().insert(event);

      new ApiRequestTask(this, url, json, getString(R.string.information_being_uploaded)) {
        @Override
        protected void onResponse(InternalResponse internalResponse) {
          try {
            Response resp =
                new Gson().fromJson(internalResponse.getResponse(), Response.class);

            if (!TextUtils.equals(resp.getMessage(), "OK")) {
              AppUtils.showMessage(BaseManageDoctor.this, resp.getMessage());
              event.setResponse(resp.getErrorDetail());

              AppDb.getInstance().historyEventDao().update(event);

              return;
            }

            event.setResponse(resp.getMessage());

            AppDb.getInstance().historyEventDao().update(event);

            // Level 1 users get 0 and all others get 1.
            int editStatus = fromLevelOneRepresentative ? 0 : 1;

            AppDb.getInstance().doctorSuggestDao().updateStatus(
                doctor.getDoctorReferenceId(), editStatus);

            AppUtils.showMessage(BaseManageDoctor.this,
                getString(R.string.doctor_information_saved_successfully));

            if (!fromLevelOneRepresentative) {
              doctor.setEditStatus("C");
            } else {
              doctor.setEditStatus("P");
            }

            markNotificationRead();

            AppDb.getInstance().doctorDao().updateDoctor(doctor);

            EventBus.getDefault().post(new NotificationRecieved());
            finish();
          } catch (Exception e) {
            AppUtils.showMessage(BaseManageDoctor.this,
                getString(R.string.error_doctor_info_not_saved_succesfully));
            AppUtils.logException(e);
          }
        }
      }.execute();
    } catch (Exception e) {
      AppUtils.logException(e);
      AppUtils.showMessage(BaseManageDoctor.this, e.getMessage());
    }
  }

  /**
   * Sends only the grade title for the loaded doctor. The empty-grade check applies only while the
   * grade layout is visible. After "OK" the local doctor row gets both the title and id of
   * selectedGrade.
   */
  protected void saveFenviNix() {
    try {
      if (textInputLayoutGrade.getVisibility() == View.VISIBLE
          && TextUtils.isEmpty(editTextGrade.getText())) {
        textInputLayoutGrade.setError(getString(R.string.error_msg_fields));
        return;
      }

      textInputLayoutGrade.setError(null);

      RequestUpdateFenviNix updateFenviNix = new RequestUpdateFenviNix(
          doctor.getDoctorReferenceId(), AppUtils.getLoginData().getEmployeeId(),
          selectedGrade.getTitle());

      String url = ServerUrls.getBaseUrl(this) + "doctors/updatedoctorgrade";
      String json = new Gson().toJson(updateFenviNix, RequestUpdateFenviNix.class);

      PostHistoryEvent.HistoryEvents event =
          new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(),
              AppUtils.getLoginData().getEmployeeId(), json, null, "Android - 2.9.42",
              DateUtils.formatNow());

      AppDb.getInstance().historyEventDao().insert(event);

      new ApiRequestTask(this, url, json, getString(R.string.information_being_uploaded)) {
        @Override
        protected void onResponse(InternalResponse internalResponse) {
          try {
            Response resp =
                new Gson().fromJson(internalResponse.getResponse(), Response.class);

            if (!TextUtils.equals(resp.getMessage(), "OK")) {
              AppUtils.showMessage(BaseManageDoctor.this, resp.getMessage());
              event.setResponse(resp.getErrorDetail());

              AppDb.getInstance().historyEventDao().update(event);

              return;
            }

            event.setResponse(resp.getMessage());

            AppDb.getInstance().historyEventDao().update(event);

            AppDb.getInstance().doctorDao().updateGrade(doctor.getDoctorReferenceId(),
                selectedGrade.getTitle(), selectedGrade.getValue());

            AppUtils.showMessage(BaseManageDoctor.this,
                getString(R.string.doctor_information_saved_successfully));
          } catch (Exception e) {
            AppUtils.showMessage(BaseManageDoctor.this,
                getString(R.string.error_doctor_info_not_saved_succesfully));
            AppUtils.logException(e);
          }
        }
      }.execute();
    } catch (Exception e) {
      AppUtils.logException(e);
      AppUtils.showMessage(BaseManageDoctor.this, e.getMessage());
    }
  }

  /**
   * Overridable. By default it opens the camera-only picker, whose result comes back to
   * onActivityResult under ImagePicker.REQUEST_CODE.
   */
  protected void onPictureClicked() {
    openImagePicker();
  }

  private void openImagePicker() {
    com.github.dhaval2404.imagepicker.ImagePicker.with(this).cameraOnly().start();
  }

  /**
   * Fails with a message when no representative was picked. Otherwise it fills taggingWith with
   * the representatives' ids, which submitNewDoctor sends.
   */
  protected boolean collectTaggingIds() {
    if (representatives == null || representatives.size() == 0) {
      AppUtils.showMessage(this, getString(R.string.error_select_representative));
      return false;
    }

    List<Integer> tags = new ArrayList<>();

    for (int i = 0; i < representatives.size(); i++) {
      Integer id = representatives.get(i).getValue();
      tags.add(id);
    }

    // Replaces the ids of an earlier, refused save.
    taggingWith.clear();
    // distinct drops repeated ids and keeps first-seen order. Example: [7, 3, 7] becomes [7, 3].
    taggingWith.addAll(Stream.of(tags).distinct().toList());
    return true;
  }

  /**
   * Loads the qualifications again each time the token field is tapped.
   */
  private void showQualificationPicker() {
    progressBar.setVisibility(View.VISIBLE);

    Task.callInBackground(() -> new LookupDao().getQualifications())
        .continueWith(result -> onQualificationPickerReady(result), Task.UI_THREAD_EXECUTOR);
  }

  /**
   * Bound by ButterKnife to the picture view and forwards to the overridable onPictureClicked.
   */
  @OnClick(R.id.picture)
  public void onViewClicked() {
    onPictureClicked();
  }

  private void onSaveClicked(View v) {
    onSaveHook();
  }

  private void onDeleteClicked(View v) {
    onDeleteHook();
  }

  /**
   * Each reject button hides its suggestion row through offerUndoHide. No field value changes, so
   * the undo only shows the row again.
   */
  @OnClick({
      R.id.button_suggested_doc_city_reject,
      R.id.button_suggested_dom_reject, R.id.button_suggested_dob_reject,
      R.id.button_suggested_cnic_reject, R.id.button_suggested_doc_grade_reject,
      R.id.button_suggested_doc_location_name_reject,
      R.id.button_suggested_pmdc_reject,
      R.id.button_suggested_specialty_reject,
      R.id.button_suggested_doc_mobile_number_reject,
      R.id.button_suggested_email_reject,
      R.id.button_suggested_gender_reject,
      R.id.button_suggested_qualification_reject})
  public void onViewRejectClicked(View view) {
    LinearLayout viewToHide = null;

    switch (view.getId()) {
      case R.id.button_suggested_doc_city_reject:
        viewToHide = mainDocCity;
        break;
      case R.id.button_suggested_dom_reject:
        viewToHide = mainDom;
        break;
      case R.id.button_suggested_dob_reject:
        viewToHide = mainDob;
        break;
      case R.id.button_suggested_cnic_reject:
        viewToHide = mainCnic;
        break;
      case R.id.button_suggested_doc_grade_reject:
        viewToHide = mainDocGrade;
        break;
      case R.id.button_suggested_doc_location_name_reject:
        viewToHide = mainLocationName;
        break;
      case R.id.button_suggested_pmdc_reject:
        viewToHide = mainLocationPmdc;
        break;
      case R.id.button_suggested_specialty_reject:
        viewToHide = mainLocationSpecialty;
        break;
      case R.id.button_suggested_doc_mobile_number_reject:
        viewToHide = mainMobileNumber;
        break;
      case R.id.button_suggested_email_reject:
        viewToHide = mainEmail;
        break;
      case R.id.button_suggested_gender_reject:
        viewToHide = mainGender;
        break;
      case R.id.button_suggested_qualification_reject:
        viewToHide = mainLocationQualification;
        break;
      default:
        break;
    }

    offerUndoHide(viewToHide);
  }

  /**
   * Each accept button copies the matching suggestData value into its field through the accept
   * helpers, which hide the row and offer undo. Date suggestions are turned into display format
   * and passed through formatValue. Qualifications are split on single spaces into tokens.
   */
  @OnClick({
      R.id.button_suggested_cnic_accept,
      R.id.button_suggested_dob_accept, R.id.button_suggested_doc_city_accept,
      R.id.button_suggested_dom_accept,
      R.id.button_suggested_doc_grade_accept,
      R.id.button_suggested_doc_location_name_accept,
      R.id.button_suggested_pmdc_accept,
      R.id.button_suggested_specialty_accept,
      R.id.button_suggested_doc_mobile_number_accept,
      R.id.button_suggested_email_accept,
      R.id.button_suggested_gender_accept,
      R.id.button_suggested_qualification_accept
  })
  public void onViewAcceptClicked(View view) {
    switch (view.getId()) {
      case R.id.button_suggested_doc_city_accept:
        acceptCityChange(mainDocCity, suggestData.getBaseTownId(), editTextDocCity);
        break;
      case R.id.button_suggested_dom_accept:
        acceptTextChange(mainDom,
            formatValue(DateUtils.formatDisplayDate(suggestData.getDateOfMarriage())),
            editTextDom);

        break;
      case R.id.button_suggested_dob_accept:
        acceptTextChange(mainDob,
            formatValue(DateUtils.formatDisplayDate(suggestData.getDateOfBirth())),
            editTextDob);
        break;
      case R.id.button_suggested_cnic_accept:
        acceptTextChange(mainCnic, suggestData.getCnicNumber(), cnicEditText);
        break;
      case R.id.button_suggested_doc_grade_accept:
        acceptGradeChange(mainDocGrade, suggestData.getGrade(), editTextGrade);
        break;
      case R.id.button_suggested_doc_location_name_accept:
        acceptTextChange(mainLocationName, suggestData.getDoctorName(), nameEditText);
        break;
      case R.id.button_suggested_doc_mobile_number_accept:
        acceptTextChange(mainMobileNumber, suggestData.getMobileNumber(), mobileNumberEditText);
        break;
      case R.id.button_suggested_email_accept:
        acceptTextChange(mainEmail, suggestData.getEmailAddress(), mEditTextEmail);
        break;
      case R.id.button_suggested_pmdc_accept:
        acceptTextChange(mainLocationPmdc, suggestData.getPmdcNumber(), pmdcEditText);
        break;
      case R.id.button_suggested_specialty_accept:
        acceptSpecialtyChange(mainLocationSpecialty,
            suggestData.getSpecialtyName(),
            suggestData.getSpecialityId(),
            specialtyEditText);
        break;
      case R.id.button_suggested_gender_accept:
        acceptGenderChange();
        break;
      case R.id.button_suggested_qualification_accept:
        acceptQualificationChange(mainLocationQualification, suggestData.getQualification().split(
            " "), qualificationTokens);
        break;
      default:
        break;
    }
  }

  /**
   * Taps on these fields open pickers: city, frequency, the date dialogs, or the grade picker for
   * both grade views. save_grade submits the grade through saveFenviNix.
   */
  @OnClick({R.id.edit_text_doc_city, R.id.edit_text_doc_frequency, R.id.edit_text_dom,
      R.id.edit_text_dob, R.id.edit_text_grade, R.id.edit_grade, R.id.save_grade})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.save_grade:
        saveFenviNix();
        break;
      case R.id.edit_text_doc_city:
        loadCityOptions();
        break;
      case R.id.edit_text_doc_frequency:
        loadFrequencyOptions();
        break;
      case R.id.edit_text_dom:
        showDatePicker(editTextDom.getText().toString(), false);
        break;
      case R.id.edit_text_dob:
        showDatePicker(editTextDob.getText().toString(), true);
        break;
      case R.id.edit_text_grade:
      case R.id.edit_grade:
        loadGradeOptions();
        break;
    }
  }

  /**
   * Click listener set on the token field in initViews.
   */
  private void onQualificationClicked(View v) {
    showQualificationPicker();
  }
}
