package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_filedir variant, which has the same views as layout/. */
public class ActivityFiledirBindingSw720dpImpl extends ActivityFiledirBindingImpl {
  public ActivityFiledirBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
