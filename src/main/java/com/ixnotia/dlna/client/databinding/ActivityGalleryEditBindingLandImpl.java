package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_gallery_edit variant, which has the same views as layout/. */
public class ActivityGalleryEditBindingLandImpl extends ActivityGalleryEditBindingImpl {
  public ActivityGalleryEditBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
