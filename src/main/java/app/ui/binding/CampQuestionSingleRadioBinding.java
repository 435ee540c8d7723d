/*
 * Wraps one single-choice question row: a nested item container, a caption row, a RadioGroup of
 * choices and four text views. inflate creates the row from its layout, optionally adds it to a
 * parent and passes it to bind. bind resolves the seven children in order and fails on the first
 * absent one with a NullPointerException naming its id. The one-argument inflate overload builds a
 * detached row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class CampQuestionSingleRadioBinding {

    private final LinearLayout root;
    /**
     * A LinearLayout found by the id item. It is a descendant, separate from root, which is the
     * view bind was given.
     */
    public final LinearLayout item;
    public final LinearLayout choiceCaptions;
    /**
     * Only located here. This class adds no buttons to the group and reads no selection from it.
     */
    public final RadioGroup choices;
    public final TextView answer;
    public final TextView questionNumber;
    public final TextView statement;
    public final TextView urduCaption;

    private CampQuestionSingleRadioBinding(
            final LinearLayout root,
            final LinearLayout item,
            final LinearLayout choiceCaptions,
            final RadioGroup choices,
            final TextView answer,
            final TextView questionNumber,
            final TextView statement,
            final TextView urduCaption
    ) {
        this.root = root;
        this.item = item;
        this.choiceCaptions = choiceCaptions;
        this.choices = choices;
        this.answer = answer;
        this.questionNumber = questionNumber;
        this.statement = statement;
        this.urduCaption = urduCaption;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CampQuestionSingleRadioBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false keeps the parent's layout parameters during
        // inflation. The explicit addView then decides attachment, and it throws if parent is null
        // while attachToParent is true.
        final View root = inflater.inflate(R.layout.layout_item_camp_question_single_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Passes a null parent, so the row is inflated without parent layout parameters and is not
     * added anywhere. Because attachToParent is false, addView on the null parent is never
     * reached.
     */
    public static CampQuestionSingleRadioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The seven lookups run in field order. id is reassigned before each one so that after a break
     * it names the lookup that returned null.
     */
    public static CampQuestionSingleRadioBinding bind(View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // A break from any check below skips the return and falls through to the exception, so
        // this block only exits normally by returning a complete binding.
        missingId: {
            id = R.id.item;
            LinearLayout item = ViewBindings.findChildViewById(rootView, R.id.item);
            if (item == null) {
                break missingId;
            }

            id = R.id.linear_layout_choice_captions;
            LinearLayout choiceCaptions = ViewBindings.findChildViewById(rootView, R.id.linear_layout_choice_captions);
            if (choiceCaptions == null) {
                break missingId;
            }

            id = R.id.radio_group_choices;
            RadioGroup choices = ViewBindings.findChildViewById(rootView, R.id.radio_group_choices);
            if (choices == null) {
                break missingId;
            }

            id = R.id.text_view_answer;
            TextView answer = ViewBindings.findChildViewById(rootView, R.id.text_view_answer);
            if (answer == null) {
                break missingId;
            }

            id = R.id.text_view_question_number;
            TextView questionNumber = ViewBindings.findChildViewById(rootView, R.id.text_view_question_number);
            if (questionNumber == null) {
                break missingId;
            }

            id = R.id.text_view_statement;
            TextView statement = ViewBindings.findChildViewById(rootView, R.id.text_view_statement);
            if (statement == null) {
                break missingId;
            }

            id = R.id.text_view_urdu_caption;
            TextView urduCaption = ViewBindings.findChildViewById(rootView, R.id.text_view_urdu_caption);
            if (urduCaption == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout happens only after all lookups succeed. A top
            // view of another type throws ClassCastException here.
            return new CampQuestionSingleRadioBinding(
                    (LinearLayout) rootView,
                    item,
                    choiceCaptions,
                    choices,
                    answer,
                    questionNumber,
                    statement,
                    urduCaption
            );
        }
        // Example: if text_view_statement is absent, the first five lookups succeed, id equals
        // R.id.text_view_statement at the break, and that resource name is resolved for the
        // message. getResourceName throws Resources.NotFoundException for an id with no entry.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
