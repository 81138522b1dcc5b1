/*
 * Connects the app's pro subscription to Google Play Billing and to the server's subscription API.
 * The constructor builds a billing client that reports purchase results back to this class, then
 * fetches the plans once to fill the plan cache. Fetching plans first connects billing, then loads
 * the server plans, then keeps only those that Play also returns SKU details for. After a
 * purchase, the token goes to the server, the account is synced until it shows pro, and each step
 * is published as a state on a subject. That subject is replaced after each final state, so every
 * purchase flow gets its own stream.
 */
package com.ixlevex.android.data.feature.account

import android.content.Context
import android.text.TextUtils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.SyncAccountUseCase
import com.ixlevex.android.data.feature.account.exception.AlreadySubscribedException
import com.ixlevex.android.data.feature.account.exception.BillingDisconnectedException
import com.ixlevex.android.data.feature.account.exception.BillingServiceException
import com.ixlevex.android.data.feature.account.exception.BillingServiceNotSupportedException
import com.ixlevex.android.data.feature.account.exception.BillingUserCanceledException
import com.ixlevex.android.data.feature.account.exception.NoSubscriptionProductsException
import com.ixlevex.android.data.feature.account.exception.ProNotFoundException
import com.ixlevex.android.data.feature.account.exception.RetrySubmitPurchaseException
import com.ixlevex.android.data.feature.account.local.ProSubscriptionLocalStore
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.account.mapper.MapSubscriptionPlans
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.account.model.ProFeatureStateEnum
import com.ixlevex.android.data.feature.account.model.ProSubscription
import com.ixlevex.android.data.feature.account.model.SubscriptionFlowState
import com.ixlevex.android.data.feature.account.model.SubscriptionPlan
import com.ixlevex.android.data.feature.account.remote.ProSubscriptionRemoteStore
import com.ixlevex.android.data.feature.account.remote.model.ProChefDto
import com.ixlevex.android.data.feature.account.remote.model.ProUserDto
import com.ixlevex.android.data.feature.account.remote.model.SubscriptionPlanDto
import com.ixlevex.android.data.reactive.RetryFunction
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.tracking.ProDataTrackingHelper

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

/**
 * Repository acts as a mediator between the UI and the Data Sources (Stores).
 * Rule: App receives Errors.
 */
