/*
 * Shows the resting stage of a cook for one repeater and moves on when resting ends. The repeater
 * id comes from the arguments set by newInstance and feeds a fragment-scoped RestingViewModel. An
 * activity-scoped CookingViewModel is shared for the navigation image and back clicks. When
 * RestingViewModel reports that resting finished, TurnOffOvenViewModel decides between showing the
 * turn-off-oven dialog and going straight to the ready-to-eat screen, both through the host as
 * CookingNavigation.
 */
package com.ixlevex.android.dynamicthermometer.postcook.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.factory.TurnOffOvenFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.TurnOffOvenData
import com.ixlevex.android.dynamicthermometer.cooking.model.TurnOffOvenViewModel
import com.ixlevex.android.dynamicthermometer.cooking.navigator.CookingNavigation
import com.ixlevex.android.dynamicthermometer.databinding.FragmentRestingBinding
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity
import com.ixlevex.android.dynamicthermometer.postcook.factory.PostCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.postcook.model.RestingViewModel
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint

class RestingFragment : Fragment() {

  private lateinit var restingViewModel: RestingViewModel
  private lateinit var cookingViewModel: CookingViewModel
  /**
   * Created lazily on first access, which happens in initObservers, using the same argument key as
   * onCreate.
   */
  private val turnOffOvenViewModel: TurnOffOvenViewModel by viewModels {
    TurnOffOvenFactory(
      requireActivity().application,
      arguments?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID") ?: ""
    )
  }
  private lateinit var cookingNavigation: CookingNavigation

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host is kept only when it implements CookingNavigation; otherwise the lateinit stays
    // unset and the first observer that navigates throws UninitializedPropertyAccessException.
    if (context is CookingNavigation) {
      cookingNavigation = context
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val myApplication = requireActivity().application
    // requireArguments and !! make a missing repeater id throw here, so newInstance must be given
    // a non-null id.
    val restingViewModelFactory = PostCookViewModelFactory(
      myApplication,
      requireArguments().getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID")!!
    )

    restingViewModel = ViewModelProvider(this, restingViewModelFactory).get(
      RestingViewModel::class.java
    )

    val cookingViewModelFactory = CookingViewModelFactory(myApplication)
    // Scoped to the activity, so this fragment shares the instance with anything else in the
    // activity that asks for CookingViewModel.
    cookingViewModel = ViewModelProvider(
      requireActivity(),
      cookingViewModelFactory
    ).get(
      CookingViewModel::class.java
    )

    setHasOptionsMenu(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = FragmentRestingBinding.inflate(inflater, container, false)
    view.restingViewModel = restingViewModel
    view.lifecycleOwner = viewLifecycleOwner

    // Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
    // and added again for each new view.
    initObservers()

    return view.root
  }

  override fun onResume() {
    super.onResume()
    // The image on the activity-scoped view model is set again whenever this fragment resumes.
    cookingViewModel.setNavigationImage(R.drawable.ic_back_arrow_no_tail)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.thermometer_cooking_resting_menu, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    return if (id == R.id.help) {
      val helpIntent = Intent(requireContext(), ThermometerFAQActivity::class.java)
      helpIntent.putExtra(
        "entry_point_extra",
        ThermometerEntryPoint.THERMOMETER_HELP_ICON
      )
      // The repeater id comes from the shared CookingViewModel, not from this fragment's
      // arguments.
      helpIntent.putExtra(
        "com.ixlevex.android.activities.EXTRA_REPEATER_ID",
        cookingViewModel.currentRepeaterId
      )
      startActivity(helpIntent)
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  private fun initObservers() {
    turnOffOvenViewModel.showTurnOffOvenDialog.observe(viewLifecycleOwner) { data ->
      val (repeaterId, timer) = data
      cookingNavigation.showTurnOffOvenDialog(TurnOffOvenData(repeaterId, false, "", timer))
    }

    turnOffOvenViewModel.skipTurnOffOvenDialog.observe(viewLifecycleOwner) { (repeaterId) ->
      cookingNavigation.navigateToReadyToEatFragment(repeaterId)
    }

    // The repeater id and whether the alert was shown go to the oven check, whose outcome arrives
    // through one of the two observers above.
    restingViewModel.finishResting.observe(viewLifecycleOwner) { (repeaterId, hasAlertBeenShown) ->
      turnOffOvenViewModel.checkThermometerOven(repeaterId, hasAlertBeenShown)
    }

    cookingViewModel.navigationClicked.observe(viewLifecycleOwner) { _ ->
      cookingNavigation.navigateBackTaskStack()
    }
  }

  companion object {
    fun newInstance(repeaterId: String?) =
      RestingFragment().apply {
        arguments = bundleOf(
          "com.ixlevex.android.activities.EXTRA_REPEATER_ID" to repeaterId
        )
      }
  }
}
