/*
 * Sends yum and un-yum requests for a recipe through the shared API client and returns each as an
 * RxJava Completable.
 */
package com.ixlevex.android.data.feature.recipe.remote;

import com.ixlevex.android.data.remote.rest.IxlevexApi;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class YumRecipeRemoteStoreImpl {

    private final IxlevexApi ixlevexApi;

    public YumRecipeRemoteStoreImpl(IxlevexApi ixlevexApi) {
        this.ixlevexApi = ixlevexApi;
    }

    public Completable yumRecipe(String userName, String recipeUrlName) {
        // subscribeOn moves the network call onto the IO scheduler, and observeOn delivers
        // completion or error on the Android main thread, so callers can update views directly.
        return ixlevexApi.yumRecipe(userName, recipeUrlName)
                        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable unYumRecipe(String userName, String recipeUrlName, String flavorName) {
        return ixlevexApi.unYumRecipe(userName, recipeUrlName, flavorName)
                        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
