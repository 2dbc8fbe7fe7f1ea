/*
 * Lets ButterKnife bind PhoneRegisterActivity: each bind call builds a fresh
 * PhoneRegisterActivity_ViewBinding from target, finder and source and returns it as the Unbinder,
 * caching nothing between calls.
 */
package com.ixvirio.app.classes.newRegister.phone;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneRegisterActivity_ViewBinder implements ViewBinder<com.ixvirio.app.classes.newRegister.phone.PhoneRegisterActivity> {  
  @Override public Unbinder bind(final Finder finder, final com.ixvirio.app.classes.newRegister.phone.PhoneRegisterActivity target, Object source) {  
    return new PhoneRegisterActivity_ViewBinding<com.ixvirio.app.classes.newRegister.phone.PhoneRegisterActivity>(target, finder, source);
  }
}
