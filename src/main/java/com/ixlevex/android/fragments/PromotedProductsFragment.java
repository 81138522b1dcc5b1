/*
 * Shows the essential items from AppDataSource in a vertical RecyclerView and passes each add or
 * remove toggle in the adapter to a listener set by the host. onCreateView builds the view and an
 * empty list. onActivityCreated then builds the adapter and starts a background load whose result
 * replaces the adapter's list on the main thread. Touches on the list keep the parent from
 * intercepting the gesture and are reported to an optional touch listener.
 */
package com.ixlevex.android.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.adapters.EssentialItemsAdapter;
import com.ixlevex.android.model.EssentialsItems;
import com.ixlevex.android.model.ShoppingListItem;
import com.ixlevex.android.storage.AppDataSource;

import java.util.ArrayList;

public class PromotedProductsFragment extends Fragment {

	private BaseActivity activity;
	private ArrayList<EssentialsItems> essentialsItemsList;
	private EssentialItemsAdapter essentialItemsAdapter;
	private OnEssentialItemClickedListener onEssentialItemClickedListener;
	private RecyclerView shoppinglistEssentialItemList;
	/**
	 * Only the most recent load is kept; a new refresh or onDestroyView cancels it.
	 */
	private AsyncTask<Void, Void, Void> refreshAsyncTask;
	private OnPromotedListTouchEvent onPromotedListTouched;

	/**
	 * Forwards toggles to the outside listener. Both callbacks check for null because the listener
	 * is set by the host and cleared in onDestroy.
	 */
	private EssentialItemsAdapter.OnEssentialItemToggleClickedListener onEssentialItemToggleClickedListener = new EssentialItemsAdapter.OnEssentialItemToggleClickedListener() {

		@Override
		public void onEssentialItemAdded(ShoppingListItem item) {
			if (onEssentialItemClickedListener != null) {
				onEssentialItemClickedListener.onEssentialItemAdded(item);
			}
		}

		@Override
		public void onEssentialItemRemoved(String description) {
			if (onEssentialItemClickedListener != null) {
				onEssentialItemClickedListener.onEssentialItemRemoved(description);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Crashlytics.log(this.getClass().getCanonicalName());

		// The cast requires the host activity to be a BaseActivity.
		activity = (BaseActivity) getActivity();

		View view = inflater.inflate(R.layout.promoted_products_card, container, false);
		shoppinglistEssentialItemList = (RecyclerView) view.findViewById(R.id.promoted_products_list);
		shoppinglistEssentialItemList.setHasFixedSize(true);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
		shoppinglistEssentialItemList.setLayoutManager(linearLayoutManager);
		essentialsItemsList = new ArrayList<>();

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		killRefreshTask();
		// Detaches this fragment's toggle listener from the adapter; this relies on the adapter
		// built by refreshAdapter in onActivityCreated.
		essentialItemsAdapter.setOnEssentialItemToggleClickedListener(null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		onEssentialItemClickedListener = null;
		onEssentialItemToggleClickedListener = null;
	}

	private void killRefreshTask(){
		if(refreshAsyncTask != null) {
			refreshAsyncTask.cancel(true);
			refreshAsyncTask = null;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		refreshAdapter();

		// On down the parent is told not to intercept, and on up it is allowed again, so a parent
		// view does not take over a gesture that started in the list.
		shoppinglistEssentialItemList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN:

						v.getParent().requestDisallowInterceptTouchEvent(true);
						break;

					case MotionEvent.ACTION_UP:

						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
				}

				if(onPromotedListTouched != null){
					onPromotedListTouched.onTouch();
				}

				// The event is still passed to the list itself before true is returned, so the
				// list scrolls while this listener consumes the touch.
				v.onTouchEvent(event);
				return true;
			}
		});
	}


	/**
	 * Can be called repeatedly: the adapter is created once and reused, and it is set on the list
	 * only when not already attached.
	 */
	public void refreshAdapter() {
		if(essentialItemsAdapter == null) {
			essentialItemsAdapter = new EssentialItemsAdapter(activity,essentialsItemsList);
		}
		essentialItemsAdapter.setOnEssentialItemToggleClickedListener(onEssentialItemToggleClickedListener);
		if (shoppinglistEssentialItemList.getAdapter() != essentialItemsAdapter) {
			shoppinglistEssentialItemList.setAdapter(essentialItemsAdapter);
		}

		// Any earlier load is cancelled first; a cancelled AsyncTask skips onPostExecute, so an
		// older load cannot overwrite a newer one.
		killRefreshTask();
		refreshAsyncTask = new AsyncTask<Void,Void,Void>(){

			@Override
			protected Void doInBackground(Void... voids) {
				// The field is replaced on the background thread and read back in onPostExecute on
				// the main thread.
				essentialsItemsList = AppDataSource.getInstance(getContext()).getAllEssentialItems();
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				essentialItemsAdapter.setEssentialsItemsList(essentialsItemsList);
				essentialItemsAdapter.notifyDataSetChanged();
			}
		}.execute();

	}

	public interface OnEssentialItemClickedListener {
		void onEssentialItemAdded(ShoppingListItem item);
		void onEssentialItemRemoved(String description);
	}

	/**
	 * This listener receives the adds and removes forwarded from the adapter's toggles.
	 */
	public void setOnPromotedItemAdded(OnEssentialItemClickedListener onEssentialItemClickedListener) {
		this.onEssentialItemClickedListener = onEssentialItemClickedListener;
	}

	public void setOnPromotedListTouched(OnPromotedListTouchEvent onTouched){
		this.onPromotedListTouched = onTouched;
	}

	public interface OnPromotedListTouchEvent{
		void onTouch();
	}
}
