/*
 * Carries make-mode dismissal and cancellation flags together with recipe, appliance and
 * invocation identifiers between Android components as a Parcelable. The four constructors fill
 * different subsets: explicit ids, or ids pulled from a MakeModeViewModel, where thingId comes
 * from the selected appliance or else from the recipe state. Fields no constructor sets, such as
 * applianceBusy, applianceName, recipeJson and connectedCookingRecipesNo, are filled through
 * setters. writeToParcel and the Parcel constructor must handle the same fields in the same order
 * for a round trip to restore every value.
 */
package com.ixlevex.android.feature.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.feature.makemode.model.MakeModeViewModel;

public class MakeModeFlags implements Parcelable {


    /**
     * Any field a constructor does not assign keeps the Java default: false, null or 0.
     */
    private boolean showCancelTakeover;
    private boolean finishOnDismiss;
    private boolean isCancel;
    private boolean isRemoteCancel;
    private boolean isAfterCancel;
    private boolean applianceBusy;
    private String recipeId;
    private String thingId;
    private String invocationId;
    private String applianceName;
    private String recipeJson;
    private int connectedCookingRecipesNo;
    private boolean isDonenessCancel;
    private boolean ignoreExtendRecipe;

    /**
     * invocationId is set to null explicitly; the remaining flags stay false.
     */
    public MakeModeFlags(boolean showCancelTakeover, boolean finishOnDismiss, boolean isCancel, String recipeId, String thingId) {
        this.showCancelTakeover = showCancelTakeover;
        this.finishOnDismiss = finishOnDismiss;
        this.isCancel = isCancel;
        this.recipeId = recipeId;
        this.thingId = thingId;
        this.invocationId = null;
    }

    /**
     * viewModel must not be null. recipeId is null when the view model has no recipe, and thingId
     * stays null when there is neither a selected appliance nor a recipe state, since the selected
     * appliance is checked first.
     */
    public MakeModeFlags(boolean showCancelTakeover, boolean finishOnDismiss, boolean isCancel, MakeModeViewModel viewModel) {
        this.showCancelTakeover = showCancelTakeover;
        this.finishOnDismiss = finishOnDismiss;
        this.isCancel = isCancel;
        this.recipeId = viewModel.getRecipe() == null ? null : viewModel.getRecipe().getId();
        if (viewModel.getSelectedAppliance() != null) {
            this.thingId = viewModel.getSelectedAppliance().getThingId();
        } else if (viewModel.getRecipeState() != null) {
            this.thingId = viewModel.getRecipeState().getThingId();
        }
        this.invocationId = viewModel.getRecipeInvocationId();
    }

    /**
     * Same as the five-argument constructor but with a caller-supplied invocation id.
     */
    public MakeModeFlags(boolean showCancelTakeover, boolean finishOnDismiss, boolean isCancel,
                         String recipeId, String thingId, String invocationId) {
        this.showCancelTakeover = showCancelTakeover;
        this.finishOnDismiss = finishOnDismiss;
        this.isCancel = isCancel;
        this.recipeId = recipeId;
        this.thingId = thingId;
        this.invocationId = invocationId;
    }

    /**
     * All flags start false, and the ids are derived exactly as in the four-argument view-model
     * constructor.
     */
    public MakeModeFlags(MakeModeViewModel recipeState) {
        showCancelTakeover = false;
        finishOnDismiss = false;
        isCancel = false;
        isRemoteCancel = false;
        isAfterCancel = false;
        this.recipeId = recipeState.getRecipe() == null ? null : recipeState.getRecipe().getId();
        if (recipeState.getSelectedAppliance() != null) {
            this.thingId = recipeState.getSelectedAppliance().getThingId();
        } else if (recipeState.getRecipeState() != null) {
            this.thingId = recipeState.getRecipeState().getThingId();
        }
        this.invocationId = recipeState.getRecipeInvocationId();
        isDonenessCancel = false;
    }

