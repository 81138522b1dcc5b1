/*
 * Builds the ordered list of home tabs from a comma-separated string of tab keys. getTabsOrder
 * splits the string and maps each key to a tab enum, and apply then attaches a localized title to
 * each tab. The input order and any repeats are kept. An empty string gives an empty list, and an
 * unrecognized key aborts the whole mapping with an exception.
 */
package com.ixlevex.android.feature.home.mapper

import android.app.Application
import android.text.TextUtils
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.feature.home.model.HomeTabUI
import com.ixlevex.android.feature.home.model.HomeTabsEnum
import com.ixlevex.android.feature.home.model.HomeTabsEnum.FRAGMENT_EXPLORE
import com.ixlevex.android.feature.home.model.HomeTabsEnum.FRAGMENT_HOMEFEED
import com.ixlevex.android.feature.home.model.HomeTabsEnum.FRAGMENT_PRO
import com.ixlevex.android.util.ResourceUtils
import io.reactivex.functions.Function
import java.util.LinkedList

class HomeTabsMapper(val app: Application) :
    Function<String, List<HomeTabUI>> {
  companion object {
    const val BROWSE_MIXPANEL_KEY = "browse"
    const val PRO_MIXPANEL_KEY = "pro"
    const val STORE_MIXPANEL_KEY = "store"
    const val FEED_MIXPANEL_KEY = "feed"
  }

  override fun apply(mixpanelTabsCSV: String): List<HomeTabUI> {
    YLog.debug("HomeTabsMapper","mixpanelTabsCSV: $mixpanelTabsCSV")
    return getTabsOrder(mixpanelTabsCSV).map { tab ->
      val title = when (tab) {
        FRAGMENT_EXPLORE ->
          ResourceUtils.getStringFromResourcesWithDefault(app, R.string.home_tabs_title_explore,
              app.getString(R.string.home_tabs_title_explore))
        FRAGMENT_PRO->
          ResourceUtils.getStringFromResourcesWithDefault(app, R.string.home_tabs_title_pro,
              app.getString(R.string.home_tabs_title_pro))
        FRAGMENT_HOMEFEED ->
          ResourceUtils.getStringFromResourcesWithDefault(
              app,
              R.string.home_tabs_title_just_for_you,
              app.getString(R.string.home_tabs_title_just_for_you)
          )
      }

      return@map HomeTabUI(title, tab)
    }.toList()
  }

  private fun getTabsOrder(homeTabsOrderString: String): List<HomeTabsEnum> {
    val result: MutableList<HomeTabsEnum> = arrayListOf()
    if (!TextUtils.isEmpty(homeTabsOrderString)) {
      // Keys are matched exactly, with no trimming, so "browse, pro" yields the key " pro", which
      // throws.
      val mixpanelTabs = LinkedList(homeTabsOrderString.split(",".toRegex()).toList())
      (mixpanelTabs)
          .forEach { mixpanelTab -> result.add(mapMixpanelToEnum(mixpanelTab)) }
    }
    return result
  }

  private fun mapMixpanelToEnum(mixpanelConst: String): HomeTabsEnum {
    return when (mixpanelConst) {
      BROWSE_MIXPANEL_KEY -> FRAGMENT_EXPLORE
      PRO_MIXPANEL_KEY -> FRAGMENT_PRO
      // Both pro and store map to the same pro tab, so "pro,store" produces two pro entries.
      STORE_MIXPANEL_KEY -> FRAGMENT_PRO
      FEED_MIXPANEL_KEY -> FRAGMENT_HOMEFEED
      else -> throw IllegalArgumentException("the mixpanelConstant $mixpanelConst is not a known type of home tab")
    }
  }
}
