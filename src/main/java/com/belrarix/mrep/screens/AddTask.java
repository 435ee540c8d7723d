package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.fragments.AddMessageTaskFragment;
import com.belrarix.mrep.screens.fragments.AddQuestionnaireTaskFragment;
import com.belrarix.mrep.screens.fragments.AddToDoListFragment;
import com.belrarix.mrep.util.AppUtils;

import tasks.TaskType;

/**
 * Hosts one task-creation fragment, chosen by the "taskType" extra.
 */
public class AddTask extends BaseActivity {
    Intent intent;

    public void showTaskFragment(){
        intent = getIntent();
        // A missing or unknown type adds no fragment, which leaves the screen empty.
        TaskType type = (TaskType) intent.getSerializableExtra("taskType");
        if(type == TaskType.MESSAGE_TASK){
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_add_task,
                            new AddMessageTaskFragment(), "AddMessageTaskFragment")
                    .commit();
        }

        if(type == TaskType.TODO_TASK){
            // AppUtils.taskTypeCode is static. A message task does not set it, so it keeps
            // whatever value was set before.
            AppUtils.taskTypeCode = 1;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_add_task,
                            new AddToDoListFragment(), "AddMessageTaskFragment")
                    .commit();
        }

        if(type == TaskType.QUESTIONNAIRE_TASK){
            AppUtils.taskTypeCode = 2;

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_add_task,
                            new AddQuestionnaireTaskFragment(), "AddMessageTaskFragment")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.content_add_task),
                getString(R.string.are_you_want_exit),
                Snackbar.LENGTH_LONG);

        snackbar.setAction(getString(R.string.yes), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        // getting intent data...
        showTaskFragment();
    }
}
