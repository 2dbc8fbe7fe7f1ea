/*
 * Holds an agreement-upgrade reply: a code, an update flag and content text.
 */
package com.dorrotro.feature.account.repository.entity;

public class AgreementUpgradeEntity {
    public int code;
    public boolean is_update;
    public String content;
}
