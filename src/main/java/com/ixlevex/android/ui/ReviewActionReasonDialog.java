/*
 * Shows a bottom-aligned, undimmed dialog of three flag reasons for one review. When a reason is
 * tapped, it starts a request through RequestIntentService to flag the review with that reason,
 * then dismisses itself. The static factory returns the instance already registered under the
 * fragment tag, or builds a new one holding the review id, photo count, user name and result
 * receiver. showReviewFlagReasonDialog then adds it at once. Review id and user name survive view
 * and instance recreation through a Bundle snapshot taken in onDestroyView or onSaveInstanceState
 * and read back in onCreate and onCreateView; the receiver does not, so a caller re-attaches it
 * with setReceiver.
 */
package com.ixlevex.android.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;

public class ReviewActionReasonDialog extends DialogFragment {
  private static final String SAVED_BUNDLE_TAG = "saved_bundle";
  private static final String REVIEW_ID_TAG = "review_id";
  private static final String USER_NAME_TAG = "user_name";
  private static final String RECEIVER_TAG = "receiver";

  public static final String REVIEW_ACTION_REASON_DIALOG_FRAGMENT_TAG = "reviewFlagReasonDialog";

  private String reviewId;
  private int reviewPhotosCount;
  private String userName;
  /**
   * True when savedState was taken in onDestroyView and no onSaveInstanceState has used it yet.
   */
  private boolean createdStateInDestroyView;
  private RequestResultReceiver receiver;

  /**
   * Snapshot of review id and user name; the fields are nulled when the view is destroyed, so this
   * is where they are read back from.
   */
  private Bundle savedState = null;

  @Nullable
  public static ReviewActionReasonDialog getReviewFlagReasonDialog(
      @NonNull FragmentActivity activity) {
    return (ReviewActionReasonDialog) activity.getSupportFragmentManager()
        .findFragmentByTag(REVIEW_ACTION_REASON_DIALOG_FRAGMENT_TAG);
  }

  public static ReviewActionReasonDialog createReviewFlagReasonDialog(
      @NonNull FragmentActivity activity, @NonNull String reviewId, int reviewPhotosCount,
      String userName, RequestResultReceiver receiver) {
    // When a dialog already exists under the tag, for example after the activity was recreated, it
    // is returned unchanged and the arguments passed here are ignored; the caller must call
    // setReceiver on it to get results again.
    ReviewActionReasonDialog reviewFlagReasonDialog = getReviewFlagReasonDialog(activity);
    if (reviewFlagReasonDialog == null) {
      reviewFlagReasonDialog = new ReviewActionReasonDialog();
      reviewFlagReasonDialog.reviewId = reviewId;
      reviewFlagReasonDialog.reviewPhotosCount = reviewPhotosCount;
      reviewFlagReasonDialog.userName = userName;
      reviewFlagReasonDialog.receiver = receiver;
      reviewFlagReasonDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ReviewFlagReasonDialogTheme);
    }
    return reviewFlagReasonDialog;
  }

  public void showReviewFlagReasonDialog(@NonNull FragmentActivity activity) {
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    // Committing with state loss allowed lets the add go through even after the activity saved its
    // state, and executing pending transactions right away makes the fragment findable by tag as
    // soon as this returns.
    fragmentManager.beginTransaction().add(this, REVIEW_ACTION_REASON_DIALOG_FRAGMENT_TAG)
        .commitAllowingStateLoss();
    fragmentManager.executePendingTransactions();
  }


  private Bundle saveState() {
    Bundle state = new Bundle();
    state.putString(REVIEW_ID_TAG, reviewId);
    state.putString(USER_NAME_TAG, userName);
    return state;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      savedState = savedInstanceState.getBundle(SAVED_BUNDLE_TAG);
      // Only review id and user name are in the snapshot; reviewPhotosCount and receiver are not
      // restored here.
      reviewId = savedState.getString(REVIEW_ID_TAG);
      userName = savedState.getString(USER_NAME_TAG);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    alignBottom(dialog);
    return dialog;
  }

  private void alignBottom(Dialog dialog) {
    Window window = dialog.getWindow();
    android.view.WindowManager.LayoutParams wlp = window.getAttributes();

    wlp.gravity = Gravity.BOTTOM;
    // Clearing the dim flag leaves the screen behind the dialog undimmed.
    wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    window.setAttributes(wlp);
  }

  @Override
  public void onResume() {
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Stretches the dialog window to match its parent's width each time the fragment resumes.
      ViewGroup.LayoutParams params = dialog.getWindow().getAttributes();
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }
    super.onResume();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.review_flag_dialog, container);
    // After onDestroyView nulled the fields, a recreated view gets them back from the snapshot.
    if (savedState != null) {
      reviewId = savedState.getString(REVIEW_ID_TAG);
      userName = savedState.getString(USER_NAME_TAG);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Snapshot first, then clear, so the values are kept; the flag tells onSaveInstanceState this
    // snapshot is current. The receiver is dropped too and is not in the snapshot.
    savedState = saveState();
    createdStateInDestroyView = true;
    reviewId = null;
    userName = null;
    receiver = null;
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Each of the three rows sends its own reason and then dismisses; the request is started
    // before dismiss so the fields are read before onDestroyView clears them.
    TextView spamFlagView = view.findViewById(R.id.review_flag_spam);
    TextView irrelevantFlagView = view.findViewById(R.id.review_flag_irrelevant);
    TextView inappropriateFlagView = view.findViewById(R.id.review_flag_inappropriate);
    spamFlagView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onReasonSelected(Review.ActionReason.SPAM);
        dismiss();
      }
    });
    irrelevantFlagView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onReasonSelected(Review.ActionReason.OFFTOPIC);
        dismiss();
      }
    });
    inappropriateFlagView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onReasonSelected(Review.ActionReason.INAPPROPRIATE);
        dismiss();
      }
    });
  }

  /**
   * Starts the flag request with the current review id, photo count, user name and receiver; it
   * passes getContext(), so it needs the fragment to be attached.
   */
  public void onReasonSelected(Review.ActionReason flagReason) {
    RequestIntentService
        .startActionCreateReviewAction(getContext(), receiver, reviewId, reviewPhotosCount, userName, Review.ActionType.FLAG, flagReason);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Null fields mean the view was destroyed, so the snapshot is the only copy; with no snapshot
    // yet (a dialog made with no user name) the fields are saved. The flag is reset so a later save
    // takes a fresh snapshot.
    if (reviewId == null || userName == null) {
      outState.putBundle(SAVED_BUNDLE_TAG, savedState != null ? savedState : saveState());
    } else {
      outState.putBundle(SAVED_BUNDLE_TAG, createdStateInDestroyView ? savedState : saveState());
    }
    createdStateInDestroyView = false;
    super.onSaveInstanceState(outState);
  }

  /**
   * Re-attaches the result receiver, which onDestroyView clears and no saved state restores.
   */
  public void setReceiver(RequestResultReceiver receiver) {
    this.receiver = receiver;
  }
}
