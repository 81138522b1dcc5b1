/*
 * Binds the "appIcon" attribute of an ImageView to a share-list item. It shows the item's bundled
 * drawable when iconResource is nonzero, and otherwise the icon the PackageManager loads for the
 * item's resolved activity.
 */
package com.ixlevex.android.feature.settings.binding;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.ixlevex.android.feature.settings.model.LoveYummItemViewModel;

public class ExternalAppImageBinding {
    @BindingAdapter("appIcon")
    public static void setImageUrl(ImageView imageView, LoveYummItemViewModel item) {
        if (item.iconResource != 0){
            imageView.setImageResource(item.iconResource);
        } else {
            PackageManager packageManager = imageView.getContext().getPackageManager();
            Drawable icon = item.resolveInfo.loadIcon(packageManager);
            imageView.setImageDrawable(icon);
        }
    }
}
