package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/item_app variant, which has the same views as layout/. */
public class ItemAppBindingSw600dpImpl extends ItemAppBindingImpl {
  public ItemAppBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
