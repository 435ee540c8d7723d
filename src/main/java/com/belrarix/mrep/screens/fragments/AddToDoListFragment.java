package com.belrarix.mrep.screens.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.TagTask;
import com.belrarix.mrep.serialize.TasksPost;
import com.belrarix.mrep.util.MultipleChoiceView;

import java.util.ArrayList;
import java.util.List;

public class AddToDoListFragment extends Fragment implements View.OnClickListener {
   /**
    * Set by ButterKnife.bind in onCreateView and null until then.
    */
   @BindView(R.id.linear_layout_to_do_task) LinearLayout mLinearLayoutToDoTask;
   /**
    * The only source of the task's title and items; created in onCreateView and read by
    * forwardTask.
    */
   MultipleChoiceView mTodoTaskView;



    /**
     * The post is built first but used only if the checks pass. With no items, a Toast asks the
     * user to add a task. With any empty item, validateChoices is nonzero and an error Toast
     * appears instead.
     */
    public void forwardTask(){
        List<TasksPost.TaskItemsBean> itemBeans=new ArrayList<>();
        MultipleChoiceView.ChoiceData choiceData = mTodoTaskView.getChoiceSet();
        TasksPost post=new TasksPost();
        TasksPost.TaskItemsBean bean = new TasksPost.TaskItemsBean();
        bean.setTitle(choiceData.getQuestion());
        bean.setType("TODO_TASK");
        List<String> details = new ArrayList<>();
        for(MultipleChoiceView.ChoiceData.ChoiceItem item :choiceData.getChoices()){
            details.add(item.getText());
        }
        bean.setTaskDetail(details);
        itemBeans.add(bean);
        post.setTaskItems(itemBeans);
        if(choiceData.getChoices().size() > 0){
            if(validateChoices(choiceData) == 0){
                startActivity(new Intent(getActivity(), TagTask.class).putExtra("task",post));
            }
            else{
                Toast.makeText(getActivity(),getString(R.string.error_not_completed),Toast.LENGTH_SHORT).show();
            }
               }
        else{
            Toast.makeText(getActivity(),getString(R.string.add_task),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        item.getItemId();
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_questionnaire_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_to_do_list, container, false);
        setHasOptionsMenu(true);
        // Binding must come before addView below, because binding is what sets
        // mLinearLayoutToDoTask.
        ButterKnife.bind(this, view);
        // Deletion is disabled twice over: the button is hidden and onDeleteQuestion does nothing,
        // so the single task view stays on screen.
        mTodoTaskView = new MultipleChoiceView(getActivity(),"Task",false) {
            @Override
            public void onDeleteQuestion(View view) {
            }
        };
        mTodoTaskView.setHeading(getString(R.string.to_do_task));
        mTodoTaskView.setHint(getString(R.string.title));
        mTodoTaskView.setDeleteButtonVisible(false);
        mTodoTaskView.setAddButtonText(getString(R.string.add_task));

        mLinearLayoutToDoTask.addView(mTodoTaskView.getRootView());
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_forward:
                // Runs on every press; forwardTask makes its own checks. The method returns true
                // whichever item was chosen.
                forwardTask();
                break;
        }

        return true;
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }


    /**
     * Counts items whose text is null or empty, so zero means every item is filled. An empty list
     * also gives zero, which is why forwardTask checks the size first.
     */
    public int validateChoices(MultipleChoiceView.ChoiceData choiceData){
        int b =0;
        for(MultipleChoiceView.ChoiceData.ChoiceItem choiceItem : choiceData.getChoices()){
            if(TextUtils.equals(choiceItem.getText(),null) || TextUtils.isEmpty(choiceItem.getText())){
                b++;
            }
        }
         return b;
    }

}
