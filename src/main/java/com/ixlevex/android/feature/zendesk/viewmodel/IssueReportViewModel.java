/*
 * Drives a two-sheet ticket dialog: the first sheet lists issue options loaded from the Zendesk
 * repository, and the second collects a description that is then submitted with device and account
 * details. Views bind to the public observables, and both picking an option and pressing submit go
 * through onSubmitClick, with spinnerPosition 0 or 1 marking the sheet. Outcomes reach the dialog
 * through liveEvent as CLOSE_DIALOG or DISPLAY_ERROR. setContent must be called before the
 * ON_CREATE callback and before any click or text change, because those paths read contentItem's
 * type; feedback content skips straight to the second sheet.
 */
package com.ixlevex.android.feature.zendesk.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.YumZendeskTicketsRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.zendesk.model.ContentTypeModel;
import com.ixlevex.android.data.feature.zendesk.model.YumTicketFieldModel;
import com.ixlevex.android.data.feature.zendesk.model.YumZedeskSubmitTicketModel;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.zendesk.listener.OnTicketOptionSelected;
import com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions;
import com.ixlevex.android.feature.zendesk.model.ZendeskTicketReportModel;
import com.ixlevex.android.feature.zendesk.model.mapper.ZendeskTicketsListToVM;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.view.binding.EditTextBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IssueReportViewModel extends AndroidViewModel
        implements OnTicketOptionSelected, LifecycleObserver, EditTextBinding.OnDoneListener {

    private static final String TAG = "IssueReportViewModel";
    private final CompositeDisposable disposables;
    private final YumZendeskTicketsRepo repository;
    /**
     * Options shown on the first sheet; cleared in initData and filled from the repository result.
     */
    public final ObservableList<YumZendeskTicketOptions> yumZendeskTicketOptionsObservableList;
    /**
     * Enables the submit button; recomputed on each text change and when moving to the second
     * sheet.
     */
    public final ObservableBoolean isEnabled;
    public final ObservableField<String> description;
    /**
     * Index of the visible sheet: 0 for the option list, 1 for the description form.
     */
    public final ObservableInt spinnerPosition;
    public final ObservableBoolean isFirstSheetDisplayed;
    /**
     * True for issue reports and false for feedback, as set in initData.
     */
    public final ObservableBoolean issueType;
    public final MutableLiveData<ZendeskTicketReportModel> liveEvent;
    /**
     * All ticket field models from the last successful load; the one matching the content type is
     * kept in yumTicketFieldModel, and both go into the submitted ticket.
     */
    private List<YumTicketFieldModel> yumTicketFieldModels;
    private YumTicketFieldModel yumTicketFieldModel;
    private final AuthRepo authRepo;
    private final AccountRepo accountRepo;
    /**
     * Built once in the constructor from package info, device and OS release.
     */
    private final String deviceInfo;
    private ContentTypeModel contentItem;
    private YumZendeskTicketOptions selectedOption;
    public final ObservableBoolean isShowKeyboard;
    public int normalColor;
    public int pressedColor;

    public IssueReportViewModel(Application app, AuthRepo authRepo, AccountRepo accountRepo) {
        super(app);
        this.authRepo = authRepo;
        this.accountRepo = accountRepo;
        isShowKeyboard = new ObservableBoolean();
        liveEvent = new SingleLiveEvent<>();
        repository = DataInjector.getRepoProvider().provideZendeskRepo();
        spinnerPosition = new ObservableInt();
        isFirstSheetDisplayed = new ObservableBoolean(true);
        yumZendeskTicketOptionsObservableList = new ObservableArrayList<>();
        yumTicketFieldModels = new ArrayList<>();
        disposables = new CompositeDisposable();
        description = new ObservableField<>("");
        isEnabled = new ObservableBoolean(true);
        deviceInfo = getZendeskDeviceInfo(app);
        issueType = new ObservableBoolean(true);
    }

    /**
     * Runs only when this view model is added as an observer of a lifecycle that reaches
     * ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        initData();
    }

    @Override
    protected void onCleared() {
        // Disposes a ticket load still in progress so its callbacks no longer reach this view
        // model.
        disposables.clear();
    }

    @Override
    public void onDoneAction() {
        YLog.debug(TAG, "onDoneAction");
        isShowKeyboard.set(false);
    }

    public void onDescriptionFieldFocusChanged(boolean hasFocus) {
        isShowKeyboard.set(hasFocus);
    }

    /**
     * Shared by the submit button and option selection. On sheet 0 it advances to the description
     * sheet and checks the current description; on sheet 1 it submits only if canSubmitReview
     * passes, otherwise it asks the dialog to show an error.
     */
    public void onSubmitClick() {
        if (spinnerPosition.get() == 0) {
            isFirstSheetDisplayed.set(false);
            spinnerPosition.set(spinnerPosition.get() + 1);
            isShowKeyboard.set(true);
            isEnabled.set(canSubmitReview());
        } else {
            if (canSubmitReview()) {
                UserEntity currentUser = accountRepo.getCurrentUser();
                // The ticket carries the chosen option name and the user's email, each null when
                // no option was picked or no user is signed in, plus the trimmed description.
                repository.submitTicket(new YumZedeskSubmitTicketModel(yumTicketFieldModels,
                        yumTicketFieldModel,
                        contentItem,
                        selectedOption != null ? selectedOption.optionName : null,
                        description.get().trim(),
                        deviceInfo,
                        authRepo.isConnected(),
                        currentUser != null ? currentUser.getEmail() : null));
                // The dialog is closed as soon as the ticket is handed to the repository.
                onCloseButton();
            } else {
                ZendeskTicketReportModel liveEventData = new ZendeskTicketReportModel(ZendeskTicketReportModel.EventType.DISPLAY_ERROR);
                liveEvent.setValue(liveEventData);
            }
        }
    }

    public void onBackIconClick() {
        // Feedback has no option sheet to return to, so back closes the dialog there, as it does
        // on sheet 0.
        if (spinnerPosition.get() == 0 || contentItem.getType().equals(ContentTypeModel.Type.Feedback)) {
            onCloseButton();
        } else {
            spinnerPosition.set(0);
            isFirstSheetDisplayed.set(true);
        }
    }

    public void onCloseButton() {
        ZendeskTicketReportModel liveEventData = new ZendeskTicketReportModel(ZendeskTicketReportModel.EventType.CLOSE_DIALOG);
        liveEvent.setValue(liveEventData);
    }

    /**
     * Trims the raw text first, so whitespace-only input counts as empty; for an issue report "
     * printer jam " trims to 11 characters and enables submit, while "jammed" (6) leaves it
     * disabled.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String field = String.valueOf(s).trim();
        boolean fieldOnlySpace = field.equalsIgnoreCase("") || field.equalsIgnoreCase("\t")
                || field.equalsIgnoreCase("\r") || field.equalsIgnoreCase("\n");

        boolean isFeedback = contentItem.getType().equals(ContentTypeModel.Type.Feedback);
        // Feedback only needs some text; issue reports need more than 10 characters
        boolean isDone = isFeedback ? !fieldOnlySpace : !fieldOnlySpace && field.length() > 10;

        isEnabled.set(isDone);
    }

    /**
     * Fetches ticket fields on the io scheduler and handles them on the main thread, where the
     * observable list bound to views is updated. On error the failure is only logged and the
     * option list stays empty.
     */
    private void loadZendeskTickets() {
        // Added to disposables so onCleared can cancel a load still in progress.
        disposables.add(repository.getZendeskTickets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<YumTicketFieldModel>>() {
                    @Override
                    public void onSuccess(List<YumTicketFieldModel> ticketFieldModels) {
                        onLoadZendesckTicketsWithSuccess(ticketFieldModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(TAG, "getZendeskTickets - onError: ", e);
                    }
                }));
    }

    @Override
    public void onItemSelected(YumZendeskTicketOptions selectedItem) {
        selectedOption = selectedItem;
        onSubmitClick();
    }

    public void setContent(ContentTypeModel contentTypeModel) {
        this.contentItem = contentTypeModel;
    }

    private void onLoadZendesckTicketsWithSuccess(List<YumTicketFieldModel> ticketFieldModels) {
        yumTicketFieldModels = ticketFieldModels;
        // The loop does not stop at the first match, so the last field model whose type matches
        // the content type is the one kept.
        for (YumTicketFieldModel ticketFieldModel : yumTicketFieldModels) {
            if (ticketFieldModel.isOfType(contentItem.getType().toString())) {
                yumTicketFieldModel = ticketFieldModel;
            }
        }
        // When no model matches, the mapper is skipped and the option list stays as initData
        // cleared it.
        if (yumTicketFieldModel != null) {
            new ZendeskTicketsListToVM().map(yumTicketFieldModel, yumZendeskTicketOptionsObservableList);
        }
    }

    /**
     * Builds three lines, each a label from string resources followed by a value and a newline:
     * app version as versionName(versionCode), device name, and Android release. If the package
     * lookup fails, the version is left empty.
     */
    private String getZendeskDeviceInfo(Context context) {
        String ixlevexVersion = "";
        try {
            ixlevexVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            ixlevexVersion += ("(" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            YLog.error(TAG, e.getMessage());
        }
        String androidVersion = Build.VERSION.RELEASE;
        String deviceName = getDeviceName();
        StringBuilder deviceInfo = new StringBuilder(context.getResources().getString(R.string.ixlevex_android_version));
        deviceInfo.append(ixlevexVersion);
        deviceInfo.append("\n");
        deviceInfo.append(context.getResources().getString(R.string.device));
        deviceInfo.append(deviceName);
        deviceInfo.append("\n");
        deviceInfo.append(context.getResources().getString(R.string.os_version));
        deviceInfo.append(androidVersion);
        deviceInfo.append("\n");
        return new String(deviceInfo);
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the manufacturer when the model name already includes it: manufacturer
        // "abc" with model "abc X1" gives the capitalized model alone, while model "X1" gives the
        // capitalized manufacturer, a space and "X1".
        if (model.startsWith(manufacturer)) {
            return StringUtils.toCapitalized(model);
        } else {
            return StringUtils.toCapitalized(manufacturer) + " " + model;
        }
    }

    /**
     * Same length rule as onTextChanged but read from description, for checks not driven by
     * typing; a trimmed description of 10 characters fails for an issue report but passes for
     * feedback.
     */
    private boolean canSubmitReview() {
        boolean isNotEmpty = !TextUtils.isEmpty(description.get().trim());
        if (contentItem.getType().equals(ContentTypeModel.Type.Feedback)) {
            return isNotEmpty;
        } else {
            return isNotEmpty && description.get().trim().length() > 10;
        }
    }

    /**
     * Resets the options and starts a fresh load each time ON_CREATE fires. Feedback jumps to
     * sheet 1 with the keyboard up and the submit state checked against the current description;
     * issue reports stay on sheet 0 as set in the constructor.
     */
    private void initData() {
        yumZendeskTicketOptionsObservableList.clear();
        loadZendeskTickets();
        if (contentItem.getType().equals(ContentTypeModel.Type.Feedback)) {
            spinnerPosition.set(1);
            isEnabled.set(canSubmitReview());
            issueType.set(false);
            isFirstSheetDisplayed.set(false);
            isShowKeyboard.set(true);
        } else {
            issueType.set(true);
        }
    }
}
