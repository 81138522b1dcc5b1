/*
 * Builds the shared behaviour of a make-mode recipe step page: a step header, ingredient and tool
 * checklists, action buttons that switch between a normal and a browsing layout, a step image, and
 * routing of voice-command actions. All checklist and step state lives in the MakeModeViewModel,
 * which is scoped to the activity and so shared by every step fragment on screen. When a checkbox
 * changes, the fragment updates the model item and writes its own step number into a refresh
 * observable. Every other fragment listening between onStart and onStop then rebuilds its list,
 * while the sender skips itself. Subclasses supply containers, overlay and voice listener through
 * hook methods that return null by default.
 */
package com.ixlevex.android.fragments.makeit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.makemode.model.Equipment;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.feature.makemode.model.MakeModeViewModel;
import com.ixlevex.android.feature.makemode.model.StepPagerUIModel;
import com.ixlevex.android.feature.voicecommands.listener.UserVoiceActionListener;
import com.ixlevex.android.feature.voicecommands.model.VoiceCommandsVMFactory;
import com.ixlevex.android.feature.voicecommands.model.VoiceCommandsViewModel;
import com.ixlevex.android.fragments.MakeItTrayFragment;
import com.ixlevex.android.fragments.MakeItTrayIngredientsFragment;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsViewType;
import com.ixlevex.android.tracking.data.model.MakeModeCheckableEvent;
import com.ixlevex.android.ui.MakeItModeActionButtons;
import com.ixlevex.android.ui.MakeItModeButton;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * A unified fragment for make it steps
 */
public abstract class MakeItStepBaseFragment extends Fragment {
    /**
     * Bundle key that onSaveInstanceState writes the step number under and onViewCreated reads it
     * back from.
     */
    protected static final String PARAM_STEP_NUMBER = "stepNumber";

    /**
     * Assigned in onCreate from the activity's provider, so every step fragment of the same
     * activity shares the same cooking position, steps list and checked ingredient and tool
     * objects.
     */
    protected MakeModeViewModel makeModeViewModel;
    /**
     * Set in inject(); refresh asks it whether the device is a tablet to decide if a separator
     * follows the last row.
     */
    protected AppStateProvider stateProvider;

    protected TextView mStepNumberTextView;
    protected TextView mStepTitleTextView;

    /**
     * -1 is the "not set" sentinel tested by isValidStepNumber and by the restore check in
     * onViewCreated; real values are 1-based, as getStepPagerModel reads index stepNumber - 1.
     */
    protected int stepNumber = -1;
    /**
     * Wall-clock milliseconds of the latest onStart; onStop adds the elapsed span to
     * timeSpentInScreen, e.g. start at 1000 and stop at 4000 adds 3000, accumulating over repeated
     * start/stop pairs.
     */
    protected long onStartSystemTime;
    protected long timeSpentInScreen;

    /**
     * Also serves as the "buttons not built yet" flag: updateResetActionButtons creates all three
     * button views only while this is null.
     */
    private MakeItModeButton browsingBanner = null;
    /**
     * Non-null exactly while the button views exist; hasActionButtons reports this, and
     * setUserVisibleHint relies on it.
     */
    protected MakeItModeActionButtons normalActionButtons = null;
    protected MakeItModeActionButtons browsingActionButtons = null;

    //voice commands related fields
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Obtained in onViewCreated; the composite disposable above holds its subscription between
     * onResume and onPause.
     */
    protected VoiceCommandsViewModel voiceCommandsViewModel;

    /**
     * Factory method to instantiate a MakeItStepBaseFragment
     *
     * @param isReviewStep if this fragment corresponds to review step
     * @param stepNumber
     * @return a MakeItStepBaseFragment
     */
    public static MakeItStepBaseFragment newInstance(boolean isReviewStep, int stepNumber) {
        // The step number goes straight into the field rather than into fragment arguments, so
        // after recreation it comes back only through the saved-state bundle read in
        // onViewCreated.
        MakeItStepBaseFragment fragment;
        if (isReviewStep) {
            fragment = new MakeItReviewStepFragment();
        } else {
            fragment = new MakeItStepFragment();
        }
        fragment.setStepNumber(stepNumber);
        return fragment;
    }

