/*
 * Binds the views of the layout_item_question_group layout, whose root is a LinearLayout, to typed
 * fields. It follows the same inflate-then-bind path as the other bindings, and adds a
 * one-argument inflate for building a detached item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class QuestionGroupItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextAnswer;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView textGroup;

  @NonNull
  public final TextView textViewAnswer;

  @NonNull
  public final TextView textViewQuestionNumber;

  @NonNull
  public final TextView textViewUrduCaption;

  private QuestionGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextAnswer, @NonNull LinearLayout item, @NonNull TextView textGroup,
      @NonNull TextView textViewAnswer, @NonNull TextView textViewQuestionNumber,
      @NonNull TextView textViewUrduCaption) {
    this.rootView = rootView;
    this.editTextAnswer = editTextAnswer;
    this.item = item;
    this.textGroup = textGroup;
    this.textViewAnswer = textViewAnswer;
    this.textViewQuestionNumber = textViewQuestionNumber;
    this.textViewUrduCaption = textViewUrduCaption;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the item is inflated without layout params from any parent
   * and is left unattached for the caller to add.
   */
  @NonNull
  public static QuestionGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the layout's own LinearLayout root is returned and
    // bound, not parent.
    View root = inflater.inflate(R.layout.layout_item_question_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast in the return throws ClassCastException otherwise,
   * after all lookups pass.
   */
  @NonNull
  public static QuestionGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_text_answer;
      EditText editTextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextAnswer == null) {
        break missingId;
      }

      // item is looked up under rootView by its own id and stored separately from rootView, even
      // though both are LinearLayouts.
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.text_group;
      TextView textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      id = R.id.text_view_answer;
      TextView textViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
        break missingId;
      }

      id = R.id.text_view_question_number;
      TextView textViewQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionNumber == null) {
        break missingId;
      }

      id = R.id.text_view_urdu_caption;
      TextView textViewUrduCaption = ViewBindings.findChildViewById(rootView, id);
      if (textViewUrduCaption == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every field of the new instance is non-null.
      return new QuestionGroupItemBinding((LinearLayout) rootView, editTextAnswer, item, textGroup,
          textViewAnswer, textViewQuestionNumber, textViewUrduCaption);
    }
    // id still holds the id of the lookup that broke out, so the message names the first missing
    // view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
