package com.ixlevex.android.feature.collection.navigator

import android.content.Context
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.ui.CustomAlertDialog

class CollectionNavigator(private val context: Context) {
    private val yLog: YLog = YLog.getLogger(this)
    private val collectionRepo: CollectionRepo = IxlevexApp.getRepoProvider().provideCollectionRepo()

    interface ConfirmUnYumListener {
        val recipeId: String

        fun onUnYumConfirmed()
    }

    fun showConfirmUnYum(listener: ConfirmUnYumListener) {
        yLog.d("showConfirmUnYum()")
        // Blocks the calling thread until the repo answers. The count is one less than the
        // collections holding this recipe, so 3 collections give 2, which picks both the plural
        // form and the number shown.
        val size = collectionRepo.getRecipeCollections(listener.recipeId).blockingGet().size - 1

        CustomAlertDialog.Builder(context)
            .setMessage(R.string.dialog_message_un_yum_message)
            .setDetails(context.resources.getQuantityString(R.plurals.dialog_message_un_yum_details, size, size))
            .addButton(R.string.general_button_yes, R.string.general_button_yes)
            .addButton(R.string.general_button_no, R.string.general_button_no)
            .setDialogListener(object : CustomAlertDialog.AlertDialogListener {
                override fun onButtonPressed(resourceButtonPressed: Int) {
                    // Button ids are the string resources passed to addButton, so "no" and
                    // dismissal do nothing.
                    if (resourceButtonPressed == R.string.general_button_yes) {
                        listener.onUnYumConfirmed()
                    }
                }

                override fun onDismiss() {}
            })
            .build().show()
    }
}
