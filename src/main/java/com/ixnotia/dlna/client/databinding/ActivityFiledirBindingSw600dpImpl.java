package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_filedir variant, which has the same views as layout/. */
public class ActivityFiledirBindingSw600dpImpl extends ActivityFiledirBindingImpl {
  public ActivityFiledirBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
