package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_filelist variant, which has the same views as layout/. */
public class ItemFilelistBindingLandImpl extends ItemFilelistBindingImpl {
  public ItemFilelistBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
