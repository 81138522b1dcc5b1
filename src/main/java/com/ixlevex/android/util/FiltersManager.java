/*
 * Holds the recipe search filters, grouped into categories, and keeps them in step with saved
 * settings and a search query string. A background worker starts with the instance and runs
 * loadFilters, which rebuilds every category from the data source and the stored settings; it runs
 * loadFilters again for each reload that reloadFiltersDefinitions queues. The save methods write
 * set filters through Preferences in one editor transaction and then call updateFiltersQuery,
 * which turns the set filters into URL parameters and counts them. State changes and new query
 * strings are posted to each registered listener on the thread that registered it. The singleton
 * must be created with the Application context.
 */
package com.ixlevex.android.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;

import com.ixlevex.android.R;
import com.ixlevex.android.model.DislikedIngredient;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;
import com.ixlevex.android.model.Nutrition;
import com.ixlevex.android.model.SearchAttributes;
import com.ixlevex.android.model.Taste;
import com.ixlevex.android.model.User;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.storage.Preferences;
import com.ixlevex.android.ui.FilterCategoryCollection;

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

/**
 * One instance per process, from getInstance; its fields are shared by the worker thread and by
 * callers, guarded partly by the instance lock and partly by the observers list lock.
 */
public class FiltersManager {

    private static final String TAG = "FiltersManager";

    /**
     * Category ids; for checkbox, custom string and disliked categories the id is also the
     * Preferences key their set is saved under.
     */
    public static final String FILTER_CATEGORY_ID_PREFERENCES = "preferences";
    public static final String FILTER_CATEGORY_ID_DISLIKED = "disliked";
    public static final String FILTER_CATEGORY_ID_DIETS = "diets";
    public static final String FILTER_CATEGORY_ID_ALLERGIES = "allergies";
    public static final String FILTER_CATEGORY_ID_PREPTIME = "preptime";
    public static final String FILTER_CATEGORY_ID_COURSES = "courses";
    public static final String FILTER_CATEGORY_ID_CUISINES = "cuisines";
    public static final String FILTER_CATEGORY_ID_NUTRITION = "nutrition";
    public static final String FILTER_CATEGORY_ID_TASTES = "tastes";
    public static final String FILTER_CATEGORY_ID_TECHNIQUES = "techniques";

    /**
     * Nutrition slider ids double as query parameter names and as Preferences keys for the slider
     * position. A position p gives the value p * STEP + MIN, so calories run 100, 200 up to 1100,
     * and a value equal to MAX means the filter is left out of the query.
     */
    private static final String FILTER_CALORIES_KEY = "nutrition.ENERC_KCAL.max";
    private static final int CALORIES_MIN = 100;
    private static final int CALORIES_MAX = 1100;
    private static final int CALORIES_STEP = 100;

    /**
     * Carbs: position 0 gives 10, and position 91 gives 101, which equals MAX and so adds no
     * parameter.
     */
    private static final String FILTER_CARBS_KEY = "nutrition.CHOCDF.max";
    private static final int CARBS_MIN = 10;
    private static final int CARBS_MAX = 101;
    private static final int CARBS_STEP = 1;

    private static final String FILTER_FAT_KEY = "nutrition.FASAT.max";
    private static final int FAT_MIN = 0;
    private static final int FAT_MAX = 51;
    private static final int FAT_STEP = 1;

    /**
     * Cholesterol positions map one to one onto 0 to 51, since MIN is 0 and STEP is 1.
     */
    private static final String FILTER_CHOLESTEROL_KEY = "nutrition.CHOLE.max";
    private static final int CHOLESTEROL_MIN = 0;
    private static final int CHOLESTEROL_MAX = 51;
    private static final int CHOLESTEROL_STEP = 1;


    /**
     * Taste filter ids; updateFiltersQuery appends ".min" and ".max" to each to build its two
     * parameter names.
     */
    private static final String FILTER_SALTY_KEY = "flavor.salty";
    private static final String FILTER_SAVORY_KEY = "flavor.meaty";
    private static final String FILTER_SOUR_KEY = "flavor.sour";
    private static final String FILTER_BITTER_KEY = "flavor.bitter";
    private static final String FILTER_SWEET_KEY = "flavor.sweet";
    private static final String FILTER_SPICY_KEY = "flavor.piquant";

    /**
     * Taste slider positions 0 to 6, each mapped to a fixed min/max pair in updateFiltersQuery.
     */
    private static final int TASTE_MIN = 0;
    private static final int TASTE_MAX = 6;
    private static final int TASTE_STEP = 1;

    /**
     * Reported to listeners: LOCAL_LOAD while loadFilters rebuilds, LOCAL_SAVE while settings are
     * written, READY after either. No method in this class sets SYNCING.
     */
    public enum FiltersState {
        IDLE, LOCAL_LOAD, SYNCING, LOCAL_SAVE, READY
    }

    /**
     * Both callbacks run later, on the thread that registered the listener; the value passed is
     * the one current when it was posted, so getState may already return a newer one.
     */
    public interface FiltersStateListener {
        public void onFiltersStateChanged(FiltersState newState);
        public void onFiltersQueryChanged(String newQuery);
    }

    /**
     * Wraps a listener with a Handler bound to the Looper of the thread that creates it, which is
     * the thread calling addFiltersStateListener; the no-argument Handler constructor throws if
     * that thread has no Looper.
     */
    private class FilterStateThreadAwareListener {
        Handler handler = new Handler();
        FiltersStateListener filtersStateListener;

        public FilterStateThreadAwareListener(FiltersStateListener filtersStateListener) {
            this.filtersStateListener = filtersStateListener;
        }

