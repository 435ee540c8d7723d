/*
 * Wires a TeamHeaderViewHolder to the team name and five total views in its row, and releases them
 * on unbind. The value ids are the same ones the content and footer layouts use, but each lookup
 * is limited to the source view of one row, so each holder gets only its own row's views. Every
 * lookup is required, so a missing id or a wrong view class fails at holder creation. Clearing may
 * happen only once.
 */
package com.belrarix.mrep.adapters.reports.teamwisesaledetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class TeamsWiseSalesAdapter$TeamHeaderViewHolder_ViewBinding implements Unbinder {
    private TeamsWiseSalesAdapter.TeamHeaderViewHolder target;

    public TeamsWiseSalesAdapter$TeamHeaderViewHolder_ViewBinding(TeamsWiseSalesAdapter.TeamHeaderViewHolder target, View source) {
        this.target = target;

        // onClick later reads the text of these views back, so they must hold the values shown for
        // this row.
        target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
        target.textViewTarget = Utils.findRequiredViewAsType(source, R.id.text_view_target, "field 'textViewTarget'", TextView.class);
        target.textViewSale = Utils.findRequiredViewAsType(source, R.id.text_view_sale, "field 'textViewSale'", TextView.class);
        target.textViewAchievement = Utils.findRequiredViewAsType(source, R.id.text_view_achievement, "field 'textViewAchievement'", TextView.class);
        target.textViewGolm = Utils.findRequiredViewAsType(source, R.id.text_view_golm, "field 'textViewGolm'", TextView.class);
        target.textViewGoly = Utils.findRequiredViewAsType(source, R.id.text_view_goly, "field 'textViewGoly'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamsWiseSalesAdapter.TeamHeaderViewHolder target = this.target;
        // Null target means bindings were already cleared, so unbind must run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamName = null;
        target.textViewTarget = null;
        target.textViewSale = null;
        target.textViewAchievement = null;
        target.textViewGolm = null;
        target.textViewGoly = null;
    }
}
