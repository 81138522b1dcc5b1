/*
 * Holds the what's-new page list for the screen. It subscribes to the repo's page data at
 * construction and sets each emission on the LiveData on the main thread. The subscription is
 * disposed when the view model is cleared.
 */
package com.ixlevex.android.feature.whatsnew.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class WhatsNewViewModel extends ViewModel {

    public final MutableLiveData<List<WhatsNewPage>> whatsNewModels;
    private final FacilitationRepo facilitationRepo;
    private Disposable disposable;

    public WhatsNewViewModel(FacilitationRepo repo) {
        this.facilitationRepo = repo;
        whatsNewModels = new MutableLiveData<>();
        init(repo);
    }

    private void init(FacilitationRepo repo) {
        // observeOn the main thread is needed because LiveData.setValue may only be called on that
        // thread.
        disposable = repo.getWhatsNewPageData().observeOn(AndroidSchedulers.mainThread()).subscribe(whatsNewModels::setValue);
    }

    public void setWhatsNewShown() {
        // Passes a fixed version code to the repo.
        facilitationRepo.setWhatsNewShownForVersionCode(211);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null) {
            // Stops further emissions from reaching whatsNewModels once the owner is gone for
            // good.
            disposable.dispose();
        }
    }
}
