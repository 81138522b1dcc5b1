/*
 * Subclasses Glide's AppGlideModule without overriding anything, so every inherited default stays
 * in effect.
 */
package com.ixlevex.android.gallery;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
