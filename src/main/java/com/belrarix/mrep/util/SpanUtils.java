/*
 * Builds styled CharSequence values: status labels, struck-through ids, enlarged or retyped text,
 * and suggestion lines assembled from string resources through MessageFormat or getString.
 * buildStatusText, strikethrough, largeText and applyTypeface return null for empty or null input
 * instead of an empty span.
 */
package com.belrarix.mrep.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import com.belrarix.mrep.R;
import com.belrarix.mrep.ui.SpanBuilder;

import java.text.MessageFormat;

public class SpanUtils {

  public static CharSequence buildStatusText(Context context, String txt, boolean approved) {
    if (TextUtils.isEmpty(txt)) {
      return null;
    }

    // Text and border are both green when approved and red otherwise, and a plain space follows
    // the styled text.
    return TextUtils.concat(
        new SpanBuilder.Builder()
            .setTextSize(16)
            .setTextColor(approved ? Color.GREEN : Color.RED)
            .setBorderColor(!approved?Color.RED :Color.GREEN)
            .setText(txt).setFont(ViewUtils.getTypeface(context, ViewUtils.DEFAULT_FONT))
            .build().toSpannable(), " "
    );
  }

  public static SpannableString strikethrough(String txt) {
    if (TextUtils.isEmpty(txt)) {
      return null;
    }

    SpannableString str = new SpannableString(txt);
    // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start take the strikethrough, but not
    // text appended at the end.
    str.setSpan(new StrikethroughSpan(), 0, txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    return str;
  }

  public static SpannableString largeText(CharSequence cs) {
    if (cs == null) {
      return null;
    }

    RelativeSizeSpan op = new RelativeSizeSpan(1.5f);

    SpannableString res = new SpannableString(cs);
    res.setSpan(op, 0, res.length(), 0);

    return res;
  }

  public static SpannableString applyTypeface(Context context, CharSequence cs, Typeface tf) {
    if (cs == null) {
      return null;
    }

    SpannableString res = new SpannableString(cs);
    res.setSpan(new CustomTypefaceSpan(context, tf), 0, res.length(), 0);


    return res;
  }

  public static CharSequence prefixWithId(Long id, String name) {
    // String.valueOf on a null Long gives the text null, which is then struck through; the name
    // follows unstyled.
    return TextUtils.concat(SpanUtils.strikethrough(String.valueOf(id)),
        ", " + name);
  }

  public static SpannableString formatSuggestedBy(Context context, Object date, Object author) {
    String base = context.getString(R.string.suggested_by);

    // The resource text becomes part of the MessageFormat pattern, so an apostrophe in it is
    // treated as quoting and braces in it as placeholders.
    return AppUtils.toSpannableString(MessageFormat.format("{0}, " + base + ": {1}",
        date, author));
  }

  public static SpannableString formatSuggestedByWithDetail(Context context, Object date, Object detail, Object author) {
    String base = context.getString(R.string.suggested_by);

    return AppUtils.toSpannableString(MessageFormat.format("{0}, {1}, " + base + ": {2}",
        date, detail, author));
  }

  public static SpannableString formatStartEndTimeRemoved(Context context, Object startEnd) {
    return AppUtils.toSpannableString(context.getString(R.string.start_end_time_removed_var,
        startEnd));
  }

  public static SpannableString formatStartEndTime(Context context, Object dr, Object startEnd, Object specialty) {
    return AppUtils.toSpannableString(context.getString(R.string.start_end_time_vars, dr,
        startEnd, specialty));
  }

  /** The suggested value followed by who suggested it, as formatSuggestedBy shows it. */
  public static SpannableString suggestionText(Context context, String value, String author) {
    return formatSuggestedBy(context, value, author);
  }

  /** Suggested coordinates followed by who suggested them. */
  public static SpannableString formatSuggestedLatLong(Context context, Double latitude, Double longitude, String author) {
    // Passing strings keeps every digit; a Double given to MessageFormat prints with at most three
    // decimals, so 24.123456 would show as 24.123.
    return formatSuggestedByWithDetail(context, String.valueOf(latitude), String.valueOf(longitude), author);
  }
}
