/*
 * Shows a horizontally scrolling list of doneness levels for a food, each with its target
 * temperature, and swaps in a picture of the first visible level as the user scrolls. The repeater
 * id comes from the navigation arguments. A PreCookViewModel shared with the activity handles
 * toolbar state, while this fragment's own SelectRarenessViewModel exposes LiveData for
 * navigation, the recommended scroll position and the notification check. Starting to cook goes
 * through checkPushNotificationsEnabled: when notifications are enabled it fires the begin-cooking
 * event, whose observer passes the first visible doneness to beginCooking; otherwise it shows a
 * dialog, and an OK result for request code 1041 re-runs the check. Image changes are debounced
 * with a timer disposable.
 */
package com.ixlevex.android.dynamicthermometer.rareness;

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
import androidx.annotation.StringRes;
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
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSelectRarenessBinding;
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

public class SelectRarenessFragment extends Fragment {
  private static final String TAG = SelectRarenessFragment.class.getSimpleName();

  /**
   * Static final, so it is read once when the class loads; it is the delay that loadDonenessImage
   * applies to every image change after the first.
   */
  private static final long THRESHOLD_MILLIS = MixpanelTweaks.thermometerChangeDonenessAnimationTimeBuffer.get();

  private SelectRarenessViewModel selectRarenessViewModel;
  private PreCookViewModel preCookViewModel;
  private FragmentSelectRarenessBinding binding;
  private PrecookNavigation precookNavigation;
  /**
   * Non-null after the first image change, and that is what moves later changes onto the delayed
   * path in loadDonenessImage.
   */
  private Disposable changeDonenessDisposable;

  public static SelectRarenessFragment newInstance(String repeaterId) {
    SelectRarenessFragment selectRarenessFragment = new SelectRarenessFragment();
    Bundle args = new Bundle();
    args.putString("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId);
    selectRarenessFragment.setArguments(args);
    return selectRarenessFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SelectRarenessFragmentArgs fragmentArgs = SelectRarenessFragmentArgs.fromBundle(getArguments());
    String repeaterId = fragmentArgs.getOvenPrecookData().getRepeaterId();

    // Scoped to the activity, so it is shared with anything else that requests it from the same
    // activity; the rareness model below is scoped to this fragment and lives only as long as it
    // does.
    preCookViewModel = new ViewModelProvider(requireActivity(),
        new PreCookViewModelFactory(requireActivity().getApplication(), repeaterId))
        .get(PreCookViewModel.class);

    selectRarenessViewModel = new ViewModelProvider(this,
        new RarenessViewModelFactory(requireActivity().getApplication(), repeaterId))
        .get(SelectRarenessViewModel.class);

    selectRarenessViewModel.fetchLocalDonenessList();
    getLifecycle().addObserver(selectRarenessViewModel);
    // These observers use the fragment as owner, so they are registered once per fragment
    // instance, unlike the begin-cooking observer in onCreateView, which follows the view
    // lifecycle.
    initObservers();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Navigation is delegated to the host activity only if it implements PrecookNavigation; the
    // navigation observers in initObservers call through this field.
    if (context instanceof PrecookNavigation) {
      precookNavigation = (PrecookNavigation) context;
    }
    requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentSelectRarenessBinding.inflate(inflater, container, false);
    // A lifecycle owner is needed for LiveData expressions in the binding's layout to update the
    // views.
    binding.setLifecycleOwner(this);
    binding.setRarenessSelectViewModel(selectRarenessViewModel);
    // The fades play when showNext() swaps the switcher's two image views after a new doneness
    // image has loaded.
    binding.viewSwitcher.setInAnimation(
        AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in));
    binding.viewSwitcher.setOutAnimation(
        AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out));
    setHasOptionsMenu(true);

