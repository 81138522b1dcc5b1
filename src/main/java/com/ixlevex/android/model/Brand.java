/*
 * Describes a brand profile with text, image and page URLs, external user names and one hide flag,
 * filled through setters and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the 21 fields in the same fixed order, which is what keeps
 * parceling correct. equals and hashCode both use all 21 fields, so Brand objects with matching
 * content are equal and hash alike, which lets them act as map keys or set members as long as they
 * are not changed afterwards.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.data.feature.recipe.model.ExternalUsernames;

import java.util.Objects;

public class Brand implements Parcelable {

    /**
     * Lets callers build an empty Brand and fill it through setters; every field starts null
     * except hideFilter, which starts false.
     */
    public Brand() {
    }

    private String aboutMe;

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    private String adLogoUrl;

    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    public void setAdLogoUrl(String adLogoUrl) {
        this.adLogoUrl = adLogoUrl;
    }

    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    private String displayPrepSteps;

    public String getDisplayPrepSteps() {
        return displayPrepSteps;
    }

    public void setDisplayPrepSteps(String displayPrepSteps) {
        this.displayPrepSteps = displayPrepSteps;
    }

    /**
     * Parceled as a nested Parcelable, and its own equals decides whether two Brand objects match
     * on this field.
     */
    private ExternalUsernames externalUsernames;

    public ExternalUsernames getExternalUsernames() {
        return externalUsernames;
    }

    public void setExternalUsernames(ExternalUsernames externalUsernames) {
        this.externalUsernames = externalUsernames;
    }

    private String faviconUrl;

    public String getFaviconUrl() {
        return faviconUrl;
    }

    public void setFaviconUrl(String faviconUrl) {
        this.faviconUrl = faviconUrl;
    }

    /**
     * A primitive, so it is never null and defaults to false; it is the only field not written as
     * a string or parcelable.
     */
    private boolean hideFilter;

    public boolean getHideFilter() {
        return hideFilter;
    }

    public void setHideFilter(boolean hideFilter) {
        this.hideFilter = hideFilter;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Held as a string exactly as set; nothing here parses it as a number.
     */
    private String minConfidenceForParsedLineDisplay;

    public String getMinConfidenceForParsedLineDisplay() {
        return minConfidenceForParsedLineDisplay;
    }

    public void setMinConfidenceForParsedLineDisplay(String minConfidenceForParsedLineDisplay) {
        this.minConfidenceForParsedLineDisplay = minConfidenceForParsedLineDisplay;
    }

    private String pageId;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    private String profileImageResizableUrl;

    public String getProfileImageResizableUrl() {
        return profileImageResizableUrl;
    }

    public void setProfileImageResizableUrl(String profileImageResizableUrl) {
        this.profileImageResizableUrl = profileImageResizableUrl;
    }

    private String profileImageUrl;

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    private String profilePageUrl;

    public String getProfilePageUrl() {
        return profilePageUrl;
    }

    public void setProfilePageUrl(String profilePageUrl) {
        this.profilePageUrl = profilePageUrl;
    }

    private String profileWebUrl;

    public String getProfileWebUrl() {
        return profileWebUrl;
    }

    public void setProfileWebUrl(String profileWebUrl) {
        this.profileWebUrl = profileWebUrl;
    }

    private String searchValue;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    private String siteUrl;

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String vanityUrl;

    public String getVanityUrl() {
        return vanityUrl;
    }

    public void setVanityUrl(String vanityUrl) {
        this.vanityUrl = vanityUrl;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 21 values in a fixed order that the Parcel constructor reads back in the same order;
     * adding, removing or moving a field means changing both places together, or every later value
     * lands in the wrong field. A null string is written as null and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aboutMe);
        dest.writeString(this.adLogoUrl);
        dest.writeString(this.brandName);
        dest.writeString(this.description);
        dest.writeString(this.displayName);
        dest.writeString(this.displayPrepSteps);
        // Passes the incoming flags on to the nested object; a null value is allowed and reads
        // back as null.
        dest.writeParcelable(this.externalUsernames, flags);
        dest.writeString(this.faviconUrl);
        // Stored as one byte, 1 for true and 0 for false, matching the readByte check in the
        // constructor.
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

    /**
     * Rebuilds a Brand from a Parcel and is reached through CREATOR; each read must line up with
     * the matching write in writeToParcel.
     */
    protected Brand(Parcel in) {
        this.aboutMe = in.readString();
        this.adLogoUrl = in.readString();
        this.brandName = in.readString();
        this.description = in.readString();
        this.displayName = in.readString();
        this.displayPrepSteps = in.readString();
        // The ExternalUsernames class loader is passed so the nested object's class can be found
        // while unparceling.
        this.externalUsernames = in.readParcelable(ExternalUsernames.class.getClassLoader());
        this.faviconUrl = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back true and 0 comes
        // back false.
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

    /**
     * Required by the Parcelable contract; Android looks up this static field to recreate Brand
     * objects and arrays of them.
     */
    public static final Parcelable.Creator<Brand> CREATOR = new Parcelable.Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            return new Brand(source);
        }

        @Override
        public Brand[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Brand[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false without a separate check,
        // and subclasses of Brand are also accepted.
        if (!(o instanceof Brand)) return false;
        Brand brand = (Brand) o;
        // The primitive flag is compared first as the cheapest check; Objects.equals treats two
        // nulls as equal, so two freshly constructed empty Brand objects are equal.
        return hideFilter == brand.hideFilter &&
                Objects.equals(aboutMe, brand.aboutMe) &&
                Objects.equals(adLogoUrl, brand.adLogoUrl) &&
                Objects.equals(brandName, brand.brandName) &&
                Objects.equals(description, brand.description) &&
                Objects.equals(displayName, brand.displayName) &&
                Objects.equals(displayPrepSteps, brand.displayPrepSteps) &&
                Objects.equals(externalUsernames, brand.externalUsernames) &&
                Objects.equals(faviconUrl, brand.faviconUrl) &&
                Objects.equals(id, brand.id) &&
                Objects.equals(minConfidenceForParsedLineDisplay, brand.minConfidenceForParsedLineDisplay) &&
                Objects.equals(pageId, brand.pageId) &&
                Objects.equals(profileImageResizableUrl, brand.profileImageResizableUrl) &&
                Objects.equals(profileImageUrl, brand.profileImageUrl) &&
                Objects.equals(profilePageUrl, brand.profilePageUrl) &&
                Objects.equals(profileWebUrl, brand.profileWebUrl) &&
                Objects.equals(searchValue, brand.searchValue) &&
                Objects.equals(siteUrl, brand.siteUrl) &&
                Objects.equals(userId, brand.userId) &&
                Objects.equals(userName, brand.userName) &&
                Objects.equals(vanityUrl, brand.vanityUrl);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes hideFilter and combines all 21 values, nulls included, so changing
        // any field after the object is placed in a hash set or map changes its hash and it can no
        // longer be found there.
        return Objects.hash(aboutMe, adLogoUrl, brandName, description, displayName, displayPrepSteps, externalUsernames, faviconUrl, hideFilter, id, minConfidenceForParsedLineDisplay, pageId, profileImageResizableUrl, profileImageUrl, profilePageUrl, profileWebUrl, searchValue, siteUrl, userId, userName, vanityUrl);
    }

}
