/*
 * Holds one appliance command's settings, read from and written to JSON by Gson through the
 * SerializedName keys. Every setting is kept as a raw string, so numbers such as temperatures or
 * times are not parsed here. Each setting has a plain setter and a chaining with-setter that
 * changes this instance and returns it. A free-form map carries extra properties. toString, equals
 * and hashCode all cover the same eighteen values, so two devices are equal exactly when each
 * setting and the map match.
 */
package com.ixlevex.android.model.makemode;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Instances are mutable and have no validation, so any string, including null, is accepted for
 * every setting.
 */
public class Device {

  /**
   * Each SerializedName gives the JSON key that Gson uses for the field, whatever the field's Java
   * name is.
   */
  @SerializedName("type")
  private String type;
  @SerializedName("mode")
  private String mode;
  /**
   * The temperature stays a string, so "350" and "350.0" count as different values in equals.
   */
  @SerializedName("temp")
  private String temp;
  @SerializedName("tempScale")
  private String tempScale;
  /**
   * timeMin and timeMax are raw strings with no check that the minimum does not exceed the
   * maximum.
   */
  @SerializedName("timeMin")
  private String timeMin;
  @SerializedName("timeMax")
  private String timeMax;
  @SerializedName("timeScale")
  private String timeScale;
  @SerializedName("soundTone")
  private String soundTone;
  @SerializedName("probe")
  private String probe;
  @SerializedName("embeddedUserInstruction")
  private String embeddedUserInstruction;
  @SerializedName("embeddedUserInstructionOffset")
  private String embeddedUserInstructionOffset;
  @SerializedName("embeddedUserInstructionDisplayTimeLength")
  private String embeddedUserInstructionDisplayTimeLength;
  @SerializedName("embeddedUserInstructionStep")
  private String embeddedUserInstructionStep;
  @SerializedName("embeddedUserInstructionEndAction")
  private String embeddedUserInstructionEndAction;
  @SerializedName("cookTimeCompleteAction")
  private String cookTimeCompleteAction;
  /**
   * This JSON key starts with a capital letter while the field does not. Renaming either side
   * breaks the mapping, because Gson matches keys case-sensitively.
   */
  @SerializedName("ProcessCmpltActionWaitForTimeExpireOverride")
  private String processCmpltActionWaitForTimeExpireOverride;
  @SerializedName("userInstruction")
  private String userInstruction;
  /**
   * This map has no SerializedName. The shown code fills it only through setAdditionalProperty and
   * withAdditionalProperty. It starts empty rather than null, so those methods can put into it
   * directly.
   */
  private Map<String, Object> additionalProperties = new HashMap<String, Object>();

  /**
   * 
   * @return The type
   */
  public String getType() {
    return type;
  }

  /**
   * 
   * @param type
   *          The type
   */
  public void setType(String type) {
    this.type = type;
  }

  /**
   * With-setters mutate this object and return the same instance rather than a copy, so a chain
   * such as new Device().withType(t).withMode(m) configures one object.
   */
  public Device withType(String type) {
    this.type = type;
    return this;
  }

  /**
   * 
   * @return The mode
   */
  public String getMode() {
    return mode;
  }

  /**
   * 
   * @param mode
   *          The mode
   */
  public void setMode(String mode) {
    this.mode = mode;
  }

  public Device withMode(String mode) {
    this.mode = mode;
    return this;
  }

  /**
   * 
   * @return The temp
   */
  public String getTemp() {
    return temp;
  }

  /**
   * 
   * @param temp
   *          The temp
   */
  public void setTemp(String temp) {
    this.temp = temp;
  }

  /**
   * Like every with-setter here, this one has the same effect as its plain setter; only the return
   * value differs.
   */
  public Device withTemp(String temp) {
    this.temp = temp;
    return this;
  }

  /**
   * 
   * @return The tempScale
   */
  public String getTempScale() {
    return tempScale;
  }

  /**
   * 
   * @param tempScale
   *          The tempScale
   */
  public void setTempScale(String tempScale) {
    this.tempScale = tempScale;
  }

  public Device withTempScale(String tempScale) {
    this.tempScale = tempScale;
    return this;
  }

  /**
   * 
   * @return The timeMin
   */
  public String getTimeMin() {
    return timeMin;
  }

  /**
   * 
   * @param timeMin
   *          The timeMin
   */
  public void setTimeMin(String timeMin) {
    this.timeMin = timeMin;
  }

  public Device withTimeMin(String timeMin) {
    this.timeMin = timeMin;
    return this;
  }

  /**
   * 
   * @return The timeMax
   */
  public String getTimeMax() {
    return timeMax;
  }

  /**
   * 
   * @param timeMax
   *          The timeMax
   */
  public void setTimeMax(String timeMax) {
    this.timeMax = timeMax;
  }

  public Device withTimeMax(String timeMax) {
    this.timeMax = timeMax;
    return this;
  }

  /**
   * 
   * @return The timeScale
   */
  public String getTimeScale() {
    return timeScale;
  }

  /**
   * 
   * @param timeScale
   *          The timeScale
   */
  public void setTimeScale(String timeScale) {
    this.timeScale = timeScale;
  }

