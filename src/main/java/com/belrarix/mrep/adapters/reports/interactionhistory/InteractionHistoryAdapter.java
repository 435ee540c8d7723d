/*
 * Lists interaction history events in a RecyclerView as headers followed by event cards, with type
 * codes 0 for a header, 1 for an event and 2 for the last event. onCreateViewHolder and
 * onBindViewHolder both switch on EventItem.getType, so each item's code and class must match.
 * bindEventsData fills each event card: it builds the doctor and location line and the
 * accompanied-by line, and it sets a card click listener that passes the event to onEventClicked,
 * which subclasses implement. setEvents swaps the list and redraws every row, while
 * setHighlightText only affects later binds.
 */
package com.belrarix.mrep.adapters.reports.interactionhistory;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.util.EmphasisTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import eventrows.EventRow;
import eventrows.LastEventRow;
import eventrows.HeaderRow;
import eventrows.EventItem;

public abstract class InteractionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The constructor overwrites this empty default.
   */
  private List<EventItem> events = Collections.emptyList();
  private String highlightText = "";

  /**
   * Used only for the dimension lookups in the doctor and location line; the other strings come
   * from the holder's own context.
   */
  private Context context;

  protected InteractionHistoryAdapter(Context context, List<EventItem> events) {
    this.context = context;
    this.events = events;
  }

  @Override
  public int getItemViewType(int position) {
    return events.get(position).getType();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // 0 = header, 1 = event, 2 = last event
    switch (viewType) {
      case 0:
        return new HeaderViewHolder(
            layoutInflater.inflate(R.layout.card_day_wise_calls_item_header, parent, false));
      case 1:
        return new ContentViewHolder(
            layoutInflater.inflate(R.layout.card_day_wise_calls_item_content, parent, false));
      case 2:
        return new ContentViewHolder(
            layoutInflater.inflate(R.layout.card_day_wise_calls_item_footer, parent, false));
      default:
        throw new IllegalStateException("unsupported item type");
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    int type = getItemViewType(position);

    switch (type) {
      case 0: {
        HeaderRow item = (HeaderRow) events.get(position);
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.mTextViewHeader.setText(item.getHeader());
        // The header's data section is hidden on every bind, so headers show only their title.
        headerViewHolder.dataLayout.setVisibility(View.GONE);
        break;
      }
      case 1: {
        // The cast relies on every type 1 item being an EventRow; a mismatch throws
        // ClassCastException.
        EventRow item = (EventRow) events.get(position);
        bindEventsData(holder, item.getEventsData());
        break;
      }
      case 2: {
        LastEventRow item = (LastEventRow) events.get(position);
        bindEventsData(holder, item.getEventsData());
        break;
      }
      default:
        throw new IllegalStateException("unsupported item type");
    }
  }

  private void bindEventsData(RecyclerView.ViewHolder holder,
                              ReportsApiModel.DayWiseCalls.ReportData.EventsData item) {
    ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
    // Shows the event type and the meeting type joined by " - ".
    contentViewHolder.mTextViewEventType.setText(
        MessageFormat.format("{0} - {1}",
            item.getEventType(), item.getMeetingType()));
    // The employee line is the call_by string resource, then ": ", then the name, with the current
    // search term highlighted.
    contentViewHolder.mTextViewEmployee.setText(MessageFormat
        .format(holder.itemView.getContext().getString(R.string.call_by) + ": {0}",
            item.getEmployeeName()));
    contentViewHolder.mTextViewEmployee.setTextToHighlight(highlightText);

    // With no doctor name the line is emptied. With a name but no location, the name appears on
    // its own. Otherwise the name and "@location" are styled separately and joined by a space,
    // e.g. a doctor shown as "X" at location "Clinic" appears as "X @Clinic".
    if (!TextUtils.isEmpty(item.getDoctorName())) {
      String doctorName = DoctorModel
          .replaceDr(holder.itemView.getContext(), item.getDoctorName());

      if (TextUtils.isEmpty(item.getLocationName())) {
        contentViewHolder.mTextViewDoctor.setText(doctorName);
      } else {
        // The dimensions come in pixels, and AbsoluteSizeSpan built from one int takes it as
        // pixels.
        int textSize1 = context.getResources().getDimensionPixelSize(R.dimen.text_size_1);
        final int textSize2 = context.getResources().getDimensionPixelSize(R.dimen.text_size_2);

        final String doctorNameWithSpeciality = doctorName;
        final String branchLocation = MessageFormat.format("@{0}", item.getLocationName());

        SpannableString doctorNameSpan = new SpannableString(doctorNameWithSpeciality);
        doctorNameSpan
            .setSpan(new AbsoluteSizeSpan(textSize1), 0, doctorNameWithSpeciality
                .length(), 0);
        doctorNameSpan
            .setSpan(new ForegroundColorSpan(Color.parseColor("#FF505050")), 0, doctorNameWithSpeciality.length(), 0);

        SpannableString branchLocationSpan = new SpannableString(branchLocation);
        branchLocationSpan
            .setSpan(new AbsoluteSizeSpan(textSize2), 0, branchLocation
                .length(), 0);
        branchLocationSpan
            .setSpan(new ForegroundColorSpan(Color.parseColor("#afafaf")), 0, branchLocation.length(), 0);

        // TextUtils.concat keeps the spans of each part, so the two size and color styles survive
        // in the combined text.
        CharSequence finalDoctorLocation =
            TextUtils.concat(doctorNameSpan, " ", branchLocationSpan);
        contentViewHolder.mTextViewDoctor.setText(finalDoctorLocation);
      }
    } else {
      // Cleared explicitly because holders are recycled and could otherwise still show the doctor
      // from an earlier event.
      contentViewHolder.mTextViewDoctor.setText("");
    }

    // A null or empty list hides the line. Otherwise the names are joined with "], [" and wrapped
    // in the outer brackets of the pattern, so names A and B give the accompanied_by text followed
    // by ": [A], [B]".
    if (item.getAccompaniedByData() != null && item.getAccompaniedByData().size() > 0) {
      contentViewHolder.mTextViewAccompaniedBy.setVisibility(View.VISIBLE);

      List<String> accompaniedByList = new ArrayList<>();

      for (ReportsApiModel.DayWiseCalls.ReportData.AccompaniedBy accompaniedBy :
          item.getAccompaniedByData()) {
        accompaniedByList.add(accompaniedBy.getEmployeeName());
      }

      String accompaniedByListStr = TextUtils.join("], [", accompaniedByList);

      contentViewHolder.mTextViewAccompaniedBy.setText(MessageFormat
          .format(holder.itemView.getContext()
              .getString(R.string.accompanied_by) + ": [{0}]", accompaniedByListStr));
      contentViewHolder.mTextViewAccompaniedBy.setTextToHighlight(highlightText);
    } else {
      // Hidden rather than emptied, so a recycled card does not keep the earlier event's line.
      contentViewHolder.mTextViewAccompaniedBy.setVisibility(View.GONE);
    }

    // A new listener is set on every bind, so a recycled card reports the event it currently
    // shows, not an earlier one.
    contentViewHolder.mViewCard.setOnClickListener(v -> onItemClicked(item, v));
  }

  /**
   * Stores the caller's list reference and redraws every row.
   */
  public void setEvents(List<EventItem> events) {
    this.events = events;
    notifyDataSetChanged();
  }

  public void setHighlightText(String highlightText) {
    this.highlightText = highlightText;
  }

  /**
   * Subclass hook that receives the bound event's data when its card is tapped.
   */
  protected abstract void onEventClicked(ReportsApiModel.DayWiseCalls.ReportData.EventsData event);

  /**
   * Passes only the event on; the tapped view is not used.
   */
  private void onItemClicked(ReportsApiModel.DayWiseCalls.ReportData.EventsData event, View v) {
    onEventClicked(event);
  }

  @Override
  public int getItemCount() {
    return events.size();
  }

  /*
   *
   *
   *  View holder
   *
   *
   * */
  static class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_view_header)
    TextView mTextViewHeader;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;

    private HeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class ContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.linear_layout_card)
    View mViewCard;
    @BindView(R.id.text_view_event_type)
    TextView mTextViewEventType;
    @BindView(R.id.text_view_doctor)
    TextView mTextViewDoctor;
    @BindView(R.id.text_view_employee)
    EmphasisTextView mTextViewEmployee;
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.text_view_accompanied_by)
    EmphasisTextView mTextViewAccompaniedBy;

    private ContentViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The status view is hidden once here, and nothing in the adapter shows it again, so event
      // cards never display it.
      mViewStatus.setVisibility(View.GONE);
    }
  }
}
