package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_gallery variant, which has the same views as layout/. */
public class ActivityGalleryBindingSw720dpImpl extends ActivityGalleryBindingImpl {
  public ActivityGalleryBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
