/*
 * Translates app analytics events into Branch SDK events. trackEvent switches on the event's type,
 * casts the event to the matching model class and hands it to a private tagger. Each tagger builds
 * a BranchEvent with custom data properties and logs it with the application context stored at
 * construction. Event types without a case, and page views whose source view matches none of the
 * three checked view types, are dropped without logging. GDPR updates log nothing and instead pass
 * the event's flag to Branch's disableTracking.
 */
package com.ixlevex.android.tracking.branch;

import android.content.Context;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AddAYumURBEvent;
import com.ixlevex.android.tracking.data.model.AddRemoveCollectionEvent;
import com.ixlevex.android.tracking.data.model.BranchRecipeViewEvent;
import com.ixlevex.android.tracking.data.model.CardEvent;
import com.ixlevex.android.tracking.data.model.CategoriesYumButtonEvent;
import com.ixlevex.android.tracking.data.model.CtaClickEvent;
import com.ixlevex.android.tracking.data.model.DietaryPreferencesChangedEvent;
import com.ixlevex.android.tracking.data.model.ECommerceReferralClickEvent;
import com.ixlevex.android.tracking.data.model.GdprDataUpdatedEvent;
import com.ixlevex.android.tracking.data.model.LoginEvent;
import com.ixlevex.android.tracking.data.model.MadeItEvent;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.ReviewBaseEvent;
import com.ixlevex.android.tracking.data.model.ScheduleTimeEvent;
import com.ixlevex.android.tracking.data.model.ShareEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.tracking.data.model.SignupEvent;
import com.ixlevex.android.tracking.data.model.YumEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.data.model.pro.LandingSubscriptionSignupClickEvent;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.pro.ProCheckoutClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerBuyClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerLearnMoreClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerNavClickEvent;

import io.branch.referral.Branch;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

import java.util.List;

/**
 * The Branch.io SDK-based tagger for the analytics events that Branch is interested in.
 */
public class BranchAnalyticsPlugin implements AnalyticsPlugin {
	/**
	 * Doubles as the plugin type string returned by getAnalyticsPluginType.
	 */
	private static final String TAG = "BranchAnalyticsPlugin";
	/**
	 * Application context used by every logEvent call in this class; the per-method context
	 * parameters receive this same value from trackEvent.
	 */
	private final Context context;

	public BranchAnalyticsPlugin(Context context) {
		// Taking the application context means an Activity passed in is not kept alive by this
		// long-lived plugin.
		this.context = context.getApplicationContext();
	}

