/*
 * Handles location and practice-place push payloads delivered as WorkManager Data. The constructor
 * runs the dispatch at once inside a try/catch that prints and logs any exception. A missing or
 * non-numeric id, a failed parse or an empty result list therefore ends handling without escaping
 * construction. Types are matched ignoring case. Branches fetch a clinic or suggestion and write
 * it through AppDb, delete a location locally, or only notify, and most end by posting
 * NotificationRecieved. refreshLocation and processLocationSuggest accept null Data so they can
 * update tables silently.
 */
package notify.handlers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Data;

import app.entity.AllDoctorsEntity;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.DoctorLocationMOdifiedApi;
import com.belrarix.mrep.deserialize.DoctorLocationSuggestApi;
import com.belrarix.mrep.deserialize.EmployeeDoctorMappingAPI;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.events.NotificationRecieved;
import com.belrarix.mrep.model.SuggestData;
import network.NetworkAccess;
import network.ServerUrls;
import sync.PendingLocationSync;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.NotificationHelper;

import org.greenrobot.eventbus.EventBus;
import bolts.Task;
import com.google.gson.Gson;

public class LocationNotificationHandler {


    private Context context;
    private Data data;

    public LocationNotificationHandler(Context context, Data data) {
        this.context = context;
        this.data = data;

        try {

            dispatchNotification();
        } catch (Exception e) {
            e.printStackTrace();

            AppUtils.logException(e);
        }
    }

    /**
     * The final flag is true for LOCATION_DELETED and REJECT_LOCATION. Callers pass literal types,
     * so it is true for a deletion and false for a delete suggestion.
     */
    private void showLocationNotification(int i ,String title, String body,String locId, String empid, String notiType) {

        NotificationHelper.showLocationNotification(
                this.context, body, title, Integer.parseInt(locId), Integer.parseInt(empid), i, TextUtils.equals(notiType, "LOCATION_DELETED") || TextUtils.equals(notiType, "REJECT_LOCATION")
        );
    }

    /**
     * This is only called for REJECT_LOCATION, so the flag is true. The -1 takes the location id
     * slot, while the employee id is parsed and throws on null or non-numeric input.
     */
    private void showRejectLocation(int i ,String title, String body, String realEmp,String notiType) {

        NotificationHelper.showLocationNotification(
                this.context, body, title,
                -1,
                Integer.parseInt(realEmp),
                i,
                TextUtils.equals(notiType, "REJECT_LOCATION") );
    }

    /**
     * Fetches the clinic by LocationId and stores it with edit status "C". It then makes sure its
     * doctor exists locally, notifies, and saves employee mappings in the background. It returns
     * quietly on an empty LocationId, and after a debug log when the message is not "OK".
     */
    private void handleLocationApproved(Data data, boolean locationAdded) throws Exception {

        String baseUrl;
        final String locationId = data.getString("LocationId");
        data.getString("EmployeeId");
        // ReferenceId is what later reaches saveEmployeeMappings as the comma-separated employee
        // id list, for example "12,15".
        final String refId = data.getString("ReferenceId");

        if(TextUtils.isEmpty(locationId))
            return;


        baseUrl = ServerUrls.getBaseUrl(App.getAppContext());
        InternalResponse response = NetworkAccess.get(baseUrl +
                "doctors/clinic?Id="+locationId

        );

        Gson gson  = new Gson();

        final DoctorLocationMOdifiedApi doctors = gson.fromJson(
                response.getResponse(),DoctorLocationMOdifiedApi.class);
        if(!TextUtils.equals(doctors.getResponse().getMessage(), "OK")) {
            Log.d("LocationNotifyHandler", "an error occurred");
            return;
        }

        final String title = data.getString("Title");
        final String msg = data.getString("Body");
        final String fcmId = data.getString("FCMId");

        doctors.getData().setEditStatus("C");
        AppDb.getInstance().doctorLocationDao().save_modified_location(doctors.getData());

        String doctorId = doctors.getData().getDoctorReferenceId();

        // The lookup uses the clinic's doctor reference id. Called with false and empty strings,
        // applyDoctorUpdate only writes the doctor table, and it finishes before the notification
        // below.
        final AllDoctorsEntity allDoctorsEntity = AppDb.getInstance().doctorDao().findDoctor(doctorId);
        if(allDoctorsEntity == null) {
            //if doctor is not found in the list then request the doctor from the server
            DoctorNotificationHandler.applyDoctorUpdate(context, doctorId
            ,"","",false,title,msg,fcmId);
        }



        NotificationHelper.showLocationNotificationNoEmployee(context,msg,title,Integer.parseInt(fcmId), doctors.getData().getLocationId());
        EventBus.getDefault().post(new NotificationRecieved());


        // This is scheduled last and not awaited. The handler returns while mappings may still be
        // written, and a failure there is logged by the task rather than caught by the
        // constructor.
        scheduleEmployeeMapping(doctors.getData().getLocationId(), refId);
    }



