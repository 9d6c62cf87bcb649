package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_doc_controller variant, which has the same views as layout/. */
public class ActivityDocControllerBindingSw720dpImpl extends ActivityDocControllerBindingImpl {
  public ActivityDocControllerBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
