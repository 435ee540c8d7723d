/*
 * Inflates or wraps the obligation list layout and holds typed references to its approved, pending
 * and rejected checkboxes, a FloatingActionMenu, four FloatingActionButtons, an image, a month
 * label and a container. It also holds a nested SwipeListBinding for the listing view. inflate
 * creates the tree and passes its root to bind. bind searches for each required ID in a fixed
 * order and either builds the binding or throws for the first absent ID. The root must be a
 * LinearLayout, which getRoot returns.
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
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.belrarix.mrep.R;

public final class ObligationListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkboxApproved;

    @NonNull
    public final CheckBox checkboxPending;

    @NonNull
    public final CheckBox checkboxRejected;

    @NonNull
    public final FloatingActionButton fabBonus;

    @NonNull
    public final FloatingActionButton fabChemistDiscount;

    @NonNull
    public final FloatingActionButton fabDiscount;

    @NonNull
    public final FloatingActionButton fabOther;

    @NonNull
    public final ImageView imageViewEmployeeList;

    /**
     * A nested binding rather than a view; its root is the child with ID listing, already bound
     * when this object is built.
     */
    @NonNull
    public final SwipeListBinding listing;

    @NonNull
    public final LinearLayout mainCheck;

    @NonNull
    public final FloatingActionMenu menu;

    @NonNull
    public final TextView textViewMonth;

    /**
     * Private, so instances come only from bind; several arguments share a type, so their order
     * must match the call in bind or views would land in the wrong fields without a compile error.
     */
    private ObligationListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxApproved,
                                  @NonNull CheckBox checkboxPending, @NonNull CheckBox checkboxRejected,
                                  @NonNull FloatingActionButton fabBonus,
                                  @NonNull FloatingActionButton fabChemistDiscount,
                                  @NonNull FloatingActionButton fabDiscount,
                                  @NonNull FloatingActionButton fabOther, @NonNull ImageView imageViewEmployeeList,
                                  @NonNull SwipeListBinding listing, @NonNull LinearLayout mainCheck,
                                  @NonNull FloatingActionMenu menu, @NonNull TextView textViewMonth) {
        this.rootView = rootView;
        this.checkboxApproved = checkboxApproved;
        this.checkboxPending = checkboxPending;
        this.checkboxRejected = checkboxRejected;
        this.fabBonus = fabBonus;
        this.fabChemistDiscount = fabChemistDiscount;
        this.fabDiscount = fabDiscount;
        this.fabOther = fabOther;
        this.imageViewEmployeeList = imageViewEmployeeList;
        this.listing = listing;
        this.mainCheck = mainCheck;
        this.menu = menu;
        this.textViewMonth = textViewMonth;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ObligationListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for layout parameters; attaching is done by addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_obligation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ObligationListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID in id before searching, so a break leaves id at the first
        // missing view. For example, if the three checkboxes and fab_bonus are found but
        // fab_chemist_discount is not, the message names fab_chemist_discount and no later ID is
        // searched.
        missingId:
        {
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

            id = R.id.fab_bonus;
            // FloatingActionButton here is the imported library class, so the view under this ID
            // must be of that class or the typed assignment fails with ClassCastException.
            FloatingActionButton fabBonus = ViewBindings.findChildViewById(rootView, id);
            if (fabBonus == null) {
                break missingId;
            }

            id = R.id.fab_chemist_discount;
            FloatingActionButton fabChemistDiscount = ViewBindings.findChildViewById(rootView, id);
            if (fabChemistDiscount == null) {
                break missingId;
            }

            id = R.id.fab_discount;
            FloatingActionButton fabDiscount = ViewBindings.findChildViewById(rootView, id);
            if (fabDiscount == null) {
                break missingId;
            }

            id = R.id.fab_other;
            FloatingActionButton fabOther = ViewBindings.findChildViewById(rootView, id);
            if (fabOther == null) {
                break missingId;
            }

            id = R.id.image_view_employee_list;
            ImageView imageViewEmployeeList = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEmployeeList == null) {
                break missingId;
            }

            id = R.id.listing;
            View listing = ViewBindings.findChildViewById(rootView, id);
            if (listing == null) {
                break missingId;
            }
            // The listing view is bound here, before main_check, menu and text_view_month are
            // checked, so an exception from SwipeListBinding.bind surfaces ahead of any later
            // missing-view error.
            SwipeListBinding binding_listing = SwipeListBinding.bind(listing);

            id = R.id.main_check;
            LinearLayout mainCheck = ViewBindings.findChildViewById(rootView, id);
            if (mainCheck == null) {
                break missingId;
            }

            id = R.id.menu;
            FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.text_view_month;
            TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonth == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; a root that is not a LinearLayout
            // fails here with ClassCastException instead of the missing-view message.
            return new ObligationListBinding((LinearLayout) rootView, checkboxApproved, checkboxPending,
                    checkboxRejected, fabBonus, fabChemistDiscount, fabDiscount, fabOther,
                    imageViewEmployeeList, binding_listing, mainCheck, menu, textViewMonth);
        }
        // The resource name of the first missing ID goes into the message; the exception is a
        // NullPointerException though nothing null was dereferenced.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
