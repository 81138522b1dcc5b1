/*
 * A LinearLayout that holds a filter category menu and a filter editor that is inflated on first
 * use. Tapping a category opens the editor by sliding the menu container left, animating its left
 * margin through the "MenuMargin" property; the editor's back button slides it back. Categories
 * come from the filters repository, either at once when it is ready or later through a state
 * listener that reloadFilters registers and detach removes. A reset button appears only while some
 * category other than preferences has a filter set; its confirmation dialog resets those
 * categories and saves them. Whether the editor is open, which category it shows and which dialogs
 * are up are saved in instance state and replayed with post after a restore.
 */
package com.ixlevex.android.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.FiltersMenuAdapter;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.SearchFilteredEvent;
import com.ixlevex.android.data.feature.filter.FiltersRepoImpl;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.activity.SettingsStandaloneActivity;
import com.ixlevex.android.model.FilterCategory;

import java.util.ArrayList;
import com.ixlevex.android.analytics.SettingsTrackingHelper;

/**
 * Handles the views of the filters panel: the category menu and the filter editor.
 *
 */
public class FiltersPanelView extends LinearLayout {

    private static final String TAG = "FiltersView";

    /**
     * Length in milliseconds of each slide between the menu and the editor.
     */
    private static final int FILTER_PANEL_ANIMATION_DURATION = 250;
    /**
     * Decelerate curve with factor 2.5, shared by the opening and closing slides.
     */
    private static final TimeInterpolator sCollapseInterpolator = new DecelerateInterpolator(2.5f);

    private ViewGroup filterMenuContainer;
    private ListView filterCategoriesList;
    private ImageButton resetFiltersButton;
    private FilterEditView editorView;
    private ArrayList<FilterCategory> filterCategories = new ArrayList<>();
    /**
     * Stays false until the editor's first global layout, so the first edit waits for real
     * measurements before sliding.
     */
    private boolean editorLayoutDone = false;

    /**
     * True while the menu is the visible pane; the panel starts on the menu.
     */
    private boolean isFiltersEditorCollapsed = true;
    /**
     * The slide currently running, if any. A new slide cancels it first; it is cleared on cancel
     * or when a slide back to the menu ends.
     */
    private ObjectAnimator filtersPanelObjectAnimator = null;
    /**
     * Category open in the editor, kept for saved state; cleared when the editor closes with
     * animation.
     */
    private FilterCategory.FilterCategoryId editFilterCategoryId = null;

    /**
     * Records a layout pass skipped in onLayout, so setLayerType can request it again later.
     */
    private boolean shouldForceLayoutUpdateAfterAnimation = false;

    /**
     * Both children are drawn from prebuilt hardware layers during a slide and go back to no layer
     * when it ends. Android's Animator also calls onAnimationEnd after a cancel, so layers are
     * reset then too.
     */
    Animator.AnimatorListener filtersAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            filterMenuContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            filterMenuContainer.buildLayer();
            editorView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            editorView.buildLayer();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The menu's fixed width is reset only after sliding back to the menu. After opening
            // the editor it keeps the panel width, so it stays fully off-screen at its negative
            // margin.
            if (isFiltersEditorCollapsed) {
                filtersPanelObjectAnimator = null;
                // Reset the menu container width, which was fixed while its margin was animated.

                ViewGroup.LayoutParams lp = filterMenuContainer.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                filterMenuContainer.setLayoutParams(lp);
            }

