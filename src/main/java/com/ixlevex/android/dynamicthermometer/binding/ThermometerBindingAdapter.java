/*
 * Applies data and behaviour to Android views for the thermometer screens: each public static
 * method takes a view plus values and either sets them directly or attaches an adapter, image
 * request, animation or listener. The RecyclerView setters share one pattern: on the first call
 * they install a layout manager and a new adapter, and on later calls they find that adapter by
 * its type and only push new data, so one-time setup such as dividers, edge effects or a snap
 * helper is added once. Most image setters build Glide chains that fall back from a remote URL to
 * a fallback image and then to a placeholder. The class keeps no mutable state; anything that
 * lasts between calls lives on the views, such as their adapter, running animation or listeners.
 */
package com.ixlevex.android.dynamicthermometer.binding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.model.CutType;
import com.ixlevex.android.data.feature.thermometer.model.Doneness;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.appliance.adapter.ActivatableToolAdapter;
import com.ixlevex.android.dynamicthermometer.appliance.adapter.ApplianceAdapter;
import com.ixlevex.android.dynamicthermometer.appliance.model.ActivatableTool;
import com.ixlevex.android.dynamicthermometer.cooking.adapter.CookOptionAdapter;
import com.ixlevex.android.dynamicthermometer.cooking.adapter.RarenessSelectDialogAdapter;
import com.ixlevex.android.dynamicthermometer.dev.DevMultiUnitsCookingDataAdapter;
import com.ixlevex.android.dynamicthermometer.listener.OnActivateClickListener;
import com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener;
import com.ixlevex.android.dynamicthermometer.listener.OnCookOptionClickListener;
import com.ixlevex.android.dynamicthermometer.listener.OnCutTypeClickListener;
import com.ixlevex.android.dynamicthermometer.listener.OnRarenessSelectListener;
import com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener;
import com.ixlevex.android.dynamicthermometer.precook.adapter.CutTypeAdapter;
import com.ixlevex.android.dynamicthermometer.rareness.SelectRarenessFragment;
import com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel;
import com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel;
import com.ixlevex.android.dynamicthermometer.uimodel.HelpSlideshowUIModel;
import com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel;
import com.ixlevex.android.dynamicthermometer.view.ThermometerProgressBar;
import com.ixlevex.android.ui.AlwaysCrossFadeFactory;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.view.SwipeLayout;
import com.ixlevex.android.view.listener.AbstractAnimationListener;
import com.ixlevex.android.view.listener.OnOneClickListenerKt;

import java.util.List;

public class ThermometerBindingAdapter {

    private static final String TAG = "ThermometerBindingAdapter";

    /**
     * Delegates the value to the progress bar's own animated temperature setter.
     */
    public static void setTemperature(ThermometerProgressBar progressBar, int value) {
        progressBar.setTemperatureWithAnimation(value);
    }

