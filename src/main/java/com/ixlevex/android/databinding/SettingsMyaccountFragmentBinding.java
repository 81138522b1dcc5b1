/*
 * Declares the binding type for the my-account settings layout. It exposes the layout's named
 * views as final fields, along with two nested bindings for included sections. It also holds three
 * bindable view models whose setters a subclass implements. The constructor receives every view
 * already located and stores each one in a field. The static inflate and bind methods all resolve
 * to R.layout.settings_myaccount_fragment.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel;
import com.ixlevex.android.feature.settings.model.MyAccountProViewModel;
import com.ixlevex.android.feature.settings.model.MyAccountViewModel;
import com.ixlevex.android.ui.RoundedButton;

/**
 * Each view field is final and assigned once in the constructor, so a binding instance always
 * refers to the views it was built with.
 */
public abstract class SettingsMyaccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accessCookbook;

  /**
   * appleButton, emailButton, facebookButton and googleButton share the RoundedButton type from
   * com.ixlevex.android.ui.
   */
  @NonNull
  public final RoundedButton appleButton;

  /**
   * This is the only spinner field, and this class sets neither its adapter nor its selection.
   */
  @NonNull
  public final AppCompatSpinner autoplayVideosDropdown;

  @NonNull
  public final LinearLayout autoplayVideosLayout;

  @NonNull
  public final LinearLayout cookbookSection;

  /**
   * deleteAccount is a LinearLayout, while deleteAccountButton, deleteAccountMessage and
   * deleteAccountMessage1 are TextView fields.
   */
  @NonNull
  public final LinearLayout deleteAccount;

  @NonNull
  public final TextView deleteAccountButton;

  @NonNull
  public final TextView deleteAccountMessage;

  @NonNull
  public final TextView deleteAccountMessage1;

  @NonNull
  public final RoundedButton emailButton;

  @NonNull
  public final RoundedButton facebookButton;

  @NonNull
  public final RoundedButton googleButton;

  @NonNull
  public final SwitchCompat hideVoiceControlToggle;

  @NonNull
  public final TextView improveExperienceDetails;

  @NonNull
  public final TextView improveExperienceTitle;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final RelativeLayout loggedOutUi;

  @NonNull
  public final TextView manageEmailPreferences;

  @NonNull
  public final LinearLayout manageEmailPreferencesSection;

  @NonNull
  public final TextView manageSkillLevelPreferences;

  @NonNull
  public final LinearLayout manageSkillLevelSection;

  @NonNull
  public final LinearLayout notificationsLayout;

  /**
   * A nested binding object rather than a view; the views and variables of that section are
   * reached through it.
   */
  @NonNull
  public final MyAccountProLayoutBinding proLayout;

  /**
   * Like proLayout, this is a nested binding object, here typed MyaccountProfileLayoutBinding.
   */
  @NonNull
  public final MyaccountProfileLayoutBinding profileLayout;

  @NonNull
  public final SwitchCompat receiveNotificationsToggle;

  @NonNull
  public final LinearLayout recipesMeasurementsLayout;

  @NonNull
  public final SwitchCompat recipesMeasurementsToggle;

  @NonNull
  public final LinearLayout recipesWithImagesLayout;

  @NonNull
  public final SwitchCompat recipesWithImagesToggle;

  @NonNull
  public final LinearLayout removeLocalCalendar;

  /**
   * Typed AppCompatButton, unlike the SwitchCompat fields whose names also end in Toggle.
   */
  @NonNull
  public final AppCompatButton removeLocalCalendarToggle;

  @NonNull
  public final SwitchCompat showVoiceControlToggle;

  /**
   * skillView1 to skillView3 are three separate TextView fields, not a list.
   */
  @NonNull
  public final TextView skillView1;

  @NonNull
  public final TextView skillView2;

  @NonNull
  public final TextView skillView3;

  @NonNull
  public final TextView termsPrivacy;

  @NonNull
  public final LinearLayout voiceLayout;

  /**
   * There are three view models, each with its own abstract setter and plain getter; each getter
   * returns its field as it stands, which is null before anything is assigned.
   */
  @Bindable
  protected MyAccountViewModel mViewModel;

  @Bindable
  protected MyAccountProViewModel mProViewModel;

  @Bindable
  protected MyAccountOptionsViewModel mOptionsViewModel;

  /**
   * Takes the views in alphabetical order of field name, after the component, root and
   * observable-field count; a caller must pass them in exactly this order, because many neighbors
   * share a type and a swap would still compile.
   */
  protected SettingsMyaccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accessCookbook, RoundedButton appleButton, AppCompatSpinner autoplayVideosDropdown,
      LinearLayout autoplayVideosLayout, LinearLayout cookbookSection, LinearLayout deleteAccount,
      TextView deleteAccountButton, TextView deleteAccountMessage, TextView deleteAccountMessage1,
      RoundedButton emailButton, RoundedButton facebookButton, RoundedButton googleButton,
      SwitchCompat hideVoiceControlToggle, TextView improveExperienceDetails, TextView improveExperienceTitle,
      LinearLayout innerContainer, RelativeLayout loggedOutUi, TextView manageEmailPreferences,
      LinearLayout manageEmailPreferencesSection, TextView manageSkillLevelPreferences,
      LinearLayout manageSkillLevelSection, LinearLayout notificationsLayout,
      MyAccountProLayoutBinding proLayout, MyaccountProfileLayoutBinding profileLayout,
      SwitchCompat receiveNotificationsToggle, LinearLayout recipesMeasurementsLayout,
      SwitchCompat recipesMeasurementsToggle, LinearLayout recipesWithImagesLayout,
      SwitchCompat recipesWithImagesToggle, LinearLayout removeLocalCalendar,
      AppCompatButton removeLocalCalendarToggle, SwitchCompat showVoiceControlToggle, TextView skillView1,
      TextView skillView2, TextView skillView3, TextView termsPrivacy, LinearLayout voiceLayout) {
    // The base class gets only the component, root and count; the views are kept in this class's
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessCookbook = accessCookbook;
    this.appleButton = appleButton;
    this.autoplayVideosDropdown = autoplayVideosDropdown;
    this.autoplayVideosLayout = autoplayVideosLayout;
    this.cookbookSection = cookbookSection;
    this.deleteAccount = deleteAccount;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteAccountMessage = deleteAccountMessage;
    this.deleteAccountMessage1 = deleteAccountMessage1;
    this.emailButton = emailButton;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.hideVoiceControlToggle = hideVoiceControlToggle;
    this.improveExperienceDetails = improveExperienceDetails;
    this.improveExperienceTitle = improveExperienceTitle;
    this.innerContainer = innerContainer;
    this.loggedOutUi = loggedOutUi;
    this.manageEmailPreferences = manageEmailPreferences;
    this.manageEmailPreferencesSection = manageEmailPreferencesSection;
    this.manageSkillLevelPreferences = manageSkillLevelPreferences;
    this.manageSkillLevelSection = manageSkillLevelSection;
    this.notificationsLayout = notificationsLayout;
    this.proLayout = proLayout;
    this.profileLayout = profileLayout;
    this.receiveNotificationsToggle = receiveNotificationsToggle;
    this.recipesMeasurementsLayout = recipesMeasurementsLayout;
    this.recipesMeasurementsToggle = recipesMeasurementsToggle;
    this.recipesWithImagesLayout = recipesWithImagesLayout;
    this.recipesWithImagesToggle = recipesWithImagesToggle;
    this.removeLocalCalendar = removeLocalCalendar;
    this.removeLocalCalendarToggle = removeLocalCalendarToggle;
    this.showVoiceControlToggle = showVoiceControlToggle;
    this.skillView1 = skillView1;
    this.skillView2 = skillView2;
    this.skillView3 = skillView3;
    this.termsPrivacy = termsPrivacy;
    this.voiceLayout = voiceLayout;
  }

  /**
   * The setters are abstract, and the fields are protected so the subclass that implements them
   * can assign them.
   */
  public abstract void setViewModel(@Nullable MyAccountViewModel viewModel);

  @Nullable
  public MyAccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProViewModel(@Nullable MyAccountProViewModel proViewModel);

  @Nullable
  public MyAccountProViewModel getProViewModel() {
    return mProViewModel;
  }

  public abstract void setOptionsViewModel(@Nullable MyAccountOptionsViewModel optionsViewModel);

  @Nullable
  public MyAccountOptionsViewModel getOptionsViewModel() {
    return mOptionsViewModel;
  }

  @NonNull
  public static SettingsMyaccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is marked nullable in the overload it
    // feeds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMyaccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the cast narrows it to this
    // type.
    return (SettingsMyaccountFragmentBinding)ViewDataBinding.<SettingsMyaccountFragmentBinding>inflateInternal(inflater, R.layout.settings_myaccount_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsMyaccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMyaccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view.
    return (SettingsMyaccountFragmentBinding)ViewDataBinding.<SettingsMyaccountFragmentBinding>inflateInternal(inflater, R.layout.settings_myaccount_fragment, null, false, component);
  }

  public static SettingsMyaccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMyaccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (SettingsMyaccountFragmentBinding)bind(component, view, R.layout.settings_myaccount_fragment);
  }
}
