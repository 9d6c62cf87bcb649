package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_cloud_gallery variant, which has the same views as layout/. */
public class ItemCloudGalleryBindingLandImpl extends ItemCloudGalleryBindingImpl {
  public ItemCloudGalleryBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
