package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_use_protocol variant, which has the same views as layout/. */
public class ActivityUseProtocolBindingLandImpl extends ActivityUseProtocolBindingImpl {
  public ActivityUseProtocolBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
