/*
 * Wraps one FragmentManager to add or replace fragments in a container, with or without a back
 * stack entry, and to pop that stack. Every add and replace tags the fragment with its class's
 * simple name and reuses that name for any back stack entry, which is what findFragmentByTag looks
 * up; two fragments of one class therefore share a tag. Transactions use commit(), so they take
 * effect later on the main thread.
 */
package com.ixlevex.android.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlevex.android.commons.YLog;

public class FragmentManagerHelper {

    public static final String TAG = FragmentManagerHelper.class.getName();
    private final FragmentManager fragmentManager;

    public FragmentManagerHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry, synchronously, before returning.
     */
    public void clearNavigationBackstack() {
        YLog.debug(TAG, "clearNavigationBackstack()");
        //Clearing back stack entries
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public Fragment findFragmentByTag(Class fragmentClass) {
        return fragmentManager.findFragmentByTag(fragmentClass.getSimpleName());
    }

    /**
     * replace removes fragments already in the container before adding this one; with no back
     * stack entry, back navigation cannot restore them.
     */
    public void replaceFragmentNoBackStack(Fragment fragment, int containerViewId) {
        YLog.debug(TAG, String.format("replaceFragmentNoBackStack(%s, %s)", fragment, null));
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    public void replaceFragmentWithBackStack(Fragment fragment, int containerViewId) {
        YLog.debug(TAG, String.format("replaceFragmentWithBackStack(%s, %d)", fragment, containerViewId));
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * add keeps existing fragments in the container and stacks this one over them; popping its
     * entry removes it again.
     */
    public void addFragmentWithBackStack(Fragment fragment, int containerViewId) {
        YLog.debug(TAG, String.format("addFragmentWithBackStack(%s, %d)", fragment, containerViewId));
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    public void addFragmentNoBackStack(Fragment fragment, int containerViewId) {
        YLog.debug(TAG, String.format("addFragmentNoBackStack(%s, %d)", fragment, containerViewId));
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Returns whether something was popped: without inclusive popping, a stack of one entry gives
     * false so the first pushed screen stays, while with two entries the top one is popped and
     * true returned.
     */
    public boolean goBack(boolean isPopInclusive) {
        YLog.debug(TAG, "goBack isPopInclusive: " + isPopInclusive);
        // Unless popping inclusively, only pop when at least one entry stays on the stack
        if (isPopInclusive) {
            return fragmentManager.popBackStackImmediate();
        } else if (fragmentManager.getBackStackEntryCount() > 1) {
            return fragmentManager.popBackStackImmediate();
        }
        return false;

    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
