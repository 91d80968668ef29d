/*
 * Callback for a click on one slider item, receiving its SliderModel.
 */
package com.caldarel.teenxapp.InterfaceListener;

import com.caldarel.teenxapp.Fragments.Model.SliderModel;

public interface SliderInterface {
    void onSliderClick(SliderModel sliderModel);
}
