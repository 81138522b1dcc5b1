/*
 * Gson model for the phrase suggestions tied to a search: the searched phrase plus lists of
 * related and unrelated phrases. SearchResultsDto's relatedPhrases field refers to this type.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IRRelatedPhrasesDto {

    /**
     * An absent key leaves these lists null rather than empty, so callers check before iterating.
     */
    @SerializedName("relatedPhrases")
    @Expose
    private List<String> relatedPhrases = null;

    @SerializedName("unrelatedPhrases")
    @Expose
    private List<String> unrelatedPhrases = null;

    @SerializedName("phrase")
    @Expose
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
