/*
 * A dialog that edits disliked ingredients in a window that fills the screen, with its content
 * pushed down to sit at an anchor view's position. The constructor inflates the layout and wires
 * clicks that dismiss. showEditor then loads the category's set filters into the selection list,
 * sets up the window, and builds a DislikedIngredientsController over both lists and the search
 * field before showing the dialog. The controller reports additions and removals back here, and
 * they are forwarded along with dismissal to an optional IngredientsEditorListener. While the
 * editor is shown, a layout listener on the anchor keeps the top margin aligned; it is removed on
 * detach.
 */
package com.ixlevex.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.DislikedIngredientsAdapter;
import com.ixlevex.android.controllers.DislikedIngredientsController;
import com.ixlevex.android.model.DislikedIngredient;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;

import java.util.ArrayList;

public class IngredientsEditorWindow extends Dialog implements DislikedIngredientsController.OnIngredientsSelectionChanged
{
    public interface IngredientsEditorListener
    {
        void onIngredientAdded(DislikedIngredient ing);

        void onIngredientRemove(DislikedIngredient ing);

        void onEditorDismissed();
    }

    Context                                        context;

    /**
     * Backs the selection list's adapter. Entries are appended in loadSelectedIngredients, and
     * nothing in this class removes them.
     */
    ArrayList<DislikedIngredient>                  selectedIngredients = new ArrayList<DislikedIngredient>();

    FilterCategory                                 dislikedFilterCategory;

    private View                                   anchor;
    View                                           rootView;
    ListView                                       ingredientsSelectionList;
    ListView                                       ingredientsSuggestionList;
    View                                           backButton;
    EditText                                       searchView;

    boolean                                        isDirty             = false;

    private IngredientsEditorListener              editorListener;

    private DislikedIngredientsController controller;

    public IngredientsEditorWindow(Context context)
    {
        super(context);
        this.context = context;
        setupView();
    }

