/*
 * Token input where every token is a plain string: the completion text typed by the user becomes
 * the token unchanged, and each token is shown as a white-text view inflated from the popup-token
 * layout.
 */
package com.belrarix.mrep.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.tokenautocomplete.TokenCompleteTextView;

public class TokenAutoComplete extends TokenCompleteTextView<String> {
    public TokenAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(String object) {
        LayoutInflater l = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false takes layout params from it without adding
        // the view, and the cast requires the layout's root to be a TextView.
        TextView view = (TextView) l.inflate(R.layout.layout_item_popup_token, (ViewGroup) getParent(), false);
        view.setTextColor(Color.WHITE);
        view.setText(object);
        return view;
    }

    @Override
    protected String defaultObject(String completionText) {
        return completionText;
    }
}
