package httpclient;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;

public class ApiResponse {
    private int code;
    private String body;
    private Headers headers;

    ApiResponse(int code, String body, Headers headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    /**
     * The body is read once here. It is null when response.body() is null, so callers must check
     * getBody() for null.
     */
    static ApiResponse from(Response response) throws IOException {
        String responseBody = response.body() == null
                ? null
                : response.body().string();

        return new ApiResponse(response.code(), responseBody, response.headers());
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }
}
