/*
 * Converts a list of feed items from the search API's remote model into the recipe layer's feed
 * model, acting as an RxJava Function from list to list. apply walks the input and hands each item
 * to mapNewFeedToOldFeed. That method fans out into one private mapper per nested type: display
 * and source, then content with its details, ingredient lines, nutrition, reviews, tags, carousels
 * and guided variations, and on down through actions, step groups and steps to equipment, timers,
 * videos and prerequisite events. Each mapper builds a fresh target object and copies fields one
 * by one; most optional parts are null-checked, logged at verbose level and left unset when
 * missing. Exceptions are caught once per feed item, so a bad item yields a partly filled result
 * instead of failing the whole list.
 */
package com.ixlevex.android.data.feature.recognition.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.StepVariantList;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.makemode.model.VideoDto;
import com.ixlevex.android.data.feature.recipe.model.Carousel;
import com.ixlevex.android.data.feature.recipe.model.Images;
import com.ixlevex.android.data.feature.recipe.model.Nutrition;
import com.ixlevex.android.data.feature.recipe.model.NutritionDisplay;
import com.ixlevex.android.data.feature.recipe.model.NutritionEstimates;
import com.ixlevex.android.data.feature.recipe.remote.model.DisplayDto;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.recipe.remote.model.MeasureUnit;
import com.ixlevex.android.data.feature.search.remote.model.Action;
import com.ixlevex.android.data.feature.search.remote.model.AlternateExternalUrls;
import com.ixlevex.android.data.feature.search.remote.model.Amount;
import com.ixlevex.android.data.feature.search.remote.model.Attribution;
import com.ixlevex.android.data.feature.search.remote.model.Brand;
import com.ixlevex.android.data.feature.search.remote.model.ContentDto;
import com.ixlevex.android.data.feature.search.remote.model.DescriptionDto;
import com.ixlevex.android.data.feature.search.remote.model.Details;
import com.ixlevex.android.data.feature.search.remote.model.Display;
import com.ixlevex.android.data.feature.search.remote.model.Equipment;
import com.ixlevex.android.data.feature.search.remote.model.FeedDto;
import com.ixlevex.android.data.feature.search.remote.model.GuidedVariation;
import com.ixlevex.android.data.feature.search.remote.model.Image;
import com.ixlevex.android.data.feature.search.remote.model.Imperial;
import com.ixlevex.android.data.feature.search.remote.model.IngredientLine;
import com.ixlevex.android.data.feature.search.remote.model.Metric;
import com.ixlevex.android.data.feature.search.remote.model.NutritionEstimate;
import com.ixlevex.android.data.feature.search.remote.model.Nutrition_;
import com.ixlevex.android.data.feature.search.remote.model.PrerequisiteEvent;
import com.ixlevex.android.data.feature.search.remote.model.QueryParams;
import com.ixlevex.android.data.feature.search.remote.model.RelatedContent;
import com.ixlevex.android.data.feature.search.remote.model.Reviews;
import com.ixlevex.android.data.feature.search.remote.model.Source;
import com.ixlevex.android.data.feature.search.remote.model.Step;
import com.ixlevex.android.data.feature.search.remote.model.StepGroup;
import com.ixlevex.android.data.feature.search.remote.model.Tag;
import com.ixlevex.android.data.feature.search.remote.model.Tags;
import com.ixlevex.android.data.feature.search.remote.model.Timer;
import com.ixlevex.android.data.feature.search.remote.model.Video;
import com.ixlevex.android.data.feature.search.remote.model.VideoUrls;
import com.ixlevex.android.data.feature.search.remote.model.YumsDto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Most target types share simple names with the imported source types, so targets are written
 * fully qualified; the imports name the source side, apart from model classes such as Unit,
 * Images, Carousel, StepVariant, VideoDto, DisplayDto, IngredientLinesDto and MeasureUnit, which
 * are targets.
 */
public class FeedMapper implements Function<List<FeedDto>, List<com.ixlevex.android.data.feature.recipe.remote.model.FeedDto>> {

    /**
     * Logger that receives a verbose note each time an optional part is missing, and an error when
     * a whole feed item fails to map.
     */
    private final YLog yLog = YLog.getLogger(this);

    /**
     * Used only to serialize mapped guided variations into a JsonElement tree, which is the form
     * the target content holds them in.
     */
    private Gson gson = new Gson();

    /**
     * Returns a new list with one mapped item per input item, in input order. A null input gives
     * an empty list rather than null, as does an empty input. Because mapNewFeedToOldFeed catches
     * each Exception itself, the output length matches the input length: three feeds whose second
     * one fails to map still give three items, the second one only partly filled.
     */
    @Override
    public List<com.ixlevex.android.data.feature.recipe.remote.model.FeedDto> apply(List<FeedDto> newFeedList) {

        List<com.ixlevex.android.data.feature.recipe.remote.model.FeedDto> oldFeedList = new ArrayList<>();
        if (newFeedList != null) {
            for (FeedDto feed : newFeedList) {
                oldFeedList.add(mapNewFeedToOldFeed(feed));
            }
        }

        return oldFeedList;
    }

