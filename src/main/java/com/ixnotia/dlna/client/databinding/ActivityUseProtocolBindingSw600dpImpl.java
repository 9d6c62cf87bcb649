package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_use_protocol variant, which has the same views as layout/. */
public class ActivityUseProtocolBindingSw600dpImpl extends ActivityUseProtocolBindingImpl {
  public ActivityUseProtocolBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
