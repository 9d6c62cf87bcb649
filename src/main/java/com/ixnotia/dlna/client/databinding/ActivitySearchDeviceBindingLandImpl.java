package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_search_device variant, which has the same views as layout/. */
public class ActivitySearchDeviceBindingLandImpl extends ActivitySearchDeviceBindingImpl {
  public ActivitySearchDeviceBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
