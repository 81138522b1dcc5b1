/*
 * Shows the recipe's ingredients and tools as one tray page. After inflation, onViewCreated calls
 * the inherited refresh methods, and those methods get their target layouts through the two
 * container getters overridden here. The getters read mBinding, so the refresh must come after
 * onCreateView.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.MakeItTrayIngredientsFragmentBinding;
import com.ixlevex.android.fragments.makeit.MakeItStepBaseFragment;

public class MakeItTrayIngredientsFragment extends MakeItStepBaseFragment {

    private MakeItTrayIngredientsFragmentBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.make_it_tray_ingredients_fragment, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshIngredients();
        refreshTools();
    }

    /**
     * Both button hooks are empty for this page.
     */
    @Override
    public void updateActionButtons() { }

    @Override
    public void resetActionButtons() { }

    @Override
    protected LinearLayout getIngredientsContainer() {
        return mBinding.ingredientsContainer;
    }

    @Override
    protected LinearLayout getToolsContainer() {
        return mBinding.toolsContainer;
    }
}
