package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/layout_projection_view variant, which has the same views as layout/. */
public class LayoutProjectionViewBindingSw720dpImpl extends LayoutProjectionViewBindingImpl {
  public LayoutProjectionViewBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
