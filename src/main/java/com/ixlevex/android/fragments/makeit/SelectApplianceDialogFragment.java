/*
 * Shows a dialog that lets the user pick one appliance from the shared MakeModeViewModel list,
 * drawn as a horizontal RecyclerView. Each row looks up a socket manager for its unit, listens to
 * it for property changes and redraws the whole list on the main thread when one fires. Each row
 * also shows an image, a name and a status overlay chosen from the computed status. Tapping a row
 * stores the choice in mSelectedApplianceId and in MakeModeLocalStore. The Okay handler dismisses
 * the dialog and passes the choice to the registered listener. The choice is seeded from the view
 * model on first creation and restored from saved state on recreation. A broadcast receiver is
 * exposed so a host can trigger a refresh.
 */
package com.ixlevex.android.fragments.makeit;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.iot.AWSIotManager;
import com.ixlevex.android.data.feature.iot.AWSIotSocketManager;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.databinding.SelectApplianceDialogFragmentBinding;
import com.ixlevex.android.feature.makemode.model.MakeModeViewModel;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.util.ImageUtils;

public class SelectApplianceDialogFragment extends DialogFragment {

    public static final String SMART_APPLIANCES = "smart_appliances";
    /**
     * Key under which the chosen unit is saved and restored across recreation.
     */
    public static final String SELECTED_APPLIANCE_ID = "selected_appliance_id";
    public static final String SELECTED_APPLIANCE_UNIT = "selected_appliance_unit";

