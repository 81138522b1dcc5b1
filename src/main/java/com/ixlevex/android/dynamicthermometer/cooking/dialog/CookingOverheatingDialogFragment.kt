/*
 * Shows a full-screen overheating notice over a blurred backdrop, and its only button closes it.
 * The base class takes an optional callback. The window is sized to fill the screen in onStart and
 * made transparent in onCreateView, and blurConfig supplies the overlay colour and async policy
 * for the blur.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.ms_square.etsyblur.BlurConfig
import com.ms_square.etsyblur.SmartAsyncPolicy
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCookingOverheatingBinding
import com.ixlevex.android.ui.BlurDialogFragmentCallback
import com.ixlevex.android.view.listener.onOneClick

class CookingOverheatingDialogFragment(callback: BlurDialogFragmentCallback.DialogCallback? = null) :
    BlurDialogFragmentCallback(callback) {

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, so the shown dialog's window exists to be resized; if
        // there is no dialog, nothing changes.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentCookingOverheatingBinding.inflate(inflater, container, false)
        binding.overheatingBtn.onOneClick {
            dismiss()
        }
        // The window itself then draws no background behind the inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun blurConfig(): BlurConfig {
        // requireContext throws when the fragment is detached, so the blur config must only be
        // requested while attached.
        val blurBuilder = BlurConfig.Builder()
            .overlayColor(ContextCompat.getColor(requireContext(), R.color.dialog_semitransparent))
            .asyncPolicy(SmartAsyncPolicy(requireContext(), true))
            .debug(true)
        return blurBuilder.build()
    }
}
