/*
 * Holds the views of the grid_item_article layout, eight of them exposed as fields. It also holds
 * two bindable inputs: a RecipesGridHandler that receives selection and an ArticleItemUI that
 * supplies content. The inflate and bind factories all resolve through inflateInternal or bind
 * with the same layout resource. The concrete subclass implements both setters and performs the
 * view updates. The getters return whatever was last set, or null before that.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.ArticleItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler;

public abstract class GridItemArticleBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemCategory;
    @NonNull
    public final AppCompatImageView itemImage1;
    @NonNull
    public final TextView itemSourceArticle;
    @NonNull
    public final TextView itemTitleArticle;
    @NonNull
    public final LinearLayout layoutArticleDescription;
    @NonNull
    public final ImageView promotedGradientImage;
    @NonNull
    public final ImageView promotedImage;
    @NonNull
    public final Guideline verticalGuideline;
    /**
     * The subclass reads this only when the cell is tapped. Replacing it therefore changes who
     * receives the next selection without redrawing any view.
     */
    @Bindable
    protected RecipesGridHandler mHandler;
    /**
     * Supplies the title, source name, image and promoted state that the subclass puts on the
     * cell's views.
     */
    @Bindable
    protected ArticleItemUI mViewModel;

    /**
     * The guideline, the description layout and the promoted image have ids but no bound values.
     * They are passed in only so callers can reach them through these fields.
     */
    protected GridItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView itemCategory, AppCompatImageView itemImage1, TextView itemSourceArticle,
            TextView itemTitleArticle, LinearLayout layoutArticleDescription,
            ImageView promotedGradientImage, ImageView promotedImage, Guideline verticalGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCategory = itemCategory;
        this.itemImage1 = itemImage1;
        this.itemSourceArticle = itemSourceArticle;
        this.itemTitleArticle = itemTitleArticle;
        this.layoutArticleDescription = layoutArticleDescription;
        this.promotedGradientImage = promotedGradientImage;
        this.promotedImage = promotedImage;
        this.verticalGuideline = verticalGuideline;
    }

    public abstract void setHandler(@Nullable RecipesGridHandler handler);

    @Nullable
    public RecipesGridHandler getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable ArticleItemUI viewModel);

    @Nullable
    public ArticleItemUI getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static GridItemArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The root-taking overloads decide whether the new
        // view is attached to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GridItemArticleBinding>inflateInternal(inflater, R.layout.grid_item_article, root, attachToRoot, component);
    }

    @NonNull
    public static GridItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false yields a detached view whose layout parameters come
        // from no parent.
        return ViewDataBinding.<GridItemArticleBinding>inflateInternal(inflater, R.layout.grid_item_article, null, false, component);
    }

    @NonNull
    public static GridItemArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
        return (GridItemArticleBinding)bind(component, view, R.layout.grid_item_article);
    }
}
