/*
 * Base screen for marking attendance or absence against a contact point. onCreate inflates the
 * layout and binds the views, and initialize() must run after that because every step in it
 * touches bound views. initialize() starts a background read of contact points, lets the segmented
 * control swap the attendance and absence panels, and fills the leave types. When the read
 * returns, ContactPointsLoad stores the list and either closes the screen (none found) or attaches
 * the click listeners. Both confirm paths take Home's current location, refuse a mock-provider
 * fix, and hand the location to empty hooks that subclasses override; saveAttendance writes the
 * row and closes the screen.
 */
package com.belrarix.mrep.screens;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.ContactPointViewModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.serialize.Attendance;
import com.belrarix.mrep.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import bolts.Task;

@SuppressLint("Registered")
public class BaseAttendance extends BaseActivity implements View.OnClickListener {


    /**
     * Set only by onContactPointPicked; null or empty means no contact point was chosen, and
     * confirmAttendance stops on it.
     */
    protected String selectedContactPointId;
    /**
     * Stays null until the user picks from the leave-type dialog.
     */
    protected SingleItem selectedLeaveType;

    @BindView(R.id.button_confirm)
    Button mButtonConfirm;
    @BindView(R.id.map)
    public FrameLayout map;
    @BindView(R.id.cp_time)
    public TextView cpTime;
    @BindView(R.id.main_time_cp)
    public LinearLayout mainTimeCp;
    @BindView(R.id.main)
    public View main;
    @BindView(R.id.dynamic_drawable_group)
    public SegmentedButtonGroup dynamicDrawableGroup;
    @BindView(R.id.mainAttendance)
    public LinearLayout mainAttendance;
    @BindView(R.id.edit_text_leaves)
    public EditText editTextLeaves;
    @BindView(R.id.text_input_layout_leaves)
    public TextInputLayout textInputLayoutLeaves;
    @BindView(R.id.absent_time)
    public TextView absentTime;
    @BindView(R.id.main_time_absent)
    public LinearLayout mainTimeAbsent;
    @BindView(R.id.edit_text_reason)
    public EditText editTextReason;
    @BindView(R.id.text_input_layout_reason)
    public TextInputLayout textInputLayoutReason;
    @BindView(R.id.button_absent_confirm)
    public Button buttonAbsentConfirm;
    @BindView(R.id.mainAbsent)
    public LinearLayout mainAbsent;
    @BindView(R.id.current_distance)
    public TextView currentDistance;
    @BindView(R.id.text_input_layout_contact_point)
    public TextInputLayout mTextInputLayoutContactPoint;
    @BindView(R.id.edit_text_contact_point)
    public EditText mEditTextContactPoint;
    /**
     * Written on the UI thread by ContactPointsLoad; until the background read returns it is null,
     * which hasContactPoints and showContactPointPicker treat the same as an empty list.
     */
    ArrayList<ContactPointViewModel> contactPoints;
    /**
     * loadLeaveTypes appends to this list without clearing it, so each extra call adds the three
     * items again.
     */
    private List<SingleItem> leaveTypes = new ArrayList<>();

    /**
     * The background read is started last, and the contact point field and confirm button get
     * their listeners only when it returns a non-empty list, so they do nothing before then.
     */
    private void loadContactPoints() {
        int colorWhite = Color.parseColor("#ffffff");
        AppUtils.setButtonColor(mButtonConfirm, colorWhite);
        AppUtils.setButtonColor(buttonAbsentConfirm, colorWhite);

        new ContactPointsLoad(this).execute();
    }

