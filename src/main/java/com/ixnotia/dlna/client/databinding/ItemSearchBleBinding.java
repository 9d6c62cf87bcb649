package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/item_search_ble.xml. */
public abstract class ItemSearchBleBinding extends ViewDataBinding {
  public final TextView tvDeviceName;

  public final TextView tvDeviceMac;

  public final TextView tvDoconnect;

  protected ItemSearchBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceName,
      TextView tvDeviceMac,
      TextView tvDoconnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDoconnect = tvDoconnect;
  }

  @NonNull
  public static ItemSearchBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBleBinding>inflateInternal(inflater, R.layout.item_search_ble, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBleBinding>inflateInternal(inflater, R.layout.item_search_ble, null, false, component);
  }

  public static ItemSearchBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchBleBinding)bind(component, view, R.layout.item_search_ble);
  }
}