    /**
     * Runs whenever any fragment publishes a step number into the ingredient refresh observable;
     * e.g. step 3 checks an item and publishes 3, so the fragments for steps 2 and 4 rebuild while
     * step 3 keeps its checkbox as the user left it.
     */
    private Observable.OnPropertyChangedCallback onIngredientsChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            ObservableField<Integer> ingredientRefreshObservable = makeModeViewModel.getIngredientsLinesRefreshObservable();
            if (ingredientRefreshObservable.get() != stepNumber) {
                refreshIngredients();
            }
        }
    };

    /**
     * Same rule as the ingredient callback, applied to the equipment refresh observable and the
     * tools list.
     */
    private Observable.OnPropertyChangedCallback onToolChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            ObservableField<Integer> equipmentRefreshObservable = makeModeViewModel.getEquipmentsRefreshObservable();
            if (equipmentRefreshObservable.get() != stepNumber) {
                refreshTools();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject runs first so stateProvider is ready before any view code that calls refresh.
        inject();
        makeModeViewModel = ViewModelProviders.of(getActivity()).get(MakeModeViewModel.class);
    }

    /**
     * Removes the banner and both button rows from their parents and nulls the fields. The next
     * updateResetActionButtons call then rebuilds them, and hasActionButtons returns false until
     * it does.
     */
    protected void removeActionButtons(FrameLayout navigationMode, FrameLayout layoutForActionButtons) {
        if (browsingBanner != null) {
            navigationMode.removeView(browsingBanner);
            browsingBanner = null;
        }
        if (browsingActionButtons != null) {
            browsingActionButtons.removeAllButtons();
            layoutForActionButtons.removeView(browsingActionButtons);
            browsingActionButtons = null;
        }
        if (hasActionButtons()) {
            normalActionButtons.removeAllButtons();
            layoutForActionButtons.removeView(normalActionButtons);
            normalActionButtons = null;
        }
    }

    /**
     * If the current cooking position is not (*this* step -1),
     * then we are currently in browsing mode
     *
     * @return if this step fragment is currently in browsing mode
     */
    public boolean isBrowsingMode() {
        // The cooking position is 0-based and the step number 1-based, so step 4 is in normal mode
        // only when the position is 3; any other position means the user is browsing.
        return makeModeViewModel.getCookingPosition() != stepNumber - 1;
    }

    public boolean hasActionButtons() {
        return normalActionButtons != null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VoiceCommandsVMFactory factory = new VoiceCommandsVMFactory(requireActivity().getApplication());
        // Both the factory-built view model and the MakeModeViewModel are keyed to the activity,
        // so all step fragments observe the same voice action subject.
        voiceCommandsViewModel = new ViewModelProvider(requireActivity(), factory)
                .get(VoiceCommandsViewModel.class);
        // Restores only when the field still holds -1, which is the case when the system recreated
        // the fragment without newInstance; a number set beforehand is not overwritten.
        if (savedInstanceState != null && this.getStepNumber() == -1) {
            if (savedInstanceState.containsKey(PARAM_STEP_NUMBER)) {
                setStepNumber(savedInstanceState.getInt(PARAM_STEP_NUMBER));
            }
        }
    }

    /**
     * Dispatches on the runtime type of each list element; anything other than Equipment or
     * IngredientLinesDto returns null and adds no view.
     */
    protected RecyclerView.ViewHolder addView(Object o, ViewGroup vg) {
        if (o instanceof Equipment) {
            return addEquipment((Equipment) o, vg);
        } else if (o instanceof IngredientLinesDto) {
            return addIngredientView((IngredientLinesDto) o, vg);
        }
        return null;
    }

    protected EquipmentViewHolder addEquipment(Equipment equipmentRef, ViewGroup vg) {
        // Inflated with attachToRoot false and then added explicitly; the holder is built before
        // the view is added, so its posted checkbox sync runs after insertion.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.make_it_step_tool, vg, false);
        EquipmentViewHolder equipmentView = new EquipmentViewHolder(equipmentRef, view);
        vg.addView(view);
        return equipmentView;
    }


    protected IngredientViewHolder addIngredientView(IngredientLinesDto ingredientLinesRef, ViewGroup vg) {
        // Same pattern as addEquipment, using the ingredient row layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.make_it_step_ingredient, vg, false);
        IngredientViewHolder ingredientHolder = new IngredientViewHolder(ingredientLinesRef, view);
        vg.addView(ingredientHolder.itemView);
        return ingredientHolder;
    }

    protected void addSeparator(ViewGroup vg) {
        View separatorView = new View(getContext());
        // Full-width view whose height comes from a dimension resource; the LinearLayout params
        // assume the container is a LinearLayout, which refresh always passes.
        separatorView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.make_it_mode_horizontal_separator_height)));
        separatorView.setBackgroundColor(getResources().getColor(R.color.horizontal_separator_color));
        vg.addView(separatorView);
    }

    protected boolean areMeasurementsImperial() {
        // Read fresh on every call; each IngredientViewHolder calls it once to format its line in
        // imperial or metric units.
        return DataInjector.getRepoProvider().provideAccountRepo().getAccountSettings().isMeasurementsImperial();
    }

    public int getStepNumber() {
        return stepNumber;
    }

    protected void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public final boolean isValidStepNumber() {
        // True once newInstance or saved-state restore has replaced the -1 sentinel.
        return stepNumber != -1;
    }

    public int getStepsCount() {
        return makeModeViewModel.getStepsCount();
    }

    public StepPagerUIModel getStepPagerModel() {
        // Returns null before onCreate has set the view model.
        if (makeModeViewModel == null) {
            return null;
        }
        List<StepPagerUIModel> stepList = makeModeViewModel.getStepsList();
        // Rejects numbers outside 1..size; e.g. with 5 steps, step 5 reads index 4, while step 0,
        // step 6 or the -1 sentinel give null.
        if (stepList == null || stepList.isEmpty() || getStepNumber() <= 0 || getStepNumber() > stepList.size()) {
            return null;
        } else {
            return stepList.get(getStepNumber() - 1);
        }
    }

    public StepVariant getStepVariant() {
        // Null propagates when the step model cannot be resolved.
        StepPagerUIModel step = getStepPagerModel();
        if (step == null) {
            return null;
        }
        return step.getStepVariant();
    }


    private void onIngredientCheckedChanged(IngredientLinesDto ingredientRef, boolean isChecked) {
        // Returns when the item is missing or already in the requested state, which also keeps a
        // programmatic setChecked that matches the model from republishing.
        if (ingredientRef == null || isChecked == ingredientRef.isChecked()) {
            return;
        }
        YLog.debug(getClass().getSimpleName(), "#### tracking ingredient checked changed");
        ingredientRef.setChecked(isChecked);
        ObservableField<Integer> ingredientRefreshObservable = makeModeViewModel.getIngredientsLinesRefreshObservable();
        // ObservableField.set only notifies when the value changes, so a second change on the same
        // step (set(2) twice) would stay silent; notifyChange forces the callbacks in the other
        // fragments either way.
        ingredientRefreshObservable.set(stepNumber);
        ingredientRefreshObservable.notifyChange();

        // The hosting activity must implement AnalyticsViewType or this cast throws. The event
        // type follows the concrete fragment class, the first matching test wins, and a class
        // matching none sends no event.
        AnalyticsConstants.ViewType viewType = ((AnalyticsViewType) requireActivity()).getAnalyticsActiveViewType();
        AnalyticsConstants.EventType eventType = null;
        if (this instanceof PrepFragment) {
            eventType = AnalyticsConstants.EventType.EventMakeModePrepIngredientCheck;
        } else if (this instanceof MakeItTrayIngredientsFragment || this instanceof MakeItTrayFragment) {
            eventType = AnalyticsConstants.EventType.EventMakeModeTrayIngredientCheck;
        } else if (this instanceof MakeItStepFragment) {
            eventType = AnalyticsConstants.EventType.EventMakeModeStepIngredientCheck;
        }
        if (eventType != null) {
            MakeModeCheckableEvent event = new MakeModeCheckableEvent(eventType, viewType);
            RecipeAnalyticsHelper.setupMakeModeEvent(makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState(), event);
            event.setChecked(isChecked);
            event.setName(ingredientRef.getIngredient());
            Analytics.trackEvent(event);
        }
    }



    private void onEquipmentCheckedChanged(Equipment equipmentRef, boolean isChecked) {
        // Mirrors the ingredient handler for tools: guard, update the shared item, publish the
        // step number and force notification.
        if (equipmentRef == null || isChecked == equipmentRef.isChecked()) {
            return;
        }
        YLog.debug(getClass().getSimpleName(), "#### tracking equipment checked changed");
        equipmentRef.setChecked(isChecked);
        ObservableField<Integer> equipmentRefreshObservable = makeModeViewModel.getEquipmentsRefreshObservable();
        equipmentRefreshObservable.set(stepNumber);
        equipmentRefreshObservable.notifyChange();

        // Unlike the ingredient handler, the view type comes from a cast to BaseActivity, so the
        // host must be one.
        AnalyticsConstants.ViewType viewType = ((BaseActivity)getActivity()).getAnalyticsActiveViewType();
        AnalyticsConstants.EventType eventType = null;
        if (this instanceof PrepFragment) {
            eventType = AnalyticsConstants.EventType.EventMakeModePrepToolCheck;
        } else if (this instanceof MakeItTrayIngredientsFragment || this instanceof MakeItTrayFragment) {
            eventType = AnalyticsConstants.EventType.EventMakeModeTrayToolCheck;
        } else if (this instanceof MakeItStepFragment) {
            eventType = AnalyticsConstants.EventType.EventMakeModeStepToolCheck;
        }
        if (eventType != null) {
            MakeModeCheckableEvent event = new MakeModeCheckableEvent(eventType, viewType);
            RecipeAnalyticsHelper.setupMakeModeEvent(makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState(), event);
            event.setName(equipmentRef.getName());
            event.setChecked(isChecked);
            Analytics.trackEvent(event);
        }
    }

    protected void setupHeader(View view) {
        // Must be called before setHeaderData, which writes into these two views.
        mStepNumberTextView = view.findViewById(R.id.stepNumberTextView);
        mStepTitleTextView = view.findViewById(R.id.stepTitle);
    }

    protected void setHeaderData(int stepNumber, int totalStepsNumber, String stepTitle) {
        // The string resource takes the current step and the total, e.g. 2 and 7.
        mStepNumberTextView.setText(getString(R.string.make_it_fragment_step_number, stepNumber, totalStepsNumber));
        // A null title leaves whatever text the view already shows.
        if (stepTitle != null) {
            mStepTitleTextView.setText(stepTitle);
        }
    }

    /**
     * Maps the row's element to the equal element in the view model's current list, so the
     * handlers act on the model's instance; returns null when the list is null or holds no equal
     * element, which the handlers treat as a no-op.
     */
    private <T> T getByReference(List<T> list, T initialReference) {
        if (list != null && list.contains(initialReference)) {
            return list.get(list.indexOf(initialReference));
        }
        return null;
    }

    protected void refresh(List ingredientsList, LinearLayout ingredientsLayout, TextView separatorView) {
        // A null or empty list leaves the layout untouched, including its visibility.
        if (ingredientsList == null || ingredientsList.isEmpty())
            return;
        ingredientsLayout.setVisibility(View.VISIBLE);
        // Existing rows are cleared before rebuilding; the optional header view is re-added only
        // in that case, so it leads the rebuilt list.
        if (ingredientsLayout.getChildCount() > 0) {
            ingredientsLayout.removeAllViews();
            if (separatorView != null) {
                ingredientsLayout.addView(separatorView);
            }
        }
        // A separator follows every row except the last on phones, and the last too on tablets;
        // e.g. three tools on a phone give tool, separator, tool, separator, tool.
        for (int i = 0, ingredientsListSize = ingredientsList.size(); i <= ingredientsListSize - 1; i++) {
            addView(ingredientsList.get(i), ingredientsLayout);
            if (i != ingredientsListSize - 1 || stateProvider.isTablet()) {
                addSeparator(ingredientsLayout);
            }
        }
    }

    protected void refresh(List list, LinearLayout layout) {
        // Convenience form with no header view to restore.
        refresh(list, layout, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        onStartSystemTime = System.currentTimeMillis();
        // Listeners exist only while started and are removed in onStop, so stopped fragments do
        // not rebuild and the activity-scoped observables keep no callbacks of fragments that have
        // stopped.
        makeModeViewModel.getIngredientsLinesRefreshObservable().addOnPropertyChangedCallback(onIngredientsChanged);
        makeModeViewModel.getEquipmentsRefreshObservable().addOnPropertyChangedCallback(onToolChanged);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Adds only this visible span; the total grows across repeated starts.
        timeSpentInScreen += System.currentTimeMillis() - onStartSystemTime;
        makeModeViewModel.getIngredientsLinesRefreshObservable().removeOnPropertyChangedCallback(onIngredientsChanged);
        makeModeViewModel.getEquipmentsRefreshObservable().removeOnPropertyChangedCallback(onToolChanged);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when still -1, in which case onViewCreated restores the sentinel unchanged.
        outState.putInt(PARAM_STEP_NUMBER, this.getStepNumber());
    }

    protected void updateResetActionButtons(boolean isUpdate, FrameLayout navigationMode, FrameLayout layoutForActionButtons) {
        // Does nothing while the fragment is detached, has no view, or either container is
        // missing.
        if (!isAdded() || getView() == null || navigationMode == null || layoutForActionButtons == null)
            return;

        // First call builds the browsing banner, the return-to-current-step buttons and the normal
        // buttons together; later calls only toggle visibility.
        if (browsingBanner == null) {
            browsingBanner = new MakeItModeButton(getContext(), RoundedButton.ButtonType.BROWSING);
            browsingActionButtons = new MakeItModeActionButtons(getContext(), RoundedButton.ButtonType.RETURN_TO_CURRENT_STEP);

            navigationMode.addView(browsingBanner);
            layoutForActionButtons.addView(browsingActionButtons);

            normalActionButtons = new MakeItModeActionButtons(this);
            layoutForActionButtons.addView(normalActionButtons);
        }
        // Browsing mode shows the banner, the return buttons and any overlay, and hides the normal
        // buttons; otherwise the reverse.
        if (isBrowsingMode()) {
            normalActionButtons.setVisibility(View.GONE);
            browsingBanner.setVisibility(View.VISIBLE);
            browsingActionButtons.setVisibility(View.VISIBLE);

            if (getBrowsingOverlay() != null)
                getBrowsingOverlay().setVisibility(View.VISIBLE);
        } else {
            if (getBrowsingOverlay() != null)
                getBrowsingOverlay().setVisibility(View.GONE);
            normalActionButtons.setVisibility(View.VISIBLE);
            browsingBanner.setVisibility(View.GONE);
            browsingActionButtons.setVisibility(View.GONE);
            // isUpdate true keeps the normal buttons matched to view model data; false returns
            // them to their initial state.
            if (isUpdate) { //making sure that the view state is updated as per viewmodel data
                normalActionButtons.updateBehaviour();
            } else {
                normalActionButtons.reset();
            }
        }
    }

    /**
     * Invoked from setUserVisibleHint once the button views exist.
     */
    public abstract void updateActionButtons();


    public abstract void resetActionButtons();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hasActionButtons check below keeps updates from running before the buttons are built
        // or after removeActionButtons.
        super.setUserVisibleHint(isVisibleToUser);
        // check if view is alive
        if (hasActionButtons()) {
            updateActionButtons();
        }
    }

    /**
     * Hook for subclasses; updateResetActionButtons checks for null before toggling it.
     */
    protected View getBrowsingOverlay() {
        return null;
    }


    /**
     * Hook; null makes refreshIngredients a no-op for subclasses without an ingredient list.
     */
    protected LinearLayout getIngredientsContainer() {
        return null;
    }

    /**
     * Hook; null makes refreshTools a no-op.
     */
    protected LinearLayout getToolsContainer() {
        return null;
    }


    protected void refreshIngredients() {
        // Rebuilds from the view model's current ingredient lines; called by the refresh callback.
        LinearLayout ingredientsContainer = getIngredientsContainer();
        if (ingredientsContainer != null) {
            refresh(makeModeViewModel.getIngredientsLines(), ingredientsContainer);
        }
    }

    protected void refreshTools() {
        // Rebuilds from the view model's current equipment list.
        LinearLayout toolsContainer = getToolsContainer();
        if (toolsContainer != null) {
            refresh(makeModeViewModel.getEquipments(), toolsContainer);
        }
    }

    /**
     * Hook; returning null keeps onResume from subscribing to voice actions.
     */
    protected UserVoiceActionListener getVoiceEventListener() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes only when the view model exists and a listener is provided; onPause clears
        // regardless of the listener.
        if (voiceCommandsViewModel != null && getVoiceEventListener() != null) {
            startVoiceFeatureSubscriptions();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (voiceCommandsViewModel != null) {
            stopVoiceFeatureSubscriptions();
        }
    }

    /**
     * Subscribe to get the user action out of the voice commands. Once the user action is known then
     * invoke the event handler function so the action can be fulfilled.
     */
    private void startVoiceFeatureSubscriptions() {
        // The listener is fetched again for each event rather than captured at subscribe time.
        mCompositeDisposable.add(voiceCommandsViewModel.getVoiceUserActionPublishSubject()
                .subscribe(
                        yVoiceUserActionDetectedEvent -> getVoiceEventListener().handleVoiceEvent(yVoiceUserActionDetectedEvent)));
    }

    /**
     * Clear the subscriber leaving the fragment context.
     */
    private void stopVoiceFeatureSubscriptions() {
        // clear, unlike dispose, leaves the composite usable, so the next onResume can add a fresh
        // subscription.
        mCompositeDisposable.clear();
    }


    protected void loadStepImage(String imageUrl, final ImageView stepImageView, final TextView textNoVideo) {
        // On failure the error drawable fills the image and the no-video text is shown; success
        // hides it.
        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.drawable.default_makemode_picture_no_text);
        // Loads through the application context, so the request is not bound to this fragment's
        // lifecycle.
        Glide.with(stepImageView.getContext().getApplicationContext())
                .load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                              @Override
                              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                  textNoVideo.setVisibility(View.VISIBLE);
                                  // Returning false lets Glide still apply its own handling to the
                                  // target, such as setting the error drawable.
                                  return false;
                              }


                              @Override
                              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                  textNoVideo.setVisibility(View.GONE);
                                  return false;
                              }
                          }
                )
                .apply(options)
                .into(stepImageView);
    }

    /**
     * checkedChangedEnabled starts false so the initial setChecked in the posted runnable reaches
     * neither the model nor analytics. Only later taps are forwarded, after the row is resolved to
     * the view model's current Equipment instance.
     */
    protected class EquipmentViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView nameTextView;
        CheckBox checkBox;
        boolean checkedChangedEnabled;

        public EquipmentViewHolder(final Equipment equipmentRef, View view) {
            super(view);
            itemView = view;

            nameTextView = itemView.findViewById(R.id.nameTextView);
            checkBox = itemView.findViewById(R.id.checkbox);

            if (equipmentRef != null) {
                // The name is shown capitalized; a null reference leaves the layout's default
                // text.
                nameTextView.setText(StringUtils.toCapitalized(equipmentRef.getName()));
            }
            checkedChangedEnabled = false;
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (checkedChangedEnabled) {
                        Equipment equipment = getByReference(makeModeViewModel.getEquipments(), equipmentRef);
                        onEquipmentCheckedChanged(equipment, b);
                    }
                }
            });
            // Posted so the checkbox reflects the model's checked state after the row is queued;
            // the flag is enabled only afterwards, even if the item is no longer in the list.
            checkBox.post(new Runnable() {
                @Override
                public void run() {
                    Equipment equipment = getByReference(makeModeViewModel.getEquipments(), equipmentRef);
                    if (equipment != null) {
                        checkBox.setChecked(equipment.isChecked());
                    }
                    checkedChangedEnabled = true;
                }
            });
        }
    }

    /**
     * Follows the same deferred-enable pattern as EquipmentViewHolder, showing the full ingredient
     * line in the account's measurement system and resolving against the view model's ingredient
     * lines.
     */
    protected class IngredientViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView nameTextView;
        CheckBox checkBox;
        boolean checkedChangedEnabled;

        public IngredientViewHolder(final IngredientLinesDto ingredientLinesRef, View view) {
            super(view);
            itemView = view;

            nameTextView = itemView.findViewById(R.id.nameTextView);
            checkBox = itemView.findViewById(R.id.checkbox);

            if (ingredientLinesRef != null) {
                String displayIngredientLine = ingredientLinesRef.getFullDisplayableIngredientLine(areMeasurementsImperial());
                nameTextView.setText(displayIngredientLine);
            }
            checkedChangedEnabled = false;
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (checkedChangedEnabled) {
                        IngredientLinesDto ingredientLines = getByReference(makeModeViewModel.getIngredientsLines(), ingredientLinesRef);
                        onIngredientCheckedChanged(ingredientLines, b);
                    }
                }
            });
            // Syncs the checkbox from the model before enabling change handling, so the sync does
            // not count as a user check.
            checkBox.post(new Runnable() {
                @Override
                public void run() {
                    IngredientLinesDto ingredientLines = getByReference(makeModeViewModel.getIngredientsLines(), ingredientLinesRef);
                    if (ingredientLines != null) {
                        checkBox.setChecked(ingredientLines.isChecked());
                    }
                    checkedChangedEnabled = true;
                }
            });
        }

    }


    // Inject dependencies
    private void inject() {
        // Called from onCreate before the view model is fetched; supplies the provider that
        // refresh uses for the tablet check.
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }
}
