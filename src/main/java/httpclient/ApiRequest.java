package httpclient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lj.a0_2;
import lj.b0_2;
import lj.d0_2;
import lj.d_2;
import lj.e0_2;
import lj.x_2;
import lj.z_2;

/**
 * HTTP request model for the API endpoints.
 */
public class ApiRequest {
    private final HttpMethod method;
    private final String url;
    private final Map<String, String> queryParams;
    private final Map<String, String> formParams;
    /**
     * One client is built once and shared by every ApiRequest, so the 10000 ms value applies to
     * all requests.
     */
    private static final b0_2 sharedClient = new b0_2()
            .D()
            .e(10000L, TimeUnit.MILLISECONDS)
            .c();
    /**
     * This stays null until a multipart part or field is added. Until then buildRequest passes
     * null to f().
     */
    private a0_2.a_2 multipartBuilder = null;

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

    private d0_2 buildRequest() {
        d0_2.a_2 builder = new d0_2
                .a_2()
                .c(new d_2.a_2()
                        .d()
                        .a());

        x_2.a_2 urlBuilder = x_2.m(this.url).k();
        // A null queryParams map throws NullPointerException here at build time, not in the
        // constructor.
        for (Map.Entry<String, String> entry : this.queryParams.entrySet()) {
            urlBuilder = urlBuilder.a(entry.getKey(), entry.getValue());
        }

        builder = builder.l(urlBuilder.c());

        // Form fields live in a HashMap, so a repeated name keeps only its last value and the
        // field order is unspecified.
        for (Map.Entry<String, String> entry : this.formParams.entrySet()) {
            builder = builder.d(entry.getKey(), entry.getValue());
        }

        a0_2 multipart = multipartBuilder == null ? null : multipartBuilder.e();
        return builder.f(method.name(), multipart).b();
    }

    private a0_2.a_2 ensureMultipartBuilder() {
        if (multipartBuilder == null) {
            multipartBuilder = new a0_2.a_2()
                    .f(a0_2.k);
        }
        return multipartBuilder;
    }

    public ApiResponse execute() throws IOException {
        // A fresh request is built on each call, so fields added after one execute() are sent by
        // the next.
        d0_2 request = this.buildRequest();
        return ApiResponse.from(sharedClient.b(request).o());
    }

    public ApiRequest addMultipartFile(String name, String fileName, String contentType, File file) {
        e0_2 part = e0_2.d(z_2.g(contentType), file);
        multipartBuilder = ensureMultipartBuilder().b(name, fileName, part);
        return this;
    }

    public ApiRequest addFormEntry(Map.Entry<String, String> entry) {
        return addFormField(entry.getKey(), entry.getValue());
    }

    public ApiRequest addFormField(String name, String value) {
        formParams.put(name, value);
        return this;
    }

    public ApiRequest addMultipartField(String name, String value) {
        multipartBuilder = ensureMultipartBuilder().a(name, value);
        return this;
    }

    public String getMethodName() {
        return method.name();
    }
}
