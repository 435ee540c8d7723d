/*
 * Binds a header card holding four text views, gradeHeading, textViewCoverage, textViewTotal and
 * textViewVisited, under a CardView root. inflate builds the card from its layout and can attach
 * it to a parent. bind finds each text view in order and either wraps them with the root or throws
 * naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class VisitDeviationHeadBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView gradeHeading;

  @NonNull
  public final TextView textViewCoverage;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textViewVisited;

  private VisitDeviationHeadBinding(@NonNull CardView rootView, @NonNull TextView gradeHeading,
      @NonNull TextView textViewCoverage, @NonNull TextView textViewTotal,
      @NonNull TextView textViewVisited) {
    this.rootView = rootView;
    this.gradeHeading = gradeHeading;
    this.textViewCoverage = textViewCoverage;
    this.textViewTotal = textViewTotal;
    this.textViewVisited = textViewVisited;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitDeviationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is done below; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_visit_devition_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitDeviationHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before searching, and a break jumps past the return to the throw.
    // If textViewTotal is missing, the message names textViewTotal and textViewVisited is never
    // checked.
    missingId: {
      id = R.id.gradeHeading;
      TextView gradeHeading = ViewBindings.findChildViewById(rootView, id);
      if (gradeHeading == null) {
        break missingId;
      }

      id = R.id.textViewCoverage;
      TextView textViewCoverage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoverage == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewVisited;
      TextView textViewVisited = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisited == null) {
        break missingId;
      }

      // The cast to CardView happens only after all four text views are found, so a wrong root
      // type surfaces as ClassCastException.
      return new VisitDeviationHeadBinding((CardView) rootView, gradeHeading, textViewCoverage,
          textViewTotal, textViewVisited);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
