/*
 * Passes single answers straight to the local store. Most of these reads and writes run
 * synchronously on the calling thread, and only setCuisines defers its write into a Completable.
 * Each list getter zips the answers saved so far with cached metadata through a mapper and runs on
 * the io scheduler. sendOnBoardingData is the one method that talks to the account and collection
 * layers. It reads the cache at once, then chains tastes, yums and a collection sync, and
 * subscribes to that chain itself.
 */
package com.ixlevex.android.data.feature.onboarding;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.CollectionRepo;
import com.ixlevex.android.data.OnBoardingRepo;
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.account.model.CookingSkill;
import com.ixlevex.android.data.feature.collection.remote.CollectionRemoteDataStore;
import com.ixlevex.android.data.feature.facilitation.local.MetadataLocalStore;
import com.ixlevex.android.data.feature.onboarding.local.OnBoardingLocalDataStore;
import com.ixlevex.android.data.feature.onboarding.local.model.OnBoardingUserPreferences;
import com.ixlevex.android.data.feature.onboarding.mapper.OnboardingAllergiesMapper;
import com.ixlevex.android.data.feature.onboarding.mapper.OnboardingCuisineMapper;
import com.ixlevex.android.data.feature.onboarding.mapper.OnboardingDietMapper;
import com.ixlevex.android.data.feature.onboarding.mapper.OnboardingIngredientsMapper;
import com.ixlevex.android.data.feature.onboarding.model.CuisineItem;
import com.ixlevex.android.data.feature.onboarding.model.DietItem;
import com.ixlevex.android.data.feature.onboarding.model.IngredientItem;
import com.ixlevex.android.data.feature.onboarding.model.OnboardingRecipe;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.RecipeRemoteDataStore;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the onboarding answers in {@link OnBoardingLocalDataStore} while the flow runs and sends
 * them to the account (tastes) and to the collections (yummed recipes) once the flow is done.
 * Lists and pages come from the cached metadata and the onboarding recipe feed.
 */
public class OnBoardingRepoImpl implements OnBoardingRepo {

    /**
     * Tagged logger used for the debug and error traces below.
     */
    private final YLog yLog = YLog.getLogger(this);

    private final OnBoardingLocalDataStore localDataStore;
    private final MetadataLocalStore metadataLocalStore;
    private final RecipeRemoteDataStore recipeRemoteDataStore;
    private final AccountRepo accountRepo;
    private final UserLocalDataStore userLocalDataStore;
    private final CollectionRemoteDataStore collectionRemoteDataStore;
    private final CollectionRepo collectionRepo;

    public OnBoardingRepoImpl(OnBoardingLocalDataStore localDataStore,
                              MetadataLocalStore metadataLocalStore,
                              RecipeRemoteDataStore recipeRemoteDataStore,
                              AccountRepo accountRepo,
                              UserLocalDataStore userLocalDataStore,
                              CollectionRemoteDataStore collectionRemoteDataStore,
                              CollectionRepo collectionRepo) {
        this.localDataStore = localDataStore;
        this.metadataLocalStore = metadataLocalStore;
        this.recipeRemoteDataStore = recipeRemoteDataStore;
        this.accountRepo = accountRepo;
        this.userLocalDataStore = userLocalDataStore;
        this.collectionRemoteDataStore = collectionRemoteDataStore;
        this.collectionRepo = collectionRepo;
    }

