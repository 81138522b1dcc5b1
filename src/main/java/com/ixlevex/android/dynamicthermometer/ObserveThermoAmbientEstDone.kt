/*
 * Completion action that logs, at debug level, that the computed ambient temperature was updated.
 */
package com.ixlevex.android.dynamicthermometer

import io.reactivex.functions.Action

object ObserveThermoAmbientEstDone : Action {
    override fun run() {
        IxlevexThermometerService.logger.d("Updated computed ambient temperature")
    }
}
