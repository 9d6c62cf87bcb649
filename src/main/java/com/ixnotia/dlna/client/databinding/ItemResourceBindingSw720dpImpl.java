package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/item_resource variant, which has the same views as layout/. */
public class ItemResourceBindingSw720dpImpl extends ItemResourceBindingImpl {
  public ItemResourceBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
