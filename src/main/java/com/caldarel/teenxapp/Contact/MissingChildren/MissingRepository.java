package com.caldarel.teenxapp.Contact.MissingChildren;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Process-wide singleton that owns one Volley queue and a single in-memory cache of the
 * complaint-list response.
 */
public class MissingRepository {
    private final RequestQueue requestQueue;
    private static MissingRepository instance;
    private JSONObject userComplainCache;
    private String userComplainCacheUrl;
    private MissingRepository(Context context) { //private For Singletone Object
        // Use application context to prevent memory leaks
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    // get the instance of the repository
    public static synchronized MissingRepository getInstance(Context context) {
        // The context passed on the first call wins; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new MissingRepository(context);
        }
        return instance;
    }

    public void getUserComplainList(String url, Response.Listener<JSONObject> success, Response.ErrorListener errorListener){
        //Cache check
        if (userComplainCache != null && url.equals(userComplainCacheUrl)){
            success.onResponse(userComplainCache);
            return;
        }

        //Server response
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, response ->{
            //Cache this
            userComplainCache = response;
            userComplainCacheUrl = url;
            //Call success listener in activity
            success.onResponse(response);
        }, errorListener);

        //Add Json Request
        requestQueue.add(jsonObjectRequest);
    }

    //Delete cache for reload or be new response for data
    public void clearCache(){
        // Call this before getUserComplainList to force a fresh fetch, for example on
        // pull-to-refresh.
        userComplainCache = null;
    }

    //Send Post to server for send Notification
    public void ISAWNotification(JSONObject jsonObject, String url, Response.Listener<JSONObject> success, Response.ErrorListener errorListener){
        //For Http Request Post

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, success, errorListener );
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Posts the JSON body; the shared queue delivers the callbacks on the main thread. It does not
     * touch the cached list, so callers should clear the cache if they need fresh data.
     */
    public void updateStatus(String url, JSONObject jsonObject, Response.Listener<JSONObject> success, Response.ErrorListener errorListener){
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST, url, jsonObject, success, errorListener
                );
        requestQueue.add(jsonObjectRequest);
    }
}
