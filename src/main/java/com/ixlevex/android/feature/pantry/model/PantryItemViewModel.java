/*
 * Holds the observable display state of one pantry row and turns swipe gestures and back-view
 * button taps into calls on two listeners. The swipe layout reports open and close through
 * layoutSwipeListener, which forwards them to the expandable-list listener and mirrors the open
 * state in swipeItem. Each action method first reports the row closed to that listener and then
 * hands the item id to the pantry actions listener. The action methods therefore need both
 * listeners, which the no-argument constructor leaves null.
 */
package com.ixlevex.android.feature.pantry.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.feature.pantry.listeners.PantrySwipeActionsListener;
import com.ixlevex.android.feature.shopping.list.listeners.ExpandableSwipeListViewListener;
import com.ixlevex.android.feature.shopping.list.vm.IShoppingListItemViewModel;
import com.ixlevex.android.feature.shopping.list.vm.SwipeableItem;
import com.ixlevex.android.ui.ToggleImageView;
import com.ixlevex.android.view.SwipeLayout;

public class PantryItemViewModel extends ViewModel
    implements ToggleImageView.OnCheckedListener, IShoppingListItemViewModel, SwipeableItem {

  public final ObservableField<String> recipeDescription = new ObservableField<>();
  public final ObservableField<String> title = new ObservableField<>();

  public final ObservableInt viewBg = new ObservableInt();
  public final ObservableInt backViewBg = new ObservableInt();
  public final ObservableInt badgeBg = new ObservableInt();

  public final ObservableBoolean firstBackBtnVisibility = new ObservableBoolean(true);
  public final ObservableInt firstBackBtnImgRes = new ObservableInt();
  public final ObservableInt firstBackBtnTextRes = new ObservableInt();

  public final ObservableBoolean shouldShowDivider = new ObservableBoolean(true);
  public final ObservableBoolean isEmptyHolder = new ObservableBoolean(false);
  public final ObservableBoolean swipeEnabled = new ObservableBoolean(true);
  public final ObservableBoolean isInShoppingList = new ObservableBoolean(false);
  public final ObservableInt backViewAddToSLTint = new ObservableInt();
  public final ObservableBoolean swipeItem = new ObservableBoolean(false);
  public final ObservableBoolean isListEnabled = null;

  private ExpandableSwipeListViewListener swipeListener;
  private PantrySwipeActionsListener swipeActionsListener;
  public boolean isSubmenuExposed;
  private boolean isRunningLow;
  private String id;

  /**
   * Open and close are forwarded only when a list listener exists, and swipeItem is updated in
   * that same branch, so without a listener swipeItem keeps whatever toggleSwipe last set.
   */
  public SwipeLayout.SwipeListener layoutSwipeListener = new SwipeLayout.SwipeListener() {
    @Override
    public void onStartOpen(SwipeLayout layout) {
      if (swipeListener != null) {
        swipeListener.onStartOpen();
      }
    }

    @Override
    public void onOpen(SwipeLayout layout) {
      if (swipeListener != null) {
        swipeListener.onOpened(PantryItemViewModel.this);
        swipeItem.set(true);
      }
    }

    @Override
    public void onStartClose(SwipeLayout layout) {

    }

    @Override
    public void onClose(SwipeLayout layout) {
      if (swipeListener != null) {
        swipeListener.onClosed();
        swipeItem.set(false);
      }
    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

    }
  };

  public PantryItemViewModel() {
    this(null, null);
  }

  public PantryItemViewModel(ExpandableSwipeListViewListener swipeListener,
      PantrySwipeActionsListener actionsListener) {
    // Every instance starts flagged as an empty holder, overriding the field's false default, and
    // the flag stays true until something sets it to false.
    isEmptyHolder.set(true);
    this.swipeListener = swipeListener;
    swipeActionsListener = actionsListener;
  }

  @Override
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Needs both listeners; the row is reported closed before deletion of the item with this id is
   * requested.
   */
  public void deletePantryItem() {
    swipeListener.onClosed();
    swipeActionsListener.deletePantryItem(id);
  }

  @Override
  public void toggleSwipe() {
    // Flips the open state directly, without notifying the list listener.
    swipeItem.set(!swipeItem.get());
  }

  /**
   * One button toggles membership: an item already in the shopping list is removed, any other is
   * added.
   */
  public void addPantryItemToShopping() {
    swipeListener.onClosed();
    if (isInShoppingList.get()) {
      swipeActionsListener.removeFromShopping(id);
    } else {
      swipeActionsListener.addToShopping(id);
    }
  }

  /**
   * The running-low flag from setRunningLow picks the action: refresh when true, edit otherwise.
   */
  public void firstAction() {
    swipeListener.onClosed();
    if (isRunningLow) {
      swipeActionsListener.refreshItemInPantry(id);
    } else {
      swipeActionsListener.editPantryItem(id);
    }
  }

  public void setRunningLow(boolean runningLow) {
    isRunningLow = runningLow;
  }

  public boolean isSubmenuExposed() {
    return isSubmenuExposed;
  }

  public void setSubmenuExposed(boolean submenu) {
    isSubmenuExposed = submenu;
  }

  /**
   * The menu icon needs a hidden submenu and a non-null description; an empty description string
   * still counts as present.
   */
  public boolean shouldDisplayMenuIcon() {
    return !isSubmenuExposed && recipeDescription.get() != null;
  }

  @Override
  public int getViewType() {
    // Returns the same constant for every instance, so all pantry rows share one view type.
    return 3;
  }

  @Override
  public void onChecked(boolean isChecked) {
    //do nothing
  }
}
