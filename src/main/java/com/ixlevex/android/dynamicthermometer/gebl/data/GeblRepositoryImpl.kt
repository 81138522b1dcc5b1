package com.ixlevex.android.dynamicthermometer.gebl.data

import android.content.Context
import androidx.databinding.ObservableField
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore
import com.ixlevex.android.data.feature.gebl.model.CapabilityDto
import com.ixlevex.android.data.feature.gebl.model.OvenConfigurationData
import com.ixlevex.android.data.feature.gebl.model.OvenCookMode
import com.ixlevex.android.data.feature.gebl.model.ParametersDto
import com.ixlevex.android.data.feature.gebl.remote.ConnectedCookingRemoteStore
import com.ixlevex.android.data.feature.iot.AWSIotManager
import com.ixlevex.android.data.feature.iot.AWSIotSocketManager
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore
import com.ixlevex.android.data.feature.makemode.local.entity.ApplianceControlUnitState
import com.ixlevex.android.data.feature.makemode.local.entity.ApplianceMetadataState
import com.ixlevex.android.data.feature.makemode.local.entity.ConvectionOvenUnitState
import com.ixlevex.android.data.feature.makemode.model.Unit
import com.ixlevex.android.data.feature.thermometer.local.ThermometerOvenLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.db.entity.OvenCookRecommendationEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerOvenShadowEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.toOvenCookRecommendation
import com.ixlevex.android.data.feature.thermometer.model.OvenCookRecommendation
import com.ixlevex.android.data.feature.thermometer.model.OvenCookRecommendationDto
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.data.feature.thermometer.model.ThermometerOven
import com.ixlevex.android.data.feature.thermometer.model.UserCookSelection
import com.ixlevex.android.data.feature.thermometer.model.toOvenCookRecommendationEntity
import com.ixlevex.android.data.feature.thermometer.remote.ThermometerMetaRemoteDataStore
import com.ixlevex.android.data.util.PushNotificationUtils
import com.ixlevex.android.dynamicthermometer.data.local.OvenCookRecommendationLocalDataStore
import com.ixlevex.android.dynamicthermometer.mapper.toDomain
import com.ixlevex.android.dynamicthermometer.mapper.toEntity
import com.ixlevex.android.dynamicthermometer.mapper.toOvenCookModeUiModel
import com.ixlevex.android.dynamicthermometer.mapper.toThermometerOven
import com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel
import com.ixlevex.android.dynamicthermometer.usecase.oven.MonitorThermometerOvenUseCaseImpl
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The default UI target of 400 lies within the 250 to 550 range.
 */
const val OVEN_DEFAULT_UI_TARGET_TEMPERATURE_F = 400
const val OVEN_DEFAULT_MIN_TARGET_TEMPERATURE_F = 250
const val OVEN_DEFAULT_MAX_TARGET_TEMPERATURE_F = 550
const val OVEN_MIN_COOKING_TEMPERATURE_F = 32

/**
 * Combines Whirlpool remote capability calls, live appliance state from the IoT manager, and
 * locally stored thermometer ovens and cook recommendations. Only thermometer-compatible
 * appliances from the local cache are considered.
 */
