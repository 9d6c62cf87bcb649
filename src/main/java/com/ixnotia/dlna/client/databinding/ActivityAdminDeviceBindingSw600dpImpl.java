package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_admin_device variant, which has the same views as layout/. */
public class ActivityAdminDeviceBindingSw600dpImpl extends ActivityAdminDeviceBindingImpl {
  public ActivityAdminDeviceBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
