package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/item_resource variant, which has the same views as layout/. */
public class ItemResourceBindingSw600dpImpl extends ItemResourceBindingImpl {
  public ItemResourceBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
