/*
 * Binds the activity_pdf_viewer screen, a LinearLayout root whose only typed child is an included
 * layout held as a nested PdfSlidesBinding. inflate creates the tree and delegates to bind. bind
 * finds the include, binds it through PdfSlidesBinding.bind and then builds this holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class PdfViewerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PdfSlidesBinding contentPdfViewer;

  private PdfViewerBinding(@NonNull LinearLayout rootView,
      @NonNull PdfSlidesBinding contentPdfViewer) {
    this.rootView = rootView;
    this.contentPdfViewer = contentPdfViewer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.content_pdf_viewer;
    View contentPdfViewer = ViewBindings.findChildViewById(rootView, id);
    if (contentPdfViewer == null) {
      // With a single lookup there is no labelled block, and the missing-ID exception is thrown
      // directly. Any exception from PdfSlidesBinding.bind or from the LinearLayout cast below
      // propagates unchanged.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    PdfSlidesBinding binding_contentPdfViewer = PdfSlidesBinding.bind(contentPdfViewer);

    return new PdfViewerBinding((LinearLayout) rootView, binding_contentPdfViewer);
  }
}