    private void setupView()
    {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent. setContentView in showEditor later gives it the content
        // frame's layout params, which setAsFullscreen and the anchor listener cast to
        // FrameLayout.LayoutParams.
        rootView = li.inflate(R.layout.filter_add_disliked_ingredient, null);
        backButton = rootView.findViewById(R.id.filter_add_disliked_ingredient_back);
        ingredientsSelectionList = (ListView) rootView.findViewById(R.id.disliked_ingredient_selection_list);
        ingredientsSuggestionList = (ListView) rootView.findViewById(R.id.disliked_ingredient_suggestion_list);
        searchView = (EditText) rootView.findViewById(R.id.filter_add_disliked_ingredient_text);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        // A click on the root view itself closes the editor in the same way as the back button.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // ACTION_DOWN is reported as handled and ACTION_UP dismisses the dialog. Every other
        // action, such as a move, returns false.
        boolean valid = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            valid = true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            dismiss();
            valid = true;
        }
        return valid;
    }

    /**
     * The order here matters. Adapters are set before the controller is built over the same lists.
     * requestWindowFeature comes before setContentView. setAsFullscreen comes after
     * setContentView, because it needs the root's layout params. The anchor listener is registered
     * before show.
     */
    public void showEditor(View anchor, FilterCategory dislikedFilterCategory)
    {
        this.dislikedFilterCategory = dislikedFilterCategory;
        this.anchor = anchor;
        loadSelectedIngredients();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().getAttributes().windowAnimations = R.style.AnimationIngredientsEditor;
        getWindow().getAttributes().dimAmount = 0.0f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The window rejects a feature request once content has been added, so this must precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootView);
        setAsFullscreen();
        getWindow().setBackgroundDrawable(new BitmapDrawable());

        IxlevexApp app = (IxlevexApp) context.getApplicationContext();
        // The context given to the constructor must be a FragmentActivity, because it is cast
        // here.
        controller = new DislikedIngredientsController(ingredientsSuggestionList, ingredientsSelectionList, searchView, IxlevexApp.getProvider().provideRequestQueue().getRequestQueue(), IxlevexApp.getGson(), context, (FragmentActivity) context);
        controller.setOnSelectionChangedListener(this);

        if (anchor != null)
        {
            anchor.getViewTreeObserver().addOnGlobalLayoutListener(anchorLayoutChangedListener);
        }
        show();

    }

    /**
     * Pins the window to the top-left corner at 0,0 and makes it match the parent in both
     * directions. With an anchor, the root's top margin becomes the anchor's screen y minus the
     * status bar height. For example, an anchor at y=300 px with a 72 px status bar gives a 228 px
     * margin. Without an anchor, no margin is applied.
     */
    public void setAsFullscreen()
    {

        int[] position = new int[2];
        if (anchor != null)
        {
            anchor.getLocationOnScreen(position);
        }
        else
        {
            position[0] = 0;
            position[1] = 0;
        }
        getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams wmParams = getWindow().getAttributes();
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(wmParams);
        if (anchor != null)
        {
            FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            rlp.setMargins(0, position[1] - getStatusBarHeight(), 0, 0);
            rootView.setLayoutParams(rlp);
        }
    }

    /**
     * Looks up the platform dimension named status_bar_height. If it is not found the resource id
     * is 0 and the method returns 0, so margins then use the anchor's raw screen y.
     */
    public int getStatusBarHeight()
    {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Runs on every global layout pass of the anchor's view tree and repeats the margin
     * calculation from setAsFullscreen. It reads anchor without a null check, which holds only
     * because it is registered only when anchor is non-null.
     */
    ViewTreeObserver.OnGlobalLayoutListener anchorLayoutChangedListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout()
        {

            int[] position = new int[2];
            anchor.getLocationOnScreen(position);
            FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            rlp.setMargins(0, position[1] - getStatusBarHeight(), 0, 0);
            rootView.setLayoutParams(rlp);
            rootView.requestLayout();
        }
    };

    private void loadSelectedIngredients()
    {
        // Null filters and unset filters are skipped. Each set filter is cast to
        // DislikedIngredient, so the category's set filters must all be of that type.
        for (Filter filter : dislikedFilterCategory.getFilters())
        {
            if (filter != null && filter.isSet())
            {
                selectedIngredients.add((DislikedIngredient) filter);
            }
        }
        DislikedIngredientsAdapter uiAdapter = new DislikedIngredientsAdapter(context, R.layout.ingredient_selection_item_row, selectedIngredients);
        uiAdapter.setEditorUiType(DislikedIngredientsAdapter.EditorType.TypeRemoveIngredients);
        ingredientsSelectionList.setAdapter(uiAdapter);

        // set up suggestion list
        DislikedIngredientsAdapter suggestionAdapter = new DislikedIngredientsAdapter(context, R.layout.ingredient_suggestion_item_row, new ArrayList<DislikedIngredient>());
        // The suggestion list starts with an empty list, in add mode. The selection list uses
        // remove mode.
        suggestionAdapter.setEditorUiType(DislikedIngredientsAdapter.EditorType.TypeAddIngredients);
        ingredientsSuggestionList.setAdapter(suggestionAdapter);
    }

    @Override
    public void onIngredientAddedToSelection(DislikedIngredient newIngredient)
    {
        // Controller selection callbacks are forwarded only when a listener is set.
        if (editorListener != null)
        {
            editorListener.onIngredientAdded(newIngredient);
        }
    }

    @Override
    public void onIngredientRemovedFromSelection(DislikedIngredient removedIngredient)
    {
        if (editorListener != null)
        {
            editorListener.onIngredientRemove(removedIngredient);
        }
    }

    public IngredientsEditorListener getEditorListener()
    {
        return editorListener;
    }

    public void setEditorListener(IngredientsEditorListener editorListener)
    {
        this.editorListener = editorListener;
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (anchor != null)
        {
            // Unregisters the anchor listener that showEditor added, so layout passes of the
            // anchor no longer touch this dialog's views.
            anchor.getViewTreeObserver().removeGlobalOnLayoutListener(anchorLayoutChangedListener);
        }
    }

    @Override
    public void dismiss()
    {
        // The back button, root clicks and touch-up all end here. The listener is told on every
        // call, whether or not the dialog was showing.
        super.dismiss();
        if (editorListener != null)
        {
            editorListener.onEditorDismissed();
        }
    }

}
