/*
 * Binds a list row that pairs a name text with a delete image, looking both views up once under a
 * LinearLayout root. The one-argument inflate builds a detached row and the three-argument form
 * can add it to a parent. Both end in bind, which throws if either child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class CrossTextItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView name;

  private CrossTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteButton,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.name = name;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the row gets no parent layout parameters and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_single_text_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossTextItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // btn_delete is checked before name, so a row lacking both is reported as missing btn_delete.
    // The break carries that id to the throw below.
    missingId: {
      id = R.id.btn_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found.
      return new CrossTextItemBinding((LinearLayout) rootView, deleteButton, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
