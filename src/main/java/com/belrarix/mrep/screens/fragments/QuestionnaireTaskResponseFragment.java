/*
 * Shows a full-screen dialog with one question view for each task detail passed in the fragment
 * arguments. onCreateView binds the layout, reads the "taskDetail" list and the "taskSummary" from
 * the arguments, and calls initiateViews. initiateViews fills the header from the summary and the
 * first detail, then sends each detail by its type string to one add builder, which inflates a row
 * and appends it to mTasksContainer. The class never reads the chosen answers back: the OK label
 * only dismisses the dialog, and onResume stretches the window to fill the screen.
 */
package com.belrarix.mrep.screens.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.serialize.TaskDetail;
import com.belrarix.mrep.serialize.Tasks;
import com.belrarix.mrep.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class QuestionnaireTaskResponseFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tasks_container)
    LinearLayout mTasksContainer;

    @BindView(R.id.text_view_assigned_by)
    TextView mTextViewAssignedBy;

    @BindView(R.id.text_view_ok)
    TextView mTextViewOk;

    @BindView(R.id.text_view_tag_with)
    TextView mTextViewTagWith;

    @BindView(R.id.text_view_tag_with_info)
    TextView mTextViewTagWithInfo;

    /**
     * Both fields are replaced with the argument values in onCreateView; these defaults only stand
     * when there are no arguments.
     */
    Tasks.DataBean mTaskSummary;
    ArrayList<TaskDetail.DataBean> mTasksDetailList;


    /**
     * Renders the options as independent CheckBoxes placed directly inside the layout's
     * linear_layout, so any number can be ticked; an empty item list leaves just the question. The
     * row is inflated with no parent, so addView supplies its layout params.
     */
    public void addMultipleChoiceView(TaskDetail.DataBean dataBean) {
        View childView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_multiple_choice_response, null);
        TextView questionTextView = childView.findViewById(R.id.text_view_question);
        questionTextView.setText(dataBean.getTitle());
        ViewUtils.styleLabel(questionTextView);
        LinearLayout linearLayout = childView.findViewById(R.id.linear_layout);
        for (String detailItem : dataBean.getDetailItems()) {
            CheckBox checkBox = new CheckBox(getActivity());
            checkBox.setText(detailItem);
            ViewUtils.styleCheckBox(checkBox);
            linearLayout.addView(checkBox);
        }
        mTasksContainer.addView(childView);
    }

    public void addNumericScaleQuestion(TaskDetail.DataBean dataBean) {
        // Only the first detail item is used, split on "~": part 1 is the minimum label, part 2
        // the maximum, and part 0 is ignored. For "x~Low~High" the labels are "Low" and "High".
        // Fewer than three parts throws IndexOutOfBoundsException, and an empty item list throws
        // at get(0) before that.
        List<String> split = Arrays.asList(dataBean.getDetailItems().get(0).split("~"));
        String minLabel = split.get(1);
        String maxLabel = split.get(2);
        View childView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_numeric_scale_response, null);
        SeekBar seekBar = childView.findViewById(R.id.seek_bar);
        TextView questionTextView = childView.findViewById(R.id.text_view_question);
        TextView minTextView = childView.findViewById(R.id.text_view_min_value);
        TextView maxTextView = childView.findViewById(R.id.text_view_max_value);
        TextView progressTextView = childView.findViewById(R.id.text_view_progress);
        questionTextView.setText(dataBean.getTitle());
        minTextView.setText(minLabel);
        maxTextView.setText(maxLabel);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Shows the raw progress with a spaced percent sign, so 40 becomes "40 %"; the
                // label keeps its inflated text until the first change.
                progressTextView.setText(progress + " %");
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        ViewUtils.styleLabel(questionTextView);
        ViewUtils.styleLabel(maxTextView);
        ViewUtils.styleLabel(minTextView);
        ViewUtils.styleLabel(progressTextView);
        questionTextView.setText(dataBean.getTitle());
        ViewUtils.styleLabel(questionTextView);
        mTasksContainer.addView(childView);
    }

    /**
     * Builds exactly what addOpenEndedTextQuestion builds: the open-ended layout with only its
     * question label set.
     */
    public void addOpenEndedListQuestion(TaskDetail.DataBean dataBean) {
        View childView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_open_ended_question_response, null);
        TextView questionTextView = childView.findViewById(R.id.text_view_question);
        questionTextView.setText(dataBean.getTitle());
        ViewUtils.styleLabel(questionTextView);
        mTasksContainer.addView(childView);
    }

    public void addOpenEndedTextQuestion(TaskDetail.DataBean dataBean) {
        View childView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_open_ended_question_response, null);
        TextView questionTextView = childView.findViewById(R.id.text_view_question);
        questionTextView.setText(dataBean.getTitle());
        ViewUtils.styleLabel(questionTextView);
        mTasksContainer.addView(childView);
    }

    /**
     * Reuses the multiple-choice layout but puts every RadioButton in one RadioGroup, which is
     * what makes the options mutually exclusive; adding them straight to linear_layout would let
     * several stay checked.
     */
    public void addSingleChoiceView(TaskDetail.DataBean dataBean) {
        View childView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_multiple_choice_response, null);
        TextView questionTextView = childView.findViewById(R.id.text_view_question);
        questionTextView.setText(dataBean.getTitle());
        ViewUtils.styleLabel(questionTextView);
        LinearLayout linearLayout = childView.findViewById(R.id.linear_layout);
        List<String> detailItems = dataBean.getDetailItems();
        RadioGroup radioGroup = new RadioGroup(getActivity());
        for (String detailItem : detailItems) {
            RadioButton radioButton = new RadioButton(getActivity());
            radioButton.setText(detailItem);
            ViewUtils.styleCheckBox(radioButton);
            radioGroup.addView(radioButton);
        }
        linearLayout.addView(radioGroup);
        mTasksContainer.addView(childView);
    }

    /**
     * Requires both fields to be set: a null list or summary throws NullPointerException, and an
     * empty list throws at get(0), because the tag text comes from the first detail only.
     */
    public void initiateViews() {
        mTextViewAssignedBy.setText(mTaskSummary.getTaggedByName());
        mTextViewTagWith.setText(mTasksDetailList.get(0).getTagInformation().getTagInformation());
        mTextViewTagWithInfo.setVisibility(View.GONE);
        // Each detail reaches at most one builder because the five type strings differ. A type
        // matching none of them adds no view, and rows appear in list order.
        for (TaskDetail.DataBean dataBean : mTasksDetailList) {
            if (TextUtils.equals(dataBean.getType(), "MULTIPLE_CHOICE_MULTIPLE_SELECTION")) {
                addMultipleChoiceView(dataBean);
            }
            if (TextUtils.equals(dataBean.getType(), "MULTIPLE_CHOICE_SINGLE_SELECTION")) {
                addSingleChoiceView(dataBean);
            }
            if (TextUtils.equals(dataBean.getType(), "OPEN_ENDED_QUESTION_TEXT")) {
                addOpenEndedTextQuestion(dataBean);
            }
            if (TextUtils.equals(dataBean.getType(), "OPEN_ENDED_QUESTION_LIST")) {
                addOpenEndedListQuestion(dataBean);
            }
            if (TextUtils.equals(dataBean.getType(), "NUMERIC_SCALE_RESPONSE")) {
                addNumericScaleQuestion(dataBean);
            }
        }
        mTextViewOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the OK label is registered with this listener, in initiateViews.
        if (view.getId() == R.id.text_view_ok) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_questionaaire_task_response, viewGroup, false);
        ButterKnife.bind(this, inflate);
        mTasksDetailList = new ArrayList<>();
        mTaskSummary = new Tasks.DataBean();
        Bundle arguments = getArguments();
        // Without arguments initiateViews is skipped, which leaves the header texts as inflated
        // and the container empty.
        if (arguments != null) {
            this.mTasksDetailList = arguments.getParcelableArrayList("taskDetail");
            this.mTaskSummary = arguments.getParcelable("taskSummary");
            initiateViews();
        }
        return inflate;
    }

    @Override
    public void onResume() {
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // The dialog window fills the screen in both directions.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(attributes);
        super.onResume();
    }
}
