package com.ixlevex.android.data.feature.thermometer.mapper

import com.ixlevex.android.data.feature.thermometer.local.db.entity.CookOptionEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CutTypeEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ETAParametersEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ETAParametersOverrideEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThresholdAndAdjustmentEntity
import com.ixlevex.android.data.feature.thermometer.model.CookOption
import com.ixlevex.android.data.feature.thermometer.model.CookOptionDto
import com.ixlevex.android.data.feature.thermometer.model.CutType
import com.ixlevex.android.data.feature.thermometer.model.CutTypeDto
import com.ixlevex.android.data.feature.thermometer.model.ETAParameters
import com.ixlevex.android.data.feature.thermometer.model.ETAParametersDto
import com.ixlevex.android.data.feature.thermometer.model.ETAParametersOverride
import com.ixlevex.android.data.feature.thermometer.model.ETAParametersOverrideDto
import com.ixlevex.android.data.feature.thermometer.model.ThresholdAndAdjustment
import com.ixlevex.android.data.feature.thermometer.model.ThresholdAndAdjustmentDto

import java.util.Locale

class CookOptionMapper {

    /**
     * Pieces of the asset image paths of the form images/<name>_<suffix>.png; donenessDefault
     * stands in for a blank doneness and categoryDefault is the fixed suffix for category images.
     */
    companion object {
        const val assetsDir = "file:///android_asset/images/"
        const val pngType = ".png"
        const val donenessDefault = "cooking"
        const val categoryDefault = "category"
    }

    /**
     * Entry point for storing remote data: each DTO becomes one entity with its cut types,
     * doneness and ETA parameters mapped recursively, and the input order and any duplicates are
     * kept.
     */
    fun mapToCookOptionEntity(cookOptionDtoList: List<CookOptionDto>) : List<CookOptionEntity> {
        return cookOptionDtoList.map {
            CookOptionEntity(
                name = it.name,
                sortOrder = it.sortOrder,
                resizableBasePhoto = it.resizableBasePhoto,
                restingDeltaF = it.restingDeltaF,
                cutTypes = mapToCutTypeEntity(it.cutTypes),
                doneness = mapToDonenessEntity(it.doneness),
                etaParameters = mapToETAParametersEntity(it.etaParameters)
            )
        }
    }

    /**
     * Copies each cut type field by field; only the nested doneness and override need their own
     * mapping.
     */
    private fun mapToCutTypeEntity(cutTypeDtoList: List<CutTypeDto>) : List<CutTypeEntity>{
        return cutTypeDtoList.map {
            CutTypeEntity(
                name = it.name,
                doneness = mapToDonenessEntity(it.doneness),
                etaParametersOverride = mapToETAParametersOverrideEntity(it.etaParametersOverride),
                insertionPhoto = it.insertionPhoto,
                insertionText = it.insertionText,
                sortOrder = it.sortOrder,
                restTimeSeconds = it.restTimeSeconds,
                offsetTemperatureF = it.offsetTemperatureF,
                minInternalInitialOffset = it.minInternalInitialOffset,
                initialGraphXAxisScaleSeconds = it.initialGraphXAxisScaleSeconds
            )
        }
    }

    /**
     * A null override stays null, and inside a present override every nullable field stays null
     * when absent, since nothing here fills defaults. The four time fields are multiplied by 1000
     * through ?.times, so a refreshDelaySeconds of 5 is stored as 5000, while a missing value
     * skips the multiplication.
     */
    private fun mapToETAParametersOverrideEntity(etaParametersOverrideDto: ETAParametersOverrideDto?): ETAParametersOverrideEntity? {
        return etaParametersOverrideDto?.run {
            ETAParametersOverrideEntity(
                thresholdAndAdjustments = mapToThresholdAndAdjustmentsEntity(this.thresholdAndAdjustments),
                threshold0 = this.threshold0,
                defaultInitialSlope = this.defaultInitialSlope,
                refreshDelaySeconds = this.refreshDelaySeconds?.times(1000),
                defaultSlope = this.defaultSlope,
                minRecordsTimestamp = this.minRecordsTimestamp?.times(1000),
                negativeSlopeObservation = this.negativeSlopeObservation?.times(1000),
                slopeLowerBound = this.slopeLowerBound,
                slopeUpperBound = this.slopeUpperBound,
                slopeThreshold = this.slopeThreshold,
                slopeLowerAdjustment = this.slopeLowerAdjustment,
                slopeUpperAdjustment = this.slopeUpperAdjustment,
                windowSize = this.windowSize,
                smoothWindowSize = this.smoothWindowSize,
                initialDisplayDelay = this.initialDisplayDelay?.times(1000)
            )
        }
    }

    /**
     * A null list gives null and an empty list gives an empty list; each threshold and adjustment
     * pair is copied unchanged.
     */
    private fun mapToThresholdAndAdjustmentsEntity(thresholdAndAdjustmentsDtoList: List<ThresholdAndAdjustmentDto>?): List<ThresholdAndAdjustmentEntity>? {
        return thresholdAndAdjustmentsDtoList?.map {
            ThresholdAndAdjustmentEntity(
                threshold = it.threshold,
                adjustment = it.adjustment
            )
        }
    }

