/*
 * Shows a dialog listing apps that can share content, configured from the fragment's arguments
 * Bundle. onCreate reads the title, URI filter and share-app flag and builds ShareAppViewModel
 * through ShareViewModelFactory. onStart observes viewState to set the title, optionally add an
 * app-invite header row, and either fill the list or show a toast and dismiss. A click routes to
 * the header action or to the listener with the chosen ResolveInfo, then dismisses. onStop removes
 * the header, adapter and click listener.
 */
package com.ixlevex.android.feature.share

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.activities.RecipeActivity
import com.ixlevex.android.adapters.AppChooserAdapter
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.databinding.AppChooserFragmentBinding
import com.ixlevex.android.databinding.AppInviteRowBinding
import com.ixlevex.android.feature.collection.activity.CollectionRecipeActivity
import com.ixlevex.android.feature.profile.activity.ProfileActivity
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks

class ShareAppChooserFragment : DialogFragment() {

    companion object {
        /**
         * These are keys for the arguments Bundle; when absent, the title falls back to "" and the
         * share-app flag to true.
         */
        const val DIALOG_TITLE_ARG = "title"
        const val DIALOG_URI_FILTER = "uri_filter"
        const val DIALOG_SHARE_APP = "share_app"
        const val DIALOG_SHARED_DATA = "DIALOG_SHARED_DATA"
        const val SHAREAPP_DIALOG_TAG = "recipe:shareDialog"
    }

    private lateinit var binding: AppChooserFragmentBinding
    /**
     * This is non-null only while the invite header is attached, so onStop knows what to remove.
     */
    private var headerBinding: AppInviteRowBinding? = null
    private lateinit var shareAppViewModel: ShareAppViewModel
    /**
     * Every call goes through ?., so with no listener, selections and cancels are silently
     * dropped.
     */
    var listener: ShareAppChooserListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialogTitle = arguments?.getString(DIALOG_TITLE_ARG, "")
        val uriFilter: String? = arguments?.getString(DIALOG_URI_FILTER)
        val shouldShareApp = arguments?.getBoolean(DIALOG_SHARE_APP, true)
        val appStateProvider: AppStateProvider = IxlevexApp.getProvider().provideAppState()
        // If arguments is null, the !! on dialogTitle or shouldShareApp throws; with arguments
        // present, both reads have defaults and are non-null.
        shareAppViewModel = ViewModelProviders.of(
            this,
            ShareViewModelFactory(appStateProvider, dialogTitle!!, uriFilter, shouldShareApp!!)
        ).get(ShareAppViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AppChooserFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires an attached activity; the fixed title set here is replaced once viewState
        // emits.
        val dialog = Dialog(activity!!, R.style.cust_dialog)
        dialog.setTitle(
            resources.getString(
                R.string.share_recipe_dialog_title,
                resources.getString(R.string.recipe_text_first_letter_cap)
            )
        )
        // Back or an outside tap cancels, which reaches onCancel and then listener.onCancel.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    /**
     * Runs before bindAppList sets the adapter, so when enabled the header occupies list position
     * 0, which the click handler relies on.
     */
    private fun bindAppInvite(shareAppEnabled: Boolean) {
        val list = binding.appChooserListview
        if (shareAppEnabled) {
            val appInviteHeaderBinding = AppInviteRowBinding.inflate(layoutInflater, list, false)
            // Only these three hosts get the SMS/email label; other hosts keep the row layout's
            // own text.
            if (activity is RecipeActivity || activity is CollectionRecipeActivity || activity is ProfileActivity) {
                appInviteHeaderBinding.appNameTextview.text =
                    activity?.resources?.getString(R.string.share_via_sms_email)
            }
            list.addHeaderView(appInviteHeaderBinding.root)
            headerBinding = appInviteHeaderBinding
        }
    }

    override fun onStart() {
        super.onStart()
        // The observer is bound to the view lifecycle, so it delivers the current state once the
        // fragment is started.
        shareAppViewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            bindDialogTitle(state.title)
            bindAppInvite(state.shareAppEnabled)
            bindAppList(state)
        })
    }

    override fun onStop() {
        super.onStop()
        headerBinding?.let {
            binding.appChooserListview.removeHeaderView(it.root)
        }
        headerBinding = null
        // Clearing these forces the next onStart to rebuild the adapter and click handling from
        // the current state.
        binding.appChooserListview.adapter = null
        binding.appChooserListview.onItemClickListener = null
    }


    /**
     * The dialog ends up showing state.title, because the resource-based title is overwritten by
     * the second call.
     */
    private fun bindDialogTitle(title: String) {
        dialog?.setTitle(
            resources.getString(
                R.string.share_recipe_dialog_title,
                resources.getString(R.string.recipe_text_first_letter_cap)
            )
        )
        dialog?.setTitle(title)
    }

    private fun bindAppList(state: ShareAppViewModel.ShareAppViewState) {
        // Exhaustive over the two Result cases: a list of apps, or no data.
        when (val result = state.result) {
            is ShareAppViewModel.ShareAppViewState.Result.AppList -> bindShareList(
                state.shareAppEnabled, result
            )
            is ShareAppViewModel.ShareAppViewState.Result.NoData -> onNoAppsFound()
        }
    }


    private fun bindShareList(
        shareAppEnabled: Boolean,
        appList: ShareAppViewModel.ShareAppViewState.Result.AppList
    ) {
        val list = binding.appChooserListview

        // Throws if the fragment is detached when the state arrives.
        val ctx = activity!!.applicationContext
        val pm = activity!!.packageManager
        list.adapter = AppChooserAdapter(ctx, pm, appList.list)

        list.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                // With the app invite header shown, position 0 is the header row
                if (shareAppEnabled && position == 0) {
                    // The remote tweak chooses between the host's app-invite flow and the
                    // listener's Gmail callback; the cast throws if the host is not a
                    // BaseActivity.
                    val shareViaAppInvite =
                        MixpanelTweaks.shareViaAppInvite.get()
                    if (shareViaAppInvite) {
                        (activity as BaseActivity?)!!.onAppInviteClicked()
                    } else {
                        listener?.onShareViaGmailClicked()
                    }
                } else {
                    listener?.let {
                        // With a header, ListView wraps the adapter, so getItemAtPosition already
                        // skips the header row and returns the matching ResolveInfo.
                        val resolveInfo = list.getItemAtPosition(position) as ResolveInfo
                        it.onShareAppSelected(resolveInfo)
                    }
                }

                // Dismisses after every click, even when no listener handled it.
                dismiss()
            }
    }

    private fun onNoAppsFound() {
        Toast.makeText(activity, R.string.no_apps_available, Toast.LENGTH_SHORT).show()
        // This can run from the state observer at any point in the lifecycle, so dismissal is
        // allowed to lose state instead of throwing when state is already saved.
        this.dismissAllowingStateLoss()
    }


    /**
     * Fires only for back or outside-tap cancels, not for the dismiss that follows a selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the dialog in its own transaction, committed allowing state loss
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Every method has an empty default body, so implementers override only the callbacks they
     * need.
     */
    interface ShareAppChooserListener {
        fun onShareAppSelected(shareAppResolveInfo: ResolveInfo) {
        }

        fun onAppSharingHeaderClicked() {
        }

        fun onShareViaGmailClicked() {
        }

        fun onCancel() {
        }
    }

}