  public Device withTimeScale(String timeScale) {
    this.timeScale = timeScale;
    return this;
  }

  /**
   * 
   * @return The soundTone
   */
  public String getSoundTone() {
    return soundTone;
  }

  /**
   * 
   * @param soundTone
   *          The soundTone
   */
  public void setSoundTone(String soundTone) {
    this.soundTone = soundTone;
  }

  public Device withSoundTone(String soundTone) {
    this.soundTone = soundTone;
    return this;
  }

  /**
   * 
   * @return The probe
   */
  public String getProbe() {
    return probe;
  }

  /**
   * 
   * @param probe
   *          The probe
   */
  public void setProbe(String probe) {
    this.probe = probe;
  }

  /**
   * No check is made on the value, so a null probe is stored as null.
   */
  public Device withProbe(String probe) {
    this.probe = probe;
    return this;
  }

  /**
   * 
   * @return The embeddedUserInstruction
   */
  public String getEmbeddedUserInstruction() {
    return embeddedUserInstruction;
  }

  /**
   * 
   * @param embeddedUserInstruction
   *          The embeddedUserInstruction
   */
  public void setEmbeddedUserInstruction(String embeddedUserInstruction) {
    this.embeddedUserInstruction = embeddedUserInstruction;
  }

  public Device withEmbeddedUserInstruction(String embeddedUserInstruction) {
    this.embeddedUserInstruction = embeddedUserInstruction;
    return this;
  }

  /**
   * 
   * @return The embeddedUserInstructionOffset
   */
  public String getEmbeddedUserInstructionOffset() {
    return embeddedUserInstructionOffset;
  }

  /**
   * 
   * @param embeddedUserInstructionOffset
   *          The embeddedUserInstructionOffset
   */
  public void setEmbeddedUserInstructionOffset(String embeddedUserInstructionOffset) {
    this.embeddedUserInstructionOffset = embeddedUserInstructionOffset;
  }

  /**
   * The offset is kept as a string; any conversion to a number is left to the caller.
   */
  public Device withEmbeddedUserInstructionOffset(String embeddedUserInstructionOffset) {
    this.embeddedUserInstructionOffset = embeddedUserInstructionOffset;
    return this;
  }

  /**
   * 
   * @return The embeddedUserInstructionDisplayTimeLength
   */
  public String getEmbeddedUserInstructionDisplayTimeLength() {
    return embeddedUserInstructionDisplayTimeLength;
  }

  /**
   * 
   * @param embeddedUserInstructionDisplayTimeLength
   *          The embeddedUserInstructionDisplayTimeLength
   */
  public void setEmbeddedUserInstructionDisplayTimeLength(String embeddedUserInstructionDisplayTimeLength) {
    this.embeddedUserInstructionDisplayTimeLength = embeddedUserInstructionDisplayTimeLength;
  }

  public Device withEmbeddedUserInstructionDisplayTimeLength(String embeddedUserInstructionDisplayTimeLength) {
    this.embeddedUserInstructionDisplayTimeLength = embeddedUserInstructionDisplayTimeLength;
    return this;
  }

  /**
   * 
   * @return The embeddedUserInstructionStep
   */
  public String getEmbeddedUserInstructionStep() {
    return embeddedUserInstructionStep;
  }

  /**
   * 
   * @param embeddedUserInstructionStep
   *          The embeddedUserInstructionStep
   */
  public void setEmbeddedUserInstructionStep(String embeddedUserInstructionStep) {
    this.embeddedUserInstructionStep = embeddedUserInstructionStep;
  }

  public Device withEmbeddedUserInstructionStep(String embeddedUserInstructionStep) {
    this.embeddedUserInstructionStep = embeddedUserInstructionStep;
    return this;
  }

  /**
   * 
   * @return The embeddedUserInstructionEndAction
   */
  public String getEmbeddedUserInstructionEndAction() {
    return embeddedUserInstructionEndAction;
  }

  /**
   * 
   * @param embeddedUserInstructionEndAction
   *          The embeddedUserInstructionEndAction
   */
  public void setEmbeddedUserInstructionEndAction(String embeddedUserInstructionEndAction) {
    this.embeddedUserInstructionEndAction = embeddedUserInstructionEndAction;
  }

  public Device withEmbeddedUserInstructionEndAction(String embeddedUserInstructionEndAction) {
    this.embeddedUserInstructionEndAction = embeddedUserInstructionEndAction;
    return this;
  }

  /**
   * 
   * @return The cookTimeCompleteAction
   */
  public String getCookTimeCompleteAction() {
    return cookTimeCompleteAction;
  }

  /**
   * 
   * @param cookTimeCompleteAction
   *          The cookTimeCompleteAction
   */
  public void setCookTimeCompleteAction(String cookTimeCompleteAction) {
    this.cookTimeCompleteAction = cookTimeCompleteAction;
  }

  public Device withCookTimeCompleteAction(String cookTimeCompleteAction) {
    this.cookTimeCompleteAction = cookTimeCompleteAction;
    return this;
  }

