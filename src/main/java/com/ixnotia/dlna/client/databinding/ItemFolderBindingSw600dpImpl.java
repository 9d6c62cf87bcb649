package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/item_folder variant, which has the same views as layout/. */
public class ItemFolderBindingSw600dpImpl extends ItemFolderBindingImpl {
  public ItemFolderBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