    /**
     * Builds one target feed item. The target is created before the try, so it is returned even
     * when mapping throws. A null newFeed makes the first field access throw inside the try, so it
     * also comes back as an empty object with an error logged.
     */
    private com.ixlevex.android.data.feature.recipe.remote.model.FeedDto mapNewFeedToOldFeed(FeedDto newFeed) {

        com.ixlevex.android.data.feature.recipe.remote.model.FeedDto oldFeed =
                new com.ixlevex.android.data.feature.recipe.remote.model.FeedDto();

        // Steps run in this order and a throw stops the rest: fields set before the failure stay,
        // later ones remain unset. For example, a failure while mapping content leaves display
        // filled but tracking id, type, url, title, yums and collections empty.
        try {

            if (newFeed.display != null) {
                oldFeed.setDisplay(mapNewDisplayToOldDisplay(newFeed.display));
            } else {
                yLog.v("Display is null");
            }

            if (newFeed.content != null) {
                oldFeed.setContent(mapNewContentToOldContent(newFeed.content));
            } else {
                yLog.v("ContentDto is null");
            }

            // The tracking id is wrapped as a Gson JsonPrimitive because the target stores it as a
            // JSON value; when absent the field is left unset.
            if (newFeed.trackingId != null) {
                oldFeed.setTrackingid(new JsonPrimitive(newFeed.trackingId));
            } else {
                yLog.v("FeedDto tracking id is null");
            }

            // These plain fields are copied without checks, so any null in the source stays null
            // in the target.
            oldFeed.setPromoted(newFeed.promoted);
            oldFeed.setType(newFeed.type);
            oldFeed.setUrl(newFeed.url);
            oldFeed.setTitle(newFeed.title);
            oldFeed.setDisplayName(newFeed.displayName);
            oldFeed.setImageUrl(newFeed.imageUrl);


            if (newFeed.yums != null) {
                oldFeed.setYums(mapNewYumsToOldYums(newFeed.yums));
            } else {
                yLog.v("YumsDto is null");
            }

            // Collections become a HashSet: duplicates collapse and list order is lost, e.g. ["a",
            // "b", "a"] becomes a two-element set. A null list leaves the field unset, and unlike
            // the other optional parts it is not logged.
            if (newFeed.collections != null) {
                oldFeed.setCollections(new HashSet<>(newFeed.collections));
            }

        } catch (Exception e) {
            // Any exception from the steps above is logged with the exception and swallowed, so
            // the caller gets no failure signal other than the fields left unset.
            yLog.e("Failed to map new feed to old feed", e);
        }

        return oldFeed;
    }

    /**
     * Only called with a non-null display. Collections get the same list-to-set conversion as at
     * feed level, while profiles, flag and images are handed to the setters as they are.
     */
    private DisplayDto mapNewDisplayToOldDisplay(Display newDisplay) {

        DisplayDto oldDisplay = new DisplayDto();

        List<String> collections = newDisplay.getCollections();

        if (collections != null) {
            oldDisplay.setCollections(new HashSet<>(collections));
        }

        oldDisplay.setProfiles(newDisplay.getProfiles());
        oldDisplay.setDisplayName(newDisplay.getDisplayName());
        oldDisplay.setFlag(newDisplay.getFlag());
        oldDisplay.setImages(newDisplay.getImages());

        // Source is mapped field by field; a missing one is logged and left unset.
        Source source = newDisplay.getSource();

        if (source != null) {
            oldDisplay.setSource(mapNewSourceToOldSource(source));
        } else {
            yLog.v("Source is null");
        }

        oldDisplay.setUrl(newDisplay.getUrl());
        oldDisplay.setCollectionName(newDisplay.getCollectionName());
        oldDisplay.setUsername(newDisplay.getUsername());
        oldDisplay.setExplode(newDisplay.isExplode());

        return oldDisplay;
    }

    /**
     * Copies the three source fields one to one, with the favicon url moving between differently
     * cased getter and setter names.
     */
    private com.ixlevex.android.data.feature.recipe.remote.model.Source mapNewSourceToOldSource(Source newSource) {

        com.ixlevex.android.data.feature.recipe.remote.model.Source oldSource =
                new com.ixlevex.android.data.feature.recipe.remote.model.Source();

        oldSource.setSourceDisplayName(newSource.getSourceDisplayName());
        oldSource.setSourceRecipeUrl(newSource.getSourceRecipeUrl());
        oldSource.setSourceFavIconUrl(newSource.getSourceFaviconUrl());

        return oldSource;
    }

