/*
 * Maps a JSON object whose list sits under one hyphenated key onto a Java list.
 */
package com.ixlevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EssentialItemsResponse {

	/**
	 * A hyphen cannot appear in a Java name, so Gson is linked to this field through the
	 * annotation.
	 */
	@SerializedName("essentials-items")
	private List<EssentialsItems> essentialsItemsList;

	public List<EssentialsItems> getEssentialsItemsList() {
		return essentialsItemsList;
	}

	public void setEssentialsItemsList(
			List<EssentialsItems> essentialsItemsList) {
		this.essentialsItemsList = essentialsItemsList;
	}

}
