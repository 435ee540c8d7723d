/*
 * Binds a small status layout whose LinearLayout root holds two LinearLayout children, one for an
 * update-available card and one for an updated card. A one-argument inflate builds a detached
 * tree, and a three-argument inflate can attach it to a parent. Both inflate methods end in bind,
 * which finds both children or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

/**
 * Binding class for R.layout.layout_update_status
 */
public final class UpdateStatusBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout linearLayoutStatusCardUpdateAvailable;

  @NonNull
  public final LinearLayout linearLayoutStatusCardUpdated;

  private UpdateStatusBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout linearLayoutStatusCardUpdateAvailable,
      @NonNull LinearLayout linearLayoutStatusCardUpdated) {
    this.root = root;
    this.linearLayoutStatusCardUpdateAvailable = linearLayoutStatusCardUpdateAvailable;
    this.linearLayoutStatusCardUpdated = linearLayoutStatusCardUpdated;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_update_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_layout_status_card_update_available;
      LinearLayout linearLayoutStatusCardUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStatusCardUpdateAvailable == null) {
        break missingId;
      }

      id = R.id.linear_layout_status_card_updated;
      LinearLayout linearLayoutStatusCardUpdated = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStatusCardUpdated == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new UpdateStatusBinding((LinearLayout) rootView, linearLayoutStatusCardUpdateAvailable,
          linearLayoutStatusCardUpdated);
    }
    // id still holds whichever of the two lookups returned null, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
