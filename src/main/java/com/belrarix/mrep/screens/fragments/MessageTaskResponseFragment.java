/*
 * Dialog that shows one task's details from two parcelables in its arguments and closes when its
 * OK label is tapped. onCreateView binds the views, reads the "taskDetail" and "taskSummary"
 * entries and fills the text; onResume widens the window every time the dialog resumes.
 */
package com.belrarix.mrep.screens.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.serialize.TaskDetail;
import com.belrarix.mrep.serialize.Tasks;
import com.belrarix.mrep.util.ViewUtils;

public class MessageTaskResponseFragment extends DialogFragment implements View.OnClickListener {


    @BindView(R.id.text_view_tag_with)
    TextView mTextViewTagWith;
    @BindView(R.id.text_view_tag_with_info)
    TextView mTextViewTagWithInfo;
    @BindView(R.id.text_view_assigned_by)
    TextView mTextViewAssignedBy;
    @BindView(R.id.text_view_task_type)
    TextView mTextViewTaskType;
    @BindView(R.id.text_view_task)
    TextView mTextViewTask;
    @BindView(R.id.text_view_task_heading)
    TextView mTextViewTaskHeading;
    @BindView(R.id.text_view_ok)
    TextView mTextViewOk;

    TaskDetail.DataBean mTaskDetail;
    Tasks.DataBean mTaskSummary;

    /**
     * Needs both beans and all bound views. The tag text and the assigner's name are wrapped in
     * bold tags after the localized label and rendered through Html.fromHtml; the tag-info line is
     * always hidden.
     */
    public void initiateViews() {

        mTextViewTagWith.setText(Html.fromHtml(getString(R.string.tagged_with) + " <b>"
                + mTaskDetail.getTagInformation().getTagInformation() + "</b>"));
        mTextViewTaskType.setText(mTaskDetail.getType());
        mTextViewTask.setText(mTaskDetail.getTitle());
        mTextViewAssignedBy.setText(Html.fromHtml(getString(R.string.assigned_by) + " <b>"
                + mTaskSummary.getTaggedByName() + "</b>"));

        mTextViewTagWithInfo.setVisibility(View.GONE);

        ViewUtils.styleLabel(mTextViewAssignedBy);
        ViewUtils.styleLabel(mTextViewTagWith);
        ViewUtils.styleLabel(mTextViewTagWithInfo);
        ViewUtils.styleLabel(mTextViewTask);
        ViewUtils.styleLabel(mTextViewTaskType);

        ViewUtils.styleHeading(mTextViewTaskHeading);

        mTextViewOk.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Only the OK label gets this listener, but the id check keeps any other view given it
        // from dismissing the dialog.
        if (v.getId() == R.id.text_view_ok) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_message_task_response, container, false);
        ButterKnife.bind(this, rootView);
        Bundle bundle = this.getArguments();
        // Empty beans are the fallback when there are no arguments; initiateViews is then not
        // called and the layout's default text stays.
        mTaskDetail = new TaskDetail.DataBean();
        mTaskSummary = new Tasks.DataBean();
        if (bundle != null) {
            // These keys must match the ones used when the arguments bundle was built.
            mTaskDetail = bundle.getParcelable("taskDetail");
            mTaskSummary = bundle.getParcelable("taskSummary");
            initiateViews();
        }

        return rootView;
    }

    @Override
    public void onResume() {

        // Full screen width with height fitted to content; setting the attributes here reapplies
        // them on every resume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

        super.onResume();
    }

}
