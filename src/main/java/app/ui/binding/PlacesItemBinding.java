/*
 * Binds a list row holding two text views, brickName and placeName, each found once by id under a
 * LinearLayout root. The one-argument inflate builds a detached row and the three-argument one can
 * attach it. Both defer to bind, which throws for the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class PlacesItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brickName;

  @NonNull
  public final TextView placeName;

  private PlacesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView brickName,
      @NonNull TextView placeName) {
    this.rootView = rootView;
    this.brickName = brickName;
    this.placeName = placeName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row carries no parent layout parameters until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_da_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // brickName is looked up before placeName. The break leaves id at the failed lookup, so the
    // thrown message names that view's resource entry.
    missingId: {
      id = R.id.brickName;
      TextView brickName = ViewBindings.findChildViewById(rootView, id);
      if (brickName == null) {
        break missingId;
      }

      id = R.id.placeName;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      return new PlacesItemBinding((LinearLayout) rootView, brickName, placeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
