/*
 * Represents one recipe ingredient line with metric and imperial amounts, and turns it into
 * display text for either measurement system. Gson fills the JSON-keyed fields, while status, the
 * check flag and the other local values come from setters and also travel through the Parcel. When
 * no ingredient name is stored, getIngredient cuts the unit and any trailing parenthesized
 * remainder out of wholeLine and caches what it finds in fields. The formatting methods rest on
 * getters that tolerate nulls, fall back to 0 or an empty string, and choose plural or singular
 * abbreviations by quantity.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.util.NumberUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

public class IngredientLinesDto implements Parcelable, Cloneable {
    /**
     * These tags wrap the remainder in getIngredientWithRemainder and are searched for when a
     * remainder is split off wholeLine. The start tag is two characters long, which is why parsing
     * adds 2 to its index.
     */
    public static final String REMINDER_START_TAG = " (";
    public static final String REMINDER_END_TAG = ")";
    /**
     * Android needs this public static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<IngredientLinesDto> CREATOR = new Parcelable.Creator<IngredientLinesDto>() {
        @Override
        public IngredientLinesDto createFromParcel(Parcel source) {
            return new IngredientLinesDto(source);
        }

        @Override
        public IngredientLinesDto[] newArray(int size) {
            return new IngredientLinesDto[size];
        }
    };
    @Expose
    @SerializedName("wholeLine")
    private String wholeLine;
    @Expose
    @SerializedName("ingredient")
    private String ingredient;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("amount")
    private Amount amount;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("sortOrder")
    private int sortOrder;
    @Expose
    @SerializedName("remainder")
    private String remainder;
    @Expose
    @SerializedName("quantity")
    private Number quantity;
    @Expose
    @SerializedName("ingredientId")
    private String ingredientId;
    /**
     * These three are marked transient, so Gson by default leaves them out of JSON. They are still
     * written to and read from the Parcel.
     */
    private transient String localContentId;
    private transient String localSourceArea;
    private transient String status;
    private String recipeUrlName;
    private String shoppingListItemId;

    private String categoryId;
    /**
     * Parceled as the int 1 or 0. It takes part in equals and hashCode, so checking a line changes
     * its equality.
     */
    private boolean isChecked;

    public IngredientLinesDto() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field in one method
     * without the other misaligns every value after it.
     */
    protected IngredientLinesDto(Parcel in) {
        this.wholeLine = in.readString();
        this.ingredient = in.readString();
        this.id = in.readString();
        this.amount = in.readParcelable(Amount.class.getClassLoader());
        this.category = in.readString();
        this.sortOrder = in.readInt();
        this.remainder = in.readString();
        this.quantity = (Number) in.readSerializable();
        this.recipeUrlName = in.readString();
        this.status = in.readString();
        this.ingredientId = in.readString();
        this.localContentId = in.readString();
        this.localSourceArea = in.readString();
        this.isChecked = (in.readInt() == 1);
        this.categoryId = in.readString();
        this.shoppingListItemId = in.readString();
    }

    public String getShoppingListItemId() {
        return shoppingListItemId;
    }

    public void setShoppingListItemId(String shoppingListItemId) {
        this.shoppingListItemId = shoppingListItemId;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Returns the stored name when there is one. Otherwise it parses the name from wholeLine, and
     * a successful unit match stores the parsed name so later calls skip parsing.
     */
    public String getIngredient() {
        if (ingredient != null) {
            return ingredient;
        }

        return parseIngredientFromWholeLine();
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public String getRemainder() {
        return remainder;
    }

    public void setRemainder(String remainder) {
        this.remainder = remainder;
    }

    /**
     * Example: ingredient Flour with remainder sifted gives "Flour (sifted)". A null or empty
     * remainder leaves the name unchanged.
     */
    public String getIngredientWithRemainder() {
        String ingredientString = getIngredient();
        String remainderString = getRemainder();

        if (!TextUtils.isEmpty(remainderString)) {
            ingredientString = ingredientString +
                    REMINDER_START_TAG + remainderString + REMINDER_END_TAG;
        }

        return ingredientString;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Uses imperial only when asked for and present; otherwise it falls back to metric, so a
     * missing imperial measure yields the metric quantity. If there is no amount, or the chosen
     * measure has no quantity, it returns the Float 0.
     */
    public Number getQuantity(boolean isImperial) {
        Number quantity = null;

        if (getAmount() != null) {
            if (isImperial && getAmount().getImperial() != null) {
                quantity = getAmount().getImperial().getQuantity();
            } else if (getAmount().getMetric() != null) {
                quantity = getAmount().getMetric().getQuantity();
            }
        }
        if (quantity != null) {
            return quantity;
        }


        return 0f;
    }

    /**
     * Returns the top-level JSON quantity, which is separate from the per-system quantities inside
     * amount.
     */
    public Number getQuantity() {
        return this.quantity;
    }

    public void setQuantity(Number quantity) {
        this.quantity = quantity;
    }

    /**
     * Same fallback as getQuantity(boolean): an imperial request with no imperial unit gives the
     * metric unit name. Returns null when neither system has a unit.
     */
    public String getUnit(boolean isImperial) {

        if (isImperial
                && getAmount() != null
                && getAmount().getImperial() != null
                && getAmount().getImperial().getUnit() != null) {
            return getAmount().getImperial().getUnit().getName();
        } else if (getAmount() != null
                && getAmount().getMetric() != null
                && getAmount().getMetric().getUnit() != null) {
            return getAmount().getMetric().getUnit().getName();
        }

        return null;
    }

    public String getWholeLine() {
        return this.wholeLine;
    }

    public void setWholeLine(String wholeLine) {
        this.wholeLine = wholeLine;
    }

    /**
     * Isolates the ingredient name by finding a unit word in wholeLine. It returns wholeLine
     * unchanged unless both systems have a measure with a Unit and one of the unit forms appears
     * in the line.
     */
    private String parseIngredientFromWholeLine() {
        if (wholeLine == null || amount == null) {
            return wholeLine;
        }

        MeasureUnit metric = amount.getMetric();
        MeasureUnit imperial = amount.getImperial();
        if (metric == null || imperial == null) {
            return wholeLine;
        }

        Unit metricUnit = metric.getUnit();
        Unit imperialUnit = imperial.getUnit();
        if (metricUnit == null || imperialUnit == null) {
            return wholeLine;
        }

        // Matching runs on the lowercased copy, but substrings are cut from sourceLine, so the
        // result keeps its original casing.
        String localWholeLine = wholeLine.toLowerCase();
        String sourceLine = wholeLine;

        // A trailing parenthesized part of the whole line (not at its start)
        // is split off as the remainder before looking for the unit.
        if (localWholeLine.contains(REMINDER_START_TAG) && localWholeLine.contains(REMINDER_END_TAG)
                && !localWholeLine.startsWith("(") && localWholeLine.endsWith(REMINDER_END_TAG)
                && localWholeLine.lastIndexOf(REMINDER_START_TAG) < localWholeLine.lastIndexOf(REMINDER_END_TAG)) {
            // Example: "200 grams Flour (sifted)" sets the remainder field to "sifted", taken
            // after the two-character start tag, and leaves "200 grams Flour" to search. This
            // overwrites any remainder already stored.
            remainder = wholeLine.substring(localWholeLine.lastIndexOf(REMINDER_START_TAG) + 2,
                    localWholeLine.lastIndexOf(REMINDER_END_TAG));
            sourceLine = wholeLine.substring(0, localWholeLine.lastIndexOf(REMINDER_START_TAG));

            localWholeLine = localWholeLine.substring(0, localWholeLine.lastIndexOf(REMINDER_START_TAG));
        }

        String metricPlural = null;
        String metricName = null;
        String metricPluralAbbr = null;
        String metricAbbr = null;

        String imperialPlural = null;
        String imperialName = null;
        String imperialPluralAbbr = null;
        String imperialAbbr = null;

        // Each unit form is lowercased for case-insensitive matching. A null form stays null and
        // is skipped by the matching below.
        if (metricUnit.getPlural() != null) {
            metricPlural = metricUnit.getPlural().toLowerCase();
        }
        if (metricUnit.getName() != null) {
            metricName = metricUnit.getName().toLowerCase();
        }
        if (metricUnit.getPluralAbbreviation() != null) {
            metricPluralAbbr = metricUnit.getPluralAbbreviation().toLowerCase();
        }
        if (metricUnit.getAbbreviation() != null) {
            metricAbbr = metricUnit.getAbbreviation().toLowerCase();
        }

        if (imperialUnit.getPlural() != null) {
            imperialPlural = imperialUnit.getPlural().toLowerCase();
        }

        if (imperialUnit.getName() != null) {
            imperialName = imperialUnit.getName().toLowerCase();
        }
        if (imperialUnit.getPluralAbbreviation() != null) {
            imperialPluralAbbr = imperialUnit.getPluralAbbreviation().toLowerCase();
        }

        if (imperialUnit.getAbbreviation() != null) {
            imperialAbbr = imperialUnit.getAbbreviation().toLowerCase();
        }

        // A null line has already returned earlier, so only an empty line reaches this check, and
        // it yields an empty name.
        if (TextUtils.isEmpty(wholeLine)) {
            return "";
        }

        // Forms are tried in a fixed order: metric plural, name, plural abbreviation and
        // abbreviation, then the same four for imperial. The first form found anywhere in the line
        // wins, and the name starts one character past that form's first occurrence, skipping the
        // separator. Continuing the example, grams sits at index 4, so the start is 4 + 5 + 1 = 10
        // and the name is Flour. Math.min stops a unit at the very end from running past the line;
        // that case gives an empty name.
        if (metricPlural != null && localWholeLine.contains(metricPlural)) {
            int ingredientStartIndex = localWholeLine.indexOf(metricPlural) + metricPlural.length() + 1;
            ingredient = sourceLine.substring(Math.min(ingredientStartIndex, sourceLine.length()));
        } else if (metricName != null && localWholeLine.contains(metricName)) {
            int ingredientStartIndex = localWholeLine.indexOf(metricName) + metricName.length() + 1;
            ingredient = sourceLine.substring(Math.min(ingredientStartIndex, sourceLine.length()));
        } else if (metricPluralAbbr != null && localWholeLine.contains(metricPluralAbbr)) {
            int ingredientStartIndex = localWholeLine.indexOf(metricPluralAbbr) + metricPluralAbbr.length() + 1;
            ingredient = sourceLine.substring(Math.min(ingredientStartIndex, sourceLine.length()));
        } else if (metricAbbr != null && localWholeLine.contains(metricAbbr)) {
            int ingredientStartIndex = localWholeLine.indexOf(metricAbbr) + metricAbbr.length() + 1;
            ingredient = sourceLine.substring(Math.min(ingredientStartIndex, sourceLine.length()));
        } else if (imperialPlural != null && localWholeLine.contains(imperialPlural)) {
            int ingredientStartIndex = localWholeLine.indexOf(imperialPlural) + imperialPlural.length() + 1;
            ingredient = sourceLine.substring(Math.min(ingredientStartIndex, sourceLine.length()));
        } else if (imperialName != null && localWholeLine.contains(imperialName)) {
            int ingredientStartIndex = localWholeLine.indexOf(imperialName) + imperialName.length() + 1;
            ingredient = sourceLine.substring(Math.min(ingredientStartIndex, sourceLine.length()));
        } else if (imperialPluralAbbr != null && localWholeLine.contains(imperialPluralAbbr)) {
            int ingredientStartIndex = localWholeLine.indexOf(imperialPluralAbbr) + imperialPluralAbbr.length() + 1;
            ingredient = sourceLine.substring(Math.min(ingredientStartIndex, sourceLine.length()));
        } else if (imperialAbbr != null && localWholeLine.contains(imperialAbbr)) {
            int ingredientStartIndex = localWholeLine.indexOf(imperialAbbr) + imperialAbbr.length() + 1;
            ingredient = sourceLine.substring(Math.min(ingredientStartIndex, sourceLine.length()));
        } else {
            // No unit form matched, so the full line is returned and nothing is stored in
            // ingredient.
            return wholeLine;
        }

        return ingredient;
    }

    /**
     * Returns an empty string rather than null when amount, metric, unit or plural is missing, so
     * callers can test the length directly.
     */
    public String getMetricPlural() {
        if (amount == null || amount.getMetric() == null || amount.getMetric().getUnit() == null || amount.getMetric().getUnit().getPlural() == null) {
            return "";
        }

        return amount.getMetric().getUnit().getPlural();
    }

    /**
     * A missing amount, metric measure or quantity counts as 0. floatValue converts whatever
     * Number type was stored.
     */
    public float getMetricQuantity(){
        if (amount == null || amount.getMetric() == null || amount.getMetric().getQuantity() == null) {
            return 0;
        }

        return amount.getMetric().getQuantity().floatValue();
    }

    /**
     * Imperial counterpart of getMetricPlural, with the same empty-string fallback.
     */
    public String getImperialPlural() {
        if (amount == null || amount.getImperial() == null || amount.getImperial().getUnit() == null || amount.getImperial().getUnit().getPlural() == null) {
            return "";
        }

        return amount.getImperial().getUnit().getPlural();
    }

    public float getImperialQuantity(){
        if (amount == null || amount.getImperial() == null || amount.getImperial().getQuantity() == null) {
            return 0;
        }

        return amount.getImperial().getQuantity().floatValue();
    }

    /**
     * Replaces amount with a newly built one and never sets the unit names. Each abbreviation goes
     * into the plural slot when its quantity is 0 or above 1, and into the singular slot
     * otherwise. The abbreviation getters read with the same rule, so they return the stored
     * abbreviation for the same quantity. Example: 2 stores the plural abbreviation, while 1 or
     * 0.5 stores the singular one.
     */
    public void setAmount(float metricQuantity, String metricPlural, float imperialQuantity, String imperialPlural, String imperialAbbreviation, String metricAbbreviation, String metricUnitId, String imperialUnitId) {
        Amount amount = new Amount();

        MeasureUnit metric = new MeasureUnit();
        Unit metricUnit = new Unit();
        metricUnit.setPlural(metricPlural);

        if (metricQuantity == 0 || metricQuantity > 1) {

            metricUnit.setPluralAbbreviation(metricAbbreviation);
        } else {
            metricUnit.setAbbreviation(metricAbbreviation);
        }
        metricUnit.setId(metricUnitId);
        metric.setUnit(metricUnit);
        metric.setQuantity(metricQuantity);

        MeasureUnit imperial = new MeasureUnit();
        Unit imperialUnit = new Unit();
        imperialUnit.setPlural(imperialPlural);
        if (imperialQuantity == 0 || imperialQuantity > 1) {
            imperialUnit.setPluralAbbreviation(imperialAbbreviation);
        } else {
            imperialUnit.setAbbreviation(imperialAbbreviation);
        }
        imperialUnit.setId(imperialUnitId);
        imperial.setUnit(imperialUnit);
        imperial.setQuantity(imperialQuantity);


        amount.setImperial(imperial);
        amount.setMetric(metric);
        this.amount = amount;
    }

    /**
     * Appends the quantity text, then the unit and a space. The unit is added only when the metric
     * plural is non-empty, using the abbreviation when there is one and the plural otherwise. The
     * unit text follows the quantity directly, with no space between them.
     */
    private StringBuilder getMetricFormattedAmountAndUnit() {
        StringBuilder builder = new StringBuilder();

        builder.append(NumberUtil.nearestQuantityFractionWithFloat(getMetricQuantity()));

        if (getMetricPlural().length() > 0) {
            builder.append(getMetricAbbreviation() == null ? getMetricPlural() : getMetricAbbreviation());
            builder.append(" ");
        }

        return builder;
    }

    public String getMetricFormattedIngredient() {
        return getMetricFormattedAmountAndUnit().append(getIngredientWithRemainder()).toString();
    }

    /**
     * Imperial counterpart of the metric builder, following the same rules.
     */
    private StringBuilder getImperialFormattedAmountAndUnit() {
        StringBuilder builder = new StringBuilder();

        builder.append(NumberUtil.nearestQuantityFractionWithFloat(getImperialQuantity()));

        if (getImperialPlural().length() > 0) {
            builder.append(getImperialAbbreviation() == null ? getImperialPlural() : getImperialAbbreviation());
            builder.append(" ");
        }

        return builder;
    }

    public String getImperialFormattedIngredient() {
        return getImperialFormattedAmountAndUnit().append(getIngredientWithRemainder()).toString();
    }

    /**
     * A quantity of 0, above 1, or missing picks the plural abbreviation; anything else, such as 1
     * or 0.5, picks the singular one. Returns null when there is no imperial measure or unit,
     * which lets callers fall back to the plural name.
     */
    public String getImperialAbbreviation() {
        if (amount == null || amount.getImperial() == null) {
            return null;
        }

        Unit unit = amount.getImperial().getUnit();

        if (unit == null) {
            return null;
        }

        float value = 0f;

        if (amount.getImperial().getQuantity() != null) {
            value = amount.getImperial().getQuantity().floatValue();
        }

        if (value == 0 || value > 1) {
            return unit.getPluralAbbreviation();
        }

        return unit.getAbbreviation();
    }

    /**
     * Applies the same selection rule as getImperialAbbreviation to the metric measure.
     */
    public String getMetricAbbreviation() {
        if (amount == null || amount.getMetric() == null) {
            return null;
        }

        Unit unit = amount.getMetric().getUnit();

        if (unit == null) {
            return null;
        }

        float value = 0f;

        if (amount.getMetric().getQuantity() != null) {
            value = amount.getMetric().getQuantity().floatValue();
        }

        if (value == 0 || value > 1) {
            return unit.getPluralAbbreviation();
        }

        return unit.getAbbreviation();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality compares exactly the hashed fields.
     * shoppingListItemId is not among them.
     */
    @Override
    public boolean equals(Object o) {
        // Uses instanceof, so an instance of a subclass can compare equal.
        if (this == o) return true;
        if (!(o instanceof IngredientLinesDto)) return false;

        IngredientLinesDto that = (IngredientLinesDto) o;

        return sortOrder == that.sortOrder
                && isChecked == that.isChecked
                && Objects.equals(localContentId, that.localContentId)
                && Objects.equals(localSourceArea, that.localSourceArea)
                && Objects.equals(amount, that.amount)
                && Objects.equals(category, that.category)
                && Objects.equals(ingredient, that.ingredient)
                && Objects.equals(id, that.id)
                && Objects.equals(remainder, that.remainder)
                && Objects.equals(quantity, that.quantity)
                && Objects.equals(wholeLine, that.wholeLine)
                && Objects.equals(recipeUrlName, that.recipeUrlName)
                && Objects.equals(ingredientId, that.ingredientId)
                && Objects.equals(status, that.status)
                && Objects.equals(categoryId, that.categoryId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                localContentId,
                localSourceArea,
                amount,
                category,
                sortOrder,
                ingredient,
                id,
                remainder,
                quantity,
                wholeLine,
                recipeUrlName,
                ingredientId,
                status,
                isChecked,
                categoryId);
    }

    @Override
    public String toString() {
        // Reads the ingredient field directly rather than calling getIngredient, so printing never
        // triggers parsing and shows null when no name is stored. Metric comes first, then
        // imperial.
        String metricLine = getMetricQuantity() + " " + getUnit(false) + " " + ingredient;
        String imperialLine = getImperialQuantity() + " " + getUnit(true) + " " + ingredient;

        return metricLine + " / " + imperialLine;
    }

    /**
     * Picks one system, then uses its abbreviation or, failing that, its plural, which is an empty
     * string when absent. A space follows the quantity and the unit only when each is non-empty.
     * Null is returned only if the whole result is empty.
     */
    public String getFullDisplayableIngredientLine(boolean areMeasurementsImperial) {
        StringBuilder sb = new StringBuilder();
        float quantity;
        String unit;
        if (areMeasurementsImperial) {
            quantity = getImperialQuantity();
            unit = getImperialAbbreviation() != null ? getImperialAbbreviation() : getImperialPlural();
        } else {
            quantity = getMetricQuantity();
            unit = getMetricAbbreviation() != null ? getMetricAbbreviation() : getMetricPlural();
        }

        String quantityString = NumberUtil.nearestQuantityFractionWithFloat(quantity);

        sb.append(quantityString)
                .append(TextUtils.isEmpty(quantityString) ? "" : " ")
                .append(unit)
                .append(TextUtils.isEmpty(unit) ? "" : " ");

        sb.append(getIngredientWithRemainder());

        return sb.length() > 0 ? sb.toString() : null;
    }

    public String getRecipeUrlName() {
        return recipeUrlName;
    }

    public void setRecipeUrlName(String recipeUrlName) {
        this.recipeUrlName = recipeUrlName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Field order must match the Parcel constructor exactly. The transient fields are written here
     * as well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wholeLine);
        dest.writeString(this.ingredient);
        dest.writeString(this.id);
        dest.writeParcelable(this.amount, flags);
        dest.writeString(this.category);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.remainder);
        dest.writeSerializable(this.quantity);
        dest.writeString(this.recipeUrlName);
        dest.writeString(this.status);
        dest.writeString(this.ingredientId);
        dest.writeString(this.localContentId);
        dest.writeString(this.localSourceArea);
        dest.writeInt(this.isChecked ? 1 : 0);
        dest.writeString(this.categoryId);
        dest.writeString(this.shoppingListItemId);
    }

    public boolean isInShoppingList() {
        // Only the exact, case-sensitive statuses open and completed count; a null status gives
        // false.
        return "open".equals(status) || "completed".equals(status);
    }

    public String getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(String ingredientId) {
        this.ingredientId = ingredientId;
    }

    @Override
    public IngredientLinesDto clone() {
        try {
            return (IngredientLinesDto) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return this;
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public static class IngredientsLinesConverter {
        /**
         * The TypeToken keeps the generic element type, which Gson needs to rebuild
         * IngredientLinesDto items rather than untyped maps.
         */
        private static final Type TYPE = new TypeToken<List<IngredientLinesDto>>() {
        }.getType();

        public IngredientsLinesConverter() {
        }

        /**
         * Null or empty JSON gives null rather than an empty list.
         */
        public static List<IngredientLinesDto> toIngrediensLines(String ingredientsLinesChecksJson) {
            if (TextUtils.isEmpty(ingredientsLinesChecksJson)) return null;

            return GsonFactory.getGson().fromJson(ingredientsLinesChecksJson, TYPE);
        }

        /**
         * A null list gives null, while an empty list becomes an empty JSON array.
         */
        public static String toString(List<IngredientLinesDto> ingredientsLines) {
            if (ingredientsLines == null)
                return null;
            return GsonFactory.getGson().toJson(ingredientsLines, TYPE);
        }
    }
}
