// Stand-in for the Zendesk SDK (com.zendesk:support, not served): the result callback of the providers.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
