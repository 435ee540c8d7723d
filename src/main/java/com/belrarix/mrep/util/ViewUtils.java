package com.belrarix.mrep.util;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Typefaces and small view states shared by the screens. Text comes in three weights: headings
 * bold, primary values medium, everything else (labels, body text, inputs) regular.
 */
public class ViewUtils {
    public static final String DEFAULT_FONT = "sans-serif";
    public static final String FONT_MEDIUM = "sans-serif-medium";
    public static final int THEME_TEXT_COLOR = android.R.attr.textColorPrimary;

    public static Typeface getTypeface(Context context, String font) {
        return Typeface.create(font, Typeface.NORMAL);
    }

    public static void styleHeading(TextView textView) {
        textView.setTypeface(Typeface.create(DEFAULT_FONT, Typeface.BOLD));
    }

    public static void applyPrimaryStyle(TextView textView) {
        textView.setTypeface(Typeface.create(FONT_MEDIUM, Typeface.NORMAL));
    }

    public static void styleLabel(TextView textView) {
        textView.setTypeface(Typeface.create(DEFAULT_FONT, Typeface.NORMAL));
    }

    public static void styleEditText(TextView editText) {
        editText.setTypeface(Typeface.create(DEFAULT_FONT, Typeface.NORMAL));
    }

    public static void styleButton(TextView button) {
        button.setTypeface(Typeface.create(FONT_MEDIUM, Typeface.NORMAL));
    }

    public static void styleCheckBox(CompoundButton button) {
        button.setTypeface(Typeface.create(DEFAULT_FONT, Typeface.NORMAL));
    }

    /**
     * The menu title drawn in the default font.
     */
    public static void styleMenuItem(Context context, MenuItem item) {
        if (item.getTitle() != null) {
            item.setTitle(getDisplayText(context, item.getTitle().toString()));
        }
    }

    public static CharSequence getDisplayText(Context context, String text) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        ss.setSpan(new CustomTypefaceSpan(context, getTypeface(context, DEFAULT_FONT)), 0, ss.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }

    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /**
     * Stops the view taking focus, so a picker field opens no keyboard and takes no typing; it stays
     * enabled and readable, and a tap still reaches its click listener (which opens the picker).
     */
    public static void disableView(View view) {
        view.setFocusable(false);
    }

    public static void resetView(View view) {
        view.setEnabled(true);
        view.setAlpha(1f);
    }

    /**
     * Shows a clear icon at the end of the field; tapping it empties the field.
     */
    public static void attachClearIcon(final EditText editText) {
        final Drawable icon = ContextCompat.getDrawable(editText.getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (icon == null) {
            return;
        }
        int size = (int) editText.getTextSize();
        icon.setBounds(0, 0, size, size);
        editText.setCompoundDrawables(null, null, icon, null);
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= editText.getWidth() - editText.getPaddingRight() - icon.getBounds().width()) {
                editText.setText("");
                return true;
            }
            return false;
        });
    }
}