    /**
     * Central content mapper. Each checked part follows one pattern: read it once, map it if
     * present, otherwise log at verbose level and leave the target field unset. Exceptions are not
     * caught here; they propagate to mapNewFeedToOldFeed and end mapping for that whole feed item.
     */
    private com.ixlevex.android.data.feature.recipe.model.ContentDto mapNewContentToOldContent(
            ContentDto newContent) {

        com.ixlevex.android.data.feature.recipe.model.ContentDto oldContent =
                new com.ixlevex.android.data.feature.recipe.model.ContentDto();

        AlternateExternalUrls alternateExternalUrls = newContent.getAlternateExternalUrls();

        if (alternateExternalUrls != null) {
            oldContent.setAlternateExternalUrls(
                    mapNewAlternateExternalUrlsToOldAlternateExternalUrls(
                            alternateExternalUrls));
        } else {
            yLog.v("AlternateExternalUrls is null");
        }

        DescriptionDto descriptionDto = newContent.getDescription();

        if (descriptionDto != null) {
            // The description becomes a one-property JSON object, e.g. the text "Easy weeknight
            // soup" gives {"text":"Easy weeknight soup"}; only the text is copied.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("text", descriptionDto.getText());
            oldContent.setDescription(jsonObject);
        } else {
            yLog.v("Description is null");
        }

        Details details = newContent.getDetails();

        if (details != null) {
            oldContent.setDetails(mapNewDetailsToOldDetails(details));
        } else {
            yLog.v("Details is null");
        }

        List<IngredientLine> ingredientLineList = newContent.getIngredientLines();

        if (ingredientLineList != null) {
            // Ingredient lines are mapped one by one in source order; an empty source list yields
            // an empty target list, while a null one leaves the field unset.
            List<IngredientLinesDto> ingredientLinesList = new ArrayList<>();

            for (IngredientLine ingredientLine : ingredientLineList) {
                ingredientLinesList.add(mapNewIngredientLineToOldIngredientLine(ingredientLine));
            }

            oldContent.setIngredientLines(ingredientLinesList);
        } else {
            yLog.v("IngredientLine list is null");
        }

        // More content and related content are both RelatedContent and go through the same
        // carousel mapper, so a change to that mapper affects both.
        RelatedContent moreContent = newContent.getMoreContent();

        if (moreContent != null) {
            oldContent.setMoreContent(mapNewRelatedContentToOldCarousel(moreContent));
        } else {
            yLog.v("MoreContent is null");
        }

        Nutrition_ nutrition = newContent.getNutrition();

        if (nutrition != null) {
            oldContent.setNutrition(mapNewNutritionToOldNutrition(nutrition));
        } else {
            yLog.v("Nutrition is null");
        }

        RelatedContent relatedContent = newContent.getRelatedContent();

        if (relatedContent != null) {
            oldContent.setRelatedContent(mapNewRelatedContentToOldCarousel(relatedContent));
        } else {
            yLog.v("RelatedContent is null");
        }

        Reviews reviews = newContent.getReviews();

        if (reviews != null) {
            oldContent.setReviews(mapNewReviewsToOldReviews(reviews));
        } else {
            yLog.v("Reviews is null");
        }

        Tags tags = newContent.getTags();

        if (tags != null) {
            oldContent.setTags(mapNewTagsToOldTags(tags));
        } else {
            yLog.v("Tags is null");
        }

        YumsDto yums = newContent.getYums();

        if (yums != null) {
            oldContent.setYums(mapNewYumsToOldYums(yums));
        } else {
            yLog.v("YumsDto is null");
        }

        List<GuidedVariation> guidedVariationList = newContent.getGuidedVariations();

        if (guidedVariationList != null) {

            List<com.ixlevex.android.data.feature.recipe.model.GuidedVariation> guidedVariations =
                    new ArrayList<>();

            for (GuidedVariation guidedVariation : guidedVariationList) {
                guidedVariations.add(mapNewGuidedVariationToOldGuidedVariation(guidedVariation));
            }

            // Variations are first mapped to typed model objects, then turned into a JsonElement
            // tree by Gson's reflective serialization, so the stored JSON keys follow the model
            // class's field names. Two variations give a JsonArray of two objects; an empty list
            // gives an empty JsonArray, not null.
            oldContent.setGuidedVariations(gson.toJsonTree(guidedVariations));
        } else {
            yLog.v("GuidedVariation list is null");
        }

        // Preparation steps, and recipes further down, are passed through without any conversion.
        oldContent.setPreparationSteps(newContent.getPreparationSteps());

        Video video = newContent.getVideos();

        // A present video goes through the same mapper used for step-level videos, producing a
        // VideoDto.
        if (newContent.getVideos() != null) {
            oldContent.setVideos(mapNewVideoToOldVideo(video));
        } else {
            yLog.v("Video is null");
        }

        // Content carries its own tracking id, wrapped as a JsonPrimitive like the feed-level one.
        if (newContent.getTrackingId() != null) {
            oldContent.setTrackingid(new JsonPrimitive(newContent.getTrackingId()));
        } else {
            yLog.v("ContentDto tracking id is null");
        }

        oldContent.setRecipes(newContent.getRecipes());

        return oldContent;
    }

