/*
 * Shows a full-screen, centred, title-less dialog built from a layout with an optional message,
 * details text, icon, a close button and any number of labelled choice buttons. The Builder
 * gathers the content, and build() constructs the dialog, fills or hides each view, adds buttons
 * in order and sets the content view. Once laid out, the panel is resized to a share of the
 * display width that depends on tablet and orientation. A button press reports its id to the
 * listener and dismisses; other dismissals report onDismiss at most once.
 */
package com.ixlevex.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.util.LayoutUtils;

import java.util.ArrayList;

public class CustomAlertDialog extends Dialog {
    private Context context;
    /**
     * Cleared after onDismiss fires or a button press is reported, so the listener hears about
     * each dialog's end only one way.
     */
    private boolean shouldCallOnDismiss = true;
    AlertDialogListener dialogListener;
    ImageButton closeButton;
    TextView messageTextView;
    TextView detailsTextView;
    ImageView iconImage;
    private ArrayList<TextView> choiceButtons = new ArrayList<>();
    ViewGroup buttonsContainer;
    private View rootView;

    /**
     * Divisor on the display width: 2 on landscape tablets, 1.5 on portrait tablets, 1 otherwise.
     * It is fixed at construction from the orientation at that moment.
     */
    private float tabletWidthModifier;

