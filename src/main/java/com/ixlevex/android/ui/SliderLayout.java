package com.ixlevex.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image slider that also gives the number of slides and the slide at a position, and can tear
 * everything down in one call.
 */
public class SliderLayout extends com.daimajia.slider.library.SliderLayout {

    private final List<BaseSliderView> sliders = new ArrayList<>();

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public <T extends BaseSliderView> void addSlider(T imageContent) {
        sliders.add(imageContent);
        super.addSlider(imageContent);
    }

    @Override
    public void removeSliderAt(int position) {
        if (position >= 0 && position < sliders.size()) {
            sliders.remove(position);
        }
        super.removeSliderAt(position);
    }

    @Override
    public void removeAllSliders() {
        sliders.clear();
        super.removeAllSliders();
    }

    public int getItemCount() {
        return sliders.size();
    }

    public BaseSliderView getSliderViewAt(int position) {
        return sliders.get(position);
    }

    /**
     * Stops the auto cycle and removes every slide.
     */
    public void removeAllSlidersAndDestroy() {
        stopAutoCycle();
        removeAllSliders();
    }
}
