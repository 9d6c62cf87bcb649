package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_admin_device variant, which has the same views as layout/. */
public class ActivityAdminDeviceBindingLandImpl extends ActivityAdminDeviceBindingImpl {
  public ActivityAdminDeviceBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