    /**
     * Binds the appliance list; the click listener is only used when the adapter is first created,
     * so a later call with another listener keeps the one bound at creation.
     */
    public static void setAppliances(RecyclerView recyclerView,
                                     List<ApplianceUiModel> uiModels,
                                     OnApplianceClickListener onApplianceClickListener) {

        // An instanceof check is the marker that setup already ran for this view, which keeps
        // rebinding from replacing the adapter and resetting scroll position.
        if (recyclerView.getAdapter() instanceof ApplianceAdapter) {
            ApplianceAdapter adapter = ((ApplianceAdapter) recyclerView.getAdapter());
            adapter.setApplianceUiModel(uiModels);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            ApplianceAdapter adapter = new ApplianceAdapter(onApplianceClickListener);
            adapter.setApplianceUiModel(uiModels);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Same reuse pattern as the appliance list, for a plain list of strings in a vertical layout.
     */
    public static void setDevCookingData(RecyclerView recyclerView,
                                         List<String> cookingData) {

        if (recyclerView.getAdapter() instanceof DevMultiUnitsCookingDataAdapter) {
            DevMultiUnitsCookingDataAdapter adapter = ((DevMultiUnitsCookingDataAdapter) recyclerView.getAdapter());
            adapter.setCookingData(cookingData);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            DevMultiUnitsCookingDataAdapter adapter = new DevMultiUnitsCookingDataAdapter();
            adapter.setCookingData(cookingData);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Clearing all listeners before adding means repeated binding never stacks listeners; only the
     * latest one stays attached.
     */
    public static void setSwipeListener(SwipeLayout swipeLayout, SwipeLayout.SwipeListener swipeListener) {
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(swipeListener);
    }

    /**
     * Reuses an existing tool adapter and only swaps its list; otherwise creates a vertical list
     * whose adapter holds the activate listener given on that first call.
     */
    public static void setActivatableTools(RecyclerView recyclerView,
                                           List<ActivatableTool> activatableTools,
                                           OnActivateClickListener onActivateClickListener) {

        if (recyclerView.getAdapter() instanceof ActivatableToolAdapter) {
            ActivatableToolAdapter adapter = (ActivatableToolAdapter) recyclerView.getAdapter();
            adapter.setActivatableTools(activatableTools);

        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            ActivatableToolAdapter adapter = new ActivatableToolAdapter(onActivateClickListener);
            adapter.setActivatableTools(activatableTools);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Cook options are shown in a two-column grid; on reuse the adapter gets the new models and is
     * told the whole data set changed.
     */
    public static void setCookOptions(RecyclerView recyclerView,
                                      List<CookOptionUiModel> cookOptionViewModels,
                                      OnCookOptionClickListener cookOptionClickListener) {
        if (recyclerView.getAdapter() instanceof CookOptionAdapter) {
            CookOptionAdapter adapter = (CookOptionAdapter) recyclerView.getAdapter();
            adapter.setCookOptionUiModels(cookOptionViewModels);
            adapter.notifyDataSetChanged();
        } else {
            CookOptionAdapter adapter = new CookOptionAdapter(cookOptionClickListener);
            adapter.setCookOptionUiModels(cookOptionViewModels);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
            recyclerView.setAdapter(adapter);
            // The edge effect factory is set only when the adapter is created; it colours the
            // overscroll glow grey at the bottom and transparent in every other direction, so a
            // glow is only visible when pulling past the end of the list.
            recyclerView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
                @Override
                protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
                    EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
                    int color;
                    if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) {
                        color = R.color.grey_3;
                    } else {
                        color = R.color.transparent;
                    }
                    edgeEffect.setColor(ContextCompat.getColor(view.getContext(), color));
                    return edgeEffect;
                }
            });
        }
    }

    /**
     * Overload for cut types, chosen by the listener type since both list parameters share the
     * same erased type; rebinding refreshes data without touching the decorations.
     */
    public static void setCookOptions(RecyclerView recyclerView,
                                      List<CutType> cutTypes,
                                      OnCutTypeClickListener cutTypeClickListener) {
        if (recyclerView.getAdapter() instanceof CutTypeAdapter) {
            CutTypeAdapter adapter = (CutTypeAdapter) recyclerView.getAdapter();
            adapter.setCutTypeList(cutTypes);
            adapter.notifyDataSetChanged();
        } else {
            LinearLayoutManager llm = new LinearLayoutManager(recyclerView.getContext());
            recyclerView.setLayoutManager(llm);
            // The divider is added only on the creation path because addItemDecoration appends,
            // and rebinding through it would draw one extra divider per call.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), llm.getOrientation());
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), com.ixlevex.android.R.drawable.line_divider));
            recyclerView.addItemDecoration(dividerItemDecoration);
            CutTypeAdapter adapter = new CutTypeAdapter(cutTypeClickListener);
            adapter.setCutTypeList(cutTypes);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Unlike the other list setters, the data setters below run on both paths, so the cook name,
     * donenesses and temperatures refresh on every call, while the listener and unit choice are
     * fixed when the adapter is created.
     */
    public static void setRareness(RecyclerView recyclerView,
                                   List<Doneness> rarenessList,
                                   String cookName,
                                   OnRarenessSelectListener rarenessSelectListener,
                                   int currentTemperature,
                                   int initialTemperature,
                                   boolean isMetric) {
        RarenessSelectDialogAdapter adapter;
        if (recyclerView.getAdapter() instanceof RarenessSelectDialogAdapter) {
            adapter = (RarenessSelectDialogAdapter) recyclerView.getAdapter();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            adapter = new RarenessSelectDialogAdapter(recyclerView.getContext(), rarenessSelectListener, isMetric);
            recyclerView.setAdapter(adapter);
        }

        // Data is pushed before the selected item is set, so the selection is applied against the
        // new doneness list rather than the old one.
        adapter.setCookName(cookName);
        adapter.setDonenesses(rarenessList);
        adapter.setCurrentTemperatureF(currentTemperature);
        adapter.setSelectedItem(initialTemperature);
    }

    /**
     * Shows donenesses as a horizontal pager; on reuse the unit flag, food type and list are
     * updated in place.
     */
    public static void setDonenessItems(RecyclerView recyclerView,
                                        List<Doneness> donenessList,
                                        boolean isMetric,
                                        String foodType) {
        if (recyclerView.getAdapter() instanceof SelectRarenessFragment.DonenessRecyclerViewAdapter) {
            SelectRarenessFragment.DonenessRecyclerViewAdapter adapter = (SelectRarenessFragment.DonenessRecyclerViewAdapter) recyclerView.getAdapter();
            adapter.setMetric(isMetric);
            adapter.setFoodType(foodType);
            adapter.setDoneness(donenessList);
        } else {
            recyclerView.setLayoutManager(
                    new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            // A PagerSnapHelper is attached only once, because attaching a new one to a
            // RecyclerView that already has a fling listener throws IllegalStateException.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(recyclerView);

            // On creation the unit flag goes through the constructor, so only the list and food
            // type still need setting.
            SelectRarenessFragment.DonenessRecyclerViewAdapter adapter = new SelectRarenessFragment.DonenessRecyclerViewAdapter(isMetric);
            recyclerView.setAdapter(adapter);
            adapter.setDoneness(donenessList);
            adapter.setFoodType(foodType);
        }
    }

    public static void setImageRes(ImageView imageView, int srcRes) {
        imageView.setImageResource(srcRes);
    }

    public static void setImageDrawable(ImageView imageView, Drawable srcDrawable) {
        imageView.setImageDrawable(srcDrawable);
    }

    public static void setBackgroundRes(TextView textView, int backgroundRes) {
        textView.setBackgroundResource(backgroundRes);
    }

    /**
     * Resolves a colour resource id to a colour int with the view's context before applying it;
     * passing the raw id straight to setTextColor would give a wrong colour.
     */
    public static void setColor(TextView textView, int textColorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColorRes));
    }

