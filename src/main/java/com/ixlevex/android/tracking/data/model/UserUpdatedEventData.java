/*
 * Holds a snapshot of a user's account state for the user-updated event, built through the nested
 * Builder or the long constructor. All fields are public and final, but the preference lists
 * inside are kept as passed. equals and hashCode cover all fourteen fields, so two snapshots
 * compare equal only when every flag, string, enum and preference list matches. The two nested
 * preference classes follow the same value-equality pattern. Builder.create requires only the pro
 * state; every other field may be left null or false.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

import java.util.List;
import java.util.Objects;

public class UserUpdatedEventData {

    public final boolean isConnected;
    public final boolean isTablet;
    /**
     * Builder.create rejects null here, so every instance built through it carries one of the five
     * ProUserState values; the constructor itself does no check.
     */
    public final ProUserState proUserState;
    public final String userEmail;
    public final String ixlevexUsername;
    public final String ixlevexId;
    public final String firstName;
    public final String lastName;
    public final String gender;
    public final String createDate;
    public final AnalyticsConstants.LoginVendor loginVendor;
    /**
     * May be null, as may filterPreferences; Objects.equals treats two nulls as equal, so missing
     * preferences on both sides still compare equal.
     */
    public final ServerUserPreferences userPreferencesFromServer;
    public final FilterPreferences filterPreferences;
    public final boolean hasIxlevexPassword;

    /**
     * Argument order differs from field order: hasIxlevexPassword comes after loginVendor and
     * before the two preference objects. Builder avoids mixing up the adjacent Strings and
     * booleans.
     */
    public UserUpdatedEventData(boolean isConnected, boolean isTablet, ProUserState proUserState, String userEmail, String ixlevexUsername, String ixlevexId, String firstName, String lastName, String gender, String createDate, AnalyticsConstants.LoginVendor loginVendor, boolean hasIxlevexPassword, ServerUserPreferences userPreferencesFromServer, FilterPreferences filterPreferences) {
        // Each field is assigned straight from its argument, so the preference objects and their
        // lists are shared with the caller rather than copied. Later edits to those lists change
        // equals and hashCode results.
        this.isConnected = isConnected;
        this.isTablet = isTablet;
        this.proUserState = proUserState;
        this.userEmail = userEmail;
        this.ixlevexUsername = ixlevexUsername;
        this.ixlevexId = ixlevexId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.createDate = createDate;
        this.loginVendor = loginVendor;
        this.hasIxlevexPassword = hasIxlevexPassword;
        this.userPreferencesFromServer = userPreferencesFromServer;
        this.filterPreferences = filterPreferences;
    }

    public enum ProUserState {
        NotPro, ProActive, ProCancelled, ProTrial, Unknown
    }

    @Override
    public boolean equals(Object o) {
        // Identity and exact-class checks come first. Because it uses getClass rather than
        // instanceof, a subclass instance never equals a base instance. Booleans and enums compare
        // with ==, and references with Objects.equals, so null matches only null.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserUpdatedEventData that = (UserUpdatedEventData) o;
        return isConnected == that.isConnected &&
                isTablet == that.isTablet &&
                hasIxlevexPassword == that.hasIxlevexPassword &&
                Objects.equals(userPreferencesFromServer, that.userPreferencesFromServer) &&
                Objects.equals(filterPreferences, that.filterPreferences) &&
                proUserState == that.proUserState &&
                Objects.equals(userEmail, that.userEmail) &&
                Objects.equals(ixlevexUsername, that.ixlevexUsername) &&
                Objects.equals(ixlevexId, that.ixlevexId) &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(gender, that.gender) &&
                Objects.equals(createDate, that.createDate) &&
                loginVendor == that.loginVendor;
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, so equal objects always get equal
        // hashes. Objects.hash boxes the booleans and accepts nulls.
        return Objects.hash(userPreferencesFromServer, filterPreferences, isConnected, isTablet, proUserState, userEmail, ixlevexUsername, ixlevexId, firstName, lastName, gender, createDate, loginVendor, hasIxlevexPassword);
    }

    /**
     * Preference lists including liked cuisines, which ServerUserPreferences lacks. List equality
     * runs element by element in order, so the same items in a different order make two instances
     * unequal.
     */
    public static class FilterPreferences {
        public final List<String> dietPreferences;
        public final List<String> allergyPreferences;
        public final List<String> dislikedIngredients;
        public final List<String> likedCuisines;

        public FilterPreferences(List<String> dietPreferences, List<String> allergyPreferences, List<String> dislikedIngredients, List<String> likedCuisines) {
            this.dietPreferences = dietPreferences;
            this.allergyPreferences = allergyPreferences;
            this.dislikedIngredients = dislikedIngredients;
            this.likedCuisines = likedCuisines;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FilterPreferences that = (FilterPreferences) o;
            return Objects.equals(dietPreferences, that.dietPreferences) &&
                    Objects.equals(allergyPreferences, that.allergyPreferences) &&
                    Objects.equals(dislikedIngredients, that.dislikedIngredients) &&
                    Objects.equals(likedCuisines, that.likedCuisines);
        }

        @Override
        public int hashCode() {
            return Objects.hash(dietPreferences, allergyPreferences, dislikedIngredients, likedCuisines);
        }
    }

    /**
     * The same three lists as FilterPreferences but without cuisines. Its equals demands the exact
     * same class, so it never equals a FilterPreferences even when the shared lists match.
     */
    public static class ServerUserPreferences {
        public final List<String> dietPreferences;
        public final List<String> allergyPreferences;
        public final List<String> dislikedIngredients;

        public ServerUserPreferences(List<String> dietPreferences, List<String> allergyPreferences, List<String> dislikedIngredients) {
            this.dietPreferences = dietPreferences;
            this.allergyPreferences = allergyPreferences;
            this.dislikedIngredients = dislikedIngredients;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ServerUserPreferences that = (ServerUserPreferences) o;
            return Objects.equals(dietPreferences, that.dietPreferences) &&
                    Objects.equals(allergyPreferences, that.allergyPreferences) &&
                    Objects.equals(dislikedIngredients, that.dislikedIngredients);
        }

        @Override
        public int hashCode() {
            return Objects.hash(dietPreferences, allergyPreferences, dislikedIngredients);
        }
    }

    /**
     * A mutable staging area: unset booleans stay false and unset references stay null until
     * create passes them to a new instance. Each setter returns this for chaining. create can be
     * called repeatedly, and each call yields a separate object holding the current values.
     */
    public static class Builder {
        private boolean isConnected;
        private boolean isTablet;
        private ProUserState proUserState;
        private String userEmail;
        private String ixlevexUsername;
        private String ixlevexId;
        private String firstName;
        private String lastName;
        private String gender;
        private String createDate;
        private AnalyticsConstants.LoginVendor loginVendor;
        private boolean hasIxlevexPassword;
        private ServerUserPreferences userPreferencesFromServer;
        private FilterPreferences filterPreferences;

        public Builder setConnected(boolean connected) {
            isConnected = connected;
            return this;
        }

        public Builder setTablet(boolean tablet) {
            isTablet = tablet;
            return this;
        }

        public Builder setProUserState(ProUserState proUserState) {
            this.proUserState = proUserState;
            return this;
        }

        public Builder setUserEmail(String userEmail) {
            this.userEmail = userEmail;
            return this;
        }

        public Builder setIxlevexUsername(String ixlevexUsername) {
            this.ixlevexUsername = ixlevexUsername;
            return this;
        }

        public Builder setIxlevexId(String ixlevexId) {
            this.ixlevexId = ixlevexId;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public Builder setLoginVendor(AnalyticsConstants.LoginVendor loginVendor) {
            this.loginVendor = loginVendor;
            return this;
        }

        public Builder setHasIxlevexPassword(boolean hasIxlevexPassword) {
            this.hasIxlevexPassword = hasIxlevexPassword;
            return this;
        }

        public Builder setUserPreferencesFromServer(ServerUserPreferences userPreferencesFromServer) {
            this.userPreferencesFromServer = userPreferencesFromServer;
            return this;
        }

        public Builder setFilterPreferences(FilterPreferences filterPreferences) {
            this.filterPreferences = filterPreferences;
            return this;
        }

        public UserUpdatedEventData create() {
            // Fails fast with NullPointerException and this message when setProUserState was never
            // called or was given null; no other field is checked.
            Objects.requireNonNull(proUserState, "pro user state must be set");
            return new UserUpdatedEventData(isConnected, isTablet, proUserState, userEmail, ixlevexUsername, ixlevexId, firstName,
                    lastName, gender, createDate, loginVendor, hasIxlevexPassword, userPreferencesFromServer, filterPreferences);
        }
    }
}
