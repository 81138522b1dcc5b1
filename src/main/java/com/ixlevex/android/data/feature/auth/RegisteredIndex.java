/*
 * Integer codes for registration cases, from -1 as the default and 0 for the bumper screen up to
 * 15.
 */
package com.ixlevex.android.data.feature.auth;

public @interface RegisteredIndex {

    int DEFAULT = -1;
    int BUMPER_SCREEN = 0;

    int EMAIL_CASE_1 = 1;
    int FACEBOOK_CASE_1 = 2;
    int EMAIL_CASE_2 = 3;
    int GOOGLE = 4;
    int EMAIL_CASE_3 = 5;
    int FACEBOOK_CASE_2 = 6;
    int EMAIL_CASE_4 = 7;
    // Apple Case
    int APPLE =8;
    int EMAIL_APPLE =9;
    int FACEBOOK_APPLE =10;
    int EMAIL_FACEBOOK_APPLE =11;
    int GOOGLE_APPLE =12;
    int EMAIL_GOOGLE_APPLE =13;
    int FACEBOOK_GOOGLE_APPLE =14;
    int EMAIL_FACEBOOK_GOOGLE_APPLE =15;

}
