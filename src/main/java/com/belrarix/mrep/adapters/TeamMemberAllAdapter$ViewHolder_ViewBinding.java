/*
 * Binding class for TeamMemberAllAdapter.ViewHolder. The constructor requires a TextView with id
 * text_view_employee_name in the given view, and unbind throws IllegalStateException on every
 * call.
 */
package com.belrarix.mrep.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class TeamMemberAllAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TeamMemberAllAdapter$ViewHolder_ViewBinding(TeamMemberAllAdapter.ViewHolder viewHolder, View view) {
        TextView textViewEmployeeName = Utils.findRequiredViewAsType(view, R.id.text_view_employee_name, "field 'textViewEmployeeName'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
