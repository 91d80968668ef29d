/*
 * Holds one shared Volley queue and an in-memory copy of the last successful blog list reply. When
 * the copy exists, getBlogList hands it straight to the success listener. Otherwise it sends a
 * POST with no body and stores the reply before passing it on. Errors are never stored. clearCache
 * forces the next call back to the network.
 */
package com.caldarel.teenxapp.Fragments;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class BlogRepository {
    private static BlogRepository instance;
    private final RequestQueue requestQueue;

    // Cached response of the last successful request
    private JSONObject blogCache;


    private BlogRepository(Context context) {
        // The application context keeps the long-lived singleton from holding on to an activity.
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The context passed on
     * later calls is ignored.
     */
    public static synchronized BlogRepository getInstance(Context context) {
        if (instance == null) {
            instance = new BlogRepository(context);
        }
        return instance;
    }

    public void getBlogList(String url, Response.Listener<JSONObject> success,
                                    Response.ErrorListener errorListener) {
        if (blogCache != null) {
            // Delivered on the caller's thread before getBlogList returns.
            success.onResponse(blogCache);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, response -> {
            blogCache = response;
            success.onResponse(response);
        }, errorListener);
        requestQueue.add(jsonObjectRequest);
    }
    public void clearCache() {
        blogCache = null;
    }
}
