/*
 * Wraps a SeekBar in an inflated layout with a title and a value label so that it snaps between a
 * fixed list of positions, each tied to a display label and a string value. setLabelsAndValues
 * must be called before any getter or setter, because it fills the two parallel lists, sets the
 * slider range and shows the first label. The slider's progress is the index into both lists. An
 * inner listener keeps the value label current while dragging and reports the chosen position,
 * value and label to the outside listener only when a touch gesture ends with a change.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixlevex.android.R;

import java.util.ArrayList;
import java.util.Collections;

public class FilterDiscreteSeekBar extends LinearLayout {

    private TextView seekBarLabel;
    private TextView seekBarValueLabel;
    private SeekBar seekBarSlider;
    /**
     * Parallel to valueDiscreteValuesArray: the same index gives the label and the value for one
     * slider position, and that index is the SeekBar progress.
     */
    private ArrayList<String> valueLabelsArray;
    private ArrayList<String> valueDiscreteValuesArray;
    private OnFilterSeekBarChangeListener filterSeekBarChangeListener;

    public FilterDiscreteSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterDiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public OnFilterSeekBarChangeListener getFilterSeekBarChangeListener() {
        return filterSeekBarChangeListener;
    }

    public void setFilterSeekBarChangeListener(OnFilterSeekBarChangeListener filterSeekBarChangeListener) {
        this.filterSeekBarChangeListener = filterSeekBarChangeListener;
    }

    private void setupView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.filter_menu_seek_bar, this, true);

        seekBarLabel = findViewById(R.id.filter_seek_bar_label);
        seekBarValueLabel = findViewById(R.id.filter_seek_bar_value);
        seekBarSlider = findViewById(R.id.filter_seek_bar_slider);

        // The inner listener is attached once here; it reads the lists lazily, so it works even
        // though they are only filled later by setLabelsAndValues.
        seekBarSlider.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    /**
     * Requires equal, non-empty lists; the lists are kept by reference rather than copied here.
     */
    public void setLabelsAndValues(ArrayList<String> labels, ArrayList<String> values) {
        if (labels.size() != values.size() || values.size() == 0)
            throw new RuntimeException("FilterDiscreteSeekBar requires the number of values to be equal to the number of labels");

        valueLabelsArray = labels;
        valueDiscreteValuesArray = values;
        // Progress runs from 0 to size - 1, so for four labels the slider has positions 0, 1, 2
        // and 3.
        seekBarSlider.setMax(valueLabelsArray.size() - 1);
        seekBarSlider.setProgress(0);
        // Called directly because setProgress(0) does not trigger onProgressChanged when progress
        // is already 0, which would leave the label stale.
        updateLabelForValue(0);
    }


    /**
     * Checks only that both arrays are non-empty; a length mismatch is rejected by the list
     * overload it delegates to.
     */
    public void setLabelsAndValues(int labelsResourceId, int valuesResourceId) {
        String[] labels = getContext().getResources().getStringArray(labelsResourceId);
        String[] values = getContext().getResources().getStringArray(valuesResourceId);
        if (labels.length <= 0 || values.length <= 0)
            throw new RuntimeException("FilterDiscreteSeekBar was unable to load values and labels from provided resource Ids");

        ArrayList<String> labelsList = new ArrayList<>();
        ArrayList<String> valuesList = new ArrayList<>();
        Collections.addAll(labelsList, labels);
        Collections.addAll(valuesList, values);

        setLabelsAndValues(labelsList, valuesList);
    }

    private void updateLabelForValue(int value) {
        String label = valueLabelsArray.get(value);
        seekBarValueLabel.setText(label);
    }

    private void updateLabelForValue() {
        updateLabelForValue(seekBarSlider.getProgress());
    }

    /**
     * A value not found in the list is ignored and leaves the slider where it is.
     */
    public void setCurrentValue(String value) {
        int index = valueDiscreteValuesArray.indexOf(value);
        if (index >= 0) {
            setCurrentValue(index);
        }
    }

    public void setCurrentValue(int index) {
        // SeekBar clamps progress into 0..max, and the label is read back from the clamped
        // progress so it always matches the slider.
        seekBarSlider.setProgress(index);
        updateLabelForValue();
    }

    /**
     * Fails if setLabelsAndValues has not been called yet, since the value list is still null.
     */
    public String getCurrentValue() {
        return valueDiscreteValuesArray.get(seekBarSlider.getProgress());
    }

    public int getMaxPos() {
        return seekBarSlider.getMax();
    }

    public void setTitle(String title) {
        seekBarLabel.setText(title);
    }

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        // Gesture state: the last position seen and whether any progress change happened since the
        // current touch began.
        int lastProgressUpdate = -1;
        boolean valueChanged = false;

        // Runs for both drags and programmatic setProgress calls, so the label follows the slider
        // live; reporting is deferred to onStopTrackingTouch.
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updateLabelForValue(progress);
            lastProgressUpdate = progress;
            valueChanged = true;
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cleared at the start of each touch, so a tap that does not move the thumb, or a
            // programmatic change made before the touch, is not reported.
            valueChanged = false;
        }

        public void onStopTrackingTouch(SeekBar seekBar) {

            // Reports at most once per gesture, using the last recorded index into both lists, and
            // only if an outside listener is set.
            if (filterSeekBarChangeListener != null && valueChanged)
                filterSeekBarChangeListener.onCurrentValueChanged(FilterDiscreteSeekBar.this,
                        lastProgressUpdate,
                        valueDiscreteValuesArray.get(lastProgressUpdate),
                        valueLabelsArray.get(lastProgressUpdate));
        }
    };

    public interface OnFilterSeekBarChangeListener {
        void onCurrentValueChanged(FilterDiscreteSeekBar filterDiscreteSeekBar,
                                   int progressPosition,
                                   String progressDiscreteValue,
                                   String progressLabel);
    }
}
