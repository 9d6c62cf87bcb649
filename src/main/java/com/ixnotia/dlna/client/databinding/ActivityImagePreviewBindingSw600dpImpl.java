package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_image_preview variant, which has the same views as layout/. */
public class ActivityImagePreviewBindingSw600dpImpl extends ActivityImagePreviewBindingImpl {
  public ActivityImagePreviewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
