/*
 * Checks that an AccountManager built over the same root directory reads back the user and token
 * that another AccountManager saved there, as after an app restart. The two managers share nothing
 * but the files under that root.
 */
package com.telritra.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Application;

import com.telritra.android.maker.AccountManager;
import com.telritra.android.maker.AppDirectories;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;

/**
 * What the account saves into the file cache is read back by the objects a restart builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileCacheTest {

    @Test
    public void savedAccountIsReadBackAfterRestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh temporary directory for each run, so files left from earlier runs are never read
        // back.
        String root = Files.createTempDirectory("public").toString();
        User user = new User();
        user.id = "1001";
        user.name = "teacher";
        Token token = new Token();
        token.accessToken = "abc123";
        // Saving happens through the setters, so no separate save call is needed before the second
        // manager is built.
        AccountManager before = new AccountManager(new AppDirectories(app, root));
        before.setUser(user);
        before.setToken(token);

        // A new AppDirectories and a new manager over the same root, so the values below can only
        // come from the files.
        AccountManager after = new AccountManager(new AppDirectories(app, root));
        // A copy read from the files, not the object held in memory.
        assertNotSame(user, after.getUser());
        assertEquals("1001", after.getUser().id);
        assertEquals("teacher", after.getUser().name);
        assertEquals("abc123", after.getToken().accessToken);
    }
}
