package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_add_device variant, which has the same views as layout/. */
public class ActivityAddDeviceBindingLandImpl extends ActivityAddDeviceBindingImpl {
  public ActivityAddDeviceBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
