/*
 * Binds a layout whose LinearLayout root contains an included filter section at R.id.Mainfilter.
 * bind finds that child and delegates it to EventFilterBinding.bind, so the nested checks run only
 * after this lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class MainFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EventFilterBinding filter;

  private MainFilterBinding(@NonNull LinearLayout rootView, @NonNull EventFilterBinding filter) {
    this.rootView = rootView;
    this.filter = filter;
  }

  @NonNull
  public static MainFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.Mainfilter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Any exception raised inside EventFilterBinding.bind passes straight out of this method
      // unchanged.
      EventFilterBinding binding_filter = EventFilterBinding.bind(filter);

      return new MainFilterBinding((LinearLayout) rootView, binding_filter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
