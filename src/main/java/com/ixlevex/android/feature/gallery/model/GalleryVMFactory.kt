/*
 * Builds the gallery ViewModel with the app state from the app's provider; any other requested
 * class gets an IllegalArgumentException.
 */
package com.ixlevex.android.feature.gallery.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.IxlevexApp

class GalleryVMFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass : Class<T>) : T {
        // isAssignableFrom also matches a requested supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(GalleryViewModel::class.java)) {
            return GalleryViewModel(IxlevexApp.getProvider().provideAppState()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
