/*
 * Shows and hides MakeModeExtendedTimerDialogFragment under a single fragment tag. Constructing a
 * picker removes any dialog already under that tag. show creates a fresh dialog with the timer
 * type in its arguments, and hide dismisses one if it is found.
 */
package com.ixlevex.android.ui.datetimepicker;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

public class MakeModeExtendedTimerPicker {

    private FragmentManager fragmentManager;
    private String extendedTimerType;

    public MakeModeExtendedTimerPicker(FragmentManager fm, String extendedTimerType) {
        // Hide timer dialog in case if opened
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        final Fragment makeModeExtendedTimerDialogFragment = fm.findFragmentByTag(
                MakeModeExtendedTimerDialogFragment.TAG_MAKE_MODE_EXTEDED_TIMER_DIALOG_FRAGMENT);
        if (makeModeExtendedTimerDialogFragment != null) {
            fragmentTransaction.remove(makeModeExtendedTimerDialogFragment);
            fragmentTransaction.commit();
        }

        this.fragmentManager = fm;
        this.extendedTimerType = extendedTimerType;
    }

    public void show() {
        // A null type fails here with NullPointerException rather than later inside the dialog.
        Objects.requireNonNull(extendedTimerType, "Attempting to bind null extendedTimerType " +
                "to " + MakeModeExtendedTimerPicker.class.getSimpleName());
        final MakeModeExtendedTimerDialogFragment picker = new MakeModeExtendedTimerDialogFragment();
        final Bundle args = new Bundle();
        args.putString(MakeModeExtendedTimerDialogFragment.EXTENDED_TIMER_TYPE_KEY, extendedTimerType);
        picker.setArguments(args);
        picker.show(fragmentManager, MakeModeExtendedTimerDialogFragment.TAG_MAKE_MODE_EXTEDED_TIMER_DIALOG_FRAGMENT);
    }

    /**
     * Dismissing with state loss allowed avoids an exception when this is called after the
     * activity has saved its state.
     */
    public void hide() {
        if (fragmentManager != null &&
                fragmentManager.findFragmentByTag(MakeModeExtendedTimerDialogFragment.TAG_MAKE_MODE_EXTEDED_TIMER_DIALOG_FRAGMENT) != null){
            ((DialogFragment) fragmentManager.findFragmentByTag(
                    MakeModeExtendedTimerDialogFragment.TAG_MAKE_MODE_EXTEDED_TIMER_DIALOG_FRAGMENT))
                    .dismissAllowingStateLoss();
        }
    }

}
