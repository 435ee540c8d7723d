/*
 * Binds a layout made of a FrameLayout root holding an empty text view, a floating action button,
 * a RecyclerView and a SwipeRefreshLayout. Only bind is provided, so the root must be inflated
 * elsewhere. bind finds the four children in order and throws naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrarix.mrep.R;

public final class SwipeListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the same FrameLayout as rootView, since bind assigns the root to both; there is no
   * separate lookup for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private SwipeListBinding(@NonNull FrameLayout rootView, @NonNull TextView empty,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView list,
      @NonNull FrameLayout container, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.fab = fab;
    this.list = list;
    this.container = container;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Once the first three children are found, a root that is not a FrameLayout throws
      // ClassCastException here, before swipe is checked.
      FrameLayout container = (FrameLayout) rootView;

      // swipe is the last lookup, so its absence is reported only when empty, fab and list were
      // all found.
      id = R.id.swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new SwipeListBinding((FrameLayout) rootView, empty, fab, list, container, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
