package network

import com.belrarix.mrep.util.App
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit service for uploading the app's log file to the company server.
 */
interface ApiClient {

    @Multipart
    @POST("files/uploadlog")
    suspend fun uploadFile(
        @Query("fileName") name: String,
        @Part file: MultipartBody.Part
    ): Response<com.belrarix.mrep.deserialize.Response>

    companion object {
        /**
         * A service on the current base URL; every call carries the usual request headers.
         */
        @JvmStatic
        fun getInstance(): ApiClient {
            val context = App.getAppContext()
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val builder = chain.request().newBuilder()
                    ApiRequest.requestHeaders(context).forEach { (name, value) ->
                        if (value != null && name != "Accept-Encoding") builder.header(name, value)
                    }
                    chain.proceed(builder.build())
                }
                .build()
            return Retrofit.Builder()
                .baseUrl(ServerUrls.getBaseUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiClient::class.java)
        }
    }
}
