/*
 * Shows the settings menu as a list of five fixed options and reports taps to a registered
 * SettingsMenuListener. Each option is a string resource id, which serves both as the row label
 * for SettingsMenuAdapter and as the option id passed to the listener. A selection can be
 * requested before the view exists. It is then held in tempMenuItemSelected and applied once the
 * adapter is built in onCreateView.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.SettingsMenuAdapter;

import java.util.ArrayList;

public class SettingsMenuFragment extends ContentFragment {

    public static final String ARG_CONTENT_NUMBER = "settings_page_number";

    public static final String FRAGMENT_TAG = "Settings";

    private static final String TAG = SettingsMenuFragment.class.getSimpleName();

    /**
     * -1 means no selection is pending.
     */
    private int tempMenuItemSelected = -1;

	public SettingsMenuListener getListener() {
		return listener;
	}

	public void setListener(SettingsMenuListener listener) {
		this.listener = listener;
	}


	public interface SettingsMenuListener {
		void onMenuOptionSelected(int optionID);
	}

    private SettingsMenuAdapter menuAdapter;

    private ListView menuList;

	private SettingsMenuListener listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Crashlytics.log(getClass().getCanonicalName());

        View rootView = inflater.inflate(
                R.layout.settings_menu_fragment, container, false);

        menuList = (ListView) rootView.findViewById(R.id.settings_menu_list);

        ArrayList<Integer> options = new ArrayList<>();
        // The order added here is the row order shown in the list.
        options.add(R.string.settings_my_account);
        options.add(R.string.dietary_preferences);
        options.add(R.string.settings_about_ixlevex);
		options.add(R.string.settings_feedback);
        options.add(R.string.love_ixlevex);

        this.menuAdapter = new SettingsMenuAdapter(this.getActivity(), R.layout.settings_menu_item,
                        options);

        menuList.setAdapter(menuAdapter);

        menuList.setOnItemClickListener(menuItemClickListener);


        // Applies and clears a selection requested before onCreateView. For example,
        // setMenuItemSelected(R.string.love_ixlevex) called while menuAdapter was still null takes
        // effect here.
        if ( tempMenuItemSelected != -1) {

            this.menuAdapter.setSelectedItem(tempMenuItemSelected);
            tempMenuItemSelected = -1;
        }

        return rootView;
    }

    public void setMenuItemSelected(int selectedItemId) {

		
		// Without an adapter, the id is only stored, and the last call before onCreateView wins.
		if (this.menuAdapter != null) {

            this.menuAdapter.setSelectedItem(selectedItemId);
        }
		else {
            tempMenuItemSelected = selectedItemId;
        }
		
	}

    /**
     * Returns the adapter's selected option id, or -1 when there is no adapter yet. On tablets, a
     * -1 result is replaced by the My Account option id.
     */
    public int getMenuItemSelected( ) {

        int response = -1;

        if (this.menuAdapter != null) {

            response = menuAdapter.getSelectedItem();
        }

        if (IxlevexApp.isTablet() && ( response == -1) ){

            response = R.string.settings_my_account;
        }

        return response;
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
    public void onResume() {

        super.onResume();
    }

    /*
     * ListView item listener
     */
    AdapterView.OnItemClickListener menuItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            
            // The adapter item at the tapped position is that option's string resource id. It is
            // forwarded only when a listener has been set.
            int selectedItemId = (Integer) menuAdapter.getItem(position);
			
			if (listener != null)
				listener.onMenuOptionSelected(selectedItemId);
        }

    };
}