    /**
     * Only called with non-null details. Ids, timing, servings, rating, name, prices and posted
     * time are copied straight across, while attribution, brand, images and tracking id are
     * null-checked and converted.
     */
    private com.ixlevex.android.data.feature.recipe.model.Details mapNewDetailsToOldDetails(
            Details newDetails) {

        com.ixlevex.android.data.feature.recipe.model.Details oldDetails =
                new com.ixlevex.android.data.feature.recipe.model.Details();

        oldDetails.setTotalTimeInSeconds(newDetails.getTotalTimeInSeconds());
        oldDetails.setId(newDetails.getId());

        Attribution attribution = newDetails.getAttribution();

        if (attribution != null) {
            oldDetails.setAttribution(mapNewAttributionToOldAttribution(attribution));
        } else {
            yLog.v("Attribution is null");
        }

        Brand brand = newDetails.getBrand();

        if (brand != null) {
            oldDetails.setBrand(mapNewBrandToOldBrand(brand));
        } else {
            yLog.v("Brand is null");
        }

        List<Image> newImageList = newDetails.getImages();

        if (newImageList != null) {

            // Images keep their source order; each Image becomes an Images object through
            // mapNewImageToOldImage.
            List<Images> images = new ArrayList<>();

            for (Image image : newImageList) {
                images.add(mapNewImageToOldImage(image));
            }

            oldDetails.setImages(images);
        } else {
            yLog.v("Image list is null");
        }

        oldDetails.setNumberOfServings(newDetails.getNumberOfServings());
        oldDetails.setRating(newDetails.getRating());
        oldDetails.setName(newDetails.getName());

        // Details have their own tracking id, handled like the feed and content ones.
        if (newDetails.getTrackingId() != null) {
            oldDetails.setTrackingid(new JsonPrimitive(newDetails.getTrackingId()));
        } else {
            yLog.v("Detail tracking id is null");
        }

        oldDetails.setGlobalId(newDetails.getGlobalId());
        oldDetails.setRecipeId(newDetails.getRecipeId());
        oldDetails.setExternalId(newDetails.getExternalId());
        oldDetails.setPostedTime(newDetails.getPostedTime());
        oldDetails.setPrice(newDetails.getPrice());
        oldDetails.setListPrice(newDetails.getListPrice());

        return oldDetails;
    }

    /**
     * Only the url is copied from the attribution.
     */
    private com.ixlevex.android.data.feature.recipe.model.Attribution
    mapNewAttributionToOldAttribution(Attribution newAttribution) {

        com.ixlevex.android.data.feature.recipe.model.Attribution oldAttribution =
                new com.ixlevex.android.data.feature.recipe.model.Attribution();

        oldAttribution.setUrl(newAttribution.getUrl());

        return oldAttribution;
    }

    /**
     * Copies six brand fields one to one; none of them is null-checked.
     */
    private com.ixlevex.android.data.feature.recipe.model.Brand mapNewBrandToOldBrand(
            Brand newBrand) {

        com.ixlevex.android.data.feature.recipe.model.Brand oldBrand =
                new com.ixlevex.android.data.feature.recipe.model.Brand();

        oldBrand.setAdLogoUrl(newBrand.getAdLogoUrl());
        oldBrand.setBrandName(newBrand.getBrandName());
        oldBrand.setDescription(newBrand.getDescription());
        oldBrand.setDisplayName(newBrand.getDisplayName());
        oldBrand.setId(newBrand.getId());
        oldBrand.setSearchValue(newBrand.getSearchValue());

        return oldBrand;
    }

    /**
     * Copies the hosted large url and the resizable url together with its width and height.
     */
    private Images mapNewImageToOldImage(Image newImage) {

        Images oldImage = new Images();
        oldImage.setHostedLargeUrl(newImage.getHostedLargeUrl());
        oldImage.setResizableImageHeight(newImage.getResizableImageHeight());
        oldImage.setResizableImageUrl(newImage.getResizableImageUrl());
        oldImage.setResizableImageWidth(newImage.getResizableImageWidth());

        return oldImage;
    }

    /**
     * Shared by content-level and step-level ingredient lines, so both end up with the same
     * IngredientLinesDto shape. Only the amount needs conversion; the other fields are copied
     * unchanged.
     */
    private IngredientLinesDto mapNewIngredientLineToOldIngredientLine(IngredientLine newIngredientLine) {

        IngredientLinesDto oldIngredientLine = new IngredientLinesDto();

        Amount amount = newIngredientLine.getAmount();

        if (amount != null) {
            oldIngredientLine.setAmount(mapNewAmountToOldAmount(amount));
        } else {
            yLog.v("Amount is null");
        }

        oldIngredientLine.setCategory(newIngredientLine.getCategory());
        oldIngredientLine.setSortOrder(newIngredientLine.getSortOrder());
        oldIngredientLine.setIngredient(newIngredientLine.getIngredient());
        oldIngredientLine.setId(newIngredientLine.getId());
        oldIngredientLine.setRemainder(newIngredientLine.getRemainder());
        oldIngredientLine.setQuantity(newIngredientLine.getQuantity());
        oldIngredientLine.setWholeLine(newIngredientLine.getWholeLine());
        oldIngredientLine.setRecipeUrlName(newIngredientLine.getRecipeUrlName());
        oldIngredientLine.setIngredientId(newIngredientLine.getIngredientId());

        return oldIngredientLine;
    }

    /**
     * Builds the target amount from its imperial and metric halves independently: each present
     * half becomes a MeasureUnit holding a converted unit and the same quantity, and a missing
     * half leaves that side unset. For example, an amount with only metric data produces an object
     * whose imperial side is never set.
     */
    private com.ixlevex.android.data.feature.recipe.remote.model.Amount
    mapNewAmountToOldAmount(Amount newAmount) {

        com.ixlevex.android.data.feature.recipe.remote.model.Amount
                oldAmount = new com.ixlevex.android.data.feature.recipe.remote.model.Amount();

        Imperial imperial = newAmount.getImperial();

        if (imperial != null) {

            // The unit inside a present half must be non-null: mapNewUnitToOldUnit reads it
            // without a check, and a throw there ends mapping for the whole feed item.
            Unit unit = mapNewUnitToOldUnit(imperial.getUnit());
            MeasureUnit measureUnit = new MeasureUnit();
            measureUnit.setUnit(unit);
            measureUnit.setQuantity(imperial.getQuantity());
            oldAmount.setImperial(measureUnit);
        } else {
            yLog.v("Imperial is null");
        }

        Metric metric = newAmount.getMetric();

        if (metric != null) {
            Unit unit = mapNewUnitToOldUnit(metric.getUnit());
            MeasureUnit measureUnit = new MeasureUnit();
            measureUnit.setUnit(unit);
            measureUnit.setQuantity(metric.getQuantity());
            oldAmount.setMetric(measureUnit);
        } else {
            yLog.v("Metric is null");
        }

        return oldAmount;
    }