class ProSubscriptionRepoImpl(
  private val userLocalDS: UserLocalDataStore,
  private val syncAccountUseCase: SyncAccountUseCase,
  private val proLocalStore: ProSubscriptionLocalStore,
  private val proRemoteStore: ProSubscriptionRemoteStore,
  context: Context
): ProSubscriptionRepo, PurchasesUpdatedListener {

  private val yLog = YLog.getLogger(this)

  /**
   * Memoized plan list shared by every caller of getCachedProducts. Null means the plans were
   * never fetched, the last fetch failed, or clear() was called.
   */
  private var products: Single<List<SubscriptionPlan>>? = null

  /**
   * Assigned in init. If the builder throws a RuntimeException there, the property stays unset and
   * any later access throws UninitializedPropertyAccessException.
   */
  private lateinit var billingClient: BillingClient

  // Publisher exposed through getSubscriptionFlowStatus(). Used to publish status of subscription flow.
  private var subscriptionStatus: PublishSubject<SubscriptionFlowState> = PublishSubject.create()

  /**
   * The client is built with this class as its PurchasesUpdatedListener, so purchase results
   * arrive in onPurchasesUpdated. The plans subscription only warms the cache; its result is just
   * logged.
   */
  init {
    try {
      val currentContext = context
      billingClient = BillingClient.newBuilder(currentContext).setListener(this).enablePendingPurchases().build()

      getSubscriptionPlans()
        .subscribe(
          {
            yLog.d("getSubscriptionPlans")
          },
          {
            // An empty plan list is logged as a warning; every other failure is logged as an
            // error.
            if (it is NoSubscriptionProductsException) {
              yLog.w("getSubscriptionPlans", it)
            } else {
              yLog.e("getSubscriptionPlans", it)
            }
          }
        )
    } catch (e: RuntimeException) {
      yLog.d("caught for unit testing, should not be happening", e)
    }
  }

  /**
   * Syncs the account, then takes the first cached pro record emitted after the sync. With
   * shouldBePro true, a record that is still not pro fails with ProNotFoundException, so a
   * retryWhen caller can try again. The record is then dropped, and only completion or error is
   * reported. firstOrError fails if the cache completes without emitting.
   */
  private fun syncProStatus(shouldBePro:Boolean): Completable {
    return syncAccountUseCase.syncAccount()
      .andThen(proLocalStore.getCachedProSubscription().firstOrError())
      .map {
        if (shouldBePro && !it.isPro) {
          throw ProNotFoundException("During sync, the user is still not pro, race condition with server for processing the subscription")
        }
        it
      }
      .ignoreElement()
  }

  /**
   * Repo own function. Returns status of pro or throw exception.
   */
  override fun getProStatus(): Flowable<ProUserDto> {
    // On any error from the cache, it syncs once without requiring pro and subscribes to the cache
    // again. An error from that second attempt reaches the subscriber.
    return proLocalStore.getCachedProSubscription()
      .onErrorResumeNext(
        syncProStatus(false)
          .andThen(proLocalStore.getCachedProSubscription())
      )
  }

  override fun getSubscriptionFlowStatus(): Flowable<SubscriptionFlowState> {
    // BUFFER keeps every state emitted faster than the subscriber consumes it. Each call wraps the
    // subject current at that moment. After a final state the field is replaced, so older
    // Flowables just complete and callers must call again for the next flow.
    return subscriptionStatus.toFlowable(BackpressureStrategy.BUFFER)
      .observeOn(AndroidSchedulers.mainThread()) //TODO : Should this be here or in the presenter?
  }

  /*
  Total subscription plans fetching flow.
   */
  override fun getSubscriptionPlans(): Single<ProSubscription> {
    // The order matters: billing must be connected before getCachedProducts, because its filter
    // step queries the billing client. The trial flag is read each time the map runs, so it is not
    // cached with the plans.
    return Completable.create(getInitBillingService())
      .andThen(getCachedProducts())
      .map { ProSubscription(it, userLocalDS.isTrialledAlready()) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  /*
  Fetches the plans from the remote store, keeps the ones Google Play reports back and caches the result.
  The cache is dropped on error so the next call retries.
 */
  private fun getCachedProducts(): Single<List<SubscriptionPlan>> {
    // cache() replays the first result to later subscribers, so the remote and Play queries run
    // once per successful fetch. doOnError sits after cache, so a failure clears the field and the
    // next call builds a new chain.
    if (products == null) {
      products = proRemoteStore.getPlans()
        .flatMap(filterProducts()) //1. Get all possible products from remote store and keep only the ones that the api reports back
        .cache()
        .doOnError {
          products = null
        }
    }
    return products!!
  }

  /*
  Call to startBillingService must be done before any other billing function, include it internally.
   */
  private fun getInitBillingService(): CompletableOnSubscribe {
    // Runs on every subscription to the Completable. If billing is already connected it completes
    // at once. Otherwise it connects and completes only when setup succeeds and subscriptions are
    // supported.
    return CompletableOnSubscribe { emitter ->
      yLog.d("startBillingService()")
      if (!billingClient.isReady) {
        billingClient.startConnection(object : BillingClientStateListener {
          override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
              // A setup result of OK is not enough on its own: the device must also support the
              // SUBSCRIPTIONS feature, or the flow fails with BillingServiceNotSupportedException.
              val featureSupported= billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
                if (featureSupported.responseCode == BillingClient.BillingResponseCode.OK)
                    emitter.onComplete() //The billing client is ready. Start querying subscriptions.
                else {
                    yLog.d("Subscriptions not supported - billing response: $featureSupported")
                    emitter.onError(BillingServiceNotSupportedException("Subscriptions not supported - billing response: $featureSupported"))
                }
            } else {
              yLog.d("onBillingSetupFinished() - nok: ${billingResult.responseCode}")
              emitter.onError(BillingServiceException("onBillingSetupFinished reported unexpected state: ${billingResult.responseCode}"))
            }
          }

          // Nothing reconnects here. Because isReady is false afterwards, the next
          // getSubscriptionPlans call starts a new connection.
          override fun onBillingServiceDisconnected() {
            emitter.onError(BillingDisconnectedException("onBillingSetupFinished reported unexpected state"))
          }
        })
      } else {
        emitter.onComplete()
      }
    }
  }

  private fun filterProducts(): Function<Array<SubscriptionPlanDto>, SingleSource<List<SubscriptionPlan>>> {
    // Turns the server's plan array into the plans Play also knows. It collects the non-null
    // Google plan ids, queries Play for them as subscriptions, and lets MapSubscriptionPlans
    // combine both lists. Every empty or failed outcome becomes NoSubscriptionProductsException,
    // so callers see a single error type. Example: server plans with ids a, null and b query Play
    // for [a, b].
    return Function<Array<SubscriptionPlanDto>, SingleSource<List<SubscriptionPlan>>> { ixlevexSubcriptionPlans ->
      Single.create<List<SubscriptionPlan>> { emitter ->
        if(ixlevexSubcriptionPlans.isEmpty()) {
          emitter.onError(NoSubscriptionProductsException("Ixlevex Server reported no available subscription plans"))
          return@create
        }
        val skuList: MutableList<String> = ixlevexSubcriptionPlans
          .filter { it.googlePlanId != null }
          .mapNotNull { it.googlePlanId }.toMutableList()
        if(skuList.isEmpty()) {
          emitter.onError(NoSubscriptionProductsException("No subscription plan from Ixlevex server"))
          return@create
        }
        val params = SkuDetailsParams.newBuilder()
          .setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
          .build()

        // The callback runs asynchronously, and the Single terminates only from inside it, on
        // every branch.
        billingClient.querySkuDetailsAsync(params) { billingResult, response ->
          when (val responseCode = billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
              if (response == null || response.isEmpty()) {
                emitter.onError(NoSubscriptionProductsException("No Google Sku products, is this a release build?"))
              } else {
                try {
                  // Any exception thrown by the mapper is caught below and reported as a lack of
                  // products instead of being passed on as is.
                  val subscriptionPlans = MapSubscriptionPlans().apply(response, ixlevexSubcriptionPlans)
                  if (subscriptionPlans.isEmpty())
                    emitter.onError(NoSubscriptionProductsException("No Sku products, is this a release build?"))
                  else
                    emitter.onSuccess(subscriptionPlans)
                }
                catch (t:Exception) {
                  yLog.d("filterProducts: mapper failed", t)
                  emitter.onError(NoSubscriptionProductsException("No Sku products, is this a release build? =>$t"))
                }
              }
            }

            else -> {
              yLog.d("filterProducts() : querySkuDetailsAsync nok :$responseCode")
              emitter.onError(NoSubscriptionProductsException("querySkuDetailsAsync - Unexpected response: $responseCode"))
              // Tracking runs after the error is emitted and receives the raw Play response code.
              ProDataTrackingHelper.trackSubscriptionError(responseCode)
            }
          }
        }
      }
    }
  }

  /**
   * Every response code, OK included, goes to the tracker first. Only OK with at least one
   * purchase continues to successUseCase, and only the first purchase is used. Every other outcome
   * publishes a final error, which ends the current status stream.
   */
  override fun onPurchasesUpdated(responseResult: BillingResult, purchases: MutableList<Purchase>?) {
    val responseCode = responseResult.responseCode
    yLog.d("onPurchasesUpdated - responseCode $responseCode")

    ProDataTrackingHelper.trackSubscriptionError(responseCode)

    when (responseCode) {
      /*BillingClient.BillingResponseCode.OK */
      0-> {
        if(purchases?.isNotEmpty() == true)
          successUseCase(purchases[0])
        else
          publishSubscriptionFlowFinalError(BillingServiceException("onPurchasesUpdated reported OK but no purchase, this should not happen"))
      }
      /*BillingClient.BillingResponseCode.USER_CANCELED*/
      1->{
        publishSubscriptionFlowFinalError(BillingUserCanceledException("onPurchasesUpdated - user canceled , responseCode $responseCode"))
      }
      /*BillingClient.BillingResponseCode.ERROR*/
      6,      /*BillingClient.BillingResponseCode.DEVELOPER_ERROR*/
      5,      /*BillingClient.BillingResponseCode.ITEM_UNAVAILABLE*/
      4,      /*BillingClient.BillingResponseCode.ITEM_NOT_OWNED */
      8 -> {
        yLog.d("->   onPurchasesUpdated() - responseCode: $responseCode")
        publishSubscriptionFlowFinalError(BillingServiceException("onPurchasesUpdated reported unexpected state: $responseCode"))
      }
      /*BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED*/
      7 -> publishSubscriptionFlowFinalError(AlreadySubscribedException("onPurchasesUpdated"))
      /*BillingClient.BillingResponseCode.SERVICE_DISCONNECTED  */
      -1,
      /*BillingClient.BillingResponseCode.SERVICE_TIMEOUT */
      -3,      /*BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE */
      2 -> publishSubscriptionFlowFinalError(BillingDisconnectedException("onPurchasesUpdated - disconnected or timeout, responseCode $responseCode"))
      /*BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED */
      -2,      /*BillingClient.BillingResponseCode.BILLING_UNAVAILABLE */
      3 -> publishSubscriptionFlowFinalError(BillingServiceNotSupportedException("onPurchasesUpdated - Billing Service is not available on this device, responseCode $responseCode"))
      else ->
       {
        yLog.d("->   onPurchasesUpdated() - responseCode: $responseCode")
        publishSubscriptionFlowFinalError(BillingServiceException("onPurchasesUpdated reported unexpected state: $responseCode"))
      }
    }
  }

  /**
   * Resubmits the purchase last stored by successUseCase. It does nothing if no purchase has
   * arrived since this repo was created. It is meant for use after a retryable submit error, which
   * leaves the status stream open.
   */
  override fun retryTokenValidation() {
    purchase?.let{
      successUseCase(it)
    }
  }

  /**
   * Last purchase passed to successUseCase. It is never cleared, so retryTokenValidation can
   * always resubmit it.
   */
  private var purchase: Purchase? = null

  /**
   * Only the first SKU and the purchase token are sent to the server. On success, Success is
   * published and a pro sync starts. On failure, onSubmitSubscriptionError decides whether the
   * error is retryable or final.
   */
  private fun successUseCase(purchase: Purchase) {
    this.purchase = purchase

    val sku = purchase.skus[0]
    val purchaseToken = purchase.purchaseToken

    proRemoteStore.submitSubscription(sku, purchaseToken)
      .subscribe(
        {
          submitSubscriptionSuccess()
        },
        {
          onSubmitSubscriptionError(it)
        }
      )
  }

  private fun submitSubscriptionSuccess() {
    // Success is published before the sync, so subscribers hear of it at once. The sync runs
    // through RetryFunction with MAX_RETRIES_PRO_STATUS and exponential backoff, which covers the
    // server not yet showing pro. If it finally fails, the failure is only logged and reaches no
    // subscriber.
    publishSubscriptionFlowSuccess()

    yLog.d("subscription - success")
    syncProStatus(true)
      .retryWhen(RetryFunction(MAX_RETRIES_PRO_STATUS, RetryFunction.RetryPolicy.RETRY_EXPONENTIAL_BACKOFF))
      .subscribe({
        yLog.d("syncProStatus - done")
      }) {
        yLog.d("syncProStatus - error:", it)
      }
  }

  private fun onSubmitSubscriptionError(it: Throwable) {
    // Only RetrySubmitPurchaseException keeps the flow open for retryTokenValidation; any other
    // error ends it.
    if(it is RetrySubmitPurchaseException)
      publishSubscriptionFlowRetryError(it)
    else
      publishSubscriptionFlowFinalError(it)
  }

  private fun publishSubscriptionFlowRetryError(throwable: Throwable) {
    yLog.e("publishSubscriptionFlowRetryError", throwable)
    // The error is emitted without completing the subject, so the same subject and its subscribers
    // stay live for a retry.
    subscriptionStatus.onNext(SubscriptionFlowState.Error(throwable))
  }

  private fun publishSubscriptionFlowFinalError(throwable: Throwable) {
    yLog.e("publishSubscriptionFlowFinalError", throwable)
    subscriptionStatus.onNext(SubscriptionFlowState.Error(throwable))
    subscriptionStatus.onComplete()
    // A completed subject can't emit again, so a fresh one takes its place for the next flow.
    // Subscribers of the old subject stay completed and must call getSubscriptionFlowStatus again.
    subscriptionStatus = PublishSubject.create()
  }

  override fun getBillingClient(): BillingClient = billingClient

  override fun clear() {
    // Only the plan cache is dropped; the billing client, status subject and stored purchase are
    // kept.
    products = null
  }

  override fun isAccountPro(): Boolean {
    return userLocalDS.isAccountPro()
  }

  override fun isProCancelled(): Boolean {
    val proUser = userLocalDS.getUser()?.proUser
    // TextUtils.equals is null-safe here. The result is false when no user or no pro user is
    // stored.
    return proUser != null && TextUtils.equals(proUser.state, "cancelled")
  }

  override fun resetProSubscription(): Completable {
    return proRemoteStore.resetProSubscription()
  }

  override fun onSubscriptionFlowCancelled() {
    // Unlike the final-error and acknowledgement paths, Cancelled does not complete or replace the
    // subject.
    subscriptionStatus.onNext(SubscriptionFlowState.Cancelled)
  }

  private fun publishSubscriptionFlowSuccess() {
    subscriptionStatus.onNext(SubscriptionFlowState.Success)
  }

  override fun onSubscriptionSuccessAck() {
    // SuccessAck is the last state this subject emits; the fresh subject serves the next flow.
    subscriptionStatus.onNext(SubscriptionFlowState.SuccessAck)
    subscriptionStatus.onComplete()
    subscriptionStatus = PublishSubject.create()
  }

  override fun isAccountInGrandfatheringPeriod(): Boolean {
    return userLocalDS.isAccountInGrandfatheringPeriod()
  }

  override fun accountHasProAccess(): Boolean {
    // Either the grandfathering period or the connection flag from the local store grants access.
    // The pro flag read by isAccountPro is not consulted.
    return isAccountInGrandfatheringPeriod() || userLocalDS.isUserWhirlpoolConnected()
  }

  // the features access flag for the subscription: OFF means pro is not available here
  override fun proFeatureState(): ProFeatureStateEnum =
    if (DataInjector.repoProvider.provideFeatureRepo().featuresAccessModel.proSubscription == AccessLevel.OFF)
      ProFeatureStateEnum.PRO_NOT_AVAILABLE else ProFeatureStateEnum.PRO_AVAILABLE

  override fun getChefsCollection(): Single<List<ProChefDto>> =
    proRemoteStore.getChefsCollection().observeOn(AndroidSchedulers.mainThread())

  companion object {
    // Retry count passed to RetryFunction for the pro sync that follows a submitted purchase.
    private const val MAX_RETRIES_PRO_STATUS = 3

  }
}
