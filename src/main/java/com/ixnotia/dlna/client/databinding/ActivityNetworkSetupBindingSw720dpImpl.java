package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_network_setup variant, which has the same views as layout/. */
public class ActivityNetworkSetupBindingSw720dpImpl extends ActivityNetworkSetupBindingImpl {
  public ActivityNetworkSetupBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
