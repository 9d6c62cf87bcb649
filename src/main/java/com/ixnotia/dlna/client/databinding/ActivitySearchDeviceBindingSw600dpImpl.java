package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_search_device variant, which has the same views as layout/. */
public class ActivitySearchDeviceBindingSw600dpImpl extends ActivitySearchDeviceBindingImpl {
  public ActivitySearchDeviceBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
