package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_admin_device variant, which has the same views as layout/. */
public class ItemAdminDeviceBindingLandImpl extends ItemAdminDeviceBindingImpl {
  public ItemAdminDeviceBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
