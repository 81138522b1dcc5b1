/*
 * Turns the metadata's email subscription tags into checkbox items. Each item is checked unless
 * its id is in the unsubscribed list passed to the constructor, and the select-all item is moved
 * to the top.
 */
package com.ixlevex.android.data.feature.account.mapper

import com.ixlevex.android.data.feature.account.model.EmailSubscriptionItemModel
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto
import io.reactivex.functions.Function

class UserSubscriptionsMapper(private val emailUnSubscription: List<String>) : Function<MetadataDto, List<EmailSubscriptionItemModel>> {

    override fun apply(metadataDto: MetadataDto): List<EmailSubscriptionItemModel> {

        val emailSubscriptions: MutableList<EmailSubscriptionItemModel> = mutableListOf()


        for ((tagId, tagLabel) in metadataDto.emailSubscriptionPreferences) {
            var label = tagLabel
            // Only the text before the first colon is kept, so "Offers: weekly" becomes "Offers".
            if (tagLabel.contains(":")) {
                label = label.split(":")[0]
            }

            emailSubscriptions.add(
                EmailSubscriptionItemModel(
                    !emailUnSubscription.contains(tagId),
                    label,
                    tagId,
                    tagId == GDPR_ALL_EMAIL
                )
            )
        }


        for (emailSubscription: EmailSubscriptionItemModel in emailSubscriptions) {
            if (emailSubscription.isSelectAllItem) {
                // Removing the item and reinserting it at index 0 puts it first. The break ends
                // the loop at once, because carrying on after the list has changed would make its
                // iterator fail.
                emailSubscriptions.remove(emailSubscription)
                emailSubscriptions.add(0, emailSubscription)
                break
            }
        }


        return emailSubscriptions
    }

    companion object {
        private const val GDPR_ALL_EMAIL = "unsubscribe-all-email"
    }
}
