/*
 * Shows a full-screen, blurred alert for a cooking event, built from an EventDialogUiModel that
 * newInstance puts in the arguments. The dialog's view model is created from that model; the
 * layout displays its eventDialogUiModel and sends clicks back to it. Three view-model events are
 * observed. The first call-to-action forwards its value to the activity-scoped CookingViewModel's
 * navigateToCookScreen and then dismisses. The second call-to-action and the dismiss event only
 * close the dialog. blurConfig and onResume set how the dialog looks: a half-dark overlay and a
 * transparent window that fills the screen.
 */
package com.ixlevex.android.dynamicthermometer.cooking.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ms_square.etsyblur.BlurConfig
import com.ms_square.etsyblur.SmartAsyncPolicy
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingEventViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingEventDialogViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerAlertDialogBinding
import com.ixlevex.android.dynamicthermometer.uimodel.EventDialogUiModel
import com.ixlevex.android.ui.BlurDialogFragmentCallback

/**
 * When the system recreates the fragment, it uses the no-argument constructor that the default
 * value allows. The callback is then null, and only the arguments bundle survives.
 */
class CookingEventDialogFragment(dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null) :
    BlurDialogFragmentCallback(dialogCallback) {

    private var binding: ThermometerAlertDialogBinding? = null
    /**
     * An alpha of 127 out of 255 gives black at about half opacity.
     */
    private val rgbOverlay = Color.argb(127, 0, 0, 0)

    /**
     * The factory reads the UI model from the arguments with !!, so a fragment not created through
     * newInstance throws NullPointerException the first time this view model is used.
     */
    private val cookingEventDialogViewModel: CookingEventDialogViewModel by viewModels {
        CookingEventViewModelFactory(
            requireActivity().application,
            requireArguments().getParcelable(EXTRA_COOK_EVENT_UI_MODEL)!!
        )
    }

    /**
     * Scoped to the activity, so navigateToCookScreen is set on the instance that the activity and
     * its other fragments observe.
     */
    private val cookingViewModel: CookingViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { CookingViewModelFactory(requireActivity().application) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ThermometerAlertDialogBinding.inflate(inflater, container, false)
        binding?.apply {
            // Needed so the LiveData used in the layout expressions updates the views.
            lifecycleOwner = this@CookingEventDialogFragment
            viewModel = cookingEventDialogViewModel.eventDialogUiModel
            eventDialogHandler = cookingEventDialogViewModel
        }
        // Observers are tied to viewLifecycleOwner. They are removed when the view is destroyed
        // and added again on the next onCreateView, so clicks are never handled twice.
        initObservers()
        return binding?.root
    }

    /**
     * This makes sure the [binding] is null, because if the fragment is kept in back stack and UI is destroyed it will
     * leak [binding] which can lead to memory leak
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initObservers() {
        cookingEventDialogViewModel.cta1CLicked.observe(viewLifecycleOwner) {
            // The event value is written before dismiss, so observers of the shared model receive
            // it even though this dialog is closing.
            cookingViewModel.navigateToCookScreen.value = it
            dismiss()
        }

        cookingEventDialogViewModel.cta2CLicked.observe(viewLifecycleOwner) {
            dismiss()
        }

        cookingEventDialogViewModel.dismiss.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun blurConfig(): BlurConfig {
        return BlurConfig.Builder().apply {
            overlayColor(rgbOverlay)
            // When no context is attached, the async policy is not set and the builder keeps its
            // default.
            context?.let {
                asyncPolicy(SmartAsyncPolicy(it))
            }
        }.build()
    }

    override fun onResume() {
        super.onResume()

        // Runs in onResume, when the dialog's window exists. The window is stretched to the full
        // screen and its default background is made transparent, so the layout's own drawing is
        // all that shows.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    companion object {
        private const val TAG = "CookingEventDialogFragment"

        @JvmStatic
        fun newInstance(
            eventDialogUiModel: EventDialogUiModel,
            dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null
        ): CookingEventDialogFragment {
            val alertDialogFragment = CookingEventDialogFragment(dialogCallback)
            // The arguments are set right after construction, before the fragment is shown, so the
            // view model factory can read them later.
            alertDialogFragment.arguments =
                bundleOf(EXTRA_COOK_EVENT_UI_MODEL to eventDialogUiModel)
            return alertDialogFragment
        }

        private const val EXTRA_COOK_EVENT_UI_MODEL = "extra_cook_event_ui_model"

    }
}