	@Override
	public void trackEvent(AnalyticsEvent analyticsEvent) {
		// Each case casts to a concrete model class, so an event whose type and class disagree
		// throws ClassCastException here rather than being logged.
		switch(analyticsEvent.getType()) {
			case EventSignup:
				tagSignup((SignupEvent) analyticsEvent);
				break;
			case EventLogin:
				tagLogin((LoginEvent) analyticsEvent);
				break;
			case EventMadeItClick:
				tagMadeIt((MadeItEvent) analyticsEvent, context);
				break;
			case EventMakeModeStartCooking:
				tagMakeModeStart((MakeModeEvent) analyticsEvent, context);
				break;
			case EventMakeModeCompleted:
				tagMakeModeCompleted((MakeModeEvent) analyticsEvent, context);
				break;
			case EventReviewAdd:
				tagReviewRatingAdded((ReviewBaseEvent) analyticsEvent, context);
				break;
			case EventGdprUpdated:
				onGdprUpdated((GdprDataUpdatedEvent) analyticsEvent);
				break;
			case EventRecipePageView:
			// EventRecipePageView falls through, so both page view types are treated as
			// PageViewEvent and routed by their source view.
			case EventPageView: {
				PageViewEvent pageViewEvent = (PageViewEvent) analyticsEvent;
				// The constant is on the left of equals, so a null source view matches no branch
				// and nothing is logged.
				if (AnalyticsConstants.ViewType.ARTICLE.toString().equals(pageViewEvent.getSourceView())) {
					// Article views reuse the standard VIEW_ITEM tagger with content type ARTICLE.
					tagViewItem(context, pageViewEvent, AnalyticsConstants.ViewType.ARTICLE.toString());
				} else if (AnalyticsConstants.ViewType.RECIPE_DIRECTIONS.toString().equals(pageViewEvent.getSourceView())) {
					tagViewRecipeDirections(context, pageViewEvent);
				} else if (AnalyticsConstants.ViewType.PRO_LANDING.toString().equals(pageViewEvent.getSourceView())) {
					tagPageViewProLanding(context, pageViewEvent);
				}
				break;
			}
			// Recipe views arrive as their own event class and are converted to a PageViewEvent by
			// the overload below.
			case BranchEventViewRecipe: {
				BranchRecipeViewEvent branchRecipeViewEvent = (BranchRecipeViewEvent) analyticsEvent;
				tagViewItem(context, branchRecipeViewEvent);
				break;
			}
			case EventDietaryPreferences: {
				tagDietaryPrefs((DietaryPreferencesChangedEvent) analyticsEvent, context);
				break;
			}
			case EventAddToCollection: {
				tagAddToCollection((AddRemoveCollectionEvent) analyticsEvent, context);
				break;
			}
			case EventShoppingListAdd: {
				tagRecipeAddIngredient(context, (ShoppingListAddEvent) analyticsEvent);
				break;
			}
			case EventScheduleSetTime: {
				tagScheduleRecipe((ScheduleTimeEvent) analyticsEvent, context);
				break;
			}
			case EventYum: {
				tagYum((YumEvent) analyticsEvent, context);
				break;
			}
			case EventAddAYumURB: {
				tagUrbYum((AddAYumURBEvent) analyticsEvent, context);
				break;
			}
			case EventShare: {
				tagShareEvent(context, (ShareEvent) analyticsEvent);
				break;
			}
			case EventBasketfulClick: {
				trackBasketfulBuyClickEvent(context, (ECommerceReferralClickEvent) analyticsEvent);
				break;
			}
			// No cast is needed because the tagger only reads the base class's Branch screen type.
			case EventProUpsellLearnMoreClick:
				trackProLearnMoreClickEvent(context, analyticsEvent);
				break;
			case EventProSignupClick: {
				trackEventProSignupClick(context, (LandingSubscriptionSignupClickEvent) analyticsEvent);
				break;
			}
			case EventProCheckoutClick:
				trackProSubscriptionPurchaseClick(context, (ProCheckoutClickEvent) analyticsEvent);
				break;
			case EventProSubscriptionSuccess:
				trackProSubscriptionSuccess(context, (ProAnalyticsEvent) analyticsEvent);
				break;
			case EventProPromptView: {
				trackPromptView(context, (ProAnalyticsEvent) analyticsEvent);
				break;
			}
			case EventThermometerBuyClick:
				trackThermometerBuyClick(context, (ThermometerBuyClickEvent) analyticsEvent);
				break;
			case EventThermometerLearnMoreClick:
				trackThermometerLearnMoreClick(context, (ThermometerLearnMoreClickEvent) analyticsEvent);
				break;
			case EventThermometerNavClick:
				trackThermometerNavClick(context, (ThermometerNavClickEvent) analyticsEvent);
				break;
			// Only CTA clicks whose content feature mentions a thermometer produce a Branch event;
			// other CTA clicks are dropped in the tagger.
			case EventCtaClick:
				trackThermometerWhatsNewClick(context, (CtaClickEvent) analyticsEvent);
				break;
			// Likewise, only card clicks with a thermometer promo ID are logged.
			case EventCardClick:
				trackThermometerHomeCardClick(context, (CardEvent) analyticsEvent);
				break;
			// Any other event type is ignored by this plugin.
			default:
				break;
		}
	}

	private void trackThermometerHomeCardClick(Context context, CardEvent analyticsEvent) {
		String promoId = analyticsEvent.getPromoId();
		// Substring match on the promo ID. For example, "homefeed-thermometer-card" is logged and
		// "pro-card" is not; a null ID is skipped before contains is called.
		if (promoId != null && promoId.contains("thermometer")) {
            new BranchEvent("Thermometer homefeed card click")
                .addCustomDataProperty("Promo ID", promoId)
                .addCustomDataProperty("platform", "Android App").logEvent(context);
		}

	}

