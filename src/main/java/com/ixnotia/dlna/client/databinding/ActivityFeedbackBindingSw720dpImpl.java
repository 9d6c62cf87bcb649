package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_feedback variant, which has the same views as layout/. */
public class ActivityFeedbackBindingSw720dpImpl extends ActivityFeedbackBindingImpl {
  public ActivityFeedbackBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
