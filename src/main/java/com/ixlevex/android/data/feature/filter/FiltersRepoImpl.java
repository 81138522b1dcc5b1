/*
 * Holds the search filter categories in memory, saves their selections to shared preferences
 * through PreferencesHelper, and turns the selected filters into a URL-encoded search query
 * string. A worker thread starts as soon as the object is built and drains a queue of reload
 * requests. Each reload rebuilds every category from AppDataSource and the saved preferences, then
 * recomputes the query. Save, reset and merge methods change the cached filters, write them in one
 * preferences transaction and recompute the query. Listeners receive state and query changes
 * posted through a Handler for the thread that registered them, and the observers list serves as
 * the lock for state and listener changes.
 */
package com.ixlevex.android.data.feature.filter;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.account.remote.model.SearchAttributesDto;
import com.ixlevex.android.data.feature.account.remote.model.UserDto;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.model.DislikedIngredient;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;
import com.ixlevex.android.model.Nutrition;
import com.ixlevex.android.model.Taste;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.FilterCategoryCollection;
import com.ixlevex.android.util.TimeMeasure;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.util.YLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;

/**
 * Encapsulates API for interaction with search filters, i.e high-level data source.
 */
public class FiltersRepoImpl {

    private static final String TAG = "FiltersRepoImpl";

    /**
     * Label formats read from resources in initialize(). They stay null until the constructor runs
     * it, and the worker thread checks FAT_DETAILS before it builds any filters.
     */
    private String CALORIES_DETAILS;
    private String FAT_DETAILS;
    private String CHOLESTEROL_DETAILS;
    private String CARBS_DETAILS;

    /**
     * Application resources, set in the constructor before initialize() reads the label formats
     * and before any filter is built.
     */
    private Resources res;

    // Search web service constants.
    private static final String FILTER_CALORIES_KEY = "nutrition.ENERC_KCAL.max";
    /**
     * Like the calories key above, each nutrition key is used three ways: as the filter id, as the
     * preferences key for its slider value, and as the query parameter name in updateFiltersQuery.
     */
    private static final String FILTER_FAT_KEY = "nutrition.FASAT.max";
    private static final String FILTER_CHOLESTEROL_KEY = "nutrition.CHOLE.max";
    private static final String FILTER_CARBS_KEY = "nutrition.CHOCDF.max";

    /**
     * Flavor keys serve as filter ids and slider preference keys. updateFiltersQuery appends
     * ".min" and ".max" to each one, so every set taste produces two query parameters.
     */
    private static final String FILTER_SALTY_KEY = "flavor.salty";
    private static final String FILTER_BITTER_KEY = "flavor.bitter";
    private static final String FILTER_SAVORY_KEY = "flavor.meaty";
    private static final String FILTER_SOUR_KEY = "flavor.sour";
    private static final String FILTER_SPICY_KEY = "flavor.piquant";
    private static final String FILTER_SWEET_KEY = "flavor.sweet";

    /**
     * Slider bounds for the nutrition filters. updateFiltersQuery computes min + userValue * step
     * and leaves the parameter out when the result equals max.
     */
    private static final int FAT_MAX = 51;
    private static final int FAT_MIN = 0;
    private static final int FAT_STEP = 1;

    private static final int CALORIES_MIN = 100;
    private static final int CALORIES_MAX = 1100;
    private static final int CALORIES_STEP = 100;

    private static final int CARBS_MAX = 101;
    private static final int CARBS_MIN = 10;
    private static final int CARBS_STEP = 1;

    private static final int CHOLESTEROL_MAX = 51;
    private static final int CHOLESTEROL_MIN = 0;
    private static final int CHOLESTEROL_STEP = 1;

    /**
     * Taste sliders run from 0 to 6, which matches the seven cases that updateFiltersQuery turns
     * into min and max strings.
     */
    private static final int TASTE_MAX = 6;
    private static final int TASTE_MIN = 0;
    private static final int TASTE_STEP = 1;

    /**
     * Bounds each poll of the operations queue, so the worker loop rechecks its interrupt flag at
     * least this often even when no operation arrives.
     */
    private static final long WORKER_THREAD_TIMEOUT_VALUE = 500L;

    /**
     * Prep-time slider positions index this array. Position 0 sends 300 and position 13 sends
     * "anytime" as maxTotalTimeInSeconds. A user value outside 0 to 13 throws
     * ArrayIndexOutOfBoundsException in updateFiltersQuery.
     */
    static String[] TIME_VALUES_REQUEST = new String[]{
            "300", "600", "900", "1200", "1500", "1800", "2700", "3600", "5400", "7200", "14400", "28800", "43200", "anytime"
    };

    // UI filters
    private FilterCategory diets;
    private FilterCategory guided;
    /**
     * Rebuilt only when Util.hasConnectedRecipesEnabled() is true. Until then it is null, and
     * updateFiltersQuery skips it.
     */
    private FilterCategory connected;
    private FilterCategory allergies;
    private FilterCategory cuisines;
    private FilterCategory techniques;
    private FilterCategory courses;
    /**
     * Holds DislikedIngredient entries, each marked set. loadFiltersSettings and
     * updateUserPreferences clear the list and refill it rather than replacing it.
     */
    private FilterCategory disliked;
    private FilterCategory nutrition;
    private FilterCategory tastes;
    /**
     * Holds a single slider filter whose user value indexes TIME_VALUES_REQUEST.
     */
    private FilterCategory prepTime;

    /**
     * Top-level categories in display order, with a new list assigned on every reload. Disliked,
     * diets and allergies sit inside a FilterCategoryCollection, not directly in this list.
     */
    private ArrayList<FilterCategory> filterCategories = new ArrayList<>();
    /**
     * Registered listeners, each wrapped with the Handler of the thread that registered it. The
     * list is also the monitor that guards state changes and query notifications.
     */
    private ArrayList<FilterStateThreadAwareListener> observers = new ArrayList<>();

    /**
     * States reported to listeners. A reload goes from LOCAL_LOAD to READY, and saves go from
     * LOCAL_SAVE to READY. sync() sets SYNCING, and nothing in sync() itself sets it back.
     */
    public enum FiltersState {
        IDLE,
        LOCAL_LOAD,
        SYNCING,            // Syncing w/ server.
        LOCAL_SAVE,         // Saving to local preferences.
        READY;
    }
    /**
     * Read and written only under the observers monitor, in getState and setState.
     */
    private FiltersState state = FiltersState.IDLE;
    /**
     * Cleared after the first loadFilters, so default metadata is only seeded on the first load.
     */
    private boolean firstLoadOperation = true;

