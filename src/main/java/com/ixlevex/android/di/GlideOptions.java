package com.ixlevex.android.di;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that GlideRequests keeps; plain options are applied onto one of these.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
