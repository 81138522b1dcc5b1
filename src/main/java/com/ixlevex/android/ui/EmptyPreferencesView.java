package com.ixlevex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevex.android.R;

/**
 * Generic empty view displayed for empty dietary preferences or other feature that required the user to set some preferences.
 * A link will guide the user to the edit preferences panel.
 */
public class EmptyPreferencesView extends RelativeLayout {

    private TextView preferencesStateView;
    private TextView preferencesDetailsView;
    private TextView editPreferencesLink;

    public EmptyPreferencesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public EmptyPreferencesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }

    /**
     * constructs the layout
     */
    private void setupView(Context context) {
        //inflate the layout for the preferences view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached to this view, so the lookups below find its children.
        inflater.inflate(R.layout.dietary_preferences_empty, this, true);

        preferencesStateView = (TextView) findViewById(R.id.edit_preferences_state_details);
        preferencesDetailsView = (TextView) findViewById(R.id.edit_preferences_feature_details);
        editPreferencesLink = (TextView) findViewById(R.id.edit_preferences_link);
    }

    /**
     * sets text for feature details string for this empty view
     *
     * @param featureDetails description text
     */
    public void setFeatureDetailsText(String featureDetails) {
        preferencesDetailsView.setText(featureDetails);
    }

    /**
     * sets the text for the prefs state details
     *
     * @param stateDetails details
     */
    public void setStateDetailsText(String stateDetails) {
        preferencesStateView.setText(stateDetails);
    }

    /**
     * sets the text for the feature details from string res id
     *
     * @param featureDetails description text
     */
    public void setFeatureDetailsText(int featureDetails) {
        // This overload treats the int as a string resource id, not as text.
        preferencesDetailsView.setText(featureDetails);
    }

    /**
     * sets the text for the prefs state details from string res id
     *
     * @param stateDetails details
     */
    public void setStateDetailsText(int stateDetails) {
        preferencesStateView.setText(stateDetails);
    }

    /**
     * hides the state details or shows it
     *
     * @param isVisible visibility of the prefs states details
     */
    public void showStateDetails(boolean isVisible) {
        // GONE also frees the space the details took up in the layout.
        preferencesStateView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * shows or hides the edit prefs link
     *
     * @param isVisible visibility of edit prefs link
     */
    public void showEditPreferencesLink(boolean isVisible) {
        // GONE also frees the space the link took up in the layout.
        editPreferencesLink.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * sets the onclick listener for edit prefs link
     *
     * @param linkActionListener the edit prefs link click listener
     */
    public void setEditPreferencesLinkOnClickListener(OnClickListener linkActionListener) {
        editPreferencesLink.setOnClickListener(linkActionListener);
    }
}
