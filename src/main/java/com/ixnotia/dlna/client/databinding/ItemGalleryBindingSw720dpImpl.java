package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/item_gallery variant, which has the same views as layout/. */
public class ItemGalleryBindingSw720dpImpl extends ItemGalleryBindingImpl {
  public ItemGalleryBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
