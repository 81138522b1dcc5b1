package com.ixlevex.android.model;

/**
 * Nutrition filter, built with the slider control type: the slider runs from min to max in steps,
 * and labelFormat formats the chosen value.
 */
public class Nutrition extends Filter {

    private int min;
    private int max;
    private int step;
    private String labelFormat;

    public Nutrition() {
        super(FilterUiControlType.FilterUiControl_Slider);
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getLabelFormat() {
        return labelFormat;
    }

    public void setLabelFormat(String labelFormat) {
        this.labelFormat = labelFormat;
    }
}
