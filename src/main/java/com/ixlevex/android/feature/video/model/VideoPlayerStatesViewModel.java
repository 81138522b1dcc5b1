/*
 * Keeps video player state for the screens that show recipe videos and decides whether a video may
 * start playing by itself. Grid items and make-mode steps each get a map of states keyed by
 * string, while the recipe screen shares one state object. All of these are created once and
 * handed out by reference, so callers update them in place. theChosenOne holds a single selected
 * video id for observers, and switching to a different recipe empties the make-mode map.
 * shouldAutoplayVideo combines the account's autoplay setting with whether Wi-Fi is connected.
 */
package com.ixlevex.android.feature.video.model;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.feature.account.model.AutoplayVideosModel;
import com.ixlevex.android.feature.video.mapper.AutoplayVideosMapper;
import com.ixlevex.android.model.Recipe;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class VideoPlayerStatesViewModel extends AndroidViewModel {

    private final AutoplayVideosMapper autoplayVideosMapper = new AutoplayVideosMapper();
    private final AccountRepo accountRepo;

    private final Map<String, VideoPlayerViewState> gridItemVideoStates;
    private final Map<String, VideoPlayerViewState> makeModeRecipeVideoStates;
    private final VideoPlayerViewState recipeActivityVideoState;

    private final ObservableField<String> theChosenOne;
    private Recipe recipe;

    public VideoPlayerStatesViewModel(@NonNull Application application,
                                      @NonNull AccountRepo accountRepo) {
        super(application);
        this.accountRepo = accountRepo;
        this.gridItemVideoStates = new HashMap<>();
        this.makeModeRecipeVideoStates = new HashMap<>();
        this.recipeActivityVideoState = new VideoPlayerViewState();
        this.theChosenOne = new ObservableField<>();
    }

    @Nullable
    public Recipe getRecipe() {
        return recipe;
    }

    public void setRecipe(@Nullable Recipe recipe) {
        // Objects.equals handles null on both sides: setting an equal recipe keeps the make-mode
        // states, while any change, including to or from null, clears them before the new recipe
        // is stored.
        if (!Objects.equals(recipe, this.recipe)) {
            this.makeModeRecipeVideoStates.clear();
        }
        this.recipe = recipe;
    }

    /**
     * Returns the live map, not a copy, so entries added by callers persist for the life of this
     * view model.
     */
    @NonNull
    public Map<String, VideoPlayerViewState> getGridItemVideoStates() {
        return gridItemVideoStates;
    }

    @NonNull
    public Map<String, VideoPlayerViewState> getMakeModeRecipeVideoStates() {
        return makeModeRecipeVideoStates;
    }

    @NonNull
    public VideoPlayerViewState getRecipeActivityVideoState() {
        return recipeActivityVideoState;
    }

    @NonNull
    public ObservableField<String> getTheChosenOne() {
        return theChosenOne;
    }

    public void setTheChosenOne(String videoId) {
        this.theChosenOne.set(videoId);
        // ObservableField.set notifies only when the new value is a different reference, so this
        // extra call makes observers fire even when the same id is chosen again.
        this.theChosenOne.notifyChange();
    }

    /**
     * Reads the stored integer setting and maps it, so unknown values become ALWAYS_ON, then
     * applies the network check.
     */
    public boolean shouldAutoplayVideo() {
        int autoplayVideosSetting = accountRepo.getAccountSettings().getAutoplayVideos();
        AutoplayVideosModel autoplayVideosModel = autoplayVideosMapper.mapAutoplayVideosSettings(autoplayVideosSetting);
        return shouldAutoplayInternal(autoplayVideosModel);
    }

    private boolean shouldAutoplayInternal(AutoplayVideosModel autoplayVideosModel) {
        // Wi-Fi state is looked up on every call rather than cached, so the answer follows the
        // current connection.
        ConnectivityManager connMgr = (ConnectivityManager) getApplication().getApplicationContext().getSystemService(Activity.CONNECTIVITY_SERVICE);
        boolean isWifiConn = false;

        // From Lollipop on, every known network is inspected; the loop stops at the first Wi-Fi
        // match, so isWifiConn ends true if any network matched and false if none did or the list
        // was empty.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connMgr.getAllNetworks();

            // Any network that reports Wi-Fi with the needed capabilities means Wi-Fi is in use
            for (Network network : networks) {
                NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    isWifiConn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) || networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_WIFI_P2P));
                    if (isWifiConn) {
                        break;
                    }
                }
            }
        } else {
            // Older versions ask only about the Wi-Fi network type and count a connection still in
            // progress as connected; a null answer leaves false.
            NetworkInfo networkInfoWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfoWifi != null) {
                isWifiConn = networkInfoWifi.isConnectedOrConnecting();
            }
        }

        boolean networkToUse;

        // Only WIFI_ONLY uses the network result: ALWAYS_ON returns true whatever the network, and
        // OFF always returns false.
        switch (autoplayVideosModel) {
            case ALWAYS_ON:
                networkToUse = true;
                break;
            case WIFI_ONLY:
                networkToUse = isWifiConn;
                break;
            case OFF:
            default:
                networkToUse = false;
                break;
        }

        return networkToUse;
    }
}
