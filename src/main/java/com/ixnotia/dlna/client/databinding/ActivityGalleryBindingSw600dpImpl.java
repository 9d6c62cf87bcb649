package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_gallery variant, which has the same views as layout/. */
public class ActivityGalleryBindingSw600dpImpl extends ActivityGalleryBindingImpl {
  public ActivityGalleryBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
