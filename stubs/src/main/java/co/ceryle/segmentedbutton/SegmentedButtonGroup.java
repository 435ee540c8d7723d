// Stand-in for the segmented button library co.ceryle.segmentedbutton (no registry serves it): a
// row of SegmentedButtons of which one is chosen (the first at start). Tapping a button chooses
// it, marks it selected and tells the listener its position.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener listener;
    private int position;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            child.setOnClickListener(this::onButtonClicked);
            showSelection();
        }
    }

    private void onButtonClicked(View button) {
        int clicked = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == button) break;
            if (child instanceof SegmentedButton) clicked++;
        }
        if (clicked == position) return;
        position = clicked;
        showSelection();
        if (listener != null) listener.onPositionChanged(position);
    }

    private void showSelection() {
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof SegmentedButton)) continue;
            boolean chosen = index++ == position;
            child.setSelected(chosen);
            child.setBackgroundColor(chosen ? Color.rgb(0, 121, 107) : Color.TRANSPARENT);
            ((SegmentedButton) child).setTextColor(chosen ? Color.WHITE : Color.DKGRAY);
        }
    }
}