  /**
   * 
   * @return The processCmpltActionWaitForTimeExpireOverride
   */
  public String getProcessCmpltActionWaitForTimeExpireOverride() {
    return processCmpltActionWaitForTimeExpireOverride;
  }

  /**
   * 
   * @param processCmpltActionWaitForTimeExpireOverride
   *          The ProcessCmpltActionWaitForTimeExpireOverride
   */
  public void setProcessCmpltActionWaitForTimeExpireOverride(String processCmpltActionWaitForTimeExpireOverride) {
    this.processCmpltActionWaitForTimeExpireOverride = processCmpltActionWaitForTimeExpireOverride;
  }

  /**
   * As with the field, the Java name starts lowercase while the JSON key starts uppercase.
   */
  public Device withProcessCmpltActionWaitForTimeExpireOverride(String processCmpltActionWaitForTimeExpireOverride) {
    this.processCmpltActionWaitForTimeExpireOverride = processCmpltActionWaitForTimeExpireOverride;
    return this;
  }

  /**
   * 
   * @return The userInstruction
   */
  public String getUserInstruction() {
    return userInstruction;
  }

  /**
   * 
   * @param userInstruction
   *          The userInstruction
   */
  public void setUserInstruction(String userInstruction) {
    this.userInstruction = userInstruction;
  }

  public Device withUserInstruction(String userInstruction) {
    this.userInstruction = userInstruction;
    return this;
  }

  /**
   * Returns the live map rather than a copy, so changes made through it also change equals,
   * hashCode and toString for this device.
   */
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Putting a name that already exists replaces its earlier value, as HashMap.put does.
   */
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  /**
   * Chaining form of setAdditionalProperty; it returns this same instance.
   */
  public Device withAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
    return this;
  }

  @Override
  public String toString() {
    // Lists every setting, including nulls and the extra-properties map, so the output can be
    // long. Take care if it is logged, since it holds every value.
    return new ToStringBuilder(this).append("type", type).append("mode", mode).append("temp", temp)
        .append("tempScale", tempScale).append("timeMin", timeMin).append("timeMax", timeMax)
        .append("timeScale", timeScale).append("soundTone", soundTone).append("probe", probe)
        .append("embeddedUserInstruction", embeddedUserInstruction)
        .append("embeddedUserInstructionOffset", embeddedUserInstructionOffset)
        .append("embeddedUserInstructionDisplayTimeLength", embeddedUserInstructionDisplayTimeLength)
        .append("embeddedUserInstructionStep", embeddedUserInstructionStep)
        .append("embeddedUserInstructionEndAction", embeddedUserInstructionEndAction)
        .append("cookTimeCompleteAction", cookTimeCompleteAction)
        .append("processCmpltActionWaitForTimeExpireOverride", processCmpltActionWaitForTimeExpireOverride)
        .append("userInstruction", userInstruction).append("additionalProperties", additionalProperties).toString();
  }

  @Override
  public int hashCode() {
    // Combines the same eighteen values that equals compares, which keeps the equals/hashCode
    // contract. The order differs from the field order; changing that order changes the hash
    // numbers but not their consistency with equals. Any new field must be added here and in
    // equals together.
    return new HashCodeBuilder().append(embeddedUserInstructionOffset)
        .append(embeddedUserInstructionDisplayTimeLength).append(timeScale).append(userInstruction)
        .append(embeddedUserInstruction).append(embeddedUserInstructionEndAction).append(type)
        .append(probe).append(mode).append(tempScale).append(soundTone).append(timeMin)
        .append(additionalProperties).append(temp).append(processCmpltActionWaitForTimeExpireOverride)
        .append(embeddedUserInstructionStep).append(timeMax).append(cookTimeCompleteAction).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // This also returns false for null, because instanceof is false for null.
    if ((other instanceof Device) == false) {
      return false;
    }
    Device rhs = ((Device) other);
    // Each pair is compared with null-safe equals, so two nulls match. The maps match when they
    // hold equal entries. All eighteen pairs must match for the result to be true.
    return new EqualsBuilder().append(embeddedUserInstructionOffset, rhs.embeddedUserInstructionOffset)
        .append(embeddedUserInstructionDisplayTimeLength, rhs.embeddedUserInstructionDisplayTimeLength)
        .append(timeScale, rhs.timeScale).append(userInstruction, rhs.userInstruction)
        .append(embeddedUserInstruction, rhs.embeddedUserInstruction)
        .append(embeddedUserInstructionEndAction, rhs.embeddedUserInstructionEndAction).append(type, rhs.type)
        .append(probe, rhs.probe).append(mode, rhs.mode).append(tempScale, rhs.tempScale).append(soundTone, rhs.soundTone)
        .append(timeMin, rhs.timeMin).append(additionalProperties, rhs.additionalProperties).append(temp, rhs.temp)
        .append(processCmpltActionWaitForTimeExpireOverride, rhs.processCmpltActionWaitForTimeExpireOverride)
        .append(embeddedUserInstructionStep, rhs.embeddedUserInstructionStep).append(timeMax, rhs.timeMax)
        .append(cookTimeCompleteAction, rhs.cookTimeCompleteAction).isEquals();
  }

}