        public void callListenerOnOriginThread(final FiltersManager.FiltersState newState) {

            // Posting makes the call asynchronous: setState returns before the listener runs, and
            // the null check happens at delivery time.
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
     * Top-level categories in display order; loadFilters replaces the list rather than clearing
     * it, so a list obtained earlier from getFilterCategories keeps the old categories.
     */
    private ArrayList<FilterCategory> filterCategories = new ArrayList<FilterCategory>();


    /**
     * Registered listener wrappers; this list is also the lock for state and for the
     * filtersQueryString update and notification.
     */
    private ArrayList<FilterStateThreadAwareListener> observers = new ArrayList<FilterStateThreadAwareListener>();
    private FiltersState state = FiltersState.IDLE;
    private Context context;
    private Resources res;
    /**
     * True until the first loadFilters call, which is the only one that checks for stored metadata
     * and loads the defaults.
     */
    private boolean firstLoadOperation = true;

    /**
     * References to the categories built by the latest loadFilters, read by updateFiltersQuery;
     * diets, allergies and disliked also sit inside the preferences collection.
     */
    private FilterCategory allergies;
    private FilterCategory prepTime;
    private FilterCategory diets;
    private FilterCategory cuisines;
    private FilterCategory disliked;

    private FilterCategory tastes;
    private FilterCategory nutrition;
    private FilterCategory techniques;
    private FilterCategory courses;

    /**
     * Last computed query, still carrying a trailing ampersand; null until the first
     * updateFiltersQuery.
     */
    private String filtersQueryString;

    /**
     * Label formats read from resources in initialize; FAT_DETAILS is the one the worker checks
     * before loading.
     */
    private String CARBS_DETAILS;
    private String CHOLESTEROL_DETAILS;
    private String CALORIES_DETAILS;
    private String FAT_DETAILS;

    /**
     * Atomic so getActiveFiltersCount can read them without the instance lock. The dietary count
     * is filled only when dietary preferences are disabled and is 0 otherwise.
     */
    private AtomicInteger activeFiltersCount = new AtomicInteger(0);
    private AtomicInteger dietaryPreferencesFiltersCount = new AtomicInteger(0);

    /**
     * Longest time, in milliseconds, the worker waits on one poll before looping back to its
     * interrupt check.
     */
    private static final long WORKER_THREAD_TIMEOUT_VALUE = 500;

    /**
     * Each call adds a new wrapper, so adding the same listener twice gives two callbacks per
     * change.
     */
    public void addFiltersStateListener(FiltersStateListener filtersStateListener) {

        synchronized (observers) {

            FilterStateThreadAwareListener listener = new FilterStateThreadAwareListener(filtersStateListener);

            observers.add(listener);

        }

    }

    /**
     * Matches by identity and removes every wrapper of that listener, including duplicates.
     */
    public void removeFiltersStateListener(FiltersStateListener filtersStateListener) {

        synchronized (observers) {

            Iterator<FilterStateThreadAwareListener> iterator = observers.iterator();

            while (iterator.hasNext()) {
                FilterStateThreadAwareListener item = iterator.next();
                if (item != null && item.filtersStateListener == filtersStateListener) {
                    iterator.remove();
                }
            }

        }
    }

    /**
     * Reads the same flag updateFiltersQuery uses. Example: with the flag off, an active count of
     * 5 and a dietary count of 2 returns 3. If the flag has changed since the last query update,
     * the counts still reflect the old setting.
     */
    public int getActiveFiltersCount() {

        boolean withDietaryPreferences = Preferences.getInstance(context).getBoolean("enableDietPreferences", true);

        return (withDietaryPreferences ? activeFiltersCount.get() : activeFiltersCount.get() - dietaryPreferencesFiltersCount.get());
    }

    public FiltersState getState() {
        synchronized (observers) {
            return state;
        }
    }

    /**
     * Holds the observers lock so the state write and the posting to every listener happen as one
     * step; the listeners themselves run later on their own threads.
     */
    public void setState(FiltersState newState) {

        synchronized (observers) {

            state = newState;

            for (FilterStateThreadAwareListener item : observers) {
                if (item != null && item.filtersStateListener != null)
                    item.callListenerOnOriginThread(state);
            }

        }

    }

    /**
     * Set once by getInstance and never cleared.
     */
    private static FiltersManager theInstance;

    /**
     * Queued unit of work for the worker. compareTo returns 0 for every pair, so the priority
     * queue defines no order among operations.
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

    enum FiltersOperationType {

        RELOAD_DEFINITIONS

    }

    /**
     * Callers add and the worker polls; the blocking queue hands operations from one thread to the
     * other.
     */
    PriorityBlockingQueue<FiltersOperation> operationsQueue = new PriorityBlockingQueue<FiltersOperation>();

    /**
     * Returns at once; the reload runs later on the worker thread, and several calls queue several
     * reloads.
     */
    public void reloadFiltersDefinitions() {

        operationsQueue.add(new FiltersOperation(FiltersOperationType.RELOAD_DEFINITIONS));

    }

    /**
     * Starts its own thread in the constructor, so an anonymous subclass begins running as soon as
     * it is created, before the expression creating it returns.
     */
    public abstract class FilterWorkerThread implements Runnable {

        private static final String TAG = "FilterWorkerThread";

        private Thread runningThread;

        public FilterWorkerThread() {

            runningThread = new Thread(this);

            runningThread.start();
        }

        @Override
        public void run() {

            // Initial load before the queue loop; the override in workerThread may skip it.
            loadAllFilters();

            // Runs until the interrupt flag is set, either by stop or by the catch block below.
            while (!Thread.currentThread().isInterrupted()) {

                try {

                    // A timed poll rather than take, so the loop returns to its interrupt check
                    // even while the queue stays empty.
                    FiltersOperation op = operationsQueue.poll(WORKER_THREAD_TIMEOUT_VALUE, TimeUnit.MILLISECONDS);

                    if (op != null) {

                        switch (op.type) {
                            case RELOAD_DEFINITIONS:
                                loadAllFilters();
                                break;
                        }

                    }

                } catch (InterruptedException e) {

                    // Restores the flag that the exception cleared, so the while condition ends
                    // the loop.
                    Thread.currentThread().interrupt();

                }

            }

        }

        public boolean isRunning() {
            return runningThread != null ? runningThread.isAlive() : false;
        }

        /**
         * Interrupts the worker and waits for it to end; if the calling thread is interrupted
         * while waiting, the join is retried, so this returns only once the worker has exited.
         */
        public void stop() {

            if (isRunning()) {

                runningThread.interrupt();

                // Block caller until the worker thread finishes.
                boolean retry = true;

                while (retry) {

                    try {

                        runningThread.join();

                        retry = false;

                    } catch (InterruptedException e) {

                        // Do nothing...
                    }

                }

            }

        }

        /**
         * Subclass hooks; run calls only loadAllFilters.
         */
        public abstract boolean loadAllFilters();

        public abstract boolean updateFilter(Filter filter);

        public abstract boolean updateAllFilters();

        public abstract boolean deleteAllFilters();

    }

    /**
     * Initialized with the instance, so the worker thread starts while FiltersManager is being
     * constructed, before the constructor body sets context and res. The update and delete hooks
     * return false and change nothing.
     */
    FilterWorkerThread workerThread = new FilterWorkerThread() {

        @Override
        public boolean loadAllFilters() {

            // res and the label formats are assigned in the constructor body and initialize(),
            // which run after this field's initializer has already started the worker thread.
            // Until then a load is skipped, and true is still returned.
            if (FAT_DETAILS != null) {
                // loadFilters takes the instance lock, so it waits for any save or query update
                // already in progress.
                loadFilters();
            }

            return true;
        }

        @Override
        public boolean updateFilter(Filter filter) {
            return false;
        }

        @Override
        public boolean updateAllFilters() {
            return false;
        }

        @Override
        public boolean deleteAllFilters() {
            return false;
        }

    };

    /**
     * Private, so instances come only from getInstance. Any context that is not an Application
     * throws a RuntimeException, as the singleton keeps the context for its whole life.
     */
    private FiltersManager(Context context) {
        if (!(context instanceof Application)) {
            throw new RuntimeException("FiltersManager - pass Application context to getInstance() call.");
        }

        this.context = context;
        this.res = context.getResources();
    }

    /**
     * Builds the instance on the first call only; later calls ignore their context argument. Being
     * static and synchronized, concurrent first calls still create one instance.
     */
    public synchronized static FiltersManager getInstance(Context context) {

        if (theInstance == null) {

            theInstance = new FiltersManager(context);

            // Must run before the worker loads, because loadFilters reads res and these label
            // formats.
            theInstance.initialize();

            // Queued once resources and label formats are set, as the worker's initial load is
            // skipped while they are not.
            theInstance.reloadFiltersDefinitions();

        }

        return theInstance;
    }

    /**
     * Assigns FAT_DETAILS last; that is the field the worker tests before it loads.
     */
    private void initialize() {

        this.CARBS_DETAILS = res.getString(R.string.carbs_details);
        this.CHOLESTEROL_DETAILS = res.getString(R.string.cholesterol_details);
        this.CALORIES_DETAILS = res.getString(R.string.calories_details);
        this.FAT_DETAILS = res.getString(R.string.fat_details);

    }

    /**
     * Writes one category into the open editor without committing; the caller ends the
     * transaction. Collections recurse into their subcategories with updateState false, so only
     * the outer call reports LOCAL_SAVE and READY.
     */
    private void saveFilterCategorySettings(FilterCategory fc, boolean updateState, Preferences sharedPrefsUtil, SharedPreferences.Editor editor) {

        // A null category or filter list returns before any state change, so no READY follows.
        if (fc == null || fc.getFilters() == null) {
            // Do nothing ...
            return;
        }

        TimeMeasure timeMeasure = TimeMeasure.start();

        if (updateState)
            setState(FiltersState.LOCAL_SAVE);

        if (fc instanceof FilterCategoryCollection) {

            FilterCategoryCollection fcc = (FilterCategoryCollection)fc;

            List<FilterCategory> subCategories = fcc.getFilterCategories();

            for (FilterCategory subCategory : subCategories) {
                saveFilterCategorySettings(subCategory, false, sharedPrefsUtil, editor);
            }

            if (updateState)
                setState(FiltersState.READY);
        }
        else {

            List<Filter> filters = fc.getFilters();

            // Special case - handle it early and return...
            if (fc.getFilterId().equals(FiltersManager.FILTER_CATEGORY_ID_DISLIKED)) {

                // An empty disliked list deletes its key, so a later load finds no saved set and
                // leaves the list empty.
                if (filters.size() == 0) {
                    sharedPrefsUtil.remove(fc.getFilterId(), editor);
                    if (updateState)
                        setState(FiltersState.READY);
                    return;
                }
            }

            // Other empty categories write nothing and keep whatever was saved before.
            if (filters.size() == 0) {
                if (updateState)
                    setState(FiltersState.READY);
                return;
            }

            // At this point we know that we have some filters - so by looking
            // at the first one (or the second one, if the first is of unknown
            // type) we can determine the type and we assume all of the others
            // are of the same type.
            Filter.FilterUiControlType filterUiControlType = filters.get(0).getUiControlType();

            // Example: if filter 0 is unknown and filter 1 is a slider, the whole category is
            // saved as sliders; a single unknown filter falls to the default case and nothing is
            // written.
            if (filterUiControlType == Filter.FilterUiControlType.FilterUiControl_Unknown && filters.size() > 1) {
                filterUiControlType = filters.get(1).getUiControlType();
            }

            switch (filterUiControlType) {

                // Saves the ids of the set filters as one string set keyed by the category id; an
                // empty set is still written and replaces the old one.
                case FilterUiControl_Checkbox:
                    Set<String> filterSetIds = new HashSet<String>();
                    for (Filter f : filters) {
                        if (f != null && f.isSet()) {
                            filterSetIds.add(f.getId());
                        }
                    }
                    sharedPrefsUtil.setStringSet(fc.getFilterId(), filterSetIds, editor);
                    break;

                // Each slider is saved under its own id; an unset slider loses its key, which
                // loadFiltersSettings reads back as -1 and so as unset.
                case FilterUiControl_Slider:
                    for (Filter f : filters) {
                        if (f != null) {
                            if (f.isSet()) {
                                sharedPrefsUtil.setInt(f.getId(), f.getUserValue(), editor);
                            }
                            else {
                                sharedPrefsUtil.remove(f.getId(), editor);
                            }
                        }
                    }
                    break;

                // Saves names rather than ids, under the category id.
                case FilterUiControl_CustomString:

                    filterSetIds = new HashSet<String>();

                    for (Filter f : filters) {

                        if (f != null && f.isSet()) {
                            filterSetIds.add(f.getName());
                        }
                    }

                    sharedPrefsUtil.setStringSet(fc.getFilterId(), filterSetIds, editor);

                    break;

                default:
                    // Do nothing...
                    break;
            }

            timeMeasure.log("Saving filters state to Preferences for " + fc.getFilterId() + " took - ");

            if (updateState)
                setState(FiltersState.READY);
        }

    }

    /**
     * Saves one category in its own transaction, then rebuilds the query, which notifies listeners
     * only if the string changed.
     */
    public synchronized void saveFilterCategorySettings(final FilterCategory fc) {

        final Preferences sharedPrefsUtil = Preferences.getInstance(context);

        SharedPreferences.Editor editor = sharedPrefsUtil.beginTransaction();

        saveFilterCategorySettings(fc, true, sharedPrefsUtil, editor);

        sharedPrefsUtil.endTransaction(editor);

        updateFiltersQuery();

    }

    /**
     * Reports LOCAL_SAVE once for the whole batch; the inner saves pass updateState false, so
     * listeners see no READY until every category is written and the query is rebuilt.
     */
    public synchronized void saveAllFiltersSettings() {

        setState(FiltersState.LOCAL_SAVE);

        final Preferences sharedPrefsUtil = Preferences.getInstance(context);

        SharedPreferences.Editor editor = sharedPrefsUtil.beginTransaction();

        for (FilterCategory fc : filterCategories) {
            saveFilterCategorySettings(fc, false, sharedPrefsUtil, editor);
        }

        sharedPrefsUtil.endTransaction(editor);

        updateFiltersQuery();

        setState(FiltersState.READY);

    }

    /**
     * Not synchronized; it reapplies stored settings to the current categories but does not
     * rebuild the query string or the counts.
     */
    public void loadAllFiltersSettings() {

        for (FilterCategory fc : filterCategories) {

            loadFiltersSettings(fc);

        }

    }

    /**
     * Overwrites the in-memory set flags and slider values of fc from Preferences. Apart from the
     * disliked category, a category whose first filter is neither a checkbox nor a slider is left
     * as it is.
     */
    public void loadFiltersSettings(final FilterCategory fc) {

        if (fc == null) {
            return;
        }

        final Preferences sharedPrefsUtil = Preferences.getInstance(context);

        // Special case for the disliked ingredients
        if (fc.getFilterId().equals(FILTER_CATEGORY_ID_DISLIKED)) {

            List<Filter> filters = fc.getFilters();

            // Remove all given disliked ingredients first and then load the saved ones...
            filters.clear();

            // Each non-blank saved entry becomes a set DislikedIngredient; null or whitespace-only
            // entries are dropped.
            Set<String> dislikedIngredients = sharedPrefsUtil.getStringSet(fc.getFilterId(), null);

            if (dislikedIngredients != null) {

                for (String dislikedIngredient : dislikedIngredients) {

                    if (dislikedIngredient != null && !dislikedIngredient.trim().isEmpty()) {
                        DislikedIngredient ingredient = new DislikedIngredient(dislikedIngredient);
                        ingredient.setSet(true);
                        filters.add(ingredient);
                    }

                }

            }

            return;
        }

        // Standard load filter settings cases based on filter type and ui control...
        List<Filter> filters = fc.getFilters();

        if (filters == null || filters.size() == 0) {
            return;
        }

        // At this point we know that we have some filters - so by looking
        // at the first one we can determine the type and we assume all
        // of the others are of the same type.
        Filter.FilterUiControlType filterUiControlType = filters.get(0).getUiControlType();

        switch (filterUiControlType) {

            case FilterUiControl_Checkbox:

                // A missing key gives null, which clears every checkbox in the category.
                Set<String> filterSetIds = sharedPrefsUtil.getStringSet(fc.getFilterId(), null);

                for (Filter f : filters) {

                    if (f != null) {

                        if (filterSetIds != null && filterSetIds.contains(f.getId())) {
                            f.setSet(true);
                        } else {
                            f.setSet(false);
                        }
                    }

                }

                break;

            case FilterUiControl_Slider:

                for (Filter f : filters) {

                    if (f != null) {

                        // -1 marks a missing value, so a stored -1 would also read back as unset.
                        int userValue = sharedPrefsUtil.getInt(f.getId(), -1);

                        // Always initialize the filter to a proper value based on
                        // whether or not we have saved settings for this filter.
                        if (userValue == -1) {
                            f.setSet(false);
                        }
                        else {
                            f.setUserValue(userValue);
                            f.setSet(true);
                        }

                    }

                }

                break;

            default:
                // Do nothing
                break;
        }

    }

    /**
     * Runs on the worker thread under the instance lock. Builds every category from scratch in a
     * fixed order, applies the stored settings to each once its filters are in place, then
     * rebuilds the query once at the end.
     */
    private synchronized void loadFilters() {

        setState(FiltersState.LOCAL_LOAD);

        TimeMeasure timeMeasure = TimeMeasure.start();

        AppDataSource dataSource = AppDataSource.getInstance(context);

        // A new list replaces the previous one at the start of each load.
        filterCategories = new ArrayList<FilterCategory>();

        // On the first load fall back to the default metadata if none is stored.
        if (firstLoadOperation) {

            boolean metadataAvailable = dataSource.hasMetadataInformation();

            if (!metadataAvailable) {
                dataSource.loadDefaultMetadataInformation();
            }
        }

        // Cleared after the first pass, whether or not default metadata had to be loaded.
        firstLoadOperation = false;

        // COLLECTION: Dietary preferences
        FilterCategoryCollection dietaryPreferences = new FilterCategoryCollection(res.getString(R.string.dietary_preferences),
                FILTER_CATEGORY_ID_PREFERENCES);

        // Disliked gets no filters from the data source; loadFiltersSettings fills it from the
        // saved set.
        disliked = new FilterCategory(res.getString(R.string.filter_label_disliked),
                FILTER_CATEGORY_ID_DISLIKED);

        loadFiltersSettings(disliked);

        dietaryPreferences.addFilterCategory(disliked);

        // Dietary preferences - subcategory 1
        ArrayList<Filter> dietPreferences = dataSource.getAllDiets();

        diets = new FilterCategory(res.getString(R.string.filter_label_diets),
                FILTER_CATEGORY_ID_DIETS);

        diets.setFilters(dietPreferences);

        loadFiltersSettings(diets);

        dietaryPreferences.addFilterCategory(diets);

        // Dietary preferences - subcategory 2
        ArrayList<Filter> allergiesPreferences = dataSource.getAllAllergies();

        allergies = new FilterCategory(res.getString(R.string.filter_label_allergies),
                FILTER_CATEGORY_ID_ALLERGIES);

        allergies.setFilters(allergiesPreferences);

        loadFiltersSettings(allergies);

        dietaryPreferences.addFilterCategory(allergies);

        // The collection holds disliked, diets and allergies in that order and is the first
        // top-level category.
        filterCategories.add(dietaryPreferences);

        // CATEGORY: Prep Time
        prepTime = new FilterCategory(res.getString(R.string.filter_label_preptime),
                FILTER_CATEGORY_ID_PREPTIME);

        // A single slider whose id is also its Preferences key; its position indexes
        // TIME_VALUES_REQUEST when the query is built.
        Filter prepTimeFilter = new Filter(Filter.FilterUiControlType.FilterUiControl_Slider);

        prepTimeFilter.setName(FILTER_CATEGORY_ID_PREPTIME);
        prepTimeFilter.setId(FILTER_CATEGORY_ID_PREPTIME);

        prepTime.addFilter(prepTimeFilter);

        loadFiltersSettings(prepTime);

        filterCategories.add(prepTime);

        // CATEGORY: Cuisines
        ArrayList<Filter> cuisinesData = dataSource.getAllCuisines();

        cuisines = new FilterCategory(res.getString(R.string.filter_label_cuisines),
                                      FiltersManager.FILTER_CATEGORY_ID_CUISINES);

        cuisines.setFilters(cuisinesData);

        loadFiltersSettings(cuisines);

        filterCategories.add(cuisines);

        // CATEGORY: Courses
        ArrayList<Filter> coursesData = dataSource.getAllCourses();

        courses = new FilterCategory(res.getString(R.string.filter_label_courses),
                FiltersManager.FILTER_CATEGORY_ID_COURSES);

        courses.setFilters(coursesData);

        loadFiltersSettings(courses);

        filterCategories.add(courses);

        // CATEGORY: Nutrition
        nutrition = new FilterCategory(res.getString(R.string.filter_label_nutrition),
                FiltersManager.FILTER_CATEGORY_ID_NUTRITION);

        // Each nutrition slider gets its range and step here; updateFiltersQuery turns a saved
        // position back into a value with them.
        Nutrition nutritionFilter = new Nutrition();

        // Calories
        nutritionFilter.setId(FILTER_CALORIES_KEY);
        nutritionFilter.setName(res.getString(R.string.filter_label_calories));
        nutritionFilter.setDescription(res.getString(R.string.filter_label_calories));
        nutritionFilter.setMin(CALORIES_MIN);
        nutritionFilter.setMax(CALORIES_MAX);
        nutritionFilter.setStep(CALORIES_STEP);
        nutritionFilter.setLabelFormat(this.CALORIES_DETAILS);

        nutrition.addFilter(nutritionFilter);

        // Carbs
        nutritionFilter = new Nutrition();

        nutritionFilter.setId(FILTER_CARBS_KEY);
        nutritionFilter.setName(res.getString(R.string.filter_label_carbs));
        nutritionFilter.setDescription(res.getString(R.string.filter_label_carbs));
        nutritionFilter.setMin(CARBS_MIN);
        nutritionFilter.setMax(CARBS_MAX);
        nutritionFilter.setStep(CARBS_STEP);
        nutritionFilter.setLabelFormat(this.CARBS_DETAILS);

        nutrition.addFilter(nutritionFilter);

        // Fat
        nutritionFilter = new Nutrition();

        nutritionFilter.setId(FILTER_FAT_KEY);
        nutritionFilter.setName(res.getString(R.string.filter_label_fats));
        nutritionFilter.setDescription(res.getString(R.string.filter_label_fats));
        nutritionFilter.setMin(FAT_MIN);
        nutritionFilter.setMax(FAT_MAX);
        nutritionFilter.setStep(FAT_STEP);
        nutritionFilter.setLabelFormat(this.FAT_DETAILS);

        nutrition.addFilter(nutritionFilter);

        // Cholesterol
        nutritionFilter = new Nutrition();

        nutritionFilter.setId(FILTER_CHOLESTEROL_KEY);
        nutritionFilter.setName(res.getString(R.string.filter_label_cholesterol));
        nutritionFilter.setDescription(res.getString(R.string.filter_label_cholesterol));
        nutritionFilter.setMin(CHOLESTEROL_MIN);
        nutritionFilter.setMax(CHOLESTEROL_MAX);
        nutritionFilter.setStep(CHOLESTEROL_STEP);
        nutritionFilter.setLabelFormat(this.CHOLESTEROL_DETAILS);

        nutrition.addFilter(nutritionFilter);

        // Settings are applied after all four sliders are added, because loadFiltersSettings picks
        // the control type from the first filter and then walks the whole list.
        loadFiltersSettings(nutrition);

        filterCategories.add(nutrition);

        // CATEGORY: Tastes
        tastes = new FilterCategory(res.getString(R.string.filter_label_tastes),
                FiltersManager.FILTER_CATEGORY_ID_TASTES);

        // All six taste sliders share the 0 to 6 range and step 1; each has its own label format.
        Taste tasteFilter = new Taste();

        // Salty
        tasteFilter.setId(FILTER_SALTY_KEY);
        tasteFilter.setName(res.getString(R.string.filter_label_salty));
        tasteFilter.setDescription(res.getString(R.string.filter_label_salty));
        tasteFilter.setMin(TASTE_MIN);
        tasteFilter.setMax(TASTE_MAX);
        tasteFilter.setStep(TASTE_STEP);
        tasteFilter.setLabelFormat(res.getString(R.string.salty_label_format));

        tastes.addFilter(tasteFilter);

        // Savory
        tasteFilter = new Taste();

        tasteFilter.setId(FILTER_SAVORY_KEY);
        tasteFilter.setName(res.getString(R.string.filter_label_savory));
        tasteFilter.setDescription(res.getString(R.string.filter_label_savory));
        tasteFilter.setMin(TASTE_MIN);
        tasteFilter.setMax(TASTE_MAX);
        tasteFilter.setStep(TASTE_STEP);
        tasteFilter.setLabelFormat(res.getString(R.string.savory_label_format));

        tastes.addFilter(tasteFilter);

        // Sour
        tasteFilter = new Taste();

        tasteFilter.setId(FILTER_SOUR_KEY);
        tasteFilter.setName(res.getString(R.string.filter_label_sour));
        tasteFilter.setDescription(res.getString(R.string.filter_label_sour));
        tasteFilter.setMin(TASTE_MIN);
        tasteFilter.setMax(TASTE_MAX);
        tasteFilter.setStep(TASTE_STEP);
        tasteFilter.setLabelFormat(res.getString(R.string.sour_label_format));

        tastes.addFilter(tasteFilter);

        // Bitter
        tasteFilter = new Taste();

        tasteFilter.setId(FILTER_BITTER_KEY);
        tasteFilter.setName(res.getString(R.string.filter_label_bitter));
        tasteFilter.setDescription(res.getString(R.string.filter_label_bitter));
        tasteFilter.setMin(TASTE_MIN);
        tasteFilter.setMax(TASTE_MAX);
        tasteFilter.setStep(TASTE_STEP);
        tasteFilter.setLabelFormat(res.getString(R.string.bitter_label_format));

        tastes.addFilter(tasteFilter);

        // Sweet
        tasteFilter = new Taste();

        tasteFilter.setId(FILTER_SWEET_KEY);
        tasteFilter.setName(res.getString(R.string.filter_label_sweet));
        tasteFilter.setDescription(res.getString(R.string.filter_label_sweet));
        tasteFilter.setMin(TASTE_MIN);
        tasteFilter.setMax(TASTE_MAX);
        tasteFilter.setStep(TASTE_STEP);
        tasteFilter.setLabelFormat(res.getString(R.string.sweet_label_format));

        tastes.addFilter(tasteFilter);

        // Spicy
        tasteFilter = new Taste();

        tasteFilter.setId(FILTER_SPICY_KEY);
        tasteFilter.setName(res.getString(R.string.filter_label_spicy));
        tasteFilter.setDescription(res.getString(R.string.filter_label_spicy));
        tasteFilter.setMin(TASTE_MIN);
        tasteFilter.setMax(TASTE_MAX);
        tasteFilter.setStep(TASTE_STEP);
        tasteFilter.setLabelFormat(res.getString(R.string.spicy_label_format));

        tastes.addFilter(tasteFilter);

        loadFiltersSettings(tastes);

        filterCategories.add(tastes);

        // Techniques filter
        ArrayList<Filter> techniquesData = dataSource.getAllTechniques();

        techniques = new FilterCategory(res.getString(R.string.filter_label_techniques),
                FiltersManager.FILTER_CATEGORY_ID_TECHNIQUES);

        techniques.setFilters(techniquesData);

        loadFiltersSettings(techniques);

        filterCategories.add(techniques);

        // Update query string based on the newly loaded settings.
        updateFiltersQuery();

        timeMeasure.log("Reload filters took - ");

        // READY is set only after the query and counts reflect the new categories.
        setState(FiltersState.READY);

    }

    /**
     * Appends name=value& with only the value URL-encoded as UTF-8, so a space becomes a plus
     * sign. Every pair ends in an ampersand, which getFiltersQueryString strips from the end.
     * UTF-8 is a standard charset on every Java platform, so the empty catch does not run in
     * practice.
     */
    private void appendParamsToUriWithEncoding(String name, String value, StringBuilder uriBuilder) {

        try {

            uriBuilder.append(name).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&");

        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * Prep time slider position to seconds for maxTotalTimeInSeconds: position 0 is 300 (5
     * minutes) and position 11 is 28800 (8 hours); the last position sends the word anytime.
     */
    static String[] TIME_VALUES_REQUEST = {"300", "600", "900", "1200", "1500", "1800", "2700",
            "3600", "5400", "7200", "14400", "28800", "43200", "anytime"};

    /**
     * Rebuilds the query from the category fields in a fixed order: cuisines, courses and
     * techniques, then the dietary parameters, nutrition, prep time and tastes. It also refreshes
     * both counters and returns true only when the string differs from the stored one, which is
     * also the only time listeners are told.
     */
    private synchronized boolean updateFiltersQuery() {

        boolean queryStringChanged = false;
        int newFiltersCount = 0;
        int newDietaryPreferencesFiltersCount = 0;

        TimeMeasure timeMeasure = TimeMeasure.start();

        StringBuilder filtersQueryStringBuilder = new StringBuilder();

        // Cuisines, courses and techniques all use the allowedAttribute[] name, so the string
        // holds one repeated parameter for all three.
        if (cuisines != null) {

            List<Filter> currentFiltersList = cuisines.getFilters();

            for (Filter currentFilter : currentFiltersList) {

                if (currentFilter.isSet()) {
                    appendParamsToUriWithEncoding("allowedAttribute[]", currentFilter.getSearchValue(), filtersQueryStringBuilder);
                }

            }

        }

        if (courses != null) {

            List<Filter> currentFiltersList = courses.getFilters();

            for (Filter currentFilter : currentFiltersList) {

                if (currentFilter.isSet()) {
                    appendParamsToUriWithEncoding("allowedAttribute[]", currentFilter.getSearchValue(), filtersQueryStringBuilder);
                }

            }

        }

        if (techniques != null) {

            List<Filter> currentFiltersList = techniques.getFilters();

            for (Filter currentFilter : currentFiltersList) {
                if (currentFilter.isSet()) {
                    appendParamsToUriWithEncoding("allowedAttribute[]", currentFilter.getSearchValue(), filtersQueryStringBuilder);
                }
            }

        }

        // Dietary preferences go into the query only when enabled; otherwise
        // the set ones are just counted.
        boolean withDietaryPreferences = Preferences.getInstance(context).getBoolean("enableDietPreferences", true);

        if (withDietaryPreferences) {

            if (disliked != null) {

                List<Filter> currentFiltersList = disliked.getFilters();

                for (Filter currentFilter : currentFiltersList) {

                    if (currentFilter.isSet()) {
                        // Disliked values are lower-cased before encoding; every other search
                        // value is sent as it is.
                        appendParamsToUriWithEncoding("excludedIngredient[]", currentFilter.getSearchValue().toLowerCase(), filtersQueryStringBuilder);
                    }

                }

            }

            if (allergies != null) {

                List<Filter> currentFiltersList = allergies.getFilters();

                for (Filter currentFilter : currentFiltersList) {

                    if (currentFilter.isSet()) {
                        appendParamsToUriWithEncoding("allowedAllergy[]", currentFilter.getSearchValue(), filtersQueryStringBuilder);
                    }

                }

            }

            if (diets != null) {

                List<Filter> currentFiltersList = diets.getFilters();

                for (Filter currentFilter : currentFiltersList) {

                    if (currentFilter.isSet()) {
                        appendParamsToUriWithEncoding("allowedDiet[]", currentFilter.getSearchValue(), filtersQueryStringBuilder);
                    }
                }

            }

        }
        else {

            // Only counted here, so getActiveFiltersCount can take these filters off the total.
            if (disliked != null) {

                List<Filter> currentFiltersList = disliked.getFilters();

                for (Filter currentFilter : currentFiltersList) {

                    if (currentFilter.isSet()) {

                        ++newDietaryPreferencesFiltersCount;

                    }

                }

            }

            if (allergies != null) {

                List<Filter> currentFiltersList = allergies.getFilters();

                for (Filter currentFilter : currentFiltersList) {

                    if (currentFilter.isSet()) {

                        ++newDietaryPreferencesFiltersCount;

                    }

                }

            }

            if (diets != null) {

                List<Filter> currentFiltersList = diets.getFilters();

                for (Filter currentFilter : currentFiltersList) {

                    if (currentFilter.isSet()) {

                        ++newDietaryPreferencesFiltersCount;

                    }

                }

            }

        }

        // Nutrition filters
        if (nutrition != null) {

            List<Filter> currentFiltersList = nutrition.getFilters();

            for (Filter currentFilter : currentFiltersList) {

                // The cast relies on loadFilters having put only Nutrition filters in this
                // category.
                Nutrition nf = (Nutrition)currentFilter;

                if (currentFilter.isSet()) {

                    int userMax  = nf.getMax();
                    int userMin  = nf.getMin();
                    int userStep = nf.getStep();

                    // Turns the slider position back into a value. Example: calories position 3
                    // gives 3 * 100 + 100 = 400; position 10 gives 1100, which equals the max and
                    // is skipped.
                    int userSetValue = nf.getUserValue() * userStep + userMin;

                    // In these cases do not include the filter in the query
                    // because they represent turned off filter.
                    if (userSetValue == userMax || userSetValue < userMin)
                        continue;

                    String value;

                    // Cholesterol is converted from mg to g.
                    if (nf.getId() == FILTER_CHOLESTEROL_KEY) {
                        // %f in US locale prints six decimals, so a value of 20 is sent as
                        // 0.020000.
                        value = String.format(Locale.US, "%f", userSetValue / 1000.0f);
                    }
                    else {
                        // Other nutrients are sent as whole numbers; for example, carbs position
                        // 40 gives 40 * 1 + 10 = 50.
                        value = String.format("%d", userSetValue);
                    }

                    appendParamsToUriWithEncoding(nf.getId(), value, filtersQueryStringBuilder);

                }
            }

        }

        // Prep Time filter
        if (prepTime != null && !prepTime.getFilters().isEmpty()) {

            // Only the first filter is read; loadFilters adds just one.
            Filter prepTimeFilter = prepTime.getFilters().get(0);

            if (prepTimeFilter.isSet()) {
                // Example: position 2 sends maxTotalTimeInSeconds=900.
                appendParamsToUriWithEncoding("maxTotalTimeInSeconds", TIME_VALUES_REQUEST[prepTimeFilter.getUserValue()], filtersQueryStringBuilder);
            }

        }

        // Tastes filters
        if (tastes != null) {

            List<Filter> currentFiltersList = tastes.getFilters();

            for (Filter currentFilter : currentFiltersList) {

                Taste tf = (Taste)currentFilter;

                // Example: flavor.sweet gives the names flavor.sweet.min and flavor.sweet.max.
                String minId = String.format("%s.min", tf.getId());
                String maxId = String.format("%s.max", tf.getId());

                if (tf.isSet()) {

                    int userSetValue = tf.getUserValue();

                    String minValue = "";
                    String maxValue = "";

                    // Map the slider position to a flavor range.
                    switch (userSetValue) {

                        // Position 3 sends the full 0 to 1 range; lower positions lower the max,
                        // and higher ones raise the min. A position outside 0 to 6 matches no case
                        // and both parameters are appended with empty values.
                        case 0:
                            minValue = "0";
                            maxValue = "0.16";
                            break;

                        case 1:
                            minValue = "0";
                            maxValue = "0.4";
                            break;

                        case 2:
                            minValue = "0";
                            maxValue = "0.66";
                            break;

                        case 3:
                            minValue = "0";
                            maxValue = "1";
                            break;

                        case 4:
                            minValue = "0.4";
                            maxValue = "1";
                            break;

                        case 5:
                            minValue = "0.66";
                            maxValue = "1";
                            break;

                        case 6:
                            minValue = "0.83";
                            maxValue = "1";
                            break;
                    }


                    appendParamsToUriWithEncoding(minId, minValue, filtersQueryStringBuilder);
                    appendParamsToUriWithEncoding(maxId, maxValue, filtersQueryStringBuilder);

                }
            }

        }

        // Count all set filters across the categories.
        for (FilterCategory fc : filterCategories) {

            List<Filter> currentFiltersList = fc.getFilters();

            for (Filter currentFilter : currentFiltersList) {
                if (currentFilter.isSet()) {

                    ++newFiltersCount;

                }
            }

        }

        // The counters are set even when the string is unchanged, since a filter change can leave
        // the query the same while changing a count.
        String newFiltersQueryString = filtersQueryStringBuilder.toString();

        // Update the active filters count!
        activeFiltersCount.set(newFiltersCount);
        dietaryPreferencesFiltersCount.set(newDietaryPreferencesFiltersCount);

        timeMeasure.log("New filters query computation took ");

        // Check for changes in the filters query string.
        if (!newFiltersQueryString.equals(filtersQueryString)) {

            queryStringChanged = true;

            setFiltersQueryString(newFiltersQueryString);
        }

        return queryStringChanged;
    }

    /**
     * Strips the trailing ampersand left by appendParamsToUriWithEncoding; StringUtils.removeEnd
     * returns null for null input, which is what callers get before the first query update.
     */
    public synchronized String getFiltersQueryString() {

        return org.apache.commons.lang.StringUtils.removeEnd(filtersQueryString, "&");
    }

    /**
     * Every call notifies all listeners, whether or not the string changed; updateFiltersQuery
     * calls it only on a change.
     */
    public synchronized void setFiltersQueryString(String filtersQueryString) {

        synchronized (observers) {

            this.filtersQueryString = filtersQueryString;

            for (FilterStateThreadAwareListener item : observers) {
                if (item != null && item.filtersStateListener != null)
                    item.callListenerOnOriginThread(filtersQueryString);
            }

        }

    }

    /**
     * Returns the live list, not a copy; the next loadFilters assigns a new one.
     */
    public ArrayList<FilterCategory> getFilterCategories() {
        return filterCategories;
    }

    /**
     * Clears the set flags in memory only, recursing into collections; nothing is saved and the
     * query is not rebuilt until a save method runs.
     */
    public synchronized void resetFilterCategory(FilterCategory category) {

        if (category instanceof FilterCategoryCollection) {

            FilterCategoryCollection filterCategoryCollection = (FilterCategoryCollection)category;

            List<FilterCategory> subcategories = filterCategoryCollection.getFilterCategories();

            for (FilterCategory subcategory : subcategories) {

                if (subcategory != null) {

                    resetFilterCategory(subcategory);

                }

            }
        }
        else {

            // Special case for Disliked
            if (category.getFilterId().equals(FILTER_CATEGORY_ID_DISLIKED)) {
                // Disliked entries are removed outright, since each exists only while it is set.
                category.getFilters().clear();
            }

            List<Filter> filters = category.getFilters();

            for (Filter filter :  filters) {

                if (filter != null) {
                    filter.setSet(false);
                }

            }

        }

    }

    /**
     * Copies a user's diets, allergies and dislikes into the preferences collection, then saves
     * everything, which also rebuilds the query. A null user or null search attributes returns
     * before anything is changed or saved.
     */
    public synchronized void updateUserPreferences(User user) {

        if (user == null) {
            return;
        }

        SearchAttributes searchAttributes = user.getSearchAttributes();

        if (searchAttributes == null) {
            return;
        }

        List<String> dietPreferences = searchAttributes.getDietPreferences();
        List<String> allergyPreferences = searchAttributes.getAllergyPreferences();

        List<String> dislikedIngredients = user.getDislikes();

        List<FilterCategory> filterCategories = getFilterCategories();

        if (filterCategories != null && filterCategories.size() > 0) {

            for (FilterCategory fc : filterCategories) {

                FilterCategory diets    = null;
                FilterCategory allergies = null;
                FilterCategory disliked  = null;

                // Only the preferences collection is changed; the other top-level categories keep
                // their state but are still saved below.
                if (fc.getFilterId().equals(FILTER_CATEGORY_ID_PREFERENCES)) {

                    // Dietary preferences it's a "Filter Collection"
                    FilterCategoryCollection fcc = (FilterCategoryCollection)fc;

                    disliked    = fcc.findFilterCategoryById(FILTER_CATEGORY_ID_DISLIKED);
                    diets     = fcc.findFilterCategoryById(FILTER_CATEGORY_ID_DIETS);
                    allergies = fcc.findFilterCategoryById(FILTER_CATEGORY_ID_ALLERGIES);

                    // A null search list leaves that category as it is; otherwise each filter ends
                    // up set exactly when its search value is in the list.
                    updateFiltersBasedOnSearchValues(allergies, allergyPreferences);
                    updateFiltersBasedOnSearchValues(diets, dietPreferences);

                    // The user's dislikes replace the disliked list completely, and an empty list
                    // leaves it empty.
                    disliked.getFilters().clear();

                    if (dislikedIngredients.size() > 0) {

                        for (String dislikedIngredient : dislikedIngredients) {

                            DislikedIngredient dislikedIngredientFilter = new DislikedIngredient(dislikedIngredient);

                            dislikedIngredientFilter.setSet(true);

                            disliked.addFilter(dislikedIngredientFilter);
                        }

                    }

                }

            }

        }

        // Finally persist the changes...
        saveAllFiltersSettings();

    }

    /**
     * Example: search values [a, b] against filters a and c set a and clear c; values that match
     * no filter are ignored, and null filters are skipped.
     */
    private void updateFiltersBasedOnSearchValues(FilterCategory targetCategory, List<String> searchValues) {

        if (searchValues == null || targetCategory == null)
            return;

        List<Filter> filters = targetCategory.getFilters();

        for (Filter f : filters) {

            if (f != null) {

                if (searchValues.contains(f.getSearchValue())) {
                    f.setSet(true);
                }
                else {
                    f.setSet(false);
                }

            }

        }

    }

}
