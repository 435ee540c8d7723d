package handlers;

import android.content.Context;

import androidx.work.Data;

import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.Products;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import network.NetworkAccess;
import network.ServerUrls;

/**
 * Handler for the push data MyWorker hands to every handler: a product push (NotificationType
 * PRODUCT…): stores the product list again as the full sync does, then shows it; the tap opens
 * Home. Other types are left to the other handlers.
 */
public class ProductNotificationHandler {

    private Context context;
    private Data data;

    public ProductNotificationHandler(Context context, Data data) {
        this.context = context;
        this.data = data;
        String type = data.getString("NotificationType");
        if (type != null && type.startsWith("PRODUCT")) {
            try {
                String json = NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext()) + "products/all?employee=" + AppUtils.getLoginData().getEmployeeId()).getResponse();
                List<Products> products = new Gson().fromJson(json, new TypeToken<List<Products>>() {}.getType());
                AppDb.getInstance().productDao().deleteAll();
                AppDb.getInstance().productDao().saveProducts(products);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            PushNotifications.show(context, data);
        }
    }
}
