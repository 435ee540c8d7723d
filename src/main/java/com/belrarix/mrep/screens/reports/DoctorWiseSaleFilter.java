package com.belrarix.mrep.screens.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.annimon.stream.Stream;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.SaleReportFilters;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.Persons;
import com.belrarix.mrep.serialize.WorkPlan;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.concurrent.Callable;

import bolts.Task;
import dialogs.ListPickerDialog;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Doctor-wise sale filter, opened with the "workPlan" extra (EventOperations) or "TeamMemberId"
 * (TeamMemberOperationsFragment), or from Home's drawer. The plan fixes the doctor's place; else
 * the user picks a doctor's place from the local doctors. With a product, a date range and a
 * radius it opens DoctorWiseSale. Its DatePickerFragment is the date dialog that many screens
 * share: the caller builds the dialog; restored after rotation without the caller's builder, the
 * fragment closes.
 */
public class DoctorWiseSaleFilter extends BaseActivity {
    private final SaleReportFilters filters = new SaleReportFilters();
    private EditText doctorField, productField, fromField, toField, radiusField;
    private TextInputLayout doctorLayout, productLayout, fromLayout, toLayout, radiusLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_wise_sale_filter);
        setupToolbar(findViewById(R.id.toolbar), true);
        doctorField = findViewById(R.id.edit_text_doctor);
        productField = findViewById(R.id.edit_text_product);
        fromField = findViewById(R.id.edit_text_from_date);
        toField = findViewById(R.id.edit_text_to_date);
        radiusField = findViewById(R.id.edit_text_radius);
        doctorLayout = findViewById(R.id.text_input_layout_doctor);
        productLayout = findViewById(R.id.text_input_layout_product);
        fromLayout = findViewById(R.id.text_input_layout_from_date);
        toLayout = findViewById(R.id.text_input_layout_to_date);
        radiusLayout = findViewById(R.id.text_input_layout_radius);

        WorkPlan workPlan = (WorkPlan) getIntent().getSerializableExtra("workPlan");
        if (workPlan != null) {
            SingleItem doctor = new SingleItem(workPlan.getDoctorLocationId(), workPlan.getDoctorName());
            doctor.setDescription(workPlan.getLocationName());
            onDoctorPicked(null, doctor);
            radiusField.setText(workPlan.getRadius());
        } else {
            // A team member's sale offers the places of the doctors mapped to that member's territory
            // (from the synced team's territories), else the user's own.
            String teamMemberId = getIntent().getStringExtra("TeamMemberId");
            doctorField.setOnClickListener(v -> pick(() -> teamMemberId != null
                    ? AppDb.getInstance().doctorDao().getSingleItemsByTerritory(Stream.of(AppDb.getInstance().getPersonDao().queryPersons())
                            .filter(person -> teamMemberId.equals(person.getEmployeeReferenceId())).map(Persons.DataBean::getTerritoryCode).toList())
                    : AppDb.getInstance().doctorDao().getSingleItems(), R.string.dws_choose_doctor, this::onDoctorPicked));
        }
        productField.setOnClickListener(v -> pick(() -> AppDb.getInstance().productDao().getProductItems(), R.string.choose_product, this::onProductPicked));
        fromField.setOnClickListener(v -> showDatePicker(fromField));
        toField.setOnClickListener(v -> showDatePicker(toField));
        findViewById(R.id.button_proceed).setOnClickListener(v -> proceed());
    }

    /** The items are read from the database in the background, then offered in a list dialog. */
    private void pick(Callable<List<SingleItem>> items, int title, ListPickerDialog.OnItemSelectedListener listener) {
        Task.callInBackground(items).continueWith(task -> {
            ListPickerDialog dialog = new ListPickerDialog(this);
            dialog.setOnItemSelectedListener(listener);
            dialog.show(task.getResult(), getString(title), false);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** The doctor's place: value is its location id, description its name. */
    private void onDoctorPicked(DialogInterface dialog, SingleItem doctor) {
        filters.setLocationId(doctor.getValue());
        filters.setDoctorName(doctor.getTitle());
        doctorField.setText(getString(R.string.dws_doctor_at_var, doctor.getTitle(), doctor.getDescription()));
    }

    private void onProductPicked(DialogInterface dialog, SingleItem product) {
        filters.setProductId(product.getValue());
        filters.setProductName(product.getTitle());
        productField.setText(product.getTitle());
    }

    /** Days after today are kept out of the picker; the picked day is the field's tag. */
    private void showDatePicker(EditText field) {
        DatePickerFragment picker = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putLong("kMaxTime", DateTime.now().getMillis());
        picker.setArguments(args);
        picker.setOnCreateDialogListener(state -> {
            DateTime day = field.getTag() != null ? (DateTime) field.getTag() : DateTime.now();
            return new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                DateTime picked = new LocalDate(year, month + 1, dayOfMonth).toDateTimeAtStartOfDay();
                field.setText(picked.toString("dd MMM, yyyy"));
                field.setTag(picked);
            }, day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        });
        picker.show(getSupportFragmentManager(), "datePicker");
    }

    /** Each empty choice is flagged; the report opens only when none is. */
    private void proceed() {
        boolean doctor = filters.getLocationId() != 0, product = filters.getProductId() != 0;
        boolean from = fromField.getTag() != null, to = toField.getTag() != null, radius = TextUtils.isDigitsOnly(radiusField.getText()) && radiusField.length() > 0;
        doctorLayout.setError(doctor ? null : getString(R.string.doctor_required));
        productLayout.setError(product ? null : getString(R.string.product_required));
        fromLayout.setError(from ? null : getString(R.string.date_requird));
        toLayout.setError(to ? null : getString(R.string.date_requird));
        radiusLayout.setError(radius ? null : getString(R.string.dws_radius_required));
        if (!doctor || !product || !from || !to || !radius) return;
        filters.setFromDate(((DateTime) fromField.getTag()).toString("yyyy-MM-dd"));
        filters.setToDate(((DateTime) toField.getTag()).toString("yyyy-MM-dd"));
        filters.setRadius(Integer.parseInt(radiusField.getText().toString()));
        startActivity(new Intent(this, DoctorWiseSale.class).putExtra("Filters", filters));
    }

    public static class DatePickerFragment extends DialogFragment {
        private OnCreateDialogListener onCreateDialogListener;

        public void setOnCreateDialogListener(OnCreateDialogListener listener) {
            this.onCreateDialogListener = listener;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (onCreateDialogListener == null) {
                setShowsDialog(false);
                dismiss();
                return super.onCreateDialog(savedInstanceState);
            }
            Dialog dialog = onCreateDialogListener.createDialog(savedInstanceState);
            // "kMaxTime" (ms) in the arguments keeps later dates out of the picker.
            Bundle args = getArguments();
            if (args != null && args.containsKey("kMaxTime") && dialog instanceof DatePickerDialog) {
                ((DatePickerDialog) dialog).getDatePicker().setMaxDate(args.getLong("kMaxTime"));
            }
            return dialog;
        }

        public interface OnCreateDialogListener {
            Dialog createDialog(Bundle savedInstanceState);
        }
    }
}
