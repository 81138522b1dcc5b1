/*
 * Lists donenesses for the rareness select dialog. Rows whose Fahrenheit temperature the cook has
 * already reached are greyed out, and one chosen row is marked with a border and a check mark.
 * Callers set the cook name and current temperature, then supply the list with setDonenesses,
 * whose redraw makes those values take effect; setSelectedItem can preselect a row by temperature.
 * Each bind recomputes the enabled and selected styling, the displayed temperature and the image.
 * A click on an enabled row reports the doneness to the listener and moves the selection.
 */
package com.ixlevex.android.dynamicthermometer.cooking.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionMapper;
import com.ixlevex.android.data.feature.thermometer.model.Doneness;
import com.ixlevex.android.data.feature.thermometer.model.Temperature;
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.listener.OnRarenessSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter listing the donenesses to pick from in the rareness select dialog.
 */
public class RarenessSelectDialogAdapter extends RecyclerView.Adapter<RarenessSelectDialogAdapter.ViewHolder> {

    private OnRarenessSelectListener onRarenessSelectListener;
    private final Context context;
    private List<Doneness> donenesses;
    private String cookName;
    private int currentTemperatureF;
    /**
     * Adapter index of the highlighted row; -1 means nothing is selected yet, which is also the
     * only state in which setSelectedItem has any effect.
     */
    private int selectedPosition = -1;
    private final boolean isMetric;


    public RarenessSelectDialogAdapter(final Context context,
                                       final OnRarenessSelectListener onRarenessSelectListener,
                                       final boolean isMetric) {
        this.context = context;
        this.isMetric = isMetric;
        this.onRarenessSelectListener = onRarenessSelectListener;
        donenesses = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rareness_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Doneness doneness = donenesses.get(position);

        boolean shouldDisableCurrentItem = shouldDisableCurrentItemSelection(doneness);

        // Both branches restyle the row every time because holders are recycled: a row last bound
        // as disabled or selected would otherwise keep that look.
        if (shouldDisableCurrentItem) {
            setDisabledView(holder);
        } else {
            setEnabledView(holder);
        }

        boolean doesCurrentItemRequiredSelecting = isItemCurrentlySelected(position);

        if (doesCurrentItemRequiredSelecting) {
            setSelectedView(holder);
        } else {
            setNonSelectedView(holder);
        }

        holder.meatTv.setText(doneness.getName());

        final Temperature temperature = new Temperature(doneness.getTemperatureF(), TemperatureUnit.FAHRENHEIT);
        // Stored values are Fahrenheit, and the metric flag only picks which conversion to print.
        // For example, 145 F shows as 145° when not metric, with no unit letter.
        holder.meatTempTv.setText(String.format("%d%c", isMetric ? temperature.getCelsius() : temperature.getFahrenheit(), '\u00B0'));

        loadDonenessImage(holder.meatIv, doneness.getPhoto(), doneness.getName());

        holder.itemView.setOnClickListener(view -> {
            // Checked again at click time because currentTemperatureF may have risen since this
            // row was bound.
            if (shouldDisableCurrentItemSelection(doneness)) {
                return;
            }

            onRarenessSelectListener.onRarenessSelected(doneness);
            selectedPosition = position;
            // A full rebind, so the previously selected row loses its border as well.
            notifyDataSetChanged();
        });
    }

    // Donenesses at or below the current temperature are already reached and can't be picked
    private boolean shouldDisableCurrentItemSelection(Doneness doneness) {
        // For example, at 130 F a 125 F doneness is disabled, one at exactly 130 F is disabled
        // too, and one at 135 F stays selectable.
        return doneness.getTemperatureF() <= currentTemperatureF;
    }

    private boolean isItemCurrentlySelected(int position) {
        return position == selectedPosition;
    }

    @Override
    public int getItemCount() {
        return donenesses.size();
    }


    /**
     * Used only when images load at bind time; setting it does not redraw existing rows.
     */
    public void setCookName(String cookName) {
        this.cookName = cookName;
    }

