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

import r1.k_2;
import r1.m_2;
import r1.p_2;

import s1.e_2;
import s1.l_2;

public class GzipJsonRequest extends l_2<JSONObject> {

	/**
	 * Inflates a gzip body line by line and ends every line with "\n", decoding with the platform
	 * default charset. On an IOException it returns whatever was read so far, which may be empty.
	 */
	public static String decompressGzip(byte[] data) {

		StringBuilder outStr = new StringBuilder();

		System.out.println("gzip called");
		try {
			GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(data));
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
		}

		return outStr.toString();
	}

	@Override
	protected p_2<JSONObject> Z(k_2 response) {
		try {

			if (GzipJsonRequest.isGzipped(response.c)) {
				final String jsonString = decompressGzip(response.b);
				return p_2.c(new JSONObject(jsonString), e_2.c(response));
			} else {
				final String jsonString = new String(response.b, e_2.d(response.c));
				return p_2.c(new JSONObject(jsonString), e_2.c(response));
			}

		} catch (UnsupportedEncodingException | JSONException e) {
			return p_2.a(new m_2(e));
		}
	}

	/**
	 * The header name must match "Content-Encoding" exactly, and only the value is compared
	 * ignoring case. A null map counts as not gzipped.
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
			p_2.b_2<JSONObject> listener,
			p_2.a_2 errorListener
	) {
		super(method, url, requestBody, listener, errorListener);
	}

}
