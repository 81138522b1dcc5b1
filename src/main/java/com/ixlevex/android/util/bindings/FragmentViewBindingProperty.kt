/*
 * Supplies Fragment extension functions that create a ViewBindingProperty scoped to the fragment's
 * view lifecycle owner. Each overload builds a binder lambda, either from a view factory plus a
 * view provider or from a root id, and passes it down to the single constructor call.
 */
package com.ixlevex.android.util.bindings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Tied to the fragment's view lifecycle, so the binding is dropped when the view is destroyed.
 */
internal class FragmentViewBindingProperty<F : Fragment, T : ViewBinding?>(
    viewBinder: (F) -> T
) : ViewBindingProperty<F, T>(viewBinder) {

    /**
     * Returns the view's owner, not the fragment itself, so the cached binding is cleared when the
     * view is destroyed.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}

fun <F : Fragment, T : ViewBinding?> Fragment.viewBindingFragment(
    viewBinder: (F) -> T
): ViewBindingProperty<F, T> {
    return FragmentViewBindingProperty(viewBinder)
}

/**
 * The default provider supplies the fragment's root view, and requireView throws if no view exists
 * yet or it has been destroyed.
 */
fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    vbFactory: (View) -> T,
    viewProvider: (F) -> View = Fragment::requireView
): ViewBindingProperty<F, T> {
    return viewBindingFragment { fragment: F ->
        vbFactory(viewProvider(fragment))
    }
}

/**
 * Binds a subtree whose root is found by id, and requireViewById throws when no view with
 * viewBindingRootId is in the hierarchy.
 */
fun <T : ViewBinding> Fragment.viewBindingFragment(
    vbFactory: (View) -> T,
    viewBindingRootId: Int
): ViewBindingProperty<Fragment, T> {
    return viewBindingFragment { fragment: Fragment ->
        vbFactory(fragment.requireView().requireViewById(viewBindingRootId))
    }
}
