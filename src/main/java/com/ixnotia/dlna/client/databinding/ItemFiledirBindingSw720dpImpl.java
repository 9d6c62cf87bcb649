package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/item_filedir variant, which has the same views as layout/. */
public class ItemFiledirBindingSw720dpImpl extends ItemFiledirBindingImpl {
  public ItemFiledirBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
