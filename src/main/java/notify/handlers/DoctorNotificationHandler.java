/*
 * Handles doctor-related push payloads delivered as WorkManager Data. The constructor stores the
 * payload and then dispatches on NotificationType, so all handling runs during construction on the
 * caller's thread. Most branches fetch from the server base URL, parse the JSON with Gson and stop
 * unless the response message is "OK". They then change local tables through AppDb and, when
 * showing is enabled, raise a notification and post NotificationRecieved on the EventBus.
 * LocationNotificationHandler calls applyDoctorUpdate with showing turned off, to store a doctor
 * row without notifying.
 */
package notify.handlers;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;

import com.belrarix.mrep.R;
import app.entity.AllDoctorsEntity;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.events.NotificationRecieved;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.Doctors;
import com.belrarix.mrep.model.PendingEditSuggest;
import network.NetworkAccess;
import network.ServerUrls;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.NotificationHelper;

import org.greenrobot.eventbus.EventBus;
import com.annimon.stream.Stream;
import com.google.gson.Gson;

public class DoctorNotificationHandler {

    private Context context;
    private Data data;

    /**
     * There is no try/catch here, unlike the location handler. A null or non-numeric id reaching
     * Integer.parseInt, an empty doctor list or a failed parse throws out of the constructor.
     */
    public DoctorNotificationHandler(Data input, Context context) {

        this.data = input;
        this.context = context;

        dispatchNotification();
    }

    /**
     * This is only called for REJECT_DOCTOR, so the final flag is true. The -1 fills the slot
     * where LocationNotificationHandler passes a parsed location id, since a rejected doctor has
     * none.
     */
    private void showRejectNotification(int notificationId ,String title, String body,String name, String empId, String notiType) {

        NotificationHelper.showLocationNotification(
                this.context, body, title, -1, Integer.parseInt(empId), notificationId, TextUtils.equals(notiType, "REJECT_DOCTOR")
        );
    }

    /**
     * Fetches the doctor only to build the returned DoctorModel; the local change is a removal of
     * this employee's mapping to codeBig. Returns null when empId is empty or "0" (checked before
     * any network call) or when the server message is not "OK".
     */
    public static DoctorModel fetchAndSaveDoctor(
            Context context,
            String codeBig,

            String empId,
            String notiType,
            boolean showNotification,
            String title,
            String msg,
            String notificationId
    ) {
        if(TextUtils.isEmpty(empId) || TextUtils.equals(empId,"0"))
            return null;

        String baseUrl= ServerUrls.getBaseUrl(App.getAppContext());
        InternalResponse response = NetworkAccess.get(
                baseUrl+ "doctors/get?code="+codeBig
        );

        Gson gson  = new Gson();

        final Doctors doctors = gson.fromJson(
                response.getResponse(),Doctors.class);
        if(!TextUtils.equals(doctors.getResponse().getMessage(), "OK"))
            return null;

        // Only the first doctor is used; an empty list makes findFirst().get() throw
        // NoSuchElementException.
        final DoctorModel dm = Stream.of(doctors.getDoctors())
                .map(dr -> toDoctorModel(dr)).findFirst().get();

        // The count is read before the delete, so it decides what goes. With 0, both tables are
        // left alone. With 1, the mapping and then the doctor row are removed. With 2 or more,
        // only this employee's mapping goes and the doctor stays for the others.
        int status = AppDb.Companion.getInstance().employeeDoctorMappingDao().countDoctorMappings(dm.getDoctorReferenceId());
        if(status != 0) {


            AppDb.Companion.getInstance().employeeDoctorMappingDao().deleteDoctorMapping(Integer.parseInt(empId), codeBig);


            if(status == 1) {
                AppDb.Companion.getInstance().doctorDao().removeDoctor(codeBig);
            }

        }

        if( showNotification == false)
            return dm;

        NotificationHelper.showDoctorNotification(context,msg,title,codeBig,Integer.parseInt(empId),Integer.parseInt(notificationId), true);
        EventBus.getDefault().post(new NotificationRecieved());

        return dm;
    }




    /**
     * Any of these keys may be null. TextUtils.equals accepts null and matches case-sensitively,
     * so a missing or unknown type falls through every branch and nothing happens.
     */
    private void dispatchNotification() {

        final String tag = data.getString("Id");
        final String codeBig = data.getString("ReferenceId");
        final String empId = data.getString("EmployeeId");
        final String notiType = data.getString("NotificationType");
        final String name = data.getString("Name");
        final String notificationId = data.getString("FCMId");
        final String title = data.getString("Title");
        final String msg = data.getString("Body");

        if(TextUtils.equals(notiType, "NEW_DOCTOR_SUGGESTED")) {

            // The suggestion branches key on Id, while the doctor branches below key on
            // ReferenceId.
            processNewDoctorSuggest(context, tag, empId, notiType, notificationId, title, msg);
        }
        else if(TextUtils.equals(notiType, "DOCTOR_SUGGESTED")) {


            processDoctorEditSuggest(context, tag,empId,notiType,notificationId,title, msg);
        }
        else if(TextUtils.equals(notiType, "DOCTOR_SUGGESTED_APPROVED") || TextUtils.equals(notiType, "DOCTOR_MODIFIED")) {


            applyDoctorUpdate(context, codeBig, empId, notiType, true,title,msg,notificationId);
        }
        else if(TextUtils.equals(notiType, "DOCTOR_DELETE_SUGGESTED")) {


            // A delete suggestion changes no table; it only notifies.
            showDeleteNotification(context,codeBig,empId,notiType,true,title,msg,notificationId);
        }
        else if(TextUtils.equals(notiType, "DOCTOR_DELETED")) {


            fetchAndSaveDoctor(context, codeBig, empId, notiType, true,title,msg,notificationId);
        }
        else if(TextUtils.equals(notiType, "REJECT_DOCTOR")) {

            showRejectNotification(Integer.parseInt(notificationId),title,  msg,   name,   empId, notiType);
        }
    }


