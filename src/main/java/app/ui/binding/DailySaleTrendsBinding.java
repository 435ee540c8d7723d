/*
 * Binds a layout whose root is a LinearLayout holding two included layouts. inflate builds the
 * view tree and hands it to bind, which finds each child by id, binds it with its own binding
 * class and wraps both in one object. A child that is not found ends in a NullPointerException
 * naming its resource, so callers get either a full binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class DailySaleTrendsBinding {
  private final LinearLayout rootView;

  public final SwipeListBinding base;

  public final EmployeeItemBinding header;

  private DailySaleTrendsBinding(LinearLayout rootView, SwipeListBinding base,
      EmployeeItemBinding header) {
    this.rootView = rootView;
    this.base = base;
    this.header = header;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DailySaleTrendsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, while
    // the parent still supplies layout params; attaching is then done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_daily_sale_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DailySaleTrendsBinding bind(View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The child is bound at once, so a view missing inside it throws from SwipeListBinding before
      // header is ever checked.
      SwipeListBinding baseBinding = SwipeListBinding.bind(base);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      EmployeeItemBinding headerBinding = EmployeeItemBinding.bind(header);

      return new DailySaleTrendsBinding((LinearLayout) rootView, baseBinding, headerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
