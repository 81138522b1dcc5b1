/*
 * SearchView that is restyled in its constructors by looking up the internal views of the
 * AppCompat SearchView layout by id and recoloring them. The background, close button icon, submit
 * area, text field and search plate are all changed. The text field is kept so callers can reach
 * it through getSearchAutoCompleteView.
 */
package com.ixlevex.android.ui.shoppinglist;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.SearchView;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlevex.android.R;

public class AddItemSearchView extends SearchView {

    private AutoCompleteTextView searchAutoCompleteView;
    /**
     * Kept only for the resource lookups in setUpView, which runs before the constructor returns.
     */
    private Context context;

    public AutoCompleteTextView getSearchAutoCompleteView() {
        return searchAutoCompleteView;
    }

    public AddItemSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setUpView();
    }

    public AddItemSearchView(Context context) {
        super(context);
        this.context = context;
        setUpView();
    }

    /**
     * Relies on super() having already inflated the SearchView layout, because every lookup here
     * uses that layout's internal ids.
     */
    private void setUpView() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.menu_background));
        ((ImageView) findViewById(R.id.search_close_btn)).setImageResource(R.drawable.x_grey);
        LinearLayout submitArea = (LinearLayout) findViewById(R.id.submit_area);
        submitArea.setBackgroundColor(ContextCompat.getColor(context,R.color.menu_background));
        this.searchAutoCompleteView = (AutoCompleteTextView) findViewById(R.id.search_src_text);
        this.searchAutoCompleteView.setTextColor(ContextCompat.getColor(context, R.color.search_view_text_color));
        this.searchAutoCompleteView.setTypeface(ResourcesCompat.getFont(context, R.font.raleway_light));
        // setTextSize with a bare number takes scaled pixels, so this is 18sp.
        this.searchAutoCompleteView.setTextSize(18);
        this.searchAutoCompleteView.setHintTextColor(ContextCompat.getColor(context, R.color.search_view_hint_color));
        LinearLayout searchPlate = (LinearLayout) findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(ContextCompat.getColor(context,R.color.menu_background));
    }
}
