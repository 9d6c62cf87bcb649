package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/item_admin_device.xml. */
public abstract class ItemAdminDeviceBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final TextView tvDeviceName;

  public final CheckBox cbStateDot;

  public final TextView tvDeviceState;

  public final ImageView ivState;

  public final TextView tvRename;

  public final TextView tvDelete;

  protected ItemAdminDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvDeviceName,
      CheckBox cbStateDot,
      TextView tvDeviceState,
      ImageView ivState,
      TextView tvRename,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDeviceName = tvDeviceName;
    this.cbStateDot = cbStateDot;
    this.tvDeviceState = tvDeviceState;
    this.ivState = ivState;
    this.tvRename = tvRename;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ItemAdminDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdminDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdminDeviceBinding>inflateInternal(inflater, R.layout.item_admin_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdminDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdminDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAdminDeviceBinding>inflateInternal(inflater, R.layout.item_admin_device, null, false, component);
  }

  public static ItemAdminDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdminDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdminDeviceBinding)bind(component, view, R.layout.item_admin_device);
  }
}
