/*
 * Plain mutable holder of four boolean account settings, each false until assigned.
 */
package com.ixlevex.android.data.feature.account.model;

public class AccountSettingsModel {
    public boolean isShowOnlyRecipesWithImages;
    public boolean isReceiveIxlevexNotifications;
    public boolean isMeasurementsImperial;
    public boolean isShowVoiceControl;
}
