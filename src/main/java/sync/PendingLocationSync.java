/*
 * Downloads pending location suggestions for doctors and stores them through SuggestRepository,
 * returning a count or -1 instead of throwing. syncPendingLocations replaces the whole local set
 * inside a transaction. syncSuggestedLocation fetches one suggestion by id and saves it with
 * neither a clear nor a transaction.
 */
package sync;

import android.text.TextUtils;

import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.model.PendingEditSuggest;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;

import db.SuggestRepository;

import network.NetworkAccess;
import network.ServerUrls;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;

public class PendingLocationSync {

    public static String getPendingLocationUrl() {
        return ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/added/pending/location?employee=" + AppUtils.getLoginData().getEmployeeId();
    }

    /**
     * Returns -1 when the reply is not "OK" or anything throws, with the exception logged;
     * otherwise it returns whatever savePendingLocations returns.
     */
    public static long syncSuggestedLocation(String suggestId) {
        SupportSQLiteDatabase db = AppDb.getInstance().getOpenHelper().getWritableDatabase();
        long added = -1;
        try {
            String url = ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/added/pending/sugestedlocation?suggestId=" + suggestId;
            InternalResponse response = NetworkAccess.get(url);
            Gson parser = new Gson();
            PendingEditSuggest.Location location = parser.fromJson(response.getResponse(), PendingEditSuggest.Location.class);
            if (TextUtils.equals(location.getResponse().getMessage(), "OK")) {
                added = SuggestRepository.savePendingLocations(location.getData(),db);
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return added;
    }

    public static long syncPendingLocations() {
        long added = 0;
        // Runs only for designation levels 2, 3 and 4; any other level returns 0 without a
        // request.
        if (AppUtils.getLoginData().getDesignationLevel() > 1 && AppUtils.getLoginData().getDesignationLevel() < 5) {
            SupportSQLiteDatabase db = AppDb.getInstance().getOpenHelper().getWritableDatabase();
            boolean transactionStarted = false;
            try {
                String url = getPendingLocationUrl();
                InternalResponse response = NetworkAccess.get(url);
                Gson parser = new Gson();
                PendingEditSuggest.Location location = parser.fromJson(response.getResponse(), PendingEditSuggest.Location.class);
                if (TextUtils.equals(location.getResponse().getMessage(), "OK")) {
                    // Clearing and saving share one transaction: if saving throws, endTransaction
                    // runs without setTransactionSuccessful, so the clear rolls back and the old
                    // rows stay.
                    db.beginTransaction();
                    transactionStarted = true;
                    SuggestRepository.clearPendingLocations(db);
                    // Null data still commits the clear and leaves added at 0.
                    if (location.getData() != null)
                        added = SuggestRepository.savePendingLocations(location.getData(),db);
                    db.setTransactionSuccessful();
                } else {
                    added = -1;
                }
            } catch (Exception ex) {
                AppUtils.logException(ex);
                added = -1;
            }finally {
                // only end a transaction that was actually begun
                if (transactionStarted)
                    db.endTransaction();
            }
        }
        return added;
    }

}
