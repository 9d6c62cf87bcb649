package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_network_setup variant, which has the same views as layout/. */
public class ActivityNetworkSetupBindingLandImpl extends ActivityNetworkSetupBindingImpl {
  public ActivityNetworkSetupBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
