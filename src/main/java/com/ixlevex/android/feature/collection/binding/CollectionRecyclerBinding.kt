/*
 * Data-binding adapters that fill RecyclerViews from layout attributes. On the first bind, which
 * they detect by the RecyclerView having no adapter, each one creates the adapter and a
 * LinearLayoutManager. Every later bind only pushes the new items into the existing adapter. Touch
 * listeners are added only on that first bind, so repeated binds do not stack them. Which of the
 * two collectionItems overloads runs depends on whether the swipeListener attribute is set.
 */
package com.ixlevex.android.feature.collection.binding

import android.view.MotionEvent

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.feature.collection.adapter.CollectionsDrawerAdapter
import com.ixlevex.android.feature.collection.adapter.YumsSearchAdapter
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI
import com.ixlevex.android.feature.collection.model.CollectionDrawerListener
import com.ixlevex.android.feature.collection.model.YumSearchItemUI
import com.ixlevex.android.feature.profile.adapter.CollectionsAdapter
import com.ixlevex.android.feature.profile.listener.OnCollectionSelected
import com.ixlevex.android.feature.profile.model.CollectionItemUi
import com.ixlevex.android.view.SwipeLayout
import com.ixlevex.android.view.listener.OnItemSelectedListener

object CollectionRecyclerBinding {

    @BindingAdapter("collections", "handler")
    @JvmStatic
    fun setCollectionsDrawer(
            recyclerView: RecyclerView,
            items: List<CollectionDrawerItemUI>?,
            listener: CollectionDrawerListener?) {
        // Read before an adapter might be created below, so the touch listener is added exactly
        // once per RecyclerView.
        val firstBind = recyclerView.adapter == null
        // With null items or a null listener nothing is set up. The adapter then stays null, the
        // touch listener below is skipped, and a later bind with both values present still counts
        // as the first.
        if (items != null && listener != null) {
            var adapter = recyclerView.adapter

            if (adapter == null) {
                adapter = CollectionsDrawerAdapter()

                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = adapter
            }

            (adapter as CollectionsDrawerAdapter).setListener(listener)
            // The listener is set first, so the rebind that setItems starts already uses it.
            adapter.setItems(items)
        }

        // Keep the list's parent from intercepting touches between a down and an up event.
        if (firstBind && recyclerView.adapter != null) recyclerView.addOnItemTouchListener(object: RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when(e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Calls the RecyclerView's parent, not the list itself, so any container
                        // that holds the drawer list stops taking over the gesture.
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP -> {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false never claims the gesture, so rows still get taps and the list
                // still scrolls.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    @BindingAdapter("searchItems", "handler")
    @JvmStatic
    fun setYumsSearchResults(
            recyclerView: RecyclerView,
            items: List<YumSearchItemUI>,
            handler: OnItemSelectedListener<YumSearchItemUI>) {
        // The handler is only used when the adapter is created. A later bind with a different
        // handler keeps the first one.
        var adapter = recyclerView.adapter

        if (adapter == null) {
            adapter = YumsSearchAdapter(handler)

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }

        (adapter as YumsSearchAdapter).setItems(items)
    }

    @BindingAdapter("collectionItems", "handler", "swipeListener")
    @JvmStatic
    fun setCollectionItems(
            recyclerView: RecyclerView,
            items: List<CollectionItemUi>,
            handler: OnCollectionSelected,
            swipeListener: SwipeLayout.SwipeListener) {
        var adapter = recyclerView.adapter
        // Also read before the adapter is created, so the swipe touch listener below is added only
        // on the first bind.
        val firstBind = adapter == null

        if (adapter == null) {
            // handler and swipeListener are fixed here; later binds only replace the items.
            adapter = CollectionsAdapter(handler, swipeListener)

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }

        (adapter as CollectionsAdapter).setItems(items)

        // hasItemSwiped is read on each ACTION_DOWN, so the decision follows the swipe state at
        // the start of each gesture.
        if (firstBind) recyclerView.addOnItemTouchListener(object: RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when(e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // While an item is swiped open, stop intercepting so the list doesn't scroll.
                        rv.requestDisallowInterceptTouchEvent(handler.hasItemSwiped())
                    }
                    MotionEvent.ACTION_UP -> {
                        // Allow intercepting again once the gesture ends.
                        rv.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Never consumes the event; the rows and swipe layouts still get it.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * Variant without swipeListener. It passes null and adds no touch listener. If a RecyclerView
     * was first bound through the other overload, this one reuses that adapter with its original
     * handlers.
     */
    @BindingAdapter("collectionItems", "handler")
    @JvmStatic
    fun setCollectionItems(
            recyclerView: RecyclerView,
            items: List<CollectionItemUi>,
            handler: OnCollectionSelected) {
        var adapter = recyclerView.adapter

        if (adapter == null) {
            adapter = CollectionsAdapter(handler, null)

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }

        (adapter as CollectionsAdapter).setItems(items)
    }
}
