package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_audio variant, which has the same views as layout/. */
public class ActivityAudioBindingSw600dpImpl extends ActivityAudioBindingImpl {
  public ActivityAudioBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
