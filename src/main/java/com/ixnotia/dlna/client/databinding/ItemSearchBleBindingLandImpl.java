package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_search_ble variant, which has the same views as layout/. */
public class ItemSearchBleBindingLandImpl extends ItemSearchBleBindingImpl {
  public ItemSearchBleBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
