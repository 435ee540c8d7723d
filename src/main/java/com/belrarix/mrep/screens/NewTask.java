/*
 * Lists the employee's tasks and lets the user create new ones or open a task's response form.
 * onCreate reads the employee reference id from preferences and calls loadTasks, which fetches the
 * task summary. When the upcoming intent extra is true, loadTasks keeps only upcoming tasks, then
 * passes the list to showTasks. Tapping a task calls showTaskResponse, which fetches that task's
 * detail and opens a dialog matched to its type. The three floating buttons each open AddTask with
 * a task type extra.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.fragments.MessageTaskResponseFragment;
import com.belrarix.mrep.screens.fragments.QuestionnaireTaskResponseFragment;
import com.belrarix.mrep.screens.fragments.ToDoTaskResponseFragment;
import com.belrarix.mrep.serialize.TaskDetail;
import com.belrarix.mrep.serialize.Tasks;
import com.belrarix.mrep.util.AppUtils;

import app.adapter.TaskAdapter;
import tasks.TaskType;
import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import json.JsonParser;
import org.joda.time.LocalDate;

public class NewTask extends BaseActivity {
    @BindView(R.id.fab_to_do_task)
    FloatingActionButton mFabToDoTask;
    @BindView(R.id.fab_message_task)
    FloatingActionButton mFabMessageTask;
    @BindView(R.id.fab_questionnaire_task)
    FloatingActionButton mFabQuestionnaireTask;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Read once in onCreate and defaulting to an empty string when the preference is missing; both
     * request URLs use it.
     */
    private String employeeReferenceId;

    @SuppressWarnings("unused")
    @OnClick({R.id.fab_to_do_task, R.id.fab_message_task, R.id.fab_questionnaire_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_message_task:
                startActivity(new Intent(this, AddTask.class).putExtra("taskType", TaskType.MESSAGE_TASK));
                break;
            case R.id.fab_to_do_task:
                startActivity(new Intent(this, AddTask.class).putExtra("taskType", TaskType.TODO_TASK));
                break;
            case R.id.fab_questionnaire_task:
                startActivity(new Intent(this, AddTask.class).putExtra("taskType", TaskType.QUESTIONNAIRE_TASK));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_task);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        employeeReferenceId = AppUtils.getPrefs(this).getString("EmployeeReferenceId", "");
        loadTasks();

    }

    /**
     * Builds the adapter, whose click callback opens the task's response. It then sorts the passed
     * list in place by flag, in string order, and attaches the layout manager and adapter.
     */
    public void showTasks(List<Tasks.DataBean> list) {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        TaskAdapter adapter = new TaskAdapter(this, list) {
            @Override
            public void onTaskClick(Tasks.DataBean data) {
                showTaskResponse(data);
            }
        };
        Collections.sort(list, new Comparator<Tasks.DataBean>() {
            @Override
            public int compare(Tasks.DataBean o1, Tasks.DataBean o2) {
                return o1.getFlag().compareTo(o2.getFlag());
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Fetches the task's items and shows them in the response dialog of their type: a message, a
     * to-do list, or else a questionnaire (one form per item).
     */
    private void showTaskResponse(Tasks.DataBean task) {
        // The URL carries the employee id, the task's flag URL-encoded because it is a query
        // value, and its validity range appended as it is. TaskDetail is the second argument to
        // execute.
        new ApiRequest(this) {
            @Override
            protected void onResponse(String json, boolean isFresh) {
                TaskDetail detail = new JsonParser().fromJson(json, TaskDetail.class);
                // A non-OK message or an empty data list shows the server message and opens no
                // dialog.
                if (!TextUtils.equals(detail.getResponse().getMessage(), "OK") || detail.getData().isEmpty()) {
                    Toast.makeText(NewTask.this, detail.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The first item decides both the dialog class and the tag it is shown under.
                TaskDetail.DataBean first = detail.getData().get(0);
                Bundle args = new Bundle();
                args.putParcelable("taskSummary", task);
                DialogFragment dialog;
                if (TextUtils.equals(first.getType(), "MESSAGE_TASK")) {
                    dialog = new MessageTaskResponseFragment();
                    args.putParcelable("taskDetail", first);
                } else if (TextUtils.equals(first.getType(), "TODO_TASK")) {
                    dialog = new ToDoTaskResponseFragment();
                    args.putParcelable("taskDetail", first);
                } else {
                    dialog = new QuestionnaireTaskResponseFragment();
                    // Questionnaires receive every item as a list; the other two types receive
                    // only the first item.
                    args.putParcelableArrayList("taskDetail", new ArrayList<>(detail.getData()));
                }
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), first.getType());
            }

            @Override
            protected void onError(String fault) {
                // On failure only the session check runs; no message is shown here.
                NetworkAccess.checkSessionMessage(NewTask.this, fault);
            }
        }.execute(ServerUrls.getBaseUrl(this) + "task/detail?employee=" + employeeReferenceId + "&flag=" + Uri.encode(task.getFlag())
                + "&validFrom=" + task.getValidFrom() + "&validUpto=" + task.getValidUpto(), "TaskDetail");
    }

    /**
     * Fetches the task summary for the employee and shows it. A non-OK message appears as a toast
     * instead.
     */
    public void loadTasks() {



        new ApiRequest(this) {
            @Override
            protected void onResponse(String json, boolean isFresh) {
                AppUtils.log("    Tasks       " + json);

                Tasks responds = new JsonParser().fromJson(json, Tasks.class);

                if (TextUtils.equals(responds.getResponse().getMessage(), "OK")) {
                   /*   now use  this responds and get the list of task from it*/

                    List<Tasks.DataBean> dataBeanList = responds.getData();
                    // Upcoming tasks: those whose last day ("yyyy-MM-dd") is today or later.
                    if (getIntent().getBooleanExtra("upcoming", false)) {
                        // The comparison works on strings, and ISO text orders the same way as the
                        // dates, so a task ending today compares equal and is kept.
                        dataBeanList.removeIf(task -> task.getValidUpto().compareTo(LocalDate.now().toString()) < 0);
                    }
                    /**
                     * now use adapter to show the list of the task;
                     */
                    showTasks(dataBeanList);

                } else Toast.makeText(NewTask.this, responds.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
            }


            @Override
            protected void onError(String fault) {
                // The check's result only decides whether to return early; either way nothing else
                // happens on error.
                if (NetworkAccess.checkSessionMessage(NewTask.this, fault)) {
                    return;
                }

            }
        }.execute(ServerUrls.getBaseUrl(this) + "task/summary?employee=" + employeeReferenceId, "Tasks");
    }
}
