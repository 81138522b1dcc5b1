package com.ixlevex.android.util.bindings

import android.view.View
import androidx.annotation.IdRes
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

/**
 * The activity is its own lifecycle owner, since it has no separate view lifecycle.
 */
internal class ActivityViewBindingProperty<A : ComponentActivity, T : ViewBinding?>(
    viewBinder: (A) -> T
) : ViewBindingProperty<A, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: A): A = thisRef
}


/**
 * @param A is the parent's Activity, bearing [viewBindingActivity] method
 * @param T is ViewBinding instance of the property, created via [viewBinder]  */
fun <A: ComponentActivity, T : ViewBinding?> ComponentActivity.viewBindingActivity(
    viewBinder: (A) -> T
): ViewBindingProperty<A, T> {
    return ActivityViewBindingProperty(viewBinder)
}

/** if activity's view provider is not the default `findViewById(rootViewId)` */
fun <A : ComponentActivity, T : ViewBinding> ComponentActivity.viewBindingActivity(
    vbFactory: (View) -> T,
    viewProvider: (A) -> View
): ViewBindingProperty<A, T> {
    // Adapts the view provider to the single-lambda overload.
    return viewBindingActivity { activity: A -> vbFactory(viewProvider(activity)) }
}

/** if there's a standard call `findViewById(rootViewId)` */
fun <T : ViewBinding?> ComponentActivity.viewBindingActivity(
    vbFactory: (View) -> T,
    @IdRes viewBindingRootId: Int
): ViewBindingProperty<ComponentActivity, T> {
    // The lookup runs only when the binder runs. The content view must be set by then, or
    // findViewById returns null.
    return this.viewBindingActivity { activity: ComponentActivity ->
        vbFactory(
            activity.requireViewById(
                viewBindingRootId
            )
        )
    }
}
