/*
 * Holds one recipe or feed card that Gson fills from JSON by field name and that Parcel copies
 * between Android components in a fixed field order. Several getters compute their results from
 * other fields instead of returning a stored value: the item type, the video type and video URLs,
 * the appliance code and the guided variation list. The last two are cached after the first call,
 * and the list is parsed from the guidedVariations JSON element. The schedule helpers add the
 * cooking time to a transient scheduleDate to give an eat time and a schedule state. Equality
 * depends on a cached hash of a fixed set of identity and display fields.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.data.ProFeature;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.VideoDetails;
import com.ixlevex.android.data.feature.makemode.model.VideoDetailsAttributes;
import com.ixlevex.android.data.feature.makemode.model.VideoDto;
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recipe.remote.model.MoreFromContentDto;
import com.ixlevex.android.data.feature.recipe.remote.model.RecipeCollectionAuthorDto;
import com.ixlevex.android.data.feature.recipe.remote.model.RelatedContentDto;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.data.feature.recipe.remote.model.Tags;
import com.ixlevex.android.data.feature.recipe.remote.model.YumsDto;
import com.ixlevex.android.data.feature.search.remote.model.ProfileDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.tracking.AnalyticsConstants;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Recipe implements Parcelable {

    /**
     * Each unparcelled Recipe is built by the protected Parcel constructor. That constructor also
     * rebuilds the nested recipes in collectionsRecipeList through this same creator.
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

    /**
     * getVideoType returns one of these values. It picks the constant by checking for regular,
     * guided, pro and YouTube video in that order.
     */
    public enum RecipeVideoType implements Serializable {
        NO_VIDEO,
        REGULAR_VIDEO_RECIPE,
        GUIDED_VIDEO_RECIPE,
        PRO_VIDEO_RECIPE,
        YOUTUBE_RECIPE;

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
         * Gives true for the three kinds served from the recipe's own video fields, and false for
         * NO_VIDEO and YOUTUBE_RECIPE.
         */
        public boolean isIxlevexVideoRecipe() {
            return isRegularVideoRecipe() || isGuidedVideoRecipe() || isProVideoRecipe();
        }
    }

    public enum CardType {
        PromotedFeature("promoted_feature"),
        Unknown("unknown");

        private String stringValue;

        CardType(String stringValue) {
            this.stringValue = stringValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }

        /**
         * Searches the constants one by one and compares their wire strings exactly. For example,
         * "promoted_feature" gives PromotedFeature. A null input, different casing or any unlisted
         * text falls through to Unknown, so the result is never null.
         */
        public static CardType getCardType(final String stringValue) {
            for (CardType type : CardType.values()) {
                if (type.toString().equals(stringValue)) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type that erasure would otherwise
     * drop. Because of it, Gson builds GuidedVariation objects rather than plain maps when
     * getGuidedVariationsList parses guidedVariations.
     */
    public static final Type GUIDED_VARIATIONS_TYPE = new TypeToken<List<GuidedVariation>>() {
    }.getType();
    /**
     * These are the only video type codes that getGuidedVideoUrl and getProVideoUrl accept for the
     * first Android video details entry. Any other code makes those methods return null.
     */
    public static final String DIGITAL_COOKBOOK = "digital-cookbook";
    public static final String STEP_MONTAGE = "step-montage";
    public static final String TAG = "Recipe";
    private transient boolean errorLoading;
    private transient int recipesCount = 0;
    private transient String collectionOwnerName = "";
    private Reviews reviews;
    private VideoDto videos;
    /**
     * Starts non-null, and setAttribution replaces a null argument with a fresh instance.
     * getRecipeUrl depends on this because it calls getUrl without a null check.
     */
    private Attribution attribution = new Attribution();
    private Brand brand;
    private boolean promoted;
    private String id;
    private List<Images> images;
    private String localContentId;
    private String localSourceArea;
    private List<IngredientItem> pantryMatchingIngredients = new ArrayList<>();
    private List<IngredientLinesDto> ingredientLines;
    private int ingredientsCount;
    private RecipeCollectionAuthorDto recipeCollectionAuthorDto;
    private String name;
    private String description;
    private String shortDescription;
    private Number numberOfServings;
    /**
     * Starts as an empty list, and the setter turns null into an empty list. This keeps
     * getNutritionEstimates returning a list after any setter call.
     */
    private List<NutritionEstimates> nutritionEstimates = Collections.emptyList();
    private List<String> preparationSteps;
    private Source source;
    private Number totalTimeInSeconds;
    private String postedTime;
    private YumsDto yums;
    private String applianceUnitTypeCode;
    /**
     * Holds the raw JSON for the guided variations. Its presence alone is what isGuided tests.
     * getGuidedVariationsList parses it on demand into guidedVariationsList, which then serves as
     * the cache.
     */
    private JsonElement guidedVariations;
    private List<GuidedVariation> guidedVariationsList;
    private RelatedContentDto relatedContent;
    private transient List<StepVariant> orderedSteps;
    private transient boolean isInMealPlan;
    /**
     * Kept as a raw JsonElement. isImpressionSent compares its JSON text with the text of
     * impressionSent.
     */
    @SerializedName("tracking-id")
    private JsonElement trackingId;
    /**
     * Caches the hash, with -1 meaning it has not been computed yet. Once a value is stored, later
     * field changes do not alter it until restoreHashCode(-1) is called.
     */
    private int hashCode = -1;
    @SerializedName("proRecipe")
    private boolean isProRecipe;
    /**
     * Gson fills this from the "recipeType" JSON key as plain strings. paywallAccessType is a
     * separate typed list that, within this class, only its setter fills.
     */
    @SerializedName("recipeType")
    public List<String> paywallAccessTypeDto;
    private List<ProFeature> paywallAccessType = new ArrayList<>();
    private String externalId;
    private String recipeId;
    private String price;
    private String listPrice;
    private String displayOption;
    private boolean explode;
    private String username;
    private String urlName;
    private String ctaUrl;
    private String ctaText;
    private String textLocation;
    private CardType cardType;
    private String currentGroup;
    /**
     * Defaults to SingleRecipe. getItemType overrides it for guided recipes, while isArticle and
     * the parcel writer use the stored value as it is.
     */
    private RecipeType itemType = RecipeType.SingleRecipe;
    private String url;
    @SerializedName("display-name")
    private String displayName;
    /**
     * Holds the tracking id recorded by setImpressionSent; isImpressionSent reads it.
     */
    private JsonElement impressionSent;
    private String globalId;
    private transient String collectionNames;
    private Tags tags;
    private Seo seo;
    private MoreFromContentDto moreContent;
    private ProfileDto profile;
    /**
     * Marks when scheduled cooking starts. getEatTime and getRecipeScheduleState both compute
     * their results from it.
     */
    private transient Date scheduleDate;
    private transient long eventId = -1;

    private Set<String> collections;

    private transient boolean checkedRecipe;
    private transient String alternativeExternalUrl;
    /**
     * A null value means the URL has not been worked out yet. getResizableImageUrl fills it and
     * uses an empty string when there are no images.
     */
    private transient String resizableImageUrl;

    private List<MealPlanItem> recipeMealPlans;
    private List<Recipe> collectionsRecipeList;

    // Nutrition estimates keyed by attribute
    public ArrayMap<String, NutritionEstimates> nutritionData;

    /**
     * This no-argument constructor serves Gson reflection and callers that fill the object through
     * setters.
     */
    public Recipe() {
    }

    /**
     * Reads must follow exactly the same order and types as writeToParcel, because Parcel has no
     * field names. A new field has to be added at the same position in both methods. Fields not
     * read here, such as collections, profile and all transient state, keep their declaration
     * defaults in the copy.
     */
    protected Recipe(Parcel in) {
        // Nested Parcelables are read with their own class loaders. A null written for any of them
        // is read back as null.
        reviews = in.readParcelable(Reviews.class.getClassLoader());
        videos = in.readParcelable(VideoDto.class.getClassLoader());
        applianceUnitTypeCode = in.readString();
        attribution = in.readParcelable(Attribution.class.getClassLoader());
        brand = in.readParcelable(Brand.class.getClassLoader());
        promoted = in.readByte() != 0;
        id = in.readString();
        images = in.createTypedArrayList(Images.CREATOR);
        ingredientLines = in.createTypedArrayList(IngredientLinesDto.CREATOR);
        name = in.readString();
        description = in.readString();
        // Number values travel as Serializable, so the boxed type that was written (Integer,
        // Double and so on) is the type restored.
        numberOfServings = (Number) in.readSerializable();
        postedTime = in.readString();
        globalId = in.readString();
        nutritionEstimates = in.createTypedArrayList(NutritionEstimates.CREATOR);
        preparationSteps = in.createStringArrayList();
        source = in.readParcelable(Source.class.getClassLoader());
        totalTimeInSeconds = (Number) in.readSerializable();
        tags = in.readParcelable(Tags.class.getClassLoader());

        // relatedContent travels as JSON text rather than as a Parcelable. The null guard covers a
        // missing string before Gson parses it.
        String relatedContentJson = in.readString();
        if(relatedContentJson != null) {
            relatedContent = GsonFactory.getGson().fromJson(relatedContentJson, RelatedContentDto.class);
        }
        // Nested recipes are rebuilt through CREATOR, so each one runs this constructor
        // recursively.
        collectionsRecipeList = in.createTypedArrayList(Recipe.CREATOR);
        yums = in.readParcelable(YumsDto.class.getClassLoader());
        String guidedVariationsJson = in.readString();
        // A null string here means guidedVariations was null, so the copy stays non-guided.
        // Otherwise the JSON text is parsed back into a JsonElement, which makes isGuided true
        // again.
        guidedVariations = guidedVariationsJson == null ? null : GsonFactory.getGson().fromJson(guidedVariationsJson, JsonElement.class);
        // The already parsed list is restored as well, so getGuidedVariationsList does not have to
        // parse the JSON again on the copy. A null list that was written comes back as null.
        guidedVariationsList = in.createTypedArrayList(GuidedVariation.CREATOR);
        trackingId = GsonFactory.getGson().fromJson(in.readString(), JsonElement.class);
        // The map is always created here, even when the count is 0. The copy therefore has a
        // non-null nutritionData even when the original's was null.
        int count = in.readInt();
        nutritionData = new ArrayMap<>(count);
        for (int index = 0; index < count; ++index) {
            String key = in.readString();
            NutritionEstimates estimates = in.readParcelable(NutritionEstimates.class.getClassLoader());
            nutritionData.put(key, estimates);
        }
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
        // Both enums travel as ordinals, with -1 standing for null. The constant order of CardType
        // and RecipeType therefore decides how the stored numbers map back. For CardType, 0 is
        // PromotedFeature and 1 is Unknown.
        int cardTypeInt = in.readInt();
        cardType = cardTypeInt == -1 ? null : CardType.values()[cardTypeInt];
        currentGroup = in.readString();
        url = in.readString();
        int itemTypeInt = in.readInt();
        // Restores the raw itemType field, not the result of getItemType. A guided copy still gets
        // GuidedOrConnected from its restored guidedVariations.
        itemType = itemTypeInt != -1 ? RecipeType.values()[itemTypeInt] : null;
        displayName = in.readString();
        isProRecipe = in.readByte() != 0;
        // The writer always puts a string in this slot, because Gson writes a null seo as the text
        // null.
        seo = GsonFactory.getGson().fromJson(in.readString(), Seo.class);
        recipeCollectionAuthorDto = in.readParcelable(RecipeCollectionAuthorDto.class.getClassLoader());
    }

    public void setVideos(VideoDto videos) {
        this.videos = videos;
    }

    public VideoDto getVideos() {
        return videos;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public void setReviews(Reviews reviews) {
        this.reviews = reviews;
    }

    /**
     * Only guided recipes get a code. A stored code is returned first. Otherwise the code of the
     * first connected variation is copied into the field, so later calls return it without
     * scanning. When no variation is connected, the field stays null and the scan runs again on
     * every call.
     */
    public String getApplianceUnitTypeCode() {
        if (!isGuided()) {
            return null;
        }

        if (applianceUnitTypeCode != null) {
            return applianceUnitTypeCode;
        }

        for (GuidedVariation connectedRecipe : getGuidedVariationsList()) {
            if (connectedRecipe.isConnected()) {
                applianceUnitTypeCode = connectedRecipe.getApplianceUnitTypeCode();
                break;
            }
        }

        return applianceUnitTypeCode;
    }

    /**
     * A recipe counts as connected only when it is guided and at least one parsed variation
     * reports that it is connected. Non-guided recipes always give false.
     */
    public boolean isConnected() {
        if (isGuided()) {
            for (GuidedVariation guidedVariation : getGuidedVariationsList()) {
                if (guidedVariation.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    public List<StepVariant> getOrderedSteps() {
        return orderedSteps;
    }

    public void setOrderedSteps(List<StepVariant> orderedSteps) {
        this.orderedSteps = orderedSteps;
    }

    public List<Recipe> getCollectionsRecipeList() {
        return collectionsRecipeList;
    }

    public void setCollectionsRecipeList(List<Recipe> collectionsRecipeList) {
        this.collectionsRecipeList = collectionsRecipeList;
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

    public Set<String> getCollections() {
        return collections;
    }

    public void setCollections(Set<String> collections) {
        this.collections = collections;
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
     * Takes the first image's resizable URL the first time and caches it, or caches an empty
     * string when there are no images. For example, images [a, b] give a's URL and null images
     * give "". setImages does not clear the cache, so after the first call only
     * setResizableImageUrl changes the result.
     */
    public String getResizableImageUrl() {
        if (resizableImageUrl == null) {
            if (images != null && !images.isEmpty()) {
                resizableImageUrl = images.get(0).getResizableImageUrl();
            } else {
                resizableImageUrl = "";
            }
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

    public List<IngredientItem> getPantryMatchingIngredients() {
        return pantryMatchingIngredients;
    }

    public void setPantryMatchingIngredients(List<IngredientItem> pantryMatchingIngredients) {
        this.pantryMatchingIngredients = pantryMatchingIngredients;
    }

    public List<IngredientLinesDto> getIngredientLines() {
        return ingredientLines;
    }

    public void setIngredientLines(List<IngredientLinesDto> ingredientLines) {
        this.ingredientLines = ingredientLines;
    }

    public void setIngredientsCount(int ingredientCount) {
        this.ingredientsCount = ingredientCount;
    }

    public int getIngredientsCount() {
        return ingredientsCount;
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

    public void setShortDescription(String description) {
        this.shortDescription = description;
    }

    public Number getNumberOfServings() {
        // A missing servings count defaults to the Integer 1, so this getter never returns null.
        return numberOfServings != null ? numberOfServings : 1;
    }

    public void setNumberOfServings(Number numberOfServings) {
        this.numberOfServings = numberOfServings;
    }

    public List<NutritionEstimates> getNutritionEstimates() {
        return nutritionEstimates;
    }

    public void setNutritionEstimates(List<NutritionEstimates> nutritionEstimates) {
        this.nutritionEstimates = nutritionEstimates == null ? Collections.<NutritionEstimates>emptyList()
                : nutritionEstimates;
    }

    public List<String> getPreparationSteps() {
        return preparationSteps;
    }

    /**
     * Wraps each step string in a StepVariant that has only its display text set, keeping the
     * original order. It loops over preparationSteps directly, so a null list throws
     * NullPointerException; hasPreparationSteps reports that case beforehand.
     */
    public List<StepVariant> getPreparationStepsAsStepVariants() {
        List<StepVariant> stepVariants = new ArrayList<>();
        for (String preparationStep : preparationSteps) {
            StepVariant stepVariant = new StepVariant();
            stepVariant.setDisplayText(preparationStep);
            stepVariants.add(stepVariant);
        }
        return stepVariants;
    }

    public void setPreparationSteps(List<String> preparationSteps) {
        this.preparationSteps = preparationSteps;
    }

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

    public void setCurrentGroup(String group) {
        this.currentGroup = group;
    }

    public Number getTotalTimeInSeconds() {
        return totalTimeInSeconds;
    }

    /**
     * Helper method to the direction "totalTImeInSeconds" for the schedule calculation
     *
     * @return direction time for calculation schedule button state
     */
    public int getDirectionTimeInSecondsForSchedule() {
        // Uses totalTimeInSeconds truncated to an int when that value is positive, and the
        // fallback otherwise. For example, 1800 gives 1800, 90.7 gives 90, and null, 0 or -5 give
        // 2400.
        if (getTotalTimeInSeconds() != null && getTotalTimeInSeconds().intValue() > 0) {
            return getTotalTimeInSeconds().intValue();
        } else {
            // 40 min default duration
            return 40 * 60;
        }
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

    /**
     * Any guidedVariations element makes a recipe guided, even an empty JSON array. The item type,
     * appliance code, connection and guided video logic all depend on this test.
     */
    public boolean isGuided() {
        return guidedVariations != null;
    }

    /**
     * Returns null for non-guided recipes. The first call parses guidedVariations with
     * GUIDED_VARIATIONS_TYPE and caches the list. setGuidedVariations does not reset that cache,
     * so once the list is parsed a later change to the JSON does not show here.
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

    public JsonElement getTrackingid() {
        return this.trackingId;
    }

    public void setTrackingid(JsonElement trackingId) {
        this.trackingId = trackingId;
    }

    public RelatedContentDto getRelatedContent() {
        return relatedContent;
    }

    public void setRelatedContent(RelatedContentDto relatedContent) {
        this.relatedContent = relatedContent;
    }

    public MoreFromContentDto getMoreContent() {
        return moreContent;
    }

    public void setMoreContent(MoreFromContentDto moreContent) {
        this.moreContent = moreContent;
    }

    /**
     * Both Firebase getters check seo and its Firebase object for null, and return null when
     * either one is missing.
     */
    public String getFirebaseName() {
        return seo == null || seo.getFirebase() == null ? null : seo.getFirebase().getName();
    }

    public String getFirebaseWebUrl() {
        return seo == null || seo.getFirebase() == null ? null : seo.getFirebase().getWebUrl();
    }

    /**
     * Builds a new Seo that holds only this Firebase pair, replacing any previous seo instance.
     */
    public void setFirebaseNameAndWebUrl(String name, String webUrl) {
        Seo.Firebase firebase = new Seo.Firebase();
        firebase.setName(name);
        firebase.setWebUrl(webUrl);

        seo = new Seo();
        seo.setFirebase(firebase);
    }

    /**
     * True only when both values exist and their JSON text matches. Calling
     * setImpressionSent(getTrackingid()) marks the impression. This result stays true until a
     * different tracking id is set, which makes it false again.
     */
    public boolean isImpressionSent() {
        return trackingId != null
                && impressionSent != null
                && trackingId.toString().equals(impressionSent.toString());
    }

    public void setImpressionSent(JsonElement trackingId) {
        this.impressionSent = trackingId;
    }

    public boolean isCheckedRecipe() {
        return checkedRecipe;
    }

    public void setCheckedRecipe(boolean checkedRecipe) {
        this.checkedRecipe = checkedRecipe;
    }

    public boolean isRecipeInMealPlan() {
        return isInMealPlan;
    }

    public void setRecipeInMealPlan(boolean recipeInMealPlan) {
        isInMealPlan = recipeInMealPlan;
    }

    public Attribution getAttribution() {
        return attribution;
    }

    public void setAttribution(Attribution attribution) {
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
     * Returns null when no source is set, and otherwise the source's recipe URL.
     */
    public String getDirectionsUrl() {
        return source == null ? null : source.getSourceRecipeUrl();
    }

    public String getRecipeUrl() {
        return getAttribution().getUrl();
    }

    public RecipeCollectionAuthorDto getRecipeCollectionAuthorDto() {
        return recipeCollectionAuthorDto;
    }

    public void setRecipeCollectionAuthorDto(RecipeCollectionAuthorDto recipeCollectionAuthorDto) {
        this.recipeCollectionAuthorDto = recipeCollectionAuthorDto;
    }

    /**
     * A fresh map replaces the old one before the null check, so a null estimates list leaves an
     * empty map. Entries are keyed by attribute. When two estimates share an attribute, the later
     * one in the list wins.
     */
    public void createNutritionHashtable() {
        nutritionData = new ArrayMap<>();
        if (getNutritionEstimates() == null) {
            return;
        }
        for (int index = 0; index < getNutritionEstimates().size(); index++) {
            NutritionEstimates nutrient = getNutritionEstimates().get(index);
            nutritionData.put(nutrient.getAttribute(), nutrient);
        }
    }

    /**
     * Checks whether collections contains the given url name. A recipe with no collections set
     * belongs to none.
     */
    public boolean isInCollection(String urlName) {
        if (collections != null) {
            return collections.contains(urlName);
        }
        return false;
    }

    public String getCollectionNames() {
        return collectionNames;
    }

    public void setCollectionNames(String collectionNames) {
        this.collectionNames = collectionNames;
    }

    public void setDisplayOption(String displayStyle) {
        this.displayOption = displayStyle;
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
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    /**
     * Goes through getItemType, so every guided recipe counts as yummable through
     * GuidedOrConnected whatever its stored itemType is.
     */
    public boolean isYummableType() {
        return getItemType() == RecipeType.SingleRecipe ||
                getItemType() == RecipeType.SingleBlueApronRecipe ||
                getItemType() == RecipeType.UrbUrl ||
                getItemType() == RecipeType.GuidedOrConnected;
    }

    /**
     * Accepts the same types as isYummableType except UrbUrl.
     */
    public boolean isAddToMealPlanEligible() {
        return isYummableType() && getItemType() != RecipeType.UrbUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public RecipeType getItemType() {
        // isConnected can only be true for guided recipes, so this override applies exactly when
        // guidedVariations is set. In every other case the stored itemType is returned, and that
        // value can be null after setItemType(null) or a parcel that held -1.
        if (isGuided() || isConnected()) {
            return RecipeType.GuidedOrConnected;
        }
        return itemType;
    }

    public void setItemType(RecipeType itemType) {
        this.itemType = itemType;
    }

    public boolean isURBRecipe() {
        return getItemType() != null && getItemType() == RecipeType.UrbUrl;
    }

    public String getURBUrl() {
        return url;
    }

    public void setURBUrl(String url) {
        this.url = url;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public Tags getTags() {
        return tags;
    }

    /**
     * Checks run in priority order and the first match wins. The regular check excludes guided
     * recipes. A non-guided pro recipe that also has an Android video URL reports
     * REGULAR_VIDEO_RECIPE, because that check comes first.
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
        }

        return RecipeVideoType.NO_VIDEO;
    }

    @Override
    public String toString() {
        // The JSON produced here is the same form that createRecipeFromJson reads back through the
        // shared Gson instance.
        return GsonFactory.getGson().toJson(this);
    }

    /**
     * Returns null for null input instead of passing it to Gson.
     */
    public static Recipe createRecipeFromJson(final String recipeJson) {
        if (recipeJson != null) {
            return GsonFactory.getGson().fromJson(recipeJson, Recipe.class);
        }

        return null;
    }

    public final boolean isYoutubeVideoRecipe() {
        // Goes through getItemType, so a guided recipe never reports Video and is never a YouTube
        // recipe. The external id must also be non-empty.
        return getItemType() == RecipeType.Video && !TextUtils.isEmpty(externalId);
    }

    /**
     * When the video details have no Android entries, this falls back to the plain Android video
     * URL. Otherwise only the first Android details entry counts, and its URL is returned only for
     * the digital-cookbook or step-montage codes. For example, a first entry with step-montage and
     * a URL gives that URL. Any other code on the first entry gives null, even if later entries
     * would match.
     */
    public final String getGuidedVideoUrl() {
        VideoDto videoDto = getVideos();

        if (!isGuided() || videoDto == null) {
            return null;
        }

        VideoDetails videoDetails = videoDto.getVideoDetails();

        if (videoDetails == null || videoDetails.getAndroid() == null || videoDetails.getAndroid().isEmpty()) {
            if (videoDto.getVideoUrls() != null && !TextUtils.isEmpty(videoDto.getVideoUrls().getAndroid())) {
                return videoDto.getVideoUrls().getAndroid();
            }

            return null;
        }

        VideoDetailsAttributes videoDetailsAttributes = videoDetails.getAndroid().get(0);

        if (videoDetailsAttributes == null) {
            return null;
        }

        String videoTypeCode = videoDetailsAttributes.getVideoTypeCode();

        return (DIGITAL_COOKBOOK.equals(videoTypeCode) || STEP_MONTAGE.equals(videoTypeCode)) && !TextUtils.isEmpty(videoDetailsAttributes.getVideoUrl())
                ? videoDetailsAttributes.getVideoUrl() : null;
    }

    /**
     * Uses the same lookup as getGuidedVideoUrl but checks the pro flag instead of guided
     * variations. A recipe that is both guided and pro can therefore get a URL from each method.
     */
    public final String getProVideoUrl() {
        VideoDto videoDto = getVideos();

        if (!isProRecipe() || videoDto == null) {
            return null;
        }

        VideoDetails videoDetails = videoDto.getVideoDetails();

        if (videoDetails == null || videoDetails.getAndroid() == null || videoDetails.getAndroid().isEmpty()) {
            if (videoDto.getVideoUrls() != null && !TextUtils.isEmpty(videoDto.getVideoUrls().getAndroid())) {
                return videoDto.getVideoUrls().getAndroid();
            }

            return null;
        }

        VideoDetailsAttributes videoDetailsAttributes = videoDetails.getAndroid().get(0);

        if (videoDetailsAttributes == null) {
            return null;
        }

        String videoTypeCode = videoDetailsAttributes.getVideoTypeCode();

        return (DIGITAL_COOKBOOK.equals(videoTypeCode) || STEP_MONTAGE.equals(videoTypeCode)) && !TextUtils.isEmpty(videoDetailsAttributes.getVideoUrl())
                ? videoDetailsAttributes.getVideoUrl() : null;
    }

    public final boolean isGuidedVideoRecipe() {
        // Each of these video checks runs the URL lookup again and keeps no cached state.
        return !TextUtils.isEmpty(getGuidedVideoUrl());
    }

    public final boolean isProVideoRecipe() {
        return !TextUtils.isEmpty(getProVideoUrl());
    }

    public final boolean isRegularVideoRecipe() {
        // Needs a non-guided recipe with a non-empty Android video URL. The video details list has
        // no effect on this check.
        return !isGuided() && getVideos() != null && getVideos().getVideoUrls() != null &&
                !TextUtils.isEmpty(getVideos().getVideoUrls().getAndroid());
    }

    /**
     * True for any of the four video kinds. Unlike getVideoType, it applies no priority order.
     */
    public boolean isVideoRecipe() {
        return isRegularVideoRecipe()
                || isGuidedVideoRecipe()
                || isYoutubeVideoRecipe()
                || isProVideoRecipe();
    }

    public boolean isArticle() {
        // Compares the stored itemType, so a guided recipe stored as Article reports true here
        // even though getItemType says GuidedOrConnected. A null itemType gives false.
        return RecipeType.Article.equals(itemType);
    }

    public String getContentId() {
        return moreContent != null ? moreContent.getId() : null;
    }

    public String getAlternativeExternalUrl() {
        return alternativeExternalUrl;
    }

    public void setAlternativeExternalUrl(String alternativeExternalUrl) {
        this.alternativeExternalUrl = alternativeExternalUrl;
    }

    /**
     * The eat time is the schedule time plus the cooking time used for scheduling. For example, a
     * recipe scheduled at 18:00 with no total time gives 18:40, and one with 1800 seconds gives
     * 18:30. An unscheduled recipe gives null.
     */
    public Date getEatTime() {
        if (scheduleDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(scheduleDate);
            // Adding the determined direction time to schedule time
            calendar.add(Calendar.SECOND, getDirectionTimeInSecondsForSchedule());
            return calendar.getTime();
        } else {
            return null;
        }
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
     * To find out the current state of the recipe when used in schedule tab
     *
     * @return Schedule state - scheduled, rescheduled, not-scheduled
     */
    public AnalyticsConstants.ScheduleState getRecipeScheduleState() {
        // Reads the current time once, before the comparison. For example, with an 18:00 schedule
        // and the 40 minute default, 18:39 gives SCHEDULED and 18:41 gives RESCHEDULE. Exactly
        // 18:40 is not after the end time, so it is still SCHEDULED.
        Date currentDate = Calendar.getInstance().getTime();
        if (scheduleDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(scheduleDate);
            // Show "Rescheduled" status only once the direction time has passed
            calendar.add(Calendar.SECOND, getDirectionTimeInSecondsForSchedule());
            if (currentDate.after(calendar.getTime())) {
                return AnalyticsConstants.ScheduleState.RESCHEDULE;
            } else {
                return AnalyticsConstants.ScheduleState.SCHEDULED;
            }
        } else {
            return AnalyticsConstants.ScheduleState.NOT_SCHEDULED;

        }
    }

    public boolean isErrorLoading() {
        return errorLoading;
    }

    public void setErrorLoading(boolean errorLoading) {
        this.errorLoading = errorLoading;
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

    public void setCollectionOwnerName(String collectionOwnerName) {
        this.collectionOwnerName = collectionOwnerName;
    }

    public List<MealPlanItem> getRecipeMealPlans() {
        return recipeMealPlans;
    }

    public void setRecipeMealPlans(List<MealPlanItem> recipeMealPlans) {
        this.recipeMealPlans = recipeMealPlans;
    }

    public List<ProFeature> getPaywallAccessType() {
        return paywallAccessType;
    }

    public void setPaywallAccessType(List<ProFeature> paywallAccessType) {
        this.paywallAccessType = paywallAccessType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes raw field values, not getter results. applianceUnitTypeCode is carried only if it
        // was already stored or derived, and itemType is written without the guided override.
        // shortDescription, ingredientsCount, moreContent, impressionSent, localContentId,
        // localSourceArea, recipeMealPlans and both paywall lists are not written, so the copy
        // gets their initial values.
        dest.writeParcelable(reviews, flags);
        dest.writeParcelable(videos, flags);
        dest.writeString(applianceUnitTypeCode);
        dest.writeParcelable(attribution, flags);
        dest.writeParcelable(brand, flags);
        dest.writeByte(promoted ? (byte) 1 : (byte) 0);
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
        // Gson writes a null relatedContent as the text null, so this slot always holds a string.
        dest.writeString(GsonFactory.getGson().toJson(relatedContent));
        dest.writeTypedList(collectionsRecipeList);
        dest.writeParcelable(yums, flags);
        // An explicit null is written here so the reader can tell that the recipe is not guided.
        dest.writeString(guidedVariations ==  null ? null : GsonFactory.getGson().toJson(guidedVariations));
        dest.writeTypedList(guidedVariationsList);
        dest.writeString(GsonFactory.getGson().toJson(trackingId));
        // A null nutritionData is written as an empty map; createNutritionHashtable or the Parcel
        // constructor sets it. The entries follow as count
        // key/value pairs, which the constructor reads back into an ArrayMap of that size.
        dest.writeInt(nutritionData == null ? 0 : nutritionData.size());
        for (Map.Entry<String, NutritionEstimates> entry : (nutritionData == null
                ? new ArrayMap<String, NutritionEstimates>() : nutritionData).entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        dest.writeString(externalId);
        dest.writeString(recipeId);
        dest.writeString(price);
        dest.writeString(listPrice);
        dest.writeString(displayOption);
        dest.writeByte(explode ? (byte)1 : (byte)0);
        dest.writeString(username);
        dest.writeString(urlName);
        dest.writeString(ctaUrl);
        dest.writeString(ctaText);
        dest.writeString(textLocation);
        // Writes -1 for a null cardType; the reader maps -1 back to null.
        dest.writeInt(cardType == null ? -1 : cardType.ordinal());
        dest.writeString(currentGroup);
        dest.writeString(url);
        dest.writeInt(itemType != null ? itemType.ordinal() : -1);
        dest.writeString(displayName);
        dest.writeByte(isProRecipe ? (byte) 1 : (byte) 0);
        dest.writeString(GsonFactory.getGson().toJson(seo));
        dest.writeParcelable(recipeCollectionAuthorDto, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof Recipe))
            return false;

        Recipe that = (Recipe) other;

        // Two recipes are equal when their hash values match. Because the hash is cached, this
        // compares the field values as they were at each object's first hashCode call or its last
        // restoreHashCode.
        return that.hashCode() == hashCode();
    }

    /**
     * Lets a caller carry a previously computed hash onto this instance. Passing -1 forces the
     * next hashCode call to recompute. The cached value is not parceled, so an unparceled copy
     * recomputes it.
     */
    public void restoreHashCode(int hashCode) {
        this.hashCode = hashCode;
    }

    @Override
    public int hashCode() {
        // Returns the cached value when one is stored. Only the fields listed below feed the hash,
        // so recipes that differ only in fields such as images, ingredients, steps, tags or
        // nutrition come out equal. brand, seo, videos and recipeCollectionAuthorDto contribute
        // through their own hashCode. A computed hash of exactly -1 looks the same as not
        // computed, so it is worked out again on each call.
        if (hashCode != -1) {
            return hashCode;
        }

        hashCode  = Objects.hash(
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
                totalTimeInSeconds);

        return hashCode;
    }
}
