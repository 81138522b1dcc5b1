package com.ixlevex.android.fragments;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.AboutPagerAdapter;
import com.ixlevex.android.ui.CustomViewPager;
import com.ixlevex.android.ui.SlidingPanelFrameLayout;
import com.ixlevex.android.util.ConnectionGuardHelper;

public class SettingsAboutFragment extends ContentFragment {

	private static final String TAG = SettingsAboutFragment.class.getSimpleName();
	
	private static final String OPEN_SOURCE_INFO = "settings:infoDialog";
	
	public static final String COPYRIGHT_URL = "https://www.recipes.example/copyright?layout=minimal";
	public static final String PRIVACY_URL = "https://www.recipes.example/privacy?layout=minimal";
	public static final String TOS_URL = "https://www.recipes.example/terms?layout=minimal";
	
	private View slidingPanelView;
	private SlidingPanelFrameLayout slidingPanelLayout;
	
	private View tosButton;
	private View privacyButton;
	private View copyrightButton;
	private ImageView infoButton;
	
	/**
	 * Holds the button whose page is shown, or null when the panel is collapsed; comparing a tap
	 * against it decides between switching page and collapsing.
	 */
	private android.view.View lastButtonClicked = null;
	
	private CustomViewPager tosAboutLayout;
	private AboutPagerAdapter tosAboutAdapter;
	
	private View arrowIndicator;
	
	private boolean panelExpanded = false;
	
	public static final String ARG_CONTENT_NUMBER = "about_page_number";
	public static final String FRAGMENT_TAG = "About";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Crashlytics.log(getClass().getCanonicalName());
		
		View rootView = inflater.inflate(R.layout.settings_about_fragment, container, false);

		slidingPanelView = rootView.findViewById(R.id.about_sliding_panel);
		
		slidingPanelLayout = (SlidingPanelFrameLayout)rootView.findViewById(R.id.about_sliding_layout);
		slidingPanelLayout.setSlidingPanelView(slidingPanelView);
		slidingPanelLayout.setPanelVisibleHeightWhenCollapsed(getActivity().getResources().getDimensionPixelSize(R.dimen.about_sliding_panel_collapsed_height));
		slidingPanelLayout.setPanelListener(slidingPanelListener );

		tosButton = rootView.findViewById(R.id.about_tos_button);
		tosButton.setOnClickListener(onTosButtonClickedListener);
		
		privacyButton = rootView.findViewById(R.id.about_privacy_button);
		privacyButton.setOnClickListener(onPrivacyButtonClickedListener);
		
		copyrightButton = rootView.findViewById(R.id.about_copyright_button);
		copyrightButton.setOnClickListener(onCopyrightClickedListener);
		
		tosAboutLayout = (CustomViewPager) rootView.findViewById(R.id.tos_about_layout);
       	tosAboutAdapter = new AboutPagerAdapter(getActivity(), tosAboutLayout);
        tosAboutLayout.setAdapter(tosAboutAdapter);
        
        tosAboutLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position,
					float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Swiping the pager keeps the arrow and lastButtonClicked in step with the page,
				// so a later tap on the matching button collapses the panel instead of reselecting
				// it.
				switch (position) {
					case 0:
						updateArrowPosition(tosButton);
						lastButtonClicked = tosButton;
						break;
					case 1:
						updateArrowPosition(privacyButton);
						lastButtonClicked = privacyButton;
						break;
					case 2:
						updateArrowPosition(copyrightButton);
						lastButtonClicked = copyrightButton;
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
        
        arrowIndicator = rootView.findViewById(R.id.down_arrow);
        
        // The info button is looked up only on tablets, so infoButton stays null on other devices.
        if(IxlevexApp.isTablet()) {
        	infoButton = (ImageView) rootView.findViewById(R.id.info_button);
        	infoButton.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				showInfoDialog();
    			}
    		});
        }

		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		doCleanup();
	}
	
	/**
	 * Cleans up references to reduce chances of leaking memory.
	 */
	public void doCleanup() {
		if(tosAboutAdapter != null) {
			tosAboutAdapter.doCleanup();
		}
		
		if(slidingPanelLayout != null) {
			slidingPanelLayout.setPanelListener(null);
		}
		
		if(tosButton != null) {
			tosButton.setOnClickListener(null);
		}
		
		if(privacyButton != null) {
			privacyButton.setOnClickListener(null);
		}
		
		if(copyrightButton != null) {
			copyrightButton.setOnClickListener(null);
		}
	}
	
	
    /**
     * Same flow as the terms handler but for page 1; setCurrentItem also fires onPageSelected,
     * which sets the arrow and lastButtonClicked again.
     */
    View.OnClickListener onPrivacyButtonClickedListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity())) {

				// Views are compared by identity: a different button selects its page, and the
				// same button a second time collapses the panel and clears the selection.
				if(lastButtonClicked != v) {
					lastButtonClicked = v;
					
					updateArrowPosition(v);
					
					if(!panelExpanded) {
						doExpandSlidingPanel();
						panelExpanded = true;
					}
					
					tosAboutLayout.setCurrentItem(1, true);
					
					arrowIndicator.setBackgroundResource(R.drawable.down_arrow_policy);
				}
				else {
					doCollapseSlidingPanel();
					panelExpanded = false;
					
					lastButtonClicked = null;
					
				}
			}
		}
	};

	View.OnClickListener onTosButtonClickedListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity())) {
				
				if(lastButtonClicked != v) {
					lastButtonClicked = v;
					
					updateArrowPosition(v);
					
					if(!panelExpanded) {
						doExpandSlidingPanel();
						panelExpanded = true;
					}
					
					tosAboutLayout.setCurrentItem(0, true);
					
					updateArrowPosition(v);
					
					arrowIndicator.setBackgroundResource(R.drawable.down_arrow_tos);
				}
				else {
					doCollapseSlidingPanel();
					panelExpanded = false;
					
					lastButtonClicked = null;
				}
			}
		}
	};
	
	View.OnClickListener onCopyrightClickedListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity())) {
				
				if(lastButtonClicked != v) {
					lastButtonClicked = v;
					
					updateArrowPosition(v);

					if(!panelExpanded) {
						doExpandSlidingPanel();
						panelExpanded = true;
					}
					
					tosAboutLayout.setCurrentItem(2, true);
					
					updateArrowPosition(v);
					
					arrowIndicator.setBackgroundResource(R.drawable.down_arrow_tos);
				}
				else {
					doCollapseSlidingPanel();
					panelExpanded = false;
					lastButtonClicked = null;
				}
			}
		}
	};
	
	private void updateArrowPosition(android.view.View v) {
		if(arrowIndicator != null) {
			RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowIndicator.getLayoutParams();
			
			// Example: a button at left 200 with width 100 has its middle at 250, and a
			// 20-pixel-wide arrow gets a left margin of 240 so it is centered under the button.
			// Positions come from getLeft and getWidth, so they are valid only after layout.
			int buttonMiddle = v.getLeft() + v.getWidth()/2;
			
			arrowParams.setMargins(buttonMiddle-arrowIndicator.getWidth()/2, 0, 0, 0);
			arrowIndicator.setLayoutParams(arrowParams);
		}
	}
	
	private void doExpandSlidingPanel() {
		// Posting to the panel's message queue makes the expansion run after the current click
		// callback returns, not inside it.
		slidingPanelLayout.post(new Runnable() {
        	
			@Override
			public void run() {
				slidingPanelLayout.expandSlidingPanel();
			}
		});
	}
	
	private void doCollapseSlidingPanel() {
		// Posted for the same reason as the expansion.
		slidingPanelLayout.post(new Runnable() {
        	
			@Override
			public void run() {
				slidingPanelLayout.collapseSlidingPanel();
			}
		});
	}

	SlidingPanelFrameLayout.SlidingPanelListener slidingPanelListener = new SlidingPanelFrameLayout.SlidingPanelListener() {

		@Override
		public void onPanelCollapseBegin() {

		}

		@Override
		public void onPanelCollapsed() {
			// Clearing the selection whenever the panel finishes collapsing, whatever started it,
			// means the next tap on any button expands it again.
			panelExpanded = false;
			lastButtonClicked = null;
		}

		@Override
		public void onPanelExpandBegin() {
			
		}

		@Override
		public void onPanelExpanded() {
			
			panelExpanded = true;
		}

	};

	/**
	 * Creates a new dialog on every call and shows it through the platform FragmentManager under
	 * OPEN_SOURCE_INFO, without checking for one already shown.
	 */
	private void showInfoDialog() {
		OpenSourceInfoFragment openSourceInfoFragment; 
		openSourceInfoFragment = new OpenSourceInfoFragment();
		openSourceInfoFragment.show(getActivity().getFragmentManager(), OPEN_SOURCE_INFO);

	}
}
