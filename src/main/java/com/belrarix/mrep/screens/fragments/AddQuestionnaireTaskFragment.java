/*
 * Lets the user build a questionnaire one question at a time and pass it on as a TasksPost. The
 * spinner listener stores the chosen type index in pos. The add button runs validate and calls
 * addLayout(pos) only when validate returns zero. addLayout inflates the matching question view,
 * tags it with its QuestionType, appends it to the on-screen list and records a QuestionItem in
 * mListViews. Each question's delete control removes its view and its QuestionItem together, which
 * keeps mListViews in step with the screen. The forward menu action walks mListViews in add order,
 * turns each question into a TaskItemsBean according to its tag, and starts TagTask with the
 * result.
 */
package com.belrarix.mrep.screens.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.ModelMultipleSelection;
import com.belrarix.mrep.model.ModelNumericScale;
import com.belrarix.mrep.model.ModelOpenEndedQuestionList;
import com.belrarix.mrep.model.ModelOpenEndedQuestionText;
import com.belrarix.mrep.model.ModelQuestionnaireTask;
import com.belrarix.mrep.model.ModelSingleSelection;
import com.belrarix.mrep.screens.TagTask;
import com.belrarix.mrep.serialize.TasksPost;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.MultipleChoiceView;
import com.belrarix.mrep.util.ViewUtils;

import questions.QuestionType;
import json.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for building a questionnaire. Each added question is tracked as a QuestionItem in
 * mListViews, and its root view's tag holds its QuestionType. validate and forwardQuestions
 * switch on that tag.
 */
public class AddQuestionnaireTaskFragment extends Fragment{
    /**
     * Container that holds every question view; addLayout appends to it and the delete handlers
     * remove from it.
     */
    ViewGroup mLinearLayoutQuestionList;
    ImageView imageButton;
    AppCompatSpinner mSpinner;
    /**
     * One entry per question on screen, in the order the questions were added. validate and
     * forwardQuestions iterate only this list, so a question counts only while its entry is here.
     */
    List<QuestionItem > mListViews;
   /**
    * Index last picked in the type spinner. addLayout treats 0 to 4 as the five question types and
    * ignores any other value, such as the hint index 5.
    */
   int pos;
   List<MultipleChoiceView> mListMultipleCoiceView;

    List<ModelMultipleSelection> multipleSelectionList;
    List<ModelSingleSelection> singleSelectionList;
    List<ModelOpenEndedQuestionText> mListTextQuestions;
    List<ModelOpenEndedQuestionList> mListListQuestions;
    List<ModelNumericScale> mListNumericScalseQuestions;
    List<ModelQuestionnaireTask> mListQuestions;
    ArrayList<EditText>   editTextList ;
    ArrayList<View> viewArrayList= new ArrayList<>();


