/*
 * Represents one shopping-list entry that Gson maps from hyphenated JSON keys and that is passed
 * between Android components as a Parcelable. The fields marked transient are skipped by Gson; of
 * these only title is written to the Parcel. The two-argument constructor builds a new open item
 * with a fresh id, a create time in epoch seconds and a quantity of 1. The display helpers derive
 * a recipe name from the URL slug and a formatted quantity, unit and description string. Equality
 * and hashing use only ingredientId and groceryCategoryId, so items that differ in other fields
 * count as equal in sets and maps.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.search.remote.model.Unit;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.util.NumberUtil;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.TimeUtil;
import com.ixlevex.android.util.Util;

import java.text.DecimalFormat;
import java.util.Objects;

public class ShoppingListItem implements Parcelable {
    /**
     * Status values: new items start "open", a checked item is "completed" and a deleted one is
     * "closed".
     */
    public static final String SHOPPING_LIST_STATUS_OPEN = "open";
    public static final boolean ACCEPT_CHECKED = true;
    public static final String SHOPPING_LIST_STATUS_CHECKED = "completed";
    public static final String SHOPPING_LIST_STATUS_DELETED = "closed";

    @SerializedName("shopping-list-item-id")
    private String shoppingListItemId;

    @SerializedName("epoch-last-modified-time")
    private long epochLastModifiedTime;

    @SerializedName("create-time")
    private long createTime;

    private String status;

    private String description;

    @SerializedName("recipe-url-name")
    private String recipeUrlName;

    @SerializedName("ingredient-id")
    private String ingredientId;

    /**
     * Declared as Number so the JSON value can be whole or fractional; it is parcelled with
     * writeSerializable.
     */
    @SerializedName("quantity-number")
    private Number quantityNumber;

    @SerializedName("shopping-list-category")
    private String shoppingListCategory;

    @SerializedName("order-in-recipe")
    private Number orderInRecipe;

    @SerializedName("order-in")
    private String orderId;

    @SerializedName("order-eta")
    private String orderEta;

    @SerializedName("store-name")
    private String storeName;

    @SerializedName("product-id")
    private String productId;

    @SerializedName("term-id")
    private String termId;

    /**
     * Kept as a raw JsonElement so any JSON shape is accepted; it is parcelled as its JSON text.
     */
    @SerializedName("tracking-id")
    private JsonElement trackingId;

    private boolean promoted;

    @SerializedName("essential")
    private boolean essentials;

    @SerializedName("grocery-category-id")
    private String groceryCategoryId;

    @SerializedName("unit-details")
    private Unit unitDetails;

    @SerializedName("unit-id")
    private String unitId;

    @SerializedName("recipe-serving-size")
    private int recipeServingSize;

    private transient String pantryName;

    /**
     * Initializers on these transient fields run on every construction path, including Gson's use
     * of the no-arg constructor and the Parcel constructor. Neither path restores these fields
     * (title aside), so count comes back as 1 and groupPosition as -1.
     */
    private transient int count = 1;

    private transient boolean checked = false;

    private transient boolean itemSynced = false;

    private transient int groupPosition = -1;

    private transient int recipesCount = 0;

    /**
     * Set by setRecipeName and preferred by getRecipeName over the slug.
     */
    private transient String title;

    public ShoppingListItem() {
    }

    /**
     * The last-modified time starts equal to the create time. unitDetails may be null, in which
     * case getFullRecipeDescription leaves out the unit.
     */
    public ShoppingListItem(String description, Unit unitDetails) {
        this.description = description;
        this.shoppingListItemId = Util.getNewShoppingListItemId();
        this.createTime = TimeUtil.getEpochTimeInSeconds();
        this.epochLastModifiedTime = this.createTime;
        this.status = SHOPPING_LIST_STATUS_OPEN;
        this.itemSynced = false;

        this.quantityNumber = 1;
        this.unitDetails = unitDetails;
    }

    public boolean isItemSynced() {
        return itemSynced;
    }

    public void setItemSynced(boolean itemSynced) {
        this.itemSynced = itemSynced;
    }

    public String getShoppingListItemId() {
        return shoppingListItemId;
    }

    public void setShoppingListItemId(String shoppingListItemId) {
        this.shoppingListItemId = shoppingListItemId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEpochLastModifiedTime() {
        return epochLastModifiedTime;
    }

    public void setEpochLastModifiedTime(long epochLastModifiedTime) {
        this.epochLastModifiedTime = epochLastModifiedTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRecipeUrlName() {
        return recipeUrlName;
    }

    /**
     * Writes title, not recipeUrlName, so getRecipeName returns this value ahead of anything
     * derived from the slug.
     */
    public void setRecipeName(String recipeName) {
        this.title = recipeName;
    }

    public void setRecipeUrlName(String recipeUrlName) {
        this.recipeUrlName = recipeUrlName;
    }

    /**
     * Capitalizes the words of description only; no recipe field is read.
     */
    public String getRecipeDescription() {
        return StringUtils.capitalizeWords(description);
    }

    /**
     * title wins if set. Otherwise the slug is split on hyphens and every part except the last is
     * joined with spaces, so "chicken-soup-123" becomes "chicken soup". A slug with no hyphen,
     * such as "soup", joins zero parts and gives "". A null or blank slug returns null.
     */
    public String getRecipeName() {
        if(title != null) {
            return title;
        } else if (recipeUrlName != null && !recipeUrlName.trim().isEmpty()) {
            final String[] splitUrl = recipeUrlName.split("-");
            return org.apache.commons.lang.StringUtils.join(splitUrl, " ", 0, splitUrl.length - 1);
        }
        return null;
    }

    /**
     * quantityNumber must be non-null. The account's measurement setting is read through
     * DataInjector on each call. A zero quantity omits the number. With imperial measurements the
     * quantity becomes a fraction from NumberUtil; otherwise "####.###" keeps up to three decimals
     * and drops trailing zeros, so 2.5 gives "2.5 " and 2.0 gives "2 ". The result is capitalized
     * word by word.
     */
    public String getFullRecipeDescription() {
        StringBuilder detailedDescription = new StringBuilder();
        if (quantityNumber.floatValue() != 0) {
            if (DataInjector.getRepoProvider().provideAccountRepo().areMeasurementsImperial() == true) {
                detailedDescription.append(NumberUtil.nearestQuantityFractionWithFloat(quantityNumber.floatValue()));
            } else {
                DecimalFormat myFormatter = new DecimalFormat("####.###");
                detailedDescription.append(myFormatter.format(quantityNumber.floatValue()));
                detailedDescription.append(" ");
            }
        }

        if (unitDetails != null) {
            String unit = "";
            // The plural abbreviation is used for 0 or anything above 1. Exactly 1 and fractions
            // such as 0.5 take the singular, and an empty abbreviation adds nothing.
            if ((quantityNumber.floatValue() == 0) || (quantityNumber.floatValue() > 1)) {
                unit = unitDetails.getPluralAbbreviation();
            } else {
                unit = unitDetails.getAbbreviation();
            }
            if (!TextUtils.isEmpty(unit)) {
                detailedDescription.append(unit);
                detailedDescription.append(" ");
            }

        }

        detailedDescription.append(description);
        return StringUtils.capitalizeWords(detailedDescription.toString());
    }

    public String getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(String ingredientId) {
        this.ingredientId = ingredientId;
    }

    public Number getQuantityNumber() {
        return quantityNumber;
    }

    public void setQuantityNumber(Number quantityNumber) {
        this.quantityNumber = quantityNumber;
    }

    public String getShoppingListCategory() {
        return shoppingListCategory;
    }

    public void setShoppingListCategory(String shoppingListCategory) {
        this.shoppingListCategory = shoppingListCategory;
    }

    public Number getOrderInRecipe() {
        return orderInRecipe;
    }

    public void setOrderInRecipe(Number orderInRecipe) {
        this.orderInRecipe = orderInRecipe;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderEta() {
        return orderEta;
    }

    public void setOrderEta(String orderEta) {
        this.orderEta = orderEta;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public JsonElement getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(JsonElement trackingId) {
        this.trackingId = trackingId;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public boolean isEssentials() {
        return essentials;
    }

    public void setEssentials(boolean essentials) {
        this.essentials = essentials;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Serializes to JSON with the HTML-unescaped Gson below, so transient fields do not
        // appear.
        return getGson().toJson(this);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must be added at the same
     * position in both.
     */
    protected ShoppingListItem(Parcel in) {
        shoppingListItemId = in.readString();
        epochLastModifiedTime = in.readLong();
        createTime = in.readLong();
        status = in.readString();
        description = in.readString();
        recipeUrlName = in.readString();
        ingredientId = in.readString();
        // Gets back the same Number subclass that was written, or null.
        quantityNumber = (Number) in.readSerializable();
        shoppingListCategory = in.readString();
        orderInRecipe = (Number) in.readSerializable();
        orderId = in.readString();
        orderEta = in.readString();
        storeName = in.readString();
        productId = in.readString();
        termId = in.readString();
        // Rebuilds the element from its JSON text; a null string yields null from Gson.
        trackingId = GsonFactory.getGson().fromJson(in.readString(), JsonElement.class);
        // Booleans travel as bytes, where any non-zero byte reads as true.
        promoted = in.readByte() != 0;
        essentials = in.readByte() != 0;
        groceryCategoryId = in.readString();
        unitDetails = in.readParcelable(Unit.class.getClassLoader());
        unitId = in.readString();
        recipeServingSize = in.readInt();
        title = in.readString();
    }

    public static final Creator<ShoppingListItem> CREATOR = new Creator<ShoppingListItem>() {
        @Override
        public ShoppingListItem createFromParcel(Parcel in) {
            return new ShoppingListItem(in);
        }

        @Override
        public ShoppingListItem[] newArray(int size) {
            return new ShoppingListItem[size];
        }
    };

    /**
     * Builds a new Gson on each call; disableHtmlEscaping keeps characters such as '<' and '&'
     * literal instead of escaping them.
     */
    public static Gson getGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }

    public String getGroceryCategoryId() {
        return groceryCategoryId;
    }

    public void setGroceryCategoryId(String groceryCategoryId) {
        this.groceryCategoryId = groceryCategoryId;
    }

    public Unit getUnitDetails() {
        return unitDetails;
    }

    public void setUnitDetails(Unit unitDetails) {
        this.unitDetails = unitDetails;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getPantryName() {
        return pantryName;
    }

    public void setPantryName(String pantryName) {
        this.pantryName = pantryName;
    }

    public int getRecipesCount() {
        return recipesCount;
    }

    public void setRecipesCount(int recipesCount) {
        this.recipesCount = recipesCount;
    }

    /**
     * Requires the exact same class, so subclass instances are never equal. Only ingredientId and
     * groceryCategoryId are compared, and nulls match nulls, so two items with both fields null
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o != null && getClass() == o.getClass())) return false;
        ShoppingListItem that = (ShoppingListItem) o;
        return Objects.equals(ingredientId, that.ingredientId) &&
                Objects.equals(groceryCategoryId, that.groceryCategoryId);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, which keeps hash-based collections
        // consistent with equals.
        return Objects.hash(ingredientId, groceryCategoryId);
    }

    public int getRecipeServingSize() {
        return recipeServingSize;
    }

    public void setRecipeServingSize(int recipeServingSize) {
        this.recipeServingSize = recipeServingSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shoppingListItemId);
        dest.writeLong(epochLastModifiedTime);
        dest.writeLong(createTime);
        dest.writeString(status);
        dest.writeString(description);
        dest.writeString(recipeUrlName);
        dest.writeString(ingredientId);
        dest.writeSerializable(quantityNumber);
        dest.writeString(shoppingListCategory);
        dest.writeSerializable(orderInRecipe);
        dest.writeString(orderId);
        dest.writeString(orderEta);
        dest.writeString(storeName);
        dest.writeString(productId);
        dest.writeString(termId);
        // Writes the tracking id as JSON text, or null when it is absent.
        dest.writeString(trackingId == null ? null : trackingId.toString());
        dest.writeByte((byte) (promoted ? 1 : 0));
        dest.writeByte((byte) (essentials ? 1 : 0));
        dest.writeString(groceryCategoryId);
        // writeParcelable records the class name with the data, so a null Unit is also allowed.
        dest.writeParcelable(unitDetails, flags);
        dest.writeString(unitId);
        dest.writeInt(recipeServingSize);
        // title is written last, matching the final read in the Parcel constructor.
        dest.writeString(title);
    }
}
