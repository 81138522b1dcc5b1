/*
 * Adapts a flat, sectioned shopping list to an ExpandableListView: each section takes one header
 * row followed by its groups, and every group row is bound to an entry of a flat view-model list.
 * Group positions are turned into a section, a header flag or a data index by walking the section
 * sizes, and the total row count is cached in mCount until a notify call recomputes it. Group
 * children are built from one shared child list that a RefreshDataListener loads on demand. While
 * a group is expanding or collapsing, its children are replaced by a single DummyView that draws
 * snapshots of the real child rows and animates its height. When the animation ends, the normal
 * child rows are shown again.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.databinding.ShoppingListItemRowWithDeleteAislesBinding;
import com.ixlevex.android.databinding.ShoppingListItemRowWithDeleteRecipesBinding;
import com.ixlevex.android.feature.shopping.list.ShoppingListItemModel;
import com.ixlevex.android.feature.shopping.list.ShoppingListVMMapper;
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener;
import com.ixlevex.android.feature.shopping.list.listeners.UpdateDataListener;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListChildItemViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListHeaderViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.model.ShoppingListItem;
import com.ixlevex.android.ui.shoppinglist.ExpandableSwipeListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Subclasses supply the group row binding and how it is bound. Child rows, sections, position
 * mapping and the expand and collapse animation are handled here.
 */
