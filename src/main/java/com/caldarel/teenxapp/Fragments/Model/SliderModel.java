/*
 * Holds one image URL, set only by the constructor and read through getImageUrl.
 */
package com.caldarel.teenxapp.Fragments.Model;

public class SliderModel {
    public String getImageUrl() {
        return imageUrl;
    }

    public SliderModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String imageUrl;


}
