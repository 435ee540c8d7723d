package com.belrarix.mrep.screens.events;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppUtils;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

import app.adapter.WorkPlanAdapter;
import app.ui.binding.TodayEventsListBinding;

/**
 * The events of one day ("date" extra, yyyy-MM-dd, today when absent) as the device holds them:
 * all of them, or only those whose status is the "showEvents" extra. A tap opens the event the way
 * the day's plan list does; with "ReadOnly" (another employee's day) only happened events open.
 * The add button records an unplanned visit for today.
 */
public class TodayEventsList extends BaseActivity {

    private TodayEventsListBinding binding;
    private String date;
    private String showEvents;
    private boolean readOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TodayEventsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar, true);
        binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.content.swipeRefresh.setOnRefreshListener(this::loadEvents);
        binding.fab.setOnClickListener(this::onAddClick);
        readIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadEvents();
    }

    private void readIntent(Intent intent) {
        String today = LocalDate.now().toString("yyyy-MM-dd");
        date = TextUtils.isEmpty(intent.getStringExtra("date")) ? today : intent.getStringExtra("date");
        showEvents = intent.getStringExtra("showEvents");
        readOnly = intent.getBooleanExtra("ReadOnly", false);
        binding.content.dateText.setText(AppUtils.formatDate(date));
        // Unplanned visits can only be recorded for today, in the user's own list.
        binding.fab.setVisibility(!readOnly && TextUtils.equals(date, today) ? View.VISIBLE : View.GONE);
    }

    private void loadEvents() {
        List<WorkPlan> plans = new ArrayList<>();
        try {
            for (WorkPlan plan : AppDb.getInstance().getWorkPlanDao().getWorkPlansForDate(date, true)) {
                if (plan != null && (TextUtils.isEmpty(showEvents) || TextUtils.equals(showEvents, "All")
                        || TextUtils.equals(plan.getStatus(), showEvents))) {
                    plans.add(plan);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        binding.content.swipeRefresh.setRefreshing(false);
        binding.content.messageText.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
        binding.content.recyclerView.setAdapter(new WorkPlanAdapter(plans, this) {
            @Override
            public void onPlanSelected(WorkPlan plan) {
                openEvent(plan);
            }
        });
    }

    private void openEvent(WorkPlan workPlan) {
        if (TextUtils.equals(workPlan.getStatus(), "HAPPENED")) {
            ActivityLauncher.openEventDetailForPlan(this, workPlan);
            return;
        }
        if (readOnly || !TextUtils.equals(date, LocalDate.now().toString("yyyy-MM-dd"))) {
            return;
        }
        if (workPlan.getMeetingTypeId() == EventType.CONTACT_POINT) {
            ActivityLauncher.openMarkContactPoint(this, workPlan);
        } else if (!TextUtils.isEmpty(workPlan.getDoctorName()) || !TextUtils.isEmpty(workPlan.getChemistName())) {
            startActivity(new Intent(this, EventOperations.class)
                    .putExtra("workPlan", workPlan)
                    .putExtra("date", date));
        } else {
            ActivityLauncher.openLogCallEventOthers(this, workPlan);
        }
    }

    private void onAddClick(View view) {
        startActivity(new Intent(this, CreateUnplannedEvent.class)
                .putExtra("scheduleType", "UNPLANNED")
                .putExtra("date", date)
                .putExtra("title", getString(R.string.unplanned_event)));
    }
}
