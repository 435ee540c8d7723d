/*
 * Static helpers that build explicit intents for the app's screens, fill them with extras and
 * start them from the caller's context or activity. Many target FrameActivity and pass a title and
 * a fragment name under the keys title and fragment, plus extras for that screen; the rest open
 * their own activities with their own keys. Several overloads fill in defaults and delegate, for
 * example openManageLocationFromNotify through openManageLocationEditable to openManageLocation,
 * and the video helpers through playMedia to buildPlayerIntent. The class holds no state, and each
 * key and value type has to match what the receiving screen reads.
 */
package com.belrarix.mrep.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.TeamMember;
import com.belrarix.mrep.exoplayer.PlaybackSource;
import com.belrarix.mrep.exoplayer.PlayerActivity;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.screens.AddManageDoctorLocation;
import com.belrarix.mrep.screens.DoctorObligation;
import com.belrarix.mrep.screens.DoctorsList;
import com.belrarix.mrep.screens.DoctorsListDialog;
import com.belrarix.mrep.screens.EditAddManageDoctor;
import com.belrarix.mrep.screens.EditAddManageLocation;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.GlideLoaderActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.ManageDoctor;
import com.belrarix.mrep.screens.ManageLocation;
import com.belrarix.mrep.screens.MarkContactPoint;
import com.belrarix.mrep.screens.NotificationsActivity;
import com.belrarix.mrep.screens.OfflineDLListActivity;
import com.belrarix.mrep.screens.StartupValidation;
import com.belrarix.mrep.screens.TeamSaleItemDetailActivity;
import com.belrarix.mrep.screens.UpdateVersionActivity;
import com.belrarix.mrep.screens.events.BrickEventsCalendar;
import com.belrarix.mrep.screens.events.LogCallEventOthersActivity;
import com.belrarix.mrep.screens.fragments.DateWiseExpenseListFragment;
import com.belrarix.mrep.screens.fragments.MonthKpiWiseFragment;
import com.belrarix.mrep.screens.fragments.ObligationListFragment;
import com.belrarix.mrep.screens.latestexpenses.ExpensesListFragment;
import com.belrarix.mrep.screens.reports.ContactPointReportActivity;
import com.belrarix.mrep.screens.reports.DLSuggestionFilter;
import com.belrarix.mrep.screens.reports.EventDetail;
import com.belrarix.mrep.screens.reports.TeamWiseSaleDetailFilter;
import com.belrarix.mrep.screens.reports.fragments.ObligationFilterFragment;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.WorkPlan;

import java.util.ArrayList;

import team.EmployeeNode;

@SuppressWarnings("ALL")
public class ActivityLauncher {
    /*
     * Frame activity related start
     * */