    /**
     * Copies every unit field one to one and turns the nullable decimal flag into text.
     */
    private Unit mapNewUnitToOldUnit(com.ixlevex.android.data.feature.search.remote.model.Unit newUnit) {

        Unit oldUnit = new Unit();
        oldUnit.setId(newUnit.getId());
        oldUnit.setType(newUnit.getType());
        oldUnit.setApplianceName(newUnit.getApplianceName());
        oldUnit.setName(newUnit.getName());
        oldUnit.setNameType(newUnit.getNameType());
        oldUnit.setPlural(newUnit.getPlural());
        oldUnit.setAbbreviation(newUnit.getAbbreviation());
        oldUnit.setPluralAbbreviation(newUnit.getPluralAbbreviation());
        oldUnit.setApplianceImageUrl(newUnit.getApplianceImageUrl());

        Boolean decimalBoolean = newUnit.getDecimal();

        // Null counts as false, so the target always gets "true" or "false" and never null; a null
        // flag ends up as "false".
        if (decimalBoolean == null) {
            decimalBoolean = false;
        }

        oldUnit.setDecimal(String.valueOf(decimalBoolean));
        oldUnit.setKind(newUnit.getKind());
        oldUnit.setAttributes(newUnit.getAttributes());

        return oldUnit;
    }

    /**
     * Used for both moreContent and relatedContent. The section name is read as a public field,
     * and the query parameters become a JsonObject with five fixed keys: start, authorId, id,
     * apiFeedType and relatedContentType.
     */
    private Carousel mapNewRelatedContentToOldCarousel(RelatedContent newMoreContent) {

        Carousel oldCarousel = new Carousel();
        oldCarousel.setMobileSectionName(newMoreContent.mobileSectionName);

        QueryParams newQueryParams = newMoreContent.queryParams;

        if (newQueryParams != null) {

            // Each addProperty stores the getter's value under a literal key; Gson records a null
            // String or Number value as JSON null instead of dropping the key.
            JsonObject oldQueryParams = new JsonObject();
            oldQueryParams.addProperty("start", newQueryParams.getStart());
            oldQueryParams.addProperty("authorId", newQueryParams.getAuthorId());
            oldQueryParams.addProperty("id", newQueryParams.getId());
            oldQueryParams.addProperty(
                    "apiFeedType",
                    newQueryParams.getApiFeedType());
            oldQueryParams.addProperty(
                    "relatedContentType",
                    newQueryParams.getRelatedContentType());
            oldCarousel.setQueryParams(oldQueryParams);
        } else {
            yLog.v("QueryParams is null");
        }

        return oldCarousel;
    }

    /**
     * Copies the section name and maps each estimate in source order; a null estimate list leaves
     * the field unset.
     */
    private Nutrition mapNewNutritionToOldNutrition(Nutrition_ newNutrition) {

        Nutrition oldNutrition = new Nutrition();

        oldNutrition.setMobileSectionName(newNutrition.getMobileSectionName());

        List<NutritionEstimate> newNutritionEstimateList = newNutrition.getNutritionEstimates();

        if (newNutritionEstimateList != null) {

            List<NutritionEstimates> oldNutritionEstimatesList = new ArrayList<>();

            for (NutritionEstimate nutritionEstimate : newNutritionEstimateList) {
                oldNutritionEstimatesList.add(
                        mapNewNutritionEstimatesToOldNutritionEstimates(nutritionEstimate));
            }

            oldNutrition.setNutritionEstimates(oldNutritionEstimatesList);
        } else {
            yLog.v("NutritionEstimate list is null");
        }

        return oldNutrition;
    }

    /**
     * Pairs the attribute with a converted display. The display is passed on without a null check,
     * so each estimate needs one: a missing display makes the nested mapper throw and ends mapping
     * for the whole feed item.
     */
    private NutritionEstimates mapNewNutritionEstimatesToOldNutritionEstimates(
            NutritionEstimate newNutritionEstimate) {

        NutritionEstimates oldNutritionEstimates = new NutritionEstimates();
        oldNutritionEstimates.setAttribute(newNutritionEstimate.getAttribute());
        oldNutritionEstimates.setDisplay(
                mapNewNutritionDisplayToOldNutritionDisplay(
                        newNutritionEstimate.getNutritionDisplay()));

        return oldNutritionEstimates;
    }

