/*
 * Shows a blurred, full-screen dialog when a cook times out. It then passes the user's choice on
 * to the host and to a shared cooking view model. newInstance stores a repeater id and a
 * skip-resting flag in the arguments. onCreate reads them back to build a view model scoped to
 * this fragment, next to an activity-scoped CookingViewModel. The three events of the fragment's
 * view model each lead to a navigation or state call, and then to dismiss. The host must implement
 * CookingNavigation by onAttach, or the observers fail once an event fires.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.ms_square.etsyblur.BlurConfig
import com.ms_square.etsyblur.SmartAsyncPolicy
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingTimeOutViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingTimeOutViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel
import com.ixlevex.android.dynamicthermometer.cooking.navigator.CookingNavigation
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCookingTimeOutBinding
import com.ixlevex.android.ui.BlurDialogFragmentCallback

class CookingTimeOutDialogFragment(dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null) :
    BlurDialogFragmentCallback(dialogCallback) {

    private lateinit var viewModel: CookingTimeOutViewModel
    private lateinit var cookingViewModel: CookingViewModel
    private lateinit var cookingNavigation: CookingNavigation
    /**
     * An alpha of 127 out of 255 gives a roughly half-opaque black overlay.
     */
    private val rgbOverlay: Int = Color.argb(127, 0, 0, 0)

    companion object {

        private const val EXTRA_SKIP_RESTING = "extra_skip_resting"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment CookingTimeOutDialogFragment.
         */
        @JvmStatic
        fun newInstance(
            repeaterId: String,
            skipResting: Boolean,
            dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null
        ) =
            CookingTimeOutDialogFragment(dialogCallback).apply {
                // The repeater id key is spelled out again in onCreate, and the two must stay
                // identical.
                arguments = bundleOf(
                    "com.ixlevex.android.activities.EXTRA_REPEATER_ID" to repeaterId,
                    EXTRA_SKIP_RESTING to skipResting
                )
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement CookingNavigation, the lateinit field stays unset, and
        // the first observer that uses it throws UninitializedPropertyAccessException.
        if (context is CookingNavigation) {
            cookingNavigation = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty repeater id and false.
        val (repeaterId, skipResting) = Pair(
            arguments?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID") ?: "",
            arguments?.getBoolean(EXTRA_SKIP_RESTING) ?: false
        )
        // ViewModelProvider reuses an existing instance for this fragment. The factory's
        // repeaterId and skipResting are therefore used only when the first instance is created,
        // so a recreated fragment keeps the original view model.
        viewModel = ViewModelProvider(
            this,
            CookingTimeOutViewModelFactory(requireActivity().application, repeaterId, skipResting)
        )[CookingTimeOutViewModel::class.java]
        // Scoping to the activity shares one CookingViewModel with anything else in the activity
        // that requests it the same way.
        cookingViewModel = ViewModelProvider(
            requireActivity(),
            CookingViewModelFactory(requireActivity().application)
        )[CookingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = FragmentCookingTimeOutBinding.inflate(inflater, container, false)

        // The binding needs a lifecycle owner so that LiveData used in the layout updates the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and added again for each new view.
        initObservers()

        return binding.root
    }

    private fun initObservers() {

        viewModel.startResting.observe(viewLifecycleOwner) { event ->

            cookingNavigation.checkKeepThermometerOutOfDock(event.first, event.second)

            dismiss()
        }

        viewModel.continueCooking.observe(viewLifecycleOwner) {

            cookingViewModel.onContinueCookingClicked()

            dismiss()
        }

        // isCooking is cleared before finishCook, so the shared state already reads false while
        // navigation handles the finished cook.
        viewModel.stopCooking.observe(viewLifecycleOwner) { event ->
            cookingViewModel.isCooking = false
            cookingNavigation.finishCook(event)

            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * The size and transparent background are applied again on every resume.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun blurConfig(): BlurConfig {
        val blurBuilder = BlurConfig.Builder()
        blurBuilder.overlayColor(rgbOverlay)
        // With no context, no async policy is set and the builder keeps its own default.
        this.context?.let {
            blurBuilder.asyncPolicy(SmartAsyncPolicy(it))
        }
        return blurBuilder.build()
    }
}
