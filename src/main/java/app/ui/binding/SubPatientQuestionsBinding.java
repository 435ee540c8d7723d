/*
 * Binds a question-and-answer item whose root LinearLayout doubles as its container. inflate
 * builds it, optionally without a parent, and bind finds the answer and question views under it,
 * throwing a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public final class SubPatientQuestionsBinding {
  private final LinearLayout rootView;

  public final LinearLayout questionContainer;

  public final EmphasisTextView textViewAnswer;

  public final EmphasisTextView textViewQuestion;

  private SubPatientQuestionsBinding(LinearLayout rootView, LinearLayout questionContainer,
      EmphasisTextView textViewAnswer, EmphasisTextView textViewQuestion) {
    this.rootView = rootView;
    this.questionContainer = questionContainer;
    this.textViewAnswer = textViewAnswer;
    this.textViewQuestion = textViewQuestion;
  }

  public static SubPatientQuestionsBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build params from, so
    // they are dropped; attachToParent must stay false here.
    return inflate(inflater, null, false);
  }

  public static SubPatientQuestionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_sub_patient_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubPatientQuestionsBinding bind(View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // The container is the root itself, not a looked-up child, so it cannot be absent; the cast
      // throws ClassCastException at once if the root is not a LinearLayout, before either text
      // view is checked.
      LinearLayout questionContainer = (LinearLayout) rootView;

      id = R.id.text_view_answer;
      EmphasisTextView textViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
        break missingId;
      }

      id = R.id.text_view_question;
      EmphasisTextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      // questionContainer and rootView are the same object, so both fields point to one view.
      return new SubPatientQuestionsBinding((LinearLayout) rootView, questionContainer,
          textViewAnswer, textViewQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
