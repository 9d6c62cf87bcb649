package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/item_admin_device variant, which has the same views as layout/. */
public class ItemAdminDeviceBindingSw600dpImpl extends ItemAdminDeviceBindingImpl {
  public ItemAdminDeviceBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
