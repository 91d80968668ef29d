/*
 * Immutable holder: all five fields are final and set once by the constructor, and only getters
 * follow.
 */
package com.caldarel.teenxapp.Contact;

/**
 * One admin contact as listed by the server; image is a bare file name.
 */
public class ContactInfoModel {
    private final String name, phone, designation, description, image;

    /**
     * All five arguments are Strings, so swapped arguments still compile; callers must keep this
     * order.
     */
    public ContactInfoModel(String name, String phone, String designation, String description, String image) {
        this.name = name;
        this.phone = phone;
        this.designation = designation;
        this.description = description;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
