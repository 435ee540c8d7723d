/*
 * Holds typed references to the views of the account report list layout, so callers can reach each
 * view without looking it up again. inflate builds the view tree from the layout and passes it to
 * bind. bind finds each required child by id, wraps the nested list in its own SwipeListBinding
 * and stores everything in final fields. If any child view is absent, binding stops with a
 * NullPointerException that names its id, so every child view an instance holds was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class AccountReportListBinding {

    /**
     * The top-level view passed to bind. Unlike the public child fields, it is reached only
     * through getRoot.
     */
    private final LinearLayout root;
    /**
     * Built from the child found under baseList rather than from the root, so the nested list's
     * own children are resolved relative to that child.
     */
    public final SwipeListBinding baseList;
    public final CheckBox approvedCheckBox;
    public final CheckBox pendingCheckBox;
    public final CheckBox rejectedCheckBox;
    public final ImageView employeeImage;
    public final LinearLayout mainCheck;
    public final TextView monthText;

    private AccountReportListBinding(
            final LinearLayout root,
            final SwipeListBinding baseList,
            final CheckBox approvedCheckBox,
            final CheckBox pendingCheckBox,
            final CheckBox rejectedCheckBox,
            final ImageView employeeImage,
            final LinearLayout mainCheck,
            final TextView monthText
    ) {
        this.root = root;
        this.baseList = baseList;
        this.approvedCheckBox = approvedCheckBox;
        this.pendingCheckBox = pendingCheckBox;
        this.rejectedCheckBox = rejectedCheckBox;
        this.employeeImage = employeeImage;
        this.mainCheck = mainCheck;
        this.monthText = monthText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AccountReportListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false so the parent can still supply layout parameters while
        // attaching stays under this method's control. If attachToParent is true and parent is
        // null, addView throws.
        final View root = inflater.inflate(R.layout.fragment_account_report_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required children in a fixed order and returns once all are found. The first
     * null lookup leaves the labeled block with id still set to that view's id.
     */
    public static AccountReportListBinding bind(View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Each break missingId jumps past the return to the error path below. The block can only
        // complete normally by returning.
        missingId: {
            id = R.id.baseList;
            View baseList = ViewBindings.findChildViewById(rootView, R.id.baseList);
            if (baseList == null) {
                break missingId;
            }
            // This runs before the checkbox lookups, so an exception thrown inside the nested
            // binding surfaces ahead of any absent checkbox.
            SwipeListBinding swipeListBinding = SwipeListBinding.bind(baseList);

            id = R.id.checkbox_approved;
            CheckBox approvedCheckBox = ViewBindings.findChildViewById(rootView, R.id.checkbox_approved);
            if (approvedCheckBox == null) {
                break missingId;
            }

            id = R.id.checkbox_pending;
            CheckBox pendingCheckBox = ViewBindings.findChildViewById(rootView, R.id.checkbox_pending);
            if (pendingCheckBox == null) {
                break missingId;
            }

            id = R.id.checkbox_rejected;
            CheckBox rejectedCheckBox = ViewBindings.findChildViewById(rootView, R.id.checkbox_rejected);
            if (rejectedCheckBox == null) {
                break missingId;
            }

            id = R.id.image_view_employee_list;
            ImageView employeeImage = ViewBindings.findChildViewById(rootView, R.id.image_view_employee_list);
            if (employeeImage == null) {
                break missingId;
            }

            id = R.id.main_check;
            LinearLayout mainCheck = ViewBindings.findChildViewById(rootView, R.id.main_check);
            if (mainCheck == null) {
                break missingId;
            }

            id = R.id.text_view_month;
            TextView monthText = ViewBindings.findChildViewById(rootView, R.id.text_view_month);
            if (monthText == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // is another type. This is checked only after all seven lookups succeed.
            return new AccountReportListBinding(
                    (LinearLayout) rootView,
                    swipeListBinding,
                    approvedCheckBox,
                    pendingCheckBox,
                    rejectedCheckBox,
                    employeeImage,
                    mainCheck,
                    monthText
            );
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, with
        // checkbox_pending absent, id holds R.id.checkbox_pending and the message ends with its
        // full name in the package:id/checkbox_pending form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
