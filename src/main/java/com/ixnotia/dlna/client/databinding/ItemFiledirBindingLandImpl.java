package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_filedir variant, which has the same views as layout/. */
public class ItemFiledirBindingLandImpl extends ItemFiledirBindingImpl {
  public ItemFiledirBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
