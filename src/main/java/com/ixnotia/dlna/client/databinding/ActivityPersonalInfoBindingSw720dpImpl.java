package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_personal_info variant, which has the same views as layout/. */
public class ActivityPersonalInfoBindingSw720dpImpl extends ActivityPersonalInfoBindingImpl {
  public ActivityPersonalInfoBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
