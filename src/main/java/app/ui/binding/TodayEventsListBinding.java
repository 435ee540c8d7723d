/*
 * Binds a layout with a CoordinatorLayout root, a toolbar, a floating action button and a nested
 * content view whose own children are wrapped by VersionAllowBinding. inflate builds the layout
 * and defers to bind. bind resolves the nested binding first, then the button and the toolbar, and
 * throws for the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrarix.mrep.R;

public final class TodayEventsListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is not a view but a binding for the content child, built by VersionAllowBinding.bind
   * inside bind.
   */
  @NonNull
  public final VersionAllowBinding content;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  private TodayEventsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull VersionAllowBinding content, @NonNull FloatingActionButton fab,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.belrarix.mrep.R.layout.activity_today_events_list,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayEventsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      // The content child is found as a plain View and handed to VersionAllowBinding.bind. Any
      // failure inside that call comes from that method and happens before fab and toolbar are
      // checked.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      VersionAllowBinding binding_content = VersionAllowBinding.bind(content);

      // The fully qualified R here is the same class as the imported R, so this id is no different
      // from the unqualified form.
      id = com.belrarix.mrep.R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = com.belrarix.mrep.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all three lookups succeed.
      return new TodayEventsListBinding((CoordinatorLayout) rootView, binding_content, fab,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
