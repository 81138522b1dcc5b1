/*
 * Loads the FAQ for the settings screen and turns a selected article into a navigation event. On
 * ON_CREATE it requests FAQ items from the repository, maps them into sections of row view models
 * and publishes them on the main thread through yumItems, clearing the error flag. A failure sets
 * isErrorAvailable instead, and both paths hide the loading flag. After publishing, the rows of
 * each section get alternating backgrounds. Selecting an article packs its title, body and section
 * name into a Bundle posted through selectedMenu.
 */
package com.ixlevex.android.feature.settings.model;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.R;
import com.ixlevex.android.data.YumZendeskTicketsRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.settings.listener.OnArticleSelected;
import com.ixlevex.android.feature.settings.model.mapper.SettingsFAQItemsToVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SettingsFAQViewModel extends AndroidViewModel implements OnArticleSelected,
        LifecycleObserver {

    public final ObservableBoolean isErrorAvailable = new ObservableBoolean();
    public final ObservableBoolean showLoading = new ObservableBoolean(false);
    /**
     * Receives the SettingsFAQEventModel values built in onArticleItemSelected.
     */
    public final MutableLiveData<SettingsFAQEventModel> selectedMenu = new SingleLiveEvent();

    public final MutableLiveData<List<SettingsFAQListViewModel>> yumItems;

    private final YumZendeskTicketsRepo repository;
    /**
     * Holds the load subscription so onCleared can drop it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SettingsFAQViewModel(Application application,
            YumZendeskTicketsRepo yumZendeskTicketsRepo) {
        super(application);
        this.repository = yumZendeskTicketsRepo;
        yumItems = new MutableLiveData<>();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        loadFaqItems();
    }

    private void loadFaqItems() {
        showLoading.set(true);
        // The mapper needs the application's resources, so it is built inside the chain.
        // subscribeOn moves the subscription to the io scheduler, and observeOn delivers results
        // on the main thread, where the bound flags and the LiveData are set.
        disposables.add(repository.getFAQItems()
                        .map(list -> new SettingsFAQItemsToVM(getApplication().getResources()).apply(list))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<SettingsFAQListViewModel>>() {
                            @Override
                            public void onSuccess(
                                    List<SettingsFAQListViewModel> settingsFAQListViewModels) {
                                showLoading.set(false);
                                isErrorAvailable.set(false);
                                onLoadFaqWithSuccess(settingsFAQListViewModels);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showLoading.set(false);
                                isErrorAvailable.set(true);
                            }
                        })
        );
    }

    /**
     * Parity restarts in every section and counts from zero. In a three-row section, rows 0 and 2
     * get the even drawable with list_divider, and row 1 gets the odd drawable with the dark
     * alternate colour; both use settings_selection when pressed. It reads yumItems, which
     * onLoadFaqWithSuccess sets just before calling it.
     */
    private void decorateOddEven() {
        for (SettingsFAQListViewModel item : yumItems.getValue()) {
            final List<SettingsFAQItemViewModel> itemViewModels = item.itemViewModels;
            for (int itemValue = 0; itemValue < itemViewModels.size(); itemValue++) {
                if (itemValue % 2 == 0) {
                    itemViewModels.get(itemValue).normalDrawable =
                            R.drawable.settings_faq_menu_item_even;
                    itemViewModels.get(itemValue).normalColor =
                            R.color.list_divider;
                    itemViewModels.get(itemValue).pressedColor =
                            R.color.settings_selection;
                } else {
                    itemViewModels.get(itemValue).normalDrawable =
                            R.drawable.settings_faq_menu_item_odd;
                    itemViewModels.get(itemValue).normalColor =
                            R.color.settings_alternate_rows_dark_color;
                    itemViewModels.get(itemValue).pressedColor =
                            R.color.settings_selection;
                }
            }
        }
    }

    private void onLoadFaqWithSuccess(List<SettingsFAQListViewModel> value) {
        yumItems.setValue(value);
        decorateOddEven();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    @Override
    public void onArticleItemSelected(SettingsFAQItemViewModel settingsMenuEnum) {
        // Copies the article's title, body and section name into the Bundle under fixed keys.
        SettingsFAQEventModel model = new SettingsFAQEventModel();

        Bundle bundle = new Bundle();
        bundle.putString("articleName", settingsMenuEnum.articleTitle);
        bundle.putString("articleHtmlBody", settingsMenuEnum.articleBody);
        bundle.putString("SETTINGS_HEADER_TITLE", settingsMenuEnum.sectionName);

        model.bundle = bundle;

        selectedMenu.setValue(model);
    }
}