    public static void openFrameWithExpenseFlag(Context context, String title, String fragment, boolean isFromOthers) {
        // The isFrom key comes from ExpensesListFragment's companion, so sender and fragment share
        // one key constant instead of a string literal.
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title)
                .putExtra("fragment", fragment).putExtra(ExpensesListFragment.Companion.getIsFromKey(), isFromOthers);
        context.startActivity(i);
    }

    /**
     * Smallest FrameActivity launch, carrying only title and fragment name; openObligationHistory
     * builds on it.
     */
    public static void openFrame(Context context, String title, String fragment) {
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment);
        context.startActivity(i);
    }

    public static void openFrameWithBundle(Context context, String title, String fragment, Bundle bundle) {
        // putExtras copies every bundle entry after title and fragment are set, so a bundle entry
        // named title or fragment replaces them.
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment)
                .putExtras(bundle);
        context.startActivity(i);
    }

    public static void openFrameDialog(Context context, String title, String fragment, Bundle bundle, Boolean dialog) {
        // dialog is a Boolean object, so Java picks the Serializable overload of putExtra and a
        // null is stored as is; a bundle entry named isDialog, copied afterwards, would replace
        // it.
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment)
                .putExtra("isDialog", dialog).putExtras(bundle);
        context.startActivity(i);
    }

    public static void openFrameWithGifts(Context context, String title, String fragment, boolean isGifts) {
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment)
                .putExtra("gifts", isGifts);
        context.startActivity(i);
    }

    public static void openCallLogFrame(Context context, String title, String fragment, Bundle bundle,
                                        CallLog callLog, String date, ArrayList<CallLog.LocationsBean> locations, ArrayList<ParcelHolder> presentations, WorkPlan workPlan) {
        // The bundle is copied first, so startCall, date, location, LoggedPresentations and
        // workPlan, set after it, win over bundle entries with the same keys; the two lists travel
        // as parcelable array lists.
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment)
                .putExtras(bundle).putExtra("startCall", callLog)
                .putExtra("date", date)
                .putParcelableArrayListExtra("location", locations)
                .putParcelableArrayListExtra("LoggedPresentations", presentations)
                .putExtra("workPlan", workPlan);
        context.startActivity(i);
    }

    /*
     * Frame activity related end
     * */

    /*
     *Open Home start
     * */

    public static void openHome(Context context, boolean shouldClear) {
        Intent i = new Intent(context, Home.class);
        // With shouldClear, FLAG_ACTIVITY_CLEAR_TOP has Android finish the activities above an
        // existing Home in the task; without it the default launch behaviour applies.
        if (shouldClear) {
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(i);
    }

    /*
     *Open Home end
     * */

    /*
     *Open LocationFrames starts
     * */
    public static void openFrameWithLocation(Context context, String title, String fragment, DoctorModel.LocationsBean locationsBean) {
        // The location bean is sent under the generic key data.
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment)
                .putExtra("data", locationsBean);
        context.startActivity(i);
    }
    /*
     *Open LocationFrames end
     * */

    public static void openLogCallEventOthers(Context context, WorkPlan plan) {
        // The plan goes under workPlan, the key openCallLogFrame also uses for its work plan.
        Intent intent = new Intent(context, LogCallEventOthersActivity.class);
        intent.putExtra("workPlan", plan);
        context.startActivity(intent);
    }

    public static void openManageLocation(Context context, int notifyId, int locationId,
                                          int employeeId, int fcmId, int statusId, int suggested, boolean isReadOnly) {
        // Each argument has its own key, with suggested sent as SuggestId and notifyId as
        // NotifyId; openManageLocationEditable and openManageLocationFromNotify reach here with
        // readOnly false.
        Intent intent = new Intent(context, ManageLocation.class);
        intent.putExtra("LocationId", locationId);
        intent.putExtra("EmployeeId", employeeId);
        intent.putExtra("NotifyId", notifyId);
        intent.putExtra("fcmId", fcmId);
        intent.putExtra("StatusId", statusId);
        intent.putExtra("SuggestId", suggested);
        intent.putExtra("readOnly", isReadOnly);
        context.startActivity(intent);

    }

    public static void openManageLocationWithDeletion(Context context, int notifyId, int locationId,
                                                      int employeeId, int fcmId, int statusId, int suggested,
                                                      boolean isReadOnly, boolean isDeleted, boolean deletion) {
        // Same keys as openManageLocation, plus isDeleted and deletion, two independent booleans
        // sent exactly as passed.
        Intent intent = new Intent(context, ManageLocation.class);
        intent.putExtra("LocationId", locationId);
        intent.putExtra("EmployeeId", employeeId);
        intent.putExtra("NotifyId", notifyId);
        intent.putExtra("fcmId", fcmId);
        intent.putExtra("StatusId", statusId);
        intent.putExtra("SuggestId", suggested);
        intent.putExtra("isDeleted", isDeleted);
        intent.putExtra("readOnly", isReadOnly);
        intent.putExtra("deletion", deletion);
        context.startActivity(intent);
    }

    public static void openMarkContactPoint(Context context, WorkPlan workPlan) {
        // Here the work plan is sent under data, not under workPlan as in openLogCallEventOthers.
        Intent in = new Intent(context, MarkContactPoint.class);
        in.putExtra("data", workPlan);
        context.startActivity(in);
    }


    public static void openMarkContactPointFromAttend(Context context, WorkPlan workPlan) {
        // Builds the same intent as openMarkContactPoint and adds came_from_attend set to true, an
        // extra the plain variant never sets.
        context.startActivity(new Intent(context, MarkContactPoint.class).putExtra("data", workPlan)
                .putExtra("came_from_attend", true));
    }

    public static void openNotifications(Context context) {
        Intent intent = new Intent(context, NotificationsActivity.class);
        context.startActivity(intent);
    }


    public static void openObligationList(Context context, String title, String fragment, boolean isFrom) {
        // The flag's key is taken from ObligationListFragment's companion rather than the literal
        // isFrom used by openFrameWithIsFrom.
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment)
                .putExtra(ObligationListFragment.Companion.isFromKey(), isFrom);
        context.startActivity(i);
    }

    public static void openStartupValidation(Context context, String tCode) {
        Intent intent = new Intent(context, StartupValidation.class);
        // TextUtils.isEmpty is true for null and for an empty string, so in both cases the intent
        // carries no tCode extra at all.
        if (!TextUtils.isEmpty(tCode)) intent.putExtra("tCode", tCode);
        context.startActivity(intent);
    }

    public static Intent buildPlayerIntent(Context context, PlaybackSource source,
                                           Intent intent) {
        // Returns the player intent without starting it: playMedia starts it, and buildVideoIntent
        // hands it back to the caller.
        Intent playerIntent = new Intent(context, PlayerActivity.class);
        // Default parameters
        playerIntent.putExtra("prefer_extension_decoders", false);
        // The three defaults are put before source.applyTo and the caller's extras, so any later
        // put under the same key overrides them.
        playerIntent.putExtra("abr_algorithm", "default");
        playerIntent.putExtra("tunneling", false);

        // Media item configuration
        source.applyTo(playerIntent);

        // Attached extras (optional)
        if (intent != null) {
            // putExtras(Intent) copies only the extras of the caller's intent, not its action,
            // data or flags, and runs last so those extras win on key clashes.
            playerIntent.putExtras(intent);
        }

        return playerIntent;
    }

    public static void openTeamSaleItemDetail(Context context, String target, String kSale, String tachTeam, String goal,
                                              String tAch, String Name, String mFlag, int mType) {
        // tachTeam goes under tAch with its percent signs stripped, while the tAch parameter goes
        // under goly and goal under golm.
        Intent in = new Intent(context, TeamSaleItemDetailActivity.class);
        in.putExtra("kSale", kSale);
        in.putExtra("target", target);
        // replace removes every percent sign, e.g. "85%" becomes "85" and "12.5%" becomes "12.5";
        // tachTeam must not be null, since replace is called on it.
        in.putExtra("tAch", tachTeam.replace("%", ""));
        in.putExtra("golm", goal);
        in.putExtra("goly", tAch);
        in.putExtra("Name", Name);
        in.putExtra("mFlag", mFlag);
        in.putExtra("mType", mType);
        context.startActivity(in);
    }

    public static void openTeamWiseSaleDetailFilter(Context context, String flag) {
        context.startActivity(new Intent(context, TeamWiseSaleDetailFilter.class)
                .putExtra("Flag", flag));
    }

    public static void openFrameWithStatus(Context context, String title, String fragment, int id, String status, int empId, int fcmId) {
        // id goes under _Id and status under status, the same keys that
        // openFrameWithStatusFromTrue and openFrameWithStatusFlag use alongside isFrom.
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment)
                .putExtra("_Id", id)
                .putExtra("status", status);
        context.startActivity(i);
    }

    public static void openAddManageDoctorLocationSuggested(Context context, int suggestedId, int fcmId, int offlineType) {
        // doctorRefId and DoctorInfo are fixed at int 0 here, while
        // openAddManageDoctorLocationByRef puts a String under doctorRefId; the Default and
        // WithType overloads arrive with fcmId -1.
        context.startActivity(new Intent(context, AddManageDoctorLocation.class)
                .putExtra("suggested", suggestedId)
                .putExtra("fcmId", fcmId)
                .putExtra("offline", offlineType)
                .putExtra("doctorRefId", 0)
                .putExtra("DoctorInfo", 0));
    }

    public static void openDoctorObligation(Context context, int fcmId, boolean isFrom) {
        // fcmId is sent under the key obligationId, together with isFrom.
        context.startActivity(new Intent(context, DoctorObligation.class)
                .putExtra("obligationId", fcmId).putExtra("isFrom", isFrom));
    }

    public static void openAddManageDoctorLocationReadOnly(Context context, int practicePlaceId,
                                                           int keyLocation, boolean isReadOnly, int type) {
        // suggested and offline are always 0 on this path; only the practice place, key location
        // and readOnly come from the caller.
        context.startActivity(new Intent(context, AddManageDoctorLocation.class)
                .putExtra("practicePlaceId", practicePlaceId)
                .putExtra("KeyLocation", keyLocation)
                .putExtra("suggested", 0)
                .putExtra("offline", 0)
                .putExtra("readOnly", isReadOnly));
    }

    public static void openAppStore(Activity activity) {
        final String appPackageName = activity.getPackageName();
        //Trying to open Play Store if it's installed
        try {
            // The market scheme opens the store app; when no activity handles it, startActivity
            // throws ActivityNotFoundException and the web store page for the same package id is
            // opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            //Play Store not installed, opening it in browser
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public static void openAddManageDoctorLocationByRef(Context context, String refId, int doctorInfo, boolean readOnly) {
        // Sends refId as a String under doctorRefId, with suggested and offline fixed at 0.
        context.startActivity(new Intent(context, AddManageDoctorLocation.class)
                .putExtra("doctorRefId", refId)
                .putExtra("DoctorInfo", doctorInfo)
                .putExtra("suggested", 0)
                .putExtra("offline", 0)
                .putExtra("readOnly", readOnly));
    }

    public static void openBrickEventsCalendar(Context context, int employeeId) {
        context.startActivity(new Intent(context, BrickEventsCalendar.class)
                .putExtra("EmployeeId", employeeId));
    }

    public static void openContactPointReport(Context context, Bundle bundle) {
        // Every extra comes from bundle and nothing is added, so the bundle's keys must be the
        // ones ContactPointReportActivity reads.
        context.startActivity(new Intent(context, ContactPointReportActivity.class).putExtras(bundle));
    }

    public static void openFrameTitled(Context context, String title, String fragment) {
        // Builds the same intent as openFrame, with title and fragment only.
        context.startActivity(new Intent(context, FrameActivity.class)
                .putExtra("title", title).putExtra("fragment", fragment));
    }

    public static void openDateWiseExpenseList(Context context, String title, String fragment, boolean isFrom, int selfId) {
        // Both keys come from DateWiseExpenseListFragment's companion; appending "" makes the self
        // id key a String whatever getSelfIdKey returns.
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment)
                .putExtra(DateWiseExpenseListFragment.Companion.getIsFromKey(), isFrom)
                .putExtra(DateWiseExpenseListFragment.Companion.getSelfIdKey() + "", selfId);
        context.startActivity(i);
    }

    public static void openManageDoctor(Context context, int fcmId, String doctorKey, int statusId, int suggested) {
        Intent intent = new Intent(context, ManageDoctor.class);
        // The doctor record is looked up in the local AppDb by doctorKey on the calling thread,
        // and the record itself is sent under Doctor, so the key is not in the intent.
        intent.putExtra("Doctor", AppDb.getInstance().doctorDao().findByReferenceId(doctorKey));
        intent.putExtra("fcmId", fcmId);
        intent.putExtra("StatusId", statusId);
        intent.putExtra("suggested", suggested);
        context.startActivity(intent);
    }

    public static void openDoctorsListDialogForResult(Activity activity, int resultNumber, boolean isOthersIncluded) {
        // resultNumber is the request code, so the picked result returns to the activity's
        // onActivityResult with it; isOthersIncluded goes under sNone.
        activity.startActivityForResult(new Intent(activity, DoctorsListDialog.class).putExtra("ListType", "Doctors")
                .putExtra("sNone", isOthersIncluded), resultNumber);
    }

    public static void openDoctorsList(Context context, ArrayList<EmployeeNode> subOrdinates, boolean readOnly) {
        Intent intent = new Intent(context, DoctorsList.class);
        // The member list is added only when non-null, so openDoctorsListDefault, which passes
        // null, sends no tMemebers extra.
        if (subOrdinates != null) intent.putParcelableArrayListExtra("tMemebers", subOrdinates);
        intent.putExtra("readOnly", readOnly);
        context.startActivity(intent);
    }

    public static void openEditAddManageDoctor(Context context, int practicePlaceId, int suggested,
                                               int remarksId, int fcmId, boolean readOnly) {
        // Sends practicePlaceId, suggested and readOnly; openEditAddManageDoctorDefault calls it
        // with readOnly false.
        context.startActivity(new Intent(context, EditAddManageDoctor.class)
                .putExtra("practicePlaceId", practicePlaceId)
                .putExtra("suggested", suggested).putExtra("readOnly", readOnly));
    }

    public static void openEditAddManageLocation(Context context, int suggested, int fcmId,
                                                 int statusId, boolean readOnly) {
        // suggested goes under SuggestId, the key openManageLocation also uses for it.
        Intent intent = new Intent(context, EditAddManageLocation.class);
        intent.putExtra("SuggestId", suggested);
        intent.putExtra("fcmId", fcmId);
        intent.putExtra("StatusId", statusId);
        intent.putExtra("readOnly", readOnly);
        context.startActivity(intent);
    }


    public static void openFrameWithIsFrom(Context context, String title, String fragment, boolean isFrom) {
        // Uses the literal key isFrom, as the two status frame launchers below also do.
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment)
                .putExtra("isFrom", isFrom);
        context.startActivity(i);
    }

    public static void openEventDetail(Context context, int eventId, String eventKey, double latitude, double longitude, boolean isLocal) {
        // EventKey is left out when null, while the id and both coordinates are always sent;
        // openEventDetailForPlan arrives with EventId -1 and coordinates 0.0, 0.0.
        Intent i = new Intent(context, EventDetail.class);
        i.putExtra("EventId", eventId);
        if (eventKey != null) {
            i.putExtra("EventKey", eventKey);
        }
        i.putExtra("Latitude", latitude);
        i.putExtra("Longitude", longitude);
        i.putExtra("isLocal", isLocal);
        context.startActivity(i);

    }

    public static void openFrameWithStatusFromTrue(Context context, String title, String fragment, int id, String status) {
        // Same as openFrameWithStatusFlag with isFrom fixed to true.
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment)
                .putExtra("_Id", id)
                .putExtra("status", status).putExtra("isFrom", true);
        context.startActivity(i);
    }

    public static void openFrameWithStatusFlag(Context context, String title, String fragment, int genericId, String status, boolean isFrom) {
        Intent i = new Intent(context, FrameActivity.class).putExtra("title", title).putExtra("fragment", fragment)
                .putExtra("_Id", genericId).putExtra("status", status).putExtra("isFrom", isFrom);
        context.startActivity(i);
    }

    public static void openGlideLoader(Context context, String url) {
        // The image address goes under iUrl.
        context.startActivity(new Intent(context, GlideLoaderActivity.class).putExtra("iUrl", url));
    }

    public static void openMonthKpi(Context context, TeamMember.Data data) {
        // The title is the literal KPI, the fragment name comes from MonthKpiWiseFragment's
        // companion, and the member data goes under mData.
        context.startActivity(new Intent(context, FrameActivity.class).putExtra("title", "KPI")
                .putExtra("fragment", MonthKpiWiseFragment.Companion.getFragmentName()).putExtra("mData", data));
    }

    public static void openManageLocationFromNotify(Context context, int _Id, int locationId, int fcmId, int Status, int suggestId) {
        // Fixes EmployeeId at -1 and goes through openManageLocationEditable, which sets readOnly
        // false; e.g. (ctx, 5, 9, 2, 1, 0) reaches openManageLocation as notifyId 5, locationId 9,
        // employeeId -1, fcmId 2, statusId 1, suggested 0.
        ActivityLauncher.openManageLocationEditable(context, _Id, locationId, -1, fcmId, Status, suggestId);
    }

    public static void openManageLocationEditable(Context context, int _Id, int locationId, int EmployeeId, int fcmId, int Status, int suggestId) {
        // _Id becomes notifyId and readOnly is fixed to false.
        ActivityLauncher.openManageLocation(context, _Id, locationId, EmployeeId, fcmId, Status, suggestId, false);
    }

    public static void openDoctorObligationTyped(Context context, int typeKey, String title) {
        // Opens DoctorObligation with typeKey and Title instead of the obligationId and isFrom
        // that openDoctorObligation sends.
        context.startActivity(new Intent(context, DoctorObligation.class)
                .putExtra("typeKey", typeKey)
                .putExtra("Title", title));
    }

    public static void openObligationHistory(Context context) {
        // The title comes from the obligation_history string resource and the fragment name from
        // ObligationFilterFragment's companion TAG.
        openFrame(context, context.getString(R.string.obligation_history), ObligationFilterFragment.Companion.getTAG());
    }

    public static void openOfflineDownloadList(Context context) {
        Intent i = new Intent(context, OfflineDLListActivity.class);
        context.startActivity(i);
    }

    public static void playVideo(Context context, Uri uri) {
        // Passes a null intent, so buildPlayerIntent skips the extras copy.
        playVideoWithIntent(context, uri, null);
    }

    public static void playVideoWithIntent(Context context, Uri uri, Intent intent) {
        // Wraps the uri in a UriSource whose other arguments are null or false, then hands it to
        // playMedia.
        playMedia(context, new PlaybackSource.UriSource(null, uri, null, false, null, null, null, null), intent);
    }

    public static void playMedia(Context context, PlaybackSource source, Intent intent) {
        // Builds the player intent and starts it at once.
        context.startActivity(buildPlayerIntent(context, source, intent));
    }

    public static Intent buildVideoIntent(Context context, Uri uri, Intent intent) {
        // Uses the same source as playVideoWithIntent, but returns the intent without starting it.
        return buildPlayerIntent(context, new PlaybackSource.UriSource(null, uri, null, false, null, null, null, null), intent);
    }

    public static void openAddManageDoctorLocationDefault(Context context, int suggestedId) {
        // Passes -1 for both fcmId and offline.
        ActivityLauncher.openAddManageDoctorLocationSuggested(context, suggestedId, -1, -1);
    }

    public static void openAddManageDoctorLocationWithType(Context context, int suggestedId, int offlineType) {
        // Passes -1 for fcmId and the given offline type.
        ActivityLauncher.openAddManageDoctorLocationSuggested(context, suggestedId, -1, offlineType);
    }

    public static void openUpdateVersion(Context context) {
        context.startActivity(new Intent(context, UpdateVersionActivity.class));
    }

    public static void openDlSuggestionFilter(Context context) {
        // The new_suggestions string is sent under DLSuggestionFilter's NEW_SUGGESTION_TYPE key;
        // the "" + only turns it into a String.
        context.startActivity(new Intent(context, DLSuggestionFilter.class)
                .putExtra(DLSuggestionFilter.NEW_SUGGESTION_TYPE, "" + context.getString(R.string.new_suggestions)));
    }

    public static void openDoctorsListDefault(Context context) {
        // Passes a null member list and readOnly false, so no tMemebers extra is sent.
        ActivityLauncher.openDoctorsList(context, null, false);
    }

    public static void openEditAddManageDoctorDefault(Context context, int practicePlaceId, int suggested, int remarksId, int fcmId) {
        // Delegates with readOnly false and passes the other arguments through unchanged.
        ActivityLauncher.openEditAddManageDoctor(context, practicePlaceId, suggested, remarksId, fcmId, false);
    }

    public static void openEditAddManageLocationDefault(Context context, int suggested, int fcmId, int statusId) {
        // Delegates with readOnly false and passes the other arguments through unchanged.
        ActivityLauncher.openEditAddManageLocation(context, suggested, fcmId, statusId, false);
    }

    public static void openEventDetailDefault(Context context, int eventId, String eventKey, double latitude, double longitude) {
        // Delegates with isLocal false.
        ActivityLauncher.openEventDetail(context, eventId, eventKey, latitude, longitude, false);
    }

    public static void openEventDetailForPlan(Context context, WorkPlan plan) {
        // Uses only the plan's event key and sends EventId -1 with coordinates 0.0; plan must be
        // non-null.
        ActivityLauncher.openEventDetailDefault(context, -1, plan.getEventKey(), 0.0, 0.0);
    }
}
