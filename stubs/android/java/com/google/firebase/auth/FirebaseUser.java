// Stand-in for Firebase Auth's FirebaseUser: the in-memory account record kept by FirebaseAuth; no Google server.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    final String email;
    final String password;
    private final String uid;
    private String displayName;
    boolean verificationSent;
    boolean emailVerified;

    FirebaseUser(String email, String password, String uid) {
        this.email = email;
        this.password = password;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Does nothing here; in Firebase, reload() refetches the account, which isEmailVerified needs.
     */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<Void> sendEmailVerification() {
        verificationSent = true;
        return Tasks.forResult(null);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        displayName = request.displayName;
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        FirebaseAuth.getInstance().remove(this);
        return Tasks.forResult(null);
    }
}
