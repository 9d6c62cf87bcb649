package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_feedback variant, which has the same views as layout/. */
public class ActivityFeedbackBindingSw600dpImpl extends ActivityFeedbackBindingImpl {
  public ActivityFeedbackBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
