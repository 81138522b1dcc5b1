/*
 * Sections of the Pro landing page, each with the section name sent to analytics.
 */
package com.ixlevex.android.tracking.data.model.pro

enum class TrackingLandingSection constructor(val sectionName: String) {
    HEADER("header"),
    HEALTHIER("healthier"),
    EASIER("easier"),
    SMARTER("smarter"),
    TASTIER("tastier"),
    FOOTER("footer")
}
