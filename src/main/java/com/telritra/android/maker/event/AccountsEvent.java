package com.telritra.android.maker.event;

import com.telritra.android.maker.data.bean.recharge.Account;

import java.util.List;

/**
 * Posted when the recharge list has loaded the user's coin accounts, so the recharge screen can
 * show the balances.
 */
public class AccountsEvent {

    public List<Account> accounts;

    public AccountsEvent(List<Account> accounts) {
        this.accounts = accounts;
    }
}
