/*
 * Builds and sends one HTTP call with OkHttp. The constructor fixes the method, URL and query map;
 * the add methods collect form fields and multipart parts; execute() turns them into an OkHttp
 * Request and reads the reply into an ApiResponse. Every instance sends through one static client,
 * so the connection pool and the 10-second connect timeout are shared. The add methods return this
 * for chaining and may be called in any order before execute(), which rebuilds the request from
 * the current state on each call.
 */
package httpclient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * HTTP request model for the API endpoints.
 */
public class ApiRequest {
    private final HttpMethod method;
    private final String url;
    private final Map<String, String> queryParams;
    private final Map<String, String> formParams;
    private static final OkHttpClient sharedClient = new OkHttpClient()
            .newBuilder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .build();
    /**
     * This stays null until a multipart part or field is added. Until then buildRequest passes
     * the form fields as the body to method(), or null when there are none.
     */
    private MultipartBody.Builder multipartBuilder = null;

    public ApiRequest(
            HttpMethod method,
            String url,
            Map<String, String> queryParams
    ) {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        this.formParams = new HashMap<>();
    }

    private Request buildRequest() {
        Request.Builder builder = new Request
                .Builder()
                .cacheControl(new CacheControl.Builder()
                        .noCache()
                        .build());

        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, so a bad url
        // fails at execute(), not in the constructor.
        HttpUrl.Builder urlBuilder = HttpUrl.get(this.url).newBuilder();
        // queryParams must not be null, since it is iterated here; addQueryParameter
        // percent-encodes each name and value.
        for (Map.Entry<String, String> entry : this.queryParams.entrySet()) {
            urlBuilder = urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        builder = builder.url(urlBuilder.build());

        // Form fields live in a HashMap, so a repeated name keeps only its last value and the
        // field order is unspecified. With multipart parts they go in the multipart body before
        // them.
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : this.formParams.entrySet()) {
            form = form.add(entry.getKey(), entry.getValue());
            parts = parts.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // multipartBuilder is only non-null after at least one part was added, so build() here
        // never meets an empty builder, which OkHttp rejects.
        if (multipartBuilder != null) {
            for (MultipartBody.Part part : multipartBuilder.build().parts()) {
                parts = parts.addPart(part);
            }
        }

        // Multipart wins whenever any part was added, else a URL-encoded form if fields exist,
        // else no body. OkHttp's method() rejects a null body for POST and PUT, so those need at
        // least one field or part; a GET with no fields sends no body, and a POST with only a=1
        // sends "a=1" form-encoded.
        RequestBody body = multipartBuilder != null ? parts.build()
                : formParams.isEmpty() ? null : form.build();
        return builder.method(method.name(), body).build();
    }

    /**
     * Creates the builder lazily on the first part, so a request with no parts keeps
     * multipartBuilder null and falls back to a form body.
     */
    private MultipartBody.Builder ensureMultipartBuilder() {
        if (multipartBuilder == null) {
            multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
        }
        return multipartBuilder;
    }

    public ApiResponse execute() throws IOException {
        Request request = this.buildRequest();
        return ApiResponse.from(sharedClient.newCall(request).execute());
    }

    public ApiRequest addMultipartFile(String name, String fileName, String contentType, File file) {
        // MediaType.get throws IllegalArgumentException for a malformed contentType; the file's
        // bytes are read when the request is sent, not here.
        RequestBody part = RequestBody.create(MediaType.get(contentType), file);
        multipartBuilder = ensureMultipartBuilder().addFormDataPart(name, fileName, part);
        return this;
    }

    public ApiRequest addFormEntry(Map.Entry<String, String> entry) {
        return addFormField(entry.getKey(), entry.getValue());
    }

    public ApiRequest addFormField(String name, String value) {
        // put replaces any earlier value stored under the same name.
        formParams.put(name, value);
        return this;
    }

    public ApiRequest addMultipartField(String name, String value) {
        multipartBuilder = ensureMultipartBuilder().addFormDataPart(name, value);
        return this;
    }

    public String getMethodName() {
        return method.name();
    }
}
