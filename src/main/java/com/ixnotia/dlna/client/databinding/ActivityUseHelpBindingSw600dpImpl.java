package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_use_help variant, which has the same views as layout/. */
public class ActivityUseHelpBindingSw600dpImpl extends ActivityUseHelpBindingImpl {
  public ActivityUseHelpBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
