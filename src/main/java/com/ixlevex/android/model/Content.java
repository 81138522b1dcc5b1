package com.ixlevex.android.model;

import com.ixlevex.android.data.feature.recipe.model.Attribution;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;

import java.util.List;

/**
 * The source, credited users and attribution of a content item, from which Matches builds its
 * displayed source.
 */
public class Content {

	private Source source;
	private List<Users> users;
	private Attribution attribution;

	public Source getSource() {
		return source;
	}

	public List<Users> getUsers() {
		return users;
	}

	public Attribution getAttribution() {
		return attribution;
	}
}
