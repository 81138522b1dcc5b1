/*
 * A DialogFragment for an information dialog with an action button and a close button, both of
 * which report to an optional ClickDialogListener. showDialog reuses the instance found under its
 * tag, or adds a new one and runs the transaction at once. The action button reports
 * onButtonSelected and the close button reports onDismiss. Every path ends in dismiss, whose
 * onDismiss callback tells any listener still set and then clears it.
 */
package com.ixlevex.android.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixlevex.android.R;

public class InstacartInfoDialogFragment extends DialogFragment
{
    public static final String  INSTACART_DIALOG_FRAGMENT_TAG = "instacartDialog";

    private ClickDialogListener listener;

    public static InstacartInfoDialogFragment showDialog(FragmentActivity activity)
    {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Looking the dialog up by tag means repeated calls return the same fragment instead of
        // stacking a second dialog.
        InstacartInfoDialogFragment dialog = (InstacartInfoDialogFragment) fm.findFragmentByTag(INSTACART_DIALOG_FRAGMENT_TAG);
        if (dialog == null)
        {
            dialog = new InstacartInfoDialogFragment();
            // commitAllowingStateLoss permits the add even after the activity's state is saved.
            // executePendingTransactions runs it at once, so the fragment is attached on return
            // and a later tag lookup finds it.
            fm.beginTransaction().add(dialog, INSTACART_DIALOG_FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return dialog;
    }

    public ClickDialogListener getListener()
    {
        return listener;
    }

    public void setListener(ClickDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if(listener != null)
        {
            listener.onDismiss();
        }
        // Clearing the listener after notifying means it is told of dismissal at most once through
        // this path.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.instacart_information_dialog, container);
        // Runs before the dialog's content is set, which is when a no-title request is still
        // accepted.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        View instacartButton = view.findViewById(R.id.instacart_button_layout);
        View alertCloseButton = view.findViewById(R.id.alert_close_button);

        instacartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (listener != null)
                {
                    // On the action path the listener gets onButtonSelected first, then onDismiss
                    // as well through the dismiss callback.
                    listener.onButtonSelected();
                }

                InstacartInfoDialogFragment.this.dismiss();
            }
        });

        alertCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (listener != null)
                {
                    listener.onDismiss();
                    // Clearing before dismiss leaves onDismiss with no listener, so the close path
                    // reports dismissal exactly once.
                    listener = null;
                }

                InstacartInfoDialogFragment.this.dismiss();
            }
        });
    }

    public interface ClickDialogListener
    {
        public void onButtonSelected();

        public void onDismiss();
    }

}