	private void trackThermometerWhatsNewClick(Context context, CtaClickEvent analyticsEvent) {
		String contentFeature = analyticsEvent.getContentFeature();
		// The content feature is sent under the "Promo ID" key, so both thermometer promotions
		// report the same property name.
		if (contentFeature != null && contentFeature.contains("thermometer")) {
			new BranchEvent("Thermometer whats new click")
					.addCustomDataProperty("Promo ID", contentFeature)
					.addCustomDataProperty("platform", "Android App").logEvent(context);
		}
	}

	private void trackThermometerNavClick(Context context, ThermometerNavClickEvent analyticsEvent) {
		// Carries only the platform property and no event-specific data.
		new BranchEvent("Thermometer nav click")
				.addCustomDataProperty("platform", "Android App").logEvent(context);
	}

	private void trackThermometerLearnMoreClick(Context context, ThermometerLearnMoreClickEvent analyticsEvent) {
		// getViewType() is dereferenced directly, so a learn-more event without a view type throws
		// NullPointerException.
		new BranchEvent("Thermometer learn more click")
				.addCustomDataProperty("Screen Type", analyticsEvent.getViewType().getBranchScreenType())
				.addCustomDataProperty("platform", "Android App").logEvent(context);
	}

	private void trackThermometerBuyClick(Context context, ThermometerBuyClickEvent analyticsEvent) {
		// Same shape as the learn-more click, and it also needs a non-null view type.
		new BranchEvent("Thermometer buy click")
				.addCustomDataProperty("Screen Type", analyticsEvent.getViewType().getBranchScreenType())
				.addCustomDataProperty("platform", "Android App").logEvent(context);
	}

	private void tagPageViewProLanding(Context context, PageViewEvent pageViewEvent) {
		// Pro landing page views send only the screen type and no platform property.
		new BranchEvent("Page view")
						.addCustomDataProperty("Screen Type", pageViewEvent.getBranchScreenType())
						.logEvent(context);
	}

	private void trackPromptView(Context context, ProAnalyticsEvent analyticsEvent) {
		// Prompt views are logged under the name "Pro feed card click", with platform and screen
		// type.
		new BranchEvent("Pro feed card click")
				.addCustomDataProperty("platform", "Android App")
				.addCustomDataProperty("Screen Type", analyticsEvent.getBranchScreenType()).logEvent(context);

	}

	private void trackEventProSignupClick(Context context, LandingSubscriptionSignupClickEvent landingSubscriptionSignupClickEvent) {
		// The Branch event name comes from the event object itself, not a fixed string.
		logEventWithDefaultHeader(context, landingSubscriptionSignupClickEvent, landingSubscriptionSignupClickEvent.getBranchEvent());
	}

	private static void onGdprUpdated(GdprDataUpdatedEvent gdprDataUpdatedEvent) {
		// The flag is passed straight through: true disables Branch tracking and false re-enables
		// it.
		Branch.getInstance().disableTracking(gdprDataUpdatedEvent.isEmailOptingNeeded);
	}

	private static void trackProSubscriptionSuccess(Context context, ProAnalyticsEvent proAnalyticsEvent) {
		// Fixed event name with the default screen type and platform properties.
		logEventWithDefaultHeader(context, proAnalyticsEvent, "Subscription successful");
	}

	private static void trackProSubscriptionPurchaseClick(Context context, ProCheckoutClickEvent proCheckoutClickEvent) {
		// As with signup clicks, the event object supplies its own Branch event name.
		logEventWithDefaultHeader(context, proCheckoutClickEvent, proCheckoutClickEvent.getBranchEvent());
	}

	private static void trackProLearnMoreClickEvent(Context context, AnalyticsEvent proAnalyticsEvent) {
		// Fixed event name; the event can be any AnalyticsEvent because only its Branch screen
		// type is read.
		logEventWithDefaultHeader(context, proAnalyticsEvent, "Ixlevex Pro learn more");
	}

