package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_use_help variant, which has the same views as layout/. */
public class ActivityUseHelpBindingLandImpl extends ActivityUseHelpBindingImpl {
  public ActivityUseHelpBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