    /**
     * Loads a round image sized for the meat picker: the URL is rewritten for the pixel size read
     * from an integer resource, a failed load falls back to the fallback image, and if that also
     * fails the placeholder is shown.
     */
    public static void setImageInCookOptions(ImageView imageView, String imageUrl, String fallbackImage, Drawable placeholderDrawable) {

        if (imageUrl != null && !imageUrl.isEmpty()) {
            // The fallback request carries its own error drawable, so the chain ends at the
            // placeholder whichever step fails.
            RequestBuilder<Drawable> fallbackRequest = Glide.with(imageView.getContext()).load(fallbackImage).error(placeholderDrawable);
            Glide.with(imageView.getContext())
                    .load(ImageUtils.getImageUrlBasedOnSize(imageUrl, imageView.getContext().getResources().getInteger(
                            com.ixlevex.android.R.integer.thermometer_select_meat_image_size_pixel)))
                    .placeholder(placeholderDrawable)
                    .error(fallbackRequest).fitCenter()
                    .circleCrop()
                    .into(imageView);
        } else {
            // With no primary URL the fallback image is loaded directly with the same crop, using
            // the placeholder both while loading and on error.
            Glide.with(imageView.getContext())
                    .load(fallbackImage)
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .fitCenter()
                    .circleCrop()
                    .into(imageView);
        }
    }

