package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/activity_admin_device.xml. */
public abstract class ActivityAdminDeviceBinding extends ViewDataBinding {
  public final LinearLayout vState1;

  public final RecyclerView rvDevices;

  public final LinearLayout vState2;

  public final TextView tvReseach;

  protected ActivityAdminDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vState1,
      RecyclerView rvDevices,
      LinearLayout vState2,
      TextView tvReseach) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vState1 = vState1;
    this.rvDevices = rvDevices;
    this.vState2 = vState2;
    this.tvReseach = tvReseach;
  }

  @NonNull
  public static ActivityAdminDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminDeviceBinding>inflateInternal(inflater, R.layout.activity_admin_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdminDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminDeviceBinding>inflateInternal(inflater, R.layout.activity_admin_device, null, false, component);
  }

  public static ActivityAdminDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdminDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdminDeviceBinding)bind(component, view, R.layout.activity_admin_device);
  }
}
