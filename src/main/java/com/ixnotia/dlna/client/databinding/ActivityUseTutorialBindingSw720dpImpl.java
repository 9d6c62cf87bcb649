package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_use_tutorial variant, which has the same views as layout/. */
public class ActivityUseTutorialBindingSw720dpImpl extends ActivityUseTutorialBindingImpl {
  public ActivityUseTutorialBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