    /**
     * This is the body of a Bolts Callable, hence the Void null return. It inserts one mapping per
     * comma-separated id: "12,15" gives (locationId, 12) and (locationId, 15), "12" gives one, and
     * empty gives none. With "12, 15", parsing " 15" throws NumberFormatException after 12 was
     * already inserted, and that row stays.
     */
    private static Void saveEmployeeMappings(String empId, int locationId) throws Exception {

        if (TextUtils.isEmpty(empId))
        {
            return null;
        }


        String[] emps;
        if (empId.contains(","))
        {
            emps = empId.split(",");
        }
        else
        {
            emps = new String[1];
            emps[0] = empId;
        }

        for (String locEmp : emps) {
            AppDb.getInstance().employeeDoctorMappingDao().insert(new EmployeeDoctorMappingAPI.Data(locationId, Integer.parseInt(locEmp)));
        }

        return null;
    }




    /**
     * A null or unrecognised type matches nothing, because the literal is the receiver of
     * equalsIgnoreCase.
     */
    private void dispatchNotification() throws Exception {
        final String notificationType = data.getString("NotificationType");
        final String locId = data.getString("LocationId");
        final String empId = data.getString("EmployeeId");
        final String tag = data.getString("Id");
        data.getString("Name");
        final String notificationId = data.getString("FCMId");
        final String title = data.getString("Title");
        final String msg = data.getString("Body");

        // Both suggestion types share one handler, and processLocationSuggest tells them apart
        // again.
        if("PRACTICE_PLACE_SUGGESTED".equalsIgnoreCase(notificationType)) {

            handleLocationSuggestion(data);
        }
        else if("PRACTICE_PLACE_APPROVED".equalsIgnoreCase(notificationType)){

            handleLocationSuggestion(data);
        }
        else if("LOCATION_DELETED".equalsIgnoreCase(notificationType)){


            // The notification comes first, then the local delete by LocationId; nothing is
            // fetched from the server.
            showLocationNotification(Integer.parseInt(notificationId),title,  msg,   locId,   empId, "LOCATION_DELETED");
            AppDb.getInstance().doctorLocationDao().deleteByLocation(Integer.parseInt(locId));


            EventBus.getDefault().post(new NotificationRecieved());
        }
        else if("LOCATION_DELETE_SUGGESTED".equalsIgnoreCase(notificationType)) {



            // A delete suggestion only notifies; the local location stays.
            showLocationNotification(Integer.parseInt(notificationId),title,  msg,   locId,   empId, "LOCATION_DELETE_SUGGESTED");
            EventBus.getDefault().post(new NotificationRecieved());
        }
        else if("PRACTICE_PLACE_MODIFIED".equalsIgnoreCase(notificationType)) {
            handleLocationModified(data);
        }
        else if("NEW_PRACTICE_PLACE_SUGGESTED".equalsIgnoreCase(notificationType)) {

            handleNewLocationSuggest(data);//new location suggestion
        }
        else if("NEW_PRACTICE_PLACE_APPROVED".equalsIgnoreCase(notificationType) || "NEW_LOCATION_ADDED".equalsIgnoreCase(notificationType)) {

            // NEW_LOCATION_ADDED takes the same path; the flag is true only for
            // NEW_PRACTICE_PLACE_APPROVED.
            handleLocationApproved(data, "NEW_PRACTICE_PLACE_APPROVED".equalsIgnoreCase(notificationType));//new location suggestion approved
        }
        else if("REJECT_LOCATION".equalsIgnoreCase(notificationType)) {
            showRejectLocation(Integer.parseInt(notificationId),title,  msg,   empId, "REJECT_LOCATION");
            EventBus.getDefault().post(new NotificationRecieved());
        }
        else if( "LOCATION_AND_DOCTOR_SUGGESTED".equalsIgnoreCase(notificationType)
        ) {

            // Here Id is parsed as the id given to the add-location notification.
            NotificationHelper.showAddLocationNotification(context, msg, title, Integer.parseInt(tag), Integer.parseInt(notificationId));
            EventBus.getDefault().post(new NotificationRecieved());
        }
    }

