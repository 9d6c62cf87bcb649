package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_image_preview variant, which has the same views as layout/. */
public class ActivityImagePreviewBindingLandImpl extends ActivityImagePreviewBindingImpl {
  public ActivityImagePreviewBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
