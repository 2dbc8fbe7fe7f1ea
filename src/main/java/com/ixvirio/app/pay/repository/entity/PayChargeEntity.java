package com.ixvirio.app.pay.repository.entity;

/**
 * The server's charge for a pay task (charge id, order id, the channel's charge text, status): the
 * shared com.dorrotro.common.entity.pay.PayChargeEntity under this package's name.
 */
public class PayChargeEntity extends com.dorrotro.common.entity.pay.PayChargeEntity {
}
