/*
 * Lists the settings panels, each paired with a string name, and maps a name back to its panel.
 * The lookup walks the constants in declaration order, ignores case, and falls back to MENU when
 * nothing matches, null included. Constant order also matters because the standalone settings
 * activity selects a panel by ordinal.
 */
package com.ixlevex.android.feature.settings;

public enum SettingsMenuEnum {
	//settings i.e. SETTINGS_MENU_TYPE
	MENU("SettingsMenuFragment"),
	SUPPORT_MENU("SettingsSupportMenuFragment"),

	//settings my account SETTINGS_MY_ACCOUNT
	MY_ACCOUNT("SettingsMyAccountFragment"),

	PRO_LANDING("ProLandingFragment"),

	//settings dietary pref. i.e. SETTINGS_DIETARY_PREFERENCES
	DIETARY_PREFS("SettingsDietaryPrefFragment"),

	//connected appliances SETTINGS_CONNECT_APPLIANCES_TYPE
	CONNECT_WHR("ConnectedAppliancesActivity"),

	//About ixlevex SETTINGS_ABOUT_IXLEVEX
	ABOUT("SettingsAboutFragment"),

	LOVE_IXLEVEX("LoveIxlevex"),
	FEEDBACK("Feedback"),
	RATE_US("RateUs"),
	FAQ("SettingsFAQFragment"),
	FAQ_ARTICLE("SettingsFAQArticleFragment"),


	DEV("SettingsDevelopmentFragment"),


	ABOUT_INFO("Info"),
	ABOUT_PRIVACY("PrivacyNotice"),
	ABOUT_COPYRIGHT("CopyrightPolicy"),
	ABOUT_TERMS("TermsOfUse"),
	ABOUT_DO_NOT_SELL_INFO("DoNotSellMyInfo");

	private final String value;

	SettingsMenuEnum(String value) {
		this.value = value;
	}

	/**
	 * For example, "settingsaboutfragment" returns ABOUT, while an unknown name returns MENU.
	 */
	public static SettingsMenuEnum fromString(String className) {
		for (SettingsMenuEnum menuItem : SettingsMenuEnum.values()) {
			if (menuItem.value.equalsIgnoreCase(className)) {
				return menuItem;
			}
		}
		return MENU;
	}
}
