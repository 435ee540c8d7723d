/*
 * A Volley JSON-object request that sends a string body and parses the reply into a JSONObject,
 * inflating it first when the Content-Encoding header says gzip. Its static helpers isGzipped and
 * decompressGzip are also used by ApiClient to decode both live responses and raw cached bytes.
 */
package app.network;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

public class GzipJsonRequest extends JsonRequest<JSONObject> {

	/**
	 * Reads the inflated stream line by line with the platform default charset and appends a
	 * newline after every line, so "a\r\nb" becomes "a\nb\n". On an IOException it returns
	 * whatever was read before the failure, possibly an empty string, which then fails JSON
	 * parsing.
	 */
	public static String decompressGzip(byte[] data) {

		StringBuilder outStr = new StringBuilder();

		System.out.println("gzip called");
		GZIPInputStream gis = null;
		try {
			gis = new GZIPInputStream(new ByteArrayInputStream(data));
			InputStreamReader reader = new InputStreamReader(gis);
			BufferedReader bf = new BufferedReader(reader, 16384);
			String line;

			while ((line = bf.readLine()) != null) {

				outStr.append(line);
				outStr.append("\n");

			}

			reader.close();
			bf.close();
			gis.close();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (gis != null) {
				try {
					gis.close();
				} catch (IOException ignored) {
				}
			}
		}

		return outStr.toString();
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {

			if (GzipJsonRequest.isGzipped(response.headers)) {
				final String jsonString = decompressGzip(response.data);
				return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
			} else {
				final String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
				return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
			}

		} catch (UnsupportedEncodingException | JSONException e) {
			return Response.error(new ParseError(e));
		}
	}

	/**
	 * True only for a non-null map whose Content-Encoding value equals gzip, ignoring case; a
	 * missing header or a null map gives false.
	 */
	public static boolean isGzipped(Map<String, String> headers) {
		if (headers != null && headers.get("Content-Encoding") != null && headers.get("Content-Encoding").equalsIgnoreCase("gzip")) {
			return true;
		}
		return false;
	}

	GzipJsonRequest(
			int method,
			String url,
			String requestBody,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener
	) {
		super(method, url, requestBody, listener, errorListener);
	}

}
