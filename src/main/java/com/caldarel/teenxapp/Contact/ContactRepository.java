/*
 * POSTs a JSON body to a given URL through Volley and passes the JSON reply or the error to the
 * caller's listeners.
 */
package com.caldarel.teenxapp.Contact;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class ContactRepository {

    RequestQueue requestQueue;
    Context context;


    public ContactRepository(Context context) {
        this.context = context;
        // Each instance makes its own request queue at construction and uses it for all its
        // requests.
        requestQueue = Volley.newRequestQueue(context);
    }

    public void MissionPersonUpload(JSONObject jsonObject,
                           String url,
                           Response.Listener<JSONObject> success,
                           Response.ErrorListener errorListener
    ) {

        // The object is sent as the POST body, and a reply that does not parse as a JSON object
        // goes to the error listener instead of success.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                success,
                errorListener
        );
        requestQueue.add(jsonObjectRequest);


    }
}