    /**
     * Fallback image for units with no image URL. The adapter resizes it once.
     */
    private final String DEFAULT_IMAGE_URL = "https://lh3.googleusercontent.com/YOUmZE6o-fFn_aOa1lQN6blJ9kUqCZnfsTJCCK3UKvnBOH7qA1HDBGiTqFQdCIHk4Gt6DCkJ51PLRwZleIkA2Q";
    private SelectApplianceDialogFragmentBinding mBinding;
    private AppliancesAdapter mAdapter;
    /**
     * Holds the chosen unit, not an id. It is null until seeded or tapped. Rows match it by name
     * for highlighting, and indexOf finds its old row for redraw.
     */
    private Unit mSelectedApplianceId;
    private OnDialogDismissedListener mOnDialogDismissedListener;
    protected MakeModeViewModel mViewModel;
    /**
     * Bound to the main looper, so a socket property callback always schedules its redraw on the
     * UI thread, whatever thread fires it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Only refreshes rows. Whoever obtains it through the getter registers it.
     */
    private BroadcastReceiver applianceUpdateBrodcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Relies on mAdapter, which exists only after onViewCreated.
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.select_appliance_dialog_fragment, container, false);
        mBinding.setHandlers(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        mBinding.appliancesRecycler.setLayoutManager(layoutManager);
        mAdapter = new AppliancesAdapter();
        mBinding.appliancesRecycler.setAdapter(mAdapter);
        // Scoped to the activity, so this dialog reads the same view model instance the activity
        // holds.
        mViewModel = ViewModelProviders.of(getActivity()).get(MakeModeViewModel.class);
        // Seeds only on first creation. On recreation, onCreateDialog has already restored the
        // saved choice, since DialogFragment calls it before onViewCreated, and seeding again
        // would overwrite the user's tap.
        if (savedInstanceState == null) {
            mSelectedApplianceId = mViewModel.getSelectedAppliance();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter recycles the rows, which unregisters their socket callbacks.
        mBinding.appliancesRecycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinding every row each time the dialog starts recomputes all statuses.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Placeholder content only. DialogFragment later makes the view from onCreateView the
        // dialog's content.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // creating a dialog at 90% of the screen width
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        final  Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Point dims = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(dims);

        // The int cast truncates. For example, a 1081 px wide display gives 972.9, so the width is
        // 972.
        int w = (int) (dims.x * 0.9);
        int h = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(w,h);

        if (savedInstanceState != null) {
            // A null Bundle entry leaves the choice null, as it is when nothing was saved.
            mSelectedApplianceId = savedInstanceState.getParcelable(SELECTED_APPLIANCE_ID);
        }

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelable needs Unit to be Parcelable. A null choice is saved as null.
        outState.putParcelable(SELECTED_APPLIANCE_ID, mSelectedApplianceId);
    }

    public void setOnDialogDismissedListener(OnDialogDismissedListener listener) {
        mOnDialogDismissedListener = listener;
    }

    public void onOkayClick(View view) {
        // dismissAllowingStateLoss does not throw if state was already saved. The listener then
        // gets the chosen unit, which is null if none was seeded or tapped.
        dismissAllowingStateLoss();

        if (mOnDialogDismissedListener != null) {
            mOnDialogDismissedListener.onDismissed(mSelectedApplianceId);
        }
    }

    private class AppliancesAdapter extends RecyclerView.Adapter<ApplianceViewHolder> {

        /**
         * getResources needs an attached fragment, which holds because the adapter is built in
         * onViewCreated.
         */
        private final int applianceImgSize = getResources().getInteger(R.integer.small_image_size);
        private final String defaultApplianceImg = ImageUtils.getImageUrlBasedOnSize(DEFAULT_IMAGE_URL, applianceImgSize);

        public AppliancesAdapter() {
        }

        @Override
        public ApplianceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ApplianceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_appliance_dialog_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ApplianceViewHolder holder, int position) {

            // position is bounded by getItemCount, which reads the same view model list.
            Unit applianceUnit = mViewModel.getApplicableAppliances().get(position);
            // The socket may be null; updateAppliance then only unbinds the previous socket, and
            // status is still computed.
            final AWSIotSocketManager applianceSocket = AWSIotManager.getInstance(getContext()).getApplianceSocketFromUnit(applianceUnit);

            holder.updateAppliance(applianceSocket);

            updateViewHolder(applianceSocket, applianceUnit, holder);
        }

        private void updateViewHolder(final AWSIotSocketManager applianceSocket, final Unit applianceUnit, RecyclerView.ViewHolder holder) {
            // Status is computed from both the socket and the unit.
            AWSIotSocketManager.AppStatus status = AWSIotSocketManager.getApplianceStatus(getContext(), applianceSocket, applianceUnit);
            final ApplianceViewHolder applianceViewHolder = (ApplianceViewHolder) holder;

            final String applianceName = applianceUnit.getName();
            // A unit's own image URL is resized to applianceImgSize. Without one, the prepared
            // default is used.
            final String applianceImg = applianceUnit.getApplianceImageUrl() != null ? ImageUtils.getImageUrlBasedOnSize(applianceUnit.getApplianceImageUrl(), applianceImgSize) : defaultApplianceImg;

            applianceViewHolder.applianceNameTextView.setText(applianceName);

            // AVAILABLE shows the real image with no overlay. NOT_CONNECTED shows a fixed drawable
            // with no overlay. ERROR_CONNECTING shows the default drawable with the overlay. BUSY
            // and any other status show the real image with the overlay.
            switch (status) {
                case AVAILABLE:
                    Glide.with(requireContext())
                            .load(applianceImg)
                            .apply(new RequestOptions().override(applianceImgSize, applianceImgSize))
                            .into(applianceViewHolder.applianceImageView);
                    applianceViewHolder.overlay.setVisibility(View.GONE);
                    break;
                case NOT_CONNECTED:
                    applianceViewHolder.applianceImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.not_connected_appliance_image));
                    applianceViewHolder.overlay.setVisibility(View.GONE);
                    break;
                case ERROR_CONNECTING:
                    Glide.with(requireContext())
                            .load(R.drawable.default_appliance)
                            .apply(new RequestOptions().override(applianceImgSize, applianceImgSize))
                            .into(applianceViewHolder.applianceImageView);
                    // The overlay button carries the status text. AVAILABLE and NOT_CONNECTED
                    // leave the old text but hide the overlay.
                    applianceViewHolder.applianceStatus.setText(status.getText());
                    applianceViewHolder.overlay.setVisibility(View.VISIBLE);
                    break;
                case BUSY:
                default:
                    Glide.with(requireContext())
                            .load(applianceImg)
                            .apply(new RequestOptions().override(applianceImgSize, applianceImgSize))
                            .into(applianceViewHolder.applianceImageView);
                    applianceViewHolder.applianceStatus.setText(status.getText());
                    applianceViewHolder.overlay.setVisibility(View.VISIBLE);
                    break;
            }

            // The four listed statuses get the selection highlight and a click handler. Any other
            // status clears the listener, so a recycled row keeps none from its last bind.
            switch (status) {
                case AVAILABLE:
                case BUSY:
                case NOT_CONNECTED:
                case ERROR_CONNECTING:
                    // Matching is by name only. Any row whose name equals the chosen unit's name
                    // is highlighted.
                    if (mSelectedApplianceId != null && applianceName.equals(mSelectedApplianceId.getName())) {
                        applianceViewHolder.itemView.setSelected(true);
                    } else {
                        applianceViewHolder.itemView.setSelected(false);
                    }

                    applianceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final MakeModeLocalStore store = new MakeModeLocalStore();
                            int previouslySelected = -1;

                            if (mSelectedApplianceId != null) {
                                 // indexOf relies on Unit.equals and returns -1 when the old
                                 // choice is not in the current list.
                                 previouslySelected = mViewModel.getApplicableAppliances().indexOf(mSelectedApplianceId);
                            }

                            mSelectedApplianceId = applianceUnit;

                            // The choice is persisted through the local store as soon as it is
                            // tapped, before Okay is pressed.
                            store.setSelectedApplianceId(mSelectedApplianceId.getId());

                            // Only then is the old row redrawn.
                            if(previouslySelected != -1) {
                                mAdapter.notifyItemChanged(previouslySelected);
                            }

                            // The tapped row is highlighted directly, without a rebind. Tapping
                            // the already chosen row rebinds that row through notifyItemChanged,
                            // and the name match keeps it selected.
                            applianceViewHolder.itemView.setSelected(true);
                        }
                    });
                    break;
                default:
                    applianceViewHolder.itemView.setOnClickListener(null);
                    break;
            }
        }

        @Override
        public void onViewRecycled(ApplianceViewHolder holder) {
            super.onViewRecycled(holder);
            // Dropping the socket on recycle removes this row's callback, so a row off screen
            // stops triggering redraws.
            holder.updateAppliance(null);
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return mViewModel.getApplicableAppliances() != null ? mViewModel.getApplicableAppliances().size() : 0;
        }
    }

    private class ApplianceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shadows the inherited itemView with the inner R.id.item_view child. Selection state and
         * click listeners in this file land on that child.
         */
        private View itemView;
        private ImageView applianceImageView;
        private TextView applianceNameTextView;
        private RoundedButton applianceStatus;
        private View overlay;
        private AWSIotSocketManager boundAppliance;
        /**
         * Any property change on the bound socket redraws the whole list, posted through mHandler.
         */
        private Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        public ApplianceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView.findViewById(R.id.item_view);
            applianceImageView = itemView.findViewById(R.id.applianceImageView);
            applianceNameTextView = itemView.findViewById(R.id.applianceTitleTextView);
            applianceStatus = itemView.findViewById(R.id.applianceStatus);
            overlay = itemView.findViewById(R.id.overlay);
        }

        /**
         * The old callback is removed before the new one is added, so a holder listens to at most
         * one socket. Passing the same socket again leaves it registered once. Passing null only
         * unbinds.
         */
        public void updateAppliance(AWSIotSocketManager appliance) {
            if (boundAppliance != null) {
                boundAppliance.removeOnPropertyChangedCallback(propertyChangedCallback);
            }
            boundAppliance = appliance;
            if (appliance != null) {
                appliance.addOnPropertyChangedCallback(propertyChangedCallback);
            }
        }
    }

    public BroadcastReceiver getApplianceUpdateBrodcastReceiver() {
        return applianceUpdateBrodcastReceiver;
    }

    /**
     * Receives the chosen unit on Okay, or null if none was chosen.
     */
    public interface OnDialogDismissedListener {
        void onDismissed(Unit unit);
    }
}
