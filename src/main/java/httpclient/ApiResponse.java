package httpclient;

import java.io.IOException;

import lj.f0_2;
import lj.w_2;

public class ApiResponse {
    private int code;
    private String body;
    private w_2 headers;

    ApiResponse(int code, String body, w_2 headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    /**
     * The body is read once here. It is null when response.a() is null, so callers must check
     * getBody() for null.
     */
    static ApiResponse from(f0_2 response) throws IOException {
        String responseBody = response.a() == null
                ? null
                : response.a().T();

        return new ApiResponse(response.l(), responseBody, response.f0());
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getHeader(String name) {
        return headers.h(name);
    }
}
