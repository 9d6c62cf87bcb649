package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_cloud_gallery_edit variant, which has the same views as layout/. */
public class ItemCloudGalleryEditBindingLandImpl extends ItemCloudGalleryEditBindingImpl {
  public ItemCloudGalleryEditBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
