/*
 * Builds the search screen's view models, choosing a constructor by the requested class and taking
 * repositories from the DataInjector and IxlevexApp providers. The fragment bundle feeds two of
 * them: EditFilterViewModel needs a filter type stored in it, and SearchToolbarViewModel gets a
 * starting query derived from it by deeplinkQuery. The saved-state handle reaches only
 * SearchViewModel, and any unmatched class is rejected with IllegalArgumentException.
 */
package com.ixlevex.android.feature.search.model

import android.app.Application
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.di.DataInjector

/**
 * No default arguments are handed to the base factory, and isIRFeatureEnabled only decides
 * SearchToolbarViewModel's camera action.
 */
class SearchVMFactory @JvmOverloads constructor(
        owner: SavedStateRegistryOwner,
        private val app: Application,
        private val fragmentBundle: Bundle?= null,
        private var isIRFeatureEnabled: Boolean = false, //Image recognition
): AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val vm = when {
            // isAssignableFrom also matches when a supertype of the built class is requested, and
            // the first matching branch wins.
            modelClass.isAssignableFrom(FiltersMenuViewModel::class.java) ->                      FiltersMenuViewModel(
                    app,
                    DataInjector.repoProvider.provideSearchRepo(),
                    DataInjector.repoProvider.provideAuthRepo()
            )
            modelClass.isAssignableFrom(EditFilterViewModel::class.java) -> {
                // A missing bundle or key fails at once; a key present with a null value passes
                // this check and then fails at the non-null assertion below.
                if(fragmentBundle == null || !fragmentBundle.containsKey("FILTER_TYPE_ENUM_EXTRA"))
                    throw RuntimeException("EditFilterFragment needs the FilterTypeEnum bundled")
                val filterTypeEnum = fragmentBundle.getSerializable("FILTER_TYPE_ENUM_EXTRA") as FilterTypeEnum?
                EditFilterViewModel(
                        app,
                        DataInjector.repoProvider.provideSearchRepo(),
                        IxlevexApp.getRepoProvider().provideSyncAccountRepo(),
                        filterTypeEnum!!
                )
            }
            modelClass.isAssignableFrom(SearchViewModel::class.java) ->
                SearchViewModel(app,
                                handle,
                                IxlevexApp.getRepoProvider().provideMealPlannerRepository(),
                                IxlevexApp.getRepoProvider().provideRecipeRepo(),
                                DataInjector.repoProvider.provideAccountRepo(),
                                DataInjector.repoProvider.provideSearchRepo(),
                                IxlevexApp.getRepoProvider().provideCollectionRepo(),
                                IxlevexApp.getRepoProvider().provideSyncAccountRepo(),
                                DataInjector.repoProvider.provideHelpBubbleRepo(),
                                DataInjector.repoProvider.provideAuthRepo(),
                                DataInjector.repoProvider.provideFeatureRepo(),
                                DataInjector.repoProvider.provideFacilitationRepo(),
                                IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                                DataInjector.appProvider.provideAppState(),
                                DataInjector.repoProvider.provideRecipeListRefreshRepo(),
                                app.resources.getStringArray(R.array.search_no_results_highlights))
            // This toolbar is always expanded, shows text instead of a logo and has no back
            // button; only the camera action varies.
            modelClass.isAssignableFrom(SearchToolbarViewModel::class.java) -> {
                val hasLogoInsteadOfText = false
                val expandedByDefault = true
                SearchToolbarViewModel(DataInjector.repoProvider.provideSearchRepo(),
                                       hasLogoInsteadOfText,
                                       isIRFeatureEnabled,
                                       expandedByDefault,
                                       showBackButton = false,
                                       searchHintText = app.applicationContext.getString(R.string.discover_recipes),
                                       deeplinkQuery = deeplinkQuery)
            }
            else ->  throw IllegalArgumentException("Unknown ViewModel class")
        }
        // Unchecked cast; each branch builds an instance of the class it matched, so the cast
        // holds for those classes.
        return vm as T
    }

    /*
    Query passed in through the fragment arguments or a deep link
     */
    private val deeplinkQuery : String? get(){
        // Computed anew on every read; with no bundle the result is null, otherwise the plain
        // 'query' argument is the fallback that intentData may replace.
        var result : String? = null
        fragmentBundle?.let {
            result = it.getString("query")
            // A missing intentAction counts as empty, which sends it to the URI branch below.
            val intentAction = if(it.containsKey("intentAction")) it.getString("intentAction") else ""
            // For ACTION_VIEW the whole intentData string becomes the query without being parsed.
            if(android.content.Intent.ACTION_VIEW == intentAction) {
                if(it.containsKey("intentData"))
                    result = it.getString("intentData","")
            } else if(it.containsKey("intentData")) {
                // When the URI has neither a q parameter nor an http(s) scheme, the 'query'
                // argument stays the result.
                val u : Uri = Uri.parse(it.getString("intentData",""))
                val scheme = u.scheme
                val path = it.getString("intentData","")
                if (u.getQueryParameter("q") != null) {
                    result = u.getQueryParameter("q")
                    // otherwise an http link carries the query as its last path segment
                } else if (scheme!!.startsWith("http")) {
                    val indexFrom = path!!.lastIndexOf("/")
                    val indexTo = path.length
                    if (indexFrom != -1 && indexFrom+1 <= indexTo)
                        result = path.substring(indexFrom+1)
                }
            }
        }
        return result
    }
}
