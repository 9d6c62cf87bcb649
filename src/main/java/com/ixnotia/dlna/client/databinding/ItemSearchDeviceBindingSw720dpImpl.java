package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/item_search_device variant, which has the same views as layout/. */
public class ItemSearchDeviceBindingSw720dpImpl extends ItemSearchDeviceBindingImpl {
  public ItemSearchDeviceBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
