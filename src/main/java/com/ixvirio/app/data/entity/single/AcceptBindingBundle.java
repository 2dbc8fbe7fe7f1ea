package com.ixvirio.app.data.entity.single;

import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The answer to accepting a binding; the couple's data comes with the account's next sync.
 */
public class AcceptBindingBundle extends BaseEntity {
}
