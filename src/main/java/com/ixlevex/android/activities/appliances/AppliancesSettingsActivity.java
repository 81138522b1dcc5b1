/*
 * Shows a settings screen of appliance options, with all wiring done once in onCreate. Each toggle
 * row has a container view and a SwitchCompat, and a tap anywhere on the container flips that
 * switch. The close button finishes the activity. The remote control, kitchen timer and app-launch
 * rows only show a short toast. No switch state is read back or stored by the code here.
 */
package com.ixlevex.android.activities.appliances;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class AppliancesSettingsActivity extends BaseActivity {
    /**
     * Each container field below is the tappable row that owns the matching SwitchCompat field,
     * and the pair is looked up together in onCreate.
     */
    private View mCloseView;
	private View mRemoteControlView;
	private View mKitchenTimerView;
	private View mOvenLightViewContainer;
	private View mPreHeatCompleteContainer;
	private View mCookTimeCompleteContainer;
	private View mCookTimeChangeContainer;
	private View mTimerCompleteContainer;
	private View mTimerChangeContainer;
	private View mRemoteControlStatusContainer;
	private SwitchCompat mOvenLightSwitch;
	private SwitchCompat mPreHeatCompleteSwitch;
	private SwitchCompat mCookTimeCompleteSwitch;
	private SwitchCompat mCookTimeChangeSwitch;
	private SwitchCompat mTimerCompleteSwitch;
	private SwitchCompat mTimerChangeSwitch;
	private SwitchCompat mRemoteControlStatusSwitch;
	private View mLaunchWhirlpoolAppView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, because lookups search this content view.
        // Without it each lookup returns null and the first setOnClickListener throws.
        setContentView(R.layout.appliance_settings_activity);

        mCloseView = findViewById(R.id.closeButton);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Ends this activity, so the user returns to whichever activity started it, such
				// as the welcome or appliances screen.
				AppliancesSettingsActivity.this.finish();
            }
        });

        mRemoteControlView = findViewById(R.id.ovenRemoteControl);
		mRemoteControlView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Gives feedback only: the toast shows the row's label for the short duration and
				// starts nothing else.
				Toast.makeText(AppliancesSettingsActivity.this,"Remote Control",Toast.LENGTH_SHORT).show();
			}
		});

		mKitchenTimerView = findViewById(R.id.ovenKitchenTimer);
		mKitchenTimerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(AppliancesSettingsActivity.this,"Kitchen Timer",Toast.LENGTH_SHORT).show();
			}
		});

		mOvenLightViewContainer = findViewById(R.id.ovenLightContainer);
		// The view with this id must be a SwitchCompat in the layout, or this cast throws
		// ClassCastException at startup.
		mOvenLightSwitch = (SwitchCompat) findViewById(R.id.ovenLightCheckbox);
		mOvenLightViewContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inverts the current state, so each tap alternates the switch: off becomes on,
				// and a second tap turns it off again.
				mOvenLightSwitch.setChecked(!mOvenLightSwitch.isChecked());
			}
		});

		mPreHeatCompleteContainer = findViewById(R.id.preHeatComplete);
		// This pairing repeats for every row below: the container id and the toggle id must come
		// from the same row, or a tap would flip another row's switch.
		mPreHeatCompleteSwitch = (SwitchCompat) findViewById(R.id.preheatCompleteToggle);
		mPreHeatCompleteContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPreHeatCompleteSwitch.setChecked(!mPreHeatCompleteSwitch.isChecked());
			}
		});

		mCookTimeCompleteContainer = findViewById(R.id.cookTimeComplete);
		mCookTimeCompleteSwitch = (SwitchCompat) findViewById(R.id.cookTimeCompleteToggle);
		mCookTimeCompleteContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCookTimeCompleteSwitch.setChecked(!mCookTimeCompleteSwitch.isChecked());
			}
		});

		mCookTimeChangeContainer = findViewById(R.id.cookTimeChange);
		mCookTimeChangeSwitch = (SwitchCompat) findViewById(R.id.cookTimeChangeToggle);
		mCookTimeChangeContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCookTimeChangeSwitch.setChecked(!mCookTimeChangeSwitch.isChecked());
			}
		});

		mTimerCompleteContainer = findViewById(R.id.timerComplete);
		mTimerCompleteSwitch = (SwitchCompat) findViewById(R.id.timerCompleteToggle);
		mTimerCompleteContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTimerCompleteSwitch.setChecked(!mTimerCompleteSwitch.isChecked());
			}
		});

		mTimerChangeContainer = findViewById(R.id.timerChange);
		mTimerChangeSwitch = (SwitchCompat) findViewById(R.id.timerChangeToggle);
		mTimerChangeContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTimerChangeSwitch.setChecked(!mTimerChangeSwitch.isChecked());
			}
		});

		mRemoteControlStatusContainer = findViewById(R.id.remoteControlStatus);
		mRemoteControlStatusSwitch = (SwitchCompat) findViewById(R.id.remoteControlStatusToggle);
		mRemoteControlStatusContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRemoteControlStatusSwitch.setChecked(!mRemoteControlStatusSwitch.isChecked());
			}
		});

		// The id is used exactly as the layout spells it.
		mLaunchWhirlpoolAppView = findViewById(R.id.launcWhirlpoolAppView);
		mLaunchWhirlpoolAppView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(AppliancesSettingsActivity.this,"launch whirlpool app!",Toast.LENGTH_SHORT).show();
			}
		});
    }

	@Override
	protected boolean hasActionBarLayout() {
		// Reports false to BaseActivity's hook, the same answer given by the other appliance
		// screens.
		return false;
	}

	@Override
	public void addScreenParamsForTracking(AnalyticsEvent trackingEvent) {

	}
}