    /**
     * Upserts the doctor for codeBig with edit status "C". It returns quietly when the server
     * message is not "OK".
     */
    public static void applyDoctorUpdate(Context context,String codeBig,  String empId, String notiType, boolean showNotification, String title, String msg, String notificationId) {

        String baseUrl=ServerUrls.getBaseUrl(App.getAppContext());
        InternalResponse response = NetworkAccess.get(baseUrl +
                "doctors/get?code="+codeBig

        );

        Gson gson  = new Gson();

        final Doctors doctors = gson.fromJson(
                response.getResponse(),Doctors.class);
        if(!TextUtils.equals(doctors.getResponse().getMessage(), "OK"))
            return;
        // This is set on the bean before conversion so the stored entity carries "C". get(0)
        // throws IndexOutOfBoundsException on an empty list.
        doctors.getDoctors().get(0).setEditStatus("C");

        final AllDoctorsEntity model = Stream.of(doctors.getDoctors())
                .map(dr -> toDoctorEntity(dr)).findFirst().get();

        // The insert is ignored (-1) for a doctor stored already: that row gives way to the new one.
        if(AppDb.Companion.getInstance().doctorDao().insertDoctor(model) == -1) {
            AppDb.Companion.getInstance().doctorDao().removeDoctor(codeBig);
            AppDb.Companion.getInstance().doctorDao().insertDoctor(model);
        }


        // The location handler passes false with an empty empId, so returning here keeps those
        // empty strings away from Integer.parseInt below.
        if(showNotification == false)
            return;


        NotificationHelper.showDoctorNotification(context,msg,title,codeBig,Integer.parseInt(empId),Integer.parseInt(notificationId), true);
        EventBus.getDefault().post(new NotificationRecieved());

    }

    /**
     * Returns the server message when it is not "OK", the item_already_approved text when the data
     * list is empty, and "OK" otherwise. The first item is first tried as an update with status
     * "0". If no row changes, it is inserted as "PENDING" instead, so a suggestion already held
     * locally ends as "0" and a new one as "PENDING".
     */
    private static String processDoctorSuggestion(
            Context context,
            String url,
            String empId,
            String notiType,
            boolean newDoctor,
            String title,
            String msg,
            String notificationId, boolean showNotify){

        InternalResponse response = NetworkAccess.get(url);

        Gson gson  = new Gson();
        final PendingEditSuggest.Doctor doctor = gson.fromJson(
                response.getResponse(),PendingEditSuggest.Doctor.class);
        if(!TextUtils.equals(doctor.getResponse().getMessage(), "OK"))
            return doctor.getResponse().getMessage();

        if(doctor.getData().size() == 0)
            return context.getString(R.string.item_already_approved);
        doctor.getData().get(0).setStatus("0");


        if (AppDb.getInstance().doctorSuggestDao().updateSuggest(doctor.getData().get(0), AppDb.getInstance().getOpenHelper().getWritableDatabase()) == 0) {
            doctor.getData().get(0).setStatus("PENDING");
            AppDb.getInstance().doctorSuggestDao().insertSuggest(doctor.getData().get(0), AppDb.getInstance().getOpenHelper().getWritableDatabase());
        }



        if(showNotify == false)
            return "OK";
        // Null goes in the doctor code slot that the other callers fill with ReferenceId.
        NotificationHelper.showDoctorNotification(context,msg,title,null,Integer.parseInt(empId),Integer.parseInt(notificationId), true);
        EventBus.getDefault().post(new NotificationRecieved());

        return "OK";
    }
    /**
     * Makes no network or database call; it only shows the notification and posts the event.
     */
    public static void showDeleteNotification(Context context,String codeBig,  String empId, String notiType, boolean showNotification, String title, String msg, String notificationId) {

        NotificationHelper.showDoctorNotification(context,msg,title,codeBig,Integer.parseInt(empId),Integer.parseInt(notificationId), true);
        EventBus.getDefault().post(new NotificationRecieved());
    }

    private static DoctorModel toDoctorModel(Doctors.DoctorsBean dr) {
        return dr.convertDoctorModel();
    }


    private static AllDoctorsEntity toDoctorEntity(Doctors.DoctorsBean dr) {
        return dr.convert();
    }

    /**
     * Stores a new-doctor suggestion without notifying. The null ids and the "-1" notification id
     * are never parsed, because showNotify is false.
     */
    public static String fetchSuggestion(Context context, String id) {


        final String baseUrl=ServerUrls.getBaseUrl(App.getAppContext());
        return processDoctorSuggestion(context, baseUrl+
                "doctors/suggestion?id="+id, null,null,true,null,null,"-1", false);
    }

    public static String processNewDoctorSuggest(Context context, String tag, String empId, String notiType, String notificationId, String title, String msg) {

        final String baseUrl=ServerUrls.getBaseUrl(App.getAppContext());
        return processDoctorSuggestion(context, baseUrl+
                "doctors/suggestion?id="+tag, empId, notiType, true,
                title,msg,notificationId, true);
    }


    /**
     * Edit suggestions come from the separate geteditsuggest endpoint, keyed by suggestId, and
     * then follow the same store-and-notify path.
     */
    public static String processDoctorEditSuggest(Context context, String tag, String empId, String notiType, String notificationId,String title, String msg) {

        final String baseUrl=ServerUrls.getBaseUrl(App.getAppContext());
        return  processDoctorSuggestion(context,baseUrl+
                        "doctors/geteditsuggest?suggestId="+tag, empId,
                notiType, false
                , title,msg,notificationId, true);
    }
 }
