/*
 * Builds the app-share prompt as an AlertDialog from AppSharingDialogBinding and records the
 * user's choice. Share forwards to a ShareAppDialogListener that onAttach gets from the parent.
 * Remind-later and no-thanks store flags in FacilitationRepo, and AppFeedbackNavigator reads those
 * flags to gate later prompts. The close button only dismisses.
 */
package com.ixlevex.android.feature.social

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.ixlevex.android.data.FacilitationRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.databinding.AppSharingDialogBinding
import com.ixlevex.android.util.FragmentUtil
import kotlin.jvm.JvmStatic

class AppShareDialogFragment : DialogFragment() {

    /**
     * Fetched from DataInjector when the fragment is constructed, before it is attached.
     */
    private val facilitationRepo: FacilitationRepo = DataInjector.repoProvider.provideFacilitationRepo()

    private var shareAppListener: ShareAppDialogListener? = null

    companion object {
        @JvmStatic
        fun newInstance(): AppShareDialogFragment {
            return AppShareDialogFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        shareAppListener = FragmentUtil.getParentCallback(this, ShareAppDialogListener::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)
        val binding: AppSharingDialogBinding = AppSharingDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding.root)
        val dialog = builder.create()

        // If no parent callback was found, tapping share only dismisses the dialog.
        binding.shareButton.setOnClickListener {
            shareAppListener?.onShareSelected()
            dialog.dismiss()
        }

        binding.remindLaterButton.setOnClickListener {
            facilitationRepo.setShareRemindPressed()
            dialog.dismiss()
        }

        binding.noThanksButton.setOnClickListener {
            facilitationRepo.setShareNoThanksPressed()
            dialog.dismiss()
        }

        // Closing records no flag, so later opens are still counted toward the first-show
        // threshold.
        binding.xButton.setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }
}
