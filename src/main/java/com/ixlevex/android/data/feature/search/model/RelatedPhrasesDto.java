/*
 * Gson model for phrase suggestions: the phrase that was searched, plus lists of related and
 * unrelated phrases.
 */
package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedPhrasesDto {

	/**
	 * The lists stay null, not empty, when their keys are missing, so callers must check them
	 * before iterating.
	 */
	@Expose
	@SerializedName("relatedPhrases")
	private List<String> relatedPhrases;

	@Expose
	@SerializedName("unrelatedPhrases")
	private List<String> unrelatedPhrases;

	@Expose
	@SerializedName("phrase")
	private String phrase;

	public List<String> getRelatedPhrases() {
		return relatedPhrases;
	}

	public void setRelatedPhrases(List<String> relatedPhrases) {
		this.relatedPhrases = relatedPhrases;
	}

	public List<String> getUnrelatedPhrases() {
		return unrelatedPhrases;
	}

	public void setUnrelatedPhrases(List<String> unrelatedPhrases) {
		this.unrelatedPhrases = unrelatedPhrases;
	}

	public String getPhrase() {
		return phrase;
	}

	public void setPhrase(String phrase) {
		this.phrase = phrase;
	}
}
