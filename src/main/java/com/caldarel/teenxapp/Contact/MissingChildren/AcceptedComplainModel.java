/*
 * Immutable record of one report, with thirteen final String fields set once by the constructor.
 * Only nine of them have getters; created_at, status, yourLocation and user_id are stored and
 * serialized with the object but cannot be read through this class.
 */
package com.caldarel.teenxapp.Contact.MissingChildren;

import java.io.Serializable;

/**
 * One accepted missing-child report as listed by the server; Serializable because it travels to
 * ViewMissingActivity as the "Item" extra.
 */
public class AcceptedComplainModel implements Serializable {
    /**
     * Every field must stay serializable for the object to travel as an intent extra; String
     * fields meet that.
     */
    private final String multipleContact, created_at, status, image, description, event_time,
            seenLocation, lossAge, yourLocation, user_id, post_id, name, loss_status;

    /**
     * Takes thirteen positional Strings. Callers must pass them in exactly this order, because a
     * swapped pair still compiles and would fill the wrong fields.
     */
    public AcceptedComplainModel(String multipleContact, String created_at, String status, String image,
                                 String description, String event_time, String seenLocation, String lossAge,
                                 String yourLocation, String user_id, String post_id, String name, String loss_status) {
        this.multipleContact = multipleContact;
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
        this.loss_status = loss_status;
    }

    public String getMultipleContact() {
        return multipleContact;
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

    public String getLoss_status() {
        return loss_status;
    }
}