    RecyclerView donenessHorizontalRv = binding.donenessHorizontalRv;
    donenessHorizontalRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // These checks guard the casts below; with any other layout manager or adapter, the image
        // and arrows stay unchanged.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager
            && recyclerView.getAdapter() instanceof DonenessRecyclerViewAdapter) {
          DonenessRecyclerViewAdapter donenessAdapter = (DonenessRecyclerViewAdapter) recyclerView.getAdapter();
          LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
          // The first visible item counts as the current selection, both here and when cooking
          // begins.
          int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

          // This is null for NO_POSITION or a position past the end, and loadDonenessImage then
          // falls back to the raw-meat drawable.
          Doneness currentItemByPosition = donenessAdapter.getItemByPosition(firstVisibleItemPosition);
          loadDonenessImage(currentItemByPosition);

          //need to verify if more items on left side
          int hasBackwardItems = firstVisibleItemPosition > 0
              ? View.VISIBLE
              : View.INVISIBLE;
          selectRarenessViewModel.getHasBackwardOptions().setValue(hasBackwardItems);

          //need to verify if more items on right side
          int hasForwardItems = firstVisibleItemPosition >= donenessAdapter.donenessList.size() - 1
              ? View.INVISIBLE
              : View.VISIBLE;
          selectRarenessViewModel.getHasForwardOptions().setValue(hasForwardItems);

        }
      }
    });

    binding.donenessBackArrow.setOnClickListener(v -> {
      if (donenessHorizontalRv.getLayoutManager() instanceof LinearLayoutManager) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) donenessHorizontalRv.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // Steps one item left; at position 0 the target would be -1, so the click does nothing.
        int targetPosition = firstVisibleItemPosition - 1;
        if (targetPosition >= 0) {
          donenessHorizontalRv.smoothScrollToPosition(targetPosition);
        }
      }
    });

    binding.donenessForwardArrow.setOnClickListener(v -> {
      if (donenessHorizontalRv.getLayoutManager() instanceof LinearLayoutManager) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) donenessHorizontalRv.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int targetPosition = firstVisibleItemPosition + 1;
        donenessHorizontalRv.smoothScrollToPosition(targetPosition);
      }
    });

    // Fires after checkPushNotificationsEnabled finds notifications enabled; the doneness at the
    // first visible position is the one cooked, and nothing happens if that position holds no
    // item.
    selectRarenessViewModel.getBeginCookingClicked().observe(getViewLifecycleOwner(), v -> {
      if (donenessHorizontalRv.getLayoutManager() instanceof LinearLayoutManager
              && donenessHorizontalRv.getAdapter() instanceof DonenessRecyclerViewAdapter) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) donenessHorizontalRv.getLayoutManager();
        DonenessRecyclerViewAdapter donenessAdapter = (DonenessRecyclerViewAdapter) donenessHorizontalRv.getAdapter();

        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        Doneness donenessAtPosition = donenessAdapter.getItemByPosition(firstVisibleItemPosition);
        if (donenessAtPosition != null) {
          selectRarenessViewModel.beginCooking(donenessAtPosition);
        }
      }
    });

    return binding.getRoot();
  }

  /**
   * Each call cancels the pending timer, and every call after the first waits THRESHOLD_MILLIS
   * before loading, so scrolling quickly through several items loads only the last one. The image
   * goes into the switcher's hidden view and is revealed with showNext once ready.
   */
  private void loadDonenessImage(Doneness doneness) {
    YLog.debug(TAG, "loadDonenessImage() called with: doneness = [" + doneness + "]");
    if (changeDonenessDisposable != null) {
      changeDonenessDisposable.dispose();
    }
    // dispose() does not clear the field, so only the very first call in the fragment's life gets
    // a zero delay.
    long millis = changeDonenessDisposable == null ? 0L : THRESHOLD_MILLIS;
    RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The switcher flips only once a drawable is ready; the fallback request shares this
        // listener, so a successful fallback also flips it.
        binding.viewSwitcher.showNext();
        return false;
      }
    };

    // The timer waits on the io scheduler, and the result is observed on the main thread because
    // Glide targets and views must be touched there.
    changeDonenessDisposable = Completable.timer(millis, TimeUnit.MILLISECONDS, Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> {
          // The next view is the hidden one; loading into it and then calling showNext cross-fades
          // from the old image to the new one.
          ImageView imageView = (ImageView) binding.viewSwitcher.getNextView();

          if (doneness != null && selectRarenessViewModel.getFoodType().getValue() != null) {

            // Tries the doneness photo first; if that fails, it tries an image chosen by
            // CookOptionMapper from the food type and doneness name, and if that also fails, it
            // uses the raw-meat drawable.
            RequestBuilder<Drawable> loadFromNetRequest = Glide.with(requireContext())
                .load(doneness.getPhoto())
                .error(Glide.with(requireContext())
                    .load(new CookOptionMapper().mapCookOptionDonenessImageName(selectRarenessViewModel.getFoodType().getValue(), doneness.getName()))
                    .error(R.drawable.thermo_meat_raw).listener(requestListener));

            loadFromNetRequest
                .listener(requestListener).into(imageView);

          } else {
            // When there is no doneness or no food type yet, the raw-meat drawable is shown.
            Glide.with(requireContext())
                .load(R.drawable.thermo_meat_raw)
                .listener(requestListener)
                .into(imageView);
          }
        });
  }

  private void initObservers() {
    selectRarenessViewModel.getCheckNotificationsEnabled().observe(this, it -> checkPushNotificationsEnabled());
    selectRarenessViewModel.getNavigateToCooking().observe(this, event -> precookNavigation.navigateToCookingActivity());
    selectRarenessViewModel.getSettingsClicked().observe(this, event -> precookNavigation.navigateToSettings());
    selectRarenessViewModel.getNavigateToConnectionAssistance().observe(this, it -> precookNavigation.navigateToAssistance(it));
    // Jumps without animation to the recommended doneness position.
    selectRarenessViewModel.getRecommendedDonenessPosition().observe(this, integer -> binding.donenessHorizontalRv.scrollToPosition(integer));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so this screen's toolbar state on the shared model is re-applied, and
    // the temperature unit is set up again each time the screen returns.
    preCookViewModel.enableToolbarStatus();
    preCookViewModel.updateToolbarTitle();
    preCookViewModel.enableBatteryMenu();
    preCookViewModel.setTitleAndStatusColor(R.color.white, R.color.grey_4);
    selectRarenessViewModel.setUpTemperatureUnit();
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.thermometer_cooking_resting_menu, menu);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.help) {
      Intent intent = new Intent(requireContext(), ThermometerFAQActivity.class);
      intent.putExtra("entry_point_extra", ThermometerEntryPoint.THERMOMETER_HELP_ICON);
      intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", preCookViewModel.getRepeaterId());
      startActivity(intent);
    }
    // Every item, including help after the FAQ opens, still goes to the superclass, whose result
    // is returned.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onDestroy() {
    // Cancels a pending image change so that it does not run after the fragment is destroyed.
    super.onDestroy();
    if (changeDonenessDisposable != null) {
      changeDonenessDisposable.dispose();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for request code 1041 re-checks notifications; any other result is ignored
    // here.
    if (requestCode == 1041 && resultCode == Activity.RESULT_OK) {
      checkPushNotificationsEnabled();
    }
  }

  private void checkPushNotificationsEnabled() {
    FragmentManager childFragmentManager = getChildFragmentManager();
    // This tag matches the one used in showTurnOnNotificationsDialog, so the lookup finds a dialog
    // that is still open.
    Fragment fragmentByTag = childFragmentManager.findFragmentByTag("turn_on_notification_fragment_tag");
    NotificationUtils.NotificationState notificationsState = NotificationUtils.getNotificationsState(requireContext());
    if (notificationsState == NotificationUtils.NotificationState.ENABLED) {
      if (fragmentByTag != null) {
        // Removes the open notifications dialog at once, even after state has been saved, before
        // cooking begins.
        childFragmentManager.beginTransaction().remove(fragmentByTag).commitNowAllowingStateLoss();
      }
      // call() fires the event observed in onCreateView, which starts cooking with the first
      // visible doneness.
      selectRarenessViewModel.getBeginCookingClicked().call();
    } else {
      showTurnOnNotificationsDialog();
    }
  }

  private void showTurnOnNotificationsDialog() {
    TurnOnNotificationsDialogFragment turnOnNotificationsDialogFragment =
        TurnOnNotificationsDialogFragment.Companion.newInstance(preCookViewModel.getRepeaterId());
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(turnOnNotificationsDialogFragment, "turn_on_notification_fragment_tag");
    // Allowing state loss lets the dialog be added even after state has been saved, though that
    // add can then be lost when the fragment is restored.
    transaction.commitAllowingStateLoss();
  }


  /**
   * Each row shows a doneness name and its target temperature, formatted with the food type in
   * Celsius or Fahrenheit. Every setter calls notifyDataSetChanged, so all rows rebind after any
   * change.
   */
  public static class DonenessRecyclerViewAdapter extends RecyclerView.Adapter<DonenessRecyclerViewAdapter.ViewHolder> {
    private String foodType;
    private List<Doneness> donenessList = new ArrayList<>();
    private boolean isMetric;

    public DonenessRecyclerViewAdapter(boolean isMetric) {
      this.isMetric = isMetric;
    }

    public void setDoneness(List<Doneness> donenessList) {
      if (donenessList != null) {
        // The given list is kept by reference; a null argument clears the current list instead, so
        // getItemCount returns 0.
        this.donenessList = donenessList;
      } else {
        this.donenessList.clear();
      }
      notifyDataSetChanged();
    }

    public void setMetric(boolean metric) {
      isMetric = metric;
      notifyDataSetChanged();
    }

    @Nullable
    Doneness getItemByPosition(int position) {
      Doneness doneness;
      // Returns null for a null list, for NO_POSITION, or for a position at or beyond the size, so
      // the scroll and cooking callers must handle null.
      if (donenessList != null && position < donenessList.size() && position != RecyclerView.NO_POSITION) {
        doneness = donenessList.get(position);
      } else {
        doneness = null;
      }
      return doneness;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doneness, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      Doneness doneness = donenessList.get(position);
      holder.donenessTv.setText(doneness.getName());
      // The format receives the food type, or an empty string when it is unset, and the
      // whole-degree target in the unit that isMetric selects.
      holder.donenessTempTv.setText(holder.donenessTempTv.getContext().getString(getStringResFormatter(), getFoodType(), getTargetTemperature(doneness)));
    }

    private String getFoodType() {
      return this.foodType == null ? "" : this.foodType;
    }

    public void setFoodType(String foodType) {
      this.foodType = foodType;
      notifyDataSetChanged();
    }

    private int getTargetTemperature(Doneness selectedDoneness) {
      // Doneness temperatures are stored in Fahrenheit; Temperature converts them, and isMetric
      // decides whether the Celsius or the Fahrenheit value is returned.
      Temperature temperature = new Temperature(selectedDoneness.getTemperatureF(), TemperatureUnit.FAHRENHEIT);
      return isMetric ? temperature.getCelsius() : temperature.getFahrenheit();
    }

    @StringRes
    private int getStringResFormatter() {
      return isMetric
          ? R.string.rareness_selected_temperature_celsius_formatted
          : R.string.rareness_selected_temperature_fahrenheit_formatted;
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
  }
}
