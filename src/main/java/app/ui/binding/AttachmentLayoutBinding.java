/*
 * Binds the attachment layout's root and its camera and gallery button containers. It inflates the
 * layout when asked and fails fast if either button is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class AttachmentLayoutBinding {

    private final LinearLayout root;
    public final LinearLayout cameraButton;
    public final LinearLayout galleryButton;

    private AttachmentLayoutBinding(
            final LinearLayout root,
            final LinearLayout cameraButton,
            final LinearLayout galleryButton
    ) {
        this.root = root;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AttachmentLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is left to the explicit addView below, so the parent's layout parameters still
        // apply during inflation. A null parent with attachToParent true throws at addView.
        final View root = inflater.inflate(R.layout.file_aatchment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks camera_button before gallery_button. If both are absent, the error names only
     * camera_button, because the first failed lookup ends the search.
     */
    public static AttachmentLayoutBinding bind(View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.camera_button;
            LinearLayout cameraButton = ViewBindings.findChildViewById(rootView, R.id.camera_button);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.gallery_button;
            LinearLayout galleryButton = ViewBindings.findChildViewById(rootView, R.id.gallery_button);
            if (galleryButton == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. Casting the root to LinearLayout throws
            // ClassCastException if the layout's top view is another type.
            return new AttachmentLayoutBinding((LinearLayout) rootView, cameraButton, galleryButton);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
