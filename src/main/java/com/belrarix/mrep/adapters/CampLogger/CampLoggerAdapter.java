/*
 * Shows a camp logger list in a RecyclerView, where each ListItem reports a view type that picks
 * both the layout to inflate and how its data is drawn. onCreateViewHolder maps type 0 to a top
 * header holder, type 1 to a header holder, and types 2 and 3 to content holders over different
 * layouts. onBindViewHolder casts the item at the same position to the matching item class and
 * fills the holder. Each text field is shown only when its value is non-null and non-empty and is
 * hidden otherwise, so a recycled holder never shows stale text.
 */
package com.belrarix.mrep.adapters.CampLogger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.CampLogger.ResponseCampLogger;
import com.belrarix.mrep.util.EmphasisTextView;

import java.util.List;

import listitems.CoachItem;
import listitems.DateHeaderItem;
import listitems.LastQuestionItem;
import listitems.ListItem;
import listitems.QuestionItem;

public class CampLoggerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String filterText = "";

    /**
     * Backing list whose positions drive getItemCount, getItemViewType and onBindViewHolder. It
     * must not be null once any of these run, since each reads it directly.
     */
    private List<ListItem> items;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it reach the screen only
     * after a notify call, such as the one setItems makes.
     */
    public CampLoggerAdapter(List<ListItem> items) {
        this.items = items;
    }

    /**
     * Swaps in a new list and asks RecyclerView to rebind every visible row, since no finer change
     * information is available here.
     */
    public void setItems(List<ListItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    // View types: 0 top header, 1 header, 2 content, 3 footer
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The type comes from the item at i, so the cast in each case below holds only when an
        // item's getViewType agrees with its class. For example, a DateHeaderItem must report 0; a
        // mismatch throws ClassCastException.
        switch (getItemViewType(i)) {
            case 0:
                DateHeaderItem dateHeaderItem = (DateHeaderItem) items.get(i);
                TopHeaderViewHolder topHeaderViewHolder = (TopHeaderViewHolder) viewHolder;

                if (dateHeaderItem.getDate() != null && !dateHeaderItem.getDate().isEmpty()) {
                    topHeaderViewHolder.mTextViewTopHeaderText.setVisibility(View.VISIBLE);
                    topHeaderViewHolder.mTextViewTopHeaderText.setText(dateHeaderItem.getDate());
                } else {
                    topHeaderViewHolder.mTextViewTopHeaderText.setVisibility(View.GONE);
                }

                // The code view of the top header is hidden for every date row, whatever the item
                // holds.
                topHeaderViewHolder.mTextViewTopHeaderCode.setVisibility(View.GONE);
                break;
            case 1:
                CoachItem coachItem = (CoachItem) items.get(i);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;

                if (coachItem.getTitle() != null && !coachItem.getTitle().isEmpty()) {
                   headerViewHolder.mTextViewHeader.setVisibility(View.VISIBLE);
                   // Title text "null - null" is shown as "N/A -N/A", and the replace also works
                   // inside a longer title, e.g. "Visit null - null" becomes "Visit N/A -N/A".
                   headerViewHolder.mTextViewHeader.setText(coachItem.getTitle().replace("null - null","N/A -N/A"));
                } else {
                    headerViewHolder.mTextViewHeader.setVisibility(View.GONE);
                }
                if (coachItem.getScore() != null && !coachItem.getScore().isEmpty()) {
                    headerViewHolder.mTextViewHeaderScore.setVisibility(View.VISIBLE);
                    headerViewHolder.mTextViewHeaderScore.setText(coachItem.getScore());
                } else {
                    headerViewHolder.mTextViewHeaderScore.setVisibility(View.GONE);
                }

                if (coachItem.getSubtitle() != null && !coachItem.getSubtitle().isEmpty()) {
                    headerViewHolder.mTextViewHeader2.setVisibility(View.VISIBLE);
                    // The code is appended in brackets after the subtitle, e.g. subtitle "Ward"
                    // and code "W1" give "Ward (W1)". Only the subtitle is checked for emptiness.
                    headerViewHolder.mTextViewHeader2.setText(coachItem.getSubtitle() + " (" + coachItem.getCode() + ")");
                } else {
                    headerViewHolder.mTextViewHeader2.setVisibility(View.GONE);
                }
                if (coachItem.getScore2() != null && !coachItem.getScore2().isEmpty()) {
                    headerViewHolder.mTextViewHeaderScore2.setVisibility(View.VISIBLE);
                    headerViewHolder.mTextViewHeaderScore2.setText(coachItem.getScore2());
                } else {
                    headerViewHolder.mTextViewHeaderScore2.setVisibility(View.GONE);
                }


                break;
            case 2:
                // QuestionItem wraps a response datum. The question and answer views are each
                // shown or hidden on their own, so a row may show a question with no answer.
                ResponseCampLogger.QuestionsDatum quest = ((QuestionItem) items.get(i)).getDatum();
                ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
                if (quest.getQuestionText() != null && !quest.getQuestionText().isEmpty()) {
                    contentViewHolder.quest.setVisibility(View.VISIBLE);
                    contentViewHolder.quest.setText(quest.getQuestionText());
                } else {
                    contentViewHolder.quest.setVisibility(View.GONE);
                }
                if (quest.getAnswerText() != null && !quest.getAnswerText().isEmpty()) {
                    contentViewHolder.ans.setVisibility(View.VISIBLE);
                    contentViewHolder.ans.setText(quest.getAnswerText());
                } else {
                    contentViewHolder.ans.setVisibility(View.GONE);
                }
                break;
            case 3:
                // A type 3 row is bound exactly like type 2; the two differ only in the footer
                // layout chosen in onCreateViewHolder.
                ResponseCampLogger.QuestionsDatum quest2 = ((LastQuestionItem) items.get(i)).getDatum();
                ContentViewHolder contentViewHolder2 = (ContentViewHolder) viewHolder;
                if (quest2.getQuestionText() != null && !quest2.getQuestionText().isEmpty()) {
                    contentViewHolder2.quest.setVisibility(View.VISIBLE);
                    contentViewHolder2.quest.setText(quest2.getQuestionText());
                } else {
                    contentViewHolder2.quest.setVisibility(View.GONE);
                }
                if (quest2.getAnswerText() != null && !quest2.getAnswerText().isEmpty()) {
                    contentViewHolder2.ans.setVisibility(View.VISIBLE);
                    contentViewHolder2.ans.setText(quest2.getAnswerText());
                } else {
                    contentViewHolder2.ans.setVisibility(View.GONE);
                }
                break;
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false gives the item root layout params from
        // the RecyclerView while leaving attachment to RecyclerView itself.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.card_shared_areas_top_header, viewGroup, false);
                viewHolder = new TopHeaderViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.camplogger_item_header, viewGroup, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.camplogger_item_content, viewGroup, false);
                viewHolder = new ContentViewHolder(view);
                break;
            case 3:
                // The footer layout is wrapped in a ContentViewHolder, so it must hold the
                // item_question and item_answer ids or the binding throws when the holder is
                // built.
                view = inflater.inflate(R.layout.camplogger_item_footer, viewGroup, false);
                viewHolder = new ContentViewHolder(view);
                break;
            default:
                throw new IllegalStateException("unsupported item type");
        }
        return viewHolder;
    }


    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegating to the item keeps the type tied to the data. Any value outside 0 to 3 makes
        // both create and bind throw IllegalStateException.
        return items.get(position).getViewType();
    }


    /**
     * Holds the top header's two text views, filled by ButterKnife.bind in the constructor through
     * the matching binding class.
     */
    static class TopHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_top_header_text)
        TextView mTextViewTopHeaderText;
        @BindView(R.id.text_view_top_header_code)
        TextView mTextViewTopHeaderCode;

        TopHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Four emphasis text views for a header row, pairing the title with a score and the subtitle
     * with a second score, all bound by id when the holder is constructed.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_header)
        EmphasisTextView mTextViewHeader;
        @BindView(R.id.text_view_header_score)
        EmphasisTextView mTextViewHeaderScore;
        @BindView(R.id.text_view_header2)
        EmphasisTextView mTextViewHeader2;
        @BindView(R.id.text_view_header_score2)
        EmphasisTextView mTextViewHeaderScore2;


        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by content and footer rows. It needs only the question and answer ids, so any layout
     * carrying both can reuse it.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_question)
        TextView quest;
        @BindView(R.id.item_answer)
        TextView ans;


        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
