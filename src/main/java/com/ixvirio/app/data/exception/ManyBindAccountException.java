/*
 * Checked exception carrying a list of Account.BindAccount entries for the catcher to read.
 */
package com.ixvirio.app.data.exception;

import com.ixvirio.app.domain.model.account.Account;

import java.util.ArrayList;

public class ManyBindAccountException extends Exception {
    private ArrayList<Account.BindAccount> bindAccounts;

    public ManyBindAccountException(ArrayList<Account.BindAccount> bindAccounts) {
        this.bindAccounts = bindAccounts;
    }

    /**
     * The no-argument form leaves bindAccounts null, so readers of getBindAccounts must handle
     * null.
     */
    public ManyBindAccountException() {
    }

    public ArrayList<Account.BindAccount> getBindAccounts() {
        return bindAccounts;
    }
}
