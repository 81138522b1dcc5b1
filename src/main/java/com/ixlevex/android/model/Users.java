package com.ixlevex.android.model;

/**
 * A user credited on a recipe: the first name shown as its source and the attributes that tell
 * whether its directions open in the prep-steps layout.
 */
public class Users {

	private String firstName;
	private UserAttributes attributes;

	public String getFirstName() {
		return firstName;
	}

	public UserAttributes getAttributes() {
		return attributes;
	}
}
