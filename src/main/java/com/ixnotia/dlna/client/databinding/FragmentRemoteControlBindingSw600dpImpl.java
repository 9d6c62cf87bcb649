package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/fragment_remote_control variant, which has the same views as layout/. */
public class FragmentRemoteControlBindingSw600dpImpl extends FragmentRemoteControlBindingImpl {
  public FragmentRemoteControlBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