    /**
     * Sends the taste answers (when there are any) and yums the recipes picked during the flow,
     * then refreshes the collections and clears the onboarding cache. Runs in the background and
     * returns at once; a failure keeps the cache so nothing picked is lost.
     */
    @Override
    public void sendOnBoardingData(boolean isRandomQueryOnBoarding) {
        yLog.d("sendOnBoardingData isRandomQueryOnBoarding: " + isRandomQueryOnBoarding);

        // Starts as an already finished step, so with no taste answers the chain goes straight on
        // to the yums.
        Completable sendTastes = Completable.complete();
        if (localDataStore.hasOnBoardingTasteInput()) {
            OnBoardingUserPreferences preferences = localDataStore.getOnBoardingUserPreferences();
            // Each preference list is copied into a new ArrayList before being handed over, so the
            // request works on its own lists, apart from the stored preferences object.
            sendTastes = accountRepo.saveTastes(
                    new ArrayList<>(preferences.disliked),
                    new ArrayList<>(preferences.allergies),
                    new ArrayList<>(preferences.diets),
                    new ArrayList<>(preferences.cuisine),
                    preferences.cookingSkill);
        }

        Completable sendYums = Completable.complete();
        // The yummed ids and the user are read here on the caller's thread; only the network chain
        // built below moves to the io scheduler.
        List<String> yummedRecipes = localDataStore.getYummedRecipes();
        UserEntity user = userLocalDataStore.getUser();
        // Yums are sent only when at least one recipe was picked and a user with a non-empty
        // username is stored. Otherwise this step stays complete, and the cache is still cleared
        // once the tastes succeed.
        if (!yummedRecipes.isEmpty() && user != null && !user.getIxlevexUsername().isEmpty()) {
            String username = user.getIxlevexUsername();
            // concatMapCompletable yums one recipe at a time in list order, and the first failed
            // call stops the rest and skips the sync. For ids a, b, c the calls run as yum a, yum
            // b, yum c, then syncCollections.
            sendYums = Observable.fromIterable(yummedRecipes)
                    .concatMapCompletable(recipeId -> collectionRemoteDataStore.yumRecipe(username, recipeId))
                    .andThen(collectionRepo.syncCollections());
        }

        // Tastes must finish before any yum starts. An error anywhere reaches the error handler,
        // which only logs, so the cache is cleared only after every step has succeeded. The
        // returned subscription is not kept, so the work cannot be cancelled from here.
        sendTastes.andThen(sendYums)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    yLog.d("sendOnBoardingData done");
                    localDataStore.clearOnBoardingCache();
                }, throwable -> yLog.e("sendOnBoardingData failed", throwable));
    }

    @Override
    public OnBoardingPages getPageToDisplay() {
        return localDataStore.getPage();
    }

    @Override
    public void setLatestPage(OnBoardingPages page) {
        localDataStore.savePage(page);
    }

    @Override
    public Single<List<DietItem>> getDietItems() {
        // zipWith waits for both sources. firstOrError takes the first cached metadata emission
        // and fails with NoSuchElementException if that stream completes without one.
        return Single.fromCallable(localDataStore::getDiets)
                .zipWith(metadataLocalStore.getCachedMetadata().firstOrError(), new OnboardingDietMapper())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<DietItem>> getAllergiesItems() {
        // Same zip as for diets, but fed with the saved allergies and turned into DietItem values
        // by the allergies mapper.
        return Single.fromCallable(localDataStore::getAllergies)
                .zipWith(metadataLocalStore.getCachedMetadata().firstOrError(), new OnboardingAllergiesMapper())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Always drops the onboarding answers and the latest page; the stored user profile goes too
     * when deleteUserProfile is set.
     */
    @Override
    public void clear(boolean deleteUserProfile) {
        yLog.d("clear deleteUserProfile: " + deleteUserProfile);
        // The cache is cleared before the optional profile delete, so the answers are gone even if
        // deleting the user then throws.
        localDataStore.clearOnBoardingCache();
        if (deleteUserProfile) {
            userLocalDataStore.deleteUser();
        }
    }

    @Override
    public Single<List<IngredientItem>> getDislikedIngredientsList() {
        // Here the metadata source comes first and the saved dislikes second, the reverse of the
        // other zips, so the mapper receives the ingredient list first and the dislikes second.
        return metadataLocalStore.getIngredients()
                .zipWith(Single.fromCallable(localDataStore::getDislikedIngredients), new OnboardingIngredientsMapper())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<CuisineItem>> getCuisines() {
        // Saved cuisines are zipped with the first cached metadata emission on the io scheduler;
        // an empty metadata stream fails the Single.
        return Single.fromCallable(localDataStore::getCuisines)
                .zipWith(metadataLocalStore.getCachedMetadata().firstOrError(), new OnboardingCuisineMapper())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void saveDiets(List<String> selectedDietsSlugs) {
        localDataStore.saveDiets(selectedDietsSlugs);
    }

    @Override
    public void saveDislikedIngredients(List<String> dislikedIngredients) {
        localDataStore.saveDislikedIngredients(dislikedIngredients);
    }

    @Override
    public Completable setCuisines(List<String> changedItems) {
        // Unlike the other saves, this write happens only when the returned Completable is
        // subscribed, and it runs on the subscribing thread.
        return Completable.fromAction(() -> localDataStore.saveCuisine(changedItems));
    }

    @Override
    public void saveAllergies(List<String> allergies) {
        localDataStore.saveAllergies(allergies);
    }

    /**
     * With no stored (or an unknown) skill the Single fails with NoSuchElementException, as a
     * Single cannot emit null.
     */
    @Override
    public Single<CookingSkill> getCookingSkill() {
        return Maybe.fromCallable(() -> CookingSkill.Companion.getCookingSkill(localDataStore.getCookingSkill()))
                .toSingle();
    }

    @Override
    public void saveCookingSkill(CookingSkill newlySelectedCookingSkill) {
        localDataStore.saveCookingSkills(newlySelectedCookingSkill);
    }

    /**
     * Callers pass the page size first and the start position second, which is the order the
     * feed request takes them in. Recipes picked earlier in the flow come back marked yummed.
     */
    @Override
    public Single<List<OnboardingRecipe>> getOnBoardingYumRecipes(int offset, int limit) {
        // No scheduler is set here, so the mapping runs on whichever thread delivers the feed
        // response; the yummed list is read once per response.
        return recipeRemoteDataStore.fetchOnBoardingFeed(offset, limit)
                .map(recipesDto -> {
                    List<String> yummed = localDataStore.getYummedRecipes();
                    List<OnboardingRecipe> result = new ArrayList<>();
                    // A response without matches gives an empty list rather than an error.
                    if (recipesDto.getMatches() != null) {
                        for (Recipe recipe : recipesDto.getMatches()) {
                            // Each recipe is flagged by whether its id is in the saved list: a
                            // feed of 10 recipes holding 2 saved ids yields 10 items, 2 of them
                            // marked.
                            result.add(new OnboardingRecipe(recipe, yummed.contains(recipe.getId())));
                        }
                    }
                    return result;
                });
    }

    @Override
    public void saveYummedRecipes(List<String> executionId) {
        localDataStore.saveYummedRecipeIds(executionId);
    }

    @Override
    public void saveSelectedProCollections(List<String> executionId) {
        localDataStore.saveProCollections(executionId);
    }

    @Override
    public Single<List<String>> getProSelectedCollections() {
        // The stored list is read when the Single is subscribed, on the io scheduler.
        return Single.fromCallable(localDataStore::getProCollections)
                .subscribeOn(Schedulers.io());
    }
}
