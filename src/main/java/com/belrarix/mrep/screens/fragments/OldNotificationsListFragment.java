/*
 * Shows a paged, swipe-refreshable list of the current employee's past notifications, fetched from
 * the server one page at a time and narrowed by two status checkboxes. getData is the one loading
 * path: the first view creation, swipe refresh, the endless-scroll listener and a
 * NotificationRecieved event without an id all set or advance mPage and then call it. The
 * isLoading flag keeps at most one request running. After each successful page, rows still in the
 * sent state are reported back as read through updateReceivedStatus. Events that carry an id
 * change one row's status in place. The load helpers fetch, refresh or sync the doctor, location
 * or suggestion behind a notification in the background, then on the UI thread either open the
 * matching screen or show an error.
 */
package com.belrarix.mrep.screens.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.NotificationsAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.NotificationListResponse;
import com.belrarix.mrep.events.NotificationRecieved;
import com.belrarix.mrep.model.Notification;
import com.belrarix.mrep.model.TaskStates;
import com.belrarix.mrep.screens.ManageDoctor;
import com.belrarix.mrep.screens.NotificationsActivity;
import com.belrarix.mrep.ui.EndlessScrollListener;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;

import network.NetworkAccess;
import network.ServerUrls;

import notify.handlers.DoctorNotificationHandler;
import notify.handlers.LocationNotificationHandler;

