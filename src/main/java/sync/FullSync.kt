package sync

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.belrarix.mrep.deserialize.AreaHierarchy
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.model.Products
import network.NetworkAccess
import network.ServerUrls
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson

class FullSync {


    /**
     * Subclassing TypeToken keeps the List element type at runtime, which erasure would otherwise
     * drop.
     */
    class AreaHierarchyListToken : TypeToken<List<AreaHierarchy>>()
    class AreaHierarchyListTypeToken2 : TypeToken<List<AreaHierarchy>>()
    class ProductListToken : TypeToken<List<Products>>()

    // Checks that the server answers the "auth/time" call with an "OK" message.
    private suspend fun authenticate(): Response2 = withContext(Dispatchers.IO) {
        try {
            val response = NetworkAccess.get(ServerUrls.baseUrl(App.getAppContext()) + "auth/time")
            AppUtils.log("LOGIN RESPONSE JSON: $response")
            val dresponse =
                Gson().fromJson(response.response, Response::class.java)
            // TextUtils.equals accepts a null message, so only an exact "OK" gives code 0;
            // anything else, null included, gives -4 with the server's message.
            return@withContext if (TextUtils.equals(dresponse.message, "OK")) {
                Response2(0, "Successfully")
            } else {
                Response2(-4, dresponse.message)
            }
        } catch (e: Exception) {
            // Network and parse errors both land here, so -4 alone doesn't separate a refusal from
            // a failed call.
            e.printStackTrace()
            return@withContext Response2(-4, "Authentication failed!")
        }
    }
}
