package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_gallery variant, which has the same views as layout/. */
public class ActivityGalleryBindingLandImpl extends ActivityGalleryBindingImpl {
  public ActivityGalleryBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
