package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/item_wifi variant, which has the same views as layout/. */
public class ItemWifiBindingSw720dpImpl extends ItemWifiBindingImpl {
  public ItemWifiBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
