/*
 * Room type converters for the thermometer database. Enums are stored by constant name and read
 * back with a fallback constant when the stored text matches none. Entity objects and lists are
 * stored as JSON through one shared Gson instance. The TypeToken fields capture generic types once
 * so Gson can rebuild list elements as the right class. Each pair of methods must stay inverse,
 * and renaming an enum constant makes old rows read as the fallback.
 */
package com.ixlevex.android.data.feature.thermometer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CutTypeEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.DonenessEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ETAParametersEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ETAParametersOverrideEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThresholdAndAdjustmentEntity
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.feature.thermometer.model.OTAUpdateDto

class ThermometerConverters {

    /**
     * One Gson instance serves every JSON converter below, so objects are written and read with
     * the same default settings.
     */
    private val gson = Gson()

    /**
     * Gson cannot see generic arguments at run time, so this token keeps List<DonenessEntity> and
     * lets fromJson build DonenessEntity elements instead of plain maps.
     */
    private val donenessEntityListType = object : TypeToken<List<DonenessEntity>>() {}.type

    private val donenessEntityType = object : TypeToken<DonenessEntity>() {}.type

    /**
     * Despite its name this token describes List<CutTypeEntity>, matching the list that both
     * CutType converters pass.
     */
    private val cutTypeEntityType = object : TypeToken<List<CutTypeEntity>>() {}.type

    private val etaParametersEntityType = object : TypeToken<ETAParametersEntity>() {}.type

    private val etaParametersOverrideEntityType =
        object : TypeToken<ETAParametersOverrideEntity>() {}.type

    private val thresholdAndAdjustmentEntityType =
        object : TypeToken<ThresholdAndAdjustmentEntity>() {}.type

    @TypeConverter
    fun cookingEventTypeToString(cookingEventType: CookingEventType): String = cookingEventType.name

    @TypeConverter
    fun stringToCookingEventType(cookingEventTypeString: String): CookingEventType {
        return try {
            CookingEventType.valueOf(cookingEventTypeString)
        } catch (e: IllegalArgumentException) {
            CookingEventType.UNKNOWN
        }
    }

    @TypeConverter
    fun cookStageToString(cookStage: CookStage): String = cookStage.name

    @TypeConverter
    fun stringToCookStage(cookStageString: String): CookStage {
        return try {
            CookStage.valueOf(cookStageString)
        } catch (e: IllegalArgumentException) {
            CookStage.NOT_SET
        }
    }

    @TypeConverter
    fun cookTypeToString(cookType: CookType): String = cookType.name

    @TypeConverter
    fun stringToCookType(cookTypeString: String): CookType {
        return try {
            CookType.valueOf(cookTypeString)
        } catch (e: IllegalArgumentException) {
            CookType.NOT_SET
        }
    }

    @TypeConverter
    fun foodTypeToString(foodType: FoodType): String = foodType.name

    @TypeConverter
    fun stringToFoodType(foodTypeString: String): FoodType {
        return try {
            FoodType.valueOf(foodTypeString)
        } catch (e: IllegalArgumentException) {
            FoodType.NOT_SET
        }
    }

    /**
     * A list is written as a JSON array, for example two entries give "[{...},{...}]", and read
     * back by the method below with the same token.
     */
    @TypeConverter
    fun toDonenessEntityListJson(donenessEntityList: List<DonenessEntity>): String =
        gson.toJson(donenessEntityList, donenessEntityListType)

    @TypeConverter
    fun toDonenessEntityList(donenessEntityListJson: String): List<DonenessEntity> =
        gson.fromJson(donenessEntityListJson, donenessEntityListType)

    /**
     * Gson writes a null argument as the text "null", so a missing doneness is still stored as a
     * non-null string.
     */
    @TypeConverter
    fun toDonenessEntityJson(donenessEntity: DonenessEntity?): String? =
        gson.toJson(donenessEntity, donenessEntityType)

    /**
     * Both a null column and the text "null" come back as a null DonenessEntity.
     */
    @TypeConverter
    fun toDonenessEntity(donenessEntityJson: String?): DonenessEntity? =
        gson.fromJson(donenessEntityJson, donenessEntityType)

    @TypeConverter
    fun toCutTypeEntityListJson(cutTypeEntityList: List<CutTypeEntity>): String =
        gson.toJson(cutTypeEntityList, cutTypeEntityType)

    @TypeConverter
    fun toCutTypeEntityList(cutTypeEntityListJson: String?): List<CutTypeEntity> =
        gson.fromJson(cutTypeEntityListJson, cutTypeEntityType)

    @TypeConverter
    fun toETAParametersEntityJson(etaParametersEntity: ETAParametersEntity): String =
        gson.toJson(etaParametersEntity, etaParametersEntityType)

    @TypeConverter
    fun toETAParametersEntity(etaParametersEntityJson: String): ETAParametersEntity =
        gson.fromJson(etaParametersEntityJson, etaParametersEntityType)

    @TypeConverter
    fun toETAParametersOverrideEntityJson(etaParametersOverrideEntity: ETAParametersOverrideEntity): String =
        gson.toJson(etaParametersOverrideEntity, etaParametersOverrideEntityType)

    @TypeConverter
    fun toETAParametersOverrideEntity(etaParametersOverrideEntityJson: String): ETAParametersOverrideEntity =
        gson.fromJson(etaParametersOverrideEntityJson, etaParametersOverrideEntityType)

    @TypeConverter
    fun toThresholdAndAdjustmentEntityJson(thresholdAndAdjustmentEntity: ThresholdAndAdjustmentEntity): String =
        gson.toJson(thresholdAndAdjustmentEntity, thresholdAndAdjustmentEntityType)

    @TypeConverter
    fun toThresholdAndAdjustmentEntity(thresholdAndAdjustmentEntityJson: String): ThresholdAndAdjustmentEntity =
        gson.fromJson(thresholdAndAdjustmentEntityJson, thresholdAndAdjustmentEntityType)

    /**
     * Without a type argument Gson serialises by the runtime class, and a null dto becomes the
     * text "null".
     */
    @TypeConverter
    fun otaUpdateDtoToString(otaUpdateDto: OTAUpdateDto?): String = gson.toJson(otaUpdateDto)

    /**
     * The plain class is enough here because OTAUpdateDto is not generic; null input returns null.
     */
    @TypeConverter
    fun stringToOTAUpdateDto(otaUpdateDtoString: String?): OTAUpdateDto? = gson.fromJson(otaUpdateDtoString, OTAUpdateDto::class.java)

}
