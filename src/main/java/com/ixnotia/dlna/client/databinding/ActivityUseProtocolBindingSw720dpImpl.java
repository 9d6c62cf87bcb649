package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_use_protocol variant, which has the same views as layout/. */
public class ActivityUseProtocolBindingSw720dpImpl extends ActivityUseProtocolBindingImpl {
  public ActivityUseProtocolBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
