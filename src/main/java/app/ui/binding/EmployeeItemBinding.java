/*
 * Gives typed, non-null access to the views of an employee list row. Callers inflate the row
 * themselves and pass its root to the static bind method. bind requires that root to be a
 * LinearLayout, looks up five required children by resource id, and hands them with the cast root
 * to the private constructor. A missing child stops binding with an exception that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class EmployeeItemBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageViewDesignationList;

  @NonNull
  public final ImageView imageViewEmployeeList;

  @NonNull
  public final LinearLayout mainEmployeeView;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewRepresentatives;

  private EmployeeItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView imageViewDesignationList, @NonNull ImageView imageViewEmployeeList,
      @NonNull LinearLayout mainEmployeeView, @NonNull TextView textViewMonth,
      @NonNull TextView textViewRepresentatives) {
    this.root = root;
    this.imageViewDesignationList = imageViewDesignationList;
    this.imageViewEmployeeList = imageViewEmployeeList;
    this.mainEmployeeView = mainEmployeeView;
    this.textViewMonth = textViewMonth;
    this.textViewRepresentatives = textViewRepresentatives;
  }

  @NonNull
  public static EmployeeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_designation_list;
      ImageView imageViewDesignationList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDesignationList == null) {
        break missingId;
      }

      id = R.id.image_view_employee_list;
      ImageView imageViewEmployeeList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmployeeList == null) {
        break missingId;
      }

      id = R.id.mainEmployeeView;
      LinearLayout mainEmployeeView = ViewBindings.findChildViewById(rootView, id);
      if (mainEmployeeView == null) {
        break missingId;
      }

      id = R.id.text_view_month;
      TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.text_view_representatives;
      TextView textViewRepresentatives = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepresentatives == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // row's top view is not a LinearLayout.
      return new EmployeeItemBinding((LinearLayout) rootView, imageViewDesignationList,
          imageViewEmployeeList, mainEmployeeView, textViewMonth, textViewRepresentatives);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a row
    // without text_view_month reports that entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
