/*
 * Models one recipe ingredient line that Gson reads from JSON and that Android passes between
 * components as a Parcelable. An Amount holds matching metric and imperial MeasureUnit values. The
 * getters pick a unit system, scale its quantity by servings or by the quantity field, and choose
 * a singular or plural unit label. They join that label with the ingredient name and any remainder
 * in brackets to make display text. When no ingredient name was given, getIngredient parses one
 * out of wholeLine and writes the result, with a remainder, into the fields; the nested converter
 * turns lists of lines into JSON strings and back.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.recipe.remote.model.Amount;
import com.ixlevex.android.data.feature.recipe.remote.model.MeasureUnit;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.util.NumberUtil;
import com.ixlevex.android.util.StringUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

public class IngredientLines implements Parcelable, Cloneable {

  /**
   * Marks around the remainder. getIngredientWithRemainder turns ingredient "flour" and remainder
   * "sifted" into "flour (sifted)", and the parser strips this same shape off the end of
   * wholeLine.
   */
  public static final String REMINDER_START_TAG = " (";
  public static final String REMINDER_END_TAG = ")";

  /**
   * Full text of the line as received; getIngredient parses it whenever the ingredient field is
   * null.
   */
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
  /**
   * Multiplier that getQuantity(boolean) applies to the metric or imperial amount; it is separate
   * from the quantity held inside the amount.
   */
  @Expose
  @SerializedName("quantity")
  private Number quantity;
  private String recipeUrlName;
  /**
   * Transient, so Java serialization and Gson's default exclusion skip it, yet it is still written
   * to the parcel and counted in equals and hashCode.
   */
  private transient String status;
  @Expose
  @SerializedName("ingredientId")
  private String ingredientId;
  /**
   * Transient like status: left out of Gson output but carried through the parcel and compared in
   * equals.
   */
  private transient String originRecipe;
  private transient String originTable;
  private boolean isChecked;
  private String categoryId;

  /**
   * True for any non-null status other than "closed"; a null status counts as not in the list.
   */
  public boolean isInShoppingList() {
    return status != null && !status.equals("closed");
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
   * Returns the stored name when it is set; otherwise it parses wholeLine, which can fill the
   * ingredient field so later calls return it directly.
   */
  public String getIngredient() {
    if (ingredient != null) return ingredient;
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
   * Calls getIngredient before reading remainder, so a parse of wholeLine can fill remainder
   * first; an empty or null remainder leaves the name bare.
   */
  public String getIngredientWithRemainder() {
    String ingredient = getIngredient();
    String remainder = getRemainder();
    return !TextUtils.isEmpty(remainder) ? ingredient + REMINDER_START_TAG + remainder + REMINDER_END_TAG : ingredient;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Picks the imperial amount when asked for and present, otherwise the metric one, and multiplies
   * it by the quantity field. For example, metric 200 with quantity 2 gives 400.0. If either value
   * is missing the result is 0.
   */
  public Number getQuantity(boolean imperial) {
    Number amountQuantity = null;
    if (getAmount() != null) {
      if (imperial && getAmount().getImperial() != null) {
        amountQuantity = getAmount().getImperial().getQuantity();
      } else if (getAmount().getMetric() != null) {
        amountQuantity = getAmount().getMetric().getQuantity();
      }
    }
    return (amountQuantity != null && this.quantity != null) ? new Float(amountQuantity.floatValue() * this.quantity.floatValue()) : new Float(0f);
  }

  public Number getQuantity() {
    return this.quantity;
  }

  public void setQuantity(Number quantity) {
    this.quantity = quantity;
  }

  /**
   * Prefers the imperial unit name when asked for and present, then the metric one, else null; a
   * unit whose name is null also yields null.
   */
  public String getUnit(boolean imperial) {
    if (imperial && getAmount() != null
            && getAmount().getImperial() != null && getAmount().getImperial().getUnit() != null) {
      return getAmount().getImperial().getUnit().getName();
    } else if (getAmount() != null
            && getAmount().getMetric() != null && getAmount().getMetric().getUnit() != null) {
      return getAmount().getMetric().getUnit().getName();
    }
    return null;
  }

  public String getWholeLine() {
    return wholeLine;
  }

  public void setWholeLine(String wholeLine) {
    this.wholeLine = wholeLine;
  }

  /**
   * Finds the first metric or imperial unit form in the line and returns the text after it as the
   * ingredient, writing it into the ingredient field; a trailing bracketed part becomes the
   * remainder.
   */
  private String parseIngredientFromWholeLine() {
    // Without an amount, or without both systems and both units, there is nothing to search for,
    // so the line is returned whole.
    if (wholeLine != null && amount != null) {
      MeasureUnit metric = amount.getMetric();
      MeasureUnit imperial = amount.getImperial();
      if (metric == null || imperial == null)
        return wholeLine;
      Unit metricUnit = metric.getUnit();
      Unit imperialUnit = imperial.getUnit();
      if (metricUnit == null || imperialUnit == null)
        return wholeLine;
      int index;
      String metricUnitPluralLowerCase = null;
      String metricUnitSingularLowerCase = null;
      String metricUnitPluralAbLowerCase = null;
      String metricUnitSingularAbLowerCase = null;
      String imperialUnitPluralLowerCase = null;
      String imperialUnitSingularLowerCase = null;
      String imperialUnitPluralAbLowerCase = null;
      String imperialUnitSingularAbLowerCase = null;
      // A lowercased copy is searched so unit forms match whatever the case; substrings are still
      // cut from the original wholeLine.
      String wholeLineLowerCase = wholeLine.toLowerCase();
      //some ingredientlines have a remainder or some value in parenthesis
      //that needs to be considered as part of remainder string
      if (wholeLineLowerCase.contains(REMINDER_START_TAG) && wholeLineLowerCase.contains(REMINDER_END_TAG) && !wholeLineLowerCase.startsWith(REMINDER_START_TAG.trim()) && wholeLineLowerCase.endsWith(REMINDER_END_TAG) && wholeLineLowerCase.lastIndexOf(REMINDER_START_TAG) < wholeLineLowerCase.lastIndexOf(REMINDER_END_TAG)) {
        remainder = wholeLineLowerCase.substring(wholeLineLowerCase.lastIndexOf(REMINDER_START_TAG) + REMINDER_START_TAG.length(), wholeLineLowerCase.lastIndexOf(REMINDER_END_TAG));
        // Cutting the tail off the search text also shortens the end index used below, so the
        // extracted ingredient leaves out the bracketed part.
        wholeLineLowerCase = wholeLineLowerCase.substring(0, wholeLineLowerCase.lastIndexOf(REMINDER_START_TAG));
      }

      // Any unit form that is null stays null, and its branch below is skipped.
      if (metricUnit.getPlural() != null) {
        metricUnitPluralLowerCase = metricUnit.getPlural().toLowerCase();
      }
      if (metricUnit.getName() != null) {
        metricUnitSingularLowerCase = metricUnit.getName().toLowerCase();
      }
      if (metricUnit.getPluralAbbreviation() != null) {
        metricUnitPluralAbLowerCase = metricUnit.getPluralAbbreviation().toLowerCase();
      }
      if (metricUnit.getAbbreviation() != null) {
        metricUnitSingularAbLowerCase = metricUnit.getAbbreviation().toLowerCase();
      }

      if (imperialUnit.getPlural() != null) {
        imperialUnitPluralLowerCase = imperialUnit.getPlural().toLowerCase();
      }
      if (imperialUnit.getName() != null) {
        imperialUnitSingularLowerCase = imperialUnit.getName().toLowerCase();
      }
      if (imperialUnit.getPluralAbbreviation() != null) {
        imperialUnitPluralAbLowerCase = imperialUnit.getPluralAbbreviation().toLowerCase();
      }
      if (imperialUnit.getAbbreviation() != null) {
        imperialUnitSingularAbLowerCase = imperialUnit.getAbbreviation().toLowerCase();
      }

      // An empty wholeLine yields "". Otherwise eight forms are tried in a fixed order: metric
      // before imperial, and plural, singular, plural abbreviation, then abbreviation. The first
      // form found anywhere in the search text wins.
      if (TextUtils.isEmpty(wholeLine)) {
        return "";
      } else if (metricUnitPluralLowerCase != null && wholeLineLowerCase.contains(metricUnitPluralLowerCase)) {
        // Skips past the unit and one more character, normally a space; Math.min stops a unit at
        // the very end from overrunning and gives "". Worked example: with imperial plural "cups"
        // and no metric form present, "2 cups flour" gives 2+4+1=7 and the ingredient "flour".
        index = wholeLineLowerCase.indexOf(metricUnitPluralLowerCase) + metricUnitPluralLowerCase.length() + 1;
        // Cuts from the original-case wholeLine using indexes found in the lowercased copy, and
        // stores the result in the ingredient field.
        ingredient = wholeLine.substring(Math.min(index, wholeLineLowerCase.length()), wholeLineLowerCase.length());
      } else if (metricUnitSingularLowerCase != null && wholeLineLowerCase.contains(metricUnitSingularLowerCase)) {
        index = wholeLineLowerCase.indexOf(metricUnitSingularLowerCase) + metricUnitSingularLowerCase.length() + 1;
        ingredient = wholeLine.substring(Math.min(index, wholeLineLowerCase.length()), wholeLineLowerCase.length());
      } else if (metricUnitPluralAbLowerCase != null && wholeLineLowerCase.contains(metricUnitPluralAbLowerCase)) {
        index = wholeLineLowerCase.indexOf(metricUnitPluralAbLowerCase) + metricUnitPluralAbLowerCase.length() + 1;
        ingredient = wholeLine.substring(Math.min(index, wholeLineLowerCase.length()), wholeLineLowerCase.length());
      } else if (metricUnitSingularAbLowerCase != null && wholeLineLowerCase.contains(metricUnitSingularAbLowerCase)) {
        index = wholeLineLowerCase.indexOf(metricUnitSingularAbLowerCase) + metricUnitSingularAbLowerCase.length() + 1;
        ingredient = wholeLine.substring(Math.min(index, wholeLineLowerCase.length()), wholeLineLowerCase.length());
      } else if (imperialUnitPluralLowerCase != null && wholeLineLowerCase.contains(imperialUnitPluralLowerCase)) {
        index = wholeLineLowerCase.indexOf(imperialUnitPluralLowerCase) + imperialUnitPluralLowerCase.length() + 1;
        ingredient = wholeLine.substring(Math.min(index, wholeLineLowerCase.length()), wholeLineLowerCase.length());
      } else if (imperialUnitSingularLowerCase != null && wholeLineLowerCase.contains(imperialUnitSingularLowerCase)) {
        index = wholeLineLowerCase.indexOf(imperialUnitSingularLowerCase)
                + imperialUnitSingularLowerCase.length() + 1;
        ingredient = wholeLine.substring(Math.min(index, wholeLineLowerCase.length()), wholeLineLowerCase.length());
      } else if (imperialUnitPluralAbLowerCase != null && wholeLineLowerCase.contains(imperialUnitPluralAbLowerCase)) {
        index = wholeLineLowerCase.indexOf(imperialUnitPluralAbLowerCase)
                + imperialUnitPluralAbLowerCase.length() + 1;
        ingredient = wholeLine.substring(Math.min(index, wholeLineLowerCase.length()), wholeLineLowerCase.length());
      } else if (imperialUnitSingularAbLowerCase != null && wholeLineLowerCase.contains(imperialUnitSingularAbLowerCase)) {
        index = wholeLineLowerCase.indexOf(imperialUnitSingularAbLowerCase)
                + imperialUnitSingularAbLowerCase.length() + 1;
        ingredient = wholeLine.substring(Math.min(index, wholeLineLowerCase.length()), wholeLineLowerCase.length());
      } else {
        // No form matched, so the whole line is returned without being stored, and the next
        // getIngredient call parses again.
        return wholeLine;
      }
      return ingredient;
    }

    return wholeLine;
  }

  /**
   * Returns "" rather than null so callers can test length() directly.
   */
  public String getMetricPlural() {
    if (amount != null && amount.getMetric() != null
            && amount.getMetric().getUnit() != null && amount.getMetric().getUnit().getPlural() != null) {
      return amount.getMetric().getUnit().getPlural();
    }
    return "";
  }

  /**
   * Returns 0 when any link down to the metric quantity is missing.
   */
  public float getMetricQuantity() {
    if (amount != null && amount.getMetric() != null && amount.getMetric().getQuantity() != null) {
      return amount.getMetric().getQuantity().floatValue();
    }
    return 0f;
  }

  public String getImperialPlural() {
    if (amount != null && amount.getImperial() != null
            && amount.getImperial().getUnit() != null && amount.getImperial().getUnit().getPlural() != null) {
      return amount.getImperial().getUnit().getPlural();
    }
    return "";
  }

  public float getImperialQuantity() {
    if (amount != null && amount.getImperial() != null && amount.getImperial().getQuantity() != null) {
      return amount.getImperial().getQuantity().floatValue();
    }
    return 0f;
  }

  /**
   * Replaces the amount with new metric and imperial parts built from these values.
   */
  public void setAmount(float metricQuantity, String metricUnitPlural, float imperialQuantity, String imperialUnitPlural, String imperialAb, String metricUnitAb) {
    Amount amount = new Amount();
    MeasureUnit metricMeasureUnit = new MeasureUnit();
    Unit metricUnit = new Unit();
    metricUnit.setPlural(metricUnitPlural);
    // Uses the same rule as getMetricAbbreviation (0 or more than 1 is plural), so the
    // abbreviation reads back through that getter. A quantity of 1 stores it as singular; 2.5
    // stores it as plural.
    if (metricQuantity == 0 || metricQuantity > 1) {
      metricUnit.setPluralAbbreviation(metricUnitAb);
    } else {
      metricUnit.setAbbreviation(metricUnitAb);
    }
    metricMeasureUnit.setUnit(metricUnit);
    metricMeasureUnit.setQuantity(metricQuantity);
    MeasureUnit imperialMeasureUnit = new MeasureUnit();
    Unit imperialUnit = new Unit();
    imperialUnit.setPlural(imperialUnitPlural);
    if (imperialQuantity == 0 || imperialQuantity > 1) {
      imperialUnit.setPluralAbbreviation(imperialAb);
    } else {
      imperialUnit.setAbbreviation(imperialAb);
    }
    imperialMeasureUnit.setUnit(imperialUnit);
    imperialMeasureUnit.setQuantity(imperialQuantity);
    amount.setImperial(imperialMeasureUnit);
    amount.setMetric(metricMeasureUnit);
    this.amount = amount;
  }

  /**
   * Returns a StringBuilder so getMetricFormattedIngredient can append the ingredient text to it.
   */
  public StringBuilder getMetricFormattedAmountAndUnit(int oldServing, int newServing) {
    StringBuilder metricIngredient = new StringBuilder();
    // A float times an int keeps float arithmetic. A quantity of 150 with oldServing 4 and
    // newServing 2 gives 75. An oldServing of 0 gives an infinite or NaN value rather than an
    // exception.
    String metricQuantity = NumberUtil.nearestQuantityFractionWithFloat(getMetricQuantity() * newServing / oldServing);
    metricIngredient.append(metricQuantity);

    if (getMetricPlural().length() > 0) {
      // Prefers the abbreviation that fits the quantity, falling back to the plural name. Nothing
      // is put between the quantity text and the unit, and a trailing space comes before the
      // ingredient.
      String metricPlural = getMetricAbbreviation() == null ? getMetricPlural() : getMetricAbbreviation();
      metricIngredient.append(metricPlural)
              .append(" ");
    }
    return metricIngredient;
  }

  /**
   * Appends the ingredient and remainder to the scaled amount text.
   */
  public String getMetricFormattedIngredient(int oldServing, int newServing) {
    return getMetricFormattedAmountAndUnit(oldServing, newServing).append(getIngredientWithRemainder()).toString();
  }

  /**
   * Imperial counterpart of getMetricFormattedAmountAndUnit, with the same scaling and label
   * choice.
   */
  public StringBuilder getImperialFormattedAmountAndUnit(int oldServing, int newServing) {
    StringBuilder imperialIngredient = new StringBuilder();
    String imperialQuantity = NumberUtil.nearestQuantityFractionWithFloat(getImperialQuantity() * newServing / oldServing);
    imperialIngredient.append(imperialQuantity);

    if (getImperialPlural().length() > 0) {
      String imperialPlural = getImperialAbbreviation() == null ? getImperialPlural() : getImperialAbbreviation();
      imperialIngredient.append(imperialPlural)
              .append(" ");
    }
    return imperialIngredient;
  }

  public String getImperialFormattedIngredient(int oldServing, int newServing) {
    return getImperialFormattedAmountAndUnit(oldServing, newServing).append(getIngredientWithRemainder()).toString();
  }

  /**
   * A quantity of 0 or above 1 picks the plural abbreviation and anything else the singular, so
   * 0.5 and 1 are singular. A missing quantity counts as 0 and so is plural. Returns null when
   * there is no imperial unit.
   */
  public String getImperialAbbreviation() {
    if (amount != null && amount.getImperial() != null) {
      Unit unit = amount.getImperial().getUnit();
      if (unit == null)
        return null;

      float quantity = amount.getImperial().getQuantity() != null ? amount.getImperial().getQuantity().floatValue() : 0f;
      return (quantity == 0 || quantity > 1) ? unit.getPluralAbbreviation() : unit.getAbbreviation();
    }
    return null;
  }

  /**
   * Metric counterpart with the same singular or plural rule.
   */
  public String getMetricAbbreviation() {
    if (amount != null && amount.getMetric() != null) {
      Unit unit = amount.getMetric().getUnit();
      if (unit == null)
        return null;

      float quantity = amount.getMetric().getQuantity() != null ? amount.getMetric().getQuantity().floatValue() : 0f;
      return (quantity == 0 || quantity > 1) ? unit.getPluralAbbreviation() : unit.getAbbreviation();
    }
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof IngredientLines)) return false;
    IngredientLines that = (IngredientLines) o;
    return sortOrder == that.sortOrder
            && isChecked == that.isChecked
            && Objects.equals(originRecipe, that.originRecipe)
            && Objects.equals(originTable, that.originTable)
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
    // Hashes the same fifteen fields that equals compares, which keeps the two consistent.
    return Objects.hash(originRecipe, originTable, amount, category, sortOrder, ingredient, id, remainder, quantity, wholeLine, recipeUrlName, ingredientId, status, isChecked, categoryId);
  }

  @Override
  public String toString() {
    StringBuilder ingredientLine = new StringBuilder();
    ingredientLine
            .append(getMetricQuantity())
            .append(" ")
            .append(getUnit(false))
            .append(" ")
            .append(ingredient)
            .append(" / ")
            .append(getImperialQuantity())
            .append(" ")
            .append(getUnit(true))
            .append(" ")
            .append(ingredient);
    return ingredientLine.toString();
  }

  /**
   * Builds "quantity unit Ingredient (remainder)" for one unit system, scaled by serve.
   */
  public String getFullDisplayableIngredientLine(boolean isImperialUnits, float serve) {
    StringBuilder line = new StringBuilder();
    // serve multiplies the stored quantity; for example, imperial 0.5 with serve 2 gives 1.
    String quantity = NumberUtil.nearestQuantityFractionWithFloat((isImperialUnits ? getImperialQuantity() : getMetricQuantity()) * serve);
    // Falls back to the plural name when there is no abbreviation; that fallback is "" when the
    // unit is missing.
    String abreviation = isImperialUnits ? (getImperialAbbreviation() != null ? getImperialAbbreviation() : getImperialPlural()) : (getMetricAbbreviation() != null ? getMetricAbbreviation() : getMetricPlural());
    line
            .append(quantity)
            .append(TextUtils.isEmpty(quantity) ? "" : " ")
            .append(abreviation)
            .append(!TextUtils.isEmpty(abreviation) ? " " : "")
            .append(StringUtils.toCapitalized(getIngredientWithRemainder()));
    // Returns null instead of an empty string when nothing was appended.
    return line.length() > 0 ? line.toString() : null;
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

  public String getOriginRecipe() {
    return originRecipe;
  }

  public void setOriginRecipe(String originRecipe) {
    this.originRecipe = originRecipe;
  }

  public String getOriginTable() {
    return originTable;
  }

  public void setOriginTable(String originTable) {
    this.originTable = originTable;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public void setChecked(boolean checked) {
    isChecked = checked;
  }

  @Override
  public int describeContents() {
    return 0;
  }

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
    dest.writeString(this.getIngredientId());
    dest.writeString(this.originRecipe);
    dest.writeString(this.originTable);
    dest.writeInt(this.isChecked ? 1 : 0);
    dest.writeString(this.categoryId);
  }

  public IngredientLines() {
  }

  /**
   * Reads the fields in the same order writeToParcel writes them.
   */
  protected IngredientLines(Parcel in) {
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
    this.originRecipe = in.readString();
    this.originTable = in.readString();
    this.isChecked = (in.readInt() == 1);
    this.categoryId = in.readString();
  }

  /**
   * Lets Android rebuild instances and arrays from a Parcel through the protected constructor.
   */
  public static final Creator<IngredientLines> CREATOR = new Creator<IngredientLines>() {
    @Override
    public IngredientLines createFromParcel(Parcel source) {
      return new IngredientLines(source);
    }

    @Override
    public IngredientLines[] newArray(int size) {
      return new IngredientLines[size];
    }
  };

  public String getIngredientId() {
    return ingredientId;
  }

  public void setIngredientId(String ingredientId) {
    this.ingredientId = ingredientId;
  }

  @Override
  public IngredientLines clone() {
    IngredientLines copy;
    try {
      copy = (IngredientLines) super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      copy = this;
    }
    return copy;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public static class IngredientsLinesConverter {

    /**
     * The TypeToken captures the generic List<IngredientLines> type that Gson needs to build list
     * elements of the right class.
     */
    private final static Type TYPE = new TypeToken<List<IngredientLines>>() {
    }.getType();

    /**
     * A null or empty string gives null, not an empty list.
     */
    public static List<IngredientLines> toIngrediensLines(String value) {
      return TextUtils.isEmpty(value) ? null : GsonFactory.getGson().fromJson(value, TYPE);
    }

    /**
     * A null list gives null, not a JSON string.
     */
    public static String toString(List<IngredientLines> ingredients) {
      return ingredients == null ? null : GsonFactory.getGson().toJson(ingredients, TYPE);
    }
  }
}
