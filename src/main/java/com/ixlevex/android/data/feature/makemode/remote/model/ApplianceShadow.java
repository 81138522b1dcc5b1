/*
 * Empty model class with no fields or behaviour of its own.
 */
package com.ixlevex.android.data.feature.makemode.remote.model;

public class ApplianceShadow {
}
