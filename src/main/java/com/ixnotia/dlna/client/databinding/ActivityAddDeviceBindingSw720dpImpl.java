package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_add_device variant, which has the same views as layout/. */
public class ActivityAddDeviceBindingSw720dpImpl extends ActivityAddDeviceBindingImpl {
  public ActivityAddDeviceBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
