package com.ixlevex.android.util.bindings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    viewBinder: (F) -> T
): ViewBindingProperty<F, T> {
    return FragmentViewBindingProperty(viewBinder)
}

/**
 * Defaults to requireView, so the binding can only be read once the fragment has a view; earlier
 * reads throw IllegalStateException.
 */
fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    vbFactory: (View) -> T,
    viewProvider: (F) -> View = Fragment::requireView
): ViewBindingProperty<F, T> {
    return viewBindingFragment { fragment: F ->
        vbFactory(viewProvider(fragment))
    }
}

fun <T : ViewBinding> Fragment.viewBindingFragment(
    vbFactory: (View) -> T,
    viewBindingRootId: Int
): ViewBindingProperty<Fragment, T> {
    // The binding is built from the view found by viewBindingRootId, not from the fragment's root
    // view.
    return viewBindingFragment { fragment: Fragment ->
        vbFactory(fragment.requireView().findViewById(viewBindingRootId))
    }
}
