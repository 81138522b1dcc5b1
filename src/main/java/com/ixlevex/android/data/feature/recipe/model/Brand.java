/*
 * Holds a brand record of twenty string or nested fields plus one boolean, and carries it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the same 21
 * fields in one fixed order, and CREATOR calls that constructor, so adding or reordering a field
 * means changing both together. equals and hashCode both cover all 21 fields by value, so two
 * copies decoded separately compare equal and can serve as the same hash key.
 */
package com.ixlevex.android.data.feature.recipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Brand implements Parcelable {

    /**
     * Every field is null, or false for hideFilter, until a setter or the Parcel constructor fills
     * it.
     */
    private String aboutMe;
    private String adLogoUrl;
    private String brandName;
    private String description;
    private String displayName;
    private String displayPrepSteps;
    private ExternalUsernames externalUsernames;
    private String faviconUrl;
    private boolean hideFilter;
    private String id;
    private String minConfidenceForParsedLineDisplay;
    private String pageId;
    private String profileImageResizableUrl;
    private String profileImageUrl;
    private String profilePageUrl;
    private String profileWebUrl;
    private String searchValue;
    private String siteUrl;
    private String userId;
    private String userName;
    private String vanityUrl;

    /**
     * Creates an empty instance whose fields are filled afterwards through the setters.
     */
    public Brand() {
    }

    /**
     * A Parcel carries no field names, so the reads must follow writeToParcel's order exactly; a
     * mismatch in order or type shifts each later value into the wrong field or makes the read
     * fail.
     */
    protected Brand(Parcel in) {
        this.aboutMe = in.readString();
        this.adLogoUrl = in.readString();
        this.brandName = in.readString();
        this.description = in.readString();
        this.displayName = in.readString();
        this.displayPrepSteps = in.readString();
        // Passing the nested class's loader lets the Parcel resolve the ExternalUsernames class by
        // the name written with it; a null written there reads back as null.
        this.externalUsernames = in.readParcelable(ExternalUsernames.class.getClassLoader());
        this.faviconUrl = in.readString();
        // The flag travels as one byte, and any non-zero byte reads back as true.
        this.hideFilter = in.readByte() != 0;
        this.id = in.readString();
        this.minConfidenceForParsedLineDisplay = in.readString();
        this.pageId = in.readString();
        this.profileImageResizableUrl = in.readString();
        this.profileImageUrl = in.readString();
        this.profilePageUrl = in.readString();
        this.profileWebUrl = in.readString();
        this.searchValue = in.readString();
        this.siteUrl = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.vanityUrl = in.readString();
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    public void setAdLogoUrl(String adLogoUrl) {
        this.adLogoUrl = adLogoUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayPrepSteps() {
        return displayPrepSteps;
    }

    public void setDisplayPrepSteps(String displayPrepSteps) {
        this.displayPrepSteps = displayPrepSteps;
    }

    public ExternalUsernames getExternalUsernames() {
        return externalUsernames;
    }

    public void setExternalUsernames(ExternalUsernames externalUsernames) {
        this.externalUsernames = externalUsernames;
    }

    public String getFaviconUrl() {
        return faviconUrl;
    }

    public void setFaviconUrl(String faviconUrl) {
        this.faviconUrl = faviconUrl;
    }

    public boolean getHideFilter() {
        return hideFilter;
    }

    public void setHideFilter(boolean hideFilter) {
        this.hideFilter = hideFilter;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMinConfidenceForParsedLineDisplay() {
        return minConfidenceForParsedLineDisplay;
    }

    public void setMinConfidenceForParsedLineDisplay(String minConfidenceForParsedLineDisplay) {
        this.minConfidenceForParsedLineDisplay = minConfidenceForParsedLineDisplay;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getProfileImageResizableUrl() {
        return profileImageResizableUrl;
    }

    public void setProfileImageResizableUrl(String profileImageResizableUrl) {
        this.profileImageResizableUrl = profileImageResizableUrl;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getProfilePageUrl() {
        return profilePageUrl;
    }

    public void setProfilePageUrl(String profilePageUrl) {
        this.profilePageUrl = profilePageUrl;
    }

    public String getProfileWebUrl() {
        return profileWebUrl;
    }

    public void setProfileWebUrl(String profileWebUrl) {
        this.profileWebUrl = profileWebUrl;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVanityUrl() {
        return vanityUrl;
    }

    public void setVanityUrl(String vanityUrl) {
        this.vanityUrl = vanityUrl;
    }

    /**
     * Writes in the same order the Parcel constructor reads; the flags argument is only passed on
     * to the nested ExternalUsernames.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aboutMe);
        dest.writeString(this.adLogoUrl);
        dest.writeString(this.brandName);
        dest.writeString(this.description);
        dest.writeString(this.displayName);
        dest.writeString(this.displayPrepSteps);
        // writeParcelable records the class name ahead of the contents, which the matching
        // readParcelable with a class loader needs to rebuild the object.
        dest.writeParcelable(this.externalUsernames, flags);
        dest.writeString(this.faviconUrl);
        // Encodes hideFilter as 1 or 0 to match the non-zero test on read.
        dest.writeByte(this.hideFilter ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.minConfidenceForParsedLineDisplay);
        dest.writeString(this.pageId);
        dest.writeString(this.profileImageResizableUrl);
        dest.writeString(this.profileImageUrl);
        dest.writeString(this.profilePageUrl);
        dest.writeString(this.profileWebUrl);
        dest.writeString(this.searchValue);
        dest.writeString(this.siteUrl);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.vanityUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Value equality over all 21 fields; using instanceof rather than getClass lets an instance of
     * a subclass compare equal as well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Brand)) return false;
        Brand brand = (Brand) o;
        // The negated OR chain is an AND of per-field matches and stops at the first field that
        // differs. Objects.equals counts two nulls as a match, so two empty Brands are equal, and
        // externalUsernames is compared through ExternalUsernames.equals, meaning by its three
        // strings.
        return !(hideFilter != brand.hideFilter ||
                !Objects.equals(aboutMe, brand.aboutMe) ||
                !Objects.equals(adLogoUrl, brand.adLogoUrl) ||
                !Objects.equals(brandName, brand.brandName) ||
                !Objects.equals(description, brand.description) ||
                !Objects.equals(displayName, brand.displayName) ||
                !Objects.equals(displayPrepSteps, brand.displayPrepSteps) ||
                !Objects.equals(externalUsernames, brand.externalUsernames) ||
                !Objects.equals(faviconUrl, brand.faviconUrl) ||
                !Objects.equals(id, brand.id) ||
                !Objects.equals(minConfidenceForParsedLineDisplay, brand.minConfidenceForParsedLineDisplay) ||
                !Objects.equals(pageId, brand.pageId) ||
                !Objects.equals(profileImageResizableUrl, brand.profileImageResizableUrl) ||
                !Objects.equals(profileImageUrl, brand.profileImageUrl) ||
                !Objects.equals(profilePageUrl, brand.profilePageUrl) ||
                !Objects.equals(profileWebUrl, brand.profileWebUrl) ||
                !Objects.equals(searchValue, brand.searchValue) ||
                !Objects.equals(siteUrl, brand.siteUrl) ||
                !Objects.equals(userId, brand.userId) ||
                !Objects.equals(userName, brand.userName) ||
                !Objects.equals(vanityUrl, brand.vanityUrl));
    }

    @Override
    public int hashCode() {
        // Hashes the same 21 fields that equals compares, with hideFilter boxed into the varargs
        // array, so equal Brands always produce equal hash codes.
        return Objects.hash(aboutMe, adLogoUrl, brandName, description, displayName, displayPrepSteps, externalUsernames, faviconUrl, hideFilter, id, minConfidenceForParsedLineDisplay, pageId, profileImageResizableUrl, profileImageUrl, profilePageUrl, profileWebUrl, searchValue, siteUrl, userId, userName, vanityUrl);
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR; readParcelable and
     * typed-list reads look it up to rebuild Brand objects.
     */
    public static final Parcelable.Creator<Brand> CREATOR = new Parcelable.Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            return new Brand(source);
        }

        @Override
        public Brand[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, used when an array of
            // Brands is read from a Parcel.
            return new Brand[size];
        }
    };
}