    /**
     * Always returns a complete entity. A null DTO yields the all-default entity, and a present
     * DTO has each missing field filled from ETAParameters.defaultETAParameters or
     * ETAParameters.WindowHelper. Time fields are multiplied by 1000 after the default is chosen,
     * so defaults are scaled the same way as supplied values.
     */
    private fun mapToETAParametersEntity(etaParametersDto: ETAParametersDto?): ETAParametersEntity {
        val etaParameter = etaParametersDto?.run {
            val slopeLowerBoundTemp : Double
            val slopeUpperBoundTemp : Double
            // The bounds are accepted or replaced as a pair: if either is missing or lower exceeds
            // upper (say lower 2.0, upper 1.0), both come from the defaults, so a supplied bound
            // is never paired with a default one; equal bounds are kept.
            if(slopeLowerBound == null || slopeUpperBound == null || slopeLowerBound > slopeUpperBound){
                slopeLowerBoundTemp = ETAParameters.defaultETAParameters.slopeLowerBound
                slopeUpperBoundTemp = ETAParameters.defaultETAParameters.slopeUpperBound
            }else{
                slopeLowerBoundTemp = slopeLowerBound
                slopeUpperBoundTemp = slopeUpperBound
            }
            // windowSize and smoothWindowSize fall back to their defaults not only when null but
            // also when zero or negative, through takeIf { it > 0 }; the other fields fall back
            // only on null.
            ETAParametersEntity(
                defaultSlope = defaultSlope ?: ETAParameters.defaultETAParameters.defaultSlope,
                minRecordsTimestamp = (minRecordsTimestamp ?: ETAParameters.defaultETAParameters.minRecordsTimestamp) * 1000,
                negativeSlopeObservation = (negativeSlopeObservation ?: ETAParameters.defaultETAParameters.negativeSlopeObservation) * 1000,
                slopeLowerBound = slopeLowerBoundTemp,
                slopeUpperBound = slopeUpperBoundTemp,
                slopeThreshold = slopeThreshold ?: ETAParameters.defaultETAParameters.slopeThreshold,
                slopeLowerAdjustment = slopeLowerAdjustment ?: ETAParameters.defaultETAParameters.slopeLowerAdjustment,
                slopeUpperAdjustment = slopeUpperAdjustment ?: ETAParameters.defaultETAParameters.slopeUpperAdjustment,
                windowSize = windowSize?.takeIf { it > 0 } ?: ETAParameters.WindowHelper.`default`,
                smoothWindowSize = smoothWindowSize?.takeIf { it > 0 } ?: ETAParameters.WindowHelper.smooth,
                initialDisplayDelay = (initialDisplayDelay ?: ETAParameters.WindowHelper.initialDisplayDelay) * 1000
            )
        }?: ETAParametersEntity(
                defaultSlope = ETAParameters.defaultETAParameters.defaultSlope,
                minRecordsTimestamp = (ETAParameters.defaultETAParameters.minRecordsTimestamp) * 1000,
                negativeSlopeObservation = (ETAParameters.defaultETAParameters.negativeSlopeObservation) * 1000,
                slopeLowerBound = ETAParameters.defaultETAParameters.slopeLowerBound,
                slopeUpperBound = ETAParameters.defaultETAParameters.slopeUpperBound,
                slopeThreshold = ETAParameters.defaultETAParameters.slopeThreshold,
                slopeLowerAdjustment = ETAParameters.defaultETAParameters.slopeLowerAdjustment,
                slopeUpperAdjustment = ETAParameters.defaultETAParameters.slopeUpperAdjustment,
                windowSize = ETAParameters.WindowHelper.`default`,
                smoothWindowSize = ETAParameters.WindowHelper.smooth,
                initialDisplayDelay = ETAParameters.WindowHelper.initialDisplayDelay * 1000
            )

        return etaParameter
    }

    /**************************************************************************/
    /**************** Mapper to return the Domain Objects *********************/


    fun mapToCookOptionDomain(cookOptionEntity: CookOptionEntity) : CookOption {
        // Maps the nested lists and ETA parameters back without any rescaling, so time values stay
        // as they were stored.
        return cookOptionEntity.run {
            CookOption(
                name =  name,
                sortOrder = sortOrder,
                resizableBasePhoto = resizableBasePhoto,
                restingDeltaF = restingDeltaF,
                cutTypes = mapToCutTypeDomain(cutTypes),
                doneness = mapToDonenessDomain(doneness),
                etaParameters = mapToETAParametersDomain(etaParameters)
            )
        }
    }

    /**
     * Keeps list order, delegating each element to the single-entity overload.
     */
    fun mapToCookOptionDomain(cookOptionEntityList: List<CookOptionEntity>) : List<CookOption> {
        return cookOptionEntityList.map {
            mapToCookOptionDomain(it)
        }
    }

