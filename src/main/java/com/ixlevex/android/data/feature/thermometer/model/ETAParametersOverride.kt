/*
 * Holds a set of optional numeric overrides, an optional list of ThresholdAndAdjustment entries
 * and several Double and Int values, and lets Android pass them between components as a
 * Parcelable. writeToParcel writes each field as an Int presence flag followed by the value when
 * present, and the Parcel constructor reads the same fields back in the same order. The CREATOR
 * companion is the hook Android uses to rebuild instances and arrays. isValidForThresholdOverride
 * reports whether the three fields it checks are all set.
 */
package com.ixlevex.android.data.feature.thermometer.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is nullable. The last four are var, so they can change after construction, and
 * because this is a data class such a change also changes equals and hashCode.
 */
data class ETAParametersOverride(
    val thresholdAndAdjustments: List<ThresholdAndAdjustment>?,
    val threshold0: Double?,
    val defaultInitialSlope: Double?,
    val refreshDelaySeconds: Double?,
    val defaultSlope: Double?,
    val minRecordsTimestamp: Double?,
    val negativeSlopeObservation: Double?,
    val slopeLowerBound: Double?,
    val slopeUpperBound: Double?,
    val slopeThreshold: Double?,
    val slopeLowerAdjustment: Double?,
    var slopeUpperAdjustment: Double?,
    var windowSize: Int?,
    var smoothWindowSize: Int?,
    var initialDisplayDelay: Double?
): Parcelable {
    /**
     * An empty thresholdAndAdjustments list still passes, because only null is rejected. The other
     * fields are not checked.
     */
    fun isValidForThresholdOverride(): Boolean {
        return threshold0 != null && defaultInitialSlope != null && thresholdAndAdjustments != null
    }

    /**
     * The reads must follow the exact field order and types of writeToParcel. Reordering, adding
     * or removing a field on only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        kotlin.run {
            // A flag of 0 means the value was null and nothing else was written for it. Any other
            // flag means a value follows.
            if (parcel.readInt() == 0) {
                null
            } else {
                // For a two-entry list the parcel holds 1, then 2, then the two entries' own data,
                // in that order.
                val len = parcel.readInt()
                val l = ArrayList<ThresholdAndAdjustment>(len)
                for (i in 0 until len) {
                    // This depends on ThresholdAndAdjustment.CREATOR consuming exactly the bytes
                    // that ThresholdAndAdjustment.writeToParcel produced, so that the next field's
                    // flag lines up.
                    l.add(ThresholdAndAdjustment.CREATOR.createFromParcel(parcel))
                }
                l
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        kotlin.run {
            // windowSize and smoothWindowSize are stored as Int, not Double, so readInt is used
            // here to match the writer.
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        }
    )
    /**
     * Each field is written as writeInt(1) plus its value, or writeInt(0) alone when it is null.
     * The constructor above mirrors this layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
                thresholdAndAdjustments?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    // map is used only for its side effect. Each element writes itself straight
                    // into the same parcel, and the returned list is discarded.
                    it.map { it.writeToParcel(parcel, flags) }
                } ?: kotlin.run {parcel.writeInt(0)}
                // With threshold0 = 2.5 this writes 1 and then 2.5. With threshold0 = null it
                // writes only 0.
                threshold0?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                defaultInitialSlope?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                refreshDelaySeconds?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                defaultSlope?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                minRecordsTimestamp?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                negativeSlopeObservation?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                slopeLowerBound?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                slopeUpperBound?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                slopeThreshold?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                slopeLowerAdjustment?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                slopeUpperAdjustment?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                // The Int fields use writeInt for their value, matching the readInt calls in the
                // constructor.
                windowSize?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                smoothWindowSize?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } ?: kotlin.run {parcel.writeInt(0)}
                initialDisplayDelay?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: kotlin.run {parcel.writeInt(0)}
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Being named CREATOR makes this the static field that Android looks up to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<ETAParametersOverride> {
        override fun createFromParcel(parcel: Parcel): ETAParametersOverride {
            return ETAParametersOverride(parcel)
        }

        /**
         * Returns an array of nulls, which the caller fills.
         */
        override fun newArray(size: Int): Array<ETAParametersOverride?> {
            return arrayOfNulls(size)
        }
    }

}
