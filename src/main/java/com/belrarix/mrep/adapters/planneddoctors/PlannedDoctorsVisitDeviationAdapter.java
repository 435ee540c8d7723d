/*
 * Shows a planned-doctors visit deviation report as a RecyclerView list of employee header rows
 * and call rows, and tracks which calls and employees the user has ticked. Each item's view type
 * picks the layout and holder: 0 is an employee header, 2 and 3 are call rows bound through
 * bindCallViewHolder, and 1 gets the content layout but no binding. Ticking a header selects or
 * drops that employee's calls, while ticking a call updates the selected-call map and then
 * re-derives the header tick by comparing selected calls with the totals from setCallCount.
 * Callers read the outcome through getSelectedItems and getSelectedEmployees.
 */
package com.belrarix.mrep.adapters.planneddoctors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.EmphasisTextView;
import com.belrarix.mrep.util.AppSettings;

import listitems.CallItem;
import listitems.EmployeeHeaderItem;
import listitems.LastCallItem;
import listitems.VisitItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlannedDoctorsVisitDeviationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor keeps the caller's list itself, and setItems clears and refills this same
     * list rather than replacing it.
     */
    private List<VisitItem> items;
    /**
     * Read once at construction; the header row for this employee never shows a selection
     * checkbox.
     */
    private String currentEmployeeId;;

    private String highlightText = "";

    public PlannedDoctorsVisitDeviationAdapter(List<VisitItem> items, Boolean readOnly) {
        this.items = items;
        this.currentEmployeeId = AppSettings.getCurrentUser().getEmployeeReferenceId();
        this.readOnly = readOnly;

    }

    /**
     * Holder for view type 0; its fields are filled by the generated binder when ButterKnife.bind
     * runs in the constructor.
     */
    public static class TopHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_top_header_text)
        TextView mTextViewTopHeaderText;

        @BindView(R.id.text_view_top_header_code)
        TextView mTextViewTopHeaderCode;

        @BindView(R.id.check_box_selection)
        CheckBox mCheckBoxSelection;

        TopHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for view types 1, 2 and 3; the footer layout used for type 3 must carry the same view
     * ids as the content layout, since both are bound through this class.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_status)
        View mViewStatus;

        @BindView(R.id.text_view_doctor_name)
        EmphasisTextView mTextViewDoctorName;

        @BindView(R.id.text_view_doctor_code)
        EmphasisTextView mTextViewDoctorCode;

        @BindView(R.id.text_view_location)
        TextView mTextViewLocation;

        @BindView(R.id.text_view_visits)
        TextView mTextViewVisits;

        @BindView(R.id.text_view_frequency)
        TextView mTextViewFrequency;

        @BindView(R.id.text_view_timing)
        TextView mTextViewTiming;

        @BindView(R.id.check_box_selection)
        CheckBox mCheckBoxSelection;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        protected HeaderViewHolder() {
            super(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The switches in onCreateViewHolder and onBindViewHolder accept only 0 to 3, so an item
     * reporting any other type throws IllegalStateException.
     */
    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {

            // employee header row
            case 0: {
                EmployeeHeaderItem headerItem = (EmployeeHeaderItem) this.items.get(position);
                TopHeaderViewHolder topHeaderViewHolder = (TopHeaderViewHolder) holder;
                topHeaderViewHolder.mTextViewTopHeaderText.setText(holder.itemView.getContext().getString(R.string.rep_var, headerItem.getEmployeeName()));
                topHeaderViewHolder.mTextViewTopHeaderCode.setText(holder.itemView.getContext().getString(R.string.id_var, headerItem.getEmployeeReferenceId()));
                // Hidden on the current user's own header and in read-only mode, so neither can
                // start a bulk selection.
                topHeaderViewHolder.mCheckBoxSelection.setVisibility(TextUtils.equals(headerItem.getEmployeeReferenceId(), currentEmployeeId) || this.readOnly ? View.GONE : View.VISIBLE);
                // A click listener rather than a checked-change listener, so the setChecked call
                // below restores state on a recycled holder without re-running the selection
                // logic.
                topHeaderViewHolder.mCheckBoxSelection.setOnClickListener((view) -> this.onHeaderCheckedChanged(topHeaderViewHolder, headerItem, view));
                topHeaderViewHolder.mCheckBoxSelection.setChecked(this.selectedEmployeeIds.contains(headerItem.getEmployeeReferenceId()));
                break;
            }

            // rows of this type are left as inflated
            case 1: {
                break;
            }

            // Types 2 and 3 differ only in the item class that carries the call data; both are
            // bound the same way.
            case 2: {
                ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData model = ((CallItem) this.items.get(position)).getCallData();
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                this.bindCallViewHolder(contentViewHolder, model);
                break;
            }

            case 3: {
                ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData model = ((LastCallItem) this.items.get(position)).getCallData();
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                this.bindCallViewHolder(contentViewHolder, model);
                break;
            }

            default: {
                throw new IllegalStateException("unsupported item type");
            }

        }
    }

    /**
     * Fills a call row from one call record and wires its checkbox; the visibility of the
     * frequency, visits and timing lines and the status colour are set on every bind, so a
     * recycled holder carries none of them over.
     */
    private void bindCallViewHolder(ContentViewHolder contentViewHolder, ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData model) {
        Context context = contentViewHolder.itemView.getContext();
        contentViewHolder.mTextViewDoctorName.setText(model.getDoctorName());
        contentViewHolder.mTextViewDoctorName.setTextToHighlight(this.highlightText);
        contentViewHolder.mTextViewDoctorCode.setText(model.getDoctorReferenceId());
        contentViewHolder.mTextViewDoctorCode.setTextToHighlight(this.highlightText);

        // Uses whichever of name and address is non-empty, or both joined: name "City Clinic" with
        // address "5 Oak Road" gives "City Clinic, 5 Oak Road"; an empty address yields the name
        // even when the name is empty too.
        String location;
        if(TextUtils.isEmpty(model.getLocationAddress())) {
            location = model.getLocationName();
        } else if(TextUtils.isEmpty(model.getLocationName())) {
            location = model.getLocationAddress();
        } else
            location = model.getLocationName() + ", " + model.getLocationAddress();

        contentViewHolder.mTextViewLocation.setText(location);

        // Only the exact code "M" maps to the morning label; any other value, null included, shows
        // the evening label.
        String timming = model.getTiming();
        if (TextUtils.equals(timming, "M")){
            contentViewHolder.mTextViewTiming.setText(context.getString(R.string.morning));
        }
        else {
            contentViewHolder.mTextViewTiming.setText(context.getString(R.string.evening));

        }
        // The formatted resource is parsed as HTML, so markup in planned_exe_var is rendered
        // rather than shown literally; the planned count is the first argument, the actual count
        // the second.
        contentViewHolder.mTextViewVisits.setText(Html.fromHtml(context.getString(R.string.planned_exe_var, model.getPlannedVisits(), model.getActualVisits())));
        // A call with zero frequency, zero actual and zero planned visits hides these lines; any
        // non-zero value shows them.
        if (model.getFrequency() == 0 && model.getActualVisits() == 0 && model.getPlannedVisits() == 0){
            contentViewHolder.mTextViewFrequency.setVisibility(View.GONE);
            contentViewHolder.mTextViewVisits.setVisibility(View.GONE);
            contentViewHolder.mTextViewTiming.setVisibility(View.GONE);

        } else {
            contentViewHolder.mTextViewFrequency.setVisibility(View.VISIBLE);
            contentViewHolder.mTextViewVisits.setVisibility(View.VISIBLE);
            contentViewHolder.mTextViewTiming.setVisibility(View.VISIBLE);
        }
        // Runs after the block above, so the timing line's visibility depends only on whether
        // timing is empty, overriding what that block set.
        contentViewHolder.mTextViewTiming.setVisibility(TextUtils.isEmpty(model.getTiming()) ? View.GONE : View.VISIBLE);
        contentViewHolder.mTextViewFrequency.setText(context.getString(R.string.frequency_var, String.valueOf(model.getFrequency())));
        // The checkbox toggles before its click listener runs, so onCallCheckedChanged reads the
        // new state.
        contentViewHolder.mCheckBoxSelection.setOnClickListener((view) -> this.onCallCheckedChanged(contentViewHolder, model, view));
        // Checked state comes from the selected-call map by unique key, so a selection survives
        // scrolling and rebinding.
        contentViewHolder.mCheckBoxSelection.setChecked(selectedCalls.get(model.getUniqueKey()) != null);


        // at designation level 1 only calls with a positive status can be selected
        if(AppSettings.getCurrentUser().getDesignationLevel() == 1){

            contentViewHolder.mCheckBoxSelection.setEnabled(model.getStatus() > 0);
        }

        // Tests run in order and the first match wins: frequency 0 with planned 0 takes the first
        // colour since 0 >= 0; frequency 4, planned 0, actual 0 the second; frequency 4, planned
        // 2, actual 2 the third; frequency 4, planned 2, actual 1 the fourth.
        if (model.getPlannedVisits() >= model.getFrequency()){
            contentViewHolder.mViewStatus.setBackgroundColor(Color.parseColor("#ff0900"));
        } else
            if (model.getFrequency() > 0 && model.getActualVisits() == 0 && model.getPlannedVisits() == 0){
                contentViewHolder.mViewStatus.setBackgroundColor(Color.parseColor("#FF253383"));
            }
            else
            if (model.getPlannedVisits() == model.getActualVisits()) {
                contentViewHolder.mViewStatus.setBackgroundColor(Color.parseColor("#f7de64"));
            }
            else{
                contentViewHolder.mViewStatus.setBackgroundColor(Color.parseColor("#4d9c18"));
            }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        switch (viewType) {

            case 0: {
                itemView = inflater.inflate(R.layout.card_visit_deviation_top_header_planned_doctors, parent, false);
                return new TopHeaderViewHolder(itemView);
            }

            // Type 1 shares the content layout with type 2 but is left unbound in
            // onBindViewHolder.
            case 1:
            case 2: {
                itemView = inflater.inflate(R.layout.card_planned_doctors_visit_deviation_content, parent, false);
                return new ContentViewHolder(itemView);
            }

            // Type 3 uses its own footer layout but the same holder class, so it is bound exactly
            // like a type 2 row.
            case 3: {
                itemView = inflater.inflate(R.layout.card_planned_doctors_visit_deviation_footer, parent, false);
                return new ContentViewHolder(itemView);
            }

            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    /**
     * Keyed by each call's unique key; a repeated key replaces the earlier record, so each key
     * counts once.
     */
    private  HashMap<String, ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData> selectedCalls = new HashMap<>();
    private  Set<String> selectedEmployeeIds = new HashSet<>();
    /**
     * Filled through setCallCount; a header is ticked automatically only when its employee's
     * selected calls reach this total.
     */
    private HashMap<String, Integer> callCounts = new HashMap<>();
    /**
     * When true, header checkboxes are hidden and ticking a call replaces any earlier selection.
     */
    private Boolean readOnly;


    /**
     * Reads the checkbox after its toggle: ticked adds the employee id and the calls
     * selectMatchingCall accepts, unticked drops the id and all of that employee's selected calls;
     * both paths end by refreshing the whole list.
     */
    private void onHeaderCheckedChanged(TopHeaderViewHolder topHeaderViewHolder, EmployeeHeaderItem headerItem, View view) {
        if(topHeaderViewHolder.mCheckBoxSelection.isChecked()) {
            this.selectEmployee(headerItem.getEmployeeReferenceId());
            this.selectEmployeeCalls(headerItem.getEmployeeReferenceId());
        } else {
            this.selectedEmployeeIds.remove(headerItem.getEmployeeReferenceId());
            this.removeEmployeeCalls(headerItem.getEmployeeReferenceId());
        }
    }

    /**
     * Unticking always recomputes the owning employee's header tick; ticking does so only outside
     * read-only mode.
     */
    private void onCallCheckedChanged(ContentViewHolder contentViewHolder, ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData model, View view) {
        if(contentViewHolder.mCheckBoxSelection.isChecked()) {
            this.selectCall(model.getUniqueKey(), model);
        } else {
            this.removeCall(model.getUniqueKey());
        }
    }

    /**
     * Predicate with a side effect: for a call item of the given employee it removes that call's
     * key from the selection and returns true; headers and other items return false untouched.
     */
    private boolean removeEmployeeCallsFrom(String employeeId, VisitItem callItem) {
        ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData callsData;
        if(callItem instanceof CallItem) {
            callsData = ((CallItem) callItem).getCallData();
        } else if(callItem instanceof LastCallItem) {
            callsData = ((LastCallItem) callItem).getCallData();
        } else
            return false;

        boolean result = TextUtils.equals(employeeId, callsData.getEmployeeReferenceId());
        if(result)
            this.selectedCalls.remove(callsData.getUniqueKey());

        return result;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void removeEmployeeCalls(String employeeId) {
        try {
            // The filter predicate does the removal and toList makes the stream visit every item;
            // the collected list feeds only the size printout.
            List<VisitItem> list = Stream
                    .of(this.items)
                    .filter(callItem -> removeEmployeeCallsFrom(employeeId, callItem))
                    .toList();
            System.out.println("size: " + list.size());
            this.notifyDataSetChanged();
        } catch(Exception e) {}
    }

    /**
     * Predicate with a side effect: adds a call to the selection when it belongs to the employee
     * and, at designation level 1, also has a status above zero, then returns whether it was
     * added.
     */
    private boolean selectMatchingCall(String employeeId, VisitItem callItem) {
        ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData model;

         boolean result =  false;

        if(callItem instanceof CallItem) {
            model = ((CallItem) callItem).getCallData();
        } else if(callItem instanceof LastCallItem) {
            model = ((LastCallItem) callItem).getCallData();
        } else
            return result;


        if(AppSettings.getCurrentUser().getDesignationLevel() == 1) {
            result  =  TextUtils.equals(employeeId, model.getEmployeeReferenceId()) && model.getStatus() > 0;
        }
        else{
            result  =  TextUtils.equals(employeeId, model.getEmployeeReferenceId());

        }
        if (result)
            addSelectedCall(model.getUniqueKey(), model);

        return result;
    }
    @SuppressLint("NotifyDataSetChanged")
    private void selectEmployeeCalls(String employeeId) {
        try {
            // As in removeEmployeeCalls, the selection happens inside the predicate while toList
            // walks every item.
            List<VisitItem> list = Stream
                    .of(this.items)
                    .filter(callItem -> selectMatchingCall(employeeId, callItem))
                    .toList();
            this.notifyDataSetChanged();
        } catch(Exception e) {}
    }

    /**
     * Marks only the header id; it selects no calls and triggers no refresh.
     */
    public void selectEmployee(String employeeReferenceId) {
        this.selectedEmployeeIds.add(employeeReferenceId);

    }

    /**
     * One SingleItem per selected call, carrying doctor, location and employee ids; the order
     * follows the HashMap, not the row list.
     */
    public ArrayList<SingleItem> getSelectedItems() {
        Collection<ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData> values = this.selectedCalls.values();
        ArrayList<SingleItem> list = new ArrayList<>();
        for(ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData callsData : values) {
            SingleItem item = new SingleItem(callsData.getLocationId(), callsData.getDoctorName(), callsData.getLocationName());
            item.setReferenceId(callsData.getDoctorReferenceId());
            item.setDescription(callsData.getLocationName());
            item.setDescription1(callsData.getLocationAddress());
            item.setDescription2(callsData.getEmployeeReferenceId());
            item.setBrand(callsData.getLocationId());
            list.add(item);
        }

        return list;

    }

    /**
     * One entry per selected call, not per employee, so an employee with three selected calls
     * appears three times.
     */
    public ArrayList<SingleItem> getSelectedEmployees() {
        Collection<ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData> values = this.selectedCalls.values();
        ArrayList<SingleItem> list = new ArrayList<>();
        for(ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData callsData : values) {
            SingleItem item = new SingleItem();
            item.setReferenceId(callsData.getEmployeeReferenceId());
            item.setTitle(callsData.getEmployeeName());
            list.add(item);
        }

        return list;

    }

    /**
     * Stores the call without refreshing the list or recomputing any header tick.
     */
    public void addSelectedCall(String uniqueKey, ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData model) {
        this.selectedCalls.put(uniqueKey, model);
    }

    /**
     * Totals are compared with selected-call counts in updateHeaderSelection; an employee with no
     * total set is never ticked automatically.
     */
    public void setCallCount(String employeeId, int callCount) {
        this.callCounts.put(employeeId, callCount);
    }

    /**
     * Takes effect on the next bind, since no refresh is triggered here.
     */
    public void setHighlightText(String newText) {
        this.highlightText = newText;
    }

    /**
     * Removes the key whether or not it was selected, then leaves the header recomputation and the
     * refresh to updateHeaderSelection.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void removeCall(String uniqueKey) {
        ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData removed = selectedCalls.remove(uniqueKey);
        this.updateHeaderSelection(uniqueKey, removed);
    }

    private static boolean isHeaderFor(String employeeReferenceId, VisitItem headerItem) {
        if(headerItem instanceof EmployeeHeaderItem) {
            return  TextUtils.equals(employeeReferenceId, ((EmployeeHeaderItem) headerItem).getEmployeeReferenceId());
        } else
            return false;
    }

    private static boolean matchesKeySuffix(String keySuffix, Map.Entry<String, ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData> entry) {
        // Every key checked here must contain a space: with none, lastIndexOf returns -1 and
        // substring(-1) throws.
        String entryKeySuffix = entry.getKey().substring(entry.getKey().lastIndexOf(" ")).trim();
        return TextUtils.equals(entryKeySuffix, keySuffix);
    }

    // The part of a call key after its last space is the employee's reference id; the header
    // is checked when all of that employee's calls are selected.
    @SuppressLint("NotifyDataSetChanged")
    private void updateHeaderSelection(String uniqueKey, ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData removed) {
        // A key without a space changes neither header set and triggers no refresh.
        if(uniqueKey.contains(" ")) {
            String keySuffix = uniqueKey.substring(uniqueKey.lastIndexOf(" ")).trim();
            // Counts selected calls sharing the suffix: key "D17 E5" gives suffix "E5", and every
            // selected key whose text after its last space is "E5" is counted.
            long callCount = Stream
                    .of(this.selectedCalls)
                    .filter(entry -> matchesKeySuffix(keySuffix, entry))
                    .count();

            List<VisitItem> list = Stream
                    .of(this.items)
                    .filter(it -> isHeaderFor(keySuffix, it))
                    .toList();

            // With no header for that employee in the list, the method returns before refreshing.
            if(list.size() == 0)
                return;

            VisitItem headerItem = list.get(0);
            if(headerItem == null || !(headerItem instanceof EmployeeHeaderItem))
                return;

            EmployeeHeaderItem header = (EmployeeHeaderItem) headerItem;
            Integer allCallCount = callCounts.get(header.getEmployeeReferenceId());
            // The Integer total is unboxed against the long count: with a total of 3 and 2
            // selected the header id is dropped, and selecting the third adds it back.
            if (allCallCount != null && allCallCount == callCount) {
                selectEmployee(header.getEmployeeReferenceId());
            } else
                selectedEmployeeIds.remove(header.getEmployeeReferenceId());

            this.notifyDataSetChanged();
        }
    }

    // in read-only mode only a single call can be selected at a time
    private void selectCall(String uniqueKey, ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData model) {
        // Clearing first leaves exactly one selected call; the header ids stay as they are in this
        // branch.
        if(this.readOnly) {
            this.selectedCalls.clear();
            this.addSelectedCall(uniqueKey, model);
            this.notifyDataSetChanged();
        } else {
            this.addSelectedCall(uniqueKey, model);
            this.updateHeaderSelection(uniqueKey, model);
            this.notifyDataSetChanged();

        }

    }

    /**
     * If given the adapter's own list, clear empties it before addAll runs, leaving no rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<VisitItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
