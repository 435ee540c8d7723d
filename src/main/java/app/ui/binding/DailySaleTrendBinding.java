/*
 * Caches the six text views of a daily sale trend row (achievement, mtdSale, target, teamName,
 * todaySale and trend) under a LinearLayout root. bind looks them up one by one and throws a
 * NullPointerException naming the first absent id. inflate creates the row from its layout,
 * optionally attaches it, and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class DailySaleTrendBinding {

    private final LinearLayout root;
    public final TextView achievement;
    public final TextView mtdSale;
    public final TextView target;
    public final TextView teamName;
    public final TextView todaySale;
    public final TextView trend;

    private DailySaleTrendBinding(
            final LinearLayout root,
            final TextView achievement,
            final TextView mtdSale,
            final TextView target,
            final TextView teamName,
            final TextView todaySale,
            final TextView trend
    ) {
        this.root = root;
        this.achievement = achievement;
        this.mtdSale = mtdSale;
        this.target = target;
        this.teamName = teamName;
        this.todaySale = todaySale;
        this.trend = trend;
    }

    public LinearLayout getRoot() {
        return root;
    }


    /**
     * Lookups follow the field order, and id records the current one so a break reports exactly
     * which view was absent. Example: with trend absent, the first five lookups succeed, id is
     * R.id.trend at the break, and the message names trend.
     */
    public static DailySaleTrendBinding bind(View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.achievement;
            TextView achievement = ViewBindings.findChildViewById(rootView, R.id.achievement);
            if (achievement == null) {
                break missingId;
            }

            id = R.id.mtd_sale;
            TextView mtdSale = ViewBindings.findChildViewById(rootView, R.id.mtd_sale);
            if (mtdSale == null) {
                break missingId;
            }

            id = R.id.target;
            TextView target = ViewBindings.findChildViewById(rootView, R.id.target);
            if (target == null) {
                break missingId;
            }

            id = R.id.team_name;
            TextView teamName = ViewBindings.findChildViewById(rootView, R.id.team_name);
            if (teamName == null) {
                break missingId;
            }

            id = R.id.today_sale;
            TextView todaySale = ViewBindings.findChildViewById(rootView, R.id.today_sale);
            if (todaySale == null) {
                break missingId;
            }

            id = R.id.trend;
            TextView trend = ViewBindings.findChildViewById(rootView, R.id.trend);
            if (trend == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all six children are found. A root
            // of another type throws ClassCastException.
            return new DailySaleTrendBinding(
                    (LinearLayout) rootView,
                    achievement,
                    mtdSale,
                    target,
                    teamName,
                    todaySale,
                    trend
            );
        }
        // Resolves the numeric id to its package:type/entry name so the error is readable rather
        // than a raw integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static DailySaleTrendBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false still applies the parent's layout parameters. A null
        // parent combined with attachToParent true fails at addView below.
        final View root = inflater.inflate(R.layout.layout_item_daily_sale_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. So when a child is absent, the row has already been added
        // to parent before the NullPointerException is thrown.
        return bind(root);
    }

}