import db.SuggestRepository;
import sync.PendingLocationSync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OldNotificationsListFragment extends BaseFragment implements NotificationsAdapter.OnItemClickListener {
    /**
     * First page number sent to the server; refresh and events reset mPage to it, and later pages
     * count up from it.
     */
    private final int PAGE_START = 1;
    /**
     * Set when a page comes back with no rows and cleared whenever the first page is requested;
     * the endless-scroll listener reads it to stop asking for more.
     */
    private boolean isLastPage;
    /**
     * True from the start of a request until its UI-thread continuation finishes; getData returns
     * early while it is set.
     */
    private boolean isLoading;
    /**
     * Page the next getData call asks for; it is advanced after each finished load and reset by
     * refresh or by an event.
     */
    private int mPage = PAGE_START;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.checkbox_pending)
    CheckBox checkboxPending;
    @BindView(R.id.checkbox_approved)
    CheckBox checkboxApproved;

    private NotificationsAdapter mAdapter;
    private boolean isResumed;
    Unbinder unbinder;


    /**
     * Read receipts built in the background from the latest page and sent, then emptied, by
     * updateReceivedStatus on the UI thread.
     */
    private List<Notification.NotifyStatus> status = new ArrayList<>();

    public static OldNotificationsListFragment newInstance() {
        return new OldNotificationsListFragment();
    }

    private ProgressDialog mProgressDialog = null;

    /**
     * The dialog is created on first use and reused after that; it cannot be cancelled by back or
     * an outside touch, so each caller dismisses it in its continuation.
     */
    protected void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(getString(R.string.loading));
        }

        mProgressDialog.show();
    }

    /**
     * Needs showProgressDialog to have run first, because the dialog is only created there.
     */
    protected void dismissDialog() {
        mProgressDialog.dismiss();
    }

    private boolean isStartPage() {
        return mPage == PAGE_START;
    }

    /**
     * Only a status below READED is raised, so a row's status never moves backwards; the adapter
     * is refreshed before the server update is sent.
     */
    private void updateReadStatus(Notification notification) {
        if (notification.getStatusId() < Notification.Status.READED) {
            notification.setStatusId(Notification.Status.READED);
            mAdapter.notifyDataSetChanged();
            Notification.updateNotificationStatus(notification.getId(), Notification.Status.READED, notification.getStatusId());
        }
    }

    /**
     * Wraps a single id and status for the current employee in a one-element list so the batch
     * update call can be reused.
     */
    private void updateStatus(int notification, int status) {
        Notification.updateNotificationStatus(Arrays.asList(new Notification.NotifyStatus(AppSettings.getCurrentUser().getEmployeeId(), notification, status)));
    }

    private void getData() {
        if (isLoading) return;

        isLoading = true;
        // A snapshot of the page, used by the background request and compared in the continuation
        // to detect a restart.
        final int page = mPage;

        // The first page shows the swipe spinner and clears the end-of-list flag; later pages add
        // a loader row to the adapter instead.
        if (isStartPage()) {
            isLastPage = false;
            swipeLayout.setRefreshing(true);
        } else {
            mAdapter.addLoader();
        }

        // Network access and JSON parsing run off the UI thread; the result is the page's rows, or
        // null when the server message is not OK.
        Task.callInBackground(() -> {
            int employeeId = AppSettings.getCurrentUser().getEmployeeId();
            String baseApi = ServerUrls.getBaseUrl(App.getAppContext());
            // Uses the snapshot page rather than mPage, so a refresh during the request does not
            // change what this request asks for.
            String url = baseApi += "reports/oldNotification?employee=" + employeeId + "&page=" + page;

            InternalResponse response = NetworkAccess.get(url);
            NotificationListResponse notificationListResponse =
                    new Gson().fromJson(response.getResponse(), NotificationListResponse.class);

            // Only a message equal to "OK", ignoring case, counts as success; anything else
            // returns null, which the continuation treats as a failed page.
            if (notificationListResponse.getResponse().getMessage().equalsIgnoreCase("OK")) {
                // An empty page marks the end of the list; the rows are still returned and the
                // page counter still advances.
                if (notificationListResponse.getData().size() == 0) {
                    isLastPage = true;

                }
                try {
                    // Attaches display status data to each row; if this fails, the error is logged
                    // and the rows are returned anyway.
                    Stream.of(notificationListResponse.getData()).forEach(n -> {
                        n.setStatusData(NotificationsAdapter.getStatusData(n.getStatusId(), n.getNotificationType()));
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Received notifications are reported back as read
                    status = Stream.of(notificationListResponse.getData())
                            .filter(s -> s.getStatusId() == Notification.Status.SENT)
                            .map(d -> new Notification.NotifyStatus(employeeId, d.getId(), Notification.Status.READED)).collect(Collectors.toList());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                return null;
            }

            return notificationListResponse.getData();

        }).continueWith(task -> {
            // Runs on the UI thread for every outcome, so the loader row is removed whether the
            // page succeeded or failed.
            mAdapter.removeLoader();
            // A restart from the first page during this load drops its rows and loads the first
            // page instead.
            if (mPage != page) {
                isLoading = false;
                getData();
                return null;
            }
            if (task.getResult() != null) {
                // The second argument tells the adapter whether these rows belong to the first
                // page.
                mAdapter.addNotifications(task.getResult(), mPage == PAGE_START);
            }

            // A failed page is decremented here and incremented below, so the same page is
            // asked for again. Example: page 3 fails, 3 → 2 → 3; page 3 succeeds, 3 → 4.
            if (task.getResult() == null) {
                mPage--;
            }

            if (task.getResult() != null) {
                // Read receipts are sent only after the rows are in the adapter, and only for a
                // successful page.
                updateReceivedStatus();
            }

            mPage++;
            // Cleared last, after mPage has moved on, so the next load requested by the scroll
            // listener asks for the new page.
            isLoading = false;
            swipeLayout.setRefreshing(false);

            // Re-applies the active status filters with an empty query so the new rows go through
            // them.
            mAdapter.getFilter().filter("");

            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Copies and then clears the shared list before the asynchronous call, so receipts from the
     * next page do not mix with this batch; it does nothing when no receipts are queued.
     */
    private void updateReceivedStatus() {

        if (status.size() == 0) return;

        List<Notification.NotifyStatus> pass = new ArrayList<>(status);

        status.clear();

        Notification.updateNotificationStatus(pass).continueWith(task -> {
            if (task.getResult() != null) {
                pass.clear();
            }

            return null;
        });
    }

    /**
     * Fetches the doctor through the notification handler using the reference and employee ids. On
     * a result, it opens ManageDoctor read-only with its actions hidden; a null result shows a
     * generic error.
     */
    private void loadDeletedDoctor(Notification notification) {
        showProgressDialog();
        Task.callInBackground(() -> DoctorNotificationHandler.fetchAndSaveDoctor(App.getAppContext(), notification.getData().getReferenceId(),
                "" + notification.getData().getEmployeeId(), notification.getNotificationType(), false, null, null, null))
                .continueWith(task -> {
                    dismissDialog();
                    if (task.getResult() == null) {
                        AppUtils.showMessage(getContext(), getString(R.string.error_occurred));
                        return null;
                    }
                    Intent intent = new Intent(getContext(), ManageDoctor.class);
                    // The doctor goes in as a Parcelable extra, so the handler's result must be a
                    // Parcelable.
                    intent.putExtra("Doctor", (Parcelable) task.getResult());
                    intent.putExtra("readOnly", true);
                    intent.putExtra("from", true);
                    intent.putExtra("hideActions", true);
                    intent.putExtra("suggested", notification.getData().getId());
                    startActivity(intent);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Same flow as loadDeletedDoctor, but it reads the doctor from the local database by reference
     * id and does not hide the actions.
     */
    private void loadDoctor(Notification notification) {
        showProgressDialog();
        Task.callInBackground(() -> AppDb.getInstance().doctorDao().findByReferenceId(notification.getData().getReferenceId()))
                .continueWith(task -> {
                    dismissDialog();
                    if (task.getResult() == null) {
                        AppUtils.showMessage(getContext(), getString(R.string.error_occurred));
                        return null;
                    }
                    Intent intent = new Intent(getContext(), ManageDoctor.class);
                    intent.putExtra("Doctor", (Parcelable) task.getResult());
                    intent.putExtra("readOnly", true);
                    intent.putExtra("from", true);
                    intent.putExtra("suggested", notification.getData().getId());
                    startActivity(intent);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * A location already in the local database opens at once, with no dialog, and that lookup runs
     * on the calling thread. Otherwise the location is refreshed in the background and opened only
     * when the refresh returns true.
     */
    private void loadDoctorLocationModify(Notification notification) {
        if (AppDb.getInstance().doctorLocationDao().findById(notification.getData().getLocationId()) != null) {
            ActivityLauncher.openManageLocationFromNotify(getContext(), notification.getId(), notification.getData().getLocationId(),
                    notification.getId(), notification.getStatusId(), -1);
            return;
        }
        showProgressDialog();
        Task.callInBackground(() -> LocationNotificationHandler.refreshLocation(getContext(), null, notification.getData().getLocationId()))
                .continueWith(task -> {
                    dismissDialog();
                    // Null and false both count as failure and fall through to the error message.
                    if (task.getResult() != null && task.getResult()) {
                        ActivityLauncher.openManageLocationFromNotify(getContext(), notification.getId(), notification.getData().getLocationId(),
                                notification.getId(), notification.getStatusId(), -1);
                        return null;
                    }
                    AppUtils.showMessage(getContext(), getString(R.string.error_occurred));
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Same pattern as loadDoctorLocationModify, but it checks and passes the suggestion id, where
     * the modify path passes -1.
     */
    private void loadDoctorLocationSuggestion(Notification notification) {
        if (AppDb.getInstance().locationSuggestDao().hasSuggest(notification.getData().getId())) {
            ActivityLauncher.openManageLocationFromNotify(getContext(), notification.getId(), notification.getData().getLocationId(),
                    notification.getId(), notification.getStatusId(), notification.getData().getId());
            return;
        }
        showProgressDialog();
        Task.callInBackground(() -> LocationNotificationHandler.processLocationSuggest(getContext(), null, notification.getData().getId(),
                notification.getData().getNotificationType(), notification.getData().getPracticePlaceId()))
                .continueWith(task -> {
                    dismissDialog();
                    if (task.getResult() != null && task.getResult()) {
                        ActivityLauncher.openManageLocationFromNotify(getContext(), notification.getId(), notification.getData().getLocationId(),
                                notification.getId(), notification.getStatusId(), notification.getData().getId());
                        return null;
                    }
                    AppUtils.showMessage(getContext(), getString(R.string.error_occurred));
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The handler returns "OK" on success and otherwise a message. A non-OK message is shown to
     * the user as it is, and a null result shows the generic error.
     */
    private void loadDoctorSuggested(Notification notification) {
        showProgressDialog();
        Task.callInBackground(() -> DoctorNotificationHandler.processDoctorEditSuggest(getContext(), String.valueOf(notification.getData().getId()),
                String.valueOf(notification.getData().getEmployeeId()), notification.getNotificationType(),
                String.valueOf(notification.getId()), notification.getTitle(), notification.getBody()))
                .continueWith(task -> {
                    dismissDialog();
                    if (task.getResult() != null && TextUtils.equals(task.getResult(), "OK")) {
                        ActivityLauncher.openManageDoctor(getContext(), notification.getId(), notification.getData().getReferenceId(),
                                notification.getStatusId(), notification.getData().getId());
                        return null;
                    }
                    AppUtils.showMessage(getContext(),
                            task.getResult() == null ? getString(R.string.error_occurred) : task.getResult());
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Same flow as loadDoctorSuggested for a new-doctor suggestion; on "OK" it opens the add/edit
     * doctor screen with 0 as the first argument.
     */
    private void loadNewDoctorSuggested(Notification notification) {
        showProgressDialog();
        Task.callInBackground(() -> DoctorNotificationHandler.processNewDoctorSuggest(getContext(), String.valueOf(notification.getData().getId()),
                String.valueOf(notification.getData().getEmployeeId()), notification.getNotificationType(),
                String.valueOf(notification.getId()), notification.getTitle(), notification.getBody()))
                .continueWith(task -> {
                    dismissDialog();
                    if (task.getResult() != null && TextUtils.equals(task.getResult(), "OK")) {
                        ActivityLauncher.openEditAddManageDoctorDefault(getContext(), 0, notification.getData().getId(), notification.getId(),
                                notification.getStatusId());
                        return null;
                    }
                    AppUtils.showMessage(getContext(),
                            task.getResult() == null ? getString(R.string.error_occurred) : task.getResult());
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    private void loadNewPPSuggested(Notification notification) {
        // Opens a locally known suggestion directly, otherwise syncs it first and opens it on success
        getPPSuggested(notification.getData().getId()).continueWith(task -> {
            if (task.getResult() != null && task.getResult()) {
                ActivityLauncher.openEditAddManageLocationDefault(getContext(), notification.getData().getId(), notification.getId(),
                        notification.getStatusId());
                // FALSE tells the next stage that nothing more is needed. TRUE, which also covers
                // a lookup with a null result, asks for a sync.
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        }, Task.UI_THREAD_EXECUTOR).continueWith(task -> {
            if (task.getResult() != null && task.getResult()) {
                // A sync result of -1L means failure; any other value counts as success.
                return new TaskStates(PendingLocationSync.syncSuggestedLocation(String.valueOf(notification.getData().getId())) == -1L
                        ? TaskStates.Companion.getSTATE_NOT_OK() : TaskStates.Companion.getSTATE_OK());
            }
            return new TaskStates(TaskStates.Companion.getSTATE_NO_ACTION());
        }, Task.BACKGROUND_EXECUTOR).continueWith(task -> {
            // OK opens the location, and NO_ACTION passes through with nothing to do. NOT_OK or a
            // null result falls through to the error message.
            if (task.getResult() != null) {
                int state = task.getResult().getState();
                TaskStates.Companion companion = TaskStates.Companion;
                if (state != companion.getSTATE_NOT_OK()) {
                    if (task.getResult().getState() == companion.getSTATE_OK()) {
                        ActivityLauncher.openEditAddManageLocationDefault(getContext(), notification.getData().getId(), notification.getId(),
                                notification.getStatusId());
                    }
                    return null;
                }
            }
            AppUtils.showMessage(getContext(), getString(R.string.error_occurred));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Completes with true when the repository returns a suggestion for the id, and false when it
     * returns null.
     */
    private Task<Boolean> getPPSuggested(int id) {
        return Task.callInBackground(() -> SuggestRepository.getSuggestion(id) != null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new NotificationsAdapter();
        mAdapter.setListener(this);

        // The P and D status filters start active before either checkbox changes them.
        mAdapter.addStatusFilters(Arrays.asList("P", "D"));

        // Registration lasts from onCreate to onDestroy and is paired with the unregister there.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((NotificationsActivity) getActivity()).setTitleSpan((NotificationsActivity) getActivity(), getString(R.string.done_notification));
        View view = inflater.inflate(R.layout.fragment_notifications_list, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter.setEmptyView(empty);

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());

        list.setLayoutManager(layoutManager);
        list.setAdapter(mAdapter);

        // Refresh restarts from page 1. If a load is already running, getData returns early, and
        // that load's continuation sees mPage changed and loads the first page instead.
        swipeLayout.setOnRefreshListener(() -> {
            mPage = 1;
            getData();
        });


        // The listener checks isLastPage and isLoading before it calls loadMoreItems.
        list.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            protected void loadMoreItems() {
                getData();
            }
        });

        // Each checkbox adds or removes one status code in the adapter's filter set and then
        // re-filters the list.
        checkboxPending.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mAdapter.addStatusFilter("P");
            } else {
                mAdapter.removeStatusFilter("P");
            }
            mAdapter.getFilter().filter("");
        });
        checkboxApproved.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mAdapter.addStatusFilter("D");
            } else {
                mAdapter.removeStatusFilter("D");
            }
            mAdapter.getFilter().filter("");
        });

        // Loads the first page once the views and listeners are in place.
        getData();
    }

    @Override
    public void onItemClick(int id, Notification notification) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // onEvent reads this flag to decide whether a full reload may start.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        ((NotificationsActivity) getActivity()).setTitleSpan((NotificationsActivity) getActivity(), getString(R.string.done_notification));
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread and queues it instead of running it
     * inside the poster's call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(NotificationRecieved notificationRecieved) {
        // A positive id updates that single row. Otherwise the list is reloaded from the first
        // page, but only while the fragment is not resumed and no load is running.
        if (notificationRecieved.getFcmId() > 0) {
            update(notificationRecieved.getFcmId(), notificationRecieved.getStatusId());
            return;
        }
        if (isResumed || isLoading) return;

        mPage = PAGE_START;
        getData();
    }

    /**
     * Raises the status of the first row whose id matches and whose status is lower than the new
     * one, then rebuilds its status data. Example: a row at 2 with an event status of 3 is
     * updated; an event status of 2 leaves it as it is. Both stages run on the UI thread, and the
     * adapter is refreshed only when a row changed.
     */
    private void update(int fcmId, int status) {

        Task.call(() -> {
            Optional<Notification> first = Stream.of(mAdapter.getAllNotifications())
                    .filter(n -> n.getId() == fcmId && n.getStatusId() < status)
                    .findFirst();
            if (!first.isEmpty()) {
                Notification notification = first.get();
                notification.setStatusId(status);
                notification.setStatusData(NotificationsAdapter.getStatusData(notification.getStatusId(), notification.getNotificationType()));
                return notification;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR).continueWith(task -> {
            if (task.getResult() != null) {
                mAdapter.notifyDataSetChanged();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

}
