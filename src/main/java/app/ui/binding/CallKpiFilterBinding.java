/*
 * Inflates or wraps the call KPI filter layout and holds typed references to its toolbar and to a
 * nested MainFilterBinding for the child with ID content. inflate builds the view tree and hands
 * its root to bind. bind looks up both children in a fixed order and either builds the binding or
 * throws, naming the first ID it cannot find.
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

import com.belrarix.mrep.R;

public final class CallKpiFilterBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MainFilterBinding content;

    @NonNull
    public final Toolbar toolbar;

    private CallKpiFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull MainFilterBinding content,
                                 @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallKpiFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallKpiFilterBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so the parent only supplies layout parameters;
        // attaching happens below through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(com.belrarix.mrep.R.layout.activity_call_kpi_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallKpiFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID to id before searching, so a break leaves id holding the first
        // missing view for the message below. The content child is bound on its own before toolbar
        // is checked, so an error from MainFilterBinding.bind comes first.
        missingId:
        {
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            MainFilterBinding binding_content = MainFilterBinding.bind(content);

            id = com.belrarix.mrep.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when both views were found; a root that is not a CoordinatorLayout
            // fails here with ClassCastException, not the missing-view message.
            return new CallKpiFilterBinding((CoordinatorLayout) rootView, binding_content, toolbar);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
