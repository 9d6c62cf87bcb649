package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;
import com.lanrerio.base.view.RecyclerLayout;

/** Binding of res/layout/activity_filelist.xml. */
public abstract class ActivityFilelistBinding extends ViewDataBinding {
  public final RecyclerLayout recycler;

  protected ActivityFilelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerLayout recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilelistBinding>inflateInternal(inflater, R.layout.activity_filelist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilelistBinding>inflateInternal(inflater, R.layout.activity_filelist, null, false, component);
  }

  public static ActivityFilelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilelistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFilelistBinding)bind(component, view, R.layout.activity_filelist);
  }
}