            editorView.setLayerType(View.LAYER_TYPE_NONE, null);
            filterMenuContainer.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            filtersPanelObjectAnimator = null;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // do nothing
        }
    };


    /**
     * Once the repository turns READY, the category list is read again and the menu adapter is
     * rebuilt. The reset button is updated from the new data.
     */
    FiltersRepoImpl.FiltersStateListener filtersStateListener = new FiltersRepoImpl.FiltersStateListener() {
        @Override
        public void onFiltersStateChanged(FiltersRepoImpl.FiltersState newState) {
            if (newState == FiltersRepoImpl.FiltersState.READY) {
                filterCategories = filtersRepo.getFilterCategories();

                filterCategoriesList.setAdapter(new FiltersMenuAdapter(getContext(), R.layout.filter_menu_item, filterCategories));
                updateResetFiltersButton();
            }
        }

        @Override
        public void onFiltersQueryChanged(String newFilterQuery) {
        }
    };

    private FiltersRepoImpl filtersRepo;

    /**
     * True while this panel's reset dialog is showing; restored state uses it to show the dialog
     * again.
     */
    private boolean resetConfirmationOnScreen = false;
    /**
     * The editor's own reset-dialog flag from restored state, held only until the editor is
     * inflated and then handed to it.
     */
    private boolean editorResetConfirmationOnScreen = false;

    public FiltersPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiltersPanelView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);

        filtersRepo = IxlevexApp.getRepoProvider().provideFiltersRepo();

        // inflate the menu items
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.filters_menu,
                this,
                true
        );

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.filters_editor_stub,
                this,
                true
        );

        // Must run after both inflations, because setupView looks up the inflated children by id.
        setupView();

        // In a layout preview the repository is not used, so the menu stays empty.
        if (!isInEditMode()) {
            reloadFilters();
        }
    }

    public void refreshFilters() {
        reloadFilters();
        // The editor is refreshed only while it is the visible pane.
        if (!isFiltersEditorCollapsed) {
            editorView.refreshFilters();
        }
    }

    public void dismissResetDialog() {
        // The editor may not have been inflated yet, in which case there is no dialog to dismiss.
        if (editorView != null) {
            editorView.dismissResetDialog();
        }
    }

    private void setupView() {
        filterCategoriesList = (ListView) findViewById(R.id.filters_menu_list);

        filterCategoriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped category's id is stored first, so a state save during the slide can
                // reopen it. The analytics type is looked up by row position.
                editFilterCategoryId = FiltersPanelView.this.filterCategories.get(position).getId();
                editFilterCategory(FiltersPanelView.this.filterCategories.get(position), true);
                SettingsTrackingHelper.trackFiltersPanelChanges(AnalyticsConstants.FiltersType.getById(position));
            }
        });

        filterMenuContainer = (ViewGroup) findViewById(R.id.filter_menu_container);

    }

    private void editFilterCategory(final FilterCategory filterCategory, boolean animateEditor) {
        createEditorViewIfNeeded();
        // Before the editor's first layout its widths are unknown, so the edit and slide are
        // deferred to that layout.
        if (editorLayoutDone) {
            editorView.edit(filterCategory);
            showFiltersEditor(true, animateEditor);
        } else {
            waitForEditorLayoutAndDisplay(filterCategory, animateEditor);
        }
    }

    /**
     * Both branches register a listener that removes itself, so it fires on one layout only. They
     * differ only in whether the slide is animated.
     */
    private void waitForEditorLayoutAndDisplay(final FilterCategory filterCategory, final boolean animate) {

        ViewTreeObserver vto = editorView.getViewTreeObserver();

        if (animate) {
            vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            editorLayoutDone = true;
                            editorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            editorView.edit(filterCategory);
                            showFiltersEditor(true, true);
                        }
                    }
            );
        } else {
            vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            editorLayoutDone = true;
                            editorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            editorView.edit(filterCategory);
                            showFiltersEditor(true, false);
                        }
                    }
            );
        }
    }

    private void createEditorViewIfNeeded() {
        if (editorView == null) {

            // Inflating the ViewStub swaps the stub out of the hierarchy, so this must run only
            // once; the null check above ensures that.
            editorView= (FilterEditView) ((ViewStub) findViewById(R.id.editor_view)).inflate();

            // A reset dialog pending from restored state goes to the editor, and the panel's copy
            // is then cleared.
            editorView.setResetConfirmationOnScreen(editorResetConfirmationOnScreen);
            editorResetConfirmationOnScreen = false;

            editorView.setEditorListener(
                new FilterEditView.FiltersEditorListener() {
                    @Override
                    public void onFiltersConfigurationChanged(FilterCategory category) {

                        category.isAnyFilterSet();
                        category.getActiveFiltersDetails(getContext(), 0);

                        // After any filter change, both reset buttons are updated and the host is
                        // notified. The menu rows are then redrawn so they show the new filter
                        // state.
                        updateResetFiltersButton();
                        editorView.updateResetButtonVisibility();

                        if (externalEditorListener != null) {
                            externalEditorListener.onFiltersConfigurationChanged();
                        }

                        filterCategoriesList.invalidateViews();
                    }

                    @Override
                    public void onBackButtonClicked() {
                        showFiltersEditor(false, true);
                    }

                    @Override
                    public void onResetButtonClicked() {
                    }

                    @Override
                    public void onEditDietaryPreferencesClicked() {
                        Intent i = new Intent();
                        i.setClass(getContext(), SettingsStandaloneActivity.class);
                        // The extras carry enum ordinals; the hosting Activity receives the result
                        // under request code 1002.
                        i.putExtra("requested_panel", SettingsMenuEnum.DIETARY_PREFS.ordinal());
                        i.putExtra("from_filters", AnalyticsConstants.ViewType.FILTERS_DIETARY_PREFERENCES.ordinal());
                        ((Activity) getContext()).startActivityForResult(i, 1002);
                    }

                    @Override
                    public void onAnalyticsEventReady(SearchFilteredEvent event) {
                        if (externalEditorListener != null) {
                            externalEditorListener.onAnalyticsEventReady(event);
                        }
                    }
            });

            // The editor is given the panel's measured width, so it fills the area the menu slides
            // out of.
            ViewGroup.LayoutParams lp = editorView.getLayoutParams();
            lp.width = this.getMeasuredWidth();
            editorView.setLayoutParams(lp);

        }
    }

    private View getResetFiltersButton() {
        // The lookup and click listener are attached on first use only.
        if (resetFiltersButton == null) {
            resetFiltersButton = (ImageButton) findViewById(R.id.reset_filters_button);
            resetFiltersButton.setOnClickListener(resetFiltersButtonListener);
        }
        return resetFiltersButton;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Skip layout passes while the layer is temporarily in hardware mode for animations.
        if (this.getLayerType() != View.LAYER_TYPE_HARDWARE) {
            // While this view has a hardware layer, layout passes are skipped and marked as owed.
            super.onLayout(changed, left, top, right, bottom);
        } else {
            shouldForceLayoutUpdateAfterAnimation = true;
        }
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        super.setLayerType(layerType, paint);
        // Leaving hardware mode makes up a layout pass that was skipped during it.
        if (layerType != LAYER_TYPE_HARDWARE && shouldForceLayoutUpdateAfterAnimation) {
            shouldForceLayoutUpdateAfterAnimation = false;
            // Request the layout update now that the hardware layer is no longer needed.
            this.requestLayout();
        }
    }

    /**
     * A property used to animate the filters panel menu container by changing
     * its left margin.
     */
    public int getMenuMargin() {
        // ObjectAnimator reaches this getter and setMenuMargin by reflection from the property
        // name "MenuMargin", so renaming them breaks the slide. The menu container is a child of
        // this LinearLayout, so its params are LinearLayout.LayoutParams.
        return ((LayoutParams) filterMenuContainer.getLayoutParams()).leftMargin;
    }

    /**
     * See {@link #getMenuMargin}.
     */
    public void setMenuMargin(int value) {
        LayoutParams lp = (LayoutParams) filterMenuContainer.getLayoutParams();
        lp.leftMargin = value;
        // Setting the params again triggers a new layout, which happens on every animation frame.
        filterMenuContainer.setLayoutParams(lp);
    }

    /**
     * Toggles between the category menu and the filters editor by sliding the
     * menu container, either animated or immediately.
     */
    private void showFiltersEditor(boolean show, boolean animate) {
        // A call asking for the pane that is already shown does nothing; otherwise it switches to
        // the other pane.
        if (show != isFiltersEditorCollapsed) {
            return;
        }
        // Example: show=true while collapsed passes the check above and opens the editor;
        // show=true while already open returns early.
        if (animate) {
            if (isFiltersEditorCollapsed) {
                isFiltersEditorCollapsed = false;
                // The menu is pinned to the panel width before its margin goes negative, so it
                // slides out whole instead of shrinking.
                ViewGroup.LayoutParams lp = filterMenuContainer.getLayoutParams();
                lp.width = this.getMeasuredWidth();
                filterMenuContainer.setLayoutParams(lp);

                // Example: with a panel 1080 px wide, the margin goes from its current value (0 at
                // rest) to -1080 over 250 ms, leaving the editor in view.
                PropertyValuesHolder propertyMargin = PropertyValuesHolder.ofInt(
                        "MenuMargin", getMenuMargin(), - this.getMeasuredWidth());

                // A running slide is cancelled so two animators never set the margin at once.
                // Because the new slide starts from getMenuMargin(), a reversal mid-slide
                // continues from where the menu is.
                if (filtersPanelObjectAnimator != null) {
                    filtersPanelObjectAnimator.cancel();
                }
                filtersPanelObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, propertyMargin).
                        setDuration(FILTER_PANEL_ANIMATION_DURATION);

                filtersPanelObjectAnimator.setInterpolator(sCollapseInterpolator);
                filtersPanelObjectAnimator.addListener(filtersAnimationListener);
                filtersPanelObjectAnimator.start();
            } else {
                isFiltersEditorCollapsed = true;
                // Clearing the id keeps a later state save from reopening the editor.
                editFilterCategoryId = null;

                ViewGroup.LayoutParams lp = filterMenuContainer.getLayoutParams();
                lp.width = this.getMeasuredWidth();
                filterMenuContainer.setLayoutParams(lp);

                // The slide back ends at margin 0, and onAnimationEnd then restores the
                // MATCH_PARENT width.
                PropertyValuesHolder propertyMargin = PropertyValuesHolder.ofInt(
                        "MenuMargin", getMenuMargin(), 0);

                if (filtersPanelObjectAnimator != null) {
                    filtersPanelObjectAnimator.cancel();
                }
                filtersPanelObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, propertyMargin).
                        setDuration(FILTER_PANEL_ANIMATION_DURATION);

                filtersPanelObjectAnimator.setInterpolator(sCollapseInterpolator);
                filtersPanelObjectAnimator.addListener(filtersAnimationListener);
                filtersPanelObjectAnimator.start();
            }
        } else {
            // This path has no animator and is the one used when restoring state. The width and
            // margin are set straight to their final values.
            if (isFiltersEditorCollapsed) {
                isFiltersEditorCollapsed = false;
                ViewGroup.LayoutParams lp = filterMenuContainer.getLayoutParams();
                lp.width = this.getMeasuredWidth();
                filterMenuContainer.setLayoutParams(lp);
                setMenuMargin(-getMeasuredWidth());
            } else {
                ViewGroup.LayoutParams lp = filterMenuContainer.getLayoutParams();
                // No onAnimationEnd runs here, so the MATCH_PARENT width is restored directly.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                filterMenuContainer.setLayoutParams(lp);
                isFiltersEditorCollapsed = true;
                setMenuMargin(0);
            }

        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the repository from calling back into a detached view.
        filtersRepo.removeFiltersStateListener(filtersStateListener);
    }

    private void reloadFilters() {
        // Removing before adding leaves one registration across repeated reloads instead of
        // stacking copies.
        filtersRepo.removeFiltersStateListener(filtersStateListener);
        filtersRepo.addFiltersStateListener(filtersStateListener);
        // If the repository is not ready yet, the listener fills the menu when it reports READY.
        if (filtersRepo.getState() == FiltersRepoImpl.FiltersState.READY) {
            filterCategories = filtersRepo.getFilterCategories();

            filterCategoriesList.setAdapter(new FiltersMenuAdapter(getContext(), R.layout.filter_menu_item, filterCategories));
            updateResetFiltersButton();
        }
    }

    private synchronized void updateResetFiltersButton() {
        // With no categories loaded, the reset button stays hidden.
        if (filterCategories == null || filterCategories.size() == 0) {
            getResetFiltersButton().setVisibility(View.GONE);
            return;
        }

        boolean noFiltersApplied = true;
        for (FilterCategory filterCategory:filterCategories) {
            // Preferences is skipped, matching resetAllButPreferencesFilters, so the button shows
            // only when a reset would change something.
            if (filterCategory.getId() != FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREFERENCES) {
                if (filterCategory.isAnyFilterSet()) {
                    noFiltersApplied = false;
                    break;
                }
            }
        }
        getResetFiltersButton().setVisibility(noFiltersApplied ? View.GONE : View.VISIBLE);
    }

    private View.OnClickListener resetFiltersButtonListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // Each button's label resource id also serves as its result id in onButtonPressed.
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());

            builder
                .setMessage(R.string.filters_reset_alert_message)
                .setDetails(R.string.filters_reset_alert_details)
                .setMessageIcon(R.drawable.ic_menu_refresh)
                .addButton(R.string.filters_reset_all_but_prefs_button_label, R.string.filters_reset_all_but_prefs_button_label);

            builder
                .addButton(R.string.filters_reset_cancel_button_label, R.string.filters_reset_cancel_button_label)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onDismiss() {
                        resetConfirmationOnScreen = false;
                    }

                    @Override
                    public void onButtonPressed(int buttonTextId) {
                        resetConfirmationOnScreen = false;
                        if (buttonTextId == R.string.filters_reset_all_but_prefs_button_label) {
                            resetAllButPreferencesFilters();
                        }
                    }

                }).setNoAnimationOnShow(resetConfirmationOnScreen);


            CustomAlertDialog dialog = builder.build();

            dialog.show();

            // Set after show; it is cleared on dismiss or on any button press.
            resetConfirmationOnScreen = true;

        }
    };

    /////////////// external views
    public interface FilterEditorListener {
        void onFiltersConfigurationChanged();
        void onAnalyticsEventReady(SearchFilteredEvent event);
    }

    public FilterEditorListener getExternalEditorListener() {
        return externalEditorListener;
    }

    public void setExternalEditorListener(FilterEditorListener externalEditorListener) {
        this.externalEditorListener = externalEditorListener;
    }

    FilterEditorListener externalEditorListener;


    /**
     * Every category except preferences is reset, then all settings are saved in one call. The
     * adapter is rebuilt so the rows redraw, and the reset button is updated.
     */
    private void resetAllButPreferencesFilters() {
        if (filterCategories == null || filterCategories.size() == 0) {
            return;
        }

        for (FilterCategory filterCategory:filterCategories) {
            if (filterCategory.getId() != FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREFERENCES) {
                filtersRepo.resetFilterCategory(filterCategory);
            }
        }

        filtersRepo.saveAllFiltersSettings();

        filterCategoriesList.setAdapter(new FiltersMenuAdapter(getContext(), R.layout.filter_menu_item, filterCategories));
        updateResetFiltersButton();
    }


    /**
     * The parcel order must match between writeToParcel and the Parcel constructor: open flag,
     * category ordinal or -1, then the two dialog flags. Because the category is stored as an
     * ordinal, reordering that enum changes what a restored value means.
     */
    static class FiltersPanelViewSavedState extends BaseSavedState {

        boolean isEditorViewOpen;
        boolean resetConfirmationOnScreen;
        boolean editorResetConfirmationOnScreen;
        FilterCategory.FilterCategoryId editFilterCategoryId;

        FiltersPanelViewSavedState(Parcelable superState) {
            super(superState);
        }

        private FiltersPanelViewSavedState(Parcel in) {
            super(in);
            isEditorViewOpen = in.readInt() == 1;
            int filterCategoryIndex = in.readInt();
            // The -1 written for a null category reads back as null.
            editFilterCategoryId = filterCategoryIndex < 0 ? null : FilterCategory.FilterCategoryId.values()[filterCategoryIndex];
            resetConfirmationOnScreen = in.readInt() == 1;
            editorResetConfirmationOnScreen = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(isEditorViewOpen ? 1 : 0);
            out.writeInt(editFilterCategoryId == null ? -1 : editFilterCategoryId.ordinal());
            out.writeInt(resetConfirmationOnScreen ? 1 : 0);
            out.writeInt(editorResetConfirmationOnScreen ? 1 : 0);
        }

        public static final Parcelable.Creator<FiltersPanelViewSavedState> CREATOR
                = new Parcelable.Creator<FiltersPanelViewSavedState>() {
            public FiltersPanelViewSavedState createFromParcel(Parcel in) {
                return new FiltersPanelViewSavedState(in);
            }

            public FiltersPanelViewSavedState[] newArray(int size) {
                return new FiltersPanelViewSavedState[size];
            }
        };
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        FiltersPanelViewSavedState ss = new FiltersPanelViewSavedState(superState);
        ss.isEditorViewOpen = !isFiltersEditorCollapsed;

        ss.editFilterCategoryId = editFilterCategoryId;
        ss.resetConfirmationOnScreen = resetConfirmationOnScreen;
        // When the editor was never inflated, its dialog cannot be showing, so false is saved.
        ss.editorResetConfirmationOnScreen = editorView != null ? editorView.isResetConfirmationOnScreen() : false;


        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State not written by this view is passed straight to the superclass.
        if (!(state instanceof FiltersPanelViewSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        FiltersPanelViewSavedState ss = (FiltersPanelViewSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        boolean isEditorOpen = ss.isEditorViewOpen;

        resetConfirmationOnScreen = ss.resetConfirmationOnScreen;
        editorResetConfirmationOnScreen = ss.editorResetConfirmationOnScreen;

        editFilterCategoryId = ss.editFilterCategoryId;

        // The editor reopens without animation, posted so it runs after the current pass. This
        // works only if categories are already loaded; an id with no matching category does
        // nothing.
        if (isEditorOpen && editFilterCategoryId != null) {
            if (filterCategories != null) {
                for (FilterCategory filterCategory:filterCategories) {
                    if (filterCategory.getId() == editFilterCategoryId) {
                        final FilterCategory finalFilterCategory = filterCategory;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                editFilterCategory(finalFilterCategory, false);
                            }
                        });
                        break;
                    }
                }
            }
        } else if (resetConfirmationOnScreen == true){
            post(new Runnable() {
                @Override
                public void run() {
                    FiltersPanelView.this.resetFiltersButtonListener.onClick(FiltersPanelView.this.resetFiltersButton);
                }
            });

        }
    }

}
