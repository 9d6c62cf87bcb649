package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_use_help variant, which has the same views as layout/. */
public class ActivityUseHelpBindingSw720dpImpl extends ActivityUseHelpBindingImpl {
  public ActivityUseHelpBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
