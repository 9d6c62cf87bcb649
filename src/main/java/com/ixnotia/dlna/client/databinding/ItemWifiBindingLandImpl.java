package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_wifi variant, which has the same views as layout/. */
public class ItemWifiBindingLandImpl extends ItemWifiBindingImpl {
  public ItemWifiBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