    private Context context;
    /**
     * Number of set filters across all top-level categories, written by updateFiltersQuery and
     * read without the object lock by getActiveFiltersCount.
     */
    private AtomicInteger activeFiltersCount = new AtomicInteger(0);
    /**
     * Number of set disliked, allergy and diet filters, counted only while dietary preferences are
     * disabled and otherwise reset to 0.
     */
    private AtomicInteger dietaryPreferencesFiltersCount = new AtomicInteger(0);

    /**
     * Encapsulates the data required to generate the new filters query.
     */
    private static class FilterQueryState {
        /**
         * Last query published to listeners, still ending in the "&" that getFiltersQueryString
         * strips. It is null until the first updateFiltersQuery.
         */
        private String filtersQueryString;
        /**
         * Last known guided and connected toggle states. updateFiltersQuery compares against them
         * because these toggles add nothing to the query string.
         */
        private boolean isGuidedSet;
        private boolean isConnectedSet;
    }
    private final FilterQueryState filterQueryState = new FilterQueryState();

    /**
     * Callbacks run on the thread that registered the listener, posted through its Handler, not on
     * the thread that changed the state.
     */
    public interface FiltersStateListener {

        void onFiltersStateChanged(FiltersState state);
        void onFiltersQueryChanged(String newQuery);
    }

    /**
     * Requires the Application context, because it is kept and passed to AppDataSource and
     * RequestIntentService. The worker thread is already running from field initialization.
     * initialize() must come before the queued reload, because the worker skips building filters
     * while FAT_DETAILS is null.
     */
    public FiltersRepoImpl(Context context) {

        if (!(context instanceof Application)) {
            throw new RuntimeException("FiltersRepoImpl - pass Application context to provideFiltersRepo() call.");
        }
        this.context = context;
        res = context.getResources();

        initialize();
        reloadFiltersDefinitions();
    }

    /**
     * Each call adds a new wrapper, so registering the same listener twice delivers every
     * notification twice. The wrapper creates a Handler on the calling thread, so that thread
     * needs a Looper.
     */
    public void addFiltersStateListener(final FiltersStateListener listener) {
        synchronized (observers) {
            observers.add(new FilterStateThreadAwareListener(listener));
        }
    }

