/*
 * Binds the about page's single WebView to the url and handler variables. A bit mask records which
 * inputs changed, and only those values are pushed into the view when the rebind runs. setUrl and
 * setHandler store the value, set their bit, announce the change and schedule a rebind.
 * executeBindings takes and clears the mask under the lock, then calls WebViewBinding for each
 * dirty input.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.view.binding.ViewPagerBinding;
import com.ixlevex.android.view.binding.WebViewBinding;

public class AboutPageItemBindingImpl extends AboutPageItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final WebView mboundView0;

  /**
   * Bit 0x1 marks the handler, 0x2 the url and 0x4 a full invalidation. The initial -1 sets every
   * bit until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public AboutPageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private AboutPageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Slot 0 of the mapped bindings is the root WebView; clearing its tag drops the marker that
    // was used to find it.
    this.mboundView0 = (WebView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // These ids match the ones the setters pass to notifyPropertyChanged: 2 for the handler and 15
    // for the url. Any other id is refused with false.
    if (2 == variableId) {
      setHandler((ViewPagerBinding.OnPageSelectedListener) variable);
    }
    else if (15 == variableId) {
      setUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(ViewPagerBinding.OnPageSelectedListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setUrl(String Url) {
    this.mUrl = Url;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
      case 1 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask inside the lock means a setter that runs during this pass
      // sets a fresh bit for the next rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    ViewPagerBinding.OnPageSelectedListener handler = mHandler;
    String url = mUrl;

    // Mask 0x6 covers a url change or a full invalidation. For example, after only setUrl the
    // flags are 0x2, so the page loads here while the 0x5 check below is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      WebViewBinding.setLoadPage(this.mboundView0, url);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Runs on a handler change or a full invalidation, passing true together with the current
      // handler, which may be null.
      WebViewBinding.isOpenLinksExternally(this.mboundView0, true, handler);
    }
  }
}
