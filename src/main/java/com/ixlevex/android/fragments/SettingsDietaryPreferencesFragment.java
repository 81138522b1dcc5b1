/*
 * Shows the "preferences" filter category in a PreferencesEditView and keeps it current as filters
 * load, the login state changes and the network returns. Categories come from the FiltersManager
 * singleton. When it is READY, the category whose filter id is "preferences" is stored in
 * preferencesFilters and handed to the editor. If filters are not ready, or the user is logged
 * out, onResume registers filtersStateListener, which reloads once READY arrives and then
 * unregisters itself. onPause removes that listener and the network listener.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.model.FilterCategory;
import com.ixlevex.android.model.User;
import com.ixlevex.android.networking.NetworkConnectionMonitor;
import com.ixlevex.android.social.AccountManager;
import com.ixlevex.android.ui.PreferencesEditView;
import com.ixlevex.android.util.FiltersManager;
import com.ixlevex.android.util.YLog;

import java.util.List;

public class  SettingsDietaryPreferencesFragment extends ContentFragment implements NetworkConnectionMonitor.NetworkStateListener {

    private FilterCategory preferencesFilters;

    private PreferencesEditView editor;

    /**
     * Login state seen at the previous onResume. Starting at false means the first resume while
     * logged in forces a reload, while a first resume while logged out does not.
     */
    private boolean lastResumeWasLoggedIn = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Crashlytics.log(getClass().getCanonicalName());

        View rootView = inflater.inflate(
                R.layout.settings_preferences_fragment, container, false);

        // editor has to be assigned before populateEditor runs, because updateEditorUi
        // dereferences it.
        editor = (PreferencesEditView)rootView.findViewById(R.id.preferences_edit_view);

        populateEditor();

        return rootView;
    }

    private void populateEditor() {

        FiltersManager filtersManager = FiltersManager.getInstance(getContext());

        if (filtersManager.getState() == FiltersManager.FiltersState.READY) {

            updatePreferencesFromFiltersManager(filtersManager);
        }
    }

    private void updatePreferencesFromFiltersManager(FiltersManager filtersManager) {

        List<FilterCategory> filterCategories = filtersManager.getFilterCategories();

        // Locks the list object itself, so this scan is excluded only against other code that
        // synchronizes on the same list.
        synchronized (filterCategories) {

            // Every matching category is passed to the editor in turn, so with duplicates the last
            // one stays in preferencesFilters. With no match, the editor and field are left
            // unchanged.
            for (FilterCategory category: filterCategories) {

                if ("preferences".equals(category.getFilterId())) {

                    preferencesFilters = category;
                    updateEditorUi( );

                }
            }
        }
    }

    public void updateEditorUi( ) {

        this.editor.edit(this.preferencesFilters);
    }


    FiltersManager.FiltersStateListener filtersStateListener = new FiltersManager.FiltersStateListener() {
        @Override
        public void onFiltersStateChanged(FiltersManager.FiltersState newState) {

            if (newState == FiltersManager.FiltersState.READY) {

                // Reloads from the application-context manager, then unregisters so later READY
                // transitions do not reload again. onResume adds the listener back when it is
                // needed.
                updatePreferencesFromFiltersManager(FiltersManager.getInstance(getActivity().getApplicationContext()));
                FiltersManager.getInstance(getActivity().getApplicationContext()).removeFiltersStateListener(
                        filtersStateListener);
            }
        }

        @Override
        public void onFiltersQueryChanged(String newFilterQuery) {
            // NO-OP
        }
    };



    @Override
    public void onResume() {
        super.onResume();

        FiltersManager fltMgr = FiltersManager.getInstance(getActivity().getApplicationContext());
        AccountManager acctMgr = AccountManager.getInstance(getActivity().getApplicationContext());

        boolean loggedIn = acctMgr.isConnected() && (User.getCurrentUser() != null);

        // Registers when filters are not READY or the user is logged out, so a later READY event
        // refreshes the editor. For example, READY while logged out still registers.
        if ((fltMgr.getState() != FiltersManager.FiltersState.READY) || !loggedIn) {

            fltMgr.addFiltersStateListener(filtersStateListener);
        }

        // Reloads only when the login state flipped since the last resume, for example false and
        // then true after signing in.
        if (this.lastResumeWasLoggedIn != loggedIn) {

            updatePreferencesFromFiltersManager(fltMgr);
        }

        this.lastResumeWasLoggedIn = loggedIn;

        this.editor.maximizeIngredientsEditorWindow();
        // Paired with the removal in onPause, so network callbacks arrive only while the fragment
        // is resumed.
        NetworkConnectionMonitor.getInstance(this.getContext()).addNetworkStateListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        FiltersManager.getInstance(getActivity().getApplicationContext()).removeFiltersStateListener( filtersStateListener);

        NetworkConnectionMonitor.getInstance(getContext()).removeNetworkStateListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {

        if (isConnected) {

            if (getActivity() != null) {
                // The account sync starts only while attached to an activity. Completion is
                // ignored and errors are only logged.
                IxlevexApp.getRepoProvider().provideSyncAccountRepo().syncAccount().subscribe(() -> { },
                        throwable -> YLog.error("SettingsDietaryPrefs", "syncAccount", throwable));
            }

            // Re-reads the filters after reconnecting, which updates the editor only if the
            // manager is READY. It then requests a new layout pass.
            populateEditor();

            this.editor.requestLayout();
        }
    }
}