    /**
     * Removes every wrapper holding this exact listener instance, compared by reference. Callbacks
     * already posted to its Handler still run, because they check only the wrapper's field, which
     * stays set.
     */
    public void removeFiltersStateListener(final FiltersStateListener listener) {
        synchronized (observers) {
            for (Iterator<FilterStateThreadAwareListener> it = observers.iterator(); it.hasNext();) {
                FilterStateThreadAwareListener item = it.next();
                if (item != null && item.filtersStateListener == listener) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Reads the same "enableDietPreferences" flag as updateFiltersQuery, defaulting to true.
     * Example: with the flag off, 5 set filters of which 2 are diets or allergies gives 5 - 2 = 3.
     */
    public int getActiveFiltersCount() {
        boolean isDietPreferencesOn = PreferencesHelper.getInstance().getBoolean("enableDietPreferences", true);
        if (isDietPreferencesOn) {
            return activeFiltersCount.get();
        } else {
            return activeFiltersCount.get() - dietaryPreferencesFiltersCount.get();
        }
    }

    /**
     * Takes the observers monitor so the caller sees the value most recently written by setState
     * on any thread.
     */
    public FiltersState getState() {
        synchronized (observers) {
            return state;
        }
    }

    /**
     * Holds the observers monitor while posting, so a concurrent add or remove waits. The posts
     * only queue callbacks, which run later on each listener's own thread, so listener code never
     * runs under this lock.
     */
    public void setState(FiltersState state) {
        synchronized (observers) {
            YLog.debug(TAG, "State changed to " + state);

            this.state = state;
            for (FilterStateThreadAwareListener pair : observers) {
                if (pair != null && pair.filtersStateListener != null) {
                    pair.callListenerOnOriginThread(this.state);
                }
            }
        }
    }

    /**
     * Only queues the request. The worker thread runs loadFilters later, so the categories have
     * not been rebuilt when this returns.
     */
    public void reloadFiltersDefinitions() {
        operationsQueue.add(new FiltersOperation(FiltersOperationType.RELOAD_DEFINITIONS));
    }

    // Loads the nutrition label formats.
    private void initialize() {
        // Runs before any filter is built, because loadFilters copies these formats into the
        // nutrition sliders.
        CARBS_DETAILS = res.getString(R.string.carbs_details);
        CHOLESTEROL_DETAILS = res.getString(R.string.cholesterol_details);
        CALORIES_DETAILS = res.getString(R.string.calories_details);
        // FAT_DETAILS is assigned last, and the worker thread tests only this field to decide
        // whether the formats are ready. Any format added here belongs before it.
        FAT_DETAILS = res.getString(R.string.fat_details);
    }

    /**
     * Writes one category's selections into the shared editor without committing, so the caller
     * owns the transaction. Collections recurse into their children with notifications turned off.
     * With notifyState true, every path past the null checks reports LOCAL_SAVE and then READY.
     */
    private void saveFilterCategorySettings(FilterCategory category, boolean notifyState, PreferencesHelper preferencesHelper, SharedPreferences.Editor editor) {
        if (category != null && category.getFilters() != null) {
            TimeMeasure time = TimeMeasure.start();
            if (notifyState) {
                setState(FiltersState.LOCAL_SAVE);
            }
            if (category instanceof FilterCategoryCollection) {
                for (FilterCategory childCategory : ((FilterCategoryCollection) category).getFilterCategories()) {
                    saveFilterCategorySettings(childCategory, false, preferencesHelper, editor);
                }
                if (notifyState) {
                    setState(FiltersState.READY);
                }
                return;
            }
            List<Filter> filters = category.getFilters();

            if (category.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DISLIKED &&
                    filters.size() == 0) {

                // An empty disliked list must be cleared explicitly.
                preferencesHelper.remove(category.getId().getPrefKey(), editor);

                if (notifyState) {
                    setState(FiltersState.READY);
                }
                return;
            } else if (filters.size() == 0) {
                if (notifyState) {
                    setState(FiltersState.READY);
                }
                return;
            }
            // The control type comes from the first filter. Guided and connected each hold one
            // Unknown filter, so they match no storing case and are saved only by the category
            // switch below.
            Filter.FilterUiControlType uiControlType = filters.get(0).getUiControlType();

            // If the first filter has no control type, use the second one's.
            if (uiControlType == Filter.FilterUiControlType.FilterUiControl_Unknown && filters.size() > 1) {
                uiControlType = filters.get(1).getUiControlType();
            }

            // Store values.
            switch (uiControlType) {

                // A checkbox category stores the ids of its set filters as one string set under
                // the category key. An empty set is still written, so clearing every box is saved
                // too.
                case FilterUiControl_Checkbox:

                    Set<String> stringSet = new HashSet<>();
                    for (Filter item : filters) {
                        if (item != null && item.isSet()) {
                            stringSet.add(item.getId());
                        }
                    }
                    preferencesHelper.setStringSet(category.getId().getPrefKey(), stringSet, editor);
                    break;

                // Each slider is stored under its own filter id with its user value. An unset
                // slider has its key removed, which loadFiltersSettings reads back as -1, meaning
                // unset.
                case FilterUiControl_Slider:

                    for (Filter item : filters) {
                        if (item == null) continue;

                        if (item.isSet()) {
                            preferencesHelper.setInt(item.getId(), item.getUserValue(), editor);

                        } else {
                            preferencesHelper.remove(item.getId(), editor);
                        }
                    }
                    break;

                // Custom-string categories store filter names, not ids, under the category key.
                case FilterUiControl_CustomString:

                    stringSet = new HashSet<>();
                    for (Filter item : filters) {
                        if (item != null && item.isSet()) {
                            stringSet.add(item.getName());
                        }
                    }
                    preferencesHelper.setStringSet(category.getId().getPrefKey(), stringSet, editor);
                    break;
                default:
                    break;
            }
            // Guided state is written under "enableConnectedPreferences" and connected state under
            // "enableGuidedPreferences". loadFiltersSettings reads the same pairing, so each value
            // comes back to its own category.
            switch (category.getId()) {
                case FILTER_CATEGORY_ID_GUIDED:
                    preferencesHelper.setBoolean("enableConnectedPreferences",
                            category.getFilters().get(0).isSet(), editor);
                    break;

                case FILTER_CATEGORY_ID_CONNECTED:
                    preferencesHelper.setBoolean("enableGuidedPreferences",
                            category.getFilters().get(0).isSet(), editor);
                    break;
            }

            time.log("Saving filters state to PrefLocalDataStore for '" + category.getId().getPrefKey() + "' took - ");

            if (notifyState) {
                setState(FiltersState.READY);
            }
        }
    }

    /**
     * Runs one transaction for this category and then recomputes the query. Listeners hear about
     * the query only if its text or a toggle changed. It holds the object lock, the same lock as
     * loadFilters and updateFiltersQuery.
     */
    public synchronized void saveFilterCategorySettings(FilterCategory category) {
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        SharedPreferences.Editor editor = preferencesHelper.beginTransaction();
        saveFilterCategorySettings(category, true, preferencesHelper, editor);
        preferencesHelper.endTransaction(editor);

        updateFiltersQuery();
    }

    /**
     * Saves every top-level category in one transaction, including the nested dietary ones through
     * recursion. A single LOCAL_SAVE to READY pair surrounds the save instead of one pair per
     * category.
     */
    public synchronized void saveAllFiltersSettings() {
        setState(FiltersState.LOCAL_SAVE);

        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        SharedPreferences.Editor editor = preferencesHelper.beginTransaction();
        for (FilterCategory category : filterCategories) {
            saveFilterCategorySettings(category, false, preferencesHelper, editor);
        }
        preferencesHelper.endTransaction(editor);

        updateFiltersQuery();

        setState(FiltersState.READY);
    }

    /**
     * Applies stored preferences to a freshly built category, and loadFilters calls it for each
     * category before adding it. For guided and connected it also seeds filterQueryState, so the
     * next updateFiltersQuery does not count the loaded values as a change.
     */
    public void loadFiltersSettings(FilterCategory category) {
        if (category == null) {
            return;
        }
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        switch (category.getId()) {
            case FILTER_CATEGORY_ID_GUIDED:
                // Defaults to false when nothing is stored, so a fresh install starts with both
                // toggles off.
                filterQueryState.isGuidedSet = preferencesHelper.getBoolean(
                        "enableConnectedPreferences", false);
                category.getFilters().get(0).setIsSet(filterQueryState.isGuidedSet);
                return;

            case FILTER_CATEGORY_ID_CONNECTED:
                filterQueryState.isConnectedSet = preferencesHelper.getBoolean(
                        "enableGuidedPreferences", false);
                category.getFilters().get(0).setIsSet(filterQueryState.isConnectedSet);
                return;

            case FILTER_CATEGORY_ID_DISLIKED:

                // Rebuilds the disliked list from the stored string set and skips blank or
                // whitespace-only entries. Each remaining entry becomes a DislikedIngredient that
                // is already set.
                List<Filter> tmp_filters = category.getFilters();
                tmp_filters.clear();

                Set<String> stringSet = preferencesHelper.getStringSet(category.getId().getPrefKey(), null);
                if (stringSet != null) {
                    for (String item : stringSet) {
                        if (item != null && !item.trim().isEmpty()) {
                            DislikedIngredient dislikeIngredientFilter = new DislikedIngredient(item);
                            dislikeIngredientFilter.setIsSet(true);
                            tmp_filters.add(dislikeIngredientFilter);
                        }
                    }
                }
                return;

            default:

                tmp_filters = category.getFilters();
                if (tmp_filters == null || tmp_filters.size() == 0) {
                    return;
                }
                // Only checkbox and slider categories are restored here. Any other control type
                // leaves its filters exactly as built.
                Filter.FilterUiControlType uiControlType = tmp_filters.get(0).getUiControlType();
                switch (uiControlType) {

                    case FilterUiControl_Checkbox:
                        // A missing set clears every checkbox, so no box keeps a selection it had
                        // before the load.
                        stringSet = preferencesHelper.getStringSet(category.getId().getPrefKey(), null);
                        for (Filter filter : tmp_filters) {
                            if (filter == null) continue;
                            if (stringSet != null && stringSet.contains(filter.getId())) {
                                filter.setIsSet(true);
                            } else {
                                filter.setIsSet(false);
                            }
                        }
                        break;

                    case FilterUiControl_Slider:

                        for (Filter filter : tmp_filters) {
                            if (filter == null) continue;
                            // -1 marks "no stored value", which matches the key removal done on
                            // save for unset sliders.
                            int value = preferencesHelper.getInt(filter.getId(), -1);

                            if (value == -1) {
                                filter.setIsSet(false);
                            } else {
                                filter.setUserValue(value);
                                filter.setIsSet(true);
                            }
                        }
                        break;

                    default:
                        break;
                }
                break;
        }
    }

    // Default filter category types with default filter types.
    private synchronized void loadFilters() {
        // Rebuilds every category from scratch on the worker thread. Diets, allergies, cuisines,
        // courses and techniques come from storage, while prep time, guided, connected, nutrition
        // and tastes are built here. Each category receives its saved state through
        // loadFiltersSettings before it is added, and the query is recomputed before READY is
        // reported.
        setState(FiltersState.LOCAL_LOAD);

        TimeMeasure time = TimeMeasure.start();

        AppDataSource appStorage = AppDataSource.getInstance(context);
        // A new list is assigned instead of clearing the old one, so a caller still holding the
        // list from getFilterCategories keeps the previous categories.
        filterCategories = new ArrayList<>();
        // Default metadata is seeded only on the first load and only when storage has none, so
        // later reloads use whatever storage holds at that time.
        if (firstLoadOperation) {
            // Load the local base metadata information.
            if (!appStorage.hasMetadataInformation()) {
                appStorage.loadDefaultMetadataInformation();
            }
        }
        firstLoadOperation = false;

        // Add category containing the dietary preferences.
        FilterCategoryCollection categoryCollection = new FilterCategoryCollection(
                FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREFERENCES, res.getString(R.string.dietary_preferences));

        // The dietary collection holds disliked, diets and allergies in that order.
        // updateUserPreferences finds it by id and getCategoryCollection finds it by type.
        disliked = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DISLIKED, res.getString(R.string.filter_label_disliked));
        loadFiltersSettings(disliked);
        categoryCollection.addFilterCategory(disliked);

        ArrayList<Filter> dietsGeneralArray = appStorage.getAllDiets();

        // Add diets.
        diets = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DIETS, res.getString(R.string.filter_label_diets));
        diets.setFilters(dietsGeneralArray);
        loadFiltersSettings(diets);
        categoryCollection.addFilterCategory(diets);

        ArrayList<Filter> allergiesArray = appStorage.getAllAllergies();

        // Add allergies.
        allergies = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_ALLERGIES, res.getString(R.string.filter_label_allergies));
        allergies.setFilters(allergiesArray);
        loadFiltersSettings(allergies);
        categoryCollection.addFilterCategory(allergies);

        filterCategories.add(categoryCollection);

        prepTime = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREPTIME, res.getString(R.string.filter_label_preptime));

