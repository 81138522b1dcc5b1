/*
 * Holds one feed item (a recipe, a collection or another card type) that is built from JSON
 * through Gson, read by UI code, and passed between Android components as a Parcelable through
 * writeToParcel and the Parcel constructor. Several getters compute a value once and then cache it
 * in a field: the parsed guided variation list, the appliance code, the resizable image URL, the
 * non-"all-yums" collection flag and the hash code. getItemType reports GuidedOrConnected for any
 * recipe with guided variations, and the video checks derive a RecipeVideoType from the video
 * URLs. The nutrition getters read only nutritionData, which stays null until
 * createNutritionHashtable builds it from nutritionEstimates or a parcel read fills it, so that
 * call must come first.
 */
package com.ixlevex.android.model;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.collection.ArrayMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.VideoDetails;
import com.ixlevex.android.data.feature.makemode.model.VideoDetailsAttributes;
import com.ixlevex.android.data.feature.makemode.model.VideoDto;
import com.ixlevex.android.data.feature.recipe.model.Attribution;
import com.ixlevex.android.data.feature.recipe.model.Brand;
import com.ixlevex.android.data.feature.recipe.model.GuidedVariation;
import com.ixlevex.android.data.feature.recipe.model.Images;
import com.ixlevex.android.data.feature.recipe.model.NutritionEstimates;
import com.ixlevex.android.data.feature.recipe.model.Reviews;
import com.ixlevex.android.data.feature.recipe.model.Seo;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.recipe.remote.model.RecipeCollectionAuthorDto;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.data.feature.recipe.remote.model.Tags;
import com.ixlevex.android.data.feature.recipe.remote.model.YumsDto;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.search.remote.model.ProfileDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.util.NumberUtil;
import com.ixlevex.android.deeplinking.DeepLinkHelper;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Recipe implements Parcelable {

    /**
     * Log tag, used by setParentRecipe for its debug line.
     */
    public static final String TAG = "Recipe";

    // Addon: guided
    public static final Type GUIDED_VARIATIONS_TYPE = new TypeToken<List<GuidedVariation>>() {
    } .getType();

    /**
     * Underscores become spaces before the split, so "single_recipe" is stored as "single recipe"
     * and "urb-url" keeps its hyphen. isSupported matches these strings against
     * RecipeType.toString values.
     */
    private static final List<String> ALLOWED_ITEM_TYPES = Arrays.asList(
            "single_recipe,article,video,urb-url,recipe_collection,guided_or_connected,product,generic_cta,suggested_source"
                    .replace("_", " ").split(","));

    /**
     * isSupported accepts a ctaUrl only when it equals one of these entries exactly, as a whole
     * string.
     */
    private static final List<String> ALLOWED_DEEPLINKS = Arrays.asList(DeepLinkHelper.ALLOWED_DEEPLINKS.split(","));

    /**
     * Video type code that getGuidedVideoUrl and getProVideoUrl accept on the first Android video
     * details entry, along with DIGITAL_COOKBOOK.
     */
    public static final String STEP_MONTAGE = "step-montage";
    public static final String DIGITAL_COOKBOOK = "digital-cookbook";

    /**
     * Plain holder that callers set. It is not written to the parcel, so a parcelled copy starts
     * with null.
     */
    private transient String collectionNames;

    /**
     * Filled lazily by getApplianceUnitTypeCode from the first connected guided variation. It is
     * also parcelled, so a copy keeps a value that was already found.
     */
    private String applianceUnitTypeCode;

    /**
     * Not parcelled, so a copy starts with null and the steps must be set again.
     */
    private transient List<StepVariant> orderedSteps;
    private VideoDto videos;
    private Reviews reviews;

    /**
     * Only isInRecipeCollection reads this. It is not parcelled, so a copy made from a parcel
     * reports false there until setParentRecipe is called again.
     */
    private transient Recipe parentRecipe;

    /**
     * Maps the JSON key "proRecipe" onto this boolean field.
     */
    @SerializedName("proRecipe")
    private boolean isProRecipe;

    private Brand brand;
    private boolean promoted;
    private String id;

    @SerializedName("display-name")
    private String displayName;
    /**
     * The url field backs getURBUrl and setURBUrl, and it is part of both the parcel and the hash.
     */
    private String url, name, description, shortDescription;
    private String postedTime;
    /**
     * -1 is the starting value. The field is not parcelled, so a copy always has -1.
     */
    private transient long eventId = -1;

    /**
     * getNumberOfServings reports 1 while this is null. Both Number fields go through
     * writeSerializable, so they must hold a Serializable Number such as Integer or Double.
     */
    private Number numberOfServings;
    private Number totalTimeInSeconds;

    // Tracking
    @SerializedName("tracking-id")
    private JsonElement trackingId;
    /**
     * isImpressionSent compares this with trackingId by their JSON text. updateImpressionSent
     * copies trackingId here, so the check turns false again once a new tracking id arrives.
     */
    private JsonElement impressionSent;

    private ProfileDto profile;
    private Source source;
    /**
     * Starts non-null, and setAttribution replaces null with a new Attribution, so getRecipeUrl
     * can call getUrl on it directly.
     */
    private Attribution attribution = new Attribution();
    private YumsDto yums;
    /**
     * Marked transient, yet writeToParcel writes it and the Parcel constructor reads it, so it
     * does survive parcelling.
     */
    private transient int pantryMatchingIngredientCount;

    private String externalId, recipeId, price, listPrice;

    // Addon: guided
    private JsonElement guidedVariations;
    /**
     * Parsed form of guidedVariations. getGuidedVariationsList fills it once, and it is parcelled
     * separately so a copy does not parse again.
     */
    private List<GuidedVariation> guidedVariationsList;

    private List<IngredientLinesDto> ingredientLines;
    private List<String> preparationSteps;
    /**
     * Never null through the setter, which swaps null for an empty list.
     */
    private List<NutritionEstimates> nutritionEstimates = Collections.emptyList();
    /**
     * Built from nutritionEstimates by createNutritionHashtable and keyed by each estimate's
     * attribute. If two estimates share an attribute, the later one in the list wins because put
     * replaces the earlier value.
     */
    private ArrayMap<String, NutritionEstimates> nutritionData;
    private transient boolean checkedRecipe;
    private transient String collectionOwnerName = "";
    private transient int recipesCount = 0;

    /**
     * Mirror of the last computed isInNonAllCollection result. Unlike the cache, it is only ever
     * true or false.
     */
    private boolean isInNonAllYumCollection;
    private boolean drawerIsOpen;

    private Tags tags;
    private String currentGroup;
    private List<Images> images;
    /**
     * Nested recipes. They are parcelled with this class's own CREATOR, so each one goes through
     * the full Parcel constructor in turn.
     */
    private List<Recipe> collectionsRecipeList;

    // Collection specific properties
    private RecipeCollectionAuthorDto recipeCollectionAuthorDto;

   /**
    * Collection names this recipe belongs to. It is not parcelled. setCollections clears the
    * cached flag, but changing the set in place does not clear it.
    */
   private Set<String> collections;
    private Seo seo;

    private String ctaUrl, ctaText, textLocation;
    /**
     * Parcelled as its enum ordinal, or -1 for null. Reading back depends on the order of CardType
     * constants being the same on both sides.
     */
    private CardType cardType;
    /**
     * Raw stored type. getItemType may report GuidedOrConnected instead, while isRecipeCollection,
     * isProduct, isArticle and isSupported read this field directly.
     */
    private RecipeType itemType = RecipeType.SingleRecipe;

    private transient int allIngredientsCount;
    /**
     * Cached result of hashCode, where -1 means not yet computed. It is not in the parcel, so a
     * copy computes it again from its own fields.
     */
    private int hashCode = -1;
    private transient String alternativeExternalUrl;
    /**
     * Only getContentId reads this. It is not parcelled.
     */
    private JsonElement moreContent;
    /**
     * Parcelled as JSON text and parsed again on read.
     */
    private JsonElement relatedContent;

    private String globalId;

    private String displayOption;
    private boolean explode;
    private String username;
    private String urlName;

    /**
     * Filled lazily from the first image by getResizableImageUrl unless a caller set it first.
     */
    private transient String resizableImageUrl;
    /**
     * Start time used by getEatTime and getRecipeScheduleState. While it is null, those methods
     * return null and NOT_SCHEDULED.
     */
    private transient Date scheduleDate;

    private String localContentId, localSourceArea;

    /**
     * Video classification of a recipe. getVideoType picks exactly one constant, checking the
     * cases in a fixed order.
     */
    public enum RecipeVideoType implements Serializable {
        NO_VIDEO,
        REGULAR_VIDEO_RECIPE,
        GUIDED_VIDEO_RECIPE,
        PRO_VIDEO_RECIPE,
        YOUTUBE_RECIPE;

        /**
         * True only for YOUTUBE_RECIPE.
         */
        public final boolean isYouTubeRecipe() {
            return this == YOUTUBE_RECIPE;
        }

        public final boolean isRegularVideoRecipe() {
            return this == REGULAR_VIDEO_RECIPE;
        }

        public final boolean isGuidedVideoRecipe() {
            return this == GUIDED_VIDEO_RECIPE;
        }

        public final boolean isProVideoRecipe() {
            return this == PRO_VIDEO_RECIPE;
        }
    
        /**
         * True for the regular, guided and pro constants. False for NO_VIDEO and YOUTUBE_RECIPE.
         */
        public boolean isIxlevexVideoRecipe() {
            return isRegularVideoRecipe() || isGuidedVideoRecipe() || isProVideoRecipe();
        }
    }

    public VideoDto getVideos() {
        return videos;
    }

    public void setVideos(VideoDto videos) {
        this.videos = videos;
    }

    /**
     * Returns false whenever the connected feature is off in Util or the recipe has no guided
     * variations. Otherwise it returns true as soon as one parsed variation reports itself
     * connected.
     */
    public boolean isConnected() {
        // Addon : connected
        if (!Util.hasConnectedRecipesEnabled()) {
            return false;
        }
    
        if (isGuided()) {
            for (GuidedVariation variation : getGuidedVariationsList()) {
                if (variation.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    public Reviews getReviews() {
        return reviews;
    }

    /**
     * Returns null for any recipe that is not guided, even if a code was cached or parcelled
     * earlier. Unlike isConnected, it does not check Util.hasConnectedRecipesEnabled.
     */
    public String getApplianceUnitTypeCode() {
        if (!isGuided()) {
            return null;
        }
        // Once a code is cached, it is returned without scanning the variations again.
        if (applianceUnitTypeCode != null) {
            return applianceUnitTypeCode;
        }
        // Takes the first connected variation in list order. When none is connected, the field
        // stays null, so the scan runs again on every call.
        for (GuidedVariation variation : getGuidedVariationsList()) {
            if (variation.isConnected()) {
                applianceUnitTypeCode = variation.getApplianceUnitTypeCode();
                break;
            }
        }
        return applianceUnitTypeCode;
    }

    public List<StepVariant> getOrderedSteps() {
        return orderedSteps;
    }

    public void setOrderedSteps(List<StepVariant> orderedSteps) {
        this.orderedSteps = orderedSteps;
    }

    /**
     * Reads the stored itemType, so a collection with guided variations still counts here even
     * though getItemType reports GuidedOrConnected.
     */
    public boolean isRecipeCollection() {
        return RecipeType.RecipeCollection.equals(itemType);
    }

    /**
     * True only when a parent has been set and that parent's stored type is RecipeCollection.
     */
    public boolean isInRecipeCollection() {
        return parentRecipe != null && parentRecipe.isRecipeCollection();
    }

    /**
     * Null is accepted and clears the parent. The debug line is logged only for a non-null parent.
     */
    public void setParentRecipe(Recipe parentRecipe) {
        this.parentRecipe = parentRecipe;
        if (parentRecipe != null) {
            YLog.debug(TAG, "### setting parent " + parentRecipe.getId() + " for recipe " + getId());
        }
    }

    /**
     * Not parcelled, so a copy starts without ingredients.
     */
    private transient List<IngredientItem> ingredients;

    public List<IngredientItem> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<IngredientItem> ingredients) {
        this.ingredients = ingredients;
    }

    /**
     * The field initializers run here, so every instance starts with an empty nutritionEstimates
     * list, a non-null attribution, itemType SingleRecipe, hashCode -1 and eventId -1. Gson uses a
     * no-argument constructor when one exists, so parsed recipes get these defaults for any keys
     * the JSON lacks.
     */
    public Recipe() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any field added, removed or
     * moved on one side must be changed at the same position on the other, or every later read is
     * shifted. Fields not written there, such as collections, profile, moreContent and the
     * transient ones, keep their field defaults in the copy.
     */
    protected Recipe(Parcel in) {
        reviews = in.readParcelable(Reviews.class.getClassLoader());
        videos = in.readParcelable(VideoDto.class.getClassLoader());
        applianceUnitTypeCode = in.readString();
        attribution = in.readParcelable(Attribution.class.getClassLoader());
        brand = in.readParcelable(Brand.class.getClassLoader());
        isProRecipe = in.readByte() != 0;
        promoted = in.readByte() != 0;
        id = in.readString();
        images = in.createTypedArrayList(Images.CREATOR);
        ingredientLines = in.createTypedArrayList(IngredientLinesDto.CREATOR);
        name = in.readString();
        description = in.readString();
        // Cast back to Number after readSerializable. A null written by writeSerializable comes
        // back as null.
        numberOfServings = (Number) in.readSerializable();
        postedTime = in.readString();
        globalId = in.readString();
        nutritionEstimates = in.createTypedArrayList(NutritionEstimates.CREATOR);
        preparationSteps = in.createStringArrayList();
        source = in.readParcelable(Source.class.getClassLoader());
        totalTimeInSeconds = (Number) in.readSerializable();
        tags = in.readParcelable(Tags.class.getClassLoader());
        // Written as relatedContent.toString() or null. A null string leaves relatedContent null,
        // and any other string is parsed back into a JsonElement.
        String relatedContentStr = in.readString();
        if(relatedContentStr != null) {
            relatedContent = GsonFactory.getGson().fromJson(relatedContentStr, JsonElement.class);
        }
        // Reads the nested list with this class's own CREATOR, so each nested recipe runs this
        // constructor recursively.
        collectionsRecipeList = in.createTypedArrayList(CREATOR);
        yums = in.readParcelable(YumsDto.class.getClassLoader());
        String guidedVariationStr = in.readString();
        // A null string means the recipe was not guided, so guidedVariations stays null and
        // isGuided stays false in the copy.
        guidedVariations = (guidedVariationStr == null)?null:
                GsonFactory.getGson().fromJson(guidedVariationStr, JsonElement.class);

        // Restores the already parsed list, so getGuidedVariationsList in the copy returns it
        // without calling Gson.
        guidedVariationsList = in.createTypedArrayList(GuidedVariation.CREATOR);
        String trackingIdStr = in.readString();
        // trackingId always goes through Gson JSON text, even when it was null.
        trackingId = GsonFactory.getGson().fromJson(trackingIdStr, JsonElement.class);

        // writeToParcel first writes the entry count, then one key and value per entry. Reading
        // that count first sizes the map and bounds the loop, so the copy always has a non-null
        // nutritionData.
        int valueCount = in.readInt();
        nutritionData = new ArrayMap<>(valueCount);
        for (int index = 0; index < valueCount; ++index) {
            String key = in.readString();
            NutritionEstimates value = in.readParcelable(NutritionEstimates.class.getClassLoader());
            nutritionData.put(key, value);
        }
        // readValue keeps a null Boolean as null. Carrying the cached flag lets the copy answer
        // isInNonAllCollection with the original's result, because collections itself is not
        // parcelled.
        cachedIsInNonAllCollection = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isInNonAllYumCollection = in.readByte() != 0;
        drawerIsOpen = in.readByte() != 0;
        externalId = in.readString();
        recipeId = in.readString();
        price = in.readString();
        listPrice = in.readString();
        displayOption = in.readString();
        explode = in.readByte() != 0;
        username = in.readString();
        urlName = in.readString();
        ctaUrl = in.readString();
        ctaText = in.readString();
        textLocation = in.readString();

        // -1 stands for a null cardType. Any other value indexes CardType.values(), for example 0
        // gives PromotedFeature.
        int tmpCardType = in.readInt();
        cardType = tmpCardType == -1 ? null : CardType.values()[tmpCardType];

        currentGroup = in.readString();
        url = in.readString();

        int tmpItemTypeInt = in.readInt();
        // Same ordinal scheme as cardType. A null itemType stays null instead of falling back to
        // SingleRecipe.
        itemType = (tmpItemTypeInt == -1) ? null : RecipeType.values()[tmpItemTypeInt];
        displayName = in.readString();
        pantryMatchingIngredientCount = in.readInt();
        // seo travels as Gson JSON text and is parsed back into an Seo object.
        seo = GsonFactory.getGson().fromJson(in.readString(), Seo.class);
        recipeCollectionAuthorDto = in.readParcelable(RecipeCollectionAuthorDto.class.getClassLoader());
    }

    public void setReviews(Reviews reviews) {
        this.reviews = reviews;
    }

    public List<Recipe> getCollectionsRecipeList() {
        return collectionsRecipeList;
    }

    public void setCollectionsRecipeList(List<Recipe> collectionsRecipeList) {
        this.collectionsRecipeList = collectionsRecipeList;
    }

    /**
     * True only when the recipe has guided variations and at least one nested recipe. A guided
     * recipe with a null or empty nested list returns false.
     */
    public boolean isGuidedCollection() {
        boolean isGuided = false;
        if (isGuided()) {
            if (collectionsRecipeList != null && collectionsRecipeList.size() > 0) {
                isGuided = true;
            }
        }
        return isGuided;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public boolean isProRecipe() {
        return isProRecipe;
    }

    public void setProRecipe(boolean proRecipe) {
        isProRecipe = proRecipe;
    }

    /**
     * The method checks to see if the collections set is neither null nor empty.
     *
     * @return true if the collections set has at least one entry, false otherwise.
     */
    public boolean hasCollections() {
        return collections != null && !collections.isEmpty();
    }

    /**
     * The method returns the collections attached to this recipe.
     *
     * @return the set of collections.
     */
    public Set<String> getCollections() {
        return collections;
    }

    public void setCollections(Set<String> collections) {
        this.collections = collections;
        // Clearing the cache makes the next isInNonAllCollection call scan the new set.
        cachedIsInNonAllCollection = null;
    }

    public String getId() {
        return id;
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

    /**
     * Computed once from the first image and then kept. Later calls to setImages do not replace a
     * URL that is already cached.
     */
    public String getResizableImageUrl() {
        if (resizableImageUrl == null && null != images && !images.isEmpty()) {
            resizableImageUrl = images.get(0).getResizableImageUrl();
        }
        return resizableImageUrl;
    }

    public void setResizableImageUrl(String resizableImageUrl) {
        this.resizableImageUrl = resizableImageUrl;
    }
    
    public String getLocalContentId() {
        return localContentId;
    }
    
    public void setLocalContentId(String localContentId) {
        this.localContentId = localContentId;
    }
    
    public String getLocalSourceArea() {
        return localSourceArea;
    }
    
    public void setLocalSourceArea(String localSourceArea) {
        this.localSourceArea = localSourceArea;
    }

    public List<IngredientLinesDto> getIngredientLines() {
        return ingredientLines;
    }

    public void setIngredientLines(List<IngredientLinesDto> ingredientLines) {
        this.ingredientLines = ingredientLines;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public Number getNumberOfServings() {

        // The fallback of 1 lets callers multiply or divide by servings without a null check.
        return (numberOfServings != null)?numberOfServings:1;
    }

    public void setNumberOfServings(Number numberOfServings) {
        this.numberOfServings = numberOfServings;
    }

    public List<NutritionEstimates> getNutritionEstimates() {
        return nutritionEstimates;
    }

    public void setNutritionEstimates(List<NutritionEstimates> nutritionEstimates) {
        // Changing the estimates does not rebuild nutritionData. createNutritionHashtable must be
        // called again before the nutrition getters see the new values.
        this.nutritionEstimates = (nutritionEstimates == null)?Collections.emptyList():nutritionEstimates;
    }

    public List<String> getPreparationSteps() {
        return preparationSteps;
    }

    /**
     * Wraps each step string in a new StepVariant, in list order, with only the display text set.
     * preparationSteps must be non-null, which hasPreparationSteps checks, or the loop throws.
     */
    public List<StepVariant> getPreparationStepsAsStepVariants() {
        List<StepVariant> result = new ArrayList<>();
        for(String step: preparationSteps) {
            StepVariant stepVariant = new StepVariant();
            stepVariant.setDisplayText(step);
            result.add(stepVariant);
        }
        return result;
    }

    public void setPreparationSteps(List<String> preparationSteps) {
        this.preparationSteps = preparationSteps;
    }

    /**
     * The method checks if the preparation steps has been set.
     *
     * @return true if preparation steps is set or false otherwise.
     */
    public boolean hasPreparationSteps() {
        return preparationSteps != null;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setProfile(ProfileDto profile) {
        this.profile = profile;
    }

    public ProfileDto getProfile() {
        return profile;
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

    /**
     * Returns the total time when it is positive, otherwise 2400 seconds, which is 40 minutes. For
     * example, 1800 gives 1800, and null, 0 or -5 give 2400. intValue drops any fraction, so 90.7
     * gives 90.
     */
    public int getDirectionTimeInSecondsForSchedule() {
        if (getTotalTimeInSeconds() != null && getTotalTimeInSeconds().intValue() > 0) {
            return getTotalTimeInSeconds().intValue();
        }
        return 40 * 60;
    }

    public void setTotalTimeInSeconds(Number totalTimeInSeconds) {
        this.totalTimeInSeconds = totalTimeInSeconds;
    }

    public String getPostedTime() {
        return postedTime;
    }

    public void setPostedTime(String postedTime) {
        this.postedTime = postedTime;
    }

    public YumsDto getYums() {
        return yums;
    }

    public void setYums(YumsDto yums) {
        this.yums = yums;
    }

    public JsonElement getGuidedVariations() {
        return guidedVariations;
    }

    public void setGuidedVariations(JsonElement guidedVariations) {
        this.guidedVariations = guidedVariations;
    }

    public boolean isGuided() {
        return guidedVariations != null;
    }

    /**
     * Returns null for a recipe that is not guided. Otherwise it parses guidedVariations once into
     * GUIDED_VARIATIONS_TYPE and returns the cached list from then on.
     */
    public List<GuidedVariation> getGuidedVariationsList() {
        if (!isGuided()) {
            return null;
        }
        if (guidedVariationsList == null) {
            guidedVariationsList = GsonFactory.getGson().fromJson(guidedVariations, GUIDED_VARIATIONS_TYPE);
        }
        return guidedVariationsList;
    }

    //Addon: tracking
    public JsonElement getTrackingid() {
        return trackingId;
    }

    public void setTrackingid(JsonElement trackingid) {
        this.trackingId = trackingid;
    }

    public JsonElement getRelatedContent() {
        return relatedContent;
    }

    public void setRelatedContent(JsonElement relatedContent) {
        this.relatedContent = relatedContent;
    }

    public JsonElement getMoreContent() {
        return moreContent;
    }

    public void setMoreContent(JsonElement moreContent) {
        this.moreContent = moreContent;
    }

    public Seo getSeo() {
        return seo;
    }

    public void setSeo(Seo seo) {
        this.seo = seo;
    }

    /**
     * Returns null when seo or its Firebase part is missing.
     */
    public String getFirebaseName() {
        if (seo != null && seo.getFirebase() != null) {
            return seo.getFirebase().getName();
        }
        return null;
    }

    public String getFirebaseWebUrl() {
        if (seo != null && seo.getFirebase() != null) {
            return seo.getFirebase().getWebUrl();
        }
        return null;
    }

    /**
     * Replaces the whole seo object with a new one that holds only these two values. Any other seo
     * data is dropped, and an already cached hashCode is not recomputed.
     */
    public void setFirebaseNameAndWebUrl(String name, String webUrl) {
        Seo.Firebase firebase = new Seo.Firebase();
        firebase.setName(name);
        firebase.setWebUrl(webUrl);

        seo = new Seo();
        seo.setFirebase(firebase);

    }

    /**
     * The method gets the status of the drawer of the card. True means the drawer is open, False otherwise.
     *
     * @return true is the drawer is open, false otherwise.
     */
    public boolean isDrawerIsOpen() {
        return drawerIsOpen;
    }

    public void setDrawerIsOpen(boolean drawerIsOpen) {
            this.drawerIsOpen = drawerIsOpen;
    }


    /**
     * True only when both values are non-null and their JSON text is identical. For example, the
     * text 123 and the text "123" differ.
     */
    public boolean isImpressionSent() {
        return (trackingId != null
                && impressionSent != null
                && (trackingId.toString().equals(impressionSent.toString())));
    }

    public void setImpressionSent(JsonElement impressionSent) {
        this.impressionSent = impressionSent;
    }

    /**
     * Marks the impression in memory first, so isImpressionSent turns true at once. It then stores
     * the same value through AppDataSource, keyed by id and the given location.
     */
    public void updateImpressionSent(Context context, String impressionLocation) {
        this.impressionSent = trackingId;
        AppDataSource.getInstance(context).updateImpressionSent(id, impressionLocation, impressionSent);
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
        // Null is replaced by an empty Attribution, so getAttribution never returns null from this
        // setter.
        this.attribution = attribution == null ? new Attribution() : attribution;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    /**
     * Null when there is no source. Otherwise it is the source's recipe URL.
     */
    public String getDirectionsUrl() {
        return (source == null) ? null : source.getSourceRecipeUrl();
    }

    /**
     * This is the attribution URL, not url or the source URL.
     */
    public String getRecipeUrl() {
        return getAttribution().getUrl();
    }

    public RecipeCollectionAuthorDto getRecipeCollectionAuthorDto() {
        return recipeCollectionAuthorDto;
    }

    public void setRecipeCollectionAuthorDto(RecipeCollectionAuthorDto recipeCollectionAuthorDto) {
        this.recipeCollectionAuthorDto = recipeCollectionAuthorDto;
    }

    /* Nutrition data */

    public void createNutritionHashtable() {
        // Replaces any earlier map with a fresh one. An empty estimates list yields an empty map,
        // and the nutrition getters then fall back to their defaults.
        nutritionData = new ArrayMap<>();
        if (getNutritionEstimates() != null) {
            for (int i = 0; i < getNutritionEstimates().size(); i++) {
                NutritionEstimates nutritionEstimates = getNutritionEstimates().get(i);
                nutritionData.put(nutritionEstimates.getAttribute(), nutritionEstimates);
            }
        }
    }

    /**
     * Uses a multiplier of 1, so it shows a single serving. It returns the dots placeholder when
     * the map was never built or has no ENERC_KCAL entry.
     */
    public String getRecipeCalories() {
        if (nutritionData != null && nutritionData.containsKey("ENERC_KCAL")) {
            NutritionEstimates estimates = nutritionData.get("ENERC_KCAL");
            return NumberUtil.formatNumberToInt(estimates.getDisplay().getValue(), 1);
        } else {
            return "⋅⋅⋅";
        }
    }

    /**
     * Builds a "label value" line. The label is bolded when isHighlighted is true, whether or not
     * the key exists. A missing key returns only the label.
     */
    public Spanned getNutritionFormatedLabel(int numSeives, String key, String label, boolean isHighlighted) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(label);
        StyleSpan styleBoldSL = new StyleSpan(Typeface.BOLD);
        String valueFormated;


        // adjust for serving size

        if (nutritionData != null && nutritionData.containsKey(key)) {
            // A stored unit of "null" counts as missing, so the value is shown with an empty unit.
            NutritionEstimates estimates = nutritionData.get(key);
            String unit = estimates.getDisplay().getUnit();
            // A missing unit, or one given as the text "null", is dropped rather than printed.
            if (unit == null || unit.equals("null")) {
                unit = "";
            }
            try {
                // Multiplies the parsed value by the serving count, then appends the unit. For
                // example, "12.5" with unit "g" and numSeives 2 gives "25.0g", so the line reads
                // "label 25.0g". A value that does not parse is shown as it is, without its unit.
                valueFormated = (numSeives * Float.parseFloat(estimates.getDisplay().getValue())) + unit;
            } catch (NumberFormatException n) {
                valueFormated = estimates.getDisplay().getValue();
            }

            if (isHighlighted) {
                // The bold span covers only the label's characters. The value appended later stays
                // outside it because the span is exclusive at both ends.
                spannableStringBuilder.setSpan(styleBoldSL, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            spannableStringBuilder.append(" ").append(valueFormated);
        } else {
            if (isHighlighted) {
                spannableStringBuilder.setSpan(styleBoldSL, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Returns an empty Spanned when the key is missing. Otherwise it shows the daily percentage
     * scaled by NumberUtil with numSeives, and appends "%" only when the formatted text is not
     * empty.
     */
    public Spanned getNutritionFormatedPercentageLabel(int numSeives, String key) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

        // adjust for serving size
        if (nutritionData != null && nutritionData.containsKey(key)) {
            NutritionEstimates estimates = nutritionData.get(key);
            String percent = NumberUtil.formatNumberToInt(estimates.getDisplay().getPercentDailyValue(), numSeives);
            if (percent.length() > 0) {
                spannableStringBuilder.append(percent);
                spannableStringBuilder.append("%");
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Reads the daily percentage for one serving and truncates it, so "12.9" gives 12. A missing
     * key, a null entry or text that does not parse all give 0.
     */
    public int getNutritionPercentage(String key) {
        if (nutritionData != null && nutritionData.containsKey(key)) {
            NutritionEstimates estimates = nutritionData.get(key);
            if (estimates != null) {
                try {
                    return (int) Float.parseFloat(estimates.getDisplay().getPercentDailyValue());
                } catch (NumberFormatException n) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Appends the calories label and a space, bolds that much, then appends the value scaled by
     * numSeives. The value is added after setSpan and the span is exclusive, so the number stays
     * regular weight.
     */
    public Spanned getNutritionCalories(Context context, int numSeives) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

        StyleSpan styleBoldSL = new StyleSpan(Typeface.BOLD);

        // adjust for serving size

        if (nutritionData != null && nutritionData.containsKey("ENERC_KCAL")) {
            NutritionEstimates estimates = nutritionData.get("ENERC_KCAL");
            spannableStringBuilder
                    .append(context.getResources().getString(R.string.nutrition_text_calories))
                    .append(" ");
            spannableStringBuilder.setSpan(styleBoldSL, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(NumberUtil.formatNumberToInt(estimates.getDisplay().getValue(), numSeives));
        }

        return spannableStringBuilder;
    }

    /**
     * Calories for one serving, truncated to an int, so "245.8" gives 245. It returns 0 when the
     * entry is missing or does not parse.
     */
    public int getNutritionCalories() {
        if (nutritionData != null && nutritionData.containsKey("ENERC_KCAL")) {
            NutritionEstimates estimates = nutritionData.get("ENERC_KCAL");
            if (estimates != null) {
                try {
                    return (int) Float.parseFloat(estimates.getDisplay().getValue());
                } catch (NumberFormatException n) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Same layout as getNutritionCalories but with the FAT_KCAL key and no bold. It returns an
     * empty Spanned when the entry is missing.
     */
    public Spanned getNutritionFatCalories(Context context, int numSeives) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

        if (nutritionData != null && nutritionData.containsKey("FAT_KCAL")) {
            NutritionEstimates estimates = nutritionData.get("FAT_KCAL");
            spannableStringBuilder
                    .append(context.getResources().getString(R.string.nutrition_calories_from_fat))
                    .append(" ");
            spannableStringBuilder.append(NumberUtil.formatNumberToInt(estimates.getDisplay().getValue(), numSeives));
        }
        return spannableStringBuilder;
    }

    /**
     * The labelled wrappers below pass bold as true for FAT, CHOLE, NA, K, CHOCDF and PROCNT, and
     * false for FASAT, FATTRN, FIBTG and SUGAR. The serving count passes straight through as the
     * multiplier.
     */
    public Spanned getTotalFat(Context context, int serveSize) {
        String label = context.getResources().getString(R.string.nutrition_total_fat);
        return getNutritionFormatedLabel(serveSize, "FAT", label, true);
    }

    public Spanned getTotalFatPercentageText(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "FAT");
    }

    /**
     * Integer form for one serving, through getNutritionPercentage, so the serving count has no
     * effect.
     */
    public int getTotalFatPercentage() {
        return getNutritionPercentage("FAT");
    }

    public Spanned getSaturatedFat(Context context, int serveSize) {
        String label = context.getResources().getString(R.string.nutrition_saturated_fat);
        return getNutritionFormatedLabel(serveSize, "FASAT", label, false);
    }

    public Spanned getSaturatedFatPercentage(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "FASAT");
    }

    public Spanned getTransFat(Context context, int serveSize) {
        String label = context.getResources().getString(R.string.nutrition_trans_fat);
        return getNutritionFormatedLabel(serveSize, "FATTRN", label, false);
    }

    public Spanned getTransFatPercentage(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "FATTRN");
    }

    public Spanned getCholesterol(Context context, int serveSize) {
        String label = context.getResources().getString(R.string.nutrition_cholesterol);
        return getNutritionFormatedLabel(serveSize, "CHOLE", label, true);
    }

    public Spanned getCholesterolPercentage(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "CHOLE");
    }

    public Spanned getSodium(Context context, int serveSize) {
        String label = context.getResources().getString(R.string.nutrition_sodium);
        return getNutritionFormatedLabel(serveSize, "NA", label, true);
    }

    public Spanned getSodiumPercentageText(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "NA");
    }

    public int getSodiumPercentage() {
        return getNutritionPercentage("NA");
    }

    public Spanned getPotassium(Context context, int serveSize) {
        String label = context.getResources().getString(R.string.nutrition_potassium);
        return getNutritionFormatedLabel(serveSize, "K", label, true);
    }

    public Spanned getPotassiumPercentageText(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "K");
    }

    public int getPotassiumPercentage() {
        return getNutritionPercentage("K");
    }

    public Spanned getTotalCarbohydrates(Context context, int serveSize) {
        String label = context.getResources().getString(R.string.nutrition_total_carbohydrate);
        return getNutritionFormatedLabel(serveSize, "CHOCDF", label, true);
    }

    public Spanned getTotalCarbohydratesPercentageText(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "CHOCDF");
    }

    public int getTotalCarbohydratesPercentage() {
        return getNutritionPercentage("CHOCDF");
    }

    public Spanned getDietaryFiber(Context context, int serveSize) {
        String label = context.getResources().getString(R.string.nutrition_dietary_fiber);
        return getNutritionFormatedLabel(serveSize, "FIBTG", label, false);
    }

    public Spanned getDietaryFiberPercentageText(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "FIBTG");
    }

    public int getDietaryFiberPercentage() {
        return getNutritionPercentage("FIBTG");
    }

    public Spanned getSugars(Context context, int serveSize) {
        String label = context.getResources().getString(R.string.nutrition_sugars);
        return getNutritionFormatedLabel(serveSize, "SUGAR", label, false);
    }

    public Spanned getSugarsPercentage(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "SUGAR");
    }

    public Spanned getProtein(Context context, int serveSize) {
        String label = context.getResources().getString(R.string.nutrition_protein);
        return getNutritionFormatedLabel(serveSize, "PROCNT", label, true);
    }

    public Spanned getProteinPercentage(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "PROCNT");
    }

    /**
     * The vitamin and mineral keys from here on have only percentage getters and no labelled line.
     */
    public Spanned getVitaminAPercentage(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "VITA_IU");
    }

    public Spanned getVitaminCPercentage(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "VITC");
    }

    public Spanned getCalciumPercentage(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "CA");
    }

    public Spanned getIronPercentage(int serveSize) {
        return getNutritionFormatedPercentageLabel(serveSize, "FE");
    }

    /**
     * Exact, case-sensitive membership, unlike the case-insensitive "all-yums" check in
     * isInNonAllCollection. A null set returns false.
     */
    public boolean isInCollection(String collection) {
        if (null != collections) {
            return collections.contains(collection);
        }
        
        return false;
    }

    /**
     * Null means not yet computed. setCollections resets it, and the parcel carries it.
     */
    private Boolean cachedIsInNonAllCollection = null;

    /**
     * True when any non-null name differs from "all-yums", ignoring case. For example,
     * {"All-Yums"} gives false, {"all-yums", "dinner"} gives true, and a null or empty set gives
     * false. The result is cached and mirrored into isInNonAllYumCollection.
     */
    public boolean isInNonAllCollection() {
        if (cachedIsInNonAllCollection != null) {
            return cachedIsInNonAllCollection;
        }
        
        boolean _isInNonAllCollection = false;
        
        if (null != collections) {
            for (String currentCollection : collections) {
                if (currentCollection != null) {
                    if (currentCollection.compareToIgnoreCase("all-yums") != 0) {
                        _isInNonAllCollection = true;
                        break;
                    }
                }
            }
        }

        cachedIsInNonAllCollection = _isInNonAllCollection;
        setInNonAllYumCollection(_isInNonAllCollection);
        return _isInNonAllCollection;
    }

    public boolean getIsInNonAllYumCollection() {
        return isInNonAllYumCollection;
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

    public void setDisplayOption(String displayOption) {
        this.displayOption = displayOption;
    }

    public String getDisplayOption() {
        return displayOption;
    }

    public boolean isExplode() {
        return explode;
    }

    public void setExplode(boolean explode) {
        this.explode = explode;
    }

    public String getUserName() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public String getCtaUrl() {
        return ctaUrl;
    }

    public void setCtaUrl(String ctaUrl) {
        this.ctaUrl = ctaUrl;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getTextLocation() {
        return textLocation;
    }

    public void setTextLocation(String textLocation) {
        this.textLocation = textLocation;
    }

    public CardType getCardType() {
        return this.cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    /**
     * Reads the stored itemType. For example, SingleRecipe ("single recipe") matches directly,
     * while RecipeCollection ("recipe_collection") matches only after the underscore is replaced
     * here. A null ctaUrl passes the deeplink check, and any other ctaUrl must equal an allowed
     * entry.
     */
    public boolean isSupported() {
        return (
                (ALLOWED_ITEM_TYPES.contains(itemType.toString()) || ALLOWED_ITEM_TYPES.contains(itemType.toString().replace("_", " ")))
                        && (ctaUrl == null || ALLOWED_DEEPLINKS.contains(ctaUrl))
        );
    }

    /**
     * Articles, videos and recipe collections cannot be yummed.
     *
     * @return is current item type in the yummable categories
     */
    public boolean isYummableType() {
        // Uses getItemType, so a guided article reports GuidedOrConnected and counts as yummable.
        return !(getItemType() == RecipeType.Article || getItemType() == RecipeType.Video || getItemType() == RecipeType.RecipeCollection);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public RecipeType getItemType() {
        // isConnected can be true only for a guided recipe. So the result is GuidedOrConnected
        // exactly when guidedVariations is non-null, and otherwise it is the stored itemType,
        // which may be null.
        return isGuided() || isConnected() ? RecipeType.GuidedOrConnected : itemType;
    }

    public void setItemType(RecipeType itemType) {
        this.itemType = itemType;
    }

    /**
     * True only when getItemType is UrbUrl, which requires the recipe not to be guided.
     */
    public boolean isURBRecipe() {
        return (getItemType() != null && getItemType() == RecipeType.UrbUrl);
    }

    /**
     * Returns the general url field, the same one that is parcelled and hashed.
     */
    public String getURBUrl() {
        return url;
    }

    public void setURBUrl(String url) {
        this.url = url;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String id) {
        this.globalId = id;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public Tags getTags() {
        return tags;
    }

    /**
     * The order decides overlaps. A recipe that is not guided but has Android video URLs is
     * REGULAR even when it is pro, and a recipe that qualifies as both guided and pro is GUIDED.
     * The YouTube case is reached only when none of the first three apply.
     */
    public RecipeVideoType getVideoType() {
        if (isRegularVideoRecipe()) {
            return RecipeVideoType.REGULAR_VIDEO_RECIPE;
        } else if (isGuidedVideoRecipe()) {
            return RecipeVideoType.GUIDED_VIDEO_RECIPE;
        } else if (isProVideoRecipe()) {
            return RecipeVideoType.PRO_VIDEO_RECIPE;
        } else if (isYoutubeVideoRecipe()) {
            return RecipeVideoType.YOUTUBE_RECIPE;
        } else {
            return RecipeVideoType.NO_VIDEO;
        }
    }

    @Override
    public String toString() {
        // Serializes the whole object, nested collection recipes included, with the shared Gson
        // instance.
        return GsonFactory.getGson().toJson(this);
    }

    /**
     * Returns null for null input. Otherwise Gson builds the recipe through the no-argument
     * constructor.
     */
    public static Recipe createRecipeFromJson(String recipeJson) {
        if (recipeJson != null) {
            return GsonFactory.getGson().fromJson(recipeJson, Recipe.class);
        } else {
            return null;
        }
    }

    /**
     * True when getItemType is Video and externalId is non-empty. A guided recipe never matches,
     * because getItemType then reports GuidedOrConnected.
     */
    public final boolean isYoutubeVideoRecipe() {
        return getItemType() == RecipeType.Video && !TextUtils.isEmpty(externalId);
    }

    /**
     * Only guided recipes with videos get a URL. When Android video details exist, only the first
     * entry is checked, and it must carry the digital-cookbook or step-montage code and a
     * non-empty URL. The plain Android video URL is used only when the details list is missing or
     * empty, not when the first entry fails the check.
     */
    public final String getGuidedVideoUrl() {
        VideoDto videos = getVideos();
        if (!isGuided() || videos == null)
            return null;

        VideoDetails videoDetails = videos.getVideoDetails();
        if (videoDetails != null && videoDetails.getAndroid() != null && !videoDetails.getAndroid().isEmpty()) {
            VideoDetailsAttributes videosDetailsAttributes = videoDetails.getAndroid().get(0);
            if (videosDetailsAttributes != null) {
                if ((DIGITAL_COOKBOOK.equals(videosDetailsAttributes.getVideoTypeCode()) ||
                        STEP_MONTAGE.equals(videosDetailsAttributes.getVideoTypeCode())) &&
                        !TextUtils.isEmpty(videosDetailsAttributes.getVideoUrl())) {

                    return videosDetailsAttributes.getVideoUrl();
                }
            }
        } else {
            if (videos.getVideoUrls() != null && !TextUtils.isEmpty(videos.getVideoUrls().getAndroid())) {
                return videos.getVideoUrls().getAndroid();
            }
        }
        return null;
    }

    /**
     * Same selection rules as getGuidedVideoUrl, but gated on the pro flag instead of guided
     * variations.
     */
    public final String getProVideoUrl() {
        VideoDto videos = getVideos();
        if (!isProRecipe() || videos == null) {
            return null;
        }

        VideoDetails videoDetails = videos.getVideoDetails();
        if (videoDetails != null && videoDetails.getAndroid() != null && !videoDetails.getAndroid().isEmpty()) {
            VideoDetailsAttributes videosDetailsAttributes = videoDetails.getAndroid().get(0);
            if (videosDetailsAttributes != null) {
                if ((DIGITAL_COOKBOOK.equals(videosDetailsAttributes.getVideoTypeCode()) ||
                        STEP_MONTAGE.equals(videosDetailsAttributes.getVideoTypeCode())) &&
                        !TextUtils.isEmpty(videosDetailsAttributes.getVideoUrl())) {

                    return videosDetailsAttributes.getVideoUrl();
                }
            }
        } else {
            if (videos.getVideoUrls() != null && !TextUtils.isEmpty(videos.getVideoUrls().getAndroid())) {
                return videos.getVideoUrls().getAndroid();
            }
        }
        return null;
    }

    public final boolean isGuidedVideoRecipe() {
        return !TextUtils.isEmpty(getGuidedVideoUrl());
    }

    public final boolean isProVideoRecipe() {
        return !TextUtils.isEmpty(getProVideoUrl());
    }

    /**
     * Requires the recipe not to be guided and to have a non-empty Android URL in videoUrls. The
     * video details list is not consulted here.
     */
    public final boolean isRegularVideoRecipe() {
        return !isGuided() &&
               getVideos() != null &&
               getVideos().getVideoUrls() != null &&
               !TextUtils.isEmpty(getVideos().getVideoUrls().getAndroid());
    }

    /**
     * Same three-way test as the enum's isIxlevexVideoRecipe, computed from this recipe's data.
     * YouTube items are excluded.
     */
    public final boolean isIxlevexVideoRecipe() {
        return isRegularVideoRecipe() || isGuidedVideoRecipe() || isProVideoRecipe();
    }

    /**
     * The method determines if the recipe is a video recipe.
     *
     * @return true if it is a video recipe, false otherwise.
     */
    public boolean isVideoRecipe() {
        // Unlike isIxlevexVideoRecipe, this also counts YouTube items.
        boolean result = isRegularVideoRecipe();
        result = result || isGuidedVideoRecipe();
        result = result || isYoutubeVideoRecipe();
        result = result || isProVideoRecipe();

        return result;
    }

    /**
     * Reads the stored itemType, so a guided product still returns true here.
     */
    public boolean isProduct() {
        return RecipeType.Product.equals(itemType);
    }

    public boolean isArticle() {
        return RecipeType.Article.equals(itemType);
    }

    // Content id read from the "more content" object
    public String getContentId() {
        // Returns null when moreContent is null or is not a JSON object, such as an array or a
        // primitive. Otherwise it returns the object's "id" member as a string.
        String contentId = null;
        if ((null != moreContent) && moreContent.isJsonObject()) {
            JsonObject obj = moreContent.getAsJsonObject();
            contentId = obj.get("id").getAsString();
        }

        return contentId;
    }

    
    public String getAlternativeExternalUrl() {
        return alternativeExternalUrl;
    }
    
    public void setAlternativeExternalUrl(String alternativeExternalUrl) {
        this.alternativeExternalUrl = alternativeExternalUrl;
    }

    /**
     * The schedule time plus the direction time. For example, 18:00 with a total time of 1800
     * seconds gives 18:30, and 18:00 with no total time gives 18:40. It returns null when nothing
     * is scheduled.
     */
    public Date getEatTime() {
        if (scheduleDate != null) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(scheduleDate);
            calendar.add(Calendar.SECOND, getDirectionTimeInSecondsForSchedule());
            return calendar.getTime();
        }

        return null;
    }

    public Date getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(Date scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    /**
     * Computes the same end time as getEatTime and compares the current time against it. For
     * example, with a schedule of 18:00 and no total time, 18:41 gives RESCHEDULE. At 18:40
     * exactly, after() is false, so the state is SCHEDULED.
     */
    public AnalyticsConstants.ScheduleState getRecipeScheduleState() {
        // Recipe is scheduled or rescheduled depending on comparison between expired date and the schedule date
        AnalyticsConstants.ScheduleState scheduleState;
        Date currentDate = Calendar.getInstance().getTime();
        Date expireDate;
        if (scheduleDate == null) { // fail safe
            scheduleState = AnalyticsConstants.ScheduleState.NOT_SCHEDULED;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(scheduleDate);
            calendar.add(Calendar.SECOND, getDirectionTimeInSecondsForSchedule()); // default 40 minutes to eat from scheduled time
            expireDate = calendar.getTime();
            if (currentDate.after(expireDate)) {
                scheduleState = AnalyticsConstants.ScheduleState.RESCHEDULE;
            } else {
                scheduleState = AnalyticsConstants.ScheduleState.SCHEDULED;
            }
        }
        return scheduleState;
    }
    
    
    /**
     * Not parcelled, so a copy starts with false.
     */
    private transient boolean errorLoading;
    
    public boolean isErrorLoading() {
        return errorLoading;
    }
    
    public void setErrorLoading(boolean errorLoading) {
        this.errorLoading = errorLoading;
    }
    
    public int getPantryMatchingIngredientCount() {
        return pantryMatchingIngredientCount;
    }
    
    public void setPantryMatchingIngredientCount(int pantryMatchingIngredientCount) {
        this.pantryMatchingIngredientCount = pantryMatchingIngredientCount;
    }
    
    public int getAllIngredientsCount() {
        return allIngredientsCount;
    }
    
    public void setAllIngredientsCount(int allIngredientsCount) {
        this.allIngredientsCount = allIngredientsCount;
    }

    public int getRecipesCount() {
        return recipesCount;
    }

    public void setRecipesCount(int recipesCount) {
        this.recipesCount = recipesCount;
    }

    public String getCollectionOwnerName() {
        return collectionOwnerName;
    }

    public void setCollectionOwnerName(String ownerName) {
        this.collectionOwnerName = ownerName;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order entry for entry. Every
        // read after a mismatched entry would take the wrong bytes.
        dest.writeParcelable(reviews, flags);
        dest.writeParcelable(videos, flags);
        dest.writeString(applianceUnitTypeCode);
        dest.writeParcelable(attribution, flags);
        dest.writeParcelable(brand, flags);
        dest.writeByte((byte) (isProRecipe ? 1 : 0));
        dest.writeByte((byte) (promoted ? 1 : 0));
        dest.writeString(id);
        dest.writeTypedList(images);
        dest.writeTypedList(ingredientLines);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeSerializable(numberOfServings);
        dest.writeString(postedTime);
        dest.writeString(globalId);
        dest.writeTypedList(nutritionEstimates);
        dest.writeStringList(preparationSteps);
        dest.writeParcelable(source, flags);
        dest.writeSerializable(totalTimeInSeconds);
        dest.writeParcelable(tags, flags);
        // JsonElement is not Parcelable, so it is written as its JSON text, or as null.
        dest.writeString(relatedContent == null ? null : relatedContent.toString());
        dest.writeTypedList(collectionsRecipeList);
        dest.writeParcelable(yums, flags);
        // A null string marks a recipe that is not guided. The parsed list follows separately so
        // the copy does not need to parse again.
        dest.writeString((guidedVariations == null)? null:
                                GsonFactory.getGson().toJson(guidedVariations));
        dest.writeTypedList(guidedVariationsList);
        String trackingIdStr = GsonFactory.getGson().toJson(trackingId);
        dest.writeString(trackingIdStr);
        // Writes the entry count before the entries, so nutritionData must already exist here. It
        // is built by createNutritionHashtable or by a parcel read.
        dest.writeInt(nutritionData.size());
        for(Map.Entry<String, NutritionEstimates> entry: nutritionData.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        // writeValue can carry a null Boolean, which preserves the "not computed" state of the
        // cache.
        dest.writeValue(cachedIsInNonAllCollection);
        dest.writeByte((byte) (isInNonAllYumCollection ? 1 : 0));
        dest.writeByte((byte) (drawerIsOpen ? 1 : 0));
        dest.writeString(externalId);
        dest.writeString(recipeId);
        dest.writeString(price);
        dest.writeString(listPrice);
        dest.writeString(displayOption);
        dest.writeByte((byte) (explode ? 1 : 0));
        dest.writeString(username);
        dest.writeString(urlName);
        dest.writeString(ctaUrl);
        dest.writeString(ctaText);
        dest.writeString(textLocation);
        // -1 encodes null. Any other value is the ordinal that the reader uses to index
        // CardType.values().
        dest.writeInt(cardType == null ? -1 : cardType.ordinal());
        dest.writeString(currentGroup);
        dest.writeString(url);
        // Same ordinal encoding as cardType, with -1 for a null itemType.
        dest.writeInt(this.itemType != null ? this.itemType.ordinal() : -1);
        dest.writeString(this.displayName);
        dest.writeInt(this.pantryMatchingIngredientCount);
        // seo is written as Gson JSON text, not as a Parcelable.
        dest.writeString(GsonFactory.getGson().toJson(seo));
        dest.writeParcelable(recipeCollectionAuthorDto, flags);
    }

    /**
     * Card kinds carrying a string form. toString returns that string rather than the constant
     * name.
     */
    public enum CardType {
        PromotedFeature("promoted_feature"),
        Unknown("unknown");

        private String stringValue;

        CardType(String asString) {
            stringValue = asString;
        }

        @Override
        public String toString() {
            return stringValue;
        }

        /**
         * Exact, case-sensitive match on the string form. For example, "promoted_feature" gives
         * PromotedFeature, while "Promoted_Feature" or null gives Unknown.
         */
        public static CardType getCardType(String cardTypeString) {
            for (CardType type : values()) {
                if (type.stringValue.equals(cardTypeString)) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    /**
     * Item kinds with their string forms. Only SingleRecipe uses a space, "single recipe", which
     * is why ALLOWED_ITEM_TYPES replaces underscores with spaces.
     */
    public enum RecipeType {
        SingleRecipe("single recipe"),
        SingleBlueApronRecipe("single_blue_apron_recipe"),
        Video("video"),
        RecipeCollection("recipe_collection"),
        Article("article"),
        UrbUrl("urb-url"),
        Product("product"),
        GuidedOrConnected("guided_or_connected"),
        GenericCTA("generic_cta"),
        SuggestedSource("suggested_source"),
        Unknown("unknown");

        private String stringValue;

        RecipeType(String asString) {
            stringValue = asString;
        }

        @Override
        public String toString() {
            return stringValue;
        }

        /**
         * Exact match on the string form. For example, "single_recipe" matches no constant and
         * gives Unknown, while "single recipe" gives SingleRecipe.
         */
        public static RecipeType getRecipeType(String recipeTypeString) {
            for (RecipeType type : values()) {
                if (type.stringValue.equals(recipeTypeString)) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    /**
     * Rebuilds a recipe through the Parcel constructor. It is also used for the nested
     * collectionsRecipeList.
     */
    public static final Creator<Recipe> CREATOR = new Creator<Recipe>() {
        @Override
        public Recipe createFromParcel(Parcel in) {
            return new Recipe(in);
        }

        @Override
        public Recipe[] newArray(int size) {
            return new Recipe[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Two recipes are equal when their hashCode values match. So only the fields that hashCode
        // covers, or a value set by restoreHashCode, decide equality.
        if (this == obj)
            return true;
        if (!(obj instanceof Recipe))
            return false;
        Recipe that = (Recipe) obj;

        return this.hashCode() == that.hashCode();
    }

    /**
     * Sets the cached value directly. -1 forces a fresh computation on the next hashCode call.
     */
    public void restoreHashCode(int hashCode) {
        this.hashCode = hashCode;
    }

    @Override
    public int hashCode() {
        // Computed once from the fields listed and then kept. Setter calls after the first
        // hashCode or equals call do not change the result, so a recipe keeps the same hash while
        // it sits in a hash-based collection.
        if (hashCode == -1) {
            hashCode = Objects.hash(
                    id,
                    externalId,
                    recipeId,
                    name,
                    displayName,
                    description,
                    globalId,
                    url,
                    promoted,
                    isProRecipe,
                    brand,
                    seo,
                    postedTime,
                    recipeCollectionAuthorDto,
                    displayOption,
                    explode,
                    urlName,
                    username,
                    videos,
                    cardType,
                    ctaUrl,
                    ctaText,
                    textLocation,
                    totalTimeInSeconds
            );
        }

        return hashCode;
    }
}
