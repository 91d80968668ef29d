// Stand-in for Play services location's LocationCallback: told each fix of the stand-in fused location client.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