	/***********************************************************************************************
	 * Generic calls
	 **********************************************************************************************/
	private static void logEventWithDefaultHeader(Context context, AnalyticsEvent analyticsEvent, String eventName) {
		// Shared builder for the Pro events: the given name, plus "Screen Type" from the event and
		// "platform" set to "Android App".
		new BranchEvent(eventName)
						.addCustomDataProperty("Screen Type", analyticsEvent.getBranchScreenType())
						.addCustomDataProperty("platform", "Android App")
						.logEvent(context);
	}


	/***********************************************************************************************
	 * Standard calls
	 **********************************************************************************************/

	private void tagShareEvent(Context context, ShareEvent shareEvent) {
		// Only Recipe and Collection shares produce a Branch event; every other share data type is
		// ignored.
		switch(shareEvent.getShareDataType()) {
			case Recipe: {
				new BranchEvent("Share recipe")
								.addCustomDataProperty("Share Type", shareEvent.getShareType())
								.addCustomDataProperty("Recipe Source", shareEvent.getAuthor())
								.addCustomDataProperty("Recipe ID", shareEvent.getContentId())
								.logEvent(context);
				break;
			}
			case Collection: {
				// Collection shares identify the collection by its unique name rather than by a
				// content ID.
				new BranchEvent("Share collection")
								.addCustomDataProperty("Share Type", shareEvent.getShareType())
								.addCustomDataProperty("Collection Name Unique", shareEvent.getCollectionNameUnique())
								.logEvent(context);
				break;
			}
			default:
				break;
		}
	}

	private void tagRecipeAddIngredient(Context context, ShoppingListAddEvent shoppingListAddEvent) {
		// The promoted flag is sent as the string "true" or "false".
		BranchEvent shoppingListAdd = new BranchEvent("Shopping list add")
				.addCustomDataProperty("add type", shoppingListAddEvent.getAddType().getMixpanelName())
				.addCustomDataProperty("category", shoppingListAddEvent.getCategory())
				.addCustomDataProperty("ingredient name", shoppingListAddEvent.getIngredientName())
				.addCustomDataProperty("recipe source", shoppingListAddEvent.getAuthor())
				.addCustomDataProperty("promoted", Boolean.toString(shoppingListAddEvent.isPromoted()))
				.addCustomDataProperty("content ID", shoppingListAddEvent.getContentId())
				.addCustomDataProperty("recipe source", shoppingListAddEvent.getRecipeSourceName());
		// The extra property is added only for ingredients missing from the database, and combines
		// the ingredient name and category. For example, "kale" in "Produce" gives "kale | to:
		// Produce".
		if (shoppingListAddEvent.isIngredientNotInDatabase()) {
			shoppingListAdd.addCustomDataProperty("ingredient not in database",
							shoppingListAddEvent.getIngredientName() + " | to: " + shoppingListAddEvent.getCategory());
		}
		// Logged once, after the optional property has had its chance to be added.
		shoppingListAdd.logEvent(context);

	}

	private void tagMakeModeCompleted(MakeModeEvent event, Context context) {
		// The start and finish events form a pair keyed by the same Recipe ID, so reporting can
		// match one to the other.
		new BranchEvent("Connected recipe (finish)")
						.addCustomDataProperty("Recipe ID", event.getContentId())
						.logEvent(context);
	}

	private void tagMakeModeStart(MakeModeEvent event, Context context) {
		new BranchEvent("Connected recipe (start)")
						.addCustomDataProperty("Recipe ID", event.getContentId())
						.logEvent(context);
	}

	private void tagMadeIt(MadeItEvent event, Context context) {
		// The name string, trailing space included, is the exact event name Branch receives.
		new BranchEvent("Made It ")
		.addCustomDataProperty("Recipe ID", event.getRecipeId())
		.addCustomDataProperty("Recipe Source", event.getRecipeSource())
		.logEvent(context);
	}