  /**
   * Passing the payload on makes refreshLocation notify as well as update.
   */
  private void handleLocationModified(Data data) throws Exception {

        final String locationId = data.getString("LocationId");
        if(TextUtils.isEmpty(locationId))
            return;


      refreshLocation(context, data, Integer.parseInt(locationId));
    }

    /**
     * Re-fetches one clinic, sets edit status "C" and writes it with update_location, not the
     * save_modified_location used for approvals. It returns false only for a non-"OK" message.
     * With null data it updates the table silently and still returns true.
     */
    public static boolean refreshLocation(Context context, Data data, int locationId) throws Exception {


        final String baseUrl = ServerUrls.getBaseUrl(App.getAppContext());
        InternalResponse response = NetworkAccess.get(baseUrl +
                "doctors/clinic?Id="+locationId

        );
        Gson gson  = new Gson();

        final DoctorLocationMOdifiedApi doctors = gson.fromJson(
                response.getResponse(),DoctorLocationMOdifiedApi.class);
        if(!TextUtils.equals(doctors.getResponse().getMessage(), "OK")) {
            Log.d("LocationNotifyHandler", "an error occurred");
            return false;
        }
        doctors.getData().setEditStatus("C");
        AppDb.getInstance().doctorLocationDao().update_location(doctors.getData());

        if(data != null) {

            String title = data.getString("Title");
            String msg = data.getString("Body");
            String fcmId = data.getString("FCMId");
            NotificationHelper.showLocationNotificationNoEmployee(context,msg,title,Integer.parseInt(fcmId), doctors.getData().getLocationId());
            EventBus.getDefault().post(new NotificationRecieved());
            return true;
        }

        return true;
    }

    /**
     * An empty Id returns early. A missing or non-numeric PracticePlaceId throws from parseInt,
     * and the constructor catches it.
     */
    private void handleLocationSuggestion(Data data) throws Exception {
        String suggestionId = data.getString("Id");

        if (TextUtils.isEmpty(suggestionId))
            return;

        String suggestionNotificationType = data.getString("NotificationType");
        final int practicePlaceId = Integer.parseInt(data.getString("PracticePlaceId"));

        processLocationSuggest(context, data,Integer.parseInt(suggestionId), suggestionNotificationType,practicePlaceId);
    }

