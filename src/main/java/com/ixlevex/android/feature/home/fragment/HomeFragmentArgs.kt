/*
 * Carries the home screen's navigation arguments and converts them to and from a Bundle. toBundle
 * writes every field under a fixed string key, and fromBundle reads the same keys back. fromBundle
 * falls back to false or null for any key that is missing, so a round trip gives back an equal
 * object. Several keys differ from the property names, so both methods must be edited together.
 */
package com.ixlevex.android.feature.home.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class HomeFragmentArgs(
  val keyIsFromDeepLink: Boolean = false,
  
  val shouldReconnect: Boolean = false,
  
  val comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE: String? = null,
  
  val homeTab: String? = null,
  
  val articleDeeplink: Parcelable? = null,
  
  val openConfirmDialog: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("keyIsFromDeepLink", this.keyIsFromDeepLink)
    // The Bundle keys, such as should_reconnect, are spelled differently from the camel-case
    // properties, and fromBundle relies on this exact spelling.
    result.putBoolean("should_reconnect", this.shouldReconnect)
    result.putString("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE",
        this.comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE)
    result.putString("homeTab", this.homeTab)
    // Both checks test the declared Parcelable type, so the first branch always applies and the
    // value, even when null, is stored with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
      result.putParcelable("article_deeplink", this.articleDeeplink as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
      result.putSerializable("article_deeplink", this.articleDeeplink as Serializable?)
    }
    result.putBoolean("open_confirm_dialog", this.openConfirmDialog)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      // The bundle needs this class loader before get can unmarshal a Parcelable whose class
      // belongs to the app.
      bundle.classLoader = HomeFragmentArgs::class.java.classLoader
      val __keyIsFromDeepLink : Boolean
      // Only a missing key yields the default; a key that is present is read back as stored.
      if (bundle.containsKey("keyIsFromDeepLink")) {
        __keyIsFromDeepLink = bundle.getBoolean("keyIsFromDeepLink")
      } else {
        __keyIsFromDeepLink = false
      }
      val __shouldReconnect : Boolean
      if (bundle.containsKey("should_reconnect")) {
        __shouldReconnect = bundle.getBoolean("should_reconnect")
      } else {
        __shouldReconnect = false
      }
      val __comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE : String?
      if (bundle.containsKey("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE")) {
        __comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE =
            bundle.getString("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE")
      } else {
        __comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE = null
      }
      val __homeTab : String?
      if (bundle.containsKey("homeTab")) {
        __homeTab = bundle.getString("homeTab")
      } else {
        __homeTab = null
      }
      val __articleDeeplink : Parcelable?
      if (bundle.containsKey("article_deeplink")) {
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          // The stored value is cast back to Parcelable, so any other type stored under this key
          // makes the cast throw ClassCastException.
          __articleDeeplink = bundle.get("article_deeplink") as Parcelable?
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __articleDeeplink = null
      }
      val __openConfirmDialog : Boolean
      if (bundle.containsKey("open_confirm_dialog")) {
        __openConfirmDialog = bundle.getBoolean("open_confirm_dialog")
      } else {
        __openConfirmDialog = false
      }
      return HomeFragmentArgs(__keyIsFromDeepLink, __shouldReconnect, __comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE,
          __homeTab, __articleDeeplink, __openConfirmDialog)
    }
  }
}
