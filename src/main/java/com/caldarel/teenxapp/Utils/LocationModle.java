package com.caldarel.teenxapp.Utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Process-wide holder of the current street address; the home screen sets it from the location
 * fixes and the report screens observe it.
 */
public class LocationModle {
    private static LocationModle instance;
    private final MutableLiveData<String> address = new MutableLiveData<>();

    private LocationModle() {
    }

    /**
     * Synchronized so two threads asking at once cannot create two instances. The one instance,
     * and the LiveData it holds, lasts for the whole process.
     */
    public static synchronized LocationModle getInstance() {
        if (instance == null) {
            instance = new LocationModle();
        }
        return instance;
    }

    /**
     * Must be called on the main thread; observers get the new address at once.
     */
    public void setAddress(String newAddress) {
        address.setValue(newAddress);
    }

    /**
     * Handed out as LiveData, which has no public setter, so setAddress is the only way to change
     * the value.
     */
    public LiveData<String> getAddress() {
        return address;
    }
}
