/*
 * A dialog that shows a to-do task's assigner, its tag and its detail lines, read from two
 * parcelables in its arguments, with an OK text that dismisses it. onCreateView binds the views,
 * reads "taskDetail" and "taskSummary" and, only when arguments exist, fills the views through
 * initiateViews. onResume stretches the dialog window to the full screen width.
 */
package com.belrarix.mrep.screens.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.serialize.TaskDetail;
import com.belrarix.mrep.serialize.Tasks;
import com.belrarix.mrep.util.ViewUtils;

public class ToDoTaskResponseFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.text_view_tag_with)
    TextView mTextViewTagWith;
    @BindView(R.id.text_view_tag_with_info)
    TextView mTextViewTagWithInfo;
    @BindView(R.id.text_view_assigned_by)
    TextView mTextViewAssignedBy;
    @BindView(R.id.text_view_task_heading)
    TextView mTextViewTaskHeading;
    @BindView(R.id.todo_tasks_container)
    LinearLayout mTodoTasksContainer;
    @BindView(R.id.text_view_ok)
    TextView mTextViewOk;

    TaskDetail.DataBean mTaskDetail;
    Tasks.DataBean mTaskSummary;

    public ToDoTaskResponseFragment() {
        // Required empty public constructor
    }


    /**
     * Needs both beans set and the views bound first. It appends one black, label-styled TextView
     * per detail item, in list order, and hides the tag-info line.
     */
    public void initiateViews() {
        // Html.fromHtml shows the localized label followed by the name in bold.
        mTextViewAssignedBy.setText(Html.fromHtml(getString(R.string.assigned_by) + " <b>" + mTaskSummary.getTaggedByName() + "</b>"));
        mTextViewTagWith.setText(Html.fromHtml(getString(R.string.tagged_with) + " <b>" + mTaskDetail.getTagInformation().getTagInformation() + "</b>"));
        for (String item : mTaskDetail.getDetailItems()) {
            TextView itemView = new TextView(getActivity());
            itemView.setText(item);
            itemView.setPadding(1, 3, 3, 3);
            itemView.setTextColor(Color.BLACK);
            mTodoTasksContainer.addView(itemView);
            ViewUtils.styleLabel(itemView);
        }
        mTextViewTagWithInfo.setVisibility(View.GONE);
        ViewUtils.styleHeading(mTextViewTaskHeading);
        ViewUtils.styleLabel(mTextViewAssignedBy);
        ViewUtils.styleLabel(mTextViewTagWith);
        mTextViewOk.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // OK is the only view registered with this listener, in initiateViews.
        if (id == R.id.text_view_ok) {
            dismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_to_do_task_response, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // These empty beans are the defaults when there are no arguments. When a bundle exists,
        // getParcelable replaces them and returns null for a missing key.
        mTaskDetail = new TaskDetail.DataBean();
        mTaskSummary = new Tasks.DataBean();
        if (null != bundle) {
            mTaskDetail = bundle.getParcelable("taskDetail");
            mTaskSummary = bundle.getParcelable("taskSummary");
            initiateViews();
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // On every resume the window is set to MATCH_PARENT width and WRAP_CONTENT height before
        // the superclass resumes.
        WindowManager.LayoutParams params = getDialog()
                .getWindow()
                .getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }
}
