/*
 * Shows a full-width dialog for reporting an issue about a content item. showTicketReport passes
 * the item in the arguments; onCreate reads it, hands it to the view model, registers the view
 * model as a lifecycle observer and listens to its events. The layout binds to that same view
 * model. Back presses go to the view model instead of closing the dialog, and the fragment
 * dismisses itself or shows a feedback alert when the view model sends an event.
 */
package com.ixlevex.android.feature.zendesk;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.zendesk.model.ContentTypeModel;
import com.ixlevex.android.databinding.IssueReportLayoutBinding;
import com.ixlevex.android.feature.zendesk.model.TicketReportVMFactory;
import com.ixlevex.android.feature.zendesk.model.ZendeskTicketReportModel;
import com.ixlevex.android.feature.zendesk.viewmodel.IssueReportViewModel;
import com.ixlevex.android.fragments.AlertFragment;

public class ZendeskTicketReportDialogFragment extends DialogFragment {

    private static final String TAG = "ZendeskTicketReportDialogFragment";

    /**
     * Argument key for the content item, written by showTicketReport and read in onCreate.
     */
    private static final String CONTENT_ITEM = "contentItem";
    private IssueReportViewModel issueReportViewModel;
    private IssueReportLayoutBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Overriding back on the dialog itself keeps the default dismiss from running. The view
        // model is already set here because the fragment's onCreate runs before onCreateDialog.
        Dialog dialog = new Dialog(getContext(), R.style.FullWidthDialog) {
            @Override
            public void onBackPressed() {
                YLog.debug(TAG, "on back press");
                issueReportViewModel.onBackIconClick();
            }
        };
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here: a fragment made without showTicketReport has none, and this
        // line then throws.
        ContentTypeModel contentItem = getArguments().getParcelable(CONTENT_ITEM);
        issueReportViewModel = ViewModelProviders.of(this, new TicketReportVMFactory(requireActivity().getApplication())).get(IssueReportViewModel.class);
        issueReportViewModel.setContent(contentItem);
        // Registering as an observer lets the view model react to this fragment's lifecycle
        // events.
        getLifecycle().addObserver(issueReportViewModel);
        // Events are observed with the fragment as owner, so delivery stops once the fragment is
        // destroyed.
        issueReportViewModel.liveEvent.observe(this, this::onVMEvent);
    }

    @Override
    public void onStart() {
        super.onStart();
        //Remove the background overlay
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog window exists by then; it makes the dialog full
            // width, with a height that fits its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = IssueReportLayoutBinding.inflate(inflater, container, false);
        // The layout's bindings use the same view model instance that was created in onCreate.
        binding.setViewModel(issueReportViewModel);

        // The dialog exists here because DialogFragment creates it before the view. With this mode
        // the window resizes when the keyboard opens, instead of being covered by it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so it does not outlive the view.
        binding = null;
    }

    public static void showTicketReport(FragmentManager fragmentManager, ContentTypeModel contentItem) {
        // Looks for an existing dialog by tag so repeated calls do not stack dialogs; if one is
        // already present, the new content item is ignored.
        ZendeskTicketReportDialogFragment fragment = (ZendeskTicketReportDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ZendeskTicketReportDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(CONTENT_ITEM, contentItem);
            fragment.setArguments(bundle);
            fragment.show(fragmentManager, TAG);
        }
    }

    private void onVMEvent(ZendeskTicketReportModel zendeskTicketReportModel) {
        // Type 2 asks for a longer description and type 1 closes the dialog. Other values are
        // ignored.
        switch (zendeskTicketReportModel.eventType) {
            case 2 : {
                showFeedbackMessageAlert();
                break;
            }
            case 1 : {
                this.dismiss();
                break;
            }
        }
    }

    private void showFeedbackMessageAlert() {
        AlertFragment feedbackMessageAlert = new AlertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("message", R.string.report_feedback_message);
        bundle.putInt("details", R.string.report_feedback_content);
        bundle.putInt("button_text", R.string.otf_forgot_password_okay);
        feedbackMessageAlert.setArguments(bundle);
        try {
            // show throws IllegalStateException once the fragment's state has been saved; in that
            // case the alert is simply not shown.
            feedbackMessageAlert.show(getChildFragmentManager(), "genericErrorDialog");
        } catch (IllegalStateException ex) {
            //do nothing
        }
    }
}
