/*
 * Shows the shopping list menu as a bottom sheet bound to the activity-scoped
 * ShoppingListViewModel. The inflated layout gets that view model through data binding, and the
 * sheet closes itself whenever the view model emits its dismiss event.
 */
package com.ixlevex.android.feature.shopping.list.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixlevex.android.R
import com.ixlevex.android.databinding.ShoppingMenuBottomSheetBinding
import com.ixlevex.android.feature.makemode.model.UserIngredientsViewModelsFactory
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel
import com.ixlevex.android.view.BaseBottomSheetDialogFragment

class ShoppingMenuBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Resolved lazily on first access, so vmFactory must be assigned before then; onCreate sets it
     * before reading viewModel.
     */
    private val viewModel: ShoppingListViewModel by activityViewModels { vmFactory }
    private lateinit var vmFactory: UserIngredientsViewModelsFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        vmFactory = UserIngredientsViewModelsFactory(requireActivity().application)

        // Observed with the fragment as lifecycle owner, so the observer stays until the fragment
        // itself is destroyed, not just its view.
        viewModel.onDismissSheet().observe(this) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ShoppingMenuBottomSheetBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }
}
