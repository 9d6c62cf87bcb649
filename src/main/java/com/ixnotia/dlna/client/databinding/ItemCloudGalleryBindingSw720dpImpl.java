package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/item_cloud_gallery variant, which has the same views as layout/. */
public class ItemCloudGalleryBindingSw720dpImpl extends ItemCloudGalleryBindingImpl {
  public ItemCloudGalleryBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
