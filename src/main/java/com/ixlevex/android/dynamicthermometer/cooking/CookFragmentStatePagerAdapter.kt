/*
 * Pages one fragment per thermometer and picks the fragment type from that thermometer's cook
 * stage, passing its repeater id. Assigning a new list triggers a refresh. Because getItemPosition
 * reports every page as gone, the pager rebuilds all pages, so a stage change swaps the fragment
 * shown. Only the visible page is resumed.
 */
package com.ixlevex.android.dynamicthermometer.cooking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.cooking.fragment.PrimaryCookingFragment
import com.ixlevex.android.dynamicthermometer.postcook.fragment.ReadyToEatFragment
import com.ixlevex.android.dynamicthermometer.postcook.fragment.RestingFragment

class CookFragmentStatePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var thermometers = listOf<Thermometer>()
        set(value) {
            field = value
            // Without this call the pager would keep the old count and pages.
            notifyDataSetChanged()
        }

    override fun getCount(): Int  = thermometers.size

    override fun getItem(position: Int): Fragment {
        val thermometer = thermometers[position]
        val repeaterId = thermometer.repeaterId
        val cookStage = thermometer.cookStage
        // Any stage other than COOKING or RESTING falls through to the ready-to-eat page.
        return when(cookStage) {
            CookStage.COOKING -> PrimaryCookingFragment.newInstance(repeaterId)
            CookStage.RESTING -> RestingFragment.newInstance(repeaterId)
            else -> ReadyToEatFragment.newInstance(repeaterId)
        }
    }


    /**
     * Reporting no stable position forces getItem to run again for every page on each
     * notifyDataSetChanged.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

}
