/*
 * Holds one user's optional prep-steps flag. Matches tests it with Boolean.TRUE.equals, so a null
 * or false value both mean the prep-steps layout is off.
 */
package com.ixlevex.android.model;

public class UserAttributes {

	private Boolean displayPrepSteps;

	public Boolean getDisplayPrepSteps() {
		return displayPrepSteps;
	}

	public void setDisplayPrepSteps(Boolean displayPrepSteps) {
		this.displayPrepSteps = displayPrepSteps;
	}
}
