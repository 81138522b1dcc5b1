/*
 * Flattens pantry section headers and their items into one list for a data-bound list view. The
 * items come as a single flat list ordered section by section, and each header claims the next
 * getSize() of them. A section's items, and any expired or running-low prompt rows, appear only
 * when that section is expanded. After all sections come an optional feedback footer and a final
 * blank item row with divider and swipe turned off.
 */
package com.ixlevex.android.feature.pantry.mappers;

import com.ixlevex.android.R;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.feature.pantry.model.ExpiredRunningLowPromptViewModel;
import com.ixlevex.android.feature.pantry.model.PantryFooterViewModel;
import com.ixlevex.android.feature.pantry.model.PantryItemViewModel;
import com.ixlevex.android.feature.shopping.list.vm.IShoppingListItemViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListHeaderViewModel;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class PantryCompleteDataSetMapper implements BiFunction<List<ShoppingListHeaderViewModel>,
        List<PantryItemViewModel>,
        List<IShoppingListItemViewModel>> {
    private final HelpBubbleRepo helpBubbleRepository;
    private final boolean isFeedbackViewVisible;

    public PantryCompleteDataSetMapper(HelpBubbleRepo helpBubbleRepository, boolean isFeedbackViewVisible) {
        this.helpBubbleRepository = helpBubbleRepository;
        this.isFeedbackViewVisible = isFeedbackViewVisible;
    }

    @Override
    public List<IShoppingListItemViewModel> apply(List<ShoppingListHeaderViewModel> sections, List<PantryItemViewModel> dataSet) {
        List<IShoppingListItemViewModel> dataBindingViewModels = new ArrayList<>();
        // Index in dataSet where the current section's items begin.
        int currentindex = 0;
        for (ShoppingListHeaderViewModel section : sections) {
            dataBindingViewModels.add(section);
            if (section.isExpanded()) {
                // Prompt rows go right after the header and before the section's items, and only
                // while the help-bubble repository still asks for them.
                if (section.isExpired() && helpBubbleRepository.shouldDisplaySecondExpiredPrompt()) {
                    dataBindingViewModels.add(new ExpiredRunningLowPromptViewModel(R.drawable.ic_edit, R.color.teal,
                            R.string.image_span_placeholder, R.string.expired_sort_of_prompt,
                            R.dimen.pantry_icon_span_size));
                }
                if (section.isRunningLow() && helpBubbleRepository.shouldDisplaySecondRunningLowPrompt()) {
                    dataBindingViewModels.add(new ExpiredRunningLowPromptViewModel(R.drawable.ic_refresh_icon, R
                            .color.teal, R.string.image_span_placeholder, R.string.running_low_sort_of_prompt,
                            R.dimen.pantry_icon_span_size));
                }

                // Example: with section sizes 3 and 2, the first section takes indices 0 to 2 and
                // the second 3 to 4. The size check skips indices past the end of dataSet when
                // sections claim more items than exist.
                for (int i = currentindex; i < (section.getSize() + currentindex); i++) {
                    if (dataSet.size() > i) {
                        dataSet.get(i).shouldShowDivider.set(true);
                        dataBindingViewModels.add(dataSet.get(i));
                    }
                }
            }
            // Advanced for collapsed sections too, so the next section starts after the items that
            // were skipped.
            currentindex += section.getSize();
        }
        if (isFeedbackViewVisible) {
            dataBindingViewModels.add(new PantryFooterViewModel());
        }
        // The trailing row is a plain PantryItemViewModel from the no-argument constructor, with
        // no divider and no swipe, added whether or not there were any sections.
        PantryItemViewModel viewModel = new PantryItemViewModel();
        viewModel.shouldShowDivider.set(false);
        viewModel.swipeEnabled.set(false);
        dataBindingViewModels.add(viewModel);
        return dataBindingViewModels;
    }
}
