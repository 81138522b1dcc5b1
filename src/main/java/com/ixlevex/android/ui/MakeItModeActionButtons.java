/*
 * Holds the row of MakeItModeButton views shown under a make-mode step and decides which buttons
 * appear in it. The buttons list mirrors the layout's child views in the same order: addButton
 * appends to both and removeAllButtons empties both. reset reads the step number and variant
 * through the parent fragment and the cooking state through the hosting MakeModeActivity, then
 * rebuilds the row. buttonsNo records how many buttons that pass chose. updateBehaviour lets
 * existing buttons react to later changes without rebuilding the row.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.fragments.makeit.MakeItStepBaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MakeItModeActionButtons extends LinearLayout {

    /**
     * Buttons in display order, kept equal to the child views added through addButton.
     */
    private List<MakeItModeButton> buttons;
    /**
     * Number of buttons the last reset chose; it is set before the buttons are added and is not
     * derived from the list size.
     */
    private int buttonsNo = 1;
    /**
     * Stays null when a Context constructor is used; getStepNumber and getStepVariant read through
     * it.
     */
    private MakeItStepBaseFragment parent = null;

    public MakeItModeActionButtons(Context ctx, MakeItModeButton mainButton) {
        super(ctx);
        init();
        addButton(mainButton);
    }

    public MakeItModeActionButtons(MakeItStepBaseFragment parent) {
        super(parent.getContext());
        init(parent);
    }

    public MakeItModeActionButtons(Context ctx, RoundedButton.ButtonType buttonType) {
        this(ctx, new MakeItModeButton(ctx, buttonType));
    }

    /**
     * Reuses the existing list if there is one instead of replacing it.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        if (buttons != null) {
            buttons.clear();
        } else {
            buttons = new ArrayList<>();
        }
    }

    /**
     * The parent must be stored before reset, because reset reads the step number and variant
     * through it.
     */
    private void init(MakeItStepBaseFragment parent) {
        init();
        this.parent = parent;
        reset();
    }

    public int getStepNumber() {
        return parent.getStepNumber();
    }

    public StepVariant getStepVariant() {
        return parent.getStepVariant();
    }

    /**
     * Checks run in priority order and the first match returns. Example: a doneness step in a
     * connected recipe with no cook timer and no extended timer running gets NEXT_STEP then
     * ADD_TIME, with buttonsNo 2.
     */
    public void reset() {

        if(!buttons.isEmpty()) {
            removeAllButtons();
        }

        MakeModeActivity makeModeActivity = getMakeModeActivity();
        int stepNumber = getStepNumber();

        if(makeModeActivity != null) {
            // A connecting step with a connected appliance selected but not yet started shows only
            // the start button; otherwise the last step shows only DONE, even if it has timers.
            if (makeModeActivity.isConnectingStep(stepNumber)
                    && makeModeActivity.isMakeModeConnectedApplianceSelected()
                    && !makeModeActivity.isApplianceStarted()) {
                setButtonsNo(1);
                addButton(new MakeItModeButton(this, RoundedButton.ButtonType.START_CONNECTED));
                return;
            } else if (makeModeActivity.isLastStep(stepNumber)) {
                setButtonsNo(1);
                addButton(new MakeItModeButton(this, RoundedButton.ButtonType.DONE));
                return;
            }
        }

        StepVariant stepVariant = getStepVariant();

        if (stepVariant != null) {
            if (stepVariant.hasTimers()) {
                setButtonsNo(1);
                MakeModeActivity currentActivity = getMakeModeActivity();

                // Without a MakeModeActivity host no button is added here, yet buttonsNo is still
                // 1 and the method returns.
                if (currentActivity != null) {

                    if (currentActivity.canStartTimer(stepNumber) ||
                            currentActivity.isTimerRunning()) {
                        addButton(new MakeItModeButton(this, RoundedButton.ButtonType.START_TIMER));
                    } else {
                        addButton(new MakeItModeButton(this, RoundedButton.ButtonType.NEXT_STEP));
                    }
                }
                return;
            } else if (makeModeActivity != null && stepVariant.isDonenessStep()) {

                boolean showAddTime = makeModeActivity.isMakeModeConnectedRecipe() &&
                    (!makeModeActivity.hasCookTimer() || makeModeActivity.isKeepWarmExtendedTimerRunning());

                boolean showNextStep = !makeModeActivity.isExtendedTimerRunning();

                // Both flags true gives 2 and one true gives 1; both false gives 0, and then no
                // button is added.
                setButtonsNo(showNextStep ? (showAddTime ? 2 : 1) : (showAddTime ? 1 : 0));

                if (showNextStep) {
                    addButton(new MakeItModeButton(this, RoundedButton.ButtonType.NEXT_STEP));
                }

                if (showAddTime) {
                    addButton(new MakeItModeButton(this, RoundedButton.ButtonType.ADD_TIME));
                }

                return;
            }
        }

        //default case
        setButtonsNo(1);
        addButton(new MakeItModeButton(this, RoundedButton.ButtonType.NEXT_STEP));
    }

    /**
     * Stops at the first button whose updateBehaviour returns true, so the buttons after it are
     * not consulted.
     */
    public void updateBehaviour() {

        Iterator<MakeItModeButton> iterator = buttons.iterator();
        MakeItModeButton button;

        while(iterator.hasNext()) {

            button = iterator.next();

            if(button.updateBehaviour(this)) {
                break;
            }
        }
    }

    /**
     * A button already in the list, as judged by contains, is ignored; a new one is reset before
     * it is appended to the list and the layout.
     */
    public void addButton(MakeItModeButton button) {
        if(buttons.contains(button)) {
            return;
        }

        button.reset();
        buttons.add(button);
        addView(button);
    }

    public void addButton(RoundedButton.ButtonType buttonType, MakeItModeButton parentButton) {
        addButton(new MakeItModeButton(this, buttonType, parentButton));
    }

    public int size() {
        return buttons.size();
    }

    /**
     * Detaches the views first, then calls clear on each button, then empties the list.
     */
    public void removeAllButtons() {
        removeAllViews();
        for (MakeItModeButton button : buttons) {
            button.clear();
        }
        buttons.clear();
    }

    public int getButtonsNo() {
        return buttonsNo;
    }

    public void setButtonsNo(int buttonsNo) {
        this.buttonsNo = buttonsNo;
    }

    /**
     * Returns the context only when it is a MakeModeActivity; reset skips every activity-based
     * case when this is null.
     */
    public MakeModeActivity getMakeModeActivity() {

        if (getContext() instanceof MakeModeActivity) {
            return (MakeModeActivity) getContext();
        }

        return null;
    }

    public  List<MakeItModeButton> getButtons() {
        return buttons;
    }
}
