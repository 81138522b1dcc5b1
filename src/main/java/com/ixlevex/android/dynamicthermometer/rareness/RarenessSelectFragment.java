/*
 * Lets the user pick a doneness level from a horizontal list and starts a cook at that level's
 * temperature. On each scroll step the fragment reads the first visible item, sets the back and
 * forward arrow visibility through view-model values, and loads a matching photo into a
 * ViewSwitcher. An RxJava timer delays every photo load after the first and cancels the load it
 * supersedes. The begin-cooking event cooks the first visible item's Fahrenheit temperature, but a
 * notification check runs first and shows a child dialog when notifications are off. The nested
 * adapter renders each doneness name with its target temperature in Celsius or Fahrenheit.
 */
package com.ixlevex.android.dynamicthermometer.rareness;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionMapper;
import com.ixlevex.android.data.feature.thermometer.model.Doneness;
import com.ixlevex.android.data.feature.thermometer.model.Temperature;
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.dialog.TurnOnNotificationsDialogFragment;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentRarenessSelectBinding;
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity;
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory;
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel;
import com.ixlevex.android.dynamicthermometer.precook.navigator.PrecookNavigation;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint;
import com.ixlevex.android.util.NotificationUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RarenessSelectFragment extends Fragment {
    private static final String TAG = RarenessSelectFragment.class.getSimpleName();
    /**
     * Delay applied to every image load after the first; it is read once from an A/B testing tweak
     * when the class is initialised.
     */
    private static final long THRESHOLD_MILLIS = MixpanelTweaks.thermometerChangeDonenessAnimationTimeBuffer.get();
    /**
     * Kept as a field so the image-loading callbacks can reach the ViewSwitcher; assigned in
     * onCreateView.
     */
    private FragmentRarenessSelectBinding binding;
    private PreCookViewModel preCookViewModel;
    private RarenessSelectViewModel rarenessSelectViewModel;
    private PrecookNavigation precookNavigation;
    /**
     * Pending or finished image-load timer; once set it stays non-null, which is how
     * loadDonenessImage tells the first load from later ones.
     */
    private Disposable changeDonenessDisposable;

    public RarenessSelectFragment() {
    }

    public static RarenessSelectFragment newInstance(String repeaterId) {
        final RarenessSelectFragment rarenessSelectFragment = new RarenessSelectFragment();
        final Bundle args = new Bundle();
        args.putString("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId);
        rarenessSelectFragment.setArguments(args);
        return rarenessSelectFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing repeater id falls back to an empty string instead of null.
        final String repeaterId = getArguments().getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID", "");

        // The pre-cook view model is scoped to the activity and shared, while the rareness view
        // model is scoped to this fragment and is cleared with it.
        preCookViewModel = new ViewModelProvider(requireActivity(), new PreCookViewModelFactory(requireActivity().getApplication(), repeaterId)).get(PreCookViewModel.class);
        rarenessSelectViewModel = new ViewModelProvider(this, new RarenessViewModelFactory(requireActivity().getApplication(), repeaterId)).get(RarenessSelectViewModel.class);
        // Requests the doneness list as soon as the fragment is created, before any view exists.
        rarenessSelectViewModel.fetchLocalDonenessList();
        getLifecycle().addObserver(rarenessSelectViewModel);

        // Observers registered here use the fragment as owner, so they stay active from creation
        // until destruction instead of following the view.
        initObservers();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only a host that implements PrecookNavigation supplies the callbacks invoked by the
        // observers in initObservers.
        if (context instanceof PrecookNavigation) {
            precookNavigation = (PrecookNavigation) context;
        }

        // Keeps the host activity's screen on while this fragment is attached.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        binding = FragmentRarenessSelectBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setRarenessSelectViewModel(rarenessSelectViewModel);
        // The fade animations make each showNext call from the image listener cross-fade between
        // the switcher's two image views.
        binding.viewSwitcher.setInAnimation(AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in));
        binding.viewSwitcher.setOutAnimation(AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out));
        setHasOptionsMenu(true);

        final RecyclerView donenessRv = binding.donenessHorizontalRv;

        /* manage arrows */
        donenessRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Runs on every scroll step; the first visible item decides both the photo and the
                // arrow visibility.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && recyclerView.getAdapter() instanceof DonenessRecyclerViewAdapter) {
                    final DonenessRecyclerViewAdapter adapter = (DonenessRecyclerViewAdapter) recyclerView.getAdapter();
                    final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    final int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // Position -1 yields null here, which loadDonenessImage turns into the
                    // raw-meat placeholder.
                    final Doneness doneness = adapter.getItemByPosition(firstPosition);

                    loadDonenessImage(doneness);
                    // The back arrow is hidden when the first visible position is 0 or less, e.g.
                    // resting on the first item.
                    rarenessSelectViewModel.getHasBackwardOptions().setValue(firstPosition > 0 ? View.VISIBLE: View.INVISIBLE);
                    // The forward arrow hides once the first visible index reaches the last index:
                    // with five items, index 4 hides it and index 3 shows it; with an empty list,
                    // size minus one is -1, so a position of -1 also hides it.
                    rarenessSelectViewModel.getHasForwardOptions().setValue(firstPosition >= adapter.donenessList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });

        /* set backward arrow click listener */
        binding.donenessBackArrow.setOnClickListener((view) -> {
            if (donenessRv.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) donenessRv.getLayoutManager();
                // Steps one item back from the first visible one, and does nothing when already at
                // index 0.
                final int backwardsOptions = linearLayoutManager.findFirstVisibleItemPosition() - 1;

                if (backwardsOptions >= 0) {
                    donenessRv.smoothScrollToPosition(backwardsOptions);
                }
            }
        });

        /* set forward arrow click listener */
        binding.donenessForwardArrow.setOnClickListener((view) -> {
            if (donenessRv.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) donenessRv.getLayoutManager();
                // Steps one item forward from the first visible one.
                final int nextOptions = linearLayoutManager.findFirstVisibleItemPosition() + 1;
                donenessRv.smoothScrollToPosition(nextOptions);
            }
        });

        /* begin cooking click listener */
        rarenessSelectViewModel.getBeginCookingClicked().observe(getViewLifecycleOwner(), (aVoid) -> {
            if (donenessRv.getLayoutManager() instanceof LinearLayoutManager
                    && donenessRv.getAdapter() instanceof DonenessRecyclerViewAdapter) {

                final int firstPosition = ((LinearLayoutManager) donenessRv.getLayoutManager()).findFirstVisibleItemPosition();
                final DonenessRecyclerViewAdapter adapter = (DonenessRecyclerViewAdapter) donenessRv.getAdapter();
                final Doneness doneness = adapter.getItemByPosition(firstPosition);

                if (doneness != null) {
                    rarenessSelectViewModel.beginCook(doneness.getTemperatureF());
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Swaps the shown photo for the given doneness and throttles rapid changes while scrolling.
     * Any pending load is cancelled first. The very first call runs with no delay and each later
     * call waits THRESHOLD_MILLIS. With a 300 ms buffer, calls at 0, 100 and 200 ms show the first
     * photo at once, cancel the second, and load the third at 500 ms.
     */
    private void loadDonenessImage(Doneness doneness) {
        YLog.debug(TAG, "loadDonenessImage() called with: doneness = [" + doneness + "]");

        if (changeDonenessDisposable != null) {
            changeDonenessDisposable.dispose();
        }

        final long timer = changeDonenessDisposable == null ? 0 : THRESHOLD_MILLIS;
        // Shared by the primary and fallback requests; returning false from both callbacks leaves
        // Glide to set the drawable on the target, or to handle the failure, in its usual way.
        final RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // nothing to do here
                return false;
            }

            // Flipping only after the load completes keeps the old picture visible until the new
            // one is ready, then fades to the view that received it.
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // show image
                binding.viewSwitcher.showNext();
                return false;
            }
        };

        // delay image changes after the first one while the list keeps scrolling
        changeDonenessDisposable = Completable.timer(timer, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Runs on the main thread once the timer fires; the image goes into the
                    // switcher's currently hidden view.
                    final ImageView nextView = (ImageView) binding.viewSwitcher.getNextView();

                    // Without a doneness or a known food type, the bundled raw-meat drawable is
                    // loaded directly.
                    if (doneness != null && rarenessSelectViewModel.getFoodType().getValue() != null) {
                        // The local fallback image name is derived from the food type and the
                        // doneness name.
                        final String donenessImgLocal = new CookOptionMapper().mapCookOptionDonenessImageName(rarenessSelectViewModel.getFoodType().getValue(), doneness.getName());

                        // Glide tries the doneness photo first, then the mapped local image, and
                        // finally the raw-meat drawable if that also fails.
                        final RequestBuilder<Drawable> request = Glide.with(requireContext())
                                .load(doneness.getPhoto())
                                .error(Glide.with(requireContext()).load(donenessImgLocal).error(R.drawable.thermo_meat_raw).listener(requestListener));

                        request.listener(requestListener).into(nextView);
                    } else {
                        Glide.with(requireContext()).load(R.drawable.thermo_meat_raw).listener(requestListener).into(nextView);
                    }
                });
    }

    private void initObservers() {
        // The notification check runs here, while navigation to cooking, settings and connection
        // assistance is handed to the host's PrecookNavigation callbacks.
        rarenessSelectViewModel.getCheckNotificationsEnabled().observe(this, aVoid -> checkPushNotificationsEnabled());
        rarenessSelectViewModel.getNavigateToCooking().observe(this, aVoid -> precookNavigation.navigateToCookingActivity());
        rarenessSelectViewModel.getSettingsClicked().observe(this, aVoid -> precookNavigation.navigateToSettings());

        rarenessSelectViewModel.getNavigateToConnectionAssistance().observe(this, view ->
                precookNavigation.navigateToAssistance(view));
    }

    @Override
    public void onResume() {
        super.onResume();
        preCookViewModel.enableBatteryMenu();
        preCookViewModel.setTitleColor(R.color.white);
        // Besides the battery menu and white title on the shared pre-cook view model, the
        // temperature unit is refreshed on every resume.
        rarenessSelectViewModel.setUpTemperatureUnit();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.thermometer_cooking_resting_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Opens the FAQ screen with the help-icon entry point and the repeater id; the return
        // value is left to the superclass, so the item is not reported as handled here.
        if (item.getItemId() == R.id.help) {
            Intent thermoHelpIntent = new Intent(requireContext(), ThermometerFAQActivity.class);
            thermoHelpIntent.putExtra("entry_point_extra", ThermometerEntryPoint.THERMOMETER_HELP_ICON);
            thermoHelpIntent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", preCookViewModel.getRepeaterId());
            startActivity(thermoHelpIntent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending delayed image load so its callback cannot reach the binding or the
        // context after the fragment is destroyed.
        if (changeDonenessDisposable != null) {
            changeDonenessDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1041: returning from the notification settings page
        if (requestCode == 1041 && resultCode == Activity.RESULT_OK) {
            checkPushNotificationsEnabled();
        }
    }

    /**
     * When notifications are on, a lingering dialog is removed synchronously and the begin-cooking
     * event is fired again, so the observer in onCreateView starts the cook with the first visible
     * doneness; otherwise the turn-on-notifications dialog is shown.
     */
    private void checkPushNotificationsEnabled() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        // Must match the tag used in showTurnOnNotificationsDialog so the dialog added there can
        // be found and removed.
        final Fragment fragment = fragmentManager.findFragmentByTag("turn_on_notification_fragment_tag");

        if (NotificationUtils.getNotificationsState(requireContext()) == NotificationUtils.NotificationState.ENABLED) {

            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }

            rarenessSelectViewModel.getBeginCookingClicked().call();

        } else {
            showTurnOnNotificationsDialog();
        }
    }

    private void showTurnOnNotificationsDialog() {
        // The dialog is added without a container as a tagged child fragment, and state loss is
        // allowed so it can be shown even after the fragment's state has been saved.
        final TurnOnNotificationsDialogFragment fragment = TurnOnNotificationsDialogFragment.Companion.newInstance(preCookViewModel.getRepeaterId());
        @SuppressLint("CommitTransaction") final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(fragment, "turn_on_notification_fragment_tag");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Backs the horizontal doneness list; the fragment reads its items by position to choose the
     * photo and the cook temperature, and changing the list, unit or food type redraws every row.
     */
    public static class DonenessRecyclerViewAdapter extends RecyclerView.Adapter<DonenessRecyclerViewAdapter.ViewHolder> {

        private List<Doneness> donenessList = new ArrayList<>();
        private boolean isMetric;
        private String foodType;

        public DonenessRecyclerViewAdapter(boolean isMetric) {
            this.isMetric = isMetric;
        }

        /**
         * A null list clears the current one in place; any other list is kept as the same
         * reference, not copied.
         */
        public void setDoneness(List<Doneness> donenessList) {
            if (donenessList == null) {
                this.donenessList.clear();
            } else {
                this.donenessList = donenessList;
            }

            notifyDataSetChanged();
        }

        public void setMetric(boolean metric) {
            isMetric = metric;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doneness, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row shows the doneness name and a formatted string built from the food type and
            // the target temperature in the current unit.
            final Doneness doneness = donenessList.get(position);

            holder.donenessTv.setText(doneness.getName());
            holder.donenessTempTv.setText(holder.donenessTempTv.getContext().getString(
                    getStringResFormatter(),
                    getFoodType(),
                    getTargetTemperature(doneness)));
        }

        private String getFoodType() {
            // A null food type is formatted as an empty string.
            return this.foodType == null ? "" : this.foodType;
        }

        public void setFoodType(String foodType) {
            this.foodType = foodType;
            notifyDataSetChanged();
        }

        /**
         * Doneness temperatures are stored in Fahrenheit; converting through Temperature gives the
         * Celsius value when metric is on.
         */
        private int getTargetTemperature(Doneness doneness) {
            final Temperature temp = new Temperature(doneness.getTemperatureF(), TemperatureUnit.FAHRENHEIT);
            return isMetric ? temp.getCelsius() : temp.getFahrenheit();
        }

        private int getStringResFormatter() {
            return isMetric ? R.string.rareness_selected_temperature_celsius_formatted : R.string.rareness_selected_temperature_fahrenheit_formatted;
        }

        @Override
        public int getItemCount() {
            return donenessList.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            TextView donenessTv;
            TextView donenessTempTv;

            ViewHolder(@NonNull View itemView) {
                super(itemView);

                donenessTv = itemView.findViewById(R.id.doneness_tv);
                donenessTempTv = itemView.findViewById(R.id.doneness_target_tv);
            }
        }

         Doneness getItemByPosition(int position) {
            // Returns null for RecyclerView's no-position value -1 and for indexes at or past the
            // list size, so callers check for null rather than handle an index error.
            return donenessList != null && position < donenessList.size() && position != -1 ? donenessList.get(position) : null;
        }
    }
}
