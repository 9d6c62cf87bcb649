package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_network_setup variant, which has the same views as layout/. */
public class ActivityNetworkSetupBindingSw600dpImpl extends ActivityNetworkSetupBindingImpl {
  public ActivityNetworkSetupBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
