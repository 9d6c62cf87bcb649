package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/item_search_device variant, which has the same views as layout/. */
public class ItemSearchDeviceBindingSw600dpImpl extends ItemSearchDeviceBindingImpl {
  public ItemSearchDeviceBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
