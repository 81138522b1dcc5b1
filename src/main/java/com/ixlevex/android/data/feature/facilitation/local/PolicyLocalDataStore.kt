/*
 * Stores a version number for each policy in shared preferences through PreferencesHelper, under a
 * key built from the policy name.
 */
package com.ixlevex.android.data.feature.facilitation.local

import android.content.SharedPreferences
import com.ixlevex.android.data.local.PreferencesHelper

class PolicyLocalDataStore {

    private val prefHelper = PreferencesHelper.getInstance()

    fun getLocalVersionOfPolicy(policyName: String) =
            prefHelper.getInt(formatPolicyName(policyName), 0)

    fun setLocalVersionOfPolicy(policyName: String, version: Int) {
        prefHelper.apply {
            val editor: SharedPreferences.Editor = beginTransaction()
            setInt(formatPolicyName(policyName), version, editor)
            endTransaction(editor)
        }

    }

    /**
     * For example, "privacy" becomes "local-privacy".
     */
    private fun formatPolicyName(policyName: String) = "$LOCAL-$policyName"

    companion object {
        private const val LOCAL = "local"
    }
}