	private void tagYum(YumEvent yumEvent, Context context) {
	    // The UI type is sent lowercased, or as null when the event has none.
	    BranchEvent yumBranchEvent = new BranchEvent("Yum")
                .addCustomDataProperty("Recipe ID", yumEvent.getContentId())
                .addCustomDataProperty("Recipe Source", yumEvent.getAuthor())
                .addCustomDataProperty("Yum UI Type", yumEvent.getYumUiType() == null ? null : yumEvent.getYumUiType().toString().toLowerCase())
                .addCustomDataProperty("URB Title", yumEvent.getUrbUrl());

	    // Yums from category browse buttons also report which browse screen they came from.
	    if (yumEvent instanceof CategoriesYumButtonEvent) {
            yumBranchEvent.addCustomDataProperty("Browse Group", ((CategoriesYumButtonEvent) yumEvent).getCategoryBrowseSCreenType());
        }

	    yumBranchEvent.logEvent(context);
	}

	private void tagUrbYum(AddAYumURBEvent eventData, Context context) {
		// Bookmarklet yums share the "Yum" event name with regular yums. The URB URL is sent as
		// the Recipe ID and the UI type is fixed to the lowercased Bookmarklet value.
		new BranchEvent("Yum")
				.addCustomDataProperty("Recipe ID", eventData.getUrbUrl())
				.addCustomDataProperty("Yum UI Type", YumUnYumBaseEvent.YumUiType.Bookmarklet.toString().toLowerCase())
				.addCustomDataProperty("URB Title", eventData.getUrbTitle()).logEvent(context);
	}

	private void tagScheduleRecipe(ScheduleTimeEvent event, Context context) {
			// Schedule events carry only the recipe's ID and source.
			new BranchEvent("Schedule meal")
							.addCustomDataProperty("Recipe ID", event.getContentId())
							.addCustomDataProperty("Recipe Source", event.getAuthor())
							.logEvent(context);
	}

	private void tagAddToCollection(AddRemoveCollectionEvent addRemoveCollectionEvent, Context c) {
		// The content type is always the RECIPE view type string, whatever the event's content is.
		new BranchEvent("Collection Add")
						.addCustomDataProperty("content ID", addRemoveCollectionEvent.getContentId())
						.addCustomDataProperty("content type", AnalyticsConstants.ViewType.RECIPE.toString())
						.addCustomDataProperty("Recipe Source", addRemoveCollectionEvent.getAuthor())
						.logEvent(c);
	}

