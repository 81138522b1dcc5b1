/*
 * Supplies the NavDirections from the user-ingredients screen to the quick-add recipes screen,
 * passing one previous-page tracking string under the key
 * com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE. The default value is a two-character string of
 * quote marks, not an empty string.
 */
package com.ixlevex.android.feature.useringredients

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixlevex.android.R

class UserIngredientsFragmentDirections private constructor() {
  private data class ToQuickAddRecipesFragment(
    public val comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE: String = "\"\"") : NavDirections {
    public override val actionId: Int = R.id.to_quickAddRecipesFragment

    /**
     * A new Bundle is built on every access.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE",
            this.comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE)
        return result
      }
  }

  companion object {
    public fun toQuickAddRecipesFragment(comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE: String =
        "\"\""): NavDirections = ToQuickAddRecipesFragment(comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE)
  }
}
