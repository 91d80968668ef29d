package com.caldarel.teenxapp.Registration;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Account calls to the server. Holds one Volley queue per instance; the text calls post form fields
 * and hand on the server's text answer as it is.
 */
public class Repository {

    RequestQueue requestQueue;
    Context context;

    public Repository(Context context) {
        this.context = context;
        // Each Repository starts its own queue with its own worker threads.
        requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Posts the FCM token for the user; used both to mark a verified login and to refresh the token.
     */
    public void UpdateTokenAndVerify(String token, String userId, String url,
                                     Response.Listener<String> success,
                                     Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id", userId);
        // Sent as form fields named token and user_id.
        postForm(url, params, success, errorListener);
    }

    /**
     * Asks the server to remove the user's record.
     */
    public void deleteUserForNotCompleteRegistrastion(String userId, String url,
                                                      Response.Listener<String> success,
                                                      Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        postForm(url, params, success, errorListener);
    }

    /**
     * Sends the JSON body as a POST and delivers the parsed JSON reply or the error.
     */
    public void RegistrationUser(String url, JSONObject jsonObject,
                                 Response.Listener<JSONObject> success,
                                 Response.ErrorListener errorListener) {
        // The JSON object is sent as the request body, and the reply must parse as a JSON object
        // or errorListener is called.
        requestQueue.add(new JsonObjectRequest(Request.Method.POST, url, jsonObject, success, errorListener));
    }

    private void postForm(String url, Map<String, String> params,
                          Response.Listener<String> success, Response.ErrorListener errorListener) {
        // The anonymous subclass supplies the map as the POST body, encoded as URL form fields.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, success, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                // The map is read when the request is sent, so a change made to it before then
                // would also be sent.
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
}
