/*
 * Sends one HTTP request and parses the reply as a JSON object. It URL-encodes the params into a
 * query string, sends it with the given method, and reads the whole UTF-8 body. Any I/O or JSON
 * failure returns an empty JSONObject instead of throwing.
 */
package com.talletor.slideshowmaker.pic2video.eclass;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class JSONParser {

    /**
     * Sends the request (params as the query) and returns the JSON object the server sent, or an
     * empty one when there is no answer to read.
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (NameValuePair param : params) {
                // Example: ("id","5"), ("q","a b") gives "?id=5&q=a+b", since URLEncoder turns a
                // space into +.
                query.append(query.length() == 0 ? "?" : "&")
                        .append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            // Params always go in the URL, whatever the method, and no request body is written.
            HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
            connection.setRequestMethod(method);
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line).append('\n');
                }
            } finally {
                // The connection is disconnected even when reading throws.
                connection.disconnect();
            }
            // A body that is not a single JSON object throws JSONException, which gives the empty
            // object.
            return new JSONObject(body.toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
