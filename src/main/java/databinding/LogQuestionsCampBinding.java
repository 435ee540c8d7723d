package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

/**
 * Binding for fragment_log_questions_camp: a scrolling container the camp question views and the
 * proceed button are added to.
 */
public final class LogQuestionsCampBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout questionsContainer;

  private LogQuestionsCampBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout questionsContainer) {
    this.rootView = rootView;
    this.questionsContainer = questionsContainer;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogQuestionsCampBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_log_questions_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogQuestionsCampBinding bind(@NonNull View rootView) {
    int id = R.id.questions_container;
    LinearLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
    if (questionsContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LogQuestionsCampBinding((ScrollView) rootView, questionsContainer);
  }
}
