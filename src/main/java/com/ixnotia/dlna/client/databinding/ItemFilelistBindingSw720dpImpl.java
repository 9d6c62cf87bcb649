package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/item_filelist variant, which has the same views as layout/. */
public class ItemFilelistBindingSw720dpImpl extends ItemFilelistBindingImpl {
  public ItemFilelistBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
