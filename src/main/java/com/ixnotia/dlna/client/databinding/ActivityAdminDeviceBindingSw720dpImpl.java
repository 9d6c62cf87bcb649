package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_admin_device variant, which has the same views as layout/. */
public class ActivityAdminDeviceBindingSw720dpImpl extends ActivityAdminDeviceBindingImpl {
  public ActivityAdminDeviceBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
