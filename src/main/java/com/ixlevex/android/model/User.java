/*
 * Holds one account's profile as Gson parses it from JSON, and lets Android components pass it
 * around as a Parcelable. It also keeps a process-wide current user in a static slot.
 * getCurrentUser and setCurrentUser share that slot under the class lock, and isUsernameValid
 * reads it. The identity getters reach into Identities for the ixlevex entry and fall back to
 * false or an empty string. writeToParcel and the Parcel constructor must walk the fields in
 * exactly the same order. equals and hashCode key on the etag that UserApiRequest copies from the
 * response header.
 */
package com.ixlevex.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.account.remote.model.FullNameDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class User implements Parcelable {

    /**
     * The annotation binds the JSON key userName to this field, so the Java name can change
     * without changing the wire format.
     */
    @SerializedName("userName") private String reviewUserName;
    /**
     * Process-wide current user. Being static and transient, Gson never serializes it, and the
     * parcel methods never write it. Reads and writes go through the two synchronized accessors
     * below.
     */
    private static transient User instance = null;

    /**
     * Synchronized on the User class, as is setCurrentUser, so a caller sees the instance most
     * recently assigned through the setter.
     */
    public static synchronized User getCurrentUser() {
        return instance;
    }

    public static synchronized void setCurrentUser(User mInstance) {
        instance = mInstance;
    }

    /**
     * Returns true when no current user is set or its ixlevex username is empty, and false once a
     * non-empty name exists. For example, a current user with null identities makes
     * getIxlevexUsername return "", so this returns true.
     */
    public static boolean isUsernameValid() {
        if(instance == null || instance.getIxlevexUsername() == null ||
                instance.getIxlevexUsername().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds a User through the Parcel constructor when Android unparcels one, for example from
     * an Intent or Bundle.
     */
    public static final Creator CREATOR = new Creator() {
        public User createFromParcel(Parcel source) { return new User(source); }
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    private Attributes attributes;
    private String changeType;
    private String createDate;
    private String description;
    /**
     * Starts as an empty list because the Parcel constructor fills it in place with readStringList
     * rather than assigning a new list.
     */
    private List<String> dislikes = new ArrayList<String>();
    private String displayTastePrefs;
    private String email;
    private boolean emailVerified;
    private boolean enabled;
    private String firstName;
    private FullNameDto fullName;
    private String gender;
    private Identities identities;
    private String lastName;
    private String locale;
    private Location location;
    private String name;
    private boolean newUser;
    private String pictureUrl;
    private String regStatus;
    private SearchAttributes searchAttributes;
    private String website;
    private boolean ixlevexHasPassword;
    private String etag;
    /**
     * Transient, so Gson leaves it out of JSON and it is false after parsing. It is still carried
     * across parcels.
     */
    private transient boolean suspended = false;
    private List<Policy> policies;

    public Attributes getAttributes() {
        return attributes;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getDislikes() {
        return dislikes;
    }

    public String getDisplayTastePrefs() {
        return displayTastePrefs;
    }

    public void setDisplayTastePrefs(String displayTastePrefs) {
        this.displayTastePrefs = displayTastePrefs;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public FullNameDto getFullName() {
        return fullName;
    }

    public void setFullName(FullNameDto fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Identities getIdentities() {
        return identities;
    }

    public void setIdentities(Identities identities) {
        this.identities = identities;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public SearchAttributes getSearchAttributes() {
        return searchAttributes;
    }

    public void setSearchAttributes(SearchAttributes searchAttributes) {
        this.searchAttributes = searchAttributes;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean getIxlevexHasPassword() {
        // These getters check identities and its ixlevex entry at each level, so a missing level
        // yields false or "" rather than null.
        return getIdentities() != null && getIdentities().getIxlevex() != null ? getIdentities().getIxlevex().hasPassword : false;
    }

    public String getIxlevexId() {
        return getIdentities() != null && getIdentities().getIxlevex() != null && getIdentities().getIxlevex().id != null ?
                getIdentities().getIxlevex().id: "";
    }

    public String getIxlevexUsername() {
        return getIdentities() != null && getIdentities().getIxlevex() != null && getIdentities().getIxlevex().name != null ?
                getIdentities().getIxlevex().name : "";
    }

    /**
     * Requires identities and its ixlevex entry to be set. Unlike the getters, it does not check
     * for null.
     */
    public void setIxlevexUsername(String newUser) {
        identities.getIxlevex().name = newUser;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getReviewUserName() {
        return reviewUserName;
    }

    public void setReviewUserName(String reviewUserName) {
        this.reviewUserName = reviewUserName;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public List<Policy> getPolicies() {
        return policies;
    }

    public void setPolicies(List<Policy> policies) {
        this.policies = policies;
    }

    /*
     * Returns the version of the given policy type, or 0 if the user has no such policy.
     */
    public int getPolicyVersion(String inPolicyType) {
        // Linear scan that returns the version of the first policy whose user attribute id equals
        // the argument. A null list, an empty list and no match all fall through to 0. For
        // example, policies A v2 and B v5 queried with "B" return 5.
        if (policies != null) {
            for (Iterator<Policy> iterator = policies.iterator(); iterator.hasNext();) {
                Policy type = iterator.next();

                if (type.getUserAttributeId().equals(inPolicyType)) {
                    return type.getVersion();
                }
            }
        }

        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // Uses getClass() rather than instanceof, so a User never equals a UserExtended, even with
        // matching etags.
        if(o == null || getClass() != o.getClass()) return false;
        User usr2 = (User) o;
        // The etag decides equality. Both null falls through to identity, and only one null gives
        // false. Equal etags give true whatever the other fields hold, so two fetches of an
        // unchanged user compare equal. Different non-null etags such as "abc" and "def" reach
        // super.equals, which is identity and false here since this != o.
        if(etag == null) {
            if(usr2.getEtag() != null) return false;
        }
        else if(etag.equals(usr2.getEtag())) return true;

        return super.equals(usr2);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal non-null etags give equal hashes, and without an etag each
        // object uses its identity hash.
        return etag != null ? etag.hashCode() : super.hashCode();
    }

    /**
     * No-argument constructor, which Gson uses when present to create an instance before filling
     * its fields.
     */
    public User() {}

    public User(Parcel parcel) {
        // A null parcel yields a User with only field defaults: an empty dislikes list, and every
        // other field null or false.
        if(parcel == null) return;
        // Reads must follow writeToParcel field for field. Adding, removing or reordering one read
        // shifts every later value. Booleans travel as ints, with 1 meaning true.
        attributes = parcel.readParcelable(Attributes.class.getClassLoader());
        changeType = parcel.readString();
        createDate = parcel.readString();
        description = parcel.readString();
        parcel.readStringList(dislikes);
        displayTastePrefs = parcel.readString();
        email = parcel.readString();
        emailVerified = parcel.readInt() == 1;
        enabled = parcel.readInt() == 1;
        firstName = parcel.readString();
        fullName = parcel.readParcelable(FullNameDto.class.getClassLoader());
        gender = parcel.readString();
        identities = parcel.readParcelable(Identities.class.getClassLoader());
        lastName = parcel.readString();
        locale = parcel.readString();
        location = parcel.readParcelable(Location.class.getClassLoader());
        name = parcel.readString();
        newUser = parcel.readInt() == 1;
        pictureUrl = parcel.readString();
        regStatus = parcel.readString();
        searchAttributes = parcel.readParcelable(SearchAttributes.class.getClassLoader());
        website = parcel.readString();
        ixlevexHasPassword = parcel.readInt() == 1;
        etag = parcel.readString();
        reviewUserName = parcel.readString();
        suspended = parcel.readInt() == 1;
        // Parcel.createTypedArrayList returns null when a null list was written, so policies comes
        // back null rather than empty.
        policies = parcel.createTypedArrayList(Policy.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor. Any field added here needs
        // a read at the same position there.
        dest.writeParcelable(attributes, flags);
        dest.writeString(changeType);
        dest.writeString(createDate);
        dest.writeString(description);
        dest.writeStringList(dislikes);
        dest.writeString(displayTastePrefs);
        dest.writeString(email);
        dest.writeInt(emailVerified ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(firstName);
        dest.writeParcelable(fullName, flags);
        dest.writeString(gender);
        dest.writeParcelable(identities, flags);
        dest.writeString(lastName);
        dest.writeString(locale);
        dest.writeParcelable(location, flags);
        dest.writeString(name);
        dest.writeInt(newUser ? 1 : 0);
        dest.writeString(pictureUrl);
        dest.writeString(regStatus);
        dest.writeParcelable(searchAttributes, flags);
        dest.writeString(website);
        dest.writeInt(ixlevexHasPassword ? 1 : 0);
        dest.writeString(etag);
        dest.writeString(reviewUserName);
        dest.writeInt(suspended ? 1 : 0);
        dest.writeTypedList(policies);
    }

    /**
     * Joins first and last name with one space, or returns the first name alone when the last name
     * is null or empty. For example, "Ana" and "Lee" give "Ana Lee", and "Ana" with "" gives
     * "Ana". The argument must not be null.
     */
    public static String getReviewerName(User user) {
        return TextUtils.isEmpty(user.getLastName()) ? user.getFirstName() : user.getFirstName() + " " + user.getLastName();
    }
}
