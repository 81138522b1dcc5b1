/*
 * Copies the four doneness fields between the DTO, the database entity and the domain model. It
 * offers DTO list to entity list, domain to entity, and entity (single or list) to domain. No
 * value is transformed: name, photo, recommended flag and Fahrenheit temperature pass through
 * unchanged.
 */
package com.ixlevex.android.data.feature.thermometer.mapper

import com.ixlevex.android.data.feature.thermometer.local.db.entity.DonenessEntity
import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.DonenessDto

/**
 * DTOs go straight to entities with no domain step in between; an empty list gives an empty list.
 */
internal fun mapToDonenessEntity(donenessDtoList: List<DonenessDto>): List<DonenessEntity>{
    return donenessDtoList.map {
        DonenessEntity(
            name = it.name,
            photo = it.photo,
            recommended = it.recommended,
            temperatureF = it.temperatureF
        )
    }
}

/**
 * Used to map from {@link Doneness} domain model objects to {@link DonenessEntity} objects
 *
 * @param doneness
 * @return DonenessEntity object.
 */
internal fun mapToDonenessEntity(doneness: Doneness): DonenessEntity{
    return DonenessEntity(
        name = doneness.name,
        photo = doneness.photo,
        recommended = doneness.recommended,
        temperatureF = doneness.temperatureF
    )
}

/**
 * Calls the single-entity overload for each element, chosen by the parameter type, and keeps the
 * list order.
 */
internal fun mapToDonenessDomain(donenessEntityList: List<DonenessEntity>): List<Doneness> {
    return donenessEntityList.map { mapToDonenessDomain(it) }
}

internal fun mapToDonenessDomain(donenessEntity: DonenessEntity): Doneness {
    return Doneness(
        name = donenessEntity.name,
        photo = donenessEntity.photo,
        recommended = donenessEntity.recommended,
        temperatureF = donenessEntity.temperatureF
    )
}