    /**
     * Protected so dialogs come from the Builder. The context must be an Activity, because the
     * layout listener casts it to read the display size.
     */
    protected CustomAlertDialog(Context context) {
        super(context);
        this.context = context;
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_alert_dialog, null, false);
        setupView();
    }


    public void setDialogListener(AlertDialogListener alertDialogListener) {
        this.dialogListener = alertDialogListener;
    }

    public interface AlertDialogListener {
        void onButtonPressed(int buttonId);
        void onDismiss();
    }

    /**
     * Label and caller-chosen id for one button; it is stored as the button view's tag so the
     * shared click listener can recover the id.
     */
    private static class ButtonHolder
    {
        String buttonString;
        int buttonId;

        public ButtonHolder(String string, int id) {
            buttonId = id;
            buttonString = string;
        }
    }

    /**
     * Collects content and options; nothing is created until build(), and each call to build()
     * makes a new dialog.
     */
    public static class Builder {
        private Context context;
        private String message;
        private String details;
        private boolean isCancelable = true;
        private boolean noAnimationOnShow = false;
        private ArrayList<ButtonHolder> buttons = new ArrayList<>();
        private AlertDialogListener listener;
        private int iconResourceId;

        public Builder(Context context) {
            this.context = context;
        }

        public boolean isNoAnimationOnShow() {
            return noAnimationOnShow;
        }

        /**
         * Returns void, unlike the other setters, so it can't be chained.
         */
        public void setNoAnimationOnShow(boolean noAnimationOnShowFlag) {
            this.noAnimationOnShow = noAnimationOnShowFlag;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int stringResourceId) {
            this.message = context.getResources().getString(stringResourceId);
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setDetails(int detailsResourceId) {
            this.details = context.getResources().getString(detailsResourceId);
            return this;
        }

        public Builder setDetails(String details) {
            this.details = details;
            return this;
        }

        /**
         * An id of 0 leaves the icon hidden, as 0 is never a valid resource id.
         */
        public Builder setMessageIcon(int iconResource) {
            iconResourceId = iconResource;
            return this;
        }

        public Builder setDialogListener(AlertDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Buttons appear in the order added; ids need not be unique, since the listener just
         * receives whatever id was given.
         */
        public Builder addButton(String buttonLabel, int buttonId) {
            buttons.add(new ButtonHolder(buttonLabel, buttonId));
            return this;
        }

        public Builder addButton(int buttonLabelResourceId, int buttonId) {
            buttons.add(new ButtonHolder(context.getResources().getString(buttonLabelResourceId), buttonId));
            return this;
        }

        public CustomAlertDialog build() {
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
            customAlertDialog.setDialogListener(listener);

            if (message != null) {
                customAlertDialog.messageTextView.setText(message);
            }
            else {
                customAlertDialog.messageTextView.setVisibility(View.GONE);
            }

            if (details != null) {
                customAlertDialog.detailsTextView.setText(details);
            }
            else {
                customAlertDialog.detailsTextView.setVisibility(View.GONE);
            }

            if (iconResourceId != 0) {
                customAlertDialog.iconImage.setImageResource(iconResourceId);
            }
            else {
                customAlertDialog.iconImage.setVisibility(View.GONE);
            }

            for (ButtonHolder holder : buttons) {
                customAlertDialog.createButtonView(holder);
            }
            // A non-cancelable dialog also ignores back and outside taps and loses its close
            // button, leaving only the choice buttons or code to dismiss it.
            customAlertDialog.setCancelable(isCancelable);
            customAlertDialog.setCanceledOnTouchOutside(isCancelable);
            if (!isCancelable) {
                customAlertDialog.closeButton.setVisibility(View.GONE);
            }
            // Runs after requestWindowFeature in setupView, which Android requires to precede
            // setContentView.
            customAlertDialog.setContentView(customAlertDialog.rootView);

            // Swaps the window animation style chosen in setupView for one without a show
            // animation.
            if (noAnimationOnShow) {
                customAlertDialog.setNoAnimationOnShow();
            }

            return customAlertDialog;
        }
    }

    private void setupView() {
        messageTextView = (TextView) rootView.findViewById(R.id.alert_message);
        detailsTextView = (TextView) rootView.findViewById(R.id.alert_details);
        iconImage = (ImageView) rootView.findViewById(R.id.alert_icon);
        closeButton = (ImageButton) rootView.findViewById(R.id.alert_close_button);
        buttonsContainer = (ViewGroup) rootView.findViewById(R.id.alert_buttons_container);

        if (LayoutUtils.isTablet(getContext())) {
            if (LayoutUtils.isLandscape(getContext())) {
                tabletWidthModifier = 2.0f;
            }
            else {
                tabletWidthModifier = 1.5f;
            }
        }
        else {
            tabletWidthModifier = 1.0f;
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getWindow().getAttributes().windowAnimations = R.style.AnimationAlertDialog;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window fills the screen with an empty BitmapDrawable background, so the layout's own
        // panel supplies all visible framing.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // The width can only be set once the view is attached and measured, so it is deferred to
        // the first layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutChangedListener);

        getWindow().setBackgroundDrawable(new BitmapDrawable());
    }

    private void setNoAnimationOnShow() {
        getWindow().getAttributes().windowAnimations = R.style.ShowNoAnimationAlertDialog;
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutChangedListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removed first so the resize, which itself triggers layout, runs only once.
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            ViewGroup mainView = (ViewGroup) rootView.findViewById(R.id.alert_root_view);
            ViewGroup.LayoutParams layoutParams = mainView.getLayoutParams();
            // A 1200 px wide display gives 600 px on a landscape tablet, 800 px on a portrait
            // tablet and 1200 px on a phone.
            layoutParams.width = (int)((size.x) / tabletWidthModifier);
            mainView.setLayoutParams(layoutParams);
        }
    };

    View.OnClickListener buttonsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof ButtonHolder) {
                ButtonHolder holder = (ButtonHolder)tag;
                if (dialogListener != null) {
                    dialogListener.onButtonPressed(holder.buttonId);
                    // Setting the flag after the callback keeps the following dismiss() from also
                    // sending onDismiss.
                    shouldCallOnDismiss = false;
                }
                dismiss();
            }
        }
    };

    private void createButtonView(ButtonHolder holder) {
        final TextView buttonView;
        // Alternates layouts by position: with no buttons added yet the even layout is used, so
        // the 1st, 3rd, … buttons get the even style and the 2nd, 4th, … the odd one.
        if (choiceButtons.size()%2 == 1) {
            buttonView = (TextView)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_alert_dialog_button_odd, buttonsContainer, false);                 
        }
        else {
            buttonView = (TextView)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_alert_dialog_button_even, buttonsContainer, false);
        }

        buttonView.setTag(holder);
        buttonView.setText(holder.buttonString);
        
        // choiceButtons only serves as the count for this alternation.
        choiceButtons.add(buttonView);
        buttonView.setOnClickListener(buttonsListener);
        buttonsContainer.addView(buttonView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the flag and listener makes repeated dismiss() calls, including the one after a
        // button press, silent.
        if (shouldCallOnDismiss && dialogListener != null) {
            dialogListener.onDismiss();
            shouldCallOnDismiss = false;
            dialogListener = null;
        }
    }
}
