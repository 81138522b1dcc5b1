/*
 * Presents the pantry menu as a bottom sheet whose layout binds directly to the PantryViewModel
 * shared with the hosting activity, so the menu actions run on that view model. The sheet closes
 * itself whenever the view model's dismiss event emits.
 */
package com.ixlevex.android.feature.pantry.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ixlevex.android.R
import com.ixlevex.android.databinding.PantryMenuBottomSheetBinding
import com.ixlevex.android.feature.makemode.model.UserIngredientsViewModelsFactory
import com.ixlevex.android.feature.pantry.model.PantryViewModel
import com.ixlevex.android.view.BaseBottomSheetDialogFragment

class PantryMenuBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: PantryMenuBottomSheetBinding
    private lateinit var pantryVmFactory: UserIngredientsViewModelsFactory
    /**
     * activityViewModels resolves lazily, and pantryVmFactory must be assigned before the first
     * access or the lateinit read throws. The instance is scoped to the activity, so other
     * fragments in the same activity get the same view model.
     */
    private val menuDelegate: PantryViewModel by activityViewModels { pantryVmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        pantryVmFactory = UserIngredientsViewModelsFactory(requireActivity().application)

        // This first access happens after the factory assignment above; swapping the two lines
        // would break it. The emitted value is ignored, and any emission dismisses the sheet.
        menuDelegate.onDismissSheet().observe(this, Observer { dismiss() })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PantryMenuBottomSheetBinding.inflate(inflater, container, false)
        // The layout's bindings reach the view model through this variable.
        binding.viewModel = menuDelegate

        return binding.root
    }
}
