/*
 * Holds one recipe as Gson reads it, where SerializedName maps the hyphenated JSON keys, along
 * with per-screen UI state that Gson skips because it is transient. The nutrition display methods
 * all read nutritionData, which is filled from nutritionEstimates by createNutritionHashtable or
 * shouldInitializeNutritionData. One of those must run first, or every nutrition getter returns
 * only its placeholder, its bare label or empty text. The generateSourceLogic methods replace
 * source with a new Source whose display name comes from the users' first names and whose URL
 * depends on any user's prep-steps flag. Collection checks cache their answer in
 * cachedIsInNonAllCollection, which setCollections clears.
 */
package com.ixlevex.android.model;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recipe.model.Attribution;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.data.feature.recipe.remote.model.YumsDto;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.NumberUtil;
import com.ixlevex.android.util.recipe.RecipeHelper;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Matches {
	/**
	 * Kept as a raw JsonElement, so any JSON shape for tracking-id deserializes without a type
	 * mismatch.
	 */
	@SerializedName("tracking-id")
	private JsonElement trackingId;
	private YumsDto             yums;
	@SerializedName("image-url")
	private String imageUrl;
	@SerializedName("display-name")
	private String displayName;
	private List<Brand>         brand;
	private Attribution         attribution;
	private List<Users>         users;
	private List<IngredientLines>       ingredientLines;
	private String              id;
	@SerializedName("item-type")
	private String              itemType;
	private List<Images>        images;
	private String              name;
	private List<NutritionEstimates>     nutritionEstimates;
	private Number              totalTimeInSeconds;
	private Set<String> collections;
	private String currentGroup;
	private Source source;
	private Number              numberOfServings;
	/**
	 * Starts as empty text, and Gson's no-argument construction keeps that value when the JSON has
	 * no urb-url-id key.
	 */
	@SerializedName("urb-url-id")
	private String              urbId                  = "";
	private String              title;
	/**
	 * Maps each estimate's attribute key to its estimate, and is null until
	 * createNutritionHashtable runs.
	 */
	private Hashtable<String, NutritionEstimates> nutritionData;
	private String              url;
	/**
	 * Filled lazily from the first image by getResizableImageUrl, and left out of toGson output
	 * because it is transient.
	 */
	private transient String    resizableImageUrl;
	private transient String    originCollection;
	private transient String    collectionNames;
	private Set<String> alternateUrls;
	/**
	 * Holds -1 until a page is assigned.
	 */
	private transient int       pageInCollection       = -1;
	private transient boolean   checkedRecipe;
	private boolean	promoted;
	private boolean	drawerIsOpen;
	private boolean   impressionSent;
	/**
	 * Null means not yet computed; otherwise it holds the last isInNonAllCollection answer until
	 * setCollections resets it.
	 */
	private Boolean   cachedIsInNonAllCollection = null;
	/**
	 * Mirrors the cached answer whenever isInNonAllCollection computes it, and is otherwise
	 * changed only through its setter.
	 */
	private boolean   isInNonAllYumCollection;

	public boolean isDrawerIsOpen() {
		return drawerIsOpen;
	}

	public void setDrawerIsOpen(boolean drawerIsOpen) {
		this.drawerIsOpen = drawerIsOpen;
	}

	public boolean isImpressionSent() {
		return impressionSent;
	}

	public void setImpressionSent(boolean impressionSent) {
		this.impressionSent = impressionSent;
	}

	/**
	 * Updates the in-memory flag and persists it through AppDataSource, keyed by the raw id field
	 * rather than getId's url fallback.
	 */
	public void updateImpressionSent(Context context, boolean impressionSent) {
		this.impressionSent = impressionSent;
		AppDataSource.getInstance(context).updateImpressionSent(this.id, impressionSent);
	}

	public Set<String> getAlternateUrls() {
		return alternateUrls;
	}


	public void setAlternateUrls(Set<String> alternateUrls) {
		this.alternateUrls = alternateUrls;
	}


	public boolean isCheckedRecipe() {
		return checkedRecipe;
	}


	public void setCheckedRecipe(boolean checkedRecipe) {
		this.checkedRecipe = checkedRecipe;
	}


	public Attribution getAttribution() {
		return attribution;
	}


	public void setAttribution(Attribution attribution) {
		this.attribution = attribution;
	}


	public List<Brand> getBrand() {
		return brand;
	}


	public void setBrand(List<Brand> brand) {
		this.brand = brand;
	}

	public boolean isPromoted() {
		return promoted;
	}

	public void setPromoted(boolean promoted) {
		this.promoted = promoted;
	}

	public Set<String> getCollections() {
		return collections;
	}

	/**
	 * Clearing the cache makes the next isInNonAllCollection call recompute from the new set.
	 * Editing the set in place through getCollections does not clear it.
	 */
	public void setCollections(Set<String> collections) {
		this.collections = collections;
		cachedIsInNonAllCollection = null;
	}

	public String getId() {
		// Items without an id, such as URB entries, use their url as their identity.
		return id != null ? id : url;
	}


	public void setId(String id) {
		this.id = id;
	}


	public List<Images> getImages() {
		return images;
	}


	public void setImages(List<Images> images) {
		this.images = images;
	}


	public String getResizableImageUrl() {
		// Caches the first image's URL on the first call. If that URL is null, each later call
		// asks the image again.
		if (this.resizableImageUrl == null && images != null && !images.isEmpty()) {
			this.resizableImageUrl = images.get(0).getResizableImageUrl();
		}
		return resizableImageUrl;
	}


	public void setResizableImageUrl(String resizableImageUrl) {
		this.resizableImageUrl = resizableImageUrl;
	}


	public int getPageInCollection() {
		return pageInCollection;
	}


	public void setPageInCollection(int pageInCollection) {
		this.pageInCollection = pageInCollection;
	}


	public String getOriginCollection() {
		return originCollection;
	}


	public void setOriginCollection(String originCollection) {
		this.originCollection = originCollection;
	}


	public List<IngredientLines> getIngredientLines() {
		return ingredientLines;
	}


	public void setIngredientLines(List<IngredientLines> ingredientLines) {
		this.ingredientLines = ingredientLines;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public Number getNumberOfServings() {
		// A missing serving count is treated as one serving.
		return numberOfServings != null ? numberOfServings : 1;
	}


	public void setNumberOfServings(Number numberOfServings) {
		this.numberOfServings = numberOfServings;
	}


	public List<NutritionEstimates> getNutritionEstimates() {
		return nutritionEstimates;
	}


	public void setNutritionEstimates(List<NutritionEstimates> nutritionEstimates) {
		this.nutritionEstimates = nutritionEstimates;
	}


	public Source getSource() {
		return source;
	}


	public void setSource(Source source) {
		this.source = source;
	}


	public String getCurrentGroup() {
		return currentGroup;
	}


	public void setCurrentGroup(String currentGroup) {
		this.currentGroup = currentGroup;
	}


	public Number getTotalTimeInSeconds() {
		return totalTimeInSeconds;
	}


	public void setTotalTimeInSeconds(Number totalTimeInSeconds) {
		this.totalTimeInSeconds = totalTimeInSeconds;
	}


	public YumsDto getYums() {
		return yums;
	}


	public void setYums(YumsDto yums) {
		this.yums = yums;
	}


	public List<Users> getUsers() {
		return users;
	}


	public void setUsers(List<Users> users) {
		this.users = users;
	}


	public JsonElement getTrackingid() {
		return trackingId;
	}


	public void setTrackingid(JsonElement trackingId) {
		this.trackingId = trackingId;
	}

	// Get directions URL and determine if we want to add the prep-steps layout.
	public String getDirectionsUrl() {
		String directionsURL;

		// Only the first user's prep-steps flag counts here, unlike recipeDirectionUrlPath, which
		// scans every user. Attribution must be non-null when the flag is set, and source must be
		// non-null otherwise.
		if (getUsers() != null && getUsers().size() > 0 && getUsers().get(0).getAttributes() != null && Boolean.TRUE.equals(getUsers().get(0).getAttributes().getDisplayPrepSteps())) {
			directionsURL = getAttribution().getUrl() + "?layout=prep-steps";
		} else {
			directionsURL = getSource().getSourceRecipeUrl();
		}

		return directionsURL;
	}

	public String getDirectionTime(){
		// intValue truncates, so 90.7 seconds is formatted as 90. A missing time, or one of zero
		// or less, shows the dotted placeholder.
		return (getTotalTimeInSeconds() != null && getTotalTimeInSeconds().intValue() > 0) ? preptime(getTotalTimeInSeconds().intValue()): "⋅⋅⋅";
	}
	// The display time of the recipe pages, for a time in seconds.
	private static String preptime(int seconds) {
		// Wraps the seconds in a throwaway Recipe so the same RecipeHelper formatting applies to
		// both models.
		Recipe recipe = new Recipe();
		recipe.setTotalTimeInSeconds(seconds);
		return new RecipeHelper(recipe).getDirectionTime();
	}
	public int getDirectionTimeSeconds(){
		// Returns zero for a missing time or one of zero or less, and fractional seconds are
		// truncated.
		return (getTotalTimeInSeconds() != null && getTotalTimeInSeconds().intValue() > 0) ? getTotalTimeInSeconds().intValue(): 0;
	}
	public void createNutritionHashtable()
	{
		// Rebuilds the table on every call. When two estimates share an attribute, the later one
		// wins, and Hashtable throws NullPointerException for a null attribute key.
		this.nutritionData = new Hashtable<String, NutritionEstimates>();

		if (getNutritionEstimates() != null) {
			for( int i = 0; i < this.getNutritionEstimates().size(); i++) {
				NutritionEstimates nutritionElement = this.getNutritionEstimates().get(i);
				nutritionData.put(nutritionElement.getAttribute(), nutritionElement);
			}
		}
	}

	public void shouldInitializeNutritionData() {
		// Builds the table only once, so later changes to nutritionEstimates are seen only after
		// calling createNutritionHashtable directly.
		if (nutritionData == null) {
			createNutritionHashtable();
		}
	}
	public String getRecipeCalories()
	{
		String s ="⋅⋅⋅";

		// Stays on the dotted placeholder until the table exists and holds an ENERC_KCAL entry.
		if ((nutritionData != null) && (nutritionData.containsKey("ENERC_KCAL")))
		{
			NutritionEstimates nutritionElement = nutritionData.get("ENERC_KCAL");
			s = NumberUtil.formatNumberToInt(nutritionElement.getDisplay().getValue(), 1);
		}
		return s;

	}

	public Spanned getNutritionFormatedLabel(String nutritionAttribute, String label, boolean isBold)
	{

		// The result always starts with the label, and the value is appended only when the
		// attribute is present.
		SpannableStringBuilder sb = new SpannableStringBuilder(label);

		// The span covers only the label's range with exclusive bounds, so text appended
		// afterwards is not bold.
		final StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);

		if ((nutritionData != null) && (nutritionData.containsKey(nutritionAttribute)))
		{
			NutritionEstimates nutritionElement = nutritionData.get(nutritionAttribute);

			String valueToPrint;
			String unitType = nutritionElement.getDisplay().getUnit();
			// A unit sent as the literal text "null" is treated the same as a missing unit.
			if(unitType == null || unitType.equals("null"))
			{
				unitType = "";
			}
			try 
			{
				// The int cast truncates toward zero, so label "Fat", value "12.8" and unit "g"
				// give "Fat 12g". A value that does not parse is shown raw, with no unit.
				valueToPrint =(int) Float.parseFloat(nutritionElement.getDisplay().getValue()) + unitType;        
			} 
			catch (NumberFormatException e) 
			{
				valueToPrint = nutritionElement.getDisplay().getValue();        
			}
			if(isBold){
				sb.setSpan(bss, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			sb.append(" ").append(valueToPrint);
		}
		else
		{
			if(isBold){
				sb.setSpan(bss, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return sb;
	}

	public Spanned getNutritionFormatedPercentageLabel(String nutritionAttribute)
	{

		SpannableStringBuilder sb = new SpannableStringBuilder("");
		String formatedPercent;

		if ((nutritionData != null) && (nutritionData.containsKey(nutritionAttribute)))
		{
			NutritionEstimates nutritionElement = nutritionData.get(nutritionAttribute);

			formatedPercent = NumberUtil.formatNumberToInt(nutritionElement.getDisplay().getPercentDailyValue(), 1);

			// Returns empty text when the attribute is absent or formats to nothing; otherwise a
			// formatted "15", for example, becomes "15%".
			if (formatedPercent.length() > 0) {
				sb = sb.append(formatedPercent).append("%");
			}
		}

		return sb;
	}

	public Spanned getNutritionCalories(Context context)
	{

		SpannableStringBuilder sb = new SpannableStringBuilder("");
		final StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);

		if ((nutritionData != null) && (nutritionData.containsKey("ENERC_KCAL")))
		{
			NutritionEstimates nutritionElement = nutritionData.get("ENERC_KCAL");

			sb.append(context.getResources().getString(R.string.nutrition_text_calories)).append(" ");

			// The bold span is set after appending the label and its space, so it covers both,
			// while the number appended next stays plain.
			sb.setSpan(bss, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.append(NumberUtil.formatNumberToInt(nutritionElement.getDisplay().getValue(), 1));
		}
		return sb;
	}


	public Spanned getNutritionFatCalories(Context context)
	{

		SpannableStringBuilder sb = new SpannableStringBuilder("");

		// Unlike the calories line, this label is never bolded.
		if ((nutritionData != null) && (nutritionData.containsKey("FAT_KCAL")))
		{
			NutritionEstimates nutritionElement = nutritionData.get("FAT_KCAL");

			sb.append(context.getResources().getString(R.string.nutrition_calories_from_fat)).append(" ");
			sb.append(NumberUtil.formatNumberToInt(nutritionElement.getDisplay().getValue(), 1));

		}
		return sb;
	}

	public Spanned getTotalFat(Context context)
	{

		// These wrappers pass an attribute key and a localized label to the shared formatter, and
		// the boolean chooses whether the label is bold.
		return getNutritionFormatedLabel("FAT",context.getResources().getString(R.string.nutrition_total_fat),true);

	}

	public Spanned getTotalFatPercentage()
	{
		// Percentage wrappers give empty text whenever the key is missing from nutritionData.
		return getNutritionFormatedPercentageLabel("FAT");
	}

	public Spanned getSaturatedFat(Context context)
	{
		return getNutritionFormatedLabel("FASAT",context.getResources().getString(R.string.nutrition_saturated_fat),false);

	}

	public Spanned getSaturatedFatPercentage()
	{
		return getNutritionFormatedPercentageLabel("FASAT");
	}

	public Spanned getTransFat(Context context)
	{
		return getNutritionFormatedLabel("FATTRN",context.getResources().getString(R.string.nutrition_trans_fat),false);
	}

	public Spanned getTransFatPercentage()
	{
		return getNutritionFormatedPercentageLabel("FATTRN");   
	}

	public Spanned getCholesterol(Context context)
	{
		return getNutritionFormatedLabel("CHOLE",context.getResources().getString(R.string.nutrition_cholesterol),true);
	}

	public Spanned getCholesterolPercentage(Context context)
	{
		return getNutritionFormatedPercentageLabel("CHOLE");
	}

	public Spanned getSodium(Context context)
	{
		return getNutritionFormatedLabel("NA",context.getResources().getString(R.string.nutrition_sodium),true);
	}

	public Spanned getSodiumPercentage()
	{
		return getNutritionFormatedPercentageLabel("NA");
	}

	public Spanned getPotassium(Context context)
	{
		return getNutritionFormatedLabel("K",context.getResources().getString(R.string.nutrition_potassium),true);
	}

	public Spanned getPotassiumPercentage()
	{
		return getNutritionFormatedPercentageLabel("K");
	}

	public Spanned getTotalCarbohydrates(Context context)
	{
		return getNutritionFormatedLabel("CHOCDF",context.getResources().getString(R.string.nutrition_total_carbohydrate),true);
	}

	public Spanned getTotalCarbohydratesPercentage()
	{
		return getNutritionFormatedPercentageLabel("CHOCDF");
	}

	public Spanned getDietaryFiber(Context context)
	{
		return getNutritionFormatedLabel("FIBTG",context.getResources().getString(R.string.nutrition_dietary_fiber),false);
	}

	public Spanned getDietaryFiberPercentage()
	{
		return getNutritionFormatedPercentageLabel("FIBTG");
	}

	public Spanned getSugars(Context context)
	{
		return getNutritionFormatedLabel("SUGAR",context.getResources().getString(R.string.nutrition_sugars),false);

	}

	public Spanned getSugarsPercentage()
	{
		return getNutritionFormatedPercentageLabel("SUGAR");

	}

	public Spanned getProtein(Context context)
	{
		return getNutritionFormatedLabel("PROCNT",context.getResources().getString(R.string.nutrition_protein),true);

	}

	public Spanned getProteinPercentage()
	{
		return getNutritionFormatedPercentageLabel("PROCNT");

	}

	public Spanned getVitaminAPercentage()
	{
		return getNutritionFormatedPercentageLabel("VITA_IU");

	}

	public Spanned getVitaminCPercentage()
	{
		return getNutritionFormatedPercentageLabel("VITC");

	}

	public Spanned getCalciumPercentage()
	{
		return getNutritionFormatedPercentageLabel("CA");

	}

	public Spanned getIronPercentage()
	{
		return getNutritionFormatedPercentageLabel("FE");
	}


	public String getRecipeUrl()
	{
		// Returns empty text when attribution is missing, but passes on whatever the attribution's
		// own URL is, which may be null.
		String recipeURL = "";
		if (getAttribution() != null) 
		{
			recipeURL = getAttribution().getUrl();
		}
		return recipeURL;
	}

	public boolean isInCollection(String urlName)
	{
		// A recipe with no collection set belongs to no collection.
		return collections != null ? collections.contains(urlName) : false;
	}

	/**
	 * Used to track if the recipe is in any collection other than "All Yums".
	 * @return true if in a collection that is not "All Yums"
	 */
	public boolean isInNonAllCollection() {
		// The loop skips null entries and compares ignoring case, so {"All-Yums"} gives false
		// while {"all-yums", "dinner"} gives true.
		if (cachedIsInNonAllCollection != null) {
			return cachedIsInNonAllCollection;
		}
		boolean result = false;
		if (collections != null) {
			for (String collection : collections) {
				if (collection != null && collection.compareToIgnoreCase("all-yums") != 0) {
					result = true;
					break;
				}
			}
		}
		cachedIsInNonAllCollection = result;
		// Also stores the result in the non-transient field, so toGson output carries it too.
		this.setInNonAllYumCollection(result);
		return result;
	}

    public boolean getIsInNonAllYumCollection() {
        // This value is current only after isInNonAllCollection has run since the collections last
        // changed.
        return this.isInNonAllYumCollection;
    }

    public void setInNonAllYumCollection(boolean isInNonAllYumCollection) {
        this.isInNonAllYumCollection = isInNonAllYumCollection;
    }

	public String getCollectionNames() {
		return collectionNames;
	}

	public void setCollectionNames(String collectionNames) {
		this.collectionNames = collectionNames;
	}


	public String getDisplayName() { return displayName; }

	public String getImageUrl() {
		return imageUrl;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public String getURBUrl() {
		return url;
	}
	
	public void setURBUrl(String url) {
		this.url = url;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getItemType() {
		return itemType;
	}
	
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	
	public boolean isURBRecipe(){
		// The type is trimmed but compared with case, so " urb-url " matches and "URB-URL" does
		// not.
		return getItemType() != null && (getItemType().trim().equals("urb-url")) ? true : false;
	}

	public JsonElement toGson() {
		// With HTML escaping disabled, characters such as & and < in URLs stay literal, and
		// transient fields are left out of the tree.
		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		JsonElement jsonElement = gson.toJsonTree(this);
		return jsonElement;
	}

	public void generateSourceLogic() {
		// Rebuilds source from this recipe's own source, users and attribution.
		generateSourceLogic(source, users, attribution);
	}

	public void generateSourceLogicFromContent(Content content) {
		// Reads its inputs from the content but stores the result in this recipe's source field.
		generateSourceLogic(content.getSource(), content.getUsers(), content.getAttribution());
	}

	private void generateSourceLogic(Source source, List<Users> users, Attribution attribution) {

		// A fresh Source gets only a display name and a recipe URL, so nothing else the old source
		// held is carried over.
		Source updatedSource = new Source();

		updatedSource.setSourceDisplayName(generatePromotedSourceDisplayName(source, users));
		updatedSource.setSourceRecipeUrl(recipeDirectionUrlPath(source, users, attribution));

		this.source = updatedSource;
	}

	public String generatePromotedSourceDisplayName() {
		// Computes the name without changing source.
		return generatePromotedSourceDisplayName(source, users);
	}

	private String generatePromotedSourceDisplayName(Source source, List<Users> users) {

		String combinedName = "";
		String officialSourceDisplayName = "";

		if (source != null) {
			officialSourceDisplayName = source.getSourceDisplayName();
		}

		// Users "Ann" and "Bo" build " / Ann / Bo", which the code trims to "Ann / Bo". If no user
		// has a non-empty first name, the official source name is used, and that name is empty
		// when source is null.
		if (users != null && users.size() > 0) {
			for (Users user : users) {
				if ((user.getFirstName() != null) && (!user.getFirstName().isEmpty())) {
					combinedName += " / " + user.getFirstName();
				}
			}
			// Strip the leading " / " separator
			if (combinedName.length() > 3) {
				// For example, " / Ann" has length 6, and substring(3)
				// leaves "Ann".
				combinedName = combinedName.substring(3);
			} else {
				combinedName = officialSourceDisplayName;
			}
		} else {
			combinedName = officialSourceDisplayName;
		}

		return combinedName;
	}

	private String recipeDirectionUrlPath(Source source, List<Users> users, Attribution attribution) {

		String sourceRecipeURL = "";

		if (source != null) {
			sourceRecipeURL = source.getSourceRecipeUrl();
		}

		// Verify if we need to display the prep-steps layout
		if (users != null && users.size() > 0) {
		    for (Users user : users) {
		        if (user.getAttributes() != null && Boolean.TRUE.equals(user.getAttributes().getDisplayPrepSteps())) {
		            // If so, change the recipe url to the attribution url with layout prep-steps
		            if (attribution != null && attribution.getUrl() != null && !attribution.getUrl().isEmpty()) {
		                sourceRecipeURL = new StringBuilder(attribution.getUrl()).append("?layout=prep-steps").toString();
		            }
		            // The scan stops at the first flagged user, even when its attribution URL was
		            // unusable.
		            break;
		        }
		    }
		}

		return sourceRecipeURL;
	}
}
