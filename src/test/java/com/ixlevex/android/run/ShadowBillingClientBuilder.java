package com.ixlevex.android.run;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Plain stand-in for the app store's billing service: the served billing library's builder hands out a client
 * that answers as a store whose user has bought nothing, in the library's own SkuDetails, Purchase and
 * BillingResult. The connection succeeds, subscriptions are supported, every product asked for comes back with
 * a made-up price, and a purchase flow ends unpaid (the user does not complete it). Only test code may set it to
 * paid ({@link #setPaid}): then a purchase completes with a token {@code stand-in-purchase.<sku>.<random UUID>}.
 * (The library's own client can't stand behind it: Robolectric's bytecode instrumentation fails on that class.)
 */
@Implements(BillingClient.Builder.class)
public class ShadowBillingClientBuilder {
  /** The purchase tokens this stand-in issues: this prefix, the sku, a dot and a random UUID. */
  public static final String TOKEN_PREFIX = "stand-in-purchase.";
  /** The application (of one test) whose store answers paid; none outside a test that sets it. */
  private static android.app.Application paidFor;

  @RealObject private BillingClient.Builder builder;
  private PurchasesUpdatedListener listener;

  /**
   * Tests only: a purchase flow completes (paid) or ends with the user not completing it (unpaid), for the running
   * test's application alone, so the next test starts unpaid.
   */
  public static void setPaid(boolean isPaid) {
    paidFor = isPaid ? RuntimeEnvironment.getApplication() : null;
  }

  @Implementation
  protected BillingClient.Builder setListener(PurchasesUpdatedListener purchasesListener) {
    listener = purchasesListener;
    return builder;
  }

  @Implementation
  protected BillingClient build() {
    return new StoreClient(listener);
  }

  private static final class StoreClient extends BillingClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    StoreClient(PurchasesUpdatedListener listener) {
      this.listener = listener;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
      ready = true;
      main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public boolean isReady() {
      return ready;
    }

    @Override
    public int getConnectionState() {
      return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
      return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener skuListener) {
      List<SkuDetails> products = new ArrayList<>();
      for (String sku : params.getSkusList()) {
        boolean yearly = sku.contains("year") || sku.contains("annual");
        long micros = yearly ? 39_990_000L : 4_990_000L;
        products.add(skuDetails(json("productId", sku, "type", params.getSkuType(),
            "price", String.format(Locale.US, "$%.2f", micros / 1e6), "price_amount_micros", micros,
            "price_currency_code", "USD", "title", yearly ? "Pro yearly" : "Pro monthly", "description", "Pro",
            "subscriptionPeriod", yearly ? "P1Y" : "P1M", "freeTrialPeriod", "P7D", "skuDetailsToken", UUID.randomUUID().toString())));
      }
      main.post(() -> skuListener.onSkuDetailsResponse(result(BillingResponseCode.OK), products));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
      if (paidFor != RuntimeEnvironment.getApplication()) {
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
      }
      // zzj(): the chosen products, under the served library's (4.0.0) own name for them.
      String sku = params.zzj().get(0).getSku();
      Purchase purchase = purchase(json("orderId", "stand-in." + UUID.randomUUID(),
          "packageName", RuntimeEnvironment.getApplication().getPackageName(), "productId", sku,
          "purchaseTime", System.currentTimeMillis(), "purchaseState", 0, "purchaseToken", TOKEN_PREFIX + sku + "." + UUID.randomUUID(),
          "quantity", 1, "autoRenewing", true, "acknowledged", false));
      main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), new ArrayList<>(Collections.singletonList(purchase))));
      return result(BillingResponseCode.OK);
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
      return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>());
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
      main.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void endConnection() {
      ready = false;
    }

    @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { throw new UnsupportedOperationException(); }
    @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { throw new UnsupportedOperationException(); }
    @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { throw new UnsupportedOperationException(); }
    @Override public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
  }

  private static BillingResult result(int code) {
    return BillingResult.newBuilder().setResponseCode(code).build();
  }

  private static SkuDetails skuDetails(String json) {
    try {
      return new SkuDetails(json);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Purchase purchase(String json) {
    try {
      return new Purchase(json, "");
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String json(Object... keyValues) {
    try {
      JSONObject o = new JSONObject();
      for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
      return o.toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
