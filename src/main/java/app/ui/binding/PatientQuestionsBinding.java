/*
 * Binds a layout whose only required child is a LinearLayout container. When that container is
 * absent, it throws a NullPointerException carrying the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class PatientQuestionsBinding {

    private final LinearLayout root;
    public final LinearLayout container;

    private PatientQuestionsBinding(
            final LinearLayout root,
            final LinearLayout container
    ) {
        this.root = root;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PatientQuestionsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.layout_item_patient_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There is only one lookup, so the id is known up front and the error is raised inline rather
     * than through a labeled break and a tracked id variable.
     */
    public static PatientQuestionsBinding bind(View rootView) {
        LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.container);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // root and container are different views: container is a descendant found by id, while
        // root is the passed view cast to LinearLayout, which throws ClassCastException for
        // another type.
        return new PatientQuestionsBinding((LinearLayout) rootView, container);
    }

    /**
     * Uses a null parent, so the layout is inflated without parent layout parameters and is not
     * attached anywhere.
     */
    public static PatientQuestionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
