package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.ixnotia.dlna.client.R;

/** Binding of res/layout/activity_feedback.xml. */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  public final RadioGroup rgGround1;

  public final RadioGroup rgGround2;

  public final RadioGroup rgGround3;

  public final EditText etContent;

  public final TextView tvLimit;

  public final BGASortableNinePhotoLayout nplImages;

  public final EditText etContact;

  public final TextView tvSubmit;

  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rgGround1,
      RadioGroup rgGround2,
      RadioGroup rgGround3,
      EditText etContent,
      TextView tvLimit,
      BGASortableNinePhotoLayout nplImages,
      EditText etContact,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgGround1 = rgGround1;
    this.rgGround2 = rgGround2;
    this.rgGround3 = rgGround3;
    this.etContent = etContent;
    this.tvLimit = tvLimit;
    this.nplImages = nplImages;
    this.etContact = etContact;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
