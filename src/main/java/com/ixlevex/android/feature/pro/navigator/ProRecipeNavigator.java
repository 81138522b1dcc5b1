/*
 * Routes pro-recipe actions from a screen to the matching UI. It starts the subscribe activity for
 * a result, hands a recipe to the hosting BaseActivity, and shows one of three dialog fragments
 * through the supplied FragmentManager. Each dialog uses its class simple name as its fragment
 * tag. The intro and not-supported dialogs are added only when no fragment with that tag is
 * attached, while the unlock dialog replaces any existing one. The Activity given to the
 * constructor must be a BaseActivity for changeToRecipe, because it is cast there.
 */
package com.ixlevex.android.feature.pro.navigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.account.model.ProFeatureStateEnum;
import com.ixlevex.android.feature.pro.activity.SubscribeProActivity;
import com.ixlevex.android.feature.pro.dialog.NotSupportedProFeatureDialog;
import com.ixlevex.android.feature.pro.dialog.ProIntroductionDialog;
import com.ixlevex.android.feature.pro.dialog.UnlockProRecipesDialog;
import com.ixlevex.android.feature.pro.model.ProRecipeModel;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProRecipeAnalyticsScreenData;

public class ProRecipeNavigator {

    /**
     * Passed to startActivityForResult in showUpgradePro, so the host's onActivityResult can
     * recognise the result of the subscribe flow by this code.
     */
    public static final int UPGRADE_PRO_REQUEST_CODE = 3000;
    public static final String TAG = "ProRecipeNavigator";

    private final FragmentManager fragmentManager;
    private final Activity context;
    public ProRecipeNavigator(final FragmentManager fragmentManager, final Activity context) {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    public void showSubscribeToPro(final boolean openConfirmDialog) {
        YLog.debug(TAG, "showSubscribeToPro() base");
        showUpgradePro(openConfirmDialog);
    }

    /**
     * Casts the stored Activity to BaseActivity, so a host of any other type throws
     * ClassCastException here; the view argument is passed as null.
     */
    public void changeToRecipe(final ProRecipeModel proRecipeModel) {
        YLog.debug(TAG, "changeToRecipe()");
        ((BaseActivity) context)
                .changeToRecipe(
                        proRecipeModel.recipe,
                        proRecipeModel.trackingData,
                        null,
                        proRecipeModel.currentSelectedPosition);
    }

    public void showProAlert(final ProFeatureStateEnum state,
            final ProRecipeAnalyticsScreenData trackData, final String recipeId) {
        YLog.debug(TAG, "showProAlert: " + state);
        // Only PRO_NOT_AVAILABLE gets the not-supported dialog; every other state falls through to
        // the unlock dialog, including null, since equals on the constant returns false for null.
        if(ProFeatureStateEnum.PRO_NOT_AVAILABLE.equals(state)) {
            showNotSupportedProDialog();

        } else {
            showUnlockProFeatureDialog(trackData, recipeId);
        }
    }

    public void showProIntroDialog(final int triangleArrowPointer, final int dialogPosition,
            final AnalyticsConstants.ViewType originScreen) {
        YLog.debug(TAG, "showProIntroDialog - triangleArrowPointer: "
                + triangleArrowPointer +" dialogPosition:" +dialogPosition);

        ProIntroductionDialog proIntroductionDialog =
                (ProIntroductionDialog) fragmentManager.findFragmentByTag(
                        ProIntroductionDialog.class.getSimpleName());

        // The tag lookup keeps repeated calls from stacking a second intro dialog; if one is
        // already attached, the new arrow and position values are ignored.
        if (proIntroductionDialog == null) {
            final ProIntroductionDialog dialog = new ProIntroductionDialog();
            final Bundle args = new Bundle();
            args.putInt("ARROW_POS", triangleArrowPointer);
            args.putInt("START_POS",
                    dialogPosition);
            args.putSerializable("originScreen",
                    originScreen);
            dialog.setArguments(args);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(dialog, ProIntroductionDialog.class.getSimpleName());
            // The add runs synchronously, so a findFragmentByTag right after this call already
            // sees the dialog. Allowing state loss avoids an exception when the host has saved its
            // state, at the cost of the dialog not being restored.
            transaction.commitNowAllowingStateLoss();
        }

    }

    private void showNotSupportedProDialog() {
        NotSupportedProFeatureDialog notSupportedProDialog =
                (NotSupportedProFeatureDialog) fragmentManager.findFragmentByTag(
                        NotSupportedProFeatureDialog.class.getSimpleName());
        if (notSupportedProDialog == null) {
            final NotSupportedProFeatureDialog unLockProFeatureDialog =
                    new NotSupportedProFeatureDialog();
             fragmentManager.beginTransaction()
                            .add(unLockProFeatureDialog,
                                    NotSupportedProFeatureDialog.class.getSimpleName())
                            .commitAllowingStateLoss();
             // Running pending transactions right after the commit makes the add take effect at
             // once, so the tag guard above sees the dialog on the next call.
             fragmentManager.executePendingTransactions();
        }
    }

    private void showUnlockProFeatureDialog(final ProRecipeAnalyticsScreenData trackData,
            final String recipeId) {
        final UnlockProRecipesDialog proFeatureDialog =
                (UnlockProRecipesDialog) fragmentManager
                        .findFragmentByTag(UnlockProRecipesDialog.class.getSimpleName());

        // Any dialog already showing is dismissed, so the new one carrying the current recipeId
        // and trackData replaces it rather than appearing on top of it.
        if (proFeatureDialog != null) {
            proFeatureDialog.dismiss();
        }
        final UnlockProRecipesDialog unLockProFeatureDialog = new UnlockProRecipesDialog();
        final Bundle args = new Bundle();
        args.putString("recipeId", recipeId);
        args.putParcelable("trackData", trackData);
        unLockProFeatureDialog.setArguments(args);
        // showNow commits synchronously and does not allow state loss, so this must run before the
        // host saves its instance state.
        unLockProFeatureDialog.showNow(fragmentManager, UnlockProRecipesDialog.class.getSimpleName());
    }

    private void showUpgradePro(final boolean openConfirmDialog) {
        YLog.debug(TAG, "showUpgradePro()");
        final Intent intent = new Intent(context, SubscribeProActivity.class);
        // The extra key contains spaces and must match the key exactly wherever the subscribe
        // screen reads it.
        intent.putExtra("Open Confirm Dialog", openConfirmDialog);
        context.startActivityForResult(intent, UPGRADE_PRO_REQUEST_CODE);
    }

}