    /**
     * Adds one empty question of the type at index pos. The index follows the order of the spinner
     * labels built in initiateSpinner: 0 multiple selection, 1 single selection, 2 open-ended
     * text, 3 open-ended list, 4 numeric scale. Any other index matches no case, and nothing is
     * added.
     */
    public void addLayout(int pos){
        switch (pos){
            //===============Multiple Selection==============//
            case 0:
                View view= null;
                // The anonymous subclass supplies the delete behaviour. It removes the view from
                // the layout and from each list that tracks it, and removeQuestionItem drops the
                // QuestionItem so that later validation and forwarding skip this question.
                MultipleChoiceView choiceView = new MultipleChoiceView(getActivity()) {
                    @Override
                    public void onDeleteQuestion(View view) {
                        mLinearLayoutQuestionList.removeView(view);
                        viewArrayList.remove(view);
                        mListMultipleCoiceView.remove(this);
                        removeQuestionItem(view);
                    }
                };
                choiceView.setHeading(getString(R.string.multiple_choices));
                view = choiceView.getRootView();
                // The tag must be a QuestionType, because validate and forwardQuestions cast it
                // without a check.
                view.setTag(QuestionType.MULTIPLE_CHOICE_MULTIPLE_SELECTION);
                mLinearLayoutQuestionList.addView(view);
                viewArrayList.add(view);
                mListMultipleCoiceView.add(choiceView);
                // Multiple-choice items keep the choice view as well as the root view, because
                // validate and forwardQuestions read the question and its choices through
                // getChoiceSet.
                QuestionItem item1 = new QuestionItem();
                item1.setChoiceView(choiceView);
                item1.setItemView(view);
                mListViews.add(item1);
                break;

            case 1:
                View view1=null;
                MultipleChoiceView choiceView1 = new MultipleChoiceView(getActivity()) {
                    @Override
                    public void onDeleteQuestion(View view) {
                        mLinearLayoutQuestionList.removeView(view);
                        viewArrayList.remove(view);
                        mListMultipleCoiceView.remove(this);
                        removeQuestionItem(view);
                    }
                };
                view1 = choiceView1.getRootView();
                // Same wiring as case 0, but tagged as single selection, so validate and
                // forwardQuestions take the single-selection branch and post the type
                // MULTIPLE_CHOICE_SINGLE_SELECTION.
                view1.setTag(QuestionType.MULTIPLE_CHOICE_SINGLE_SELECTION);
                mLinearLayoutQuestionList.addView(view1);
                viewArrayList.add(view1);
                mListMultipleCoiceView.add(choiceView1);
                QuestionItem item2 = new QuestionItem();
                item2.setChoiceView(choiceView1);
                item2.setItemView(view1);
                mListViews.add(item2);
                break;

            //==============openended===============//
            case 2:
                // Inflated with a null parent and added to the list afterwards. The clear button
                // later removes the view through getParent, which is the question list once the
                // view has been added.
                View questionView = getActivity().getLayoutInflater().inflate(R.layout.layout_open_ended_question, null);
                questionView.setTag(QuestionType.OPEN_ENDED_QUESTION_TEXT);
                viewArrayList.add(questionView);
                EditText editText = (EditText) questionView.findViewById(R.id.edit_text_question);
                editText.requestFocus();
                TextView textView1 = (TextView) questionView.findViewById(R.id.text_view_heading);
                textView1.setText(getString(R.string.open_ended_question));
                mLinearLayoutQuestionList.addView(questionView);
                ImageView img = (ImageView) questionView.findViewById(R.id.image_view_clear);
                img.setOnClickListener(clicked -> {
                    ((ViewGroup)questionView.getParent()).removeView(questionView);
                    viewArrayList.remove(questionView);
                    removeQuestionItem(questionView);
                });
                // Open-ended items leave choiceView null. Only the two multiple-choice branches of
                // validate and forwardQuestions call getChoiceView.
                QuestionItem item3 = new QuestionItem();
                item3.setItemView(questionView);
                mListViews.add(item3);
                ViewUtils.styleHeading(textView1);
                ViewUtils.styleEditText(editText);

                break;
          case  3:
              // Reuses the open-ended layout. Only the tag and the heading tell a list question
              // from a text question, and the tag decides how it is validated and posted.
              View listQuestionView = getActivity().getLayoutInflater().inflate(R.layout.layout_open_ended_question, null);
              listQuestionView.setTag(QuestionType.OPEN_ENDED_QUESTION_LIST);
              viewArrayList.add(listQuestionView);
              EditText editText4 = (EditText) listQuestionView.findViewById(R.id.edit_text_question);
              TextView textView2 = (TextView) listQuestionView.findViewById(R.id.text_view_heading);
              textView2.setText(getString(R.string.open_ended_question_list));
              editText4.requestFocus();
              mLinearLayoutQuestionList.addView(listQuestionView);
              ImageView img1 = (ImageView) listQuestionView.findViewById(R.id.image_view_clear);
            img1.setOnClickListener(clicked -> {
                ((ViewGroup)listQuestionView.getParent()).removeView(listQuestionView);
                viewArrayList.remove(listQuestionView);
                removeQuestionItem(listQuestionView);
            });
              QuestionItem item4 = new QuestionItem();
              item4.setItemView(listQuestionView);
              mListViews.add(item4);
              ViewUtils.styleHeading(textView2);
              ViewUtils.styleEditText(editText4);

                break;
            case 4:
                //============numeric_scale_response===========//
                View view2 = getActivity().getLayoutInflater().inflate(R.layout.layout_numeric_scale_task, null);
                // Numeric-scale questions use their own layout, with separate ids for the
                // question, the minimum and maximum level labels, and a scale-value spinner;
                // validate and forwardQuestions read all of them back.
                view2.setTag(QuestionType.NUMERIC_SCALE_RESPONSE);
                viewArrayList.add(view2);
                EditText editText5 = (EditText) view2.findViewById(R.id.edit_text_numeric_scale_question);
                editText5.requestFocus();
                mLinearLayoutQuestionList.addView(view2);
                ImageView img2 = (ImageView) view2.findViewById(R.id.btn_clear_numeric_task);
                img2.setOnClickListener(clicked -> {
                    ((ViewGroup)view2.getParent()).removeView(view2);
                    viewArrayList.remove(view2);
                    removeQuestionItem(view2);
                });
                QuestionItem item5 = new QuestionItem();
                item5.setItemView(view2);
                mListViews.add(item5);
                EditText mEditTextMinLevel = (EditText) view2.findViewById(R.id.edit_text_min_level);
                EditText mEditTextMaxLevel = (EditText) view2.findViewById(R.id.edit_text_max_level);

                // AllCaps upper-cases what is typed into the level labels, so a typed "poor" is
                // stored and posted as "POOR". setFilters replaces any filters the fields already
                // had.
                mEditTextMinLevel.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                mEditTextMaxLevel.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

                break;
             }

    }

