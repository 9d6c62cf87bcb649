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

/** Binding of res/layout/activity_filedir.xml. */
public abstract class ActivityFiledirBinding extends ViewDataBinding {
  public final RecyclerLayout recycler;

  protected ActivityFiledirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerLayout recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityFiledirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFiledirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFiledirBinding>inflateInternal(inflater, R.layout.activity_filedir, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiledirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFiledirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFiledirBinding>inflateInternal(inflater, R.layout.activity_filedir, null, false, component);
  }

  public static ActivityFiledirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiledirBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFiledirBinding)bind(component, view, R.layout.activity_filedir);
  }
}
