/*
 * Wires an AddReferal's view fields and click handlers to views found under a given root view, and
 * undoes that wiring on unbind. The constructor looks up three EditText fields, the c_image
 * ImageView and the c_submit Button. Utils fails the binding if a required view is missing or has
 * another type. Clicks on the image go to onVehicleImage and clicks on the button go to onSubmit,
 * each receiving the clicked view. Both clickable views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.valmelin.foodxcess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddReferal_ViewBinding implements Unbinder {
  private AddReferal target;

  private View view7f090045;

  private View view7f090048;

  @UiThread
  public AddReferal_ViewBinding(AddReferal target, View source) {
    this.target = target;

    View view;
    target.c_name = Utils.findRequiredViewAsType(source, R.id.c_name, "field 'c_name'", EditText.class);
    target.c_mobile = Utils.findRequiredViewAsType(source, R.id.c_mobile, "field 'c_mobile'", EditText.class);
    target.c_vehicle = Utils.findRequiredViewAsType(source, R.id.c_vehicle, "field 'c_vehicle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.c_image, "field 'c_image' and method 'onVehicleImage'");
    target.c_image = Utils.castView(view, R.id.c_image, "field 'c_image'", ImageView.class);
    view7f090045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVehicleImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_submit, "field 'c_submit' and method 'onSubmit'");
    target.c_submit = Utils.castView(view, R.id.c_submit, "field 'c_submit'", Button.class);
    view7f090048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReferal target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.c_name = null;
    target.c_mobile = null;
    target.c_vehicle = null;
    target.c_image = null;
    target.c_submit = null;

    view7f090045.setOnClickListener(null);
    view7f090045 = null;
    view7f090048.setOnClickListener(null);
    view7f090048 = null;
  }
}
