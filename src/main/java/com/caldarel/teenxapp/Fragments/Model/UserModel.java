package com.caldarel.teenxapp.Fragments.Model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Process-wide holder of the signed-in user's profile as loaded by the home screen; the name and
 * image are observable.
 */
public class UserModel {
    /**
     * One instance per process; it is lost when the process is recreated.
     */
    private static UserModel instance;
    private final MutableLiveData<String> userName = new MutableLiveData<>();
    private final MutableLiveData<String> userImage = new MutableLiveData<>();
    /**
     * These plain fields are not observable; only the name and image notify observers.
     */
    private String userId, userEmail, userAbout, userDate;

    private UserModel() {
    }

    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized UserModel getInstance() {
        if (instance == null) {
            instance = new UserModel();
        }
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String name) {
        // setValue must run on the main thread; LiveData offers postValue for background threads.
        userName.setValue(name);
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserAbout(String userAbout) {
        this.userAbout = userAbout;
    }

    /**
     * The image is a bare file name; callers prefix the image folder URL.
     */
    public void setUserImage(String image) {
        userImage.setValue(image);
    }

    public void setUserDate(String userDate) {
        this.userDate = userDate;
    }

    public LiveData<String> getUserName() {
        return userName;
    }

    public LiveData<String> getUserImage() {
        return userImage;
    }
}
