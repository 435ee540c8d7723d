/*
 * Builds an editable multiple-choice question: a statement field above a RecyclerView of option
 * fields. `initialize` inflates and binds the layout, then styles it. It mirrors statement edits
 * into a ChoiceData. It gives the adapter the same choices list that ChoiceData owns, so adding
 * and removing rows and typing in them all change that one model. The add button appends a blank
 * choice only when no existing choice is blank and, if required, a statement is present.
 * Subclasses decide what deleting the whole question means.
 */
package com.belrarix.mrep.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MultipleChoiceView {

    @BindView(R.id.image_view_delete_question)
    ImageView mImageViewDeleteQuestion;

    @BindView(R.id.edit_text_single_choice_statement)
    EditText mEditTextSingleChoiceStatement;

    @BindView(R.id.text_input_layout)
    TextInputLayout mTextInputLayout;

    @BindView(R.id.linear_layout_choice_single_selection)
    LinearLayout mLinearLayoutChoiceSingleSelection;

    @BindView(R.id.list_view)
    RecyclerView mListView;

    @BindView(R.id.text_view_heading_single_selection)
    TextView mTextViewHeadingSingleSelection;

    @BindView(R.id.button_add_choice)
    Button mButtonAddChoice;

    /**
     * Shares `choiceSet.getChoices()` by reference, so `notifyItem*` calls here must follow
     * changes to that list.
     */
    private ChoicesAdapter adapter;
    private Context context;
    private View rootView;
    private ChoiceData choiceSet = new ChoiceData();
    /**
     * When true, a choice can only be added after the statement has text.
     */
    private boolean requireStatement = true;

    /**
     * The flag is assigned after `initialize`. That is harmless because it is only read later, in
     * `onClick`.
     */
    public MultipleChoiceView(Context context, String hint, boolean requireStatement) {
        this.context = context;

        initialize(hint);

        this.requireStatement = requireStatement;
    }

    /**
     * Uses the generic option string as the row hint, and keeps `requireStatement` at its default
     * of true.
     */
    public MultipleChoiceView(Context context) {
        this.context = context;

        initialize(context.getString(R.string.option));
    }

    private void initialize(String hint) {
        // Inflated with no parent. The caller is expected to attach `getRootView()` to its own
        // container.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_multiple_choice, null);

        // Must run before the styling and listener calls below, because the bound fields are null
        // until then.
        ButterKnife.bind(this, rootView);

        ViewUtils.styleHeading(mTextViewHeadingSingleSelection);

        ViewUtils.styleEditText(mEditTextSingleChoiceStatement);

        ViewUtils.styleButton(mButtonAddChoice);

        mEditTextSingleChoiceStatement.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke overwrites the stored question with the field's full current
                // text.
                getChoiceSet().setQuestion(mEditTextSingleChoiceStatement.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter receives the live list, not a copy.
        this.adapter = new ChoicesAdapter(context, getChoiceSet().getChoices(), hint);

        mListView.setLayoutManager(new LinearLayoutManager(context));
        mListView.setAdapter(adapter);
    }

    /**
     * Always returns a non-null model, creating an empty one if the field is null.
     */
    public ChoiceData getChoiceSet() {
        if (choiceSet == null) {
            choiceSet = new ChoiceData();
        }

        return choiceSet;
    }

    public void setDeleteButtonVisible(boolean visible) {
        if (visible) {
            mImageViewDeleteQuestion.setVisibility(View.VISIBLE);
        } else {
            mImageViewDeleteQuestion.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.image_view_delete_question, R.id.button_add_choice})
    public void onClick(View view) {
        // One handler serves both annotated buttons, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.image_view_delete_question:
                onDeleteQuestion(rootView);

                break;

            case R.id.button_add_choice:
                // Example: with choices "A" and a blank one, the click is ignored. With only "A"
                // and question "Q", a blank item is appended at index 1 and
                // `notifyItemInserted(1)` is sent. A new item's text is null, which counts as
                // empty, so at most one blank row exists at a time.
                if (requireStatement) {
                    if (adapter.hasEmptyChoice() || TextUtils.isEmpty(getChoiceSet().getQuestion())) {
                        return;
                    }
                    getChoiceSet().getChoices().add(new ChoiceData.ChoiceItem());
                    adapter.notifyItemInserted(getChoiceSet().getChoices().size() - 1);
                } else {
                    if (adapter.hasEmptyChoice()) {
                        return;
                    }
                    getChoiceSet().getChoices().add(new ChoiceData.ChoiceItem());
                    adapter.notifyItemInserted(getChoiceSet().getChoices().size() - 1);
                }

                break;
        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Receives the root view so the subclass can remove this question from wherever it was added.
     */
    public abstract void onDeleteQuestion(View view);

    public void setAddButtonText(String text) {
        mButtonAddChoice.setText(text);
    }

    public void setHint(String hint) {
        mTextInputLayout.setHint(hint);
    }

    public void setHeading(String heading) {
        mTextViewHeadingSingleSelection.setText(heading);
    }

    /**
     * Plain model for one question: its statement text and its ordered choices.
     */
    public static class ChoiceData {

        private List<ChoiceItem> choices = new ArrayList<>();
        private String question;

        public List<ChoiceItem> getChoices() {
            return choices;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        /**
         * Text starts as null until the row's watcher writes to it.
         */
        public static class ChoiceItem {

            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    public static class ChoicesAdapter extends RecyclerView.Adapter<ChoicesAdapter.ViewHolder> {

        private List<ChoiceData.ChoiceItem> data;
        private Context context;
        private String hint;

        public ChoicesAdapter(Context context,
                              List<ChoiceData.ChoiceItem> data,
                              String hint) {
            this.context = context;
            this.data = data;
            this.hint = hint;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching. The RecyclerView adds the row itself.
            View root = LayoutInflater.from(context).inflate(R.layout.layout_options, parent, false);

            return new ViewHolder(root, hint);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The old watcher is removed first, so the `setText` below does not fire it. This also
            // stops watchers from stacking on a recycled holder with each rebind.
            holder.mEditTextOption.removeTextChangedListener(holder.mTextWatcher);
            holder.mEditTextOption.setText(data.get(position).getText());
            try {
                // A row with no text takes focus. A freshly added blank choice is therefore ready
                // for typing.
                if (holder.mEditTextOption.getText().length() == 0) {
                    holder.mEditTextOption.requestFocus();
                }
                holder.mTextWatcher = new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The position is read at edit time, not captured at bind time. Edits
                        // still reach the right item after earlier rows are removed.
                        data.get(holder.getAdapterPosition()).setText(holder.mEditTextOption.getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                holder.mEditTextOption.addTextChangedListener(holder.mTextWatcher);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return this.data.size();
        }

        /**
         * Removes from the shared list, then refreshes the rows from `position` onward so their
         * positions rebind. An invalid position, such as -1 from a holder no longer in the
         * adapter, throws inside the try and is only printed.
         */
        private void removeChoice(int position) {
            try {
                data.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, data.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * An item counts as empty when its text is null or "". An empty list returns false.
         */
        public boolean hasEmptyChoice() {
            for (ChoiceData.ChoiceItem item : data) {
                if (TextUtils.isEmpty(item.getText())) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Non-static so its click handler can call the enclosing adapter's `removeChoice`.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.edit_text_option)
            EditText mEditTextOption;

            @BindView(R.id.text_input_layout)
            TextInputLayout mTextInputLayout;

            TextWatcher mTextWatcher;

            public ViewHolder(View itemView, String hint) {
                super(itemView);

                ButterKnife.bind(this, itemView);

                ViewUtils.styleEditText(mEditTextOption);

                mEditTextOption.setHint(hint);
                mTextInputLayout.setHint(hint);
            }

            @OnClick(R.id.btn_clear_option)
            public void onClick() {
                // Releases focus held by this field through its parent before the row disappears.
                mEditTextOption.getParent().clearChildFocus(mEditTextOption);

                removeChoice(getAdapterPosition());
            }
        }
    }
}
