/*
 * Data-binding adapters for SwipeLayout. They open or close the layout and manage its swipe
 * listeners. Some replace all listeners and others add to them. The collection adapter also
 * reports open and close for a specific item.
 */
package com.ixlevex.android.view.binding;

import androidx.databinding.BindingAdapter;

import com.ixlevex.android.view.SwipeLayout;

public class SwipeLayoutBinding {

    @BindingAdapter("toState")
    public static void closeSwipeLayout(SwipeLayout swipeLayout, boolean toState) {
        if (toState) {
            // true is passed as the smooth argument, as in the two-flag overload below.
            swipeLayout.open(true);
        } else {
            swipeLayout.close(true);
        }
    }


    @BindingAdapter("swipeLayoutSwipeListener")
    public static void setSwipeListener(SwipeLayout swipeLayout,
                                        SwipeLayout.SwipeListener swipeListener) {
        // All listeners are removed first, so this adapter leaves exactly the bound listener
        // attached.
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(swipeListener);
    }

    // Use to add listener without removing the existing listeners
    @BindingAdapter("swipeLayoutAddListener")
    public static void addSwipeListener(SwipeLayout swipeLayout,
                                        SwipeLayout.SwipeListener swipeListener) {
        swipeLayout.addSwipeListener(swipeListener);
    }

    @BindingAdapter(value = {"collectionSwipeListener2", "itemSwipeListener", "itemSwipeable"})
    public static void setCollectionSwipeListener(SwipeLayout swipeLayout,
                                                  SwipeLayout.SwipeListener swipeListener,
                                                  final OnSwipeItemListener itemSwipeListener,
                                                  final SwipeableItem item) {
        // This clears all listeners, then attaches the bound listener and a second one that
        // reports this item's open and close.
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(swipeListener);
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onOpen(SwipeLayout swipeLayout) {
                itemSwipeListener.onOpened(item);
            }

            @Override
            public void onClose(SwipeLayout swipeLayout) {
                itemSwipeListener.onClosed();
            }
        });
    }

    @BindingAdapter(value = {"swiped", "smooth"})
    public static void closeSwipeLayout(SwipeLayout swipeLayout, boolean swiped, boolean smooth) {
        // A false value does nothing; it never opens the layout.
        if (swiped) {
            swipeLayout.close(smooth);
        }
    }

    public interface OnSwipeItemListener {
        /**
         * Both callbacks default to empty, so implementers override only the one they need.
         */
        default void onOpened(SwipeableItem item) {

        }

        default void onClosed() {

        }
    }

    /**
     * Declares no members and is passed back unchanged to onOpened.
     */
    public interface SwipeableItem {

    }
}
