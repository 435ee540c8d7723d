/*
 * Binds MultipleChoiceView's views by id from the inflated layout. It routes clicks on the
 * delete-question icon and the add-choice button to the target's `onClick(View)`, which tells them
 * apart by id. Both clickable views are kept so `unbind` can remove their listeners after nulling
 * every field. Any further call to `unbind` then throws.
 */
package com.belrarix.mrep.util;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MultipleChoiceView_ViewBinding implements Unbinder {
  private MultipleChoiceView target;

  /**
   * Kept separately from the target's fields so listeners can be detached even after those fields
   * are nulled.
   */
  private View deleteQuestionView;
  private View addChoiceView;

  public MultipleChoiceView_ViewBinding(final MultipleChoiceView target, View source) {
    this.target = target;

    target.mTextViewHeadingSingleSelection = Utils.findRequiredViewAsType(source, R.id.text_view_heading_single_selection, "field 'mTextViewHeadingSingleSelection'", TextView.class);
    // The same view is both a field and a click source. It is found once, then checked against the
    // field type by `castView`, which throws on a mismatch.
    View view = Utils.findRequiredView(source, R.id.image_view_delete_question, "field 'mImageViewDeleteQuestion' and method 'onClick'");
    target.mImageViewDeleteQuestion = Utils.castView(view, R.id.image_view_delete_question, "field 'mImageViewDeleteQuestion'", ImageView.class);
    deleteQuestionView = view;
    // Passes the clicked view through, so the target's single handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mEditTextSingleChoiceStatement = Utils.findRequiredViewAsType(source, R.id.edit_text_single_choice_statement, "field 'mEditTextSingleChoiceStatement'", EditText.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'mTextInputLayout'", TextInputLayout.class);
    target.mLinearLayoutChoiceSingleSelection = Utils.findRequiredViewAsType(source, R.id.linear_layout_choice_single_selection, "field 'mLinearLayoutChoiceSingleSelection'", LinearLayout.class);
    // The local `view` is reused for the second clickable view. By now the first is already stored
    // in `deleteQuestionView`.
    view = Utils.findRequiredView(source, R.id.button_add_choice, "field 'mButtonAddChoice' and method 'onClick'");
    target.mButtonAddChoice = Utils.castView(view, R.id.button_add_choice, "field 'mButtonAddChoice'", Button.class);
    addChoiceView = view;
    // Debounced like the delete icon, so rapid taps cannot add several blank choices before the
    // empty-choice check sees the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MultipleChoiceView target = this.target;
    // A repeat call throws, because `this.target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeadingSingleSelection = null;
    target.mImageViewDeleteQuestion = null;
    target.mEditTextSingleChoiceStatement = null;
    target.mTextInputLayout = null;
    target.mLinearLayoutChoiceSingleSelection = null;
    target.mButtonAddChoice = null;
    target.mListView = null;

    // Removing both listeners drops the anonymous classes' references to the target.
    deleteQuestionView.setOnClickListener(null);
    deleteQuestionView = null;
    addChoiceView.setOnClickListener(null);
    addChoiceView = null;
  }
}
