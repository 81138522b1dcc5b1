/*
 * Loads the What's New pages from a bundled JSON asset when constructed and exposes them as a
 * stream. The file is read and parsed with Gson on an IO scheduler thread, and the list is pushed
 * into a BehaviorSubject, so subscribers that attach before or after loading both receive it.
 */
package com.ixlevex.android.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

public class WhatsNewViewModel extends AndroidViewModel {

    /**
     * BehaviorSubject replays the latest list to each new subscriber. Emissions arrive on an IO
     * thread, so subscribers that touch views need to observe on the main thread.
     */
    BehaviorSubject<List<WhatsNewPage>> whatsNewModelListPublishSubject = BehaviorSubject.create();

    public WhatsNewViewModel(@NonNull Application application) {
        super(application);
        Observable
                .fromCallable(new Callable<String>() {
                    @Override
                    public String call() {
                        return loadJsonFromAssets();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String jsonFileString) {
                        Gson gson = GsonFactory.getGson();

                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds WhatsNewPage items.
                        Type listType = new TypeToken<List<WhatsNewPage>>() {}.getType();

                        List<WhatsNewPage> whatsNewPageModelList = gson.fromJson(jsonFileString, listType);
                        whatsNewModelListPublishSubject.onNext(whatsNewPageModelList);
                    }
                });
    }

    /**
     * Returns the subject itself typed as an Observable, so callers see the cached list without
     * the subject's emit methods.
     */
    public Observable<List<WhatsNewPage>> getWhatsNewListObservable(){
        return whatsNewModelListPublishSubject;
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. An
     * IOException is logged and yields an empty string.
     */
    private String loadJsonFromAssets() {
        String json = "";
        try {
            InputStream is = getApplication().getAssets().open("whats_new/pager.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return new String();
        }
        return json;
    }
}
