/*
 * Fetches the slider JSON array with a Volley POST and keeps the first successful reply in memory.
 * Later calls get that reply at once, with no network request, until clearCache is called. One
 * shared instance comes from getInstance.
 */
package com.caldarel.teenxapp.Fragments.ALLRepository;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;

public class SliderRepository {

    private static SliderRepository instance;
    Context context;
    RequestQueue requestQueue;
    private JSONArray sliderItemCache;

    public SliderRepository(Context context) {
        // The queue is built on the application context, which outlives whatever activity is
        // passed in.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized SliderRepository getInstance(Context context) {
        if (instance == null) {
            instance = new SliderRepository(context);
        }
        return instance;
    }

    public void getSliderImage(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // One array is cached whatever the url, so a call with a different url still gets the
        // earlier reply.
        if (sliderItemCache != null) {
            listener.onResponse(sliderItemCache);
            return;
        }

        // The POST is sent with no JSON body. The cache is filled only on success, so after an
        // error the next call tries the network again.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, null, response -> {
            sliderItemCache = response;
            listener.onResponse(response);
        }, errorListener);

        requestQueue.add(jsonArrayRequest);
    }

    public void clearCache() {
        sliderItemCache = null;
    }

}
