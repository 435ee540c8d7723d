/*
 * Connects the fields of CPReportAdapter.ContentViewHolder to the views of one item layout. The
 * constructor looks up each view by id and casts it to the field's type. unbind later sets every
 * field and the stored holder back to null.
 */
package com.belrarix.mrep.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class CPReportAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private CPReportAdapter.ContentViewHolder target;

    public CPReportAdapter$ContentViewHolder_ViewBinding(CPReportAdapter.ContentViewHolder contentViewHolder, View view) {
        this.target = contentViewHolder;
        // findRequiredViewAsType throws if the id is absent or the view is of another type, and
        // the quoted field name goes into that error message.
        contentViewHolder.mTextViewDoctor = Utils.findRequiredViewAsType(view, R.id.text_view_doctor, "field 'mTextViewDoctor'", TextView.class);
        contentViewHolder.mTextViewEmployee = Utils.findRequiredViewAsType(view, R.id.text_view_employee, "field 'mTextViewEmployee'", EmphasisTextView.class);
        contentViewHolder.imageGetLocation = Utils.findRequiredViewAsType(view, R.id.image_get_location, "field 'imageGetLocation'", ImageView.class);
        contentViewHolder.planTime = Utils.findRequiredViewAsType(view, R.id.plan_time, "field 'planTime'", TextView.class);
        contentViewHolder.happendTime = Utils.findRequiredViewAsType(view, R.id.happend_time, "field 'happendTime'", TextView.class);
    }

    @Override
    public void unbind() {
        CPReportAdapter.ContentViewHolder contentViewHolder = this.target;
        // The target is cleared after the first unbind, so a second call ends here with an
        // exception.
        if (contentViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        contentViewHolder.mTextViewDoctor = null;
        contentViewHolder.mTextViewEmployee = null;
        contentViewHolder.imageGetLocation = null;
        contentViewHolder.planTime = null;
        contentViewHolder.happendTime = null;
    }
}
