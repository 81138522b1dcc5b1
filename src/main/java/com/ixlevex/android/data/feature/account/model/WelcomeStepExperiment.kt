/*
 * Maps a stored selection index or an analytics string to a welcome screen variant, logging a
 * warning and falling back to SIMPLE on unknown input.
 */
package com.ixlevex.android.data.feature.account.model

import com.ixlevex.android.commons.YLog

enum class WelcomeStepExperiment(val mixpanelConst: String) {
    SIMPLE("welcome"),
    SIMPLE_ACCOUNT("simple-welcome-account");

    companion object {
        @JvmStatic
        fun mapPrefSelectionToEnum(selected: Int): WelcomeStepExperiment {
            // The index follows declaration order, so 0 gives SIMPLE and 1 gives SIMPLE_ACCOUNT,
            // while -1 or 2 falls back.
            return if (selected in 0 until values().size) {
                values()[selected]
            } else {
                YLog.warning(
                    WelcomeStepExperiment::class.simpleName,
                    "the selection $selected is not a known for welcome screen"
                )
                SIMPLE
            }
        }

        fun mapMixpanelToEnum(mixpanelConst: String): WelcomeStepExperiment {
            // Strings are compared exactly, so a difference in case counts as unknown.
            return values().firstOrNull { it.mixpanelConst == mixpanelConst } ?: SIMPLE.also {
                YLog.warning(
                    WelcomeStepExperiment::class.simpleName,
                    "the mixpanelConstant $mixpanelConst is not a known type of welcome screen"
                )
            }
        }
    }

}