public abstract class ShoppingListBaseAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener
		, UpdateDataListener {


	/**
	 * Tag stored on group row views so that recycled rows can be told apart from child rows and
	 * rebound without inflating again.
	 */
	public static class GroupItemViewHolder {
		public ViewDataBinding binding;
		int section;
		int groupPosition;
	}

	/**
	 * Tag stored on child row views; child rows always use the aisle row binding.
	 */
	public static class ChildItemViewHolder {
		int section;
		public ShoppingListItemRowWithDeleteAislesBinding binding;
	}

	/**
	 * Children of the currently loaded group, shared by every child position; set through
	 * setChildrenDataSet and read by bindChildView.
	 */
	private List<ShoppingListItem> childrenDataSet;
	List<ShoppingListHeaderViewModel> sections;
	LayoutInflater inflater;
	/**
	 * Set once a child load has been requested, so getChildView asks for the children only once
	 * until setChildrenDataSet resets it.
	 */
	private boolean madeChildrenCall;
	/**
	 * Shared with every child view model created in createNewChildHolder, so one flag reaches all
	 * child rows.
	 */
	private ObservableBoolean isListEnabledObservable = new ObservableBoolean();
	/**
	 * The list this adapter feeds; its animation duration times both the expand and the collapse
	 * animation.
	 */
	private ExpandableSwipeListView parent;
	RefreshDataListener refreshShoppingListContentListener;

	/**
	 * Flat list of group items across all sections, without header entries; indexed by group
	 * position minus the headers before it.
	 */
	private List<ShoppingListItemViewModel> dataSet;

	abstract void bindGroupView(View view, ShoppingListItemViewModel item,
										  boolean isExpanded);

	abstract ViewDataBinding newGroupViewBinding(Context context,
														   boolean isExpanded, ViewGroup parent);

	ShoppingListBaseAdapter(Context context) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Clears the stored list in place. That is the same object last passed to setChildrenDataSet,
	 * because that list is kept by reference.
	 */
	public void clearChildren() {
		if (childrenDataSet != null)
			childrenDataSet.clear();
	}

	public void updateSections(List<ShoppingListHeaderViewModel> sections) {
		this.sections = sections;
	}

	public void setDataSet(List<ShoppingListItemViewModel> dataSet) {
		this.dataSet = dataSet;
	}

	/**
	 * Finds the row's view model through its tag holder. Group rows may carry either the aisle or
	 * the recipe binding. Any other tag or binding leaves item null, and requireNonNull then
	 * throws.
	 */
	public ShoppingListItemModel getItemIdWithCount(View v) {
		ShoppingListItemViewModel item = null;
		if (v.getTag() instanceof GroupItemViewHolder) {
			GroupItemViewHolder holder = (GroupItemViewHolder) v.getTag();
			if (holder.binding instanceof ShoppingListItemRowWithDeleteAislesBinding) {
				item = ((ShoppingListItemRowWithDeleteAislesBinding) holder.binding).getListItem();
			}
			if (holder.binding instanceof ShoppingListItemRowWithDeleteRecipesBinding) {
				item = ((ShoppingListItemRowWithDeleteRecipesBinding) holder.binding).getListItem();
			}
		} else if (v.getTag() instanceof ChildItemViewHolder){
			ChildItemViewHolder holder = (ChildItemViewHolder) v.getTag();
			item = holder.binding.getListItem();
		}
		return new ShoppingListItemModel(Objects.requireNonNull(item).getId(), item instanceof ShoppingListChildItemViewModel, item.count.get());
	}

	private int numberOfSections() {
		return (sections == null) ? 0 : sections.size();
	}

	/**
	 * A negative section, such as the -1 that getSection returns when there are no sections,
	 * counts as zero groups.
	 */
	public int numberOfGroupsPerSection(int section) {
		return section >= 0 ? sections.get(section).getSize() : 0;
	}

	/**
	 * Binds a non-header group row; groupPos is already an index into dataSet, not a list
	 * position.
	 */
	private View getGroupView(int section, final int groupPos, boolean isExpanded,
							  View convertView, final ViewGroup parent) {
		GroupItemViewHolder holder;
		// Because of the tag check, a recycled header view is never reused as a group row, even if
		// the list passes one in.
		if (convertView != null && convertView.getTag() instanceof GroupItemViewHolder) {
			holder = (GroupItemViewHolder) convertView.getTag();
		} else {
			ViewDataBinding viewDataBinding = newGroupViewBinding(parent.getContext(), isExpanded, parent);
			convertView = viewDataBinding.getRoot();
			holder = createNewGroupHolder(viewDataBinding);

			convertView.setTag(holder);
			// Clears the will-not-draw flag so the framework does not skip drawing this row.
			convertView.setWillNotDraw(false);
		}

		holder.section = section;
		holder.groupPosition = groupPos;

		bindGroupView(convertView, dataSet.get(groupPos), isExpanded);
		return convertView;
	}

	@Override
	public void itemChecked(boolean isChecked) {
		if (!isChecked) {
			refreshShoppingListContentListener.collapseGroup(false);
		}
		refreshShoppingListContentListener.itemChecked();
		refreshShoppingListContentListener.refreshRelatedRecipes();
	}

	@Override
	public void getUpdateDataFromDB() {
		refreshShoppingListContentListener.refreshShoppingListContent(false);
		refreshShoppingListContentListener.refreshRelatedRecipes();
	}

	public boolean hasSectionHeaderView(int section) {
		return section < sections.size();
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int groupPosition, long l) {
		getSection(groupPosition);
	}

	/**
	 * Total rows is headers plus groups, e.g. sections of sizes 2 and 3 give 3 + 4 = 7. The value
	 * is cached until a notify call.
	 */
	@Override
	public int getGroupCount() {
		if (mCount < 0) {
			mCount = numberOfCellsBeforeSection(numberOfSections());
		}
		return mCount;
	}

	/**
	 * -1 means not yet computed.
	 */
	private int mCount = -1;

	/**
	 * Like getSection but always counts one header per section. Positions past the end return 0
	 * instead of the last section, e.g. sizes 2 and 3 give section 1 for position 5 and 0 for
	 * position 7.
	 */
	public int getSectionNumberFromGroup(int groupPosition) {
		int sections_count = 0;
		for (int i = 0; i < sections.size(); i++) {
			sections_count += sections.get(i).getSize() + 1;
			if (groupPosition < sections_count)
				return i;
		}
		return 0;
	}

	@Override
	public boolean isEmpty() {
		return (getGroupCount() == 0);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		int sectionHeader = getSection(groupPosition);

		// In this class getSectionHeaderView returns null, so header rows come out null unless a
		// subclass overrides it.
		if (isSectionHeader(groupPosition)) {
			if (hasSectionHeaderView(sectionHeader)) {
				return getSectionHeaderView(sectionHeader, convertView, parent);
			} else {
				return null;
			}
		} else {
			// Index into the flat data set: skip the headers of this and all previous sections
			final int position = groupPosition - sectionHeader - 1;
			return getGroupView(sectionHeader, position, isExpanded, convertView, parent);
		}
	}

	/**
	 * Adds each section's row count until the total passes the position, then steps back one. With
	 * sizes 2 and 3, position 4 runs cells 0→3→7 and section 0→1→2, then returns 1. With no
	 * sections it returns -1.
	 */
	public int getSection(int groupPosition) {
		int section = 0;
		int cells = 0;
		while (cells <= groupPosition && section < numberOfSections()) {
			cells += numberOfCellsInSection(section);
			section++;
		}
		--section;
		return section;
	}

	/**
	 * Same walk as getSection, but each section also counts its expanded items, so it works on
	 * list positions that include visible children.
	 */
	public int getSectionExpanded(int groupPosition) {
		int section = 0;
		int cells = 0;
		while (cells <= groupPosition && section < numberOfSections()) {
			cells += (numberOfGroupsPerSection(section) + sections.get(section).getExpandedItems() +
					(hasSectionHeaderView(section) ? 1 : 0));
			section++;
		}
		--section;
		return section;
	}

	/**
	 * A header gives -1, e.g. with sizes 2 and 3, position 3 in section 1 gives 3 - 3 - 1 = -1,
	 * and the first group, position 4, gives 0.
	 */
	public int getRowInSection(int groupPosition, int section) {
		int result = groupPosition - numberOfCellsBeforeSection(section);
		result = hasSectionHeaderView(section) ? result - 1 : result;
		return result;
	}

	public boolean isSectionHeader(int groupPosition) {
		int section = getSection(groupPosition);
		// A position is a header only if it is the first row of its section.
		return hasSectionHeaderView(section) && numberOfCellsBeforeSection(section) == groupPosition;
	}

	public boolean isSectionHeaderExpanded(int groupPosition) {
		int sectionExpanded = getSectionExpanded(groupPosition);
		return hasSectionHeaderView(sectionExpanded) && numberOfCellsBeforeSectionExpanded(sectionExpanded) == groupPosition;
	}

	private boolean isSectionHeader(int section, int groupPosition) {
		return hasSectionHeaderView(section) && numberOfCellsBeforeSection(section) == groupPosition;
	}

	/**
	 * Rows of all sections before the given one. Passing numberOfSections() gives the total row
	 * count.
	 */
	int numberOfCellsBeforeSection(int section) {
		int result = 0;
		for (int i = 0; i < Math.min(numberOfSections(), section); i++) {
			result += numberOfCellsInSection(i);
		}
		return result;
	}

	/**
	 * Expanded-item variant of numberOfCellsBeforeSection, matching getSectionExpanded.
	 */
	private int numberOfCellsBeforeSectionExpanded(int section) {
		int result = 0;
		for (int i = 0; i < Math.min(numberOfSections(), section); i++) {
			result += (numberOfGroupsPerSection(i) + sections.get(i).getExpandedItems() +
					(hasSectionHeaderView(i) ? 1 : 0));
		}
		return result;
	}

	private int numberOfCellsInSection(int section) {
		int nbrRow = numberOfGroupsPerSection(section);
		return nbrRow + (hasSectionHeaderView(section) ? 1 : 0);
	}

	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public Cursor getGroup(int groupPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public void notifyDataSetChanged() {
		// The count is refreshed before the base class notifies observers, so the list reads the
		// new group count when it re-queries.
		mCount = numberOfCellsBeforeSection(numberOfSections());
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		mCount = numberOfCellsBeforeSection(numberOfSections());
		super.notifyDataSetInvalidated();
	}

	private int getRowViewTypeCount() {
		return 1;
	}

	private int getRowItemViewType() {
		return 0;
	}

	private int getSectionHeaderViewTypeCount() {
		return 1;
	}

	private int getSectionHeaderItemViewType(int section) {
		return 0;
	}

	/**
	 * Headers get type 1 and group rows type 0, so the list only recycles a view into the same
	 * kind of row; getGroupTypeCount reports both.
	 */
	@Override
	public int getGroupType(int groupPosition) {
		int section = getSection(groupPosition);
		return (isSectionHeader(groupPosition)) ?
				getRowViewTypeCount() + getSectionHeaderItemViewType(section) :
				getRowItemViewType();
	}

	@Override
	public int getGroupTypeCount() {
		return getRowViewTypeCount() + getSectionHeaderViewTypeCount();
	}

	boolean disableHeaders() {
		return false;
	}

	/**
	 * Child rows test header-ness with their stored section and plain group positions. Other views
	 * use the expanded-position variant. Both return false for a header unless disableHeaders() is
	 * true, and for a view without a frontView.
	 */
	public boolean isItemEnabled(int groupPosition, View view) {
		if (view.getTag() instanceof ChildItemViewHolder) {
			ChildItemViewHolder holder;
			holder = (ChildItemViewHolder) view.getTag();
			int section = holder.section;

			return (!disableHeaders() && isSectionHeader(section, groupPosition)) || view.findViewById(R.id.frontView) == null ? false : true;
		}
		return (!disableHeaders() && isSectionHeaderExpanded(groupPosition)) || view.findViewById(R.id.frontView) == null ? false : true;
	}

	public void setParent(ExpandableSwipeListView listView) {
		parent = listView;
	}

	/**
	 * The group's count becomes its child count, except that a count of 1 gives no children.
	 * Headers (row -1) and an empty section list give 0. The data index skips one header per
	 * section up to and including this one.
	 */
	public int getRealChildrenCount(int groupPosition) {
		int section = getSection(groupPosition);
		int row = getRowInSection(groupPosition, section);
		if (section >= 0 && row >= 0) {
			int returnValue = dataSet.get(groupPosition - section - 1).count.get();
			if (returnValue == 1) return 0;
			return returnValue;
		}
		return 0;
	}

	private int getRealChildTypeCount() {
		return 1;
	}

	private int getRealChildType() {
		return 0;
	}

	/**
	 * Per-group animation state; dummyHeight of -1 means no height has been recorded yet.
	 */
	private static class GroupInfo {
		boolean animating = false;
		boolean expanding = false;
		int firstChildPosition;
		int dummyHeight = -1;
	}

	/**
	 * Entries are created on first lookup and keyed by group position; nothing here removes them.
	 */
	private SparseArrayCompat<GroupInfo> groupInfo = new SparseArrayCompat<>();

	private GroupInfo getGroupInfo(int groupPosition) {
		GroupInfo info = groupInfo.get(groupPosition);
		if (info == null) {
			info = new GroupInfo();
			groupInfo.put(groupPosition, info);
		}
		return info;
	}

	public void notifyGroupExpanded(int groupPosition) {
		GroupInfo info = getGroupInfo(groupPosition);
		info.dummyHeight = -1;
	}

	/**
	 * From now on getChildrenCount and getChildView serve one DummyView at firstChildPosition
	 * instead of the real children, until the animation's end listener clears animating.
	 */
	public void startExpandAnimation(int groupPosition, int firstChildPosition) {
		GroupInfo info = getGroupInfo(groupPosition);
		info.animating = true;
		info.firstChildPosition = firstChildPosition;
		info.expanding = true;
	}

	public void startCollapseAnimation(int groupPosition, int firstChildPosition) {
		GroupInfo info = getGroupInfo(groupPosition);
		info.animating = true;
		info.firstChildPosition = firstChildPosition;
		info.expanding = false;
	}

	private void stopAnimation(int groupPosition) {
		GroupInfo info = getGroupInfo(groupPosition);
		info.animating = false;
	}

	/**
	 * Animates a view's layout height from startHeight to endHeight and records each height in the
	 * group's dummyHeight, so a collapse can start from where an expansion stopped.
	 */
	private static class ExpandAnimation extends Animation {
		private int baseHeight;
		private int delta;
		private View view;
		private GroupInfo info;

		private ExpandAnimation(View v, int startHeight, int endHeight, GroupInfo gpInfo) {
			baseHeight = startHeight;
			delta = endHeight - startHeight;
			view = v;
			info = gpInfo;
			// The start height is applied at once so the view does not show its old height before
			// the first frame.
			view.getLayoutParams().height = startHeight;
			view.requestLayout();
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation transformation) {
			super.applyTransformation(interpolatedTime, transformation);
			if (interpolatedTime < 1.0f) {
				// e.g. base 0, delta 300 at time 0.5 gives 150. The cast truncates, so the final
				// frame below sets the exact end height.
				int newHeight = baseHeight + (int) (delta * interpolatedTime);
				view.getLayoutParams().height = newHeight;
				info.dummyHeight = newHeight;
				view.requestLayout();
			} else {
				int newHeight = baseHeight + delta;
				view.getLayoutParams().height = newHeight;
				info.dummyHeight = newHeight;
				view.requestLayout();
			}
		}
	}

	/**
	 * Type 0 is the dummy and type 1 the real child, so recycling never passes a DummyView to
	 * getRealChildView or a real row to the dummy path.
	 */
	public final int getChildType(int groupPosition, int childPosition) {
		GroupInfo info = getGroupInfo(groupPosition);
		if (info.animating) {
			return 0;
		}
		return getRealChildType() + 1;
	}

	public final int getChildTypeCount() {
		return getRealChildTypeCount() + 1;
	}

	private ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
	}

	public final View getChildView(final int groupPosition, int childPosition,
								   boolean isLastChild, View convertView, ViewGroup parent) {
		// While animating, the list asks only for children up to firstChildPosition, because
		// getChildrenCount returns firstChildPosition + 1.
		final GroupInfo info = getGroupInfo(groupPosition);
		if (info.animating) {
			View dummyView = convertView;
			if (!(dummyView instanceof DummyView)) {
				dummyView = new DummyView(parent.getContext());
				dummyView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
			}
			// Children above the animated block collapse to zero height so only one dummy takes
			// visible space.
			if (childPosition < info.firstChildPosition) {
				dummyView.getLayoutParams().height = 0;
				return dummyView;
			}
			final ExpandableListView lv = (ExpandableListView) parent;
			final DummyView dv = (DummyView) dummyView;
			dv.clearViews();
			dv.setDivider(lv.getDivider(), parent.getMeasuredWidth(), lv.getDividerHeight());
			// Each snapshot is measured at the list's exact width with unbounded height, unless
			// its layout params fix a positive height.
			int w = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int top = 0;
			final int bottom = parent.getHeight();

			int count = getRealChildrenCount(groupPosition);

			for (int i = info.firstChildPosition; i < count; i++) {
				// With a null parent, getRealChildView creates a fresh holder and skips
				// bindChildView.
				View v = getRealChildView(groupPosition, i, (i == count - 1), null, null);
				AbsListView.LayoutParams params = (AbsListView.LayoutParams) v.getLayoutParams();
				if (params == null) {
					params = (AbsListView.LayoutParams) generateDefaultLayoutParams();
					v.setLayoutParams(params);
				}
				int childHeight = params.height;
				int childHeightSpec = (childHeight > 0) ?
						View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY) : h;
				v.measure(w, childHeightSpec);
				top += v.getMeasuredHeight();
				// Real measurement stops at the first child that reaches the list's height, since
				// rows beyond it would not be visible during the animation.
				if (top < bottom) {
					dv.addFakeView(v);
				} else {
					dv.addFakeView(v);
					// The rest is estimated from the average so far, e.g. count 10, i 3, top 800:
					// the average is 200, six views remain, so top becomes 2000.
					top += (count - i - 1) * (top / (i + 1)); // 如果执行到这里说明后面的View可以直接略过了，估算一下后面的View的总高度生成一个假View
					break;
				}
			}
			int extraHeight = 0;
			Object tag = dv.getTag();
			// Tag 1 marks a running expansion and 2 a running collapse. Repeated layout passes
			// during the animation call this method again, and the tag keeps them from starting a
			// second animation.
			int state = (tag == null) ? 0 : (int) tag;
			if (info.expanding && state != 1) {
				// Expansion grows from zero to the estimated height of the children.
				ExpandAnimation ani = new ExpandAnimation(dv, extraHeight, top, info);
				ani.setDuration(this.parent.getAnimationDuration());
				ani.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						stopAnimation(groupPosition);
						refreshShoppingListContentListener.groupExpandedComplete(groupPosition);
						// With animating now false, this refresh makes the list request the real
						// child rows.
						notifyDataSetChanged();
						dv.setTag(0);
					}
				});
				dv.startAnimation(ani);
				dv.setTag(1);
			} else if (!info.expanding && state != 2) {
				// A collapse that interrupts an expansion starts from the height the expansion
				// reached; otherwise it starts from the full height measured above.
				if (info.dummyHeight == -1) {
					info.dummyHeight = top;
				}
				ExpandAnimation ani = new ExpandAnimation(dv, info.dummyHeight, extraHeight, info);
				ani.setDuration(this.parent.getAnimationDuration());
				ani.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						stopAnimation(groupPosition);
						// The group is collapsed on the list only after the animation, so the
						// children stay visible while shrinking.
						lv.collapseGroup(groupPosition);
						notifyDataSetChanged();
						info.dummyHeight = -1;
						dv.setTag(0);
					}
				});
				dv.startAnimation(ani);
				dv.setTag(2);
			}
			return dv;
		}
		// Bound rows read the shared child list. If it is empty, one load is requested, and until
		// it arrives bindChildView blanks the rows.
		if (!madeChildrenCall && (childrenDataSet == null || childrenDataSet.isEmpty())) {
			refreshShoppingListContentListener.refreshShoppingListContent(true);
			madeChildrenCall = true;
		}
		return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
	}

	/**
	 * During an animation the list gets exactly enough positions to reach the dummy child.
	 */
	public final int getChildrenCount(int groupPosition) {
		GroupInfo info = getGroupInfo(groupPosition);
		if (info.animating) {
			return info.firstChildPosition + 1;
		}
		return getRealChildrenCount(groupPosition);
	}

	private GroupItemViewHolder createNewGroupHolder(ViewDataBinding binding) {

		GroupItemViewHolder newHolder = new GroupItemViewHolder();
		newHolder.binding = binding;

		return newHolder;
	}

	/**
	 * Every new child row gets its own view model, wired to the shared enabled flag and to this
	 * adapter for update callbacks.
	 */
	private ChildItemViewHolder createNewChildHolder() {

		ChildItemViewHolder newHolder = new ChildItemViewHolder();
		ShoppingListItemRowWithDeleteAislesBinding dataBinding =
				ShoppingListItemRowWithDeleteAislesBinding.
						inflate(LayoutInflater.from(IxlevexApp.getProvider().provideAppContext()),
								null, false);
		newHolder.binding = dataBinding;
		ShoppingListChildItemViewModel model =
				new ShoppingListChildItemViewModel(isListEnabledObservable, IxlevexApp.getRepoProvider().provideShoppingItemsRepo());
		model.setUpdateDataListener(this);
		dataBinding.setListItem(model);
		return newHolder;
	}

	private View getRealChildView(int groupPosition, int childPosition,
								  boolean isLastChild, View convertView, ViewGroup parent) {

		ChildItemViewHolder holder;

		if ((convertView != null) && (convertView.getTag() instanceof ChildItemViewHolder)) {
			holder = (ChildItemViewHolder) convertView.getTag();
		} else {
			holder = createNewChildHolder();
			convertView = holder.binding.getRoot();
			convertView.setTag(holder);

			convertView.setWillNotDraw(false);
		}

		holder.section = getSection(groupPosition);

		if (parent != null)
			bindChildView(convertView, childPosition);

		return convertView;
	}

	/**
	 * Reuses the holder's view model and maps the item onto it instead of creating a new one. A
	 * position past the loaded children blanks the title and description. Pending bindings are run
	 * at once so the row is current before it is measured or drawn.
	 */
	void bindChildView(View view, int childPosition) {
		ChildItemViewHolder holder = (ChildItemViewHolder) view.getTag();
		ShoppingListChildItemViewModel listItem = (ShoppingListChildItemViewModel) holder.binding.getListItem();
		if (this.childrenDataSet != null && this.childrenDataSet.size() > childPosition) {
			ShoppingListItem item = this.childrenDataSet.get(childPosition);
			new ShoppingListVMMapper().map(item, listItem);
			listItem.item = item;
			// Alternates the background color between even and odd child positions.
			listItem.setRowPositionBg(childPosition, R.color.shoppinglist_item_background_color_child_even,
					R.color.shoppinglist_item_background_color_child_odd);
			listItem.animateCheckBox.set(false);
			listItem.recipeDescriptionTextColor.set(R.color.white);
			holder.binding.setListItem(listItem);
		} else {
			listItem.title.set("");
			listItem.recipeDescription.set("");
		}
		holder.binding.executePendingBindings();
	}

	public ObservableBoolean getIsListEnabledObservable() {
		return isListEnabledObservable;
	}

	/**
	 * A single-item list clears the stored children instead of replacing them, matching
	 * getRealChildrenCount, which treats a count of 1 as no children.
	 */
	public void setChildrenDataSet(List<ShoppingListItem> childrenDataSet) {
		madeChildrenCall = false;
		if (childrenDataSet.size() == 1) {
			clearChildren();
		} else {
			this.childrenDataSet = childrenDataSet;
		}
	}

	public static class DummyView extends View {
		private Drawable divider;
		private int dividerWidth, dividerHeight;
		private List<View> views = new ArrayList<View>();

		public DummyView(Context context) {
			super(context);
		}

		/**
		 * A null divider leaves any divider set earlier in place.
		 */
		public void setDivider(Drawable divider, int width, int height) {
			if (divider != null) {
				this.divider = divider;
				dividerWidth = width;
				dividerHeight = height;
				divider.setBounds(0, 0, dividerWidth, dividerHeight);
			}
		}

		public List<View> getAllFakeViews() {
			return views;
		}

		public void addFakeView(View v) {
			// Laid out at the dummy's current width; onLayout lays them out again once the dummy
			// has its own bounds.
			v.layout(0, 0, getWidth(), v.getMeasuredHeight());
			views.add(v);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			super.onLayout(changed, l, t, r, b);

			int len = views.size();
			for (int i = 0; i < len; i++) {
				View v = views.get(i);
				v.layout(l, t, l + v.getMeasuredWidth(), t + v.getMeasuredHeight());
			}
		}

		public void clearViews() {
			views.clear();
		}

		/**
		 * Each snapshot is drawn clipped to its own height, then the divider, then the canvas
		 * moves down by both. The outer save and restore undo the accumulated translation.
		 */
		@Override
		public void dispatchDraw(Canvas canvas) {
			canvas.save();
			if (divider != null) {
				divider.setBounds(0, 0, dividerWidth, dividerHeight);
			}
			int len = views.size();
			for (int i = 0; i < len; i++) {
				View v = views.get(i);
				canvas.save();
				canvas.clipRect(0, 0, getWidth(), v.getMeasuredHeight());
				v.draw(canvas);
				canvas.restore();
				if (divider != null) {
					divider.draw(canvas);
					canvas.translate(0, dividerHeight);
				}
				canvas.translate(0, v.getMeasuredHeight());
			}
			canvas.restore();
		}
	}
}
