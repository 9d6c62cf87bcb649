package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/activity_screen_record.xml. */
public abstract class ActivityScreenRecordBinding extends ViewDataBinding {
  public final RelativeLayout rlFinish;

  protected ActivityScreenRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlFinish = rlFinish;
  }

  @NonNull
  public static ActivityScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenRecordBinding>inflateInternal(inflater, R.layout.activity_screen_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScreenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScreenRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenRecordBinding>inflateInternal(inflater, R.layout.activity_screen_record, null, false, component);
  }

  public static ActivityScreenRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScreenRecordBinding)bind(component, view, R.layout.activity_screen_record);
  }
}
