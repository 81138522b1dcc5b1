/*
 * Singleton-scoped RxBus typed to ticket-submission event models, so injection shares one
 * instance.
 */
package com.ixlevex.android.data.feature.zendesk.eventbus;

import com.ixlevex.android.eventbus.RxBus;

import javax.inject.Singleton;

@Singleton
public class ZendeskTicketSubmitRxBusEvent extends RxBus<ZendeskTicketSubmitEventModel> {}
