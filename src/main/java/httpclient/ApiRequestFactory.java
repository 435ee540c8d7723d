/*
 * Creates ApiRequest objects, passing method, URL and query map through unchanged.
 */
package httpclient;

import java.util.Map;

public class ApiRequestFactory {
    public ApiRequest create(HttpMethod method, String url, Map<String, String> queryArgs) {
        return new ApiRequest(method, url, queryArgs);
    }
}
