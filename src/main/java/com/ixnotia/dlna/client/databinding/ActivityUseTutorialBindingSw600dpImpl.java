package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_use_tutorial variant, which has the same views as layout/. */
public class ActivityUseTutorialBindingSw600dpImpl extends ActivityUseTutorialBindingImpl {
  public ActivityUseTutorialBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