    /**
     * Read order: seven flag bytes, five strings, one int, then isDonenessCancel last; any
     * non-zero byte reads as true.
     */
    protected MakeModeFlags(Parcel in) {
        showCancelTakeover = in.readByte() != 0;
        finishOnDismiss = in.readByte() != 0;
        isCancel = in.readByte() != 0;
        isRemoteCancel = in.readByte() != 0;
        isAfterCancel = in.readByte() != 0;
        applianceBusy = in.readByte() != 0;
        ignoreExtendRecipe = in.readByte() != 0;
        recipeId = in.readString();
        thingId = in.readString();
        invocationId = in.readString();
        applianceName = in.readString();
        recipeJson = in.readString();
        connectedCookingRecipesNo = in.readInt();
        isDonenessCancel = in.readByte() != 0;
    }

    /**
     * Android locates this field by the name CREATOR when it rebuilds the object from a Parcel.
     */
    public static final Creator<MakeModeFlags> CREATOR = new Creator<MakeModeFlags>() {
        @Override
        public MakeModeFlags createFromParcel(Parcel in) {
            return new MakeModeFlags(in);
        }

        @Override
        public MakeModeFlags[] newArray(int size) {
            return new MakeModeFlags[size];
        }
    };

    public boolean isShowCancelTakeover() {
        return showCancelTakeover;
    }

    public void setShowCancelTakeover(boolean showCancelTakeover) {
        this.showCancelTakeover = showCancelTakeover;
    }

    public boolean isFinishOnDismiss() {
        return finishOnDismiss;
    }

    public void setFinishOnDismiss(boolean finishOnDismiss) {
        this.finishOnDismiss = finishOnDismiss;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public boolean isRemoteCancel() {
        return isRemoteCancel;
    }

    public boolean isAfterCancel() {
        return isAfterCancel;
    }

    public void setAfterCancel(boolean afterCancel) {
        isAfterCancel = afterCancel;
    }

    public boolean isApplianceBusy() {
        return applianceBusy;
    }

    public void setApplianceBusy(boolean applianceBusy) {
        this.applianceBusy = applianceBusy;
    }

    public void setRemoteCancel(boolean remoteCancel) {
        isRemoteCancel = remoteCancel;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getThingId() {
        return thingId;
    }

    public void setThingId(String thingId) {
        this.thingId = thingId;
    }

    public String getInvocationId() {
        return invocationId;
    }

    public void setInvocationId(String invocationId) {
        this.invocationId = invocationId;
    }

    public String getApplianceName() {
        return applianceName;
    }

    public void setApplianceName(String applianceName) {
        this.applianceName = applianceName;
    }

    public String getRecipeJson() {
        return recipeJson;
    }

    public void setRecipeJson(String recipeJson) {
        this.recipeJson = recipeJson;
    }

    public int getConnectedCookingRecipesNo() {
        return connectedCookingRecipesNo;
    }

    public void setConnectedCookingRecipesNo(int connectedCookingRecipesNo) {
        this.connectedCookingRecipesNo = connectedCookingRecipesNo;
    }

    public boolean isDonenessCancel() {
        return isDonenessCancel;
    }

    public void setDonenessCancel(boolean donenessCancel) {
        isDonenessCancel = donenessCancel;
    }

    public boolean isIgnoreExtendRecipe() {
        return ignoreExtendRecipe;
    }

    public void setIgnoreExtendRecipe(boolean ignoreExtendRecipe) {
        this.ignoreExtendRecipe = ignoreExtendRecipe;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field for field. isDonenessCancel is written after the int,
     * not with the other flags, and a new field must take the same position on both sides, or
     * every value read after it is shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showCancelTakeover ? 1 : 0));
        dest.writeByte((byte) (finishOnDismiss ? 1 : 0));
        dest.writeByte((byte) (isCancel ? 1 : 0));
        dest.writeByte((byte) (isRemoteCancel ? 1 : 0));
        dest.writeByte((byte) (isAfterCancel ? 1 : 0));
        dest.writeByte((byte) (applianceBusy ? 1 : 0));
        dest.writeByte((byte) (ignoreExtendRecipe ? 1 : 0));
        dest.writeString(recipeId);
        dest.writeString(thingId);
        dest.writeString(invocationId);
        dest.writeString(applianceName);
        dest.writeString(recipeJson);
        dest.writeInt(connectedCookingRecipesNo);
        dest.writeByte((byte) (isDonenessCancel ? 1 : 0));
    }
}
