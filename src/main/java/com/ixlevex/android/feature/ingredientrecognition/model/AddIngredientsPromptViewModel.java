/*
 * Drives the prompt that suggests adding ingredients, in either a shopping-list or a pantry
 * variant. init picks the title and body string resources and the analytics screen name for the
 * chosen variant, then tracks a view. dismiss records in HelpBubbleRepo that the prompt was
 * dismissed and, for user-driven dismissals, tracks a click and fires the one-shot dismiss event.
 * init should run before dismiss, because dismiss reads the variant that init stores.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;

public class AddIngredientsPromptViewModel extends ViewModel {
  private final HelpBubbleRepo bubbleRepo;

  public final MutableLiveData<Integer> title;
  public final MutableLiveData<Integer> body;
  public final SingleLiveEvent<Void> dismiss;
  /**
   * Set by init; it stays false, meaning the pantry variant, if dismiss runs first.
   */
  private boolean isShoppingView;

  public AddIngredientsPromptViewModel(HelpBubbleRepo bubbleRepo) {
    this.title = new MutableLiveData<>();
    this.body = new MutableLiveData<>();
    this.dismiss = new SingleLiveEvent<>();

    this.bubbleRepo = bubbleRepo;
  }

  public void init(boolean isShoppingView) {
    this.isShoppingView = isShoppingView;

    this.title.setValue(isShoppingView ? R.string.ir_prompt_sl_title
        : R.string.ir_prompt_pantry_title);
    this.body.setValue(isShoppingView ? R.string.ir_prompt_sl_body
        : R.string.ir_prompt_pantry_body);
    String screenName = isShoppingView ? "Shopping List Add Tooltip"
        : "Virtual Pantry Add Tooltip";
    VirtualPantryTrackingHelper.INSTANCE.trackIngredientRecognitionPromptView(screenName);
  }

  public void dismiss(boolean fromUserController) {
    // Saved on every dismissal, whether or not the user triggered it.
    this.bubbleRepo.setRecognitionAddPromptDismissed();
    // Dismissals not driven by the user skip tracking and emit no dismiss event.
    if (fromUserController) {
      String screenName = this.isShoppingView ?
          "Shopping List Add Tooltip" : "Virtual Pantry Add Tooltip";
      VirtualPantryTrackingHelper.INSTANCE.trackIngredientRecognitionPromptClick(screenName);
      this.dismiss.call();
    }
  }
}
