package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/layout_projection_view variant, which has the same views as layout/. */
public class LayoutProjectionViewBindingSw600dpImpl extends LayoutProjectionViewBindingImpl {
  public LayoutProjectionViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
