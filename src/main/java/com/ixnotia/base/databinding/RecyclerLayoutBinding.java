/*
 * Abstract data-binding class for the recycler_layout resource that exposes its RecyclerView,
 * EmptyLayout and LoadingLayout as final fields and offers static factories. The inflate overloads
 * without a component fill in DataBindingUtil's default component and delegate to the
 * component-taking ones, which call inflateInternal with R.layout.recycler_layout. bind instead
 * attaches to a view that is already inflated. A concrete subclass locates the views and passes
 * them to the protected constructor.
 */
package com.ixnotia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.base.view.EmptyLayout;
import com.lanrerio.base.view.LoadingLayout;
import com.ixnotia.base.R;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

  public final RecyclerView dataView;

  public final EmptyLayout emptyView;

  public final LoadingLayout loadingView;

  /**
   * Called by the concrete subclass once the views are found; _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataView, EmptyLayout emptyView, LoadingLayout loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataView = dataView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerLayoutBinding>inflateInternal(inflater, R.layout.recycler_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<RecyclerLayoutBinding>inflateInternal(inflater, R.layout.recycler_layout, null, false, component);
  }

  public static RecyclerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which generated class to build; the cast relies on view
    // being the root of recycler_layout.
    return (RecyclerLayoutBinding)bind(component, view, R.layout.recycler_layout);
  }
}
