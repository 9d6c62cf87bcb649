/*
 * Abstract data-binding class for the refresh_layout resource, exposing the RecyclerLayout inside
 * it as a final field. The overloads without a component fill in DataBindingUtil's default
 * component. inflateInternal or bind then builds the concrete binding for R.layout.refresh_layout.
 */
package com.ixnotia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrerio.base.view.RecyclerLayout;
import com.ixnotia.base.R;

public abstract class RefreshLayoutBinding extends ViewDataBinding {

  public final RecyclerLayout recyclerLayout;

  /**
   * Receives the RecyclerLayout that the concrete subclass has already located.
   */
  protected RefreshLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerLayout recyclerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerLayout = recyclerLayout;
  }

  @NonNull
  public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefreshLayoutBinding>inflateInternal(inflater, R.layout.refresh_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<RefreshLayoutBinding>inflateInternal(inflater, R.layout.refresh_layout, null, false, component);
  }

  public static RefreshLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the generated class; the cast relies on view being the
    // refresh_layout root.
    return (RefreshLayoutBinding)bind(component, view, R.layout.refresh_layout);
  }
}
