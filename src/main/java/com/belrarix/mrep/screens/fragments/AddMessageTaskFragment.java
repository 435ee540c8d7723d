/*
 * Lets the user type a single message task and forward it from the toolbar. onCreateView inflates
 * and binds the views and turns on the options menu. Choosing the forward item calls
 * forwardMessageTask, which wraps the text as one MESSAGE_TASK item in a TasksPost and starts
 * TagTask with it under the "task" extra, or shows a toast when the text is empty.
 */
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.TagTask;
import com.belrarix.mrep.serialize.TasksPost;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;


public class AddMessageTaskFragment extends Fragment {

    @BindView(R.id.edit_text_question)
    EditText mEditTextQuestion;
    @BindView(R.id.image_view_clear)
    ImageView mImageViewClear;
    @BindView(R.id.text_input_layout)
    TextInputLayout mTextInputLayout;
    @BindView(R.id.text_view_heading)
    TextView mTextViewHeading;

    DateTimeFormatter formatterDate = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
    DateTimeFormatter formatterDateWithMonthName = DateTimeFormat.forPattern("EEEE, dd MMMM, yyyy").withLocale(Locale.ENGLISH);
    DateTimeFormatter formatter_24Hour = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.ENGLISH);
    DateTimeFormatter formatter_12Hour = DateTimeFormat.forPattern("hh:mm a").withLocale(Locale.ENGLISH);


    /**
     * Reads the edit text at call time, so it must run after onCreateView has bound
     * mEditTextQuestion.
     */
    public void forwardMessageTask() {
        // if a task was entered, add it to the task list and forward it for tagging
        TasksPost tasksPost = new TasksPost();
        List<TasksPost.TaskItemsBean> taskItems = new ArrayList<>();
        TasksPost.TaskItemsBean messageTaskBean = new TasksPost.TaskItemsBean();
        String task = mEditTextQuestion.getText().toString();

        // Only the exact empty string is rejected; text made only of spaces passes and is
        // forwarded as the title.
        if (!TextUtils.equals(task, "")) {
            messageTaskBean.setTitle(task);
            messageTaskBean.setType("MESSAGE_TASK");
            taskItems.add(messageTaskBean);
            tasksPost.setTaskItems(taskItems);
            // TasksPost is put as an intent extra, which requires it to be Parcelable or
            // Serializable.
            startActivity(new Intent(getActivity(), TagTask.class).putExtra("task", tasksPost));
        } else {
            Toast.makeText(getActivity(), getString(R.string.enter_task), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu resource supplies the action_forward item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_questionnaire_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_message_task, container, false);
        ButterKnife.bind(this, root);

        // Without this call onCreateOptionsMenu is not invoked and the forward action never
        // appears.
        setHasOptionsMenu(true);

        return root;
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item, not only action_forward, so the event is reported as
        // consumed whatever was selected.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_forward:
                forwardMessageTask();
                return true;
        }

        return true;
    }
}
