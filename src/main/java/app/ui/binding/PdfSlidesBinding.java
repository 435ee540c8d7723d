/*
 * Binds a slide viewer layout whose FrameLayout root holds a PDFView, a loading label, close and
 * finish controls, and a RecyclerView of other slides inside a RelativeLayout. The class has no
 * inflate method, so callers inflate the layout themselves and pass its root to bind. bind checks
 * eight child ids in a fixed order, casting each to its declared widget class, and builds the
 * binding once all are found. A missing id raises NullPointerException with the resource name; a
 * wrong widget class raises ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.belrarix.mrep.R;

public final class PdfSlidesBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * buttonFinish is typed as TextView, so bind accepts a TextView or any subclass at
   * R.id.button_finish.
   */
  @NonNull
  public final TextView buttonFinish;

  @NonNull
  public final LinearLayout controlsRoot;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewOtherContents;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RecyclerView recyclerViewOtherSlides;

  @NonNull
  public final TextView textViewLoading;

  @NonNull
  public final RelativeLayout viewOtherSlidesView;

  /**
   * Called only from bind, after every child lookup has returned non-null.
   */
  private PdfSlidesBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonFinish,
      @NonNull LinearLayout controlsRoot, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewOtherContents, @NonNull PDFView pdfView,
      @NonNull RecyclerView recyclerViewOtherSlides, @NonNull TextView textViewLoading,
      @NonNull RelativeLayout viewOtherSlidesView) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.controlsRoot = controlsRoot;
    this.imageViewClose = imageViewClose;
    this.imageViewOtherContents = imageViewOtherContents;
    this.pdfView = pdfView;
    this.recyclerViewOtherSlides = recyclerViewOtherSlides;
    this.textViewLoading = textViewLoading;
    this.viewOtherSlidesView = viewOtherSlidesView;
  }

  /**
   * rootView must be a FrameLayout containing all eight ids; lookups are limited to its subtree.
   */
  @NonNull
  public static PdfSlidesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_finish;
      TextView buttonFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.controls_root;
      LinearLayout controlsRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsRoot == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_other_contents;
      ImageView imageViewOtherContents = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtherContents == null) {
        break missingId;
      }

      // The layout must declare PDFView itself or a subclass at R.id.pdfView, or this cast throws
      // ClassCastException.
      id = R.id.pdfView;
      PDFView pdfView = (PDFView) ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // bind only finds the RecyclerView; it sets no adapter or layout manager.
      id = R.id.recycler_view_other_slides;
      RecyclerView recyclerViewOtherSlides = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherSlides == null) {
        break missingId;
      }

      id = R.id.text_view_loading;
      TextView textViewLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      id = R.id.view_other_slides_view;
      RelativeLayout viewOtherSlidesView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewOtherSlidesView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a wrong root class is
      // reported by ClassCastException, not by the missing-id message.
      return new PdfSlidesBinding((FrameLayout) rootView, buttonFinish, controlsRoot, imageViewClose,
          imageViewOtherContents, pdfView, recyclerViewOtherSlides, textViewLoading,
          viewOtherSlidesView);
    }
    // Turns the stored id into its "package:id/entry" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
