package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_image_preview variant, which has the same views as layout/. */
public class ActivityImagePreviewBindingSw720dpImpl extends ActivityImagePreviewBindingImpl {
  public ActivityImagePreviewBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