    /**
     * Reads the source's nutrition display, which the target stores through setDisplay on the
     * estimate.
     */
    private NutritionDisplay mapNewNutritionDisplayToOldNutritionDisplay(
            com.ixlevex.android.data.feature.search.remote.model.NutritionDisplay newNutritionDisplay) {

        NutritionDisplay oldNutritionDisplay = new NutritionDisplay();
        oldNutritionDisplay.setValue(newNutritionDisplay.getValue());
        oldNutritionDisplay.setUnit(newNutritionDisplay.getUnit());
        // The percent daily value becomes text through String.valueOf, e.g. 12.5 becomes "12.5"; a
        // null reference would become the four-letter text null rather than a null field.
        oldNutritionDisplay.setPercentDailyValue(
                String.valueOf(newNutritionDisplay.getPercentDailyValue()));

        return oldNutritionDisplay;
    }

    /**
     * Copies four review fields; the list of reviews is handed over as it is, without per-review
     * conversion.
     */
    private com.ixlevex.android.data.feature.recipe.model.Reviews mapNewReviewsToOldReviews(
            Reviews newReviews) {

        com.ixlevex.android.data.feature.recipe.model.Reviews oldReviews =
                new com.ixlevex.android.data.feature.recipe.model.Reviews();

        oldReviews.setTotalReviewCount(newReviews.getTotalReviewCount());
        oldReviews.setAverageRating(newReviews.getAverageRating());
        oldReviews.setReviews(newReviews.getReviews());
        oldReviews.setSortBy(newReviews.getSortBy());

        return oldReviews;
    }

    /**
     * Nutrition tags are optional and left unset when absent.
     */
    private com.ixlevex.android.data.feature.recipe.remote.model.Tags
    mapNewTagsToOldTags(
            Tags newTags) {

        com.ixlevex.android.data.feature.recipe.remote.model.Tags
                oldTags =
                new com.ixlevex.android.data.feature.recipe.remote.model.Tags();

        if (newTags.getNutritionTags() != null) {

            List<com.ixlevex.android.data.feature.recipe.remote.model.Tags.Tag> oldTagList = new ArrayList<>();

            for (Tag tag : newTags.getNutritionTags()) {
                oldTagList.add(
                        mapNewTagToOldTag(tag));
            }

            oldTags.setNutritionTags(oldTagList);
        }

        // Other tags are iterated without a null check, so getOtherTags must not return null:
        // looping over null throws and ends mapping for the whole feed item in
        // mapNewFeedToOldFeed. An empty other-tags list still passes an empty list to
        // addOtherTags.
        List<com.ixlevex.android.data.feature.recipe.remote.model.Tags.Tag> oldTagList = new ArrayList<>();

        for (Tag tag : newTags.getOtherTags()) {
            oldTagList.add(
                    mapNewTagToOldTag(tag));
        }

        oldTags.addOtherTags(oldTagList);

        return oldTags;
    }

    /**
     * Only the display name and the tag url are copied.
     */
    private com.ixlevex.android.data.feature.recipe.remote.model.Tags.Tag mapNewTagToOldTag(Tag newTag) {

        com.ixlevex.android.data.feature.recipe.remote.model.Tags.Tag oldTag =
                new com.ixlevex.android.data.feature.recipe.remote.model.Tags.Tag();
        oldTag.setDisplayName(newTag.getDisplayName());
        oldTag.setTagUrl(newTag.getTagUrl());

        return oldTag;
    }

    /**
     * Only the count is copied, read as a public field.
     */
    private com.ixlevex.android.data.feature.recipe.remote.model.YumsDto mapNewYumsToOldYums(
            YumsDto newYums) {

        com.ixlevex.android.data.feature.recipe.remote.model.YumsDto
                oldYums = new com.ixlevex.android.data.feature.recipe.remote.model.YumsDto();

        oldYums.setCount(newYums.count);

        return oldYums;
    }

    /**
     * Copies id, connection data, variation attributes and appliance unit type code, and maps each
     * action in order; a null action list leaves actions unset.
     */
    private com.ixlevex.android.data.feature.recipe.model.GuidedVariation mapNewGuidedVariationToOldGuidedVariation(
            GuidedVariation newGuidedVariation) {

        com.ixlevex.android.data.feature.recipe.model.GuidedVariation oldGuidedVariation =
                new com.ixlevex.android.data.feature.recipe.model.GuidedVariation();

        oldGuidedVariation.setId(newGuidedVariation.getId());
        oldGuidedVariation.setConnected(newGuidedVariation.getConnected());
        oldGuidedVariation.setVariationAttributes(newGuidedVariation.getVariationAttributes());

        List<Action> newActionList = newGuidedVariation.getActions();

        if (newActionList != null) {

            List<com.ixlevex.android.data.feature.makemode.model.Action> actionList =
                    new ArrayList<>();

            for (Action action : newActionList) {
                actionList.add(
                        mapNewActionToOldAction(action));
            }

            oldGuidedVariation.setActions(actionList);
        } else {
            yLog.v("Action list is null");
        }

        oldGuidedVariation.setConnectedVariation(
                newGuidedVariation.getConnectedVariation());

        oldGuidedVariation.setApplianceUnitTypeCode(
                newGuidedVariation.getApplianceUnitTypeCode());

        return oldGuidedVariation;
    }

