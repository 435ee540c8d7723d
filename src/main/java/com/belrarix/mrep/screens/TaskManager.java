/*
 * Menu screen with three buttons that all open NewTask; the "upcoming" extra is true only when the
 * upcoming button was tapped.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.belrarix.mrep.R;

public class TaskManager extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Passing true shows the up arrow, which BaseActivity treats as back.
        setupToolbar(toolbar, true);
        setupClickListeners();
    }

    /**
     * All three buttons share this activity's onClick.
     */
    public void setupClickListeners() {
        findViewById(R.id.btn_add_new_task).setOnClickListener(this);
        findViewById(R.id.btn_upcoming_task).setOnClickListener(this);
        findViewById(R.id.btn_view_task_response).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The tasks list opens for each (Upcoming: only the tasks not yet past their end); a task
        // tapped there shows its response dialog.
        if (viewId == R.id.btn_add_new_task || viewId == R.id.btn_upcoming_task || viewId == R.id.btn_view_task_response) {
            // The boolean extra is derived from the id, so the add and response buttons both pass
            // false.
            startActivity(new Intent(this, NewTask.class).putExtra("upcoming", viewId == R.id.btn_upcoming_task));
        }
    }
}
