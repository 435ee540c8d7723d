/*
 * Binds the two views of ProductWiseSale: the constructor finds the doctor-name text view and the
 * recycler view in the source view and assigns them to the target's fields, and unbind clears
 * both.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class ProductWiseSale_ViewBinding implements Unbinder {
    private ProductWiseSale target;

    public ProductWiseSale_ViewBinding(ProductWiseSale target, View source) {
        this.target = target;

        target.mTextViewDoctorName = Utils.findRequiredViewAsType(source,R.id.text_view_doctor_name, "field 'mTextViewDoctorName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

        ProductWiseSale target = this.target;

        // Because target is cleared on the first unbind, a second call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewDoctorName = null;
        target.mRecyclerView = null;
    }
}