    /**
     * Applies the first fetched suggestion according to the type. PRACTICE_PLACE_SUGGESTED stores
     * it as "PENDING" and marks the practice place "P". PRACTICE_PLACE_APPROVED closes it as
     * "CLOSED" and marks "C". Any other type changes nothing yet still returns true; only a
     * non-"OK" message returns false. Null data skips the notification.
     */
    public static boolean processLocationSuggest(Context context, Data data, int suggestionId, String suggestionNotificationType, int practicePlaceId) throws Exception {

        String baseUrl;
        baseUrl = ServerUrls.getBaseUrl(App.getAppContext());
        InternalResponse response = NetworkAccess.get(baseUrl +
                "doctors/GetDoctorLocationAddEditSuggests?Id="+suggestionId

        );

        Gson gson  = new Gson();

        final DoctorLocationSuggestApi doctors = gson.fromJson(
                response.getResponse(),DoctorLocationSuggestApi.class);
        if(!TextUtils.equals(doctors.getResponse().getMessage(), "OK")) {
            Log.d("LocationNotifyHandler", "an error occurred");
            return false;
        }

        // This overrides the server value before saving, because saveSuggestionStatus and
        // closeSuggestion both read the practice place id for updateEditStatus from this item.
        doctors.getData().get(0).setPracticePlaceId(practicePlaceId);

        String title = null;
        String msg = null;
        String fcmId = null;

        if(data != null) {

            title = data.getString("Title");
            msg = data.getString("Body");
            fcmId = data.getString("FCMId");
        }

        if("PRACTICE_PLACE_SUGGESTED".equalsIgnoreCase(suggestionNotificationType)) {

            saveSuggestionStatus(doctors, "PENDING");
            if(data != null) {

                NotificationHelper.showLocationNotificationNoEmployee(context,msg,title,Integer.parseInt(fcmId), doctors.getData().get(0).getLocationId());
                EventBus.getDefault().post(new NotificationRecieved());

            }
        }
        else if("PRACTICE_PLACE_APPROVED".equalsIgnoreCase(suggestionNotificationType)){

            closeSuggestion(doctors, "CLOSED");
            if(data != null) {
                NotificationHelper.showLocationNotificationNoEmployee(context,msg,title,Integer.parseInt(fcmId), doctors.getData().get(0).getLocationId());
                EventBus.getDefault().post(new NotificationRecieved());

            }
        }
        return true;
    }

    /**
     * Nothing is fetched here; PendingLocationSync.syncSuggestedLocation takes the suggestion id.
     * A -1 result stops before notifying, and zeros fill the location and employee slots.
     */
    private void handleNewLocationSuggest(Data data) {

        String suggestionId = data.getString("Id");
        final String fcmId = data.getString("FCMId");
        final String title = data.getString("Title");
        final String msg = data.getString("Body");

        if (TextUtils.isEmpty(suggestionId))
            return;



        if(PendingLocationSync.syncSuggestedLocation(suggestionId) == -1)
            return;

        NotificationHelper.showLocationNotification(context,msg,title,0,0,Integer.parseInt(fcmId), true);
        EventBus.getDefault().post(new NotificationRecieved());
    }

    /**
     * Tries update_suggest_by_location with the whole list and inserts the list when no row
     * changed. The practice place is marked "P" either way.
     */
    private static void saveSuggestionStatus(DoctorLocationSuggestApi doctors, String status) {

        doctors.getData().get(0).setStatus(status);

        if(AppDb.getInstance().locationSuggestDao().update_suggest_by_location(doctors.getData()) == 0) {
            doctors.getData().get(0).setStatus(status);
            AppDb.getInstance().locationSuggestDao().insertSuggests(doctors.getData());
        }
        AppDb.getInstance().practicePlaceStore().updateEditStatus(doctors.getData().get(0).getPracticePlaceId(),"P");


    }

    /**
     * The update goes by the first item's location id and the status alone. The item's own status
     * field is set only when nothing matched and the list is inserted. The practice place is
     * marked "C" either way.
     */
    private static void closeSuggestion(DoctorLocationSuggestApi doctors, String status) {

        if(AppDb.getInstance().locationSuggestDao().update_suggest_status(doctors.getData().get(0).getLocationId(), status) == 0) {

            doctors.getData().get(0).setStatus(status);
            AppDb.getInstance().locationSuggestDao().insertSuggests(doctors.getData());
        }
        AppDb.getInstance().practicePlaceStore().updateEditStatus(doctors.getData().get(0).getPracticePlaceId(),"C");


    }

    /**
     * Runs saveEmployeeMappings on a Bolts background thread. The continuation only logs a fault
     * and returns null, so errors do not reach the caller.
     */
    private void scheduleEmployeeMapping(int locId,  String empId) {

        Task.callInBackground(() -> saveEmployeeMappings(empId, locId)).continueWith(task -> {
            if (task.isFaulted()) {
                AppUtils.logException(task.getError());
            }
            return null;
        });
    }

}
