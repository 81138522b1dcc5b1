package com.ixlevex.android.feature.collection.navigator

import android.content.Context
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.ui.CustomAlertDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CollectionNavigator(private val context: Context) {
    private val yLog: YLog = YLog.getLogger(this)
    private val collectionRepo: CollectionRepo = IxlevexApp.getRepoProvider().provideCollectionRepo()

    interface ConfirmUnYumListener {
        val recipeId: String

        fun onUnYumConfirmed()
    }

    fun showConfirmUnYum(listener: ConfirmUnYumListener) {
        yLog.d("showConfirmUnYum()")
        // The repo is read on an io thread and the dialog is shown on the main thread. The count
        // is one less than the collections holding this recipe, so 3 collections give 2, which
        // picks both the plural form and the number shown.
        collectionRepo.getRecipeCollections(listener.recipeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { collections ->
                val size = collections.size - 1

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
}
