/*
 * Collects the values for a UserEntity through chained setters and then hands them all to the
 * UserEntity constructor in one call. Each setter stores its argument and returns the same
 * builder, so calls can come in any order and be repeated, with the last value winning. Nothing is
 * checked: a field that is never set reaches the constructor as null, or as false for the two
 * booleans.
 */
package com.ixlevex.android.data.feature.account.local.db.entity;

import com.ixlevex.android.data.feature.account.remote.model.AttributesDto;
import com.ixlevex.android.data.feature.account.remote.model.IdentitiesDto;
import com.ixlevex.android.data.feature.account.remote.model.PolicyDto;
import com.ixlevex.android.data.feature.account.remote.model.ProUserDto;
import com.ixlevex.android.data.feature.account.remote.model.SearchAttributesDto;

import java.util.List;

public class UserEntityBuilder {

    private String ixlevexId;
    /**
     * Lists and DTOs are kept by reference. Changes the caller makes to them before
     * createUserEntity runs are still there when the values are passed on.
     */
    private List<String> dislikes;
    private List<PolicyDto> policies;
    private AttributesDto attributes;
    private SearchAttributesDto searchAttributes;
    private IdentitiesDto identities;
    /**
     * Both primitive flags default to false, so a user built without setEnabled is passed on as
     * disabled.
     */
    private boolean enabled;
    private boolean isNewUser;
    private String createDate;
    private String description;
    private String email;
    private String firstName;
    private String profileName;
    private String ixlevexUsername;
    private String displayName;
    private String gender;
    private String lastName;
    private String locale;
    private String name;
    private String pictureUrl;
    private String regStatus;
    private String etag;
    private String reviewUserName;
    private ProUserDto proUserDto;

    /**
     * Returning this lets calls chain, for example new
     * UserEntityBuilder().setIxlevexId(id).setEmail(mail).createUserEntity().
     */
    public UserEntityBuilder setIxlevexId(String ixlevexId) {
        this.ixlevexId = ixlevexId;
        return this;
    }

    public UserEntityBuilder setDislikes(List<String> dislikes) {
        this.dislikes = dislikes;
        return this;
    }

    public UserEntityBuilder setPolicies(List<PolicyDto> policies) {
        this.policies = policies;
        return this;
    }

    public UserEntityBuilder setAttributes(AttributesDto attributes) {
        this.attributes = attributes;
        return this;
    }

    public UserEntityBuilder setSearchAttributes(SearchAttributesDto searchAttributes) {
        this.searchAttributes = searchAttributes;
        return this;
    }

    public UserEntityBuilder setIdentities(IdentitiesDto identities) {
        this.identities = identities;
        return this;
    }

    public UserEntityBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public UserEntityBuilder setIsNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
        return this;
    }

    public UserEntityBuilder setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public UserEntityBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public UserEntityBuilder setEmail(String email) {
        this.email = email;
        return this;
    }

    public UserEntityBuilder setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public UserEntityBuilder setProfileName(String profileName) {
        this.profileName = profileName;
        return this;
    }

    public UserEntityBuilder setIxlevexUsername(String ixlevexUsername) {
        this.ixlevexUsername = ixlevexUsername;
        return this;
    }

    public UserEntityBuilder setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public UserEntityBuilder setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public UserEntityBuilder setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public UserEntityBuilder setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public UserEntityBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public UserEntityBuilder setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        return this;
    }

    public UserEntityBuilder setRegStatus(String regStatus) {
        this.regStatus = regStatus;
        return this;
    }

    public UserEntityBuilder setEtag(String etag) {
        this.etag = etag;
        return this;
    }

    public UserEntityBuilder setReviewUserName(String reviewUserName) {
        this.reviewUserName = reviewUserName;
        return this;
    }

    public UserEntityBuilder setProUserDto(ProUserDto proUserDto) {
        this.proUserDto = proUserDto;
        return this;
    }

    /**
     * Can be called more than once. Each call builds a new entity from the builder's current
     * values, so entities built one after another are given the same list and DTO references.
     */
    public UserEntity createUserEntity(){
        // Arguments are positional, so their order must match the UserEntity constructor's
        // parameter order. Many of them are Strings, so swapping two would still compile but put
        // values in the wrong fields.
        return new UserEntity(ixlevexId, dislikes, policies, attributes, searchAttributes, identities, enabled,
            isNewUser, createDate, description, email, firstName, profileName, ixlevexUsername,
            displayName, gender, lastName, locale, name, pictureUrl, regStatus, etag, reviewUserName, proUserDto);
    }
}
