package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_help_center variant, which has the same views as layout/. */
public class ActivityHelpCenterBindingSw720dpImpl extends ActivityHelpCenterBindingImpl {
  public ActivityHelpCenterBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