    /**
     * Unlike most mappers here, step groups are always set: a null source list becomes an empty
     * list, not null, so a target Action built here never has null step groups.
     */
    private com.ixlevex.android.data.feature.makemode.model.Action mapNewActionToOldAction(
            Action newAction) {

        List<StepGroup> stepGroupList = newAction.getStepGroups();

        List<com.ixlevex.android.data.feature.makemode.model.StepGroup> oldStepGroups =
                new ArrayList<>();

        if (stepGroupList != null) {

            for (StepGroup newStepGroup : stepGroupList) {
                oldStepGroups.add(mapNewStepGroupsToOldStepGroups(newStepGroup));
            }

        } else {
            yLog.v("StepGroup list is null");
        }

        com.ixlevex.android.data.feature.makemode.model.Action action =
                new com.ixlevex.android.data.feature.makemode.model.Action();
        action.setName(newAction.getName());
        action.setStepGroups(oldStepGroups);

        return action;
    }

    /**
     * Collects mapped steps into a StepVariantList in source order; a null step list leaves the
     * group's steps unset, unlike the empty list used for step groups above.
     */
    private com.ixlevex.android.data.feature.makemode.model.StepGroup
    mapNewStepGroupsToOldStepGroups(StepGroup newStepGroup) {

        com.ixlevex.android.data.feature.makemode.model.StepGroup oldStepGroup =
                new com.ixlevex.android.data.feature.makemode.model.StepGroup();

        List<Step> newStepList = newStepGroup.getSteps();

        if (newStepList != null) {

            StepVariantList stepVariantList = new StepVariantList();

            for (Step newStep : newStepList) {
                stepVariantList.add(mapNewSteptoOldStep(newStep));
            }

            oldStepGroup.setSteps(stepVariantList);

        } else {
            yLog.v("Step list is null");
        }

        return oldStepGroup;
    }

    /**
     * Turns one step into a StepVariant. Display text, tip and image url are copied; equipment,
     * timers, video, ingredient lines and prerequisite events each go through their own mapper,
     * and each is left unset with a verbose log when null.
     */
    private StepVariant mapNewSteptoOldStep(Step step) {

        StepVariant oldStepVariant = new StepVariant();
        oldStepVariant.setDisplayText(step.getDisplayText());

        List<Equipment> newEquipmentList = step.getEquipment();

        if (newEquipmentList != null) {

            List<com.ixlevex.android.data.feature.makemode.model.Equipment> oldEquipmentList
                    = new ArrayList<>();

            // Each equipment item keeps only its id and name.
            for (Equipment newEquipment : newEquipmentList) {

                com.ixlevex.android.data.feature.makemode.model.Equipment
                        oldEquipment = mapNewEquipmentToOldEquipment(newEquipment);

                oldEquipmentList.add(oldEquipment);
            }

            oldStepVariant.setEquipment(oldEquipmentList);
        } else {
            yLog.v("Equipment list is null");
        }

        List<Timer> newTimerList = step.getTimers();

        if (newTimerList != null) {

            List<com.ixlevex.android.data.feature.makemode.model.Timer> oldTimerList =
                    new ArrayList<>();

            // Timers keep their source order in the target list.
            for (Timer newTimer : newTimerList) {
                oldTimerList.add(mapNewTimerToOldTimer(newTimer));
            }

            oldStepVariant.setTimers(oldTimerList);

        } else {
            yLog.v("Timer list is null");
        }

        Video newVideo = step.getVideo();

        // Step videos share mapNewVideoToOldVideo with the content-level video.
        if (newVideo != null) {
            oldStepVariant.setVideo(mapNewVideoToOldVideo(newVideo));
        } else {
            yLog.v("Video is null");
        }

        List<IngredientLine> newIngredientLinesList = step.getIngredientLines();

        if (newIngredientLinesList != null) {

            List<IngredientLinesDto>  oldIngredientLinesList = new ArrayList<>();

            // Reuses the content-level ingredient line mapper, so step amounts and units get the
            // same conversion and the same non-null unit rule.
            for (IngredientLine ingredientLine : newIngredientLinesList) {
                oldIngredientLinesList.add(mapNewIngredientLineToOldIngredientLine(ingredientLine));
            }

            oldStepVariant.setIngredientLines(oldIngredientLinesList);

        } else {
            yLog.v("IngredientLine list is null");
        }

        oldStepVariant.setTip(step.getTip());

        List<PrerequisiteEvent> newPrerequisiteEventsList = step.getPrerequisiteEvents();

        if (newPrerequisiteEventsList != null) {

            List<com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent>
                    oldPrerequisiteEventsList = new ArrayList<>();

            // Prerequisite events keep their source order; each gets its priority converted by
            // mapNewPrerequisiteEventsToOldPrerequisiteEvents.
            for (PrerequisiteEvent prerequisiteEvent : newPrerequisiteEventsList) {
                oldPrerequisiteEventsList.add(
                        mapNewPrerequisiteEventsToOldPrerequisiteEvents(prerequisiteEvent));
            }

            oldStepVariant.setPrerequisiteEvents(oldPrerequisiteEventsList);

        } else {
            yLog.v("PrerequisiteEventList list is null");
        }

        oldStepVariant.setImageUrl(step.getImageUrl());

        return oldStepVariant;
    }

    private com.ixlevex.android.data.feature.makemode.model.Equipment
    mapNewEquipmentToOldEquipment(Equipment newEquipment) {

        com.ixlevex.android.data.feature.makemode.model.Equipment oldEquipment =
                new com.ixlevex.android.data.feature.makemode.model.Equipment();

        oldEquipment.setId(newEquipment.getId());
        oldEquipment.setName(newEquipment.getName());

        return oldEquipment;
    }

