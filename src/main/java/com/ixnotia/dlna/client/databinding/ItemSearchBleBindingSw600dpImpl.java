package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/item_search_ble variant, which has the same views as layout/. */
public class ItemSearchBleBindingSw600dpImpl extends ItemSearchBleBindingImpl {
  public ItemSearchBleBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
