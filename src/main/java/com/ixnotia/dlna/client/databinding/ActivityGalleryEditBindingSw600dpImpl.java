package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_gallery_edit variant, which has the same views as layout/. */
public class ActivityGalleryEditBindingSw600dpImpl extends ActivityGalleryEditBindingImpl {
  public ActivityGalleryEditBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
