/*
 * Binds the skip and know buttons of HowWorks and routes their clicks to onSkip and onKnow, and
 * undoes this on unbind. The one-argument constructor uses the window's decor view as the root, so
 * setContentView must already have run. Utils fails the binding if either view is missing or is
 * not a Button. Each clickable view is kept in a field so that unbind can clear its listener.
 * unbind nulls the fields and listeners, and it throws if called a second time.
 */
package com.valmelin.foodxcess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HowWorks_ViewBinding implements Unbinder {
  private HowWorks target;

  private View view7f090139;

  private View view7f0900ba;

  @UiThread
  public HowWorks_ViewBinding(HowWorks target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HowWorks_ViewBinding(HowWorks target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onSkip'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", Button.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.know, "field 'know' and method 'onKnow'");
    target.know = Utils.castView(view, R.id.know, "field 'know'", Button.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKnow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HowWorks target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;
    target.know = null;

    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
  }
}
