package com.caldarel.teenxapp.Fragments.ProfileChailFragment;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Process-wide singleton that holds one Volley queue and the first successful complaint-list
 * response.
 */
public class UserRepository {
    private static UserRepository instance;
    private final RequestQueue requestQueue;
    /**
     * Once set, this response is returned for every later call with the same url and parameters,
     * until the process ends.
     */
    private JSONObject userComplainCache;
    private String userComplainCacheKey;

    private UserRepository(Context context) {
        // The application context is kept so the singleton does not hold the calling activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so concurrent first calls cannot create two queues.
     */
    public static synchronized UserRepository getInstance(Context context) {
        if (instance == null) {
            instance = new UserRepository(context);
        }
        return instance;
    }

    public void getUserComplainList(JSONObject jsonObject,String url, Response.Listener<JSONObject> success, Response.ErrorListener errorListener) {
        // Serve the cached response once one has been loaded for this url and user
        if (userComplainCache !=null && (url + jsonObject).equals(userComplainCacheKey)) {
            success.onResponse(userComplainCache);
            return;
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, response -> {
            // Only successes are cached; after an error the next call sends a fresh request.
            this.userComplainCache = response;
            this.userComplainCacheKey = url + jsonObject;
            success.onResponse(response);

        },errorListener);

        requestQueue.add(jsonObjectRequest);
    }

}
