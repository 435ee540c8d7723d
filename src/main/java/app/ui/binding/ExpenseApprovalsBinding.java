/*
 * Inflates or wraps the expense approvals layout and exposes typed references to its eleven
 * required children: accept and reject buttons, a select-all checkbox, a swipe-refresh container,
 * a multi-level list, a line view, and several layouts and labels. inflate builds the tree and
 * passes its root to bind. bind finds each child by ID in a fixed order and either builds the
 * binding from all of them or throws for the first ID not found. The root must be a
 * ConstraintLayout, which getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.multilevelview.MultiLevelRecyclerView;
import com.belrarix.mrep.R;

public final class ExpenseApprovalsBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns it with its ConstraintLayout
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnLayout;

    @NonNull
    public final Button buttonAccept;

    @NonNull
    public final Button buttonReject;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final View lineView;

    @NonNull
    public final MultiLevelRecyclerView multiLevelListView;

    @NonNull
    public final CheckBox selectAll;

    @NonNull
    public final ConstraintLayout selectLayout;

    @NonNull
    public final SwipeRefreshLayout swipe;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textViewMonth;

    /**
     * Private, so instances come only from bind, where every argument was found under the same
     * root; several arguments share a type, so their order must match the call in bind or views
     * land in the wrong fields with no compile error.
     */
    private ExpenseApprovalsBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout btnLayout, @NonNull Button buttonAccept,
                                    @NonNull Button buttonReject, @NonNull ConstraintLayout constraintLayout3,
                                    @NonNull View lineView, @NonNull MultiLevelRecyclerView multiLevelListView,
                                    @NonNull CheckBox selectAll, @NonNull ConstraintLayout selectLayout,
                                    @NonNull SwipeRefreshLayout swipe, @NonNull TextView textView7,
                                    @NonNull TextView textViewMonth) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.buttonAccept = buttonAccept;
        this.buttonReject = buttonReject;
        this.constraintLayout3 = constraintLayout3;
        this.lineView = lineView;
        this.multiLevelListView = multiLevelListView;
        this.selectAll = selectAll;
        this.selectLayout = selectLayout;
        this.swipe = swipe;
        this.textView7 = textView7;
        this.textViewMonth = textViewMonth;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists, so callers always choose a parent, which may be null,
     * and whether to attach.
     */
    @NonNull
    public static ExpenseApprovalsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout parameters; with
        // attachToParent true the root is added by addView below, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_new_expense_approvals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpenseApprovalsBinding bind(@NonNull View rootView) {
        int id;
        // The label gives every failed lookup a single exit: each step writes its ID to id first.
        // For example, if btn_layout is found but button_accept is not, the break leaves id at
        // button_accept, the message names it, and no later ID is searched.
        missingId:
        {
            id = R.id.btn_layout;
            // findChildViewById searches the descendants of rootView rather than rootView itself
            // and returns null when none has the ID; a view of another class under this ID fails
            // the typed assignment with ClassCastException.
            ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.button_accept;
            Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
            if (buttonAccept == null) {
                break missingId;
            }

            id = R.id.button_reject;
            Button buttonReject = ViewBindings.findChildViewById(rootView, id);
            if (buttonReject == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.multi_level_list_view;
            MultiLevelRecyclerView multiLevelListView = ViewBindings.findChildViewById(rootView, id);
            if (multiLevelListView == null) {
                break missingId;
            }

            id = R.id.selectAll;
            CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.selectLayout;
            ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            id = R.id.swipe;
            SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.text_view_month;
            TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonth == null) {
                break missingId;
            }

            // The root cast runs only after all eleven lookups succeed, so a root of another type
            // raises ClassCastException rather than the missing-view message.
            return new ExpenseApprovalsBinding((ConstraintLayout) rootView, btnLayout, buttonAccept,
                    buttonReject, constraintLayout3, lineView, multiLevelListView, selectAll,
                    selectLayout, swipe, textView7, textViewMonth);
        }
        // getResourceName turns the numeric ID into its full resource name for the message; the
        // thrown type is NullPointerException even though nothing null was dereferenced.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