    /**
     * Position 1 shows the absence panel; any other position, such as 0, shows the attendance
     * panel, so exactly one panel is visible.
     */
    private void updateLayoutForMode(int position) {
        if (position == 1) {
            mainAttendance.setVisibility(View.GONE);
            mainAbsent.setVisibility(View.VISIBLE);
        } else {
            mainAbsent.setVisibility(View.GONE);
            mainAttendance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also clears the "required" error that confirmAttendance may have put on the field.
     */
    private void onContactPointPicked(DialogInterface dialog, SingleItem selectedCp) {
        this.selectedContactPointId = selectedCp.getReferenceId();
        this.mEditTextContactPoint.setText(selectedCp.getTitle());
        this.mTextInputLayoutContactPoint.setError(null);
    }

    /**
     * Keeps the whole item, not just its id, and clears any earlier error on the leave field.
     */
    private void onLeaveTypePicked(DialogInterface dialog, SingleItem leaveType) {
        this.selectedLeaveType = leaveType;
        this.editTextLeaves.setText(leaveType.getTitle());
        this.textInputLayoutLeaves.setError(null);
    }

    /**
     * A location of null is passed on unchanged; only a missing contact point stops the call here.
     */
    public void confirmAttendance(Location currentLocation) {
        if (TextUtils.isEmpty(this.selectedContactPointId)) {
            this.mTextInputLayoutContactPoint.setError(this.getString(R.string.cp_required));
            return;
        }
        this.onAttendanceLocation(currentLocation);
    }


    /**
     * Each item gets its number as the first constructor argument and its label as the title shown
     * in the picker.
     */
    public void loadLeaveTypes() {
        leaveTypes.add(new SingleItem(70, "CASUAL LEAVE"));
        leaveTypes.add(new SingleItem(71, "PRIVILEGE LEAVE"));
        leaveTypes.add(new SingleItem(62, "SICK LEAVE"));
    }


    /**
     * Null and empty both count as none; on false, ContactPointsLoad closes the screen right after
     * the toast.
     */
    protected boolean hasContactPoints() {
        if (this.contactPoints == null || this.contactPoints.size() == 0) {
            Toast.makeText(this, getString(R.string.cps_not_available_now), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * The listener on the segmented group is what keeps the two panels in step with the selected
     * segment.
     */
    protected void initialize() {
        loadContactPoints();

        dynamicDrawableGroup.setOnPositionChangedListener(this::updateLayoutForMode);
        loadLeaveTypes();
        this.editTextLeaves.setOnClickListener(this);
    }


    /**
     * The insert runs on the calling thread; a row id of 0 or less leaves the screen open, a
     * positive id closes it.
     */
    public void saveAttendance(Attendance attendance) {
        final long insertedRowId = AppDb.getInstance().attendanceDao().insert_attendance(attendance);
        if (insertedRowId <= 0) return;
        this.finish();
    }

    /**
     * Called from ContactPointsLoad only after a non-empty list has arrived.
     */
    protected void setClickListeners() {
        this.mEditTextContactPoint.setOnClickListener(this);
        this.mButtonConfirm.setOnClickListener(this);
    }

    /**
     * Each contact point becomes one picker row: its id as reference id, its name as title, the id
     * again formatted through R.string.id_var, and the city as second description.
     */
    public void showContactPointPicker() {
        if (this.contactPoints == null || this.contactPoints.size() == 0) {
            Toast.makeText(this, getString(R.string.no_cp_found_sync_your_device), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        List<SingleItem> listData = new ArrayList<>();
        for (ContactPointViewModel cp : this.contactPoints) {
            SingleItem singleItem = new SingleItem();
            singleItem.setReferenceId(cp.getContactPointId());
            singleItem.setTitle(cp.getContactPointName());
            singleItem.setDescription1(getString(R.string.id_var, cp.getContactPointId()));
            singleItem.setDescription2(cp.getCityName());
            listData.add(singleItem);
        }

        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener(this::onContactPointPicked);
        listPickerDialog.show(listData, getString(R.string.choose_contact_points), false);

    }

    protected void showLeaveTypePicker() {

        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener(this::onLeaveTypePicked);
        listPickerDialog.show(leaveTypes, getString(R.string.choose_leave_type_upper), false);

    }

    /**
     * Reached through the debounced listener that the view binding attaches to this button.
     */
    @OnClick(R.id.button_absent_confirm)
    public void onAbsentConfirm() {
        Location currentLocation = Home.getCurrentLocation();
        // A null location is let through; only a fix flagged as coming from a mock provider is
        // refused.
        if (currentLocation != null && currentLocation.isFromMockProvider()) {
            Toast.makeText(this, getString(R.string.error_gps_fake), Toast.LENGTH_LONG).show();
            return;
        }
        onAbsentLocation(currentLocation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_text_contact_point:
                showContactPointPicker();
                break;
            case R.id.button_confirm:
                // Same mock-location check as onAbsentConfirm, applied before the contact point
                // check in confirmAttendance.
                Location currentLocation = Home.getCurrentLocation();
                if (currentLocation != null && currentLocation.isFromMockProvider()) {
                    Toast.makeText(this, getString(R.string.error_gps_fake), Toast.LENGTH_LONG).show();
                    return;
                }
                confirmAttendance(currentLocation);
                break;
            case R.id.edit_text_leaves:
                showLeaveTypePicker();
        }
    }

    /**
     * Empty hook: subclasses decide what to do with the location for an absence.
     */
    protected void onAbsentLocation(Location currentLocation) {

    }

    /**
     * Empty hook, reached only once a contact point is selected.
     */
    protected void onAttendanceLocation(Location currentLocation) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since the binder looks up every view in it.
        setContentView(R.layout.activity_mark_attendance);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
    }

    // Reads the contact points in the background and delivers them on the UI thread.
    abstract class ContactPointsTask {

        /**
         * A null result skips the callback entirely, so the screen stays open with no listeners
         * set on the contact point field or confirm button.
         */
        private Object handleResult(final Task<ArrayList<ContactPointViewModel>> taskResult) throws Exception {
            ArrayList<ContactPointViewModel> contactPoints = taskResult.getResult();
            if (contactPoints != null) {
                onContactPointsLoaded(contactPoints);
            }
            return null;
        }

        /**
         * The database read runs on a background thread, and the result is handled on the UI
         * thread because the callback touches views and may finish the activity.
         */
        public void execute() {
            Task.callInBackground(this::fetchContactPoints)
                    .continueWith(this::handleResult, Task.UI_THREAD_EXECUTOR);
        }

        private ArrayList<ContactPointViewModel> fetchContactPoints() throws Exception {
            return AppDb.getInstance().contactPointDao().getAllContactPointModels();
        }

        /**
         * Called on the UI thread with a non-null list, possibly empty.
         */
        protected abstract void onContactPointsLoaded(ArrayList<ContactPointViewModel> contactPoints);
    }
}
