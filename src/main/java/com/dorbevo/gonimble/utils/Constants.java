/*
 * Shared string constants used as keys, each equal to its own name.
 */
package com.dorbevo.gonimble.utils;

public class Constants {
    // Store contextual information
    public static final String KEY_NAV_INDEX  = "KEY_NAV_INDEX";
    public static final String KEY_CURRENT_TAG  = "KEY_CURRENT_TAG";

    public Constants () {
    }
}
