/*
 * Shows disliked ingredients as a list of titles whose rows can be removed with a collapsing
 * animation. data is the same list handed to ArrayAdapter, so getView and containsIngredient,
 * which read data, see the removals and refills done through the inherited remove, clear and
 * addAll. deleteCell shrinks a row to nothing and only then removes its item, flagging the row's
 * holder so getView inflates a fresh row instead of reusing the collapsed one. The editor type
 * decides whether rows get alternating backgrounds.
 */
package com.ixlevex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.Transformation;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.model.DislikedIngredient;

import java.util.ArrayList;
import java.util.List;

public class DislikedIngredientsAdapter extends ArrayAdapter<DislikedIngredient>{

    /**
     * Collapse length in milliseconds, passed to Animation.setDuration.
     */
    private static final int ANIMATION_DURATION = 250;
    EditorType editorUiType;
    int layoutResourceId;
    Context context;
    List<DislikedIngredient> data = new ArrayList<DislikedIngredient>();

    public EditorType getEditorUiType() {
        return editorUiType;
    }

    public void setEditorUiType(EditorType editorUiType) {
        this.editorUiType = editorUiType;
    }

    public DislikedIngredientsAdapter(Context context, int layoutResourceId, List<DislikedIngredient> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    /**
     * Refills ArrayAdapter's own list with clear and addAll. data stays that same list, because
     * getView reads data while remove acts on the inherited list.
     */
    public void setIngredients(ArrayList<DislikedIngredient> data) {
        clear();
        addAll(data);
    }

    /**
     * Case-insensitive linear scan that stops at the first match, so "Garlic" finds "garlic";
     * entries with a null name are skipped and an empty list gives false.
     */
    public boolean containsIngredient(String ingredientName) {
        boolean contains = false;
        for (DislikedIngredient i : data) {
            if (i.getName() != null && i.getName().compareToIgnoreCase(ingredientName) == 0) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        MenuItemHolder holder = null;

        // A holder is read only from a recycled row; if deleteCell collapsed that row, needInflate
        // forces a new inflation because the animation left its height shrunk and its visibility
        // GONE.
        if (row != null) {
            holder = (MenuItemHolder) row.getTag();
        }

        if (row == null || holder.needInflate) {
            // The context must be an Activity for this cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new MenuItemHolder();
            holder.titleItem = (TextView) row.findViewById(R.id.item_title);
            row.setTag(holder);
        }

        final DislikedIngredient item = data.get(position);
        holder.titleItem.setText(item.getName());
        // Only the add editor colours rows here; odd positions such as 1 and 3 take the odd
        // colour, 0 and 2 the even one.
        if (editorUiType == EditorType.TypeAddIngredients) {
            // add different background to alternate rows in the list
            if ((position % 2) == 1) {
                row.setBackgroundColor(ContextCompat.getColor(context, R.color.menu_item_odd));
            } else {
                row.setBackgroundColor(ContextCompat.getColor(context, R.color.menu_item_even));
            }
        }
        return row;
    }

    public void deleteCell(final View v, int index) {
        // The item is fetched now by index, because by the time the animation ends that index may
        // point at a different item.
        final DislikedIngredient ingredientToRemove = getItem(index);
        AnimationListener al = new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal, which with ArrayAdapter's default notify-on-change also refreshes the
                // list, waits until the collapse finishes so the row visibly shrinks before the
                // list changes.
                DislikedIngredientsAdapter.this.remove(ingredientToRemove);
                MenuItemHolder h  = (MenuItemHolder) v.getTag();
                h.needInflate = true;
            }

            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationStart(Animation animation) {}
        };

        collapse(v, al);
    }

    private void collapse(final View v, AnimationListener al) {
        // Height shrinks linearly from the measured height: with 120 px, at interpolated time 0.25
        // the row is 120 - 30 = 90 px; at exactly 1 it is hidden with GONE instead of being set to
        // 0.
        final int initialHeight = v.getMeasuredHeight();

        Animation anim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if(al !=null){
            anim.setAnimationListener(al);
        }
        anim.setDuration(ANIMATION_DURATION);
        v.startAnimation(anim);
    }

    /**
     * needInflate marks a row whose view was collapsed, so getView must not bind into it again.
     */
    static class MenuItemHolder{
        TextView titleItem;
        boolean needInflate = false;
    }

    public enum EditorType {
        TypeAddIngredients,
        TypeRemoveIngredients
    }
}