        // Prep time is one slider whose user value becomes an index into TIME_VALUES_REQUEST when
        // the query is built.
        Filter preptimeSlider = new Filter(Filter.FilterUiControlType.FilterUiControl_Slider);
        prepTime.addFilter(preptimeSlider);
        loadFiltersSettings(prepTime);
        filterCategories.add(prepTime);

        ArrayList<Filter> cuisinesArray = appStorage.getAllCuisines();

        // Add cuisines.
        cuisines = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_CUISINES, res.getString(R.string.filter_label_cuisines));
        cuisines.setFilters(cuisinesArray);
        loadFiltersSettings(cuisines);
        filterCategories.add(cuisines);

        ArrayList<Filter> coursesArray = appStorage.getAllCourses();

        // Add courses.
        courses = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_COURSES, res.getString(R.string.filter_label_courses));
        courses.setFilters(coursesArray);
        loadFiltersSettings(courses);
        filterCategories.add(courses);

        // Add ixlevex connected recipes.
        if (Util.hasConnectedRecipesEnabled()) {
            // Built only when Util.hasConnectedRecipesEnabled() is true; otherwise the category is
            // left out of the list.
            connected = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_CONNECTED, res.getString(R.string.ixlevex_connected_recipes));
            Filter connectedFilter = new Filter(Filter.FilterUiControlType.FilterUiControl_Unknown);
            connectedFilter.setDescription(res.getString(R.string.filter_connected_recipe_desc));
            connected.addFilter(connectedFilter);
            loadFiltersSettings(connected);
            filterCategories.add(connected);
        }

        // Add ixlevex guided recipes.
        guided = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_GUIDED, res.getString(R.string.ixlevex_guided_recipes));
        // Guided and connected each hold one Unknown-type filter used as an on/off toggle. Its
        // state is kept in preference booleans, not in the query string.
        Filter guidedFilter = new Filter(Filter.FilterUiControlType.FilterUiControl_Unknown);
        guidedFilter.setDescription(res.getString(R.string.filter_guided_recipe_desc));
        guided.addFilter(guidedFilter);
        loadFiltersSettings(guided);
        filterCategories.add(guided);

        // Add nutrition filters.
        nutrition = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_NUTRITION, res.getString(R.string.filter_label_nutrition));

        // Calories.
        Nutrition filterCalories = new Nutrition();
        // The nutrition key serves as both the filter id and the query parameter name. Example: a
        // calories slider at user value 3 sends 100 + 3 * 100 = 400, while user value 10 reaches
        // 1100, the max, and sends nothing.
        filterCalories.setId(FILTER_CALORIES_KEY);
        filterCalories.setName(res.getString(R.string.filter_label_calories));
        filterCalories.setDescription(res.getString(R.string.filter_label_calories));
        filterCalories.setMin(CALORIES_MIN);
        filterCalories.setMax(CALORIES_MAX);
        filterCalories.setStep(CALORIES_STEP);
        filterCalories.setLabelFormat(CALORIES_DETAILS);

        nutrition.addFilter(filterCalories);

        // Carbs.
        Nutrition filterCarbs = new Nutrition();
        // Carbs run from 10 in steps of 1, so user value 0 sends 10 and user value 91 reaches the
        // max of 101, which sends no parameter.
        filterCarbs.setId(FILTER_CARBS_KEY);
        filterCarbs.setName(res.getString(R.string.filter_label_carbs));
        filterCarbs.setDescription(res.getString(R.string.filter_label_carbs));
        filterCarbs.setMin(CARBS_MIN);
        filterCarbs.setMax(CARBS_MAX);
        filterCarbs.setStep(CARBS_STEP);
        filterCarbs.setLabelFormat(CARBS_DETAILS);

        nutrition.addFilter(filterCarbs);

        // Fats.
        Nutrition filterFats = new Nutrition();
        // Fat and cholesterol both run from 0 to 51 in steps of 1, so user value 51 reaches the
        // max and sends no parameter.
        filterFats.setId(FILTER_FAT_KEY);
        filterFats.setName(res.getString(R.string.filter_label_fats));
        filterFats.setDescription(res.getString(R.string.filter_label_fats));
        filterFats.setMin(FAT_MIN);
        filterFats.setMax(FAT_MAX);
        filterFats.setStep(FAT_STEP);
        filterFats.setLabelFormat(FAT_DETAILS);

        nutrition.addFilter(filterFats);

        // Cholesterol.
        Nutrition filterCholesterol = new Nutrition();
        filterCholesterol.setId(FILTER_CHOLESTEROL_KEY);
        filterCholesterol.setName(res.getString(R.string.filter_label_cholesterol));
        filterCholesterol.setDescription(res.getString(R.string.filter_label_cholesterol));
        filterCholesterol.setMin(CHOLESTEROL_MIN);
        filterCholesterol.setMax(CHOLESTEROL_MAX);
        filterCholesterol.setStep(CHOLESTEROL_STEP);
        filterCholesterol.setLabelFormat(CHOLESTEROL_DETAILS);

        nutrition.addFilter(filterCholesterol);

        // Called after all four sliders are added, so each one is restored from the preference key
        // named by its own id.
        loadFiltersSettings(nutrition);
        filterCategories.add(nutrition);

        tastes = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_TASTES, res.getString(R.string.filter_label_tastes));

        // Salty.
        Taste filterSalty = new Taste();
        // Taste ids become query prefixes, so this one produces flavor.salty.min and
        // flavor.salty.max.
        filterSalty.setId(FILTER_SALTY_KEY);
        filterSalty.setName(res.getString(R.string.filter_label_salty));
        filterSalty.setDescription(res.getString(R.string.filter_label_salty));
        filterSalty.setMin(TASTE_MIN);
        filterSalty.setMax(TASTE_MAX);
        filterSalty.setStep(TASTE_STEP);   // Taste steps are not configurable.
        filterSalty.setLabelFormat(res.getString(R.string.salty_label_format));

        tastes.addFilter(filterSalty);

        // Savory.
        Taste filterSavory = new Taste();
        filterSavory.setId(FILTER_SAVORY_KEY);
        filterSavory.setName(res.getString(R.string.filter_label_savory));
        filterSavory.setDescription(res.getString(R.string.filter_label_savory));
        filterSavory.setMin(TASTE_MIN);
        filterSavory.setMax(TASTE_MAX);
        filterSavory.setStep(TASTE_STEP);
        filterSavory.setLabelFormat(res.getString(R.string.savory_label_format));

        tastes.addFilter(filterSavory);

        // Sour.
        Taste filterSour = new Taste();
        filterSour.setId(FILTER_SOUR_KEY);
        filterSour.setName(res.getString(R.string.filter_label_sour));
        filterSour.setDescription(res.getString(R.string.filter_label_sour));
        filterSour.setMin(TASTE_MIN);
        filterSour.setMax(TASTE_MAX);
        filterSour.setStep(TASTE_STEP);
        filterSour.setLabelFormat(res.getString(R.string.sour_label_format));

        tastes.addFilter(filterSour);

        // Bitter.
        Taste filterBitter = new Taste();
        filterBitter.setId(FILTER_BITTER_KEY);
        filterBitter.setName(res.getString(R.string.filter_label_bitter));
        filterBitter.setDescription(res.getString(R.string.filter_label_bitter));
        filterBitter.setMin(TASTE_MIN);
        filterBitter.setMax(TASTE_MAX);
        filterBitter.setStep(TASTE_STEP);
        filterBitter.setLabelFormat(res.getString(R.string.bitter_label_format));

        tastes.addFilter(filterBitter);

        // Sweet.
        Taste filterSweet = new Taste();
        filterSweet.setId(FILTER_SWEET_KEY);
        filterSweet.setName(res.getString(R.string.filter_label_sweet));
        filterSweet.setDescription(res.getString(R.string.filter_label_sweet));
        filterSweet.setMin(TASTE_MIN);
        filterSweet.setMax(TASTE_MAX);
        filterSweet.setStep(TASTE_STEP);
        filterSweet.setLabelFormat(res.getString(R.string.sweet_label_format));

        tastes.addFilter(filterSweet);

        // Spicy.
        Taste filterSpicy = new Taste();
        filterSpicy.setId(FILTER_SPICY_KEY);
        filterSpicy.setName(res.getString(R.string.filter_label_spicy));
        filterSpicy.setDescription(res.getString(R.string.filter_label_spicy));
        filterSpicy.setMin(TASTE_MIN);
        filterSpicy.setMax(TASTE_MAX);
        filterSpicy.setStep(TASTE_STEP);
        filterSpicy.setLabelFormat(res.getString(R.string.spicy_label_format));

        tastes.addFilter(filterSpicy);

        // Called after all six tastes are added, so each slider is restored by its own id.
        loadFiltersSettings(tastes);
        filterCategories.add(tastes);

        ArrayList<Filter> techniquesArray = appStorage.getAllTechniques();

        // Add techniques.
        techniques = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_TECHNIQUES, res.getString(R.string.filter_label_techniques));
        techniques.setFilters(techniquesArray);
        loadFiltersSettings(techniques);
        filterCategories.add(techniques);

        // Recomputes the query while the state is still LOCAL_LOAD. Each listener's Handler
        // therefore receives the query change before the READY notification.
        updateFiltersQuery();

        time.log("Reload filters took - ");

        setState(FiltersState.READY);
    }

    /**
     * Appends one "param=value&" pair with the value URL-encoded as UTF-8. Parameter names are
     * appended as given, so brackets in names like "allowedAttribute[]" are not encoded. Every
     * pair ends with "&", which getFiltersQueryString trims.
     */
    private void appendParamsToUriWithEncoding(String param, String value, StringBuilder urlBuilder) {
        try {
            urlBuilder.append(param)
                    .append("=")
                    .append(URLEncoder.encode(value, "UTF-8"))
                    .append("&");
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * Generates a new filters query, which is an invaluable resource for searches URI.
     * Note: method call results set the changed flag for change handling purposes. Also, call is not idempotent.
     * @return true if filters query string is changed, false otherwise
     */
    private synchronized boolean updateFiltersQuery() {

        // Builds the query from the cached categories in a fixed order: attributes, dietary
        // parameters, nutrition, prep time, tastes. The same pass refreshes both counters and the
        // remembered toggle states, so a second call with no edits in between returns false.
        TimeMeasure time = TimeMeasure.start();
        StringBuilder sbUrl = new StringBuilder();

        int checkedFiltersCount = 0;
        int restrictionFilterCount = 0;

        // Cuisines, courses and techniques all add to the same repeated "allowedAttribute[]"
        // parameter, one pair per set filter's search value.
        if (cuisines != null) {
            for (Filter filter : cuisines.getFilters()) {
                if (filter.isSet()) {
                    appendParamsToUriWithEncoding("allowedAttribute[]", filter.getSearchValue(), sbUrl);
                }
            }
        }

        if (courses != null) {
            for (Filter filter : courses.getFilters()) {
                if (filter.isSet()) {
                    appendParamsToUriWithEncoding("allowedAttribute[]", filter.getSearchValue(), sbUrl);
                }
            }
        }

        if (techniques != null) {
            for (Filter filter : techniques.getFilters()) {
                if (filter.isSet()) {
                    appendParamsToUriWithEncoding("allowedAttribute[]", filter.getSearchValue(), sbUrl);
                }
            }
        }

        boolean isDietPreferencesEnabled = PreferencesHelper.getInstance().getBoolean("enableDietPreferences", true);

        // Dietary preferences go into the query only when enabled; otherwise they are just counted.
        if (isDietPreferencesEnabled) {
            if (disliked != null) {
                for (Filter filter : disliked.getFilters()) {
                    if (filter.isSet()) {
                        // Disliked ingredients are lowercased before encoding, using the default
                        // locale.
                        appendParamsToUriWithEncoding("excludedIngredient[]", filter.getSearchValue().toLowerCase(), sbUrl);
                    }
                }
            }

            if (allergies != null) {
                for (Filter filter : allergies.getFilters()) {
                    if (filter.isSet()) {
                        appendParamsToUriWithEncoding("allowedAllergy[]", filter.getSearchValue(), sbUrl);
                    }
                }
            }

            if (diets != null) {
                for (Filter filter : diets.getFilters()) {
                    if (filter.isSet()) {
                        appendParamsToUriWithEncoding("allowedDiet[]", filter.getSearchValue(), sbUrl);
                    }
                }
            }

        } else {
            // With dietary preferences off, these filters add nothing to the query. They are only
            // counted so that getActiveFiltersCount can subtract them.
            if (disliked != null) {
                for (Filter filter : disliked.getFilters()) {
                    if (filter.isSet()) {
                        restrictionFilterCount++;
                    }
                }
            }
            if (allergies != null) {
                for (Filter filter : allergies.getFilters()) {
                    if (filter.isSet()) {
                        restrictionFilterCount++;
                    }
                }
            }
            if (diets != null) {
                for (Filter filter : diets.getFilters()) {
                    if (filter.isSet()) {
                        restrictionFilterCount++;
                    }
                }
            }
        }

        if (nutrition != null) {
            List<Filter> nFilters = nutrition.getFilters();
            for (Filter filter : nFilters) {
                // Each filter in this category is cast to Nutrition, so the category may hold only
                // Nutrition instances.
                Nutrition nutritionFilter = (Nutrition)filter;
                if (filter.isSet()) {

                    int maxValue = nutritionFilter.getMax();
                    int minValue = nutritionFilter.getMin();
                    int step     = nutritionFilter.getStep();
                    int computedValue = minValue + nutritionFilter.getUserValue() * step;

                    // A value equal to the max means no limit, so nothing is sent. The minimum
                    // check only rules out negative user values.
                    if (computedValue != maxValue && computedValue >= minValue) {
                        // Cholesterol is divided by 1000 and formatted with Locale.US so the
                        // decimal separator is a dot; for example, user value 20 gives "0.020000".
                        // Other nutrients send the integer, formatted with the default locale.
                        String formattedValue = nutritionFilter.getId() == FILTER_CHOLESTEROL_KEY ?
                                String.format(Locale.US, "%f", (float)computedValue / 1000) : String.format("%d", computedValue);

                        appendParamsToUriWithEncoding(nutritionFilter.getId(), formattedValue, sbUrl);
                    }
                }
            }
        }

        if (prepTime != null && !prepTime.getFilters().isEmpty()) {
            Filter filter = prepTime.getFilters().get(0);
            if (filter.isSet()) {
                // Example: user value 1 sends maxTotalTimeInSeconds=600, and user value 13 sends
                // "anytime".
                appendParamsToUriWithEncoding("maxTotalTimeInSeconds", TIME_VALUES_REQUEST[filter.getUserValue()], sbUrl);
            }
        }

        if (tastes != null) {
            for (Filter filter : tastes.getFilters()) {
                // Each filter in this category is cast to Taste, so the category may hold only
                // Taste instances.
                Taste tasteFilter = (Taste)filter;

                // Parameter names are built for every taste, but pairs are appended only for
                // tastes that are set.
                String minValue = String.format("%s.min", tasteFilter.getId());
                String maxValue = String.format("%s.max", tasteFilter.getId());

                if (tasteFilter.isSet()) {

                    String valueOfMin = "";
                    String valueOfMax = "";

                    // Force valid range values.
                    switch (tasteFilter.getUserValue()) {
                        case 0:
                            valueOfMin = "0";
                            valueOfMax = "0.16";
                            break;

                        case 1:
                            valueOfMin = "0";
                            valueOfMax = "0.4";
                            break;

                        case 2:
                            valueOfMin = "0";
                            valueOfMax = "0.66";
                            break;

                        case 3:
                            valueOfMin = "0";
                            valueOfMax = "1";
                            break;

                        case 4:
                            valueOfMin = "0.4";
                            valueOfMax = "1";
                            break;
                        case 5:
                            valueOfMin = "0.66";
                            valueOfMax = "1";
                            break;

                        case 6:
                            valueOfMin = "0.83";
                            valueOfMax = "1";
                            break;

                        // A user value outside 0 to 6 leaves both strings empty, and the min and
                        // max pairs are still appended with empty values.
                        default:
                            break;
                    }
                    appendParamsToUriWithEncoding(minValue, valueOfMin, sbUrl);
                    appendParamsToUriWithEncoding(maxValue, valueOfMax, sbUrl);
                }
            }
        }

        // Counts every set filter in each top-level category's getFilters(), including the guided
        // and connected toggles.
        Iterator<FilterCategory> iterator = filterCategories.iterator();
        while (iterator.hasNext()) {
            for (Filter f : iterator.next().getFilters()) {
                if (f.isSet()) {
                    checkedFiltersCount++;
                }
            }
        }
        String newQuery = sbUrl.toString();

        // Update the active filters count.
        activeFiltersCount.set(checkedFiltersCount);
        // Both counters are atomics because getActiveFiltersCount reads them without taking the
        // object lock.
        dietaryPreferencesFiltersCount.set(restrictionFilterCount);

        // Figure out if there was a change in connected/guided. This is not observable in the query string,
        // so we need to check to be sure.
        boolean anyChanged;
        if (guided != null && !guided.getFilters().isEmpty()) {

            Filter filter = guided.getFilters().get(0);
            // The comparison happens before the overwrite, so a toggle flip is reported once and
            // the next call sees no change.
            anyChanged = filter.isSet() != filterQueryState.isGuidedSet;
            filterQueryState.isGuidedSet = filter.isSet();
        }
        else {
            // Guided - Empty
            anyChanged = false;
        }

        // Connected can be null when the feature is off; in that case only the guided comparison
        // decides whether a toggle changed.
        if (connected != null && !connected.getFilters().isEmpty()) {
            Filter filter = connected.getFilters().get(0);
            anyChanged = anyChanged || (filter.isSet() != filterQueryState.isConnectedSet);
            filterQueryState.isConnectedSet = filter.isSet();
        }

        time.log("New filters query computation took ");

        // Listeners are notified only when the query text differs or a toggle flipped. A toggle
        // flip alone republishes the same query string.
        if (newQuery.equals(filterQueryState.filtersQueryString) && !anyChanged) {
            return false;
        }
        setFiltersQueryString(newQuery);
        return true;
    }

    /**
     * Returns the web service query string (as in "allowedAttribute[]=cuisine^cuisine-french&allowedAttribute[]=cuisine^cuisine-american").
     */
    public synchronized String getFiltersQueryString() {
        // Removes the single trailing "&" left by appendParamsToUriWithEncoding.
        // StringUtils.removeEnd returns null for null input, so this returns null before any query
        // has been computed.
        return StringUtils.removeEnd(filterQueryState.filtersQueryString, "&");
    }

    /**
     * Takes the object lock and then observers, the same order used by the synchronized callers
     * that reach setState. It posts the raw query, trailing "&" included, to every listener
     * without comparing it to the old value.
     */
    public synchronized void setFiltersQueryString(String filtersQueryString) {
        synchronized (observers) {
            this.filterQueryState.filtersQueryString = filtersQueryString;
            for (FilterStateThreadAwareListener pair : observers) {
                if (pair != null && pair.filtersStateListener != null) {
                    pair.callListenerOnOriginThread(filtersQueryString);
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy. loadFilters assigns a new list on every reload, so a
     * reference kept from an earlier call no longer follows later changes.
     */
    public synchronized ArrayList<FilterCategory> getFilterCategories() {

        return filterCategories;
    }

    /**
     * Reset helper method for abstracted reset actions.
     * @param category Structure containing filters to be reset.
     */
    public synchronized void resetFilterCategory(FilterCategory category) {

        // Collections reset each non-null child recursively. Nothing is saved or recomputed here,
        // so a caller must save afterwards for the reset to persist and reach the query.
        if (category instanceof FilterCategoryCollection) {

            for (FilterCategory c : ((FilterCategoryCollection) category).getFilterCategories()) {
                if (c != null) {
                    resetFilterCategory(c);
                }
            }
            return;
        }
        else {

            // Disliked entries are removed instead of unset, because that list only ever holds set
            // entries.
            if (category.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DISLIKED) {
                category.getFilters().clear();
            }

            for (Filter filter : category.getFilters()) {
                if (filter != null) {
                    filter.setIsSet(false);
                }
            }
        }
    }

    /**
     * Merges a server user profile into the dietary collection. Allergies and diets become set
     * exactly when their search value appears in the received lists, and the disliked list is
     * replaced by the received strings. Everything is then saved and the query recomputed, ending
     * in READY. A null user or null search attributes returns without touching the state.
     */
    synchronized public void updateUserPreferences(UserDto result) {
        if (result == null) {
            return;
        }

        SearchAttributesDto searchAttributes = result.getSearchAttributes();
        if (searchAttributes == null) {
            return;
        }

        List<String> dietPreferences = searchAttributes.getDietPreferences();
        List<String> allergyPreferences = searchAttributes.getAllergyPreferences();
        List<String> dislikeIngredients = result.getDislikes();

        // Merge the preferences with our filter categories.
        List<FilterCategory> filterCategories = getFilterCategories();
        if (filterCategories != null && filterCategories.size() > 0) {
            for (FilterCategory filterCategory : FiltersRepoImpl.this.filterCategories) {
                if (filterCategory.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREFERENCES) {

                    FilterCategoryCollection filterCategoryCollection = (FilterCategoryCollection) filterCategory;


                    // Each of the three subcategories is looked up by id inside the collection,
                    // not by its position.
                    FilterCategory dislikedFilterCategoryCached = filterCategoryCollection.findFilterCategoryById(
                            FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DISLIKED);
                    FilterCategory dietsFilterCategoryCached = filterCategoryCollection.findFilterCategoryById(
                            FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DIETS);
                    FilterCategory allergyFilterCategoryCached = filterCategoryCollection.findFilterCategoryById(
                            FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_ALLERGIES);

                    updateFiltersBasedOnSearchValues(allergyFilterCategoryCached, allergyPreferences);
                    updateFiltersBasedOnSearchValues(dietsFilterCategoryCached, dietPreferences);

                    // Update the disliked ingredients.
                    dislikedFilterCategoryCached.getFilters().clear();

                    // Received strings are added as given, without the blank-entry check applied
                    // when loading from preferences.
                    if (dislikeIngredients.size() > 0) {
                        for (String filterString : dislikeIngredients) {
                            DislikedIngredient dislikedIngredient = new DislikedIngredient(filterString);
                            dislikedIngredient.setIsSet(true);

                            dislikedFilterCategoryCached.addFilter(dislikedIngredient);
                        }
                    }
                }
            }
        }

        saveAllFiltersSettings();
    }

    /**
     * Sets each filter exactly when its search value is in the list, so filters missing from the
     * list are cleared. A null list or null category leaves everything unchanged.
     */
    private void updateFiltersBasedOnSearchValues(FilterCategory category, List<String> searchValues) {
        if (searchValues != null && category != null) {
            for (Filter filter : category.getFilters()) {

                if (filter != null) {

                    if (searchValues.contains(filter.getSearchValue())) {

                        filter.setIsSet(true);
                    }
                    else {

                        filter.setIsSet(false);
                    }
                }
            }
        }
    }

    /**
     * Copies set flags from the UI filters onto the cached diets by matching ids, then saves the
     * category and recomputes the query. Cached diets with no matching UI filter keep their flags.
     */
    public void updateFilterDietaryCategory(FilterCategory filtersFromUi) {

        // Update the diets.
        for (Filter filter : diets.getFilters()) {

            for (Filter inFilter : filtersFromUi.getFilters()) {

                if (filter.getId().equals(inFilter.getId())) {

                    filter.setIsSet(inFilter.isSet());
                    break;
                }
            }
        }

        saveFilterCategorySettings(diets);
    }

    /**
     * Uses the same id matching as updateFilterDietaryCategory, applied to the allergies category
     * before saving it.
     */
    public void updateFilterAllergensCategory(FilterCategory filtersFromUi) {

        // Update the allergies.
        for (Filter filter : allergies.getFilters()) {

            for (Filter inFilter : filtersFromUi.getFilters()) {

                if (filter.getId().equals(inFilter.getId())) {

                    filter.setIsSet(inFilter.isSet());
                    break;
                }
            }
        }

        saveFilterCategorySettings(allergies);
    }

    /**
     * Only removes cached disliked entries whose search value is missing from the UI list; UI
     * entries not already cached are not added here. Matching is done by search value, not by id.
     */
    public void updateFilterDislikedCategory(FilterCategory filtersFromUi) {
        for (Iterator<Filter> cachedFilters = disliked.getFilters().iterator(); cachedFilters.hasNext();) {
            Filter filter = cachedFilters.next();
            boolean found = false;

            for (Filter inFilter : filtersFromUi.getFilters()) {

                if (filter.getSearchValue().equals(inFilter.getSearchValue())) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                cachedFilters.remove();
            }
        }

        saveFilterCategorySettings(disliked);
    }

    public FilterCategory getDislikedCategory() {
        return disliked;
    }

    public FilterCategory getDietsCategory() {
        return diets;
    }

    public FilterCategory getAllergies() {
        return allergies;
    }

    /**
     * Sets the state to SYNCING and asks RequestIntentService to update user tastes. Nothing here
     * changes the state back; updateUserPreferences ends in READY when it saves.
     */
    public void sync() {
        setState(FiltersState.SYNCING);

        RequestIntentService.startActionUpdateUserTastes(context, null);
    }

    /**
     * Returns the first top-level collection, which loadFilters builds as the dietary preferences
     * group, or null before the first load.
     */
    public FilterCategoryCollection getCategoryCollection() {
        for (FilterCategory category : filterCategories) {

            if (category instanceof FilterCategoryCollection) {
                return (FilterCategoryCollection) category;
            }
        }
        return null;
    }

    /**
     * Operations handled by the filter worker thread.
     */
    enum FiltersOperationType {
        RELOAD_DEFINITIONS;
    }

    /**
     * compareTo always returns 0, so the priority queue puts no order among operations.
     */
    class FiltersOperation implements Comparable {
        FiltersOperationType type;
        FiltersOperation(FiltersOperationType type) {
            this.type = type;
        }

        @Override
        public int compareTo(Object another) {
            return 0;
        }
    }
    /**
     * Declared before workerThread so the queue already exists when the worker thread starts
     * during field initialization.
     */
    PriorityBlockingQueue<FiltersOperation> operationsQueue = new PriorityBlockingQueue<>();
    /**
     * Created during field initialization, so the thread starts before the constructor body runs.
     * Its first loadAllFilters call can therefore find FAT_DETAILS still null and build nothing.
     */
    FilterWorkerThread workerThread = new FilterWorkerThread() {
        @Override
        public boolean loadAllFilters() {

            // On the first pass the label formats may still be unset because the constructor has
            // not finished. In that case nothing is built, and the filters are built by the
            // RELOAD_DEFINITIONS request the constructor queues.
            if (FAT_DETAILS != null) {
                // Load all filters.
                FiltersRepoImpl.this.loadFilters();
            }
            return true;
        }
    };

    /**
     * Pairs a listener with a Handler bound to the Looper of the thread that built the wrapper,
     * which is the thread that called addFiltersStateListener.
     */
    private class FilterStateThreadAwareListener {
        Handler handler = new Handler();
        FiltersStateListener filtersStateListener;

        public FilterStateThreadAwareListener(FiltersStateListener filtersStateListener) {
            this.filtersStateListener = filtersStateListener;
        }

        /**
         * Posts the call instead of making it directly, so the listener runs later on its own
         * thread and never while the observers lock is held.
         */
        public void callListenerOnOriginThread(final FiltersState newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (filtersStateListener != null) {
                        filtersStateListener.onFiltersStateChanged(newState);
                    }
                }
            });
        }

        public void callListenerOnOriginThread(final String newQuery) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (filtersStateListener != null) {
                        filtersStateListener.onFiltersQueryChanged(newQuery);
                    }
                }
            });
        }
    }

    /**
     * Wrapper for worker thread that executes Filter operations.
     */
    public abstract class FilterWorkerThread implements Runnable {
        private static final String TAG = "FilterWorkerThread";

        private Thread runningThread;
        /**
         * Starts the thread from inside the constructor, so run() can begin before the subclass
         * finishes construction.
         */
        public FilterWorkerThread() {
            runningThread = new Thread(this);

            runningThread.start();
        }

        @Override
        public void run() {

            // One load runs before the loop, then one more for each RELOAD_DEFINITIONS request
            // taken from the queue.
            loadAllFilters();

            while (!Thread.currentThread().isInterrupted()) {

                try {
                    FiltersOperation operation = operationsQueue.poll(WORKER_THREAD_TIMEOUT_VALUE, TimeUnit.MILLISECONDS);

                    if (operation != null) {
                        switch (operation.type) {

                            case RELOAD_DEFINITIONS:
                                loadAllFilters();
                                break;
                            default:
                                break;
                        }
                    }

                } catch (InterruptedException e) {
                    // Restores the interrupt flag that the exception cleared, so the loop
                    // condition ends the thread.
                    Thread.currentThread().interrupt();
                }

            }
        }

        public abstract boolean loadAllFilters();

        public boolean isRunning() {
            return runningThread != null ? runningThread.isAlive() : false;
        }

        /**
         * Interrupts the worker and waits for it to finish. If the calling thread is interrupted
         * during join, that interrupt is swallowed and the wait restarts, so this returns only
         * once the worker has stopped.
         */
        public void stop() {
            if (!isRunning()) {
                return;
            }

            runningThread.interrupt();

            while (true) {
                try {
                    runningThread.join();
                    break;

                } catch (InterruptedException e) { }
            }
        }
    }
}
