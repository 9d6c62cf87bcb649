package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_folder variant, which has the same views as layout/. */
public class ItemFolderBindingLandImpl extends ItemFolderBindingImpl {
  public ItemFolderBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
