package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/item_cloud_gallery_edit variant, which has the same views as layout/. */
public class ItemCloudGalleryEditBindingSw720dpImpl extends ItemCloudGalleryEditBindingImpl {
  public ItemCloudGalleryEditBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
