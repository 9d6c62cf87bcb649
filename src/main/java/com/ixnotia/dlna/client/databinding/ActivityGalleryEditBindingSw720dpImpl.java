package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_gallery_edit variant, which has the same views as layout/. */
public class ActivityGalleryEditBindingSw720dpImpl extends ActivityGalleryEditBindingImpl {
  public ActivityGalleryEditBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
