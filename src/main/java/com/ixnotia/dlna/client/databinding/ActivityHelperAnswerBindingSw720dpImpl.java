package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_helper_answer variant, which has the same views as layout/. */
public class ActivityHelperAnswerBindingSw720dpImpl extends ActivityHelperAnswerBindingImpl {
  public ActivityHelperAnswerBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
