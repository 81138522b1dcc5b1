/*
 * Asks the user to confirm deleting a collection. On a yes press it hands the collection to the
 * ProfileNavigator.ConfirmDeleteListener that FragmentUtil.getParentCallback resolved in onAttach.
 * newInstance stores the collection as a parcelable in the fragment arguments under
 * COLLECTION_TAG, and onCreate reads it back, so it is still there after the fragment is
 * recreated. onAttach runs before onCreateDialog, so the listener is already looked up before any
 * button can be pressed.
 */
package com.ixlevex.android.feature.profile.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ixlevex.android.R
import com.ixlevex.android.feature.profile.model.CollectionItemUi
import com.ixlevex.android.feature.profile.navigator.ProfileNavigator
import com.ixlevex.android.ui.CustomAlertDialog
import com.ixlevex.android.util.FragmentUtil

class DeleteCollectionDialogFragment : DialogFragment() {

    /**
     * Null when no listener is resolved. In that case a yes press does nothing.
     */
    private var callback: ProfileNavigator.ConfirmDeleteListener? = null

    private var collectionItemUi: CollectionItemUi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Stays null when there are no arguments or a null collection was stored. That null is
            // then passed on to the listener.
            collectionItemUi = bundle.getParcelable<CollectionItemUi>(COLLECTION_TAG)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = FragmentUtil.getParentCallback(this, ProfileNavigator.ConfirmDeleteListener::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = CustomAlertDialog.Builder(activity)
        // Each button uses its label resource as its ID, so onButtonPressed compares against
        // R.string.general_button_yes. A "no" press or a dismissal takes no action.
        builder.setMessage(R.string.dialog_message_delete_collection)
                .addButton(R.string.general_button_yes, R.string.general_button_yes)
                .addButton(R.string.general_button_no, R.string.general_button_no)
                .setDialogListener(object : CustomAlertDialog.AlertDialogListener {
                    override fun onButtonPressed(resourceButtonPressed: Int) {
                        if (resourceButtonPressed == R.string.general_button_yes) {
                            callback?.let {
                                it.onDeleteCollectionConfirmed(collectionItemUi)
                            }
                        }
                    }

                    override fun onDismiss() {}
                })
        return builder.build()
    }

    companion object {

        private const val COLLECTION_TAG = "COLLECTION_TAG"

        @JvmStatic
        val TAG: String = DeleteCollectionDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(collectionItemUi: CollectionItemUi?): DeleteCollectionDialogFragment {
            val fragment = DeleteCollectionDialogFragment()
            val bundle = Bundle()
            // A null collection is accepted and stored as is.
            bundle.putParcelable(COLLECTION_TAG, collectionItemUi)
            fragment.arguments = bundle
            return fragment
        }
    }
}
