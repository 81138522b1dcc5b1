/*
 * Backs the recognition disclaimer dialog: it styles the given text with two link spans and, on
 * dismiss, records acknowledgement in the repository before firing the dismiss event.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.R;
import com.ixlevex.android.data.RecognitionRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.util.StringUtils;

public class RecognitionDisclaimerViewModel extends AndroidViewModel {

  public final MutableLiveData<CharSequence> body;
  public final SingleLiveEvent<Void> dismiss;

  private final RecognitionRepo recognitionRepo;

  public RecognitionDisclaimerViewModel(Application application, RecognitionRepo recognitionRepo) {
    super(application);
    this.body = new MutableLiveData<>();
    this.dismiss = new SingleLiveEvent<>();
    this.recognitionRepo = recognitionRepo;
  }

  /**
   * Publishes the link-styled text, not the raw string.
   */
  public void setDisclaimerText(String text) {
    body.setValue(linkifyDisclaimerText(text));
  }

  /**
   * The acknowledgement is stored before the event fires, so it is recorded even if nothing
   * observes dismiss.
   */
  public void dismiss() {
    recognitionRepo.onDisclaimerAcknowledged();
    dismiss.call();
  }

  /**
   * Applies setTermPrivacyLink twice: first for the terms string with "Terms of Service", then on
   * that result for the privacy notice with "Privacy Policy", both in the same colour.
   */
  private CharSequence linkifyDisclaimerText(CharSequence text) {
    return StringUtils.setTermPrivacyLink(
        StringUtils.setTermPrivacyLink(
            text,
            R.color.ixlevex_pro_turcoise,
            getApplication(),
            getApplication().getString(R.string.settings_terms_use),
            "Terms of Service"),
        R.color.ixlevex_pro_turcoise,
        getApplication(),
        getApplication().getString(R.string.settings_private_notice),
        "Privacy Policy");
  }
}
