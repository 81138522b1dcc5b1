/*
 * Allows activity layout changes only while no animation is running and no overlay is shown.
 * Callers report animation starts and finishes and overlay show and hide. Listeners are notified
 * only by a finish or a hide that leaves both conditions met, so starting an animation or showing
 * an overlay never notifies.
 */
package com.ixlevex.android.ui;

import java.util.ArrayList;

public class OverlayAndAnimationsState{

    public interface OverlayAndAnimationsStateListener {
        void onLayoutChangesAllowed();
    }

    private int runningAnimations = 0;
    private boolean overlayShown = false;

    private ArrayList<OverlayAndAnimationsStateListener> listeners = new ArrayList<>();

    public void animationStarted(){
        runningAnimations++;
    }

    public void animationFinished(){
        // Each call must pair with an earlier animationStarted. An unpaired finish drops the count
        // below zero, and layout changes then stay disallowed until the count returns to zero.
        runningAnimations--;
        if(activityLayoutChangeAllowed()){
            dispatchStateChangeToListeners();
        }
    }

    private void dispatchStateChangeToListeners() {
        for (OverlayAndAnimationsStateListener listener : listeners) {
            listener.onLayoutChangesAllowed();
        }
    }

    public void overlayDisplayed(){
        overlayShown = true;
    }

    public void overlayHidden(){
        overlayShown = false;
        if(activityLayoutChangeAllowed()){
            dispatchStateChangeToListeners();
        }
    }

    public void registerStateListener(OverlayAndAnimationsStateListener listener){
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
    public void unregisterStateListener(OverlayAndAnimationsStateListener listener){
        if(listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Returns true if {runningAnimations} is equal to 0
     * Overlay is not shown
     */
    public boolean activityLayoutChangeAllowed(){
        return runningAnimations == 0 && !overlayShown;
    }
}