    /**
     * A null list is ignored and the old rows stay; otherwise the contents are copied into the
     * adapter's own list.
     */
    public void setDonenesses(List<Doneness> donenesses) {
        if (donenesses != null) {
            this.donenesses.clear();
            this.donenesses.addAll(donenesses);

            notifyDataSetChanged();
        }
    }

    /**
     * Like the cook name, this triggers no redraw; the new value applies at the next bind, such as
     * the one triggered by setDonenesses.
     */
    public void setCurrentTemperatureF(int temperatureF) {
        this.currentTemperatureF = temperatureF;
    }

    public void setSelectedItem(final int temperatureF) {
        if (selectedPosition == -1) {
            // The loop does not stop at a match, so if two donenesses share the temperature the
            // last one is selected. If nothing matches, the selection stays at -1.
            for (int i = 0; i < donenesses.size(); i++) {
                if (donenesses.get(i).getTemperatureF() == temperatureF) {
                    selectedPosition = i;
                    notifyDataSetChanged();
                }
            }
        }
    }

    private void setDisabledView(ViewHolder holder) {
        TypedValue typedValue = new TypedValue();
        // The text alpha is read raw through TypedValue and taken as a float, while the image
        // alpha is an integer resource passed to setImageAlpha, which works on the 0 to 255 range.
        context.getResources().getValue(R.dimen.rareness_select_dialog_disabled_alpha, typedValue, true);
        float disabledAlpha = typedValue.getFloat();
        int imageSemiAlpha = context.getResources().getInteger(R.integer.rareness_select_dialog_image_semi_alpha);

        holder.meatIv.setImageAlpha(imageSemiAlpha);
        holder.meatTv.setAlpha(disabledAlpha);
        holder.meatTempTv.setAlpha(disabledAlpha);
    }

    private void setEnabledView(ViewHolder holder) {
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(R.dimen.rareness_select_dialog_enabled_alpha, typedValue, true);
        float enabledAlpha = typedValue.getFloat();
        int imageAlpha = context.getResources().getInteger(R.integer.rareness_select_dialog_image_alpha);

        holder.meatIv.setImageAlpha(imageAlpha);
        holder.meatTv.setAlpha(enabledAlpha);
        holder.meatTempTv.setAlpha(enabledAlpha);
    }

    private void setNonSelectedView(ViewHolder holder) {
        // Resource id 0 clears the background, removing any border left by an earlier selected
        // bind.
        holder.itemView.setBackgroundResource(0);
        holder.meatTv.setTextColor(ContextCompat.getColor(context, R.color.grey_2));
        holder.checkMark.setVisibility(View.INVISIBLE);
    }

    private void setSelectedView(ViewHolder holder) {
        holder.itemView.setBackgroundResource(R.drawable.bg_green_border);
        holder.meatTv.setTextColor(ContextCompat.getColor(context, R.color.teal));
        holder.checkMark.setVisibility(View.VISIBLE);
    }

    private void loadDonenessImage(ImageView imageView, String imageUrl, String donenessName) {
        // The mapped name is computed on every bind and passed to Glide as a load source. It
        // serves as the fallback when the URL fails and as the only source when there is no URL.
        // Only URL images get fitCenter and a circle crop.
        String mappedImageName = new CookOptionMapper().mapCookOptionDonenessImageName(cookName, donenessName);

        if (imageUrl != null && !imageUrl.isEmpty()) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .error(Glide.with(imageView.getContext())
                            .load(mappedImageName))
                    .fitCenter())
                    .circleCrop())
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(mappedImageName)
                    .into(imageView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView meatTv;
        ImageView meatIv;
        TextView meatTempTv;
        ImageView checkMark;

        /**
         * Views are looked up once per inflated row and reused across binds.
         */
        ViewHolder(View itemView) {
            super(itemView);
            meatTv = itemView.findViewById(R.id.rareness_tv);
            meatIv = itemView.findViewById(R.id.meat_iv);
            meatTempTv = itemView.findViewById(R.id.rareness_temp);
            checkMark = itemView.findViewById(R.id.check_mark);
        }
    }
}