    /**
     * Public, unlike the entity-side cut type mapper; copies the fields and maps doneness and the
     * override.
     */
    fun mapToCutTypeDomain(cutTypeEntityList: List<CutTypeEntity>) : List<CutType>{
        return cutTypeEntityList.map {
            CutType(
                name = it.name,
                doneness = mapToDonenessDomain(it.doneness),
                etaParametersOverride = mapToETAParametersOverrideDomain(it.etaParametersOverride),
                insertionPhoto = it.insertionPhoto,
                insertionText = it.insertionText,
                sortOrder = it.sortOrder,
                restTimeSeconds = it.restTimeSeconds,
                offsetTemperatureF = it.offsetTemperatureF,
                minInternalInitialOffset = it.minInternalInitialOffset,
                initialGraphXAxisScaleSeconds = it.initialGraphXAxisScaleSeconds
            )
        }
    }

    /**
     * Plain field copy: the entity was already defaulted and its bounds checked when it was built
     * from the DTO, so nothing is checked here.
     */
    private fun mapToETAParametersDomain(etaParametersEntity: ETAParametersEntity): ETAParameters {
        return ETAParameters(
            defaultSlope = etaParametersEntity.defaultSlope,
            minRecordsTimestamp = etaParametersEntity.minRecordsTimestamp,
            negativeSlopeObservation = etaParametersEntity.negativeSlopeObservation,
            slopeLowerBound = etaParametersEntity.slopeLowerBound,
            slopeUpperBound = etaParametersEntity.slopeUpperBound,
            slopeThreshold = etaParametersEntity.slopeThreshold,
            slopeLowerAdjustment = etaParametersEntity.slopeLowerAdjustment,
            slopeUpperAdjustment = etaParametersEntity.slopeUpperAdjustment,
            windowSize = etaParametersEntity.windowSize,
            smoothWindowSize = etaParametersEntity.smoothWindowSize,
            initialDisplayDelay = etaParametersEntity.initialDisplayDelay
        )
    }

    /**
     * Mirrors the entity-side override mapping without dividing the time fields back, so a
     * refreshDelaySeconds stored as 5000 reaches the domain as 5000; null fields remain null.
     */
    private fun mapToETAParametersOverrideDomain(etaParametersOverrideEntity: ETAParametersOverrideEntity?): ETAParametersOverride? {
        return etaParametersOverrideEntity?.run {
            ETAParametersOverride(
                thresholdAndAdjustments = mapToThresholdAndAdjustmentsDomain(this.thresholdAndAdjustments),
                threshold0 = this.threshold0,
                defaultInitialSlope = this.defaultInitialSlope,
                refreshDelaySeconds = this.refreshDelaySeconds,
                defaultSlope = this.defaultSlope,
                minRecordsTimestamp = this.minRecordsTimestamp,
                negativeSlopeObservation = this.negativeSlopeObservation,
                slopeLowerBound = this.slopeLowerBound,
                slopeUpperBound = this.slopeUpperBound,
                slopeThreshold = this.slopeThreshold,
                slopeLowerAdjustment = this.slopeLowerAdjustment,
                slopeUpperAdjustment = this.slopeUpperAdjustment,
                windowSize = this.windowSize,
                smoothWindowSize = this.smoothWindowSize,
                initialDisplayDelay = this.initialDisplayDelay
            )
        }
    }

    /**
     * Null stays null; each threshold and adjustment is copied as is.
     */
    private fun mapToThresholdAndAdjustmentsDomain(thresholdAndAdjustmentsEntityList: List<ThresholdAndAdjustmentEntity>?): List<ThresholdAndAdjustment>? {
        return thresholdAndAdjustmentsEntityList?.map {
            ThresholdAndAdjustment(
                threshold = it.threshold,
                adjustment = it.adjustment
            )
        }
    }

    // images are fetched from file:///android_asset/
    // and we have a naming convention
    // cookName is always present
    // <assetsDir><cookName>_<cutType|category|doneness><pngType>

    fun mapCookOptionCutTypeImageName(cookName: String, cutType: String) : String = "${assetsDir}" +
            "${cookName.lowercase(Locale.US)}_" +
            "${cutType.lowercase(Locale.US)
                .replace(" ", "_")
                .replace("-", "_")
                .replace("(", "")
                .replace(")", "")
            }" +
            pngType

    fun mapCookOptionCategoryImageName(cookName: String) : String =
        "$assetsDir${cookName.lowercase(Locale.US)}_$categoryDefault$pngType"


    fun mapCookOptionDonenessImageName(cookName: String, doneness: String) : String =
        "${assetsDir}${cookName.lowercase(Locale.US)}_" +
        "${doneness.ifBlank { donenessDefault }.lowercase(Locale.US)
            .replace(" ", "_")
            .replace("-", "_")
        }" +
        pngType

}
