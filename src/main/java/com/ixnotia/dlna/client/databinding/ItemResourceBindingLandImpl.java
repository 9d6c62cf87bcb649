package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_resource variant, which has the same views as layout/. */
public class ItemResourceBindingLandImpl extends ItemResourceBindingImpl {
  public ItemResourceBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
