/*
 * Normalizes a free-text cut name into a tracking string.
 */
package com.ixlevex.android.tracking.dde2

import java.util.Locale

data class ThermometerCutType(val cutType: String?) {

    /**
     * Null or blank gives unknown; otherwise lowercased with spaces and hyphens made underscores,
     * so Rib Eye gives rib_eye and Not-Set gives unknown.
     */
    val ddeValue: String
        get() = if (cutType.isNullOrBlank())
            "unknown"
        else
            cutType.lowercase(Locale.US)
                .replace(" ", "_")
                .replace("-", "_")
                .replace("not_set", "unknown")
}
