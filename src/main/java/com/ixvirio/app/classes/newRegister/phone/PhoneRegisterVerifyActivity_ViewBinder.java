/*
 * Lets ButterKnife bind PhoneRegisterVerifyActivity: each bind call creates a new
 * PhoneRegisterVerifyActivity_ViewBinding from the target, finder and source and returns that
 * object as the Unbinder.
 */
package com.ixvirio.app.classes.newRegister.phone;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneRegisterVerifyActivity_ViewBinder implements ViewBinder<com.ixvirio.app.classes.newRegister.phone.PhoneRegisterVerifyActivity> {  
  @Override public Unbinder bind(final Finder finder, final com.ixvirio.app.classes.newRegister.phone.PhoneRegisterVerifyActivity target, Object source) {  
    return new PhoneRegisterVerifyActivity_ViewBinding<com.ixvirio.app.classes.newRegister.phone.PhoneRegisterVerifyActivity>(target, finder, source);
  }
}
