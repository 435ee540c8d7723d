/*
 * Shows work plans in a sectioned RecyclerView, with a sub-header wherever two neighbouring plans
 * differ in event type. Time-slot lookups are loaded into three sorted lists at construction and
 * passed to bindLocationAndTiming, which can rewrite a plan's start and end times before the row
 * shows them. Each plan's isDelete flag is the shared deletion state: the row checkbox,
 * selectAllForDelete and resetDeleteFlags change it and report each change to the abstract
 * markDeleted or unmarkDeleted. When marking, they keep a CONTACT_POINT plan out of deletion. Row
 * taps go to onPlanSelected.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.Lookup;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.model.EventType.DataBean;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Sectioned list of work plans. A new sub-header starts wherever neighbouring plans differ in
 * event type. Subclasses supply markDeleted, unmarkDeleted, beforeSelectAll and onPlanSelected.
 */
public abstract class WorkPlanAdapter2 extends com.zhukic.sectionedrecyclerview.SectionedRecyclerViewAdapter<WorkPlanAdapter2.SubHeaderViewHolder, WorkPlanAdapter2.WorkPlanViewHolder> {

    /**
     * This is the live list the adapter indexes, sections and changes. isDelete flags are written
     * straight onto its elements.
     */
    private List<WorkPlan> plans;
    /**
     * When true, every row hides its delete checkbox, so no deletion can start from the list.
     */
    private boolean readOnly;
    /**
     * Filled once by loadTimeOptions in the constructor and sorted by lookup value. Index 0 gives
     * the start time and index 1 the end time.
     */
    private List<DataBean> morningTimes = new ArrayList<>();
    private List<DataBean> eveningTimes = new ArrayList<>();
    private List<DataBean> fullDayTimes = new ArrayList<>();
    /**
     * Meeting dates are parsed as "yyyy-MM-dd", which gives midnight at the start of that day.
     */
    private DateTimeFormatter dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
    private DateTimeFormatter timeFormat = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.ENGLISH);
    private DateTimeFormatter displayTimeFormat = DateTimeFormat.forPattern("hh:mm aa").withLocale(Locale.ENGLISH);
    private Context context;
    private boolean reset;

    protected WorkPlanAdapter2(Context context, List<WorkPlan> plans, boolean readOnly) {
        this.plans = plans;
        this.readOnly = readOnly;

        // Done in the constructor, so each new adapter queries LookupDao once.
        loadTimeOptions(morningTimes, eveningTimes, fullDayTimes);

        this.context = context;

        // Stable ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
    }

    /**
     * Appends to the lists passed in without clearing them, so calling it twice with the same
     * lists duplicates entries. Each list keeps only lookups of one time category, sorted by
     * value.
     */
    public static void loadTimeOptions(List<DataBean> morningTimes, List<DataBean> eveningTimes,
                                       List<DataBean> fullDayTimes) {
        List<DataBean> timingLookups = new LookupDao().getTimingLookups();

        morningTimes.addAll(com.annimon.stream.Stream.of(timingLookups).filter(dataBean -> isMorningTime(dataBean))
                .sortBy(dataBean -> dataBean.getValue()).toList());
        eveningTimes.addAll(com.annimon.stream.Stream.of(timingLookups).filter(dataBean -> isEveningTime(dataBean))
                .sortBy(dataBean -> dataBean.getValue()).toList());
        fullDayTimes.addAll(com.annimon.stream.Stream.of(timingLookups).filter(dataBean -> isFullDayTime(dataBean))
                .sortBy(dataBean -> dataBean.getValue()).toList());
    }

    /**
     * Called by selectAllForDelete before any plan is flagged, so a subclass can prepare first.
     */
    public abstract void beforeSelectAll();

    /**
     * Binds a row in three steps, each in its own try block, so a failure in one step does not
     * stop the later ones. Step one may overwrite the plan's start and end times. Step two can
     * show the happened-at text instead of the timing row. Step three fills the from and to views.
     */
    public static void bindLocationAndTiming(TextView fromTimeView, TextView toTimeView,
                                             View timingLayout, TextView happenedAtView, WorkPlan plan,
                                             List<DataBean> morningTimes, List<DataBean> eveningTimes,
                                             List<DataBean> fullDayTimes) {
        try {
            // For the morning, evening and full-day slots, the plan's start and end times are
            // replaced with the names of the first two sorted lookups of that category. This
            // changes the WorkPlan itself. With fewer than two lookups, the plan keeps its times.
            if (plan.getEventTimeId() == Lookup.CAT_TIME_MORNING_INT) {
                if (morningTimes != null && morningTimes.size() > 1) {
                    plan.setStartTime(morningTimes.get(0).getName());
                    plan.setEndTime(morningTimes.get(1).getName());
                }
            } else if (plan.getEventTimeId() == Lookup.CAT_TIME_EVENING_INT) {
                if (eveningTimes != null && eveningTimes.size() > 1) {
                    plan.setStartTime(eveningTimes.get(0).getName());
                    plan.setEndTime(eveningTimes.get(1).getName());
                }
            } else if (plan.getEventTimeId() == Lookup.CAT_TIME_FULL_INT) {
                if (fullDayTimes != null && fullDayTimes.size() > 1) {
                    plan.setStartTime(fullDayTimes.get(0).getName());
                    plan.setEndTime(fullDayTimes.get(1).getName());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppUtils.logException(ex);
        }

        try {
            if (timingLayout != null && happenedAtView != null) {
                // With a happened-at value the method returns here, so the from/to views keep
                // their earlier text. Exceptions in this block are logged, the timing row is shown
                // again, and binding falls through to the from/to step.
                if (!TextUtils.isEmpty(plan.getHappenedAt())) {
                    timingLayout.setVisibility(View.GONE);
                    happenedAtView.setVisibility(View.VISIBLE);
                    String time = DateTime.parse(plan.getHappenedAt(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString("EEE MMM dd, hh:mm aa");
                    happenedAtView.setText(Html.fromHtml(fromTimeView.getContext().getString(R.string.happend_at_var, time)));
                    return;
                } else {
                    timingLayout.setVisibility(View.VISIBLE);
                    happenedAtView.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            // Reached after a failed parse or text lookup once both views have been checked as
            // non-null, so the timing row is shown again.
            timingLayout.setVisibility(View.VISIBLE);
            happenedAtView.setVisibility(View.GONE);
            AppUtils.logException(ex);
        }

        try {
            String fromTime, toTime;
            // The first non-empty source wins, in this order: city names, then start and end
            // times, then start and end dates. For example, a city of "Lahore" with no end city
            // shows only the from view, and the to view is hidden.
            if (!TextUtils.isEmpty(plan.getCityName())) {
                fromTime = plan.getCityName();
                toTime = TextUtils.isEmpty(plan.getEndCityName()) ? "" : plan.getEndCityName();
            } else if (!TextUtils.isEmpty(plan.getStartTime())) {
                fromTime = DateUtils.formatTime(DateUtils.parseTime(plan.getStartTime()));
                toTime = TextUtils.isEmpty(plan.getEndTime()) ? "" : DateUtils.formatTime(DateUtils.parseTime(plan.getEndTime()));
            } else if (!TextUtils.isEmpty(plan.getStartDate())) {
                fromTime = DateUtils.formatDisplayDate(plan.getStartDate());
                toTime = TextUtils.isEmpty(plan.getEndDate()) ? "" : DateUtils.formatDisplayDate(plan.getEndDate());
            } else {
                fromTime = "";
                toTime = "";
            }
            // Each view is hidden when its value is empty, but the text is still set, so a hidden
            // view holds a label with an empty value.
            fromTimeView.setVisibility(TextUtils.isEmpty(fromTime) ? View.GONE : View.VISIBLE);
            toTimeView.setVisibility(TextUtils.isEmpty(toTime) ? View.GONE : View.VISIBLE);
            fromTimeView.setText(fromTimeView.getContext().getString(R.string.from_var, fromTime));
            toTimeView.setText(toTimeView.getContext().getString(R.string.to_var, toTime));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These three filters match a lookup's type against a category constant with TextUtils.equals,
     * so a null type matches none of them.
     */
    private static boolean isMorningTime(DataBean dataBean) {
        return TextUtils.equals(dataBean.getType(), Lookup.CAT_TIME_MORNING);
    }

    private static boolean isEveningTime(DataBean dataBean) {
        return TextUtils.equals(dataBean.getType(), Lookup.CAT_TIME_EVENING);
    }

    private static boolean isFullDayTime(DataBean dataBean) {
        return TextUtils.equals(dataBean.getType(), Lookup.CAT_TIME_FULL);
    }

    /**
     * The library counts data items from this size and places sub-headers between them through
     * onPlaceSubheaderBetweenItems.
     */
    @Override
    public int getItemSize() {
        return plans.size();
    }

    @Override
    public void onBindItemViewHolder(WorkPlanViewHolder holder, int position) {
        final WorkPlan plan = plans.get(position);

        // The holder is kept out of RecyclerView's recycle pool, so its checkbox state and
        // listener are not reused for another position.
        holder.setIsRecyclable(false);

        // bindLocationAndTiming may set the plan's start and end times before they are shown, so
        // the times on screen can differ from what was loaded.
        bindLocationAndTiming(holder.fromTimeView, holder.toTimeView, holder.timingLayout, holder.happenedAtView, plan, morningTimes, eveningTimes, fullDayTimes);

        // set doctor name
        if (!TextUtils.isEmpty(plan.getDoctorName())) {
            holder.doctorView.setVisibility(View.VISIBLE);
            holder.doctorView.setText(plan.getDoctorReferenceId() + "-" + DoctorModel.replaceDr(holder.itemView.getContext(), plan.getDoctorName()));
        } else if (TextUtils.isEmpty(plan.getDoctorName()) && TextUtils.isEmpty(plan.getPracticePlaceName())) {
            if (!TextUtils.isEmpty(plan.getChemistName())) {
                holder.doctorView.setVisibility(View.VISIBLE);
                holder.doctorView.setText(plan.getChemistId() + "-" + plan.getChemistName());
            } else {
                holder.doctorView.setVisibility(View.GONE);
            }

        } else {
            holder.doctorView.setVisibility(View.VISIBLE);
            holder.doctorView.setText(plan.getPracticePlaceName());
        }

        // set location
        if (TextUtils.isEmpty(plan.getLocationName()) && TextUtils.isEmpty(plan.getContactPointName()) && TextUtils.isEmpty(plan.getOpdName()) && TextUtils.isEmpty(plan.getDistributorName())) {
            holder.locationView.setVisibility(View.GONE);
        } else {
            holder.locationView.setVisibility(View.VISIBLE);
        }
        // The text comes from the first non-empty of location, contact point and distributor.
        // Otherwise it is "opdName - opdNumber". When all four names are empty, the view has
        // already been hidden.
        holder.locationView.setText(TextUtils.isEmpty(plan.getLocationName())
                ? !TextUtils.isEmpty(plan.getContactPointName()) ? plan.getContactPointName() : !TextUtils.isEmpty(plan.getDistributorName()) ? plan.getDistributorName() : (plan.getOpdName() + " - " + plan.getOpdNumber())
                : plan.getLocationName());
        // set others
        holder.eventTypeView.setText(plan.getMeetingType());
        holder.statusView.setText(plan.getStatus());

        // The checkbox is set from the model before a listener is attached, so binding does not
        // report a change.
        if (plans.get(position).isDelete()) {
            holder.deleteCheckBox.setChecked(true);
        } else {
            holder.deleteCheckBox.setChecked(false);
        }
        // The tag holds the list position of this row.
        holder.deleteCheckBox.setTag(position);
        if (readOnly) {
            holder.deleteCheckBox.setVisibility(View.GONE);
        } else {
            // A date-only value parses to midnight of that day, so a meeting dated today is not
            // after now and its checkbox stays hidden. Only meetings from tomorrow on can be
            // deleted.
            if (dateFormat.parseDateTime(plan.getMeetingDate()).isAfter(DateTime.now())) {
                // allow delete only for "not happened" plans
                if (TextUtils.equals(plan.getStatus(), "NOT HAPPENED")) {
                    // This holds exactly when isCompany3Or9Or50 is true and the meeting date is
                    // not over two weeks old. In that case the checkbox is hidden.
                    if (AppSettings.isCompany3Or9Or50() && (!AppSettings.isCompany3Or9Or50() || !DateUtils.isOverTwoWeeksOld(plan.getMeetingDate()))) {
                        holder.deleteCheckBox.setVisibility(View.GONE);
                        holder.deleteCheckBox.setOnClickListener(null);
                    } else {
                        holder.deleteCheckBox.setVisibility(View.VISIBLE);
                        holder.deleteCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                            // Calling setChecked inside this listener fires it again only when the
                            // checked state actually changes.
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                                Log.e("call", "working");
                                // This counts the plan being toggled as if it were already marked.
                                // For example, with three CONTACT_POINT plans and none marked,
                                // checking one gives 1 < 3, so it is marked.
                                int deletedSpecialCount = countDeletedSpecialPlans();
                                deletedSpecialCount++;
                                // plans of meeting type 72 may not all be marked for deletion
                                if (plans.get(position).getMeetingTypeId() == EventType.CONTACT_POINT && hasSingleSpecialPlan(plans)) {
                                    // With only one CONTACT_POINT plan in the list, any toggle
                                    // unchecks it and shows an error, so it can never be marked.
                                    holder.deleteCheckBox.setChecked(false);
                                    unmarkDeleted(plans.get(position));
                                    AppUtils.showMessage(App.getAppContext(), context.getResources().getString(R.string.error_cp_delete));
                                } else if (plans.get(position).getMeetingTypeId() == EventType.CONTACT_POINT && countSpecialPlans(plans) > 1) {
                                    // Continuing the example, a second check gives 2 < 3 and is
                                    // marked. A third gives 3, which is not less than 3, and that
                                    // plan is not yet flagged, so it falls to the final else and
                                    // is unchecked again.
                                    if (deletedSpecialCount < countSpecialPlans(plans) && checked) {
                                        plans.get(position).setDelete(true);
                                        markDeleted(plans.get(position));
                                        holder.deleteCheckBox.setChecked(true);
                                    } else if (countSpecialPlans(plans) == deletedSpecialCount && plans.get(position).isDelete()) {
                                        if (checked) {
                                            plans.get(position).setDelete(true);
                                            markDeleted(plans.get(position));
                                            holder.deleteCheckBox.setChecked(true);
                                        } else {
                                            plans.get(position).setDelete(false);
                                            unmarkDeleted(plans.get(position));
                                            holder.deleteCheckBox.setChecked(false);
                                        }
                                    } else {
                                        plans.get(position).setDelete(false);
                                        unmarkDeleted(plans.get(position));
                                        holder.deleteCheckBox.setChecked(false);
                                    }
                                } else {
                                    // For other plans the flag simply follows the checkbox. The
                                    // isDelete checks stop markDeleted or unmarkDeleted from being
                                    // called twice for the same state.
                                    if (!checked) {
                                        if (plans.get(position).isDelete()) {
                                            plans.get(position).setDelete(false);
                                            unmarkDeleted(plans.get(position));
                                            holder.deleteCheckBox.setChecked(false);
                                        }
                                    } else {
                                        if (!plans.get(position).isDelete()) {
                                            plans.get(position).setDelete(true);
                                            markDeleted(plans.get(position));
                                            holder.deleteCheckBox.setChecked(true);
                                        }
                                    }
                                }
                            }
                        });
                    }
                } else {
                    holder.deleteCheckBox.setVisibility(View.GONE);
                    holder.deleteCheckBox.setOnClickListener(null);
                }
            } else {
                holder.deleteCheckBox.setVisibility(View.GONE);
                holder.deleteCheckBox.setOnClickListener(null);
            }
        }


        // Only the exact status "HAPPENED" gets the primary colour, and every other status is
        // shown in deep red.
        if (TextUtils.equals(plan.getStatus(), "HAPPENED")) {
            holder.statusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            holder.statusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorDeepRed));
        }

        // The click handler holds the plan that was bound, not its position.
        holder.itemView.setOnClickListener(v -> onPlanClicked(plan, v));
    }

    /**
     * Counts the CONTACT_POINT plans in the list passed in, whether or not they are flagged for
     * deletion.
     */
    public int countSpecialPlans(List<WorkPlan> plans) {
        int count = 0;
        for (WorkPlan e : plans) {
            if (e.getMeetingTypeId() == EventType.CONTACT_POINT) {
                count++;
            }
        }
        return count;
    }

    /**
     * Always counts over the adapter's own list, unlike countSpecialPlans, which takes a list
     * argument.
     */
    public int countDeletedSpecialPlans() {
        int count = 0;
        for (int i = 0; i < plans.size(); i++) {
            if (plans.get(i).isDelete() && plans.get(i).getMeetingTypeId() == EventType.CONTACT_POINT) {
                count++;
            }
        }
        return count;
    }

    public boolean hasSingleSpecialPlan(List<WorkPlan> plans) {
        return countSpecialPlans(plans) == 1;
    }

    private void onPlanClicked(WorkPlan plan, View v) {
        onPlanSelected(plan);
    }

    /**
     * Called each time a plan's delete flag is turned on by the checkbox or by selectAllForDelete.
     */
    public abstract void markDeleted(WorkPlan plan);

    /**
     * Called when a plan's delete flag is turned off, including when a CONTACT_POINT toggle is
     * refused.
     */
    public abstract void unmarkDeleted(WorkPlan plan);

    @Override
    public WorkPlanViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_work_plan, parent, false);
        return new WorkPlanViewHolder(view);
    }

    public static class WorkPlanViewHolder extends RecyclerView.ViewHolder {
        TextView doctorView, fromTimeView, toTimeView, locationView, eventTypeView, statusView;
        CheckBox deleteCheckBox;
        private View timingLayout;
        private TextView happenedAtView;

        WorkPlanViewHolder(View itemView) {
            super(itemView);
            doctorView = (TextView) itemView.findViewById(R.id.text_view_doctor);
            fromTimeView = (TextView) itemView.findViewById(R.id.text_view_from_time);
            toTimeView = (TextView) itemView.findViewById(R.id.text_view_to_time);
            locationView = (TextView) itemView.findViewById(R.id.text_view_location);
            eventTypeView = (TextView) itemView.findViewById(R.id.text_view_event_type);
            statusView = (TextView) itemView.findViewById(R.id.text_view_status);
            timingLayout = itemView.findViewById(R.id.linear_layout_timing);
            happenedAtView = (TextView) itemView.findViewById(R.id.team_happened_at);
            deleteCheckBox = (CheckBox) itemView.findViewById(R.id.check_box_delete);
        }
    }

    public void selectAllForDelete() {
        beforeSelectAll();
        int count = 0;
        for (int i = 0; i < plans.size(); i++) {
            // the first plan of meeting type 72 is kept
            if (plans.get(i).getMeetingTypeId() == EventType.CONTACT_POINT && count == 0) {
                // The first CONTACT_POINT plan is cleared without a call to unmarkDeleted. For
                // plan types [A, CP, CP], A and the second CP are marked and the first CP is left.
                plans.get(i).setDelete(false);
                count++;
                continue;
            }
            // markDeleted is called here even for plans that were already flagged.
            plans.get(i).setDelete(true);
            markDeleted(plans.get(i));
        }
        // The full refresh rebinds every row, so the checkboxes show the new flags.
        notifyDataSetChanged();
    }

    /**
     * Clears every flag and calls unmarkDeleted for each plan, whether or not it was flagged.
     * Exceptions are printed and otherwise ignored.
     */
    public void resetDeleteFlags() {

        try {
            if (plans != null) {
                for (int i = 0; i < plans.size(); i++) {
                    plans.get(i).setDelete(false);
                    unmarkDeleted(plans.get(i));
                }
            }
            reset = true;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it show up on the
     * next bind.
     */
    public List<WorkPlan> getWorkPlans() {
        return plans;
    }

    /**
     * The heading text is the event type of the plan at the position the library passes in.
     */
    @Override
    public void onBindSubheaderViewHolder(SubHeaderViewHolder holder, int position) {
        holder.headingView.setText(plans.get(position).getEventType());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public SubHeaderViewHolder onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_sub_header_view, parent, false);
        return new SubHeaderViewHolder(view);
    }

    /**
     * Called for each pair of neighbouring items. The first plan's event type must not be null, or
     * equals throws.
     */
    @Override
    public boolean onPlaceSubheaderBetweenItems(int pos1, int pos2) {
        return !plans.get(pos1).getEventType().equals(plans.get(pos2).getEventType());
    }

    public static class SubHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headingView;

        SubHeaderViewHolder(View itemView) {
            super(itemView);
            headingView = (TextView) itemView.findViewById(R.id.text_view_heading);
            // The underline flag is added with OR, so the text's existing paint flags are kept.
            headingView.setPaintFlags(headingView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Receives the bound plan when its row is tapped, by way of onPlanClicked.
     */
    public abstract void onPlanSelected(WorkPlan plan);

}
