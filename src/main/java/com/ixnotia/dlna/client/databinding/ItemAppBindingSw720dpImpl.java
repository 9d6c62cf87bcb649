package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/item_app variant, which has the same views as layout/. */
public class ItemAppBindingSw720dpImpl extends ItemAppBindingImpl {
  public ItemAppBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
