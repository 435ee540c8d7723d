/*
 * Shows the current employee's notifications as a paged list fetched from the server into
 * NotificationsAdapter, with pull-to-refresh, endless scrolling and two checkboxes that toggle the
 * adapter's "P" and "D" status filters. Every load goes through getData: onResume, a refresh, an
 * id-less NotificationRecieved event and the scroll listener all set or keep mPage and call it,
 * while isLoading stops overlapping loads and isLastPage stops further scrolling loads. Items
 * still at SENT on a loaded page are collected into status and reported back as READED once the
 * page is shown. Tapping a row picks a screen by notification type, sometimes after a background
 * fetch behind a progress dialog, and then usually marks the row read.
 */
package com.belrarix.mrep.screens.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.belrarix.mrep.screens.latestexpenses.CreateExpenseFragment;
import com.belrarix.mrep.ui.EndlessScrollListener;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import notify.handlers.DoctorNotificationHandler;
import notify.handlers.LocationNotificationHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import bolts.Continuation;
import bolts.Task;

import network.NetworkAccess;
import network.ServerUrls;

import org.greenrobot.eventbus.ThreadMode;

import db.SuggestRepository;

import sync.PendingLocationSync;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import com.google.gson.Gson;

/**
 * The adapter calls onItemClick on this fragment, registered as its listener in onCreate.
 */
public class NotificationsListFragment extends BaseFragment implements NotificationsAdapter.OnItemClickListener {