    // Drops the tracked entry of a removed question so it is no longer validated or posted.
    private void removeQuestionItem(View itemView){
        // Matches by reference rather than equals and removes only the first match. That is enough
        // because addLayout adds each view to mListViews once.
        for (int index = 0; index < mListViews.size(); index++){
            if (mListViews.get(index).getItemView() == itemView){
                mListViews.remove(index);
                return;
            }
        }
    }

    /**
     * Builds the type chooser. Each label's position must match the case numbers in addLayout, and
     * the last label serves only as a hint.
     */
    public void initiateSpinner(){
        List<String> numberNames = new ArrayList<>();
        numberNames.add("MULTIPLE_CHOICE_MULTIPLE_SELECTION");
        numberNames.add("MULTIPLE_CHOICE_SINGLE_SELECTION");
        numberNames.add("OPEN_ENDED_QUESTION_TEXT");
        numberNames.add("OPEN_ENDED_QUESTION_LIST");
        numberNames.add("NUMERIC_SCALE_RESPONSE");
        numberNames.add("Question Type");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),R.layout.layout_item_popup_hint,numberNames){

            @Override public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView textView = (TextView) v.findViewById(R.id.text_view_popup);
                ViewUtils.styleLabel(textView);
                // getCount is one less than the list size, so this branch runs only for the hidden
                // hint index, which is 5 with six labels. It then shows that label as hint text
                // over empty text.
                if(position == getCount()) {
                    ((TextView)v.findViewById(R.id.text_view_popup)).setText("");
                    ((TextView)v.findViewById(R.id.text_view_popup)).setHint(getItem(getCount()));
                }
                return v;
            }

            // The last entry is the hint and is not offered as a choice
            @Override
            public int getCount() {
                // With six labels this returns 5, so the drop-down lists indices 0 to 4 and index
                // 5 cannot be picked.
                return super.getCount()-1;
            }
        };
        arrayAdapter.setDropDownViewResource(R.layout.layout_item_popup);
        mSpinner.setAdapter(arrayAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only records the index; nothing is added until the add button is pressed.
                    pos =  i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Selecting index getCount(), which is 5, starts the spinner on the hidden hint. Once that
        // selection reaches pos, pressing add before choosing a type adds nothing.
        mSpinner.setSelection(arrayAdapter.getCount());
        mSpinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_questionnaire_task, container, false);
        setHasOptionsMenu(true);

        // All lists are created here, before initiateSpinner and the click handler can use them,
        // so each new view starts with no tracked questions.
        this.mListViews=new ArrayList<>();
        this.editTextList = new ArrayList<>();
        this.mListTextQuestions = new ArrayList<ModelOpenEndedQuestionText>();
        this.multipleSelectionList = new ArrayList<ModelMultipleSelection>();
        this.mListListQuestions = new ArrayList<ModelOpenEndedQuestionList>();
        this.singleSelectionList = new ArrayList<ModelSingleSelection>();
        this.mListNumericScalseQuestions = new ArrayList<ModelNumericScale>();
        this.mListQuestions = new ArrayList<ModelQuestionnaireTask>();
        this.mListMultipleCoiceView=new ArrayList<>();
        mSpinner = (AppCompatSpinner) view.findViewById(R.id.spinner_question_type);
        mLinearLayoutQuestionList = (ViewGroup) view.findViewById(R.id.linear_layout_questions_list);
         imageButton =(ImageView)view.findViewById(R.id.image_btn_add_question);

        initiateSpinner();

        // A new question can be added only when validate returns zero, that is, when every
        // question already on screen is filled in. Otherwise a Snackbar appears on the activity's
        // content_add_task view.
        imageButton.setOnClickListener(v -> {
            if(validate() == 0){

                addLayout(pos);
            }else {
                Snackbar.make(getActivity().findViewById(R.id.content_add_task), getString(R.string.please_complete_all_fields), Snackbar.LENGTH_LONG).show();
            }

        });
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_questionnaire_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_forward:
                // Forwarding is skipped when no question has been added, so an empty questionnaire
                // does not reach TagTask from here. The method returns true for every item.
                if (this.mListViews.size() > 0) {
                    forwardQuestions();
                }
                break;
        }
        return true;
    }



    /**
     * Returns zero when every field of every tracked question is filled, and a positive number
     * otherwise; the caller shown uses it only as a zero test. Multiple-choice questions need
     * question text and text on each choice. Open-ended ones need question text. Numeric-scale
     * ones need question text plus both level labels. Example: a numeric question with text but an
     * empty maximum label gives 1.
     */
    public int validate(){
        int b =0;

        for (QuestionItem item : mListViews){
            // The cast relies on every tracked root view carrying the QuestionType tag that
            // addLayout sets.
            switch ((QuestionType) item.getItemView().getTag()){
                case MULTIPLE_CHOICE_MULTIPLE_SELECTION:
                    MultipleChoiceView.ChoiceData choiceData =item.getChoiceView().getChoiceSet();
                    if(TextUtils.isEmpty(choiceData.getQuestion())){
                        b++;
                    }
                    for(MultipleChoiceView.ChoiceData.ChoiceItem item2 : choiceData.getChoices()){
                        if(TextUtils.isEmpty(item2.getText())){
                            b++;
                        }
                    }
                    break;
                case MULTIPLE_CHOICE_SINGLE_SELECTION:

                    MultipleChoiceView.ChoiceData choiceData1 =item.getChoiceView().getChoiceSet();
                    if(TextUtils.isEmpty(choiceData1.getQuestion())){
                        b = 1;
                    }
                    for(MultipleChoiceView.ChoiceData.ChoiceItem item2 : choiceData1.getChoices()){
                        if(TextUtils.isEmpty(item2.getText())){
                            b++;
                        }
                    }
                    break;
                case OPEN_ENDED_QUESTION_TEXT:
                    EditText editText4 = (EditText) item.getItemView().findViewById(R.id.edit_text_question);
                    if(TextUtils.isEmpty(editText4.getText().toString())){
                        b++;
                    }

                    break;
                case OPEN_ENDED_QUESTION_LIST:
                    EditText editText5 = (EditText) item.getItemView().findViewById(R.id.edit_text_question);
                    if(TextUtils.isEmpty(editText5.getText().toString())){
                        b++;
                    }

                    break;
                case NUMERIC_SCALE_RESPONSE:
                    EditText mEditText = (EditText) item.getItemView().findViewById(R.id.edit_text_numeric_scale_question);
                    EditText mEditTextMinLevel = (EditText) item.getItemView().findViewById(R.id.edit_text_min_level);
                    EditText mEditTextMaxLevel = (EditText) item.getItemView().findViewById(R.id.edit_text_max_level);
                    if (TextUtils.isEmpty(mEditText.getText().toString())) {
                        b++;
                    }
                    // A missing minimum, a missing maximum or both add one, not two. The selected
                    // scale value is not checked here.
                    if (TextUtils.isEmpty(mEditTextMaxLevel.getText().toString()) || TextUtils.isEmpty(mEditTextMinLevel.getText().toString())) {
                       b++;
                    }

                    break;
            }
        }

        return b;
    }




    /**
     * Pairs a question's root view with its MultipleChoiceView. The choice view is set only for
     * the two multiple-choice types and stays null for the others.
     */
    public class QuestionItem{
       MultipleChoiceView choiceView;
        View itemView;

        public MultipleChoiceView getChoiceView() {
            return choiceView;
        }

        public void setChoiceView(MultipleChoiceView choiceView) {
            this.choiceView = choiceView;
        }

        public View getItemView() {
            return itemView;
        }

        public void setItemView(View itemView) {
            this.itemView = itemView;
        }
    }


    /**
     * Turns mListViews, in order, into a TasksPost and opens TagTask with it under the extra key
     * task. Each bean's type is the text of its QuestionType name. Multiple-choice beans carry one
     * detail per choice, open-ended beans only a title, and numeric-scale beans one packed detail.
     */
    public void forwardQuestions(){

        TasksPost post = new TasksPost();
        List<TasksPost.TaskItemsBean> itemBeans=new ArrayList<>();
        for(QuestionItem item : mListViews){
            switch ((QuestionType) item.getItemView().getTag()){

                case MULTIPLE_CHOICE_MULTIPLE_SELECTION:
                    MultipleChoiceView.ChoiceData choiceData = item.getChoiceView().getChoiceSet();
                    TasksPost.TaskItemsBean bean = new TasksPost.TaskItemsBean();
                    bean.setType("MULTIPLE_CHOICE_MULTIPLE_SELECTION");
                    bean.setTitle(choiceData.getQuestion());
                    List<String>  details = new ArrayList<>();
                    // Choice texts are copied in the order getChoices returns them, so each detail
                    // index matches its choice's position.
                    for(MultipleChoiceView.ChoiceData.ChoiceItem subItem : choiceData.getChoices()){
                        details.add(subItem.getText());
                    }
                    bean.setTaskDetail(details);
                    itemBeans.add(bean);


                    break;

                case MULTIPLE_CHOICE_SINGLE_SELECTION:
                    MultipleChoiceView.ChoiceData choiceData1 = item.getChoiceView().getChoiceSet();
                    TasksPost.TaskItemsBean bean1= new TasksPost.TaskItemsBean();
                    bean1.setType("MULTIPLE_CHOICE_SINGLE_SELECTION");
                    bean1.setTitle(choiceData1.getQuestion());
                    List<String>  details1 = new ArrayList<>();
                    for(MultipleChoiceView.ChoiceData.ChoiceItem subItem : choiceData1.getChoices()){
                        details1.add(subItem.getText());
                    }
                    bean1.setTaskDetail(details1);
                    itemBeans.add(bean1);

                    break;

                // Open-ended beans set no task detail, so that field keeps whatever a new
                // TaskItemsBean starts with.
                case OPEN_ENDED_QUESTION_TEXT:
                    EditText editText4 = (EditText) item.getItemView().findViewById(R.id.edit_text_question);
                    TasksPost.TaskItemsBean bean2= new TasksPost.TaskItemsBean();
                    bean2.setTitle(editText4.getText().toString());
                    bean2.setType("OPEN_ENDED_QUESTION_TEXT");

                    itemBeans.add(bean2);

                    break;
                case OPEN_ENDED_QUESTION_LIST:
                    EditText editText5 = (EditText) item.getItemView().findViewById(R.id.edit_text_question);
                    TasksPost.TaskItemsBean bean3= new TasksPost.TaskItemsBean();
                    bean3.setTitle(editText5.getText().toString());
                    bean3.setType("OPEN_ENDED_QUESTION_LIST");
                    itemBeans.add(bean3);

                    break;
                case NUMERIC_SCALE_RESPONSE:
                    EditText mEditText = (EditText) item.getItemView().findViewById(R.id.edit_text_numeric_scale_question);
                    EditText mEditTextMinLevel = (EditText) item.getItemView().findViewById(R.id.edit_text_min_level);
                    EditText mEditTextMaxLevel = (EditText) item.getItemView().findViewById(R.id.edit_text_max_level);
                    Spinner detailsSpinner = (Spinner) item.getItemView().findViewById(R.id.spinner_scale_value);

                    TasksPost.TaskItemsBean bean4= new TasksPost.TaskItemsBean();
                  bean4.setTitle(mEditText.getText().toString());
                    // Packs the scale value, minimum label and maximum label into one
                    // tilde-separated string. With the spinner on 5 and the labels POOR and GOOD,
                    // this gives 5~POOR~GOOD. Labels are joined as typed, so a tilde inside a
                    // label becomes an extra separator.
                    String startingPoint = detailsSpinner.getSelectedItem().toString()+ "~" + mEditTextMinLevel.getText().toString()+"~"+mEditTextMaxLevel.getText().toString();
                    List<String> details2 = new ArrayList<>();
                    details2.add(startingPoint);
                    bean4.setTaskDetail(details2);
                    bean4.setType("NUMERIC_SCALE_RESPONSE");
                    itemBeans.add(bean4);


                    break;
            }

        }

        post.setTaskItems(itemBeans);
        // Logs the serialized post through JsonParser before handing it on.
        AppUtils.log("            questions json      "+new JsonParser().toJson(post));
        startActivity(new Intent(getActivity(), TagTask.class).putExtra("task", post));

    }

}
