package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_app variant, which has the same views as layout/. */
public class ItemAppBindingLandImpl extends ItemAppBindingImpl {
  public ItemAppBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