    /**
     * Pages are numbered from 1. getData's result step compares the loaded page against this
     * value to tell the first page from later ones.
     */
    private final int PAGE_START = 1;
    @BindView(R.id.list)
    @SuppressLint("NonConstantResourceId")
    RecyclerView list;
    @BindView(R.id.swipeLayout)
    @SuppressLint("NonConstantResourceId")
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.empty)
    @SuppressLint("NonConstantResourceId")
    TextView empty;
    /**
     * Set in onCreateView and released in onDestroyView, after which the ButterKnife-bound view
     * fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.checkbox_pending)
    @SuppressLint("NonConstantResourceId")
    CheckBox checkboxPending;

    @BindView(R.id.checkbox_approved)
    @SuppressLint("NonConstantResourceId")
    CheckBox checkboxApproved;
    /**
     * Created once in onCreate, so it keeps its rows and filters across view recreation.
     */
    private NotificationsAdapter mAdapter;
    /**
     * Number of the next page to load. getData reads it when a load starts. The result step adds
     * one after a success and leaves it unchanged after a failure.
     */
    private int mPage = PAGE_START;
    /**
     * True from the start of getData until its UI-thread continuation ends. The scroll listener
     * reads it so it does not ask for more while a page is in flight.
     */
    private boolean isLoading;
    /**
     * Set when a page comes back with no items. Cleared whenever page 1 is requested, so a refresh
     * allows scrolling loads again.
     */
    private boolean isLastPage;
    /**
     * Filled on the background thread in getData and drained on the UI thread by
     * updateReceivedStatus. Each successful page assignment replaces the list rather than adding
     * to it.
     */
    private List<Notification.NotifyStatus> status = new ArrayList<>();
    /**
     * Tracks onResume and onPause so onEvent knows whether a full reload is wanted.
     */
    private boolean isResumed;
    /**
     * Created lazily by showProgressDialog and reused for every later fetch.
     */
    private ProgressDialog mProgressDialog = null;

    public NotificationsListFragment() {
        // Required empty public constructor
    }

    /**
     * Loads page mPage in the background, then merges it into the adapter on the UI thread. On
     * page 1 it shows the swipe spinner. On later pages it shows a loader row at the end of the
     * list.
     */
    private void getData() {
        // A call made while a load is running is dropped. The continuation's page check below
        // picks up a restart to page 1 that happened meanwhile.
        if (isLoading) return;
        isLoading = true;
        // Captured so the request and the result step use the page asked for, even if mPage is
        // reset to page 1 before the response arrives.
        final int page = mPage;
        if (isStartPage()) {
            isLastPage = false;
            swipeLayout.setRefreshing(true);
        } else {
            mAdapter.addLoader();
        }
        Task.callInBackground(() -> {
            int employeeId = AppSettings.getCurrentUser().getEmployeeId();
            InternalResponse response = NetworkAccess.get(
                    ServerUrls.getBaseUrl(App.getAppContext()) + "reports/pendingNotification?employee=" + employeeId + "&page=" + page);
            // Any exception here, such as a failed request or unparsable body, faults the task.
            // Its getResult is then null, so it takes the same failure path as a non-OK message.
            NotificationListResponse result = new Gson().fromJson(response.getResponse(), NotificationListResponse.class);
            // A reply whose message is not "OK" (case-insensitive) yields null, which the result
            // step treats as a failed page.
            if (!result.getResponse().getMessage().equalsIgnoreCase("OK")) {
                return null;
            }

            // An empty page marks the end of the data, so the scroll listener stops requesting
            // more.
            if (result.getData().size() == 0) {
                isLastPage = true;
            }
            try {
                // Status display data is derived from each item's status id and type. A failure is
                // only logged so the page is still shown.
                Stream.of(result.getData())
                        .forEach(item ->
                                item.setStatusData(NotificationsAdapter.getStatusData(
                                        item.getStatusId(), item.getNotificationType())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // statuses of newly received notifications, reported as read
                status = Stream.of(result.getData())
                        .filter(c -> c.getStatusId() == Notification.Status.SENT)
                        .map(c -> new Notification.NotifyStatus(employeeId, c.getId(), Notification.Status.READED))
                        .collect(Collectors.toList());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }).continueWith(object -> {
            // Runs on every outcome, so the trailing loader row never stays behind. On page 1 none
            // was added.
            mAdapter.removeLoader();
            // A restart from the first page during this load drops its rows and loads the first
            // page instead.
            if (mPage != page) {
                isLoading = false;
                getData();
                return null;
            }
            if (object.getResult() == null) {
                // Together with the increment below this leaves mPage unchanged: after a failed
                // page 2, mPage goes 2 → 1 → 2, so the next scroll retries page 2.
                mPage--;
            }
            if (object.getResult() != null) {
                // The second argument tells the adapter whether this is the first page.
                mAdapter.addNotifications(object.getResult().getData(), page == PAGE_START);
                // Sent only after the rows are in the adapter, using the SENT items collected by
                // the background step.
                updateReceivedStatus();
            }
            mPage++;
            isLoading = false;
            // The views are unbound when the screen is left during the load.
            if (swipeLayout != null) swipeLayout.setRefreshing(false);
            // Reapplies the adapter's current status filters to the merged rows. The empty query
            // adds no text filter.
            mAdapter.getFilter().filter("");
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Needs a connection. Fetches the doctor from the server through DoctorNotificationHandler,
     * then opens ManageDoctor read-only with actions hidden and the notification data id as
     * "suggested". A null result shows a generic error.
     */
    private void loadDeletedDoctor(Notification notification) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            showProgressDialog();
            Task
                    .callInBackground(() -> DoctorNotificationHandler.fetchAndSaveDoctor(
                            App.getAppContext(), notification.getData().getReferenceId(),
                            notification.getData().getEmployeeId() + "", notification.getNotificationType(),
                            false, null, null, null))
                    .continueWith(doctor -> {
                        dismissDialog();
                        if (doctor.getResult() == null) {
                            AppUtils.showMessage(getContext(), getString(R.string.error_occurred));
                            return null;
                        }
                        Intent intent =
                                new Intent(getContext(), ManageDoctor.class);
                        intent.putExtra("Doctor", (Parcelable) doctor.getResult());
                        intent.putExtra("readOnly", true);
                        intent.putExtra("from", true);
                        intent.putExtra("hideActions", true);
                        intent.putExtra("suggested", notification.getData().getId());
                        startActivity(intent);
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
        } else {
            AppUtils.showMessage(getContext(), getString(R.string.error_msg_internet));
        }
    }

    /**
     * Looks the doctor up only in the local database by reference id, with no network check. A
     * missing row shows the "already performed" message instead of opening ManageDoctor. Unlike
     * loadDeletedDoctor it does not pass hideActions.
     */
    private void loadDoctor(Notification notification) {
        showProgressDialog();
        Task
                .callInBackground(() -> AppDb.getInstance().doctorDao().findByReferenceId(notification.getData().getReferenceId()))
                .continueWith(doctor -> {
                    dismissDialog();
                    if (doctor.getResult() == null) {
                        AppUtils.showMessage(getContext(), getString(R.string.already_performed));
                        return null;
                    }
                    Intent intent =
                            new Intent(getContext(), ManageDoctor.class);
                    intent.putExtra("Doctor", (Parcelable) doctor.getResult());
                    intent.putExtra("readOnly", true);
                    intent.putExtra("from", true);
                    intent.putExtra("suggested", notification.getData().getId());
                    startActivity(intent);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * If the location is already in the local database it opens the location screen at once.
     * Otherwise it refreshes that location from the server first and opens it only when the
     * refresh returns true. A null or false result shows an error.
     */
    private void loadDoctorLocationModify(Notification notification) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            if (AppDb.getInstance().doctorLocationDao().findById(notification.getData().getLocationId()) != null)
                ActivityLauncher.openManageLocationFromNotify(getContext(), notification.getId(), notification.getData().getLocationId(),
                        notification.getId(), notification.getStatusId(), -1);
            else {
                showProgressDialog();
                Task
                        .callInBackground(() -> LocationNotificationHandler.refreshLocation(getContext(), null, notification.getData().getLocationId()))
                        .continueWith(new Continuation<Boolean, Object>() {
                            @Override
                            public Object then(Task<Boolean> task) throws Exception {
                                dismissDialog();
                                if (task.getResult() == null || !task.getResult()) {
                                    AppUtils.showMessage(getContext(), getString(R.string.error_occurred));
                                    return null;
                                }
                                ActivityLauncher.openManageLocationFromNotify(getContext(), notification.getId(), notification.getData().getLocationId(),
                                        notification.getId(), notification.getStatusId(), -1);
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
            }
        } else {
            AppUtils.showMessage(getContext(), getString(R.string.error_msg_internet));
        }
    }

    /**
     * Same flow as loadDoctorLocationModify, but it checks for a stored location suggestion and
     * processes it from the server when missing. It passes the notification data id as the last
     * launcher argument instead of -1.
     */
    private void loadDoctorLocationSuggestion(Notification notification) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            if (AppDb.getInstance().locationSuggestDao().hasSuggest(notification.getData().getId()))
                ActivityLauncher.openManageLocationFromNotify(getContext(), notification.getId(), notification.getData().getLocationId(),
                        notification.getId(), notification.getStatusId(), notification.getData().getId());
            else {
                showProgressDialog();
                Task
                        .callInBackground(() -> LocationNotificationHandler.processLocationSuggest(
                                getContext(), null, notification.getData().getId(), notification.getData().getNotificationType(), notification.getData().getPracticePlaceId()))
                        .continueWith(suggestion -> {
                            dismissDialog();
                            if (suggestion.getResult() == null || !suggestion.getResult()) {
                                AppUtils.showMessage(getContext(), getString(R.string.error_occurred));
                                return null;
                            }
                            ActivityLauncher.openManageLocationFromNotify(getContext(), notification.getId(), notification.getData().getLocationId(),
                                    notification.getId(), notification.getStatusId(), notification.getData().getId());
                            return null;
                        }, Task.UI_THREAD_EXECUTOR);
            }
        } else {
            AppUtils.showMessage(getContext(), getString(R.string.error_msg_internet));
        }
    }

    /**
     * The handler returns a status string. Only "OK" opens the doctor screen. Any other string is
     * shown to the user as the message, and null shows the generic error.
     */
    private void loadDoctorSuggested(Notification notification) {
        if (AppUtils.isNetworkAvailable(App.getAppContext())) {
            showProgressDialog();
            Task
                    .callInBackground(() -> DoctorNotificationHandler.processDoctorEditSuggest(getContext(), String.valueOf(notification.getData().getId()),
                            String.valueOf(notification.getData().getEmployeeId()), notification.getNotificationType(), String.valueOf(notification.getId()),
                            notification.getTitle(), notification.getBody()))
                    .continueWith(suggestion -> {
                        dismissDialog();
                        if (suggestion.getResult() == null || !TextUtils.equals(suggestion.getResult(), "OK")) {
                            AppUtils.showMessage(getContext(), suggestion.getResult() == null ? getString(R.string.error_occurred) : suggestion.getResult());
                            return null;
                        }
                        ActivityLauncher.openManageDoctor(getContext(), notification.getId(), notification.getData().getReferenceId(),
                                notification.getStatusId(), notification.getData().getId());
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
        } else {
            AppUtils.showMessage(getContext(), getString(R.string.error_msg_internet));
        }
    }

    /**
     * Same "OK" protocol as loadDoctorSuggested, but it opens the add/edit doctor screen for the
     * suggested doctor.
     */
    private void loadNewDoctorSuggested(Notification notification) {
        if (AppUtils.isNetworkAvailable(App.getAppContext())) {
            showProgressDialog();
            Task
                    .callInBackground(() -> DoctorNotificationHandler.processNewDoctorSuggest(getContext(), String.valueOf(notification.getData().getId()),
                            String.valueOf(notification.getData().getEmployeeId()), notification.getNotificationType(), String.valueOf(notification.getId()),
                            notification.getTitle(), notification.getBody()))
                    .continueWith(suggestion -> {
                        dismissDialog();
                        if (suggestion.getResult() == null || !TextUtils.equals(suggestion.getResult(), "OK")) {
                            AppUtils.showMessage(getContext(), suggestion.getResult() == null ? getString(R.string.error_occurred) : suggestion.getResult());
                            return null;
                        }
                        ActivityLauncher.openEditAddManageDoctorDefault(getContext(), 0, notification.getData().getId(),
                                notification.getId(), notification.getStatusId());
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
        } else {
            AppUtils.showMessage(getContext(), getString(R.string.error_msg_internet));
        }
    }

    /**
     * Three chained steps, with no network check or progress dialog. 1) On the UI thread: if the
     * suggestion is already stored locally, open the location editor now. 2) On a background
     * thread: if the first step found nothing or its check failed, sync the suggested location. 3)
     * On the UI thread: report the sync outcome.
     */
    private void loadNewPPSuggested(Notification notification) {
        getPPSuggested(notification.getData().getId())
                .continueWith(row -> {
                    // The returned Boolean means "sync needed": true when the suggestion is absent
                    // or the check failed, false after the editor was opened here.
                    if (row.getResult() == null || !row.getResult()) return true;
                    ActivityLauncher.openEditAddManageLocationDefault(getContext(), notification.getData().getId(),
                            notification.getId(), notification.getStatusId());
                    return false;
                }, Task.UI_THREAD_EXECUTOR)
                .continueWith(row -> {
                    // NO_ACTION covers the case already handled in the first step. A sync result
                    // of -1L maps to NOT_OK and any other value to OK.
                    if (row.getResult() == null || !row.getResult()) return new TaskStates(TaskStates.Companion.getSTATE_NO_ACTION());
                    return new TaskStates(PendingLocationSync.syncSuggestedLocation(String.valueOf(notification.getData().getId())) == -1L
                            ? TaskStates.Companion.getSTATE_NOT_OK() : TaskStates.Companion.getSTATE_OK());
                }, Task.BACKGROUND_EXECUTOR)
                .continueWith(result -> {
                    // A null result or NOT_OK shows an error. OK opens the editor. NO_ACTION does
                    // nothing because the editor is already open.
                    if (result.getResult() == null || result.getResult().getState() == TaskStates.Companion.getSTATE_NOT_OK()) {
                        AppUtils.showMessage(getContext(), getString(R.string.error_occurred));
                    } else if (result.getResult().getState() == TaskStates.Companion.getSTATE_OK())
                        ActivityLauncher.openEditAddManageLocationDefault(getContext(), notification.getData().getId(),
                                notification.getId(), notification.getStatusId());
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Applies a status pushed by an event to the matching loaded row. It only ever raises a
     * status: a row already at an equal or higher status is left unchanged, so a stale or repeated
     * event changes nothing. The list is redrawn only when a row was updated.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void update(int item, int status) {
        Task
                .callInBackground(() -> {
                    Optional<Notification> milestoneResult = Stream.of(mAdapter.getAllNotifications())
                            .filter(d -> d.getId() == item && d.getStatusId() < status)
                            .findFirst();
                    if (milestoneResult.isEmpty()) return null;
                    Notification notification = milestoneResult.get();
                    notification.setStatusId(status);
                    notification.setStatusData(NotificationsAdapter.getStatusData(notification.getStatusId(), notification.getNotificationType()));
                    return notification;
                })
                .continueWith(item1 -> {
                    if (item1.getResult() != null)
                        mAdapter.notifyDataSetChanged();
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Only raises a status below READED. The row is changed and redrawn locally before the status
     * is sent to the server.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void updateReadStatus(Notification notification) {
        if (notification.getStatusId() < Notification.Status.READED) {
            notification.setStatusId(Notification.Status.READED);
            mAdapter.notifyDataSetChanged();
            Notification.updateNotificationStatus(notification.getId(), Notification.Status.READED, notification.getStatusId());
        }
    }

    /**
     * Copies and clears status before the asynchronous send, so the next page load can refill the
     * field while this request is still in flight.
     */
    private void updateReceivedStatus() {
        if (status.size() == 0) return;
        List<Notification.NotifyStatus> temp = new ArrayList<>(status);
        status.clear();
        Notification.updateNotificationStatus(temp)
                .continueWith(result -> {
                    if (result.getResult() != null) {
                        temp.clear();
                    }
                    return null;
                });
    }

    /**
     * Sends a single status change for one notification, tagged with the current employee id.
     */
    private void updateStatus(int id, int status) {
        Notification.updateNotificationStatus(Collections.singletonList(new Notification.NotifyStatus(AppSettings.getCurrentUser().getEmployeeId(), id, status)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new NotificationsAdapter();
        mAdapter.setListener(this);
        // The adapter starts with both "P" and "D" filters active. The checkbox listeners then add
        // or remove each one.
        mAdapter.addStatusFilters(Arrays.asList("P", "D"));
        // Registered here and unregistered in onDestroy, so events reach this fragment even while
        // its view is gone. onEvent reloads only while the fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((NotificationsActivity) getActivity()).setTitleSpan((NotificationsActivity) getActivity(), getString(R.string.title_notification_list));
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_notifications_list, container, false);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why getData's continuation checks
        // swipeLayout before using it.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(NotificationRecieved event) {
        // A positive id updates that one row in place. Without an id, the whole list is reloaded
        // from page 1 only while the fragment is resumed, because onResume already reloads page 1.
        if (event.getFcmId() > 0)
            update(event.getFcmId(), event.getStatusId());
        else if (isResumed) {
            mPage = PAGE_START;
            getData();
        }
    }

    @Override
    public void onItemClick(int position, Notification notification) {
        // A negative position or a null item from the adapter is ignored.
        if (position < 0 || notification == null) return;
        // For users whose designation level is not 1, a notification already at ACTION status is
        // blocked with the "done" message and is not marked read.
        if (AppUtils.getLoginData().getDesignationLevel() != 1
                && notification.getStatusId() == Notification.Status.ACTION) {
            AppUtils.showMessage(getContext(), getString(R.string.msg_botifiation_done));
            return;
        }
        // Logs the whole notification as JSON at error level before dispatching.
        Log.e("Notification item", new Gson().toJson(notification));
        switch (notification.getNotificationType()) {
            case "FIELD_FORCE_PAYMENT_ACK":
            case "FIELD_FORCE_PAYMENT":
                FFPaymentsDetailsFragment.Companion.open(getContext(), notification.getData().getId(), notification.getData().getFCMId());
                break;
            case "EXPENSE_REJECTED":
                ActivityLauncher.openFrameWithStatus(getContext(), getString(R.string.expense_details), CreateExpenseFragment.TAG,
                        notification.getData().getId(), "", notification.getId(), notification.getStatusId());
                break;
            case "OBLIGATION_REJECTED":
            case "OBLIGATION_APPROVED":
                ActivityLauncher.openDoctorObligation(getContext(), notification.getData().getId(), false);
                break;
            case "PRACTICE_PLACE_SUGGESTED":
                loadDoctorLocationSuggestion(notification);
                break;
            case "PRACTICE_PLACE_MODIFIED":
                loadDoctorLocationModify(notification);
                break;
            // Needs the location in the local database, with no server fetch. If it is missing,
            // the user is told to sync again.
            case "PRACTICE_PLACE_APPROVED":
                if (AppDb.getInstance().doctorLocationDao().findById(notification.getData().getLocationId()) != null)
                    ActivityLauncher.openManageLocationFromNotify(getContext(), notification.getId(), notification.getData().getLocationId(),
                            notification.getId(), notification.getStatusId(), -1);
                else
                    AppUtils.showMessage(getContext(), getString(R.string.location_not_found_sync_again));
                break;
            case "LOCATION_DELETE_SUGGESTED":
                // Stays -1 if reading the employee id from the notification data throws.
                int empId = -1;
                try {
                    empId = notification.getData().getEmployeeId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ActivityLauncher.openManageLocationWithDeletion(getContext(), notification.getId(),
                        notification.getData().getLocationId(),
                        empId, notification.getId(), notification.getStatusId(), -1, false, true, true);
                break;
            // Like PRACTICE_PLACE_APPROVED, this opens only when the location is already stored
            // locally.
            case "NEW_LOCATION_ADDED":
                if (AppDb.getInstance().doctorLocationDao().findById(notification.getData().getLocationId()) != null)
                    ActivityLauncher.openManageLocation(getContext(), notification.getId(), notification.getData().getLocationId(),
                            -1, notification.getId(), notification.getStatusId(), -1, true);
                else
                    AppUtils.showMessage(getContext(), getString(R.string.location_not_found_sync_again));
                break;
            case "DOCTOR_SUGGESTED":
                loadDoctorSuggested(notification);
                break;
            case "DOCTOR_SUGGESTED_APPROVED":
            case "DOCTOR_MODIFIED":
                // Both types open the local doctor record and need it present. A missing record
                // shows the "sync again" message.
                if (AppDb.getInstance().doctorDao().findByReferenceId(notification.getData().getReferenceId()) != null)
                    ActivityLauncher.openManageDoctor(getContext(), notification.getId(), notification.getData().getReferenceId(),
                            notification.getStatusId(), -1);
                else
                    AppUtils.showMessage(getContext(), getString(R.string.location_not_found_sync_again));
                break;
            case "DOCTOR_DELETED":
                loadDeletedDoctor(notification);
                break;
            case "LOCATION_AND_DOCTOR_SUGGESTED":
                ActivityLauncher.openAddManageDoctorLocationSuggested(getContext(), notification.getData().getId(), notification.getData().getFCMId(), -1);
                break;
            case "NEW_DOCTOR_SUGGESTED":
                loadNewDoctorSuggested(notification);
                break;
            case "NEW_PRACTICE_PLACE_SUGGESTED":
                loadNewPPSuggested(notification);
                break;
            case "DOCTOR_DELETE_SUGGESTED":
                loadDoctor(notification);
                break;

            case "DOCTOR_ACTIVITY_APPROVED":
                CreateDoctorActivityFragment.Companion.open(getContext(), notification.getData().getId(),
                        notification.getData().getFCMId(), false);
                break;
            default:
                // For an unlisted type, a level-1 user tapping a READED row gets the "done"
                // message and returns before the read update. Every other case falls through to
                // it.
                if (AppUtils.getLoginData().getDesignationLevel() == 1 && notification.getStatusId() == Notification.Status.READED) {
                    AppUtils.showMessage(getContext(), getString(R.string.msg_botifiation_done));
                    return;
                }
        }
        // Reached after every listed case, including the asynchronous loaders. The row is marked
        // read right away, whether or not their background fetch later succeeds.
        updateReadStatus(notification);
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, id-less NotificationRecieved events no longer trigger a reload.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        ((NotificationsActivity) getActivity()).setTitleSpan((NotificationsActivity) getActivity(), getString(R.string.title_notification_list));
        // Every resume reloads from page 1. If a load is running, its continuation notices the
        // reset and reloads page 1.
        mPage = PAGE_START;
        getData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the adapter the view to show when it has no rows.
        mAdapter.setEmptyView(empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(mAdapter);

        // A pull restarts paging at page 1. getData clears isLastPage and uses the swipe spinner
        // for that page.
        swipeLayout.setOnRefreshListener(() -> {
            mPage = PAGE_START;
            getData();
        });

        // The listener asks isLastPage and isLoading before calling loadMoreItems. getData then
        // loads mPage, which already points to the next page after the last success.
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

        // Toggles the "P" filter and reapplies the adapter's filter so the visible rows update at
        // once.
        checkboxPending.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                mAdapter.addStatusFilter("P");
            else
                mAdapter.removeStatusFilter("P");
            mAdapter.getFilter().filter("");
        });
        // Same as the pending checkbox, for the "D" filter.
        checkboxApproved.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                mAdapter.addStatusFilter("D");
            else
                mAdapter.removeStatusFilter("D");
            mAdapter.getFilter().filter("");
        });
    }

    /**
     * The dialog cannot be cancelled by the back key or an outside touch, so it stays until
     * dismissDialog runs.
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
     * Runs the repository lookup in the background. The result is true when a suggestion with this
     * id exists.
     */
    private Task<Boolean> getPPSuggested(int id) {
        return Task
                .callInBackground(() -> SuggestRepository.getSuggestion(id) != null);
    }

    private boolean isStartPage() {
        return mPage == PAGE_START;
    }

    public static NotificationsListFragment newInstance() {
        return new NotificationsListFragment();
    }

    /**
     * Expects mProgressDialog to exist. Each caller in this class calls showProgressDialog first
     * in the same method.
     */
    protected void dismissDialog() {
        mProgressDialog.dismiss();
    }

}
