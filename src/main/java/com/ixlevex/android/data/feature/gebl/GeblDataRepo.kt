/*
 * Checks for stored thermometer ovens and stops them, answering with Boolean Singles.
 */
package com.ixlevex.android.data.feature.gebl

import io.reactivex.Single

interface GeblDataRepo {

    fun stopThermometerOvens(): Single<Boolean>

    fun hasThermometerOvens(): Single<Boolean>
}