class GeblRepositoryImpl(
	private val connectedCookingRemoteStore: ConnectedCookingRemoteStore,
	private val thermometerMetaRemoteDataStore: ThermometerMetaRemoteDataStore,
	private val cookRecommendationLocalDataStore: OvenCookRecommendationLocalDataStore,
	private val makeModeLocalStore: MakeModeLocalStore,
	private val awsIotManager: AWSIotManager,
	private val ovenLocalDataStore: ThermometerOvenLocalDataStore,
	private val userLocalDS: UserLocalDataStore,
	private val authLocalDataStore: AuthLocalDataStore,
) : GeblRepository {

	companion object {
		/**
		 * Sent with every capability call alongside the Firebase token.
		 */
		private const val PUSH_NOTIFICATION_PLATFORM = "FCM"
	}

	/**
	 * Starts an oven with the given cook mode and temperature, then stores it as a thermometer oven
	 * @param ovenConfigurationData
	 * @return [Completable]
	 */
	override fun startOven(ovenConfigurationData: OvenConfigurationData) =
		PushNotificationUtils.getFirebaseToken()
			.flatMapCompletable { token ->
				val parameters = ParametersDto(
					currentOperation = "start",
					targetTemp = ovenConfigurationData.temperature.fahrenheit,
					cookMode = ovenConfigurationData.cookModeType.modeName,
					completeAction = if (ovenConfigurationData.isTurnOffOvenChecked)
						"turnOff"
					else
						"stayOn",
					pushNotificationPlatform = PUSH_NOTIFICATION_PLATFORM,
					pushNotificationToken = token
				)
				// The start request carries the target temperature in Fahrenheit, whatever unit
				// the user chose.
				val capability = CapabilityDto(
					name = "setOvenAttributes",
					parameters
				)

				// Read inside flatMapCompletable, so the token is taken after the Firebase token
				// resolves, not when startOven is called. It is blank when the user has not linked
				// Whirlpool.
				val whirlpoolToken = authLocalDataStore.whirlpoolToken
				// The local thermometer oven is stored only after this call completes. If it
				// fails, nothing is written.
				connectedCookingRemoteStore.capability(
					ovenConfigurationData.thingId,
					capability,
					whirlpoolToken
				)
			}
			.andThen(
				storeThermometerOven(
					getUnit(ovenConfigurationData.thingId)!!.toThermometerOven()
						.copy(
							temperature = ovenConfigurationData.temperature.fahrenheit,
							turnOff = ovenConfigurationData.isTurnOffOvenChecked,
							cookModeType = ovenConfigurationData.cookModeType.modeName,
							cookModeDisplayName = ovenConfigurationData.cookModeDisplayName,
							cookModeGerundName = ovenConfigurationData.cookModeGerundName,
							repeaterId = ovenConfigurationData.repeaterId
						)
				)
			)

	/**
	 * Stops an oven and removes its thermometer oven data
	 * @param thingId
	 * @return [Completable]
	 */
	override fun stopOven(thingId: String) =
		PushNotificationUtils.getFirebaseToken()
			.flatMapCompletable { token ->
				val capability = CapabilityDto(
					name = "recipeCancel",
					ParametersDto(pushNotificationPlatform = PUSH_NOTIFICATION_PLATFORM, pushNotificationToken = token)
				)

				// A failed cancel skips the local delete that follows, so updateOven never
				// restarts an oven it could not stop.
				val whirlpoolToken = authLocalDataStore.whirlpoolToken
				connectedCookingRemoteStore.capability(thingId, capability, whirlpoolToken)
			}
			.andThen(deleteThermometerOvenWithThingId(thingId))

	/**
	 * Updates an oven with a cook mode and a temperature by stopping and restarting it
	 * @param ovenConfigurationData
	 * @return [Completable]
	 */
	override fun updateOven(ovenConfigurationData: OvenConfigurationData): Completable =
		stopOven(ovenConfigurationData.thingId)
			.andThen(startOven(ovenConfigurationData))

	/**
	 * Whether or not an Oven has an idle cook mode.
	 * @param thingId Unique Identifier of an Oven
	 * @return True if the given Oven is idle or its state is unknown, False otherwise.
	 */
	override fun isOvenIdle(thingId: String): Boolean {
		// An unknown thingId counts as not idle. A known unit with no oven state yet counts as
		// idle.
		val unit = getUnit(thingId) ?: return false
		val ovenUnitState = getConvectionOvenUnitState(unit)?.get()

		return ovenUnitState?.isIdle ?: true
	}

	/**
	 * Checks for session token, returns true if Whirlpool is auth'd with us, false otherwise
	 * @return True for auth'd, false otherwise
	 */
	override fun isWhirlpoolAuthenticated(): Boolean {
		// session tokens won't be empty if the user has logged in with whirlpool. It'll be blank otherwise.
		return authLocalDataStore.whirlpoolToken.isNotBlank()
	}

	/**
	 * Returns a list of whirlpool Appliances the user has cached on their device.
	 *
	 * @return List of Whirlpool compatible Appliances or an empty list.
	 */
	override fun getConnectedWhirlpoolAppliances(): List<Unit> {
		// A null appliance cache gives an empty list. Only units with at least one
		// thermometer-compatible capability are kept, so getUnit and the status lookups never see
		// other appliances.
		val appliances = makeModeLocalStore.getUserAppliances()?.appliancesUnit ?: listOf()
		return appliances.filter { unit ->
			unit.capabilities?.any { it.parameters.isThermoCompatible } == true
		}
	}

	/**
	 * Returns a list of Capability objects associated with the Appliance that is identified
	 * using the given Thing Id.
	 * @param thingId
	 * @return List of Capability objects given an associated Appliance's Id
	 */
	override fun getAvailableCookModes(
		thingId: String
	) = getConnectedWhirlpoolAppliances()
		.firstOrNull { it.thingId == thingId }?.capabilities
		?.filter { it.parameters.isThermoCompatible } ?: listOf()

	/**
	 * Retrieves the status of an Oven identified by its Thing Id. Defaults to [AWSIotSocketManager.AppStatus.NOT_CONNECTED] if an unrecognized thingId is given.
	 * @param context
	 * @param thingId
	 * @return [AWSIotSocketManager.AppStatus]
	 */
	override fun getApplianceStatus(context: Context, thingId: String): AWSIotSocketManager.AppStatus {
		// On duplicate thingIds the first cached unit wins. An unknown thingId gives NOT_CONNECTED
		// without touching the socket manager.
		val unit = getConnectedWhirlpoolAppliances().firstOrNull { it.thingId == thingId }
		return unit?.let { AWSIotSocketManager.getApplianceStatus(context, it) }
			?: AWSIotSocketManager.AppStatus.NOT_CONNECTED
	}

	/**
	 * Retrieves the Whirlpool [Unit] for the specified [thingId]
	 *
	 * @param thingId [String] UUID of the oven
	 * @return [Unit]
	 */
	override fun getUnit(thingId: String): Unit? {
		// Returns null for any thingId that is not cached or has no thermometer-compatible
		// capability.
		return getConnectedWhirlpoolAppliances().firstOrNull { it.thingId == thingId }
	}

	override fun getSocketManager(unit: Unit): AWSIotSocketManager {
		return awsIotManager.getApplianceSocketFromUnit(unit)
	}

	/**
	 * Get control unit state for the specific [unit]
	 *
	 * @param unit
	 */
	override fun getApplianceControlUnitState(unit: Unit): ObservableField<ApplianceControlUnitState>? {
		// Null means the IoT manager holds no control state for this unit. Callers treat that as
		// unknown.
		return awsIotManager.getControlUnitStateForUnit(unit)
	}

	/**
	 * Get meta data state for the specific [unit]
	 *
	 * @param unit
	 */
	override fun getApplianceMetaDataState(unit: Unit): ObservableField<ApplianceMetadataState>? {
		return awsIotManager.getMetadataStateForUnit(unit)
	}

	/**
	 * Get convection oven state for the specific [unit]
	 *
	 * @param unit
	 */
	override fun getConvectionOvenUnitState(unit: Unit): ObservableField<ConvectionOvenUnitState>? {
		// Null means no oven state is known yet. isOvenIdle treats that as idle.
		return awsIotManager.getOvenStateForUnit(unit)
	}

	/**
	 * Store a ThermometerOven to the on-device database
	 *
	 * @param thermometerOven
	 */
	override fun storeThermometerOven(thermometerOven: ThermometerOven): Completable {
		return ovenLocalDataStore.storeThermometerOven(thermometerOven.toEntity())
	}

	/**
	 * Delete a ThermometerOven from the on-device database
	 *
	 * @param repeaterId
	 */
	override fun deleteThermometerOvenForRepeaterId(repeaterId: String): Completable {
		return ovenLocalDataStore.deleteThermometerOvenForRepeaterId(repeaterId)
	}

	/**
	 * Delete a ThermometerOven from the on-device database
	 *
	 * @param thingId
	 */
	override fun deleteThermometerOvenWithThingId(thingId: String): Completable {
		return ovenLocalDataStore.deleteThermometerOvenWithThingId(thingId)
	}

	/**
	 * Observe ThermometerOven from the on-device database
	 *
	 * @param repeaterId
	 */
	override fun getThermometerOvenObservable(repeaterId: String): Observable<ThermometerOven> {
		// The measurement preference is read on each emission, so a change takes effect on the
		// next database update.
		return ovenLocalDataStore.getThermometerOven(repeaterId).map {
			it.toDomain(userLocalDS.areMeasurementsImperial())
		}
	}

	/**
	 * Observe the list of ThermometerOven from the on-device database
	 */
	override fun observeThermometerOvens(): Observable<List<ThermometerOven>> {
		// As above, the imperial setting is re-read for every emitted list.
		return ovenLocalDataStore.getThermometerOvens()
			.map { it.toDomain(userLocalDS.areMeasurementsImperial()) }
	}

	/**
	 * Whether the oven is used by a thermometer or is not idle
	 *
	 * @param thingId
	 */
	override fun isOvenInUse(thingId: String): Single<Boolean> {
		// True if a thermometer oven is stored for thingId or the live state is not idle. Because
		// isOvenIdle returns false for an unknown unit, an unknown thingId reports as in use.
		return ovenLocalDataStore.hasThermometerOven(thingId)
			.map { isInUse -> isInUse || !isOvenIdle(thingId) }
	}

	/**
	 * Returns whether the remote mode is enabled
	 *
	 * @param thingId
	 * */
	override fun isRemoteEnabled(thingId: String): Boolean {
		val unit = getUnit(thingId) ?: return false
		// A missing unit or missing metadata state counts as remote control disabled.
		return getApplianceMetaDataState(unit)?.get()?.isRemoteControlEnabled ?: false
	}

	/**
	 * Returns whether the appliance is online
	 *
	 * @param thingId
	 */
	override fun isOvenOnline(thingId: String): Boolean {
		val unit = getUnit(thingId) ?: return false
		// A missing unit or missing control state counts as offline.
		return getApplianceControlUnitState(unit)?.get()?.isOnline ?: false
	}

	/**
	 * Retrieves Ixlevex Thermometer Recommended Cook Settings for an Oven.
	 * @param meat A String representing the meat type.
	 * @param cut A String representing the meat cut.
	 * @param appliance A String representing the appliance type.
	 * @return [Single] If found, an [OvenCookRecommendation], an [OvenCookRecommendation.empty] otherwise.
	 */
	private fun getCookRecommendation(meat: String, cut: String, appliance: String) =
		thermometerMetaRemoteDataStore.getOvenCookRecommendations()
			.map { recommendation ->
				recommendation.meatRecommendation[meat]
					.orEmpty()[cut]
					.orEmpty()[appliance]
			}
			.map { cookRecommendationData ->
				OvenCookRecommendationDto(
					meat = meat,
					cut = cut,
					appliance = appliance,
					recMode = cookRecommendationData.recMode,
					recTempF = cookRecommendationData.recTempF
				).toOvenCookRecommendationEntity()
			}
			.flatMapCompletable(cookRecommendationLocalDataStore::createRecommendation)
			.onErrorResumeNext {
				// fall back to the bundled recommendations when nothing is stored yet
				cookRecommendationLocalDataStore.readRecommendationExists(meat, cut, appliance)
					.filter { exists -> !exists }
					.flatMapCompletable {
						// This fallback runs only when the remote fetch or save fails and no row
						// exists yet for this meat, cut and appliance. An existing row is kept.
						// Any error here is swallowed by onErrorComplete, and a later failed read
						// yields OvenCookRecommendation.empty().
						cookRecommendationLocalDataStore.readRecommendationLocalJson()
							.map { cookRecommendation ->
								cookRecommendation.meatRecommendation[meat]
									.orEmpty()[cut]
									.orEmpty()[appliance]
							}
							.map { cookRecommendationData ->
								OvenCookRecommendationDto(
									meat = meat,
									cut = cut,
									appliance = appliance,
									recMode = cookRecommendationData.recMode,
									recTempF = cookRecommendationData.recTempF
								).toOvenCookRecommendationEntity()
							}
							.flatMapCompletable(cookRecommendationLocalDataStore::createRecommendation)
					}
			}
			.onErrorComplete()
			.andThen(cookRecommendationLocalDataStore.readRecommendation(meat, cut, appliance))
			.map(OvenCookRecommendationEntity::toOvenCookRecommendation)
			.onErrorReturnItem(OvenCookRecommendation.empty())

	/**
	 * Returns list of [OvenCookModeUiModel] representing all the Cook Modes available on an Oven
	 * and additional Cook Recommendation data for a provided meat cut.
	 *
	 * @param thingId [String] Unique ID of the oven
	 * @param userCookSelection [UserCookSelection]
	 * @return List of [OvenCookModeUiModel]
	 */
	override fun getCookModesWithRecommendation(
		thingId: String, userCookSelection: UserCookSelection
	) = getCookRecommendation(
		meat = userCookSelection.meat,
		cut = userCookSelection.cut,
		appliance = userCookSelection.appliance
	).map { cookRecommendation ->
		getAvailableCookModes(thingId)
			.map { it.toOvenCookModeUiModel(userLocalDS.areMeasurementsImperial(), cookRecommendation) }
			.sortedBy(OvenCookModeUiModel::nameDisplay)
	}

	/**
	 * Checks only the local database. Unlike isOvenInUse, it ignores the oven's live idle state.
	 */
	override fun isThermometerOven(thingId: String): Single<Boolean> {
		return ovenLocalDataStore.hasThermometerOven(thingId)
	}

	/**
	 * Updates a user's currently-cooking ovens' cook data, if it's found in source of truth.
	 *
	 * @param thingId String Unique Identifier of the Thermometer Oven to cache
	 * @return Completable
	 */
	override fun updateThermometerOvenCookData(thingId: String): Completable {
		// Completes without writing when the unit is not cached.
		val unit = getUnit(thingId) ?: return Completable.complete()
		// Also completes without writing when the oven shadow state has not arrived yet.
		val ovenControlUnitState = getConvectionOvenUnitState(unit)?.get() ?: return Completable.complete()
		val cookModeUnitShadow = parseOvenCookMode(ovenControlUnitState)

		// Matches the live shadow mode against the oven's thermometer-compatible capabilities.
		// With no match, all three cook mode fields fall back to OvenCookMode.COOKING.modeName.
		val currentCookMode = getAvailableCookModes(thingId)
			.firstOrNull { cookMode -> cookMode.parameters.shadowValue == cookModeUnitShadow }

		// cycleTemperature is read as tenths of a degree Celsius. For example, 1770 becomes 177.0
		// °C, which is stored as about 350.6 °F.
		val temperature = Temperature(ovenControlUnitState.cycleTemperature * .1f, TemperatureUnit.CELSIUS)
		val thermometerOven = ThermometerOvenShadowEntity(
			thingId = thingId,
			temperature = temperature.fahrenheit,
			cookModeType = currentCookMode?.name ?: OvenCookMode.COOKING.modeName,
			cookModeDisplayName = currentCookMode?.parameters?.nameDisplay ?: OvenCookMode.COOKING.modeName,
			cookModeGerundName = currentCookMode?.parameters?.gerundDisplay ?: OvenCookMode.COOKING.modeName,
		)

		return ovenLocalDataStore.updateThermometerOvenCookData(thermometerOven)
	}

	/**
	 * Updates a user's currently-cooking ovens' online/offline status, if it's found in source of truth.
	 *
	 * @param thingId String Unique Identifier of the Thermometer Oven to update
	 * @return Completable
	 */
	override fun updateThermometerOvenConnection(thingId: String): Completable {
		// Completes without writing when the unit is not cached.
		val unit = getUnit(thingId) ?: return Completable.complete()
		// A null state leaves the stored online flag unchanged rather than marking the oven
		// offline.
		val ovenControlUnitState = getApplianceControlUnitState(unit)?.get()

		return ovenControlUnitState?.let { controlUnitState ->
			ovenLocalDataStore.updateThermometerOvenConnection(thingId, controlUnitState.isOnline)
		} ?: Completable.complete()
	}

	/**
	 * Get the [String] name representing a [ThermometerOven] for the given [repeaterId].
	 * @param repeaterId String Unique Identifier of the Thermometer Repeater
	 * @return [Maybe] containing the name of the [ThermometerOven], or an empty name.
	 */
	override fun getThermometerOvenName(repeaterId: String): Maybe<String> {
		// An empty result becomes an empty string, so subscribers always receive a value.
		return ovenLocalDataStore.getThermometerOvenName(repeaterId)
			.defaultIfEmpty("")
	}

	/**
	 * Returns whether the provided [thingId] is in use with the provided [repeaterId].
	 * @param thingId the id of the oven
	 * @param repeaterId the id of the repeater
	 * @return [Single] whether the device is in use by the thermometer
	 */
	override fun isOvenInUseWithCurrentThermometer(thingId: String, repeaterId: String) =
		ovenLocalDataStore.hasThermometerOven(thingId, repeaterId)

	/**
	 * Returns 0 when currentMode is not a whole number. Callers compare the result with each cook
	 * mode's shadowValue, so a parse failure usually matches nothing and the COOKING fallback
	 * names are used.
	 */
	private fun parseOvenCookMode(ovenUnitState: ConvectionOvenUnitState): Int {
		return try {
			ovenUnitState.currentMode.toInt()
		} catch (e: NumberFormatException) {
			// Logs the bad value instead of throwing, so cook data updates continue with the
			// fallback mode.
			YLog.error(MonitorThermometerOvenUseCaseImpl.TAG, "Failed to parse oven currentMode", e)
			0
		}
	}
}
