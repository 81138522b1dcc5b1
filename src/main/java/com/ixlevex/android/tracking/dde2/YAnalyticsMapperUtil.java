/*
 * Translates tracking-side values into the strings analytics expects: onboarding pages to screen
 * types and page numbers, diet codes to display names, and recipe types to content types. The two
 * lookup maps are filled once in the private constructor and afterwards only read, through the
 * lazily created single instance.
 */
package com.ixlevex.android.tracking.dde2;

import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YAnalyticsMapperUtil
{
	private static YAnalyticsMapperUtil instance;
	private final Map<String, String> dietMap;
	private final Map<TrackingRecipeType, String> contentTypeMap;

	private YAnalyticsMapperUtil()
	{
		dietMap = new HashMap<>();
		contentTypeMap = new HashMap<>();
		contentTypeMap.put(TrackingRecipeType.SingleRecipe, "recipe");
		contentTypeMap.put(TrackingRecipeType.SingleBlueApronRecipe, "recipe");
		contentTypeMap.put(TrackingRecipeType.GuidedOrConnected, "recipe");

		contentTypeMap.put(TrackingRecipeType.UrbUrl, "recipe");
		contentTypeMap.put(TrackingRecipeType.Video, "video");
		contentTypeMap.put(TrackingRecipeType.Article, "article");
		contentTypeMap.put(TrackingRecipeType.GenericCTA, "cta");
		dietMap.put("diet-lacto-vegetarian", "Lacto vegetarian");
		dietMap.put("diet-ovo-vegetarian", "Ovo vegetarian");
		dietMap.put("diet-pescetarian", "Pescetarian");
		dietMap.put("diet-lacto-ovo-vegetarian", "Lacto-ovo vegetarian");
		dietMap.put("diet-paleo", "Paleo");
		dietMap.put("diet-vegan", "Vegan");
	}

	public static YAnalyticsMapperUtil getInstance()
	{
		if (instance == null)
		{
			instance = new YAnalyticsMapperUtil();
		}
		return instance;
	}

	/**
	 * Pages not listed yield null. A null argument throws NullPointerException from the switch.
	 */
	static String getOnBoardingPageScreenType(OnBoardingPages onBoardingPages)
	{
		String screenType;
		switch (onBoardingPages)
		{
			case CUISINE_PREFERENCE:
				screenType = "cuisines";
				break;
			case ALLERGY_DIET_PREFERENCE:
				screenType = "diets_allergies";
				break;
			case DISLIKED_INGREDIENTS:
				screenType = "disliked_ingredients";
				break;
			case COOKING_SKILL:
				screenType = "cooking_skills";
				break;
			case YUMS:
				screenType = "yums";
				break;
			case PRO:
				screenType = "pro_collections";
				break;
			case PANTRY:
				screenType = "virtual_pantry";
				break;
			default:
				screenType = null;
				break;
		}
		return screenType;
	}

	static int getOnBoardingPageOrder(OnBoardingPages onBoardingPages)
	{
		// One-based position from declaration order in OnBoardingPages, so the first constant
		// gives 1 and reordering the enum changes the numbers sent.
		return onBoardingPages.ordinal() + 1;
	}

	/**
	 * Unknown codes are dropped and an empty result becomes null. For example, diet-vegan plus an
	 * unknown code gives a list holding only Vegan, while only unknown codes give null.
	 */
	public List<String> getMappedDietList(Iterable<String> dietWithCodesList)
	{
		if (dietWithCodesList == null)
		{
			return null;
		}
		List<String> dietList = new ArrayList<>();
		for (String code : dietWithCodesList)
		{
			if (dietMap.containsKey(code))
			{
				dietList.add(dietMap.get(code));
			}
		}
		return dietList.isEmpty() ? null : dietList;
	}

	public String getMappedContentType(TrackingRecipeType trackingRecipeType)
	{
		// Types with no entry in the constructor's map also return null.
		return trackingRecipeType == null ? null : contentTypeMap.get(trackingRecipeType);
	}

}
