/*
 * Inflates or wraps the expense list layout and keeps typed references to sixteen required
 * children: approved, pending and rejected checkboxes, several total labels, layout containers, an
 * image, a version label and a nested SwipeListBinding for the listing view. inflate builds the
 * tree and hands its root to bind. bind looks up each ID in a fixed order and wraps the listing
 * view in its own binding partway through that sequence. It then either builds the binding or
 * throws, naming the first ID it cannot find. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class ExpenseListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView approvedTotalView;

    @NonNull
    public final CheckBox checkboxApproved;

    @NonNull
    public final CheckBox checkboxPending;

    @NonNull
    public final CheckBox checkboxRejected;

    @NonNull
    public final TextView grandTotal;

    @NonNull
    public final ImageView imageViewEmployeeList;

    @NonNull
    public final ConstraintLayout isAllowedLayout;

    /**
     * Unlike the other fields, this holds a binding rather than a view; its root is the child with
     * ID listing, already bound when this object is built.
     */
    @NonNull
    public final SwipeListBinding listing;

    @NonNull
    public final LinearLayout mainCheck;

    @NonNull
    public final LinearLayout mainExpenseDetails;

    @NonNull
    public final LinearLayout mainGradTotal;

    @NonNull
    public final TextView textViewApprovedTotal;

    @NonNull
    public final TextView textViewMonth;

    @NonNull
    public final TextView textViewPendingTotal;

    @NonNull
    public final TextView textViewRejectedTotal;

    @NonNull
    public final TextView versionAllow;

    /**
     * Private, so the only way to get an instance is through bind, which passes views all found
     * under one root; many arguments share a type, so their order must match the call in bind or a
     * swap would compile unnoticed and put views in the wrong fields.
     */
    private ExpenseListBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView approvedTotalView, @NonNull CheckBox checkboxApproved,
                               @NonNull CheckBox checkboxPending, @NonNull CheckBox checkboxRejected,
                               @NonNull TextView grandTotal, @NonNull ImageView imageViewEmployeeList,
                               @NonNull ConstraintLayout isAllowedLayout, @NonNull SwipeListBinding listing,
                               @NonNull LinearLayout mainCheck, @NonNull LinearLayout mainExpenseDetails,
                               @NonNull LinearLayout mainGradTotal, @NonNull TextView textViewApprovedTotal,
                               @NonNull TextView textViewMonth, @NonNull TextView textViewPendingTotal,
                               @NonNull TextView textViewRejectedTotal, @NonNull TextView versionAllow) {
        this.rootView = rootView;
        this.approvedTotalView = approvedTotalView;
        this.checkboxApproved = checkboxApproved;
        this.checkboxPending = checkboxPending;
        this.checkboxRejected = checkboxRejected;
        this.grandTotal = grandTotal;
        this.imageViewEmployeeList = imageViewEmployeeList;
        this.isAllowedLayout = isAllowedLayout;
        this.listing = listing;
        this.mainCheck = mainCheck;
        this.mainExpenseDetails = mainExpenseDetails;
        this.mainGradTotal = mainGradTotal;
        this.textViewApprovedTotal = textViewApprovedTotal;
        this.textViewMonth = textViewMonth;
        this.textViewPendingTotal = textViewPendingTotal;
        this.textViewRejectedTotal = textViewRejectedTotal;
        this.versionAllow = versionAllow;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; the parent, if any, only provides layout parameters. With
        // attachToParent true the root is added through addView, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_new_expense_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpenseListBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before searching, so breaking out leaves id at the first
        // absent view. For instance, if the three checkboxes are found but grandTotal is not, the
        // exception names grandTotal and the later IDs are never looked up.
        missingId:
        {
            id = R.id.approvedTotalView;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no descendant has the ID; a view of another class under the ID fails the typed
            // assignment with ClassCastException.
            TextView approvedTotalView = ViewBindings.findChildViewById(rootView, id);
            if (approvedTotalView == null) {
                break missingId;
            }

            id = R.id.checkbox_approved;
            CheckBox checkboxApproved = ViewBindings.findChildViewById(rootView, id);
            if (checkboxApproved == null) {
                break missingId;
            }

            id = R.id.checkbox_pending;
            CheckBox checkboxPending = ViewBindings.findChildViewById(rootView, id);
            if (checkboxPending == null) {
                break missingId;
            }

            id = R.id.checkbox_rejected;
            CheckBox checkboxRejected = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRejected == null) {
                break missingId;
            }

            id = R.id.grandTotal;
            TextView grandTotal = ViewBindings.findChildViewById(rootView, id);
            if (grandTotal == null) {
                break missingId;
            }

            id = R.id.image_view_employee_list;
            ImageView imageViewEmployeeList = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEmployeeList == null) {
                break missingId;
            }

            id = R.id.isallowedlayout;
            // The field name differs in case from its ID, isallowedlayout; the lookup uses the ID
            // as declared.
            ConstraintLayout isAllowedLayout = ViewBindings.findChildViewById(rootView, id);
            if (isAllowedLayout == null) {
                break missingId;
            }

            // Found as a plain View and then wrapped. SwipeListBinding.bind runs before the
            // remaining lookups, so any exception it throws preempts theirs.
            id = R.id.listing;
            View listing = ViewBindings.findChildViewById(rootView, id);
            if (listing == null) {
                break missingId;
            }
            SwipeListBinding binding_listing = SwipeListBinding.bind(listing);

            id = R.id.main_check;
            LinearLayout mainCheck = ViewBindings.findChildViewById(rootView, id);
            if (mainCheck == null) {
                break missingId;
            }

            id = R.id.mainExpenseDetails;
            LinearLayout mainExpenseDetails = ViewBindings.findChildViewById(rootView, id);
            if (mainExpenseDetails == null) {
                break missingId;
            }

            id = R.id.mainGradTotal;
            LinearLayout mainGradTotal = ViewBindings.findChildViewById(rootView, id);
            if (mainGradTotal == null) {
                break missingId;
            }

            id = R.id.textViewApprovedTotal;
            TextView textViewApprovedTotal = ViewBindings.findChildViewById(rootView, id);
            if (textViewApprovedTotal == null) {
                break missingId;
            }

            id = R.id.text_view_month;
            TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonth == null) {
                break missingId;
            }

            id = R.id.textViewPendingTotal;
            TextView textViewPendingTotal = ViewBindings.findChildViewById(rootView, id);
            if (textViewPendingTotal == null) {
                break missingId;
            }

            id = R.id.textViewRejectedTotal;
            TextView textViewRejectedTotal = ViewBindings.findChildViewById(rootView, id);
            if (textViewRejectedTotal == null) {
                break missingId;
            }

            id = R.id.version_allow;
            TextView versionAllow = ViewBindings.findChildViewById(rootView, id);
            if (versionAllow == null) {
                break missingId;
            }

            // The cast runs only after all sixteen lookups succeed; a root that is not a
            // LinearLayout raises ClassCastException, not the missing-view message. The argument
            // order here is what maps each view to its field.
            return new ExpenseListBinding((LinearLayout) rootView, approvedTotalView, checkboxApproved,
                    checkboxPending, checkboxRejected, grandTotal, imageViewEmployeeList, isAllowedLayout,
                    binding_listing, mainCheck, mainExpenseDetails, mainGradTotal, textViewApprovedTotal,
                    textViewMonth, textViewPendingTotal, textViewRejectedTotal, versionAllow);
        }
        // getResourceName gives the full resource name for the ID saved in id; the thrown type is
        // NullPointerException even though no null reference was dereferenced.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
