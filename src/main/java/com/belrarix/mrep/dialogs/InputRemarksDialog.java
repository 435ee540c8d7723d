/*
 * Collects a free-text remark under a heading in a titleless, full-width dialog that an outside
 * touch does not cancel. Both constructors store their arguments and then call setupViews, which
 * inflates, binds and fills the fields, so heading and hint must be set before that call. The
 * proceed button validates the text and hands it to the RemarksListener; the dialog never
 * dismisses itself.
 */
package com.belrarix.mrep.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.AppUtils;

public class InputRemarksDialog extends Dialog {


	@BindView(R.id.button_proceed)
	Button mButtonProceed;

	@BindView(R.id.text_view_heading)
	TextView textViewHeading;
	@BindView(R.id.edit_text_comments)
	EditText editTextComments;
	@BindView(R.id.text_input_layout_comments)
	TextInputLayout textInputLayoutComments;
	private String heading, hint;
	/**
	 * When true, validation is skipped and an empty string can reach the listener.
	 */
	boolean optional;
	private RemarksListener listener;

	/**
	 * Leaves hint null, so the layout's own hint is kept.
	 */
	public InputRemarksDialog(Context context, String heading, boolean optional) {
		super(context);
		this.heading = heading;

		this.optional = optional;

		setupViews();
	}

	public InputRemarksDialog(Context context, String heading, String hint, boolean optional) {
		super(context);
		this.heading = heading;

		this.hint = hint;
		this.optional = optional;

		setupViews();
	}

	private void setupViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View root = getLayoutInflater().inflate(R.layout.layout_dialog_remark, null);
		setContentView(root);
		if (getWindow() != null) {
			getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		setCanceledOnTouchOutside(false);
		ButterKnife.bind(this, root);
		populateFields();
	}

	private void populateFields() {
		AppUtils.setButtonColor(mButtonProceed, getContext().getResources().getColor(R.color.colorPrimaryDark));

		// A null heading keeps whatever text the layout defines.
		if (heading != null) {
			textViewHeading.setText(heading);
		}
		if (hint != null) {
			textInputLayoutComments.setHint(hint);
		}
	}

	@OnClick(R.id.button_proceed)
	public void onViewClicked() {
		if (validateInput()) {
			if (listener != null) {
				// The dialog itself is passed so the listener can dismiss it once the remark is
				// accepted.
				listener.onRemarksEntered(this, editTextComments.getText().toString());
			}
		}
	}

	private boolean validateInput() {
		if (optional) {
			return true;
		}
		// TextUtils.isEmpty is true for null or zero length only, so whitespace-only input passes.
		if (TextUtils.isEmpty(editTextComments.getText())) {
			textInputLayoutComments.setError(textInputLayoutComments.getContext().getString(R.string.input_cannot_blank));
			return false;
		} else {
			// An empty message removes any error shown by an earlier failed attempt.
			textInputLayoutComments.setError("");
			return true;
		}
	}

	public void setListener(RemarksListener listener) {
		this.listener = listener;
	}

	public interface RemarksListener {
		void onRemarksEntered(Dialog d, String input);
	}
}
