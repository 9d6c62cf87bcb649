package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/activity_search_device.xml. */
public abstract class ActivitySearchDeviceBinding extends ViewDataBinding {
  public final LinearLayout vState1;

  public final ProgressBar pbLoading;

  public final ImageView ivLoading;

  public final TextView tvSearchState;

  public final RecyclerView rvDevices;

  public final TextView tvReseach;

  public final TextView tvSetupnet;

  protected ActivitySearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vState1,
      ProgressBar pbLoading,
      ImageView ivLoading,
      TextView tvSearchState,
      RecyclerView rvDevices,
      TextView tvReseach,
      TextView tvSetupnet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vState1 = vState1;
    this.pbLoading = pbLoading;
    this.ivLoading = ivLoading;
    this.tvSearchState = tvSearchState;
    this.rvDevices = rvDevices;
    this.tvReseach = tvReseach;
    this.tvSetupnet = tvSetupnet;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDeviceBinding>inflateInternal(inflater, R.layout.activity_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDeviceBinding>inflateInternal(inflater, R.layout.activity_search_device, null, false, component);
  }

  public static ActivitySearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchDeviceBinding)bind(component, view, R.layout.activity_search_device);
  }
}
