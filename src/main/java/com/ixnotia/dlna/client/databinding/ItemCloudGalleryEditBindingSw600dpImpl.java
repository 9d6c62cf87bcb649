package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/item_cloud_gallery_edit variant, which has the same views as layout/. */
public class ItemCloudGalleryEditBindingSw600dpImpl extends ItemCloudGalleryEditBindingImpl {
  public ItemCloudGalleryEditBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
