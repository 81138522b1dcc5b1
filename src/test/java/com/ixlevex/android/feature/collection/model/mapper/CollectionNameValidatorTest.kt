/*
 * Checks CollectionNameValidator under Robolectric with a plain Application, so the messages come
 * from the app's string resources. Each check builds a fresh validator and error event from the
 * existing names and an optional current name. It returns apply's answer with the message the
 * event then holds.
 */
package com.ixlevex.android.feature.collection.model.mapper

import android.app.Application
import com.ixlevex.android.data.reactive.SingleLiveEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Collections: the name a user gives a new or renamed collection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CollectionNameValidatorTest {

    /**
     * The names the user already has. "All Yums" is not among them, yet it is refused, so the
     * validator knows that name separately.
     */
    private val existing = mutableListOf("Desserts", "Weeknight")

    /** The validator's answer and the message it reports (null when none). */
    private fun check(name: String, current: String? = null): Pair<Boolean, String?> {
        val error = SingleLiveEvent<Throwable>()
        val ok = CollectionNameValidator(RuntimeEnvironment.getApplication(), error, current, existing).apply(name)
        return ok to error.value?.message
    }

    @Test
    fun newNameIsAccepted() {
        assertEquals(true to null, check("Soups"))
    }

    @Test
    fun blankReservedAndTakenNamesAreRefusedWithAMessage() {
        assertEquals(false to "Enter a collection name", check("   "))
        assertEquals(false to "You already have a collection named All Yums.", check("all yums"))
        assertEquals(false to "You already have a collection named Desserts.", check(" desserts "))

        // Trimmed, the name equals the current one, so it is refused without a message. Any real
        // change, as "Weeknight 2", passes.
        val unchanged = check("Weeknight ", current = "Weeknight")
        assertFalse(unchanged.first)
        assertNull(unchanged.second)
        assertTrue(check("Weeknight 2", current = "Weeknight").first)
    }
}