    /**
     * Copies timer fields, renaming id to timerId, and turns the text priority into the
     * PrerequisiteEvent.Priority enum that prerequisite events also use.
     */
    private com.ixlevex.android.data.feature.makemode.model.Timer mapNewTimerToOldTimer(
            Timer newTimer) {

        com.ixlevex.android.data.feature.makemode.model.Timer oldTimer =
                new com.ixlevex.android.data.feature.makemode.model.Timer();

        oldTimer.setTimerId(newTimer.getId());
        oldTimer.setTimerName(newTimer.getTimerName());
        oldTimer.setDurationSeconds(newTimer.getDurationSeconds());
        oldTimer.setRepeatable(newTimer.getRepeatable());
        oldTimer.setMaxRepeat(newTimer.getMaxRepeat());

        com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority priority;

        // A null priority is replaced by the empty string, since switching on a null String throws
        // NullPointerException. Matching is exact and case-sensitive: "high" gives HIGH, "medium"
        // gives MEDIUM, and "low", "High", "" or any other text give LOW.
        switch (newTimer.getPriority() == null ? "" : newTimer.getPriority()) {

            case "high":
                priority = com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority.HIGH;
                break;

            case "medium":
                priority = com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority.MEDIUM;
                break;

            case "low":
                priority = com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority.LOW;
                break;

            // LOW is the fallback for unknown or missing priorities, so the target always gets a
            // non-null priority.
            default:
                priority = com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority.LOW;
        }

        oldTimer.setPriority(priority);

        oldTimer.setFinishMessage(newTimer.getFinishMessage());

        return oldTimer;
    }

    /**
     * Maps the video urls when present and copies snapshot url, video type code and audio flag.
     */
    private VideoDto mapNewVideoToOldVideo(Video newVideo) {

        VideoDto oldVideo = new VideoDto();

        VideoUrls videoUrls = newVideo.getVideoUrls();

        if (videoUrls != null) {
            oldVideo.setVideoUrls(mapNewVideoUrlsToOldVideoUrls(videoUrls));
        } else {
            yLog.v("VideoUrls is null");
        }

        oldVideo.setSnapshotUrl(newVideo.getSnapshotUrl());
        oldVideo.setVideoTypeCode(newVideo.getVideoTypeCode());
        oldVideo.setHasAudio(newVideo.getHasAudio());

        return oldVideo;
    }

    /**
     * Only the Android url is copied.
     */
    private com.ixlevex.android.data.feature.makemode.model.VideoUrls
    mapNewVideoUrlsToOldVideoUrls(VideoUrls newVideoUrls) {

        com.ixlevex.android.data.feature.makemode.model.VideoUrls oldVideoUrls =
                new com.ixlevex.android.data.feature.makemode.model.VideoUrls();

        oldVideoUrls.setAndroid(newVideoUrls.getAndroid());

        return oldVideoUrls;
    }

    /**
     * Copies type and message, moves machineStep into applianceStep, and converts priority with
     * the same rules as timers.
     */
    private com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent
    mapNewPrerequisiteEventsToOldPrerequisiteEvents(PrerequisiteEvent newPrerequisiteEvent) {

        com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent oldPrerequisiteEvent =
                new com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent();
        oldPrerequisiteEvent.setType(newPrerequisiteEvent.getType());

        com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority priority;

        // Same null-to-empty guard and case-sensitive match as in mapNewTimerToOldTimer: "medium"
        // gives MEDIUM, while a null or "urgent" gives LOW. Any change to priority handling has to
        // be made in both places to keep them in step.
        switch (newPrerequisiteEvent.getPriority() == null ? "" : newPrerequisiteEvent.getPriority()) {

            case "high":
                priority = com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority.HIGH;
                break;

            case "medium":
                priority = com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority.MEDIUM;
                break;

            case "low":
                priority = com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority.LOW;
                break;

            default:
                priority = com.ixlevex.android.data.feature.makemode.model.PrerequisiteEvent.Priority.LOW;
        }

        oldPrerequisiteEvent.setPriority(priority);
        oldPrerequisiteEvent.setMessage(newPrerequisiteEvent.getMessage());
        oldPrerequisiteEvent.setApplianceStep(newPrerequisiteEvent.getMachineStep());

        return oldPrerequisiteEvent;
    }

    private com.ixlevex.android.data.feature.recipe.model.AlternateExternalUrls mapNewAlternateExternalUrlsToOldAlternateExternalUrls(
            AlternateExternalUrls newAlternateExternalUrls) {

        // A null argument returns null instead of an empty object.
        if (newAlternateExternalUrls == null) {
            return null;
        }

        com.ixlevex.android.data.feature.recipe.model.AlternateExternalUrls oldAlternateExternalUrls =
                new com.ixlevex.android.data.feature.recipe.model.AlternateExternalUrls();

        // Copies only the AMP view url and the print view url.
        oldAlternateExternalUrls.setSourceAmpViewUrl(newAlternateExternalUrls.getSourceAmpViewUrl());
        oldAlternateExternalUrls.setSourcePrintViewUrl(newAlternateExternalUrls.getSourcePrintViewUrl());

        return oldAlternateExternalUrls;
    }

}