    /**
     * Same URL, fallback, placeholder chain as the cook-option image, but without resizing the URL
     * or cropping the result.
     */
    public static void setImageResThermometer(ImageView imageView, String imageUrl,
                                              String fallbackImage,
                                              Drawable placeHolder) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            RequestBuilder fallbackRequest = Glide.with(imageView.getContext())
                    .load(fallbackImage)
                    .error(placeHolder);
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .placeholder(placeHolder)
                    .error(fallbackRequest)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(fallbackImage).placeholder(placeHolder)
                    .error(placeHolder).into(imageView);
        }
    }

    /**
     * With a null or empty icon nothing is loaded, so the view keeps whatever it showed before;
     * DiskCacheStrategy.ALL caches both the source data and the decoded result.
     */
    public static void setCookModeIcon(ImageView imageView, String cookModeIcon, Drawable placeholder) {
        if (cookModeIcon != null && !cookModeIcon.isEmpty()) {
            Glide.with(imageView.getContext())
                    .load(cookModeIcon)
                    .error(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Loads the URL with a cross-fade built from AlwaysCrossFadeFactory; on failure the fallback
     * image loads, ending at the placeholder.
     */
    public static void setImageUrl(ImageView imageView, String imageUrl, String fallbackImage, Drawable placeHolder) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            RequestBuilder fallbackBuilder = Glide.with(imageView.getContext())
                    .load(fallbackImage)
                    .error(placeHolder);
            Glide.with(imageView.getContext()).load(imageUrl)
                    .error(fallbackBuilder)
                    .transition(DrawableTransitionOptions.withCrossFade(new AlwaysCrossFadeFactory()))
                    .into(imageView);
        } else {
            // Without a primary URL only the fallback image is requested, with no placeholder or
            // error drawable set.
            Glide.with(imageView.getContext()).load(fallbackImage).transition(
                    DrawableTransitionOptions.withCrossFade(new AlwaysCrossFadeFactory())).into(imageView);
        }
    }

    /**
     * Hands the text view, string resource and link colour to the shared helper that builds the
     * terms and privacy links.
     */
    public static void linkifyPrivacyPolicyAndTermsOfUse(TextView textView, int stringId, int linkColor) {
        StringUtils.setTermsPrivacyLinks(textView.getContext(), textView, stringId, linkColor);
    }

    /**
     * Returning true marks the long press as consumed, so no normal click follows it; the model
     * captured here is the one from the latest binding.
     */
    public static void onLongClick(View view, OnApplianceClickListener onApplianceClickListener, ApplianceUiModel applianceUiModel) {
        view.setOnLongClickListener(tappedView -> {
            onApplianceClickListener.onCardViewLongClicked(applianceUiModel);
            return true;
        });
    }

    /**
     * The long press on the status info is consumed without further action, so holding it neither
     * reaches the listener nor triggers a click.
     */
    public static void onStatusInfoLongClick(View view, OnToolBarClickListener onToolBarClickListener) {
        view.setOnLongClickListener(tappedView -> true);
    }

    /**
     * A null base URL and null history URL make the string load as inline HTML decoded as UTF-8
     * rather than as a page address.
     */
    public static void loadItem(WebView webView, String item) {
        webView.loadDataWithBaseURL(null, item, "text/html", "UTF-8", null);
    }

    /**
     * Precondition: the view's layout params must be MarginLayoutParams, or the cast throws
     * ClassCastException; the margin is changed in place, so requestLayout is what makes the new
     * value take effect.
     */
    public static void setTopMargin(View view, int topMargin) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = topMargin;
        view.requestLayout();
    }

    /**
     * Same in-place margin change as the top margin, applied to the bottom edge.
     */
    public static void setBottomMargin(View view, int bottomMargin) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = bottomMargin;
        view.requestLayout();
    }

    /**
     * A null item clears the text, and any other string is parsed as HTML; compact mode separates
     * block elements with single line breaks.
     */
    public static void setHtmlString(TextView textView, String item) {
        if (item == null) {
            textView.setText(item);
        } else {
            textView.setText(Html.fromHtml(item, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    /**
     * Reads the string resource first, then parses it as compact HTML the same way as
     * setHtmlString.
     */
    public static void setHtmlTextRes(TextView textView, int textRes) {
        textView.setText(Html.fromHtml(textView.getContext().getString(textRes), Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Fades the view in or out over 200 ms; the view becomes visible before fading in, and is only
     * set GONE once the fade-out ends, so it stays in layout while fading.
     */
    public static void animVisibility(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
            // The view's property animator is shared across calls, so the listener left by an
            // earlier fade-out is cleared here; otherwise it could set the view GONE at the end of
            // this fade-in.
            view.animate()
                    .setListener(null)
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else if (!visible && view.getVisibility() != View.GONE) {
            // A view that is already GONE is skipped, while a VISIBLE or INVISIBLE one fades to
            // zero and then becomes GONE.
            view.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
    }

    /**
     * Fills a developer spinner from the string array resource whose id is passed in, and keeps
     * the chosen SDK version in the developer preference store.
     */
    public static void developmentSDKVersionSpinner(AppCompatSpinner spinner, int sdks) {
        ArrayAdapter localeDropdownAdapter = ArrayAdapter.createFromResource(spinner.getContext(),
                sdks, R.layout.dev_spinner_item);
        localeDropdownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(localeDropdownAdapter);

        String sdkVersion = DevPrefLocalDataStore.Companion.getInstance().getThermometerSDKVersion();

        // With no stored version the first array entry is selected and also written back, so the
        // store always holds a value after the first binding.
        if (TextUtils.isEmpty(sdkVersion)) {
            spinner.setSelection(0);
            DevPrefLocalDataStore.Companion.getInstance().setThermometerSDKVersion(localeDropdownAdapter.getItem(0).toString());
        } else {
            // getPosition matches with equals against the array entries; ArrayAdapter returns -1
            // when no entry equals the stored string.
            int position = localeDropdownAdapter.getPosition(sdkVersion);
            spinner.setSelection(position);
        }

        // The listener is attached after the initial selection and writes every later choice back
        // to the store as a string.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                DevPrefLocalDataStore.Companion.getInstance().setThermometerSDKVersion(localeDropdownAdapter.getItem(pos).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // no-op
            }
        });
    }

    /**
     * Fills the firmware spinner from an array resource and selects the first entry; no choice is
     * read from or saved to any store here.
     */
    public static void developmentThermoFirmwareSpinner(AppCompatSpinner spinner, int firmwares) {
        ArrayAdapter<CharSequence> dataAdapter = ArrayAdapter.createFromResource(spinner.getContext(),
                firmwares, R.layout.dev_spinner_item);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(0);
    }

    /**
     * Adapts a Java click listener to the Kotlin onOneClick helper, passing this view to the
     * listener each time the helper calls it.
     */
    public static void setOnSingleClick(View view, View.OnClickListener onClickListener) {
        OnOneClickListenerKt.onOneClick(view, () -> {
            onClickListener.onClick(view);
            // The Kotlin lambda's Unit return type is met from Java by returning null.
            return null;
        });
    }

    /**
     * Shows the toolbar status text and, while extended status is visible, loops an animation that
     * swaps the text to the next extended status at the end of each pass. Each call builds a new
     * animation and listener, so the cycle starts again from the first extended status.
     */
    public static void animateBatteryStatus(TextView textView, ThermometerToolBarUiModel thermometerToolBarUiModel, boolean toolbarMenuIconAsRightDrawableEnabled) {

        int menuIconVisibility = getMenuIcon(toolbarMenuIconAsRightDrawableEnabled, thermometerToolBarUiModel);


        Animation animation = AnimationUtils.loadAnimation(textView.getContext(), R.anim.toolbar_low_battery_status_animation);

        // The listener rereads the model at the end of every pass, so it stops looping once
        // extended status is hidden and then restores the base status text and icon.
        animation.setAnimationListener(new AbstractAnimationListener() {

            // Index of the next extended status to show; it is per listener, so separate bindings
            // never share a position.
            private int statusIndex = 0;

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                int menuIcon = getMenuIcon(toolbarMenuIconAsRightDrawableEnabled, thermometerToolBarUiModel);

                if (isExtendedStatusHidden()) {
                    updateTextAndDrawablesForNextAnimation(menuIcon, thermometerToolBarUiModel.getStatus(),
                            thermometerToolBarUiModel.getStatusImage(), textView);
                    return;
                }

                // The base status keeps its own icon, and every other extended status gets the 25
                // percent battery icon.
                String nextStatus = getNextStatus();
                updateTextAndDrawablesForNextAnimation(menuIcon, nextStatus, nextStatus.equals(thermometerToolBarUiModel.getStatus()) ? thermometerToolBarUiModel.getStatusImage() :
                        com.ixlevex.android.dynamicthermometer.R.drawable.ic_battery_25, textView);
                // The restart is posted to the view's message queue rather than started inside the
                // end callback, so the next pass begins after the current callback returns.
                textView.post(() -> textView.startAnimation(animation));
            }

            private boolean isExtendedStatusHidden() {
                return !thermometerToolBarUiModel.getExtendedStatusVisible();
            }

            // Cycles through the extended statuses: with ["A", "B"] successive calls give A, B,
            // then the index reaches 2, resets to 0 and gives A again. An empty list makes get(0)
            // throw IndexOutOfBoundsException.
            private String getNextStatus() {
                List<String> extendedStatus = thermometerToolBarUiModel.getExtendedStatus();

                if (statusIndex >= extendedStatus.size()) {

                    statusIndex = 0;
                }
                return extendedStatus.get(statusIndex++);
            }
        });

        // The base status and icon are shown straight away, before any animation runs.
        updateTextAndDrawablesForNextAnimation(menuIconVisibility, thermometerToolBarUiModel.getStatus(), thermometerToolBarUiModel.getStatusImage(), textView);

        if (thermometerToolBarUiModel.getExtendedStatusVisible()) {
            textView.startAnimation(animation);
        } else {
            // When extended status is hidden, any animation still attached to the view is
            // cancelled and cleared so the looping stops.
            animation.cancel();
            textView.clearAnimation();
        }
    }

    /**
     * Returns the menu image only when the flag, the model's clickable state and extended
     * visibility are all true; for example enabled, clickable but not extended gives the
     * transparent drawable, so the end slot stays blank.
     */
    private static int getMenuIcon(boolean toolbarMenuIconAsRightDrawableEnabled, ThermometerToolBarUiModel thermometerToolBarUiModel) {
        return !toolbarMenuIconAsRightDrawableEnabled || !thermometerToolBarUiModel.getClickableEnabled() || !thermometerToolBarUiModel.getExtendedStatusVisible()
                ? com.ixlevex.android.R.drawable.transparent : thermometerToolBarUiModel.getMenuImage();
    }

    /**
     * Status icon goes to the start slot and menu icon to the end slot, top and bottom are
     * cleared; a resource id of 0 leaves that slot empty.
     */
    private static void updateTextAndDrawablesForNextAnimation(int menuIconAfterAnimationEnd, String statusAfterAnimationEnd, int statusIconAfterAnimationEnd, TextView textView) {
        textView.setText(statusAfterAnimationEnd);
        textView.setCompoundDrawablesWithIntrinsicBounds(statusIconAfterAnimationEnd, 0, menuIconAfterAnimationEnd, 0);
    }

    /**
     * Puts the first id on the start side and the second on the end side, clearing top and bottom.
     */
    public static void setDrawableStart(TextView textView, int menuIcon, int statusIcon) {
        textView.setCompoundDrawablesWithIntrinsicBounds(menuIcon, 0, statusIcon, 0);
    }

    /**
     * Sets only the end drawable; start, top and bottom are cleared by passing 0.
     */
    public static void setDrawableEnd(TextView textView, int menuIcon) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuIcon, 0);
    }

    /**
     * transitionToState animates from the layout's current state to the given constraint set.
     */
    public static void constraintSetId(MotionLayout motionLayout, int constraintSetId) {
        motionLayout.transitionToState(constraintSetId);
    }

    /**
     * Animates the bar's progress toward a fraction of its maximum; with max 100 and 0.375 the
     * target is 37, since the cast truncates.
     */
    public static void animateProgress(ProgressBar progressBar, float percentage, long progressDuration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", (int) (percentage * progressBar.getMax()));
        // With auto-cancel, starting this animator cancels any running one on the same bar and
        // property, so quick rebinds do not fight.
        objectAnimator.setAutoCancel(true);
        // A bar still at 0 jumps to the target at once, so only later changes animate over the
        // given duration.
        objectAnimator.setDuration(progressBar.getProgress() == 0 ? 0 : progressDuration);
        objectAnimator.start();
    }

    /**
     * Shows the doneness image while cooking and the local thermometer image otherwise, shifting
     * the view sideways whenever the local image is what ends up shown.
     */
    public static void setApplianceCardImage(ImageView imageView, ApplianceUiModel applianceUiModel) {
        RequestManager requestManager = Glide.with(imageView.getContext());
        // Both callbacks return false so Glide still sets the loaded image or the error drawable;
        // failure applies the shift because the error drawable is the same thermometer image, and
        // success resets it to 0.
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                imageView.setTranslationX(imageView.getContext().getResources()
                        .getDimension(R.dimen.thermometer_appliance_card_image_translation_x));
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                    dataSource, boolean isFirstResource) {
                imageView.setTranslationX(0);
                return false;
            }
        };

        // The remote image is only tried when the URL is non-empty and the appliance is cooking;
        // any other case falls to the local image.
        if (applianceUiModel.getDonenessImageUrl() != null && applianceUiModel.getDonenessImageUrl().length() > 0
                && applianceUiModel.isCooking()) {
            requestManager.load(applianceUiModel.getDonenessImageUrl())
                    .addListener(requestListener)
                    .error(R.drawable.img_thermometer_large)
                    .into(imageView);
        } else {
            // The shift is set directly here because this request has no listener, matching the
            // position used after a failed remote load.
            imageView.setTranslationX(imageView.getContext().getResources()
                    .getDimension(R.dimen.thermometer_appliance_card_image_translation_x));
            requestManager.load(R.drawable.img_thermometer_large)
                    .into(imageView);
        }
    }

    /**
     * Fades the text out over 400 ms, swaps in the new string resource at the end, then fades back
     * in over 400 ms, 800 ms in all.
     */
    public static void setTextWithFadeInFadeOutAnimation(TextView textView, int uiMessage) {

        // A message id of 0 means there is nothing to show, so the current text and alpha are left
        // untouched.
        if (uiMessage == 0) {
            return;
        }

        // The fade-out always starts from alpha 1, even if the view is already partly faded.
        AnimatorSet fadeOutAnim = new AnimatorSet();
        fadeOutAnim.setDuration(400);
        fadeOutAnim.setInterpolator(new AccelerateInterpolator());
        fadeOutAnim.playTogether(ObjectAnimator.ofFloat(textView, View.ALPHA, 1.0f, 0.0f));

        AnimatorSet fadeInAnim = new AnimatorSet();
        fadeInAnim.setDuration(400);
        fadeInAnim.setInterpolator(new DecelerateInterpolator());
        fadeInAnim.playTogether(ObjectAnimator.ofFloat(textView, View.ALPHA, 0.0f, 1.0f));

        // The text changes only once the fade-out ends, so the old text never reappears at full
        // alpha before the swap.
        fadeOutAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                textView.setText(uiMessage);
                fadeInAnim.start();
            }
        });

        fadeOutAnim.start();
    }

    /**
     * Closes only when asked and when the layout is not already in the Close state, passing false
     * to the layout's close call.
     */
    public static void closeSwipeLayout(SwipeLayout swipeLayout, boolean isCloseSwipeLayout) {
        if (isCloseSwipeLayout && swipeLayout.getOpenStatus() != SwipeLayout.Status.Close) {
            swipeLayout.close(false);
        }
    }

    /**
     * A model with Lottie assets plays them on an endless loop at 1.1 scale; otherwise it shows a
     * static image resource at normal scale.
     */
    public static void setLottieAnimation(LottieAnimationView lottiseAnimation, HelpSlideshowUIModel model) {
        if (model.getLottieAssets() != null) {
            lottiseAnimation.setAnimation(model.getLottieAssets());
            lottiseAnimation.setScaleX(1.1f);
            lottiseAnimation.setScaleY(1.1f);
            lottiseAnimation.setRepeatCount(ValueAnimator.INFINITE);
            lottiseAnimation.playAnimation();
        } else {
            lottiseAnimation.clearAnimation();
            lottiseAnimation.setImageResource(model.getImageUri());
            // The scale is reset to 1 because the same view may have been scaled to 1.1 by an
            // earlier model that had an animation.
            lottiseAnimation.setScaleX(1);
            lottiseAnimation.setScaleY(1);
        }
    }
}
