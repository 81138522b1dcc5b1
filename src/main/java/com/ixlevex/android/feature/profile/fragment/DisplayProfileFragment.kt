/*
 * Hosts the profile screen and places one child fragment in R.id.childContainer. It shows
 * ProfileFragment when the activity-scoped ProfileViewModel reports a connected user, and
 * CreateProfilePageFragment otherwise. On first creation only, the arguments are forwarded before
 * that choice is made: the deep-link flag goes to the host activity as BaseDelegate, and the
 * standalone flag goes into the view model. onLoginStatedChanged runs the same choice again
 * whenever login state changes.
 */
package com.ixlevex.android.feature.profile.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseDelegate
import com.ixlevex.android.feature.profile.factory.ProfileViewModelFactory
import com.ixlevex.android.feature.profile.listener.ProfileDelegate
import com.ixlevex.android.feature.profile.model.ProfileViewModel

class DisplayProfileFragment : Fragment(), ProfileDelegate {
    private lateinit var profileVmFactory: ProfileViewModelFactory

    /**
     * The delegate reads profileVmFactory only on first access. Touching profileViewModel before
     * onCreate sets the lateinit factory would fail.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels {
        profileVmFactory
    }

    private lateinit var baseDelegate: BaseDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileVmFactory = ProfileViewModelFactory(requireActivity(), requireActivity().application)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_display_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment is recreated, the child fragment manager restores the previous child
        // itself. So the arguments and the child choice are applied only on the first creation.
        if (savedInstanceState == null) {
            handleArguments()
            handleUserState()
        }
    }

    /**
     * onAttach runs before onViewCreated, so baseDelegate is set by the time handleArguments calls
     * it. A host that does not implement BaseDelegate fails at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseDelegate = try {
            context as BaseDelegate
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Activity must implement Callback interface")
        }
    }

    private fun handleArguments() {
        arguments?.apply {
            // The keys match DisplayProfileFragmentArgs.toBundle. The containsKey checks mean a
            // missing key leaves the delegate and view model untouched instead of pushing false.
            if (containsKey("keyIsFromDeepLink")) {
                baseDelegate.onOpenedFromDeepLink(getBoolean("keyIsFromDeepLink", false))
            }
            if (containsKey("isStandaloneTab")) {
                profileViewModel.isStandaloneTab = getBoolean("isStandaloneTab", false)
            }
        }
    }

    private fun handleUserState() {
        val fragment: Fragment
        val fragmentTag: String
        if (profileViewModel.isUserConnected()) {
            fragmentTag = ProfileFragment::class.java.simpleName
            // An existing child with the same tag is reused rather than duplicated. replace then
            // removes whatever child currently sits in the container.
            fragment = childFragmentManager.findFragmentByTag(fragmentTag)
                ?: ProfileFragment()
        } else {
            fragmentTag = CreateProfilePageFragment::class.java.simpleName
            fragment = childFragmentManager.findFragmentByTag(fragmentTag)
                ?: CreateProfilePageFragment()
        }
        changeFragment(fragment, fragmentTag)
    }

    private fun changeFragment(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .replace(R.id.childContainer, fragment, tag)
            .commit()
    }

    override fun onLoginStatedChanged() {
        handleUserState()
    }
}
