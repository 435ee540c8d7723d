/*
 * Inflates or wraps a layout built around a WebView and holds typed references to it, two close
 * images, an image for other contents, and the recycler view and container used for other slides.
 * inflate builds the tree and passes its root to bind. bind looks up the six required IDs in order
 * and either builds the binding or throws, naming the first ID not found. The root must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class HtmlEdaBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final ImageView imageViewOtherContents;

    @NonNull
    public final RecyclerView recyclerViewOtherSlides;

    @NonNull
    public final RelativeLayout viewOtherSlidesView;

    @NonNull
    public final WebView webview;

    private HtmlEdaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
                           @NonNull ImageView imageViewClose, @NonNull ImageView imageViewOtherContents,
                           @NonNull RecyclerView recyclerViewOtherSlides,
                           @NonNull RelativeLayout viewOtherSlidesView, @NonNull WebView webview) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.imageViewClose = imageViewClose;
        this.imageViewOtherContents = imageViewOtherContents;
        this.recyclerViewOtherSlides = recyclerViewOtherSlides;
        this.viewOtherSlidesView = viewOtherSlidesView;
        this.webview = webview;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HtmlEdaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HtmlEdaBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below rather than by the inflater, so attaching
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_html_eda, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HtmlEdaBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first writes its ID to id. For example, if close_button and
        // image_view_close exist but image_view_other_contents does not, the break leaves id
        // there, the message names it, and recycler_view_other_slides is never searched.
        missingId:
        {
            id = R.id.close_button;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing has the ID.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.image_view_close;
            ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.image_view_other_contents;
            ImageView imageViewOtherContents = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOtherContents == null) {
                break missingId;
            }

            id = R.id.recycler_view_other_slides;
            RecyclerView recyclerViewOtherSlides = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOtherSlides == null) {
                break missingId;
            }

            id = R.id.view_other_slides_view;
            RelativeLayout viewOtherSlidesView = ViewBindings.findChildViewById(rootView, id);
            if (viewOtherSlidesView == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Reached only when all six views were found; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new HtmlEdaBinding((ConstraintLayout) rootView, closeButton, imageViewClose,
                    imageViewOtherContents, recyclerViewOtherSlides, viewOtherSlidesView, webview);
        }
        // The saved ID becomes its resource name for the message; the exception is a
        // NullPointerException though no null was dereferenced.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
