/*
 * HTTP methods for ApiRequest; buildRequest sends name() as the method string.
 */
package httpclient;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
