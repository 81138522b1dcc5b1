/*
 * Shows a permission-explaining dialog and reports the user's choice to a callback. The callback
 * comes from the parent fragment or, failing that, the host context. newInstance packs a request
 * code and a parcelable UI model into the arguments, and onCreateView unpacks them, builds a
 * PermissionViewModel through a factory, binds it to the layout and subscribes to its dismiss and
 * request-permission events. A request event calls onRequestPermission, marks the dismissal as
 * caused by that request and dismisses. Every dismissal path, including cancel, runs through
 * dismiss(), which passes the request code and that flag to onPermissionDialogDismiss before
 * closing.
 */
package com.ixlevex.android.feature.grantpermissions.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.PermissionDialogBinding;
import com.ixlevex.android.feature.permissions.PermissionDialogViewModelFactory;
import com.ixlevex.android.feature.permissions.PermissionDialogUiModel;
import com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel;

public class PermissionDialogFragment extends DialogFragment {

    /**
     * The keys carry the fully qualified class name as a prefix, which keeps them apart from keys
     * put into the same Bundle by other classes.
     */
    private static final String EXTRA_FEATURE_PERMISSION =
            "com.ixlevex.android.feature.grantpermissions.dialog.PermissionDialogFragment.EXTRA_FEATURE_PERMISSION";
    private static final String EXTRA_UI_MODEL =
            "com.ixlevex.android.feature.grantpermissions.dialog.PermissionDialogFragment.EXTRA_UI_MODEL";

    public interface PermissionCallback {
        void onRequestPermission(int permissionRequestCode);
        void onPermissionDialogDismiss(int permissionRequestCode, boolean isDismissOnRequestPermission);
    }

    private PermissionCallback permissionCallback;
    private PermissionViewModel viewModel;
    private int permissionRequestCode;
    /**
     * Reported to the callback on every dismissal. It starts false, becomes true through a
     * request-permission event or dismiss(true), and only dismiss(false) sets it back.
     */
    private boolean isDismissOnRequestPermission;

    /**
     * Use this instead of the constructor, because arguments in a Bundle survive fragment
     * recreation while fields set directly would be lost.
     */
    public static PermissionDialogFragment newInstance(int permissionRequestCode, PermissionDialogUiModel permissionDialogUiModel) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_FEATURE_PERMISSION, permissionRequestCode);
        args.putParcelable(EXTRA_UI_MODEL, permissionDialogUiModel);
        PermissionDialogFragment dialog = new PermissionDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements the callback takes precedence over the activity. If
        // neither implements it, the callback stays null and events are not reported.
        if (getParentFragment() instanceof PermissionCallback) {
            permissionCallback = (PermissionCallback) getParentFragment();
        } else if (context instanceof PermissionCallback) {
            permissionCallback = (PermissionCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        permissionCallback = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs in onStart, once the dialog window exists. It stretches the dialog to full
            // width with content height and clears the default window background so only the
            // inflated layout shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            permissionRequestCode = getArguments().getInt(EXTRA_FEATURE_PERMISSION);
            PermissionDialogUiModel permissionDialogUiModel = getArguments().getParcelable(EXTRA_UI_MODEL);
            PermissionDialogViewModelFactory factory = new PermissionDialogViewModelFactory(permissionDialogUiModel);
            // Passing this fragment as the owner scopes the view model to the dialog rather than
            // to the host.
            viewModel = ViewModelProviders.of(this, factory)
                    .get(PermissionViewModel.class);
        }
        PermissionDialogBinding binding = PermissionDialogBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        initObservers();
        return binding.getRoot();
    }

    private void initObservers() {
        viewModel.getDismiss().observe(this, aVoid -> dismiss());
        viewModel.getRequestPermission().observe(this, aVoid -> {
            // With no callback attached the event is ignored entirely, so the dialog also stays
            // open.
            if (permissionCallback != null) {
                permissionCallback.onRequestPermission(permissionRequestCode);
                // Set before dismiss() so that the dismissal callback reports true for this path.
                isDismissOnRequestPermission = true;
                dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.FullWidthDialog);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Routes a cancel, such as a back press or an outside touch, through dismiss() so the
        // callback also hears about it.
        dismiss();
    }

    public void dismiss(boolean isDismissOnRequestPermission) {
        this.isDismissOnRequestPermission = isDismissOnRequestPermission;
        dismiss();
    }

    @Override
    public void dismiss() {
        // The callback runs before the dialog is torn down, with the flag as last set. A null
        // callback, as after onDetach, just skips the notification.
        if (permissionCallback != null) {
            permissionCallback.onPermissionDialogDismiss(permissionRequestCode, isDismissOnRequestPermission);
        }
        super.dismiss();
    }
}
