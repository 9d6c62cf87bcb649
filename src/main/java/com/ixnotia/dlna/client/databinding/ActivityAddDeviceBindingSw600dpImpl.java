package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_add_device variant, which has the same views as layout/. */
public class ActivityAddDeviceBindingSw600dpImpl extends ActivityAddDeviceBindingImpl {
  public ActivityAddDeviceBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
