/*
 * Holds the views of a version allow screen: a constraint layout section, a progress bar, a swipe
 * refresh layout, a recycler view, a team detail section and three text views. bind takes an
 * already-inflated view, casts it to LinearLayout and finds the eight children in order. It throws
 * a NullPointerException naming the first child that is absent. The class offers only bind, so
 * callers inflate the layout themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class VersionAllowBinding {

    private final LinearLayout root;
    /**
     * This is not a child lookup. bind assigns the passed view itself here, so content and root
     * are the same object.
     */
    public final LinearLayout content;
    public final ConstraintLayout allowedLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout teamDetail;
    public final TextView dateText;
    public final TextView messageText;
    public final TextView versionAllowText;

    private VersionAllowBinding(
            final LinearLayout root,
            final LinearLayout content,
            final ConstraintLayout allowedLayout,
            final ProgressBar progressBar,
            final RecyclerView recyclerView,
            final SwipeRefreshLayout swipeRefresh,
            final LinearLayout teamDetail,
            final TextView dateText,
            final TextView messageText,
            final TextView versionAllowText
    ) {
        this.root = root;
        this.content = content;
        this.allowedLayout = allowedLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.teamDetail = teamDetail;
        this.dateText = dateText;
        this.messageText = messageText;
        this.versionAllowText = versionAllowText;
    }

    /**
     * rootView must already be the inflated layout. The cast on the first line of the block runs
     * before any lookup, so a root of another type fails with ClassCastException even when every
     * child is present.
     */
    public static VersionAllowBinding bind(View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Any break below skips the return and reaches the exception, so the block exits normally
        // only with all eight children found.
        missingId: {
            LinearLayout content = (LinearLayout) rootView;
            // id is set before each lookup so that after a break it still holds the failing id.
            // content needs no such entry because it is the root and cannot be absent.
            id = R.id.is_allowed_layout;
            ConstraintLayout allowedLayout = ViewBindings.findChildViewById(rootView, R.id.is_allowed_layout);
            if (allowedLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar_refreshing;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar_refreshing);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.team_detail;
            LinearLayout teamDetail = ViewBindings.findChildViewById(rootView, R.id.team_detail);
            if (teamDetail == null) {
                break missingId;
            }

            id = R.id.text_view_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, R.id.text_view_date);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.text_view_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, R.id.text_view_message);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.version_allow;
            TextView versionAllowText = ViewBindings.findChildViewById(rootView, R.id.version_allow);
            if (versionAllowText == null) {
                break missingId;
            }

            // rootView is cast again here and passed in alongside content, which gives root and
            // content the same value.
            return new VersionAllowBinding(
                    (LinearLayout) rootView,
                    content,
                    allowedLayout,
                    progressBar,
                    recyclerView,
                    swipeRefresh,
                    teamDetail,
                    dateText,
                    messageText,
                    versionAllowText
            );
        }
        // Example: if recycler_view is absent, the constraint layout and progress bar are found,
        // id is R.id.recycler_view at the break, and the message names recycler_view. Later views
        // such as text_view_date are never looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
