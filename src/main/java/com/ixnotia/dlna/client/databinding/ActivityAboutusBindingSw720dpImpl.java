package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_aboutus variant, which has the same views as layout/. */
public class ActivityAboutusBindingSw720dpImpl extends ActivityAboutusBindingImpl {
  public ActivityAboutusBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
