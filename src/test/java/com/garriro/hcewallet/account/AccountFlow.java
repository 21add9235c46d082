package com.garriro.hcewallet.account;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.mvc.MainActivity;

/** Base of the account tests: the demo session. */
abstract class AccountFlow extends AppTest {

    /** The main screen with the demo session loaded (App.sUser), as after a login. */
    MainActivity mainScreen() throws Exception {
        loginAsDemo();
        MainActivity main = start(MainActivity.class);
        waitFor(() -> App.sUser != null);
        return main;
    }
}
