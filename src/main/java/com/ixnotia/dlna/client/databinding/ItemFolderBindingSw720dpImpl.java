package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/item_folder variant, which has the same views as layout/. */
public class ItemFolderBindingSw720dpImpl extends ItemFolderBindingImpl {
  public ItemFolderBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
