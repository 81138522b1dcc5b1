package com.ixlevex.android.util;

import com.pinterest.pinit.PinIt;

/**
 * Hands out a new PinIt for each Pinterest share; the caller sets url, image and description.
 */
public class PinItHelper {

    public PinIt getPinIt() {
        return new PinIt();
    }
}
