/*
 * Sends user info requests as Volley POSTs with JSON bodies through one shared instance and queue.
 * getUserInfo answers from a cached reply when its key equals the url plus the body's string form.
 * Otherwise it posts, and on success stores the reply with that key. updateUserInfo always posts
 * and caches nothing. clearCache drops the stored reply, so the next getUserInfo goes to the
 * network.
 */
package com.caldarel.teenxapp.Fragments;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class ProfileFragmentRepository {

    private static ProfileFragmentRepository instance;
    private final RequestQueue requestQueue;
    /**
     * The cache is kept with its url and request body, and only a request with both the same
     * gets it, so another user id is fetched anew.
     */
    private JSONObject userInfoCache;
    private String userInfoCacheKey;

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private ProfileFragmentRepository(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized ProfileFragmentRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileFragmentRepository(context);
        }
        return instance;
    }

    public void getUserInfo(JSONObject jsonObject, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Example: a url followed by {"user_id":"42"} makes the key; another id gives another
        // string and a new request. Keys are compared as text, so the body's key order matters
        // too.
        if (userInfoCache != null && (url + jsonObject).equals(userInfoCacheKey)) {
            listener.onResponse(userInfoCache);
            return;
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, response -> {
            // Only a successful reply is stored; an error keeps the previous cache and key.
            userInfoCache = response;  // Cache the response
            userInfoCacheKey = url + jsonObject;
            listener.onResponse(response);
        }, errorListener);

        requestQueue.add(jsonObjectRequest);
    }

    public void clearCache() {
        // The key is kept, but with the cache null the check at 386 fails, so the next call
        // fetches again.
        userInfoCache = null;
    }

    public void updateUserInfo(JSONObject jsonObject, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Updates leave the cache as it is, so a later getUserInfo with the same body can return
        // the old reply until clearCache is called.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, listener, errorListener);
        requestQueue.add(jsonObjectRequest);
    }
}
