/*
 * Decides whether videos should autoplay by combining the user's autoplay setting with the
 * device's current network state, which it reads from the system ConnectivityManager.
 */
package com.ixlevex.android.data.feature.facilitation.remote

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.ixlevex.android.data.feature.account.model.AutoplayVideosModel

class AutoplayRemoteStore(private val context: Application) {
  fun shouldAutoplayInternal(videosModel: AutoplayVideosModel): Boolean{
      val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val networks = connectivityManager.allNetworks
      var wifiEnabled = false
      // Scans every known network and stops at the first Wi-Fi network that is validated or offers
      // internet; networks without capabilities are skipped, so if none qualifies the flag stays
      // false.
      for (network in networks) {
          val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
          if (networkCapabilities != null) {
              if ((networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) &&
                      (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ||
                              networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                              )
                      ) {
                  wifiEnabled = true
                  break
              }
          }
      }
      // ALWAYS_ON and OFF ignore the scan result; only WIFI_ONLY depends on it.
      return when (videosModel) {
      AutoplayVideosModel.ALWAYS_ON -> return true
      AutoplayVideosModel.WIFI_ONLY -> {
          return wifiEnabled
      }
      AutoplayVideosModel.OFF -> return false
    }
  }
}
