package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_gallery variant, which has the same views as layout/. */
public class ItemGalleryBindingLandImpl extends ItemGalleryBindingImpl {
  public ItemGalleryBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
