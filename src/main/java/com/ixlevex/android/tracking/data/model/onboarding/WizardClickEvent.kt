/*
 * Describes a click on a wizard prompt as a WizardViewEvent with the wizard-click event type and a
 * caller-chosen view type. The prompt action is fixed at construction, while the four optional
 * details start null and are filled in afterwards by the sender.
 */
package com.ixlevex.android.tracking.data.model.onboarding

import com.ixlevex.android.tracking.AnalyticsConstants.ActionType
import com.ixlevex.android.tracking.AnalyticsConstants.ContextualScreenType
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventWizardClick
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType

class WizardClickEvent(
    viewType: ViewType,
    val promptAction: ActionType
) : WizardViewEvent(EventWizardClick, viewType) {

    var promptText: String? = null
    var nbPrefsSet: Int? = null
    var subscriptionDuration: String? = null
    var subscriptionPrice: String? = null

    /**
     * Every click event starts with the generic contextual screen type.
     */
    init {
        contextualScreenType = ContextualScreenType.GENERIC
    }
}
