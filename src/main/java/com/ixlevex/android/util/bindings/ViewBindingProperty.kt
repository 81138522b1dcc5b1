/*
 * Implements a delegated read-only property that builds a view binding on its first read, caches
 * it, and drops it once the owner's lifecycle is destroyed. getValue asks the subclass for a
 * LifecycleOwner and registers an observer whose onDestroy calls clear; clear unregisters that
 * observer and posts the reset to the main handler. getValue and clear both check the main looper
 * and throw IllegalStateException on any other thread.
 */
package com.ixlevex.android.util.bindings

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Suppress("BlockingMethodInNonBlockingContext")
abstract class ViewBindingProperty<R : Any, T : ViewBinding?>(
        private val viewBinder: (R) -> T,
) : ReadOnlyProperty<R, T> {

    private var thisRef: R? = null
    private var viewBinding: T? = null
    private val lifecycleObserver = ClearOnDestroyLifecycleObserver()

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        checkIsMainThread()
        // A cached binding returns early, so the binder and the observer registration run only on
        // the first read after each reset.
        this.viewBinding?.let { return it }

        this.thisRef = thisRef

        getLifecycleOwner(thisRef).lifecycle.run {
            if (currentState == Lifecycle.State.DESTROYED) {
                // An already-destroyed owner will never call onDestroy, so the reset is posted
                // here instead; the binding below is still returned.
                mainHandler.post { viewBinding = null }
            } else {
                addObserver(lifecycleObserver)
            }
        }

        return viewBinder(thisRef).also { viewBinding = it }
    }

    fun clear() {
        checkIsMainThread()
        // With no prior getValue, or after an earlier clear, thisRef is null and this returns
        // without doing anything.
        val cachedThisRef = thisRef ?: return
        thisRef = null
        getLifecycleOwner(cachedThisRef).lifecycle.removeObserver(lifecycleObserver)
        // Posting keeps the binding readable by code that runs later in the same main-thread
        // message.
        mainHandler.post { viewBinding = null }
    }

    internal fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    internal fun checkIsMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper())
    }

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    private inner class ClearOnDestroyLifecycleObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            clear()
        }
    }

    private companion object {
        /**
         * Shared by all instances and bound to the main looper, so posted resets always run on the
         * main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
