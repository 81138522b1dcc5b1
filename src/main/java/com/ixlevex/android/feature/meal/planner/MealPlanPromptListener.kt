/*
 * Callback pair for acting on or dismissing a meal plan prompt.
 */
package com.ixlevex.android.feature.meal.planner

interface MealPlanPromptListener {
    fun onPromptAction()
    fun onPromptDismiss()
}