	private void tagDietaryPrefs(DietaryPreferencesChangedEvent event, Context c) {
		// Only Add changes in one of four known categories are logged; removals and unknown
		// categories return without logging.
		BranchEvent tagStrategy = new BranchEvent("Dietary preferences set");
		if (event.getChangeType() == DietaryPreferencesChangedEvent.ChangeType.Add) {
			if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient) {
				tagStrategy.addCustomDataProperty("Disliked Ingredient", event.getChangedPreferenceValue());
			} else if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Diet) {
				tagStrategy.addCustomDataProperty("Diet", event.getChangedPreferenceValue());
			} else if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Allergy) {
				tagStrategy.addCustomDataProperty("Allergy", event.getChangedPreferenceValue());
			} else if (event.getChangedPreferenceCategory() == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Cuisine) {
				// The cuisine key is plural, unlike the other three category keys.
				tagStrategy.addCustomDataProperty("Cuisines", event.getChangedPreferenceValue());
			} else {
				// skip out, don't know what this is
				return;
			}

			// If we are here then one of our known situations was found
			tagStrategy.addCustomDataProperty("Screen Type", event.getSourceView());
			// Totals come from the checked preference map, and a category missing from the map
			// counts as 0. For example, a map holding three diets and no allergy entry gives
			// "Total Diets Set" = "3" and "Total Allergies Set" = "0".
			List ids = event.getCheckedPreferenceMap().get(DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient);
			tagStrategy.addCustomDataProperty("Total Disliked Ingredients Set", String.valueOf(ids == null ? 0 : ids.size()));

			ids = event.getCheckedPreferenceMap().get(DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Diet);
			tagStrategy.addCustomDataProperty("Total Diets Set", String.valueOf(ids == null ? 0 : ids.size()));

			ids = event.getCheckedPreferenceMap().get(DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Allergy);
			tagStrategy.addCustomDataProperty("Total Allergies Set", String.valueOf(ids == null ? 0 : ids.size()));

			ids = event.getCheckedPreferenceMap().get(DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Cuisine);
			tagStrategy.addCustomDataProperty("Total Cuisines Set", String.valueOf(ids == null ? 0 : ids.size()));

			// Inside this branch the change type is always Add, so "Add preference" is always
			// "true". The platform value here is "Android", not the "Android App" used elsewhere.
			tagStrategy.addCustomDataProperty("Add preference", Boolean.toString(event.getChangeType() == DietaryPreferencesChangedEvent.ChangeType.Add))
                    .addCustomDataProperty("Platform", "Android")
					.logEvent(c);
		}
	}

	private void tagViewRecipeDirections(Context context, PageViewEvent eventData) {
		// Recipe directions views are logged as "Source view" with the recipe's source and ID.
		new BranchEvent("Source view")
						.addCustomDataProperty("Recipe Source", eventData.getAuthor())
						.addCustomDataProperty("Recipe ID", eventData.getContentId())
						.logEvent(context);
	}

	private void tagViewItem(Context c, BranchRecipeViewEvent eventData) {
		// Have to convert a BranchRecipeViewEvent to a PageViewEvent so we can re-use existing code.
		PageViewEvent pageViewEvent = new PageViewEvent(null);
		// Only author, ID and source view are copied. The content type is passed separately from
		// the event's own contentType, not from a ViewType constant.
		pageViewEvent.setAuthor(eventData.author);
		pageViewEvent.setContentId(eventData.recipeId);
		pageViewEvent.setSourceView(eventData.getSourceView());
		tagViewItem(c, pageViewEvent, eventData.contentType);
	}

	private void tagViewItem(Context c, PageViewEvent eventData, String contentType) {
		// Uses Branch's standard VIEW_ITEM event, shared by article views and converted recipe
		// views.
		new BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM)
						.addCustomDataProperty("content type", contentType)
						.addCustomDataProperty("content ID", eventData.getContentId())
						.addCustomDataProperty("Recipe Source", eventData.getAuthor())
						.logEvent(c);
	}

	private void tagReviewRatingAdded(ReviewBaseEvent event, Context c) {
		// Reviews map to Branch's standard RATE event with the recipe source and content ID.
		new BranchEvent(BRANCH_STANDARD_EVENT.RATE)
						.addCustomDataProperty("Recipe Source", event.getRecipeSourceName())
						.addCustomDataProperty("content ID", event.getContentId())
						.logEvent(c);
	}

	private void tagLogin(LoginEvent event) {
		BranchEvent tagStrategy = new BranchEvent("Log In");
		// A missing login vendor is sent as an empty string so the property is always present.
		AnalyticsConstants.LoginVendor loginVendor = event.userUpdatedEventData.loginVendor;
		tagStrategy.addCustomDataProperty("Authentication Method", loginVendor == null ? "" : loginVendor.toString())
						.logEvent(context);
	}

	private void tagSignup(SignupEvent event) {
		AnalyticsConstants.LoginVendor loginVendor = event.getUserUpdatedEventData().loginVendor;
		// Signups map to Branch's standard COMPLETE_REGISTRATION event, with the same null
		// handling for the vendor as login.
		new BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
						.addCustomDataProperty("Authentication Method", loginVendor == null ? "" : loginVendor.toString())
						.logEvent(context);
	}
	/***********************************************************************************************
	 * ECommerce calls
	 **********************************************************************************************/
	private void trackBasketfulBuyClickEvent(Context context, ECommerceReferralClickEvent eCommerceReferralClickEvent) {
		// Sends the event name only, with no properties from the referral event.
		new BranchEvent("Shopping cart click")
						.logEvent(context);

	}

	@Override
	public String getAnalyticsPluginType() {
		// The plugin type string is the same value as TAG.
		return BranchAnalyticsPlugin.TAG;
	}
}
