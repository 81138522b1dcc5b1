/*
 * Maps each sensor angle to portrait or landscape inside a tolerance band and calls the subclass
 * hook only when that coarse value changes. Angles between the bands are ignored, so the last
 * reported value holds until the device has clearly turned.
 */
package com.ixlevex.android.util;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * Turns the sensor angle into portrait or landscape ({@link Configuration#ORIENTATION_PORTRAIT},
 * {@link Configuration#ORIENTATION_LANDSCAPE}) and reports only changes between the two.
 */
public abstract class SimpleOrientationListener extends OrientationEventListener {

    private static final int TOLERANCE_DEGREES = 20;

    /**
     * Starts undefined so the first classified reading is always reported.
     */
    private int lastOrientation = Configuration.ORIENTATION_UNDEFINED;

    public SimpleOrientationListener(Context context) {
        super(context, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        int orientation;
        // With a tolerance of 20, angles 0–20, 340–359 and 160–200 count as portrait; an angle
        // such as 35 falls in no band and returns early.
        if (degrees <= TOLERANCE_DEGREES || degrees >= 360 - TOLERANCE_DEGREES
                || Math.abs(degrees - 180) <= TOLERANCE_DEGREES) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else if (Math.abs(degrees - 90) <= TOLERANCE_DEGREES || Math.abs(degrees - 270) <= TOLERANCE_DEGREES) {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return;
        }
        if (orientation != lastOrientation) {
            lastOrientation = orientation;
            onSimpleOrientationChanged(orientation);
        }
    }

    public abstract void onSimpleOrientationChanged(int newOrientation);
}
