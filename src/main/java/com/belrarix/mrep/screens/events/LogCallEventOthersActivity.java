/*
 * Hosts an EventExecutionFragment for a work plan and titles the toolbar with the plan's meeting
 * type. The fragment receives the whole intent extras bundle as its arguments, so everything the
 * launcher put in the intent, including the workPlan, reaches it unchanged.
 */
package com.belrarix.mrep.screens.events;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.fragments.EventExecutionFragment;
import com.belrarix.mrep.serialize.WorkPlan;

public class LogCallEventOthersActivity extends BaseActivity {

    private WorkPlan workPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_call_event_others);

        setupToolbar(findViewById(R.id.toolbar), true);
        workPlan = (WorkPlan) getIntent().getSerializableExtra("workPlan");
        // Relies on setupToolbar having installed the support action bar; without it this call
        // throws.
        getSupportActionBar().setTitle(workPlan.getMeetingType());

        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = Fragment.instantiate(this, EventExecutionFragment.class.getName(), getIntent().getExtras());
        // replace removes any fragment already in the container before adding this one under the
        // given tag.
        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment, "TAG")
                .commit();


    }
}
