package dialogs;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.GazetteHolidaysResponse;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.DateUtils;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SingleItemAdapter;

/**
 * Shows a list of SingleItem in a dialog. show() picks one item from a searchable list;
 * showMulti() and showWithAction() pick several with check boxes; showMap() and showRouteMap()
 * show map points.
 */
public class ListPickerDialog {

    public interface OnItemSelectedListener {
        void onItemSelected(DialogInterface dialog, SingleItem item);
    }

    public interface OnItemsSelectedListener {
        void onItemsSelected(DialogInterface dialog, List<SingleItem> items);
    }

    private final Context context;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemsSelectedListener onItemsSelectedListener;
    private AlertDialog dialog;

    public ListPickerDialog(Context context) {
        this.context = context;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnItemsSelectedListener(OnItemsSelectedListener listener) {
        this.onItemsSelectedListener = listener;
    }

    /**
     * One pick: tapping a row closes the dialog and reports that item. Text typed in the search
     * box filters the rows by title. With allowClear a Clear button reports a null item.
     */
    public void show(List<SingleItem> items, String title, boolean allowClear) {
        final SingleItemAdapter adapter = new SingleItemAdapter(context, items == null ? new ArrayList<>() : items, allowClear);
        EditText search = new EditText(context);
        search.setHint(R.string.picker_search);
        search.setSingleLine(true);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(listView);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null);
        if (allowClear) {
            builder.setNeutralButton(R.string.picker_clear, (d, which) -> {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(d, null);
                }
            });
        }
        dialog = builder.create();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(dialog, adapter.getItem(position));
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }

    /**
     * Several picks: rows start checked as their selected flag says; OK marks the checked items
     * selected and reports them in list order.
     */
    public void showMulti(List<SingleItem> items, String title) {
        dialog = buildMulti(items, title).create();
        dialog.show();
    }

    /**
     * Like showMulti, with one more button labelled actionText whose click goes to action; the
     * dialog stays open until action closes it.
     */
    public void showWithAction(List<SingleItem> items, String title, String actionText, View.OnClickListener action) {
        dialog = buildMulti(items, title).setNeutralButton(actionText, null).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(action);
    }

    private AlertDialog.Builder buildMulti(List<SingleItem> items, String title) {
        final List<SingleItem> list = items == null ? new ArrayList<>() : items;
        String[] titles = new String[list.size()];
        final boolean[] checked = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).getTitle();
            checked[i] = list.get(i).isSelected();
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMultiChoiceItems(titles, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    List<SingleItem> selected = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(checked[i]);
                        if (checked[i]) {
                            selected.add(list.get(i));
                        }
                    }
                    if (onItemsSelectedListener != null) {
                        onItemsSelectedListener.onItemsSelected(d, selected);
                    }
                });
    }

    /**
     * Shows one point, named title, with a button that opens it in the map app.
     */
    public void showMap(double latitude, double longitude, String title) {
        showPoints(title, title + ": " + latitude + ", " + longitude, latitude, longitude);
    }

    /**
     * Shows two points, each with its own name; the button opens the first in the map app.
     */
    public void showRouteMap(double latitude, double longitude, String title, double latitude2, double longitude2, String title2) {
        showPoints(title, title + ": " + latitude + ", " + longitude + "\n" + title2 + ": " + latitude2 + ", " + longitude2, latitude, longitude);
    }

    private void showPoints(String title, String message, double latitude, double longitude) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.picker_open_map, (d, which) -> {
                    Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ignored) {
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A date picker starting today; the picked date goes into editText as
     * DateUtils.formatDisplayDate writes it.
     */
    public static void showDatePicker(EditText editText) {
        DateTime today = DateTime.now();
        new DatePickerDialog(editText.getContext(),
                (view, year, month, dayOfMonth) -> editText.setText(DateUtils.formatDisplayDate(new DateTime(year, month + 1, dayOfMonth, 0, 0))),
                today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth()).show();
    }

    /**
     * Tells the user that the date is a gazetted holiday.
     */
    public static void showHoliday(Context context, GazetteHolidaysResponse.Holiday holiday) {
        new AlertDialog.Builder(context)
                .setTitle(holiday.getTitle())
                .setMessage(holiday.getDescription())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
