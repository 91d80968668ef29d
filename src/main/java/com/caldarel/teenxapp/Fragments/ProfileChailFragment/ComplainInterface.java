/*
 * Declares a public interface that has no methods or constants.
 */
package com.caldarel.teenxapp.Fragments.ProfileChailFragment;

public interface ComplainInterface {

}
