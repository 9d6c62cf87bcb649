package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_search_device variant, which has the same views as layout/. */
public class ItemSearchDeviceBindingLandImpl extends ItemSearchDeviceBindingImpl {
  public ItemSearchDeviceBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
