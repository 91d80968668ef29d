/*
 * Immutable record of one report, with thirteen final String fields set once by the constructor.
 * Ten of them have getters; created_at, yourLocation and user_id are stored and serialized with
 * the object but cannot be read through this class.
 */
package com.caldarel.teenxapp.Fragments.ProfileChailFragment;

import java.io.Serializable;

/**
 * One of the signed-in user's own reports, missing ("lost") or bullying; Serializable because it
 * travels to ViewMissingActivity as the "Item" extra.
 */
public class ComplainModel implements Serializable {
    private final String post_type, created_at, status, image, description, event_time,
            seenLocation, lossAge, yourLocation, user_id, post_id, name, contact;

    /**
     * Takes thirteen positional Strings, starting with post_type and ending with contact. Because
     * every argument is a String, a swapped pair still compiles and silently fills the wrong
     * fields.
     */
    public ComplainModel(String post_type, String created_at, String status, String image, String description,
                         String event_time, String seenLocation, String lossAge, String yourLocation,
                         String user_id, String post_id, String name, String contact) {
        this.post_type = post_type;
        this.created_at = created_at;
        this.status = status;
        this.image = image;
        this.description = description;
        this.event_time = event_time;
        this.seenLocation = seenLocation;
        this.lossAge = lossAge;
        this.yourLocation = yourLocation;
        this.user_id = user_id;
        this.post_id = post_id;
        this.name = name;
        this.contact = contact;
    }

    /**
     * The report type, which separates the two kinds of report described above.
     */
    public String getPost_type() {
        return post_type;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getEvent_time() {
        return event_time;
    }

    public String getSeenLocation() {
        return seenLocation;
    }

    public String getLossAge() {
        return lossAge;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }
}
