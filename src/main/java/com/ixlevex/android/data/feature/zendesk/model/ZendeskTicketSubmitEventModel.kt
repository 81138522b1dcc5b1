/*
 * Pairs a submitted ticket model with whether submission succeeded or failed.
 */
package com.ixlevex.android.data.feature.zendesk.model

class ZendeskTicketSubmitEventModel(val response: YumZedeskSubmitTicketModel,
                                    val statusCode: StatusCode) {
    enum class StatusCode {
        SUCCESS,
        ERROR
    }
}
