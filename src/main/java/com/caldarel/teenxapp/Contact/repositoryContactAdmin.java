/*
 * Holds one shared Volley queue that fetches contact information by POST and keeps the first
 * successful reply in memory. Later getContactInfo calls are answered from that cache until
 * clearCache is called.
 */
package com.caldarel.teenxapp.Contact;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class repositoryContactAdmin {

    private static repositoryContactAdmin instance;
    private final RequestQueue requestQueue;
    private JSONObject contactInfoCache;

    private repositoryContactAdmin(Context context){
        // The application context lets the singleton outlive the activity that first requested it.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * The context is used only on the first call; later calls get the existing instance whatever
     * context they pass.
     */
    public static synchronized repositoryContactAdmin getInstance(Context context){
        if (instance == null){
            instance = new repositoryContactAdmin(context);
        }
        return instance;
    }

    public void getContactInfo(String url, Response.Listener<JSONObject> success, Response.ErrorListener errorListener){
        if (contactInfoCache != null){
            // On the cached path, success runs before getContactInfo returns; on the network path
            // it runs later, when Volley delivers the reply.
            success.onResponse(contactInfoCache);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, response -> {
            // Only successful replies are stored; errors go straight to errorListener and leave
            // the cache empty, so the next call sends the request again.
            contactInfoCache = response;
            success.onResponse(response);
        }, errorListener);
        requestQueue.add(jsonObjectRequest);
    }

    public void clearCache(){
        contactInfoCache = null;
    }
}
