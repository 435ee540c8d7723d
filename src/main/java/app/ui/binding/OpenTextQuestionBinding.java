/*
 * Binds the open-text question row, R.layout.layout_item_camp_question_open_text, to typed fields
 * for its answer box, rating bar and text labels. Both inflate overloads end in bind, which looks
 * up seven child ids in order, casts each, and builds the binding only when all are present. The
 * root must be a LinearLayout. A missing child raises a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

import com.belrarix.mrep.R;

public final class OpenTextQuestionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextAnswer;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textViewAnswer;

  @NonNull
  public final TextView textViewQuestionNumber;

  @NonNull
  public final TextView textViewStatement;

  @NonNull
  public final TextView textViewUrduCaption;

  /**
   * Reached only from bind, after each view has been checked for null.
   */
  private OpenTextQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextAnswer,
      @NonNull LinearLayout item, @NonNull RatingBar ratingBar, @NonNull TextView textViewAnswer,
      @NonNull TextView textViewQuestionNumber, @NonNull TextView textViewStatement,
      @NonNull TextView textViewUrduCaption) {
    this.rootView = rootView;
    this.editTextAnswer = editTextAnswer;
    this.item = item;
    this.ratingBar = ratingBar;
    this.textViewAnswer = textViewAnswer;
    this.textViewQuestionNumber = textViewQuestionNumber;
    this.textViewStatement = textViewStatement;
    this.textViewUrduCaption = textViewUrduCaption;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent nothing is attached and no parent layout parameters are applied to the row.
   */
  @NonNull
  public static OpenTextQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the row itself, so the row is returned; a non-null
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_item_camp_question_open_text, parent, false);
    // Callers passing true must also pass a parent, since addView is called on parent without a
    // null check; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenTextQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When text_view_answer and text_view_statement are both missing, the break happens at
    // text_view_answer, so only that name appears in the message.
    missingId: {
      id = R.id.edit_text_answer;
      EditText editTextAnswer = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextAnswer == null) {
        break missingId;
      }

      // The child with id item is a LinearLayout nested under the root and is a different view
      // from rootView.
      id = R.id.item;
      LinearLayout item = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_view_answer;
      TextView textViewAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
        break missingId;
      }

      id = R.id.text_view_question_number;
      TextView textViewQuestionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionNumber == null) {
        break missingId;
      }

      id = R.id.text_view_statement;
      TextView textViewStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStatement == null) {
        break missingId;
      }

      id = R.id.text_view_urdu_caption;
      TextView textViewUrduCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUrduCaption == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all seven children are found; a root of
      // another class gives ClassCastException instead.
      return new OpenTextQuestionBinding((LinearLayout) rootView, editTextAnswer, item, ratingBar,
          textViewAnswer, textViewQuestionNumber, textViewStatement, textViewUrduCaption);
    }
    // Converts the stored id into its "package:id/entry" name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
