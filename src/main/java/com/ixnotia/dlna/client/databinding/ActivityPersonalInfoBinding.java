package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/activity_personal_info.xml. */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  public final ImageView civPiHead;

  public final LinearLayout llPiNickname;

  public final TextView tvPiNickname;

  public final TextView tvPiAccount;

  public final LinearLayout llPiSex;

  public final TextView tvPiSex;

  public final TextView tvLogout;

  public final TextView unregister;

  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView civPiHead,
      LinearLayout llPiNickname,
      TextView tvPiNickname,
      TextView tvPiAccount,
      LinearLayout llPiSex,
      TextView tvPiSex,
      TextView tvLogout,
      TextView unregister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civPiHead = civPiHead;
    this.llPiNickname = llPiNickname;
    this.tvPiNickname = tvPiNickname;
    this.tvPiAccount = tvPiAccount;
    this.llPiSex = llPiSex;
    this.tvPiSex = tvPiSex;
    this.tvLogout = tvLogout;
    this.unregister = unregister;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
