package com.ixlevex.android.util.bindings

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

internal class DialogFragmentViewBindingProperty<F : DialogFragment, T : ViewBinding?>(
    viewBinder: (F) -> T
) : ViewBindingProperty<F, T>(viewBinder) {

    /**
     * viewLifecycleOwner throws while the fragment has no view. Until the view exists, the
     * fragment itself is used.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner =
        thisRef.view?.let { thisRef.viewLifecycleOwner } ?: thisRef
}

/**
 * @param F is the parent's DialogFragment, bearing [viewBindingDialogFragment] method
 * @param T is ViewBinding instance of the property, created via [viewBinder]  */
fun <F : DialogFragment, T : ViewBinding?> DialogFragment.viewBindingDialogFragment(
    viewBinder: (F) -> T
): ViewBindingProperty<F, T> {
    return DialogFragmentViewBindingProperty(viewBinder)
}

/** if fragment's view provider is not the default `findViewById(rootViewId)` */
fun <F : DialogFragment, T : ViewBinding> DialogFragment.viewBindingDialogFragment(
    vbFactory: (View) -> T,
    viewProvider: (F) -> View
): ViewBindingProperty<F, T> {
    return viewBindingDialogFragment { fragment: F -> vbFactory(viewProvider(fragment)) }
}

/** if there's a standard call `findViewById(rootViewId)` */
fun <T : ViewBinding?> DialogFragment.viewBindingDialogFragment(
    vbFactory: (View) -> T,
    @IdRes viewBindingRootId: Int
): ViewBindingProperty<DialogFragment, T> {
    // A dialog's content lives in the dialog window, not under the fragment's view. Both dialog
    // and window must exist when the binder runs, or the !! throws.
    return this.viewBindingDialogFragment { fragment: DialogFragment ->
        vbFactory(
            fragment.dialog!!.window!!.decorView.requireViewById(viewBindingRootId)
        )
    }
}
