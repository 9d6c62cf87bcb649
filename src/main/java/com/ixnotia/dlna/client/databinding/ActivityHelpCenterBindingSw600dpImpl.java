package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_help_center variant, which has the same views as layout/. */
public class ActivityHelpCenterBindingSw600dpImpl extends ActivityHelpCenterBindingImpl {
  public ActivityHelpCenterBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
