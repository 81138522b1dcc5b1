/*
 * Subclass that adds nothing to User. Because User.equals compares getClass(), an instance never
 * equals a plain User.
 */
package com.ixlevex.android.model;

public class UserExtended extends User {

}
