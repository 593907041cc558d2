/*
 * Robolectric tests of the app's core helpers: request parameters built by ParamFactory, a login
 * result saved through AppInfoManager, password remembering and list storage in
 * PersonSharedPreferences, and the GT3GeetManager captcha flow. Parameters come back as JSON
 * strings, which json and str parse with Gson so that single fields can be checked and absent keys
 * tested with has. Only the login and captcha tests call TestSupport.server() first, so that their
 * requests have an ApiServer to answer them.
 */
package com.cyrano.somnambulist;

import android.util.Base64;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.utils.GT3GeetManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    private static JsonObject json(String s) {
        return new Gson().fromJson(s, JsonObject.class);
    }

    /**
     * Returns null for an absent key, so assertEquals can compare a missing field against an
     * expected value instead of throwing.
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    // Login, SMS login without password and registration params: encoded password, only the fields set.
    @Test
    public void loginAndRegisterParams() {
        // The password field is compared with ApiServer.pass of the plain text, so the test holds
        // whatever encoding ApiServer.pass applies without restating it here.
        JsonObject login = json(ParamFactory.accountPasswordParam("13940000001", "secret1"));
        assertEquals(ApiServer.pass("secret1"), str(login, "password"));
        assertEquals("13940000001", str(login, "user_name"));
        assertEquals("2", str(login, "login_type"));
        // One assertFalse covers all three keys, so a failure does not say which key was present.
        assertFalse(login.has("sms_code") || login.has("user_id") || login.has("user_secret_answer"));

        // The SMS login takes an empty third argument, and only the absence of a password field is
        // checked.
        assertFalse(json(ParamFactory.doMsmLoginParam("13940000001", "123456", "")).has("password"));

        // Chinese characters in the password check that multibyte text is encoded the same way
        // ApiServer.pass encodes it.
        JsonObject reg = json(ParamFactory.doPhonePasswordRegister("13940000002", "密码pw", "4321"));
        assertEquals(ApiServer.pass("密码pw"), str(reg, "password"));
        assertEquals("4321", str(reg, "user_secret_answer"));
        assertFalse(reg.has("login_type") || reg.has("sms_code") || reg.has("device_code"));
    }

    // The member info the server returns, saved: login state, token as user id, permission, ids in params.
    @Test
    public void saveMemberInfoLogsIn() {
        ApiServer server = TestSupport.server();
        ApiServer.User user = server.addUser("13940000003", ApiServer.pass("pw123456"), "核心");
        user.activated = "1";
        // Checking for no permission first shows that the later true result comes from
        // saveMemberInfo and not from leftover state.
        assertFalse(AppInfoManager.hasPermisssion());
        // blockingFirst waits for the first emission, so the login request completes before the
        // next line runs.
        PersonLoginResponse response = ApiManager.getPersonService()
                .doSmsLogin(ParamFactory.accountPasswordParam("13940000003", "pw123456")).blockingFirst();
        assertEquals(100, response.getResult().getStatus_info().getStatus_code());
        AppInfoManager.saveMemberInfo(response.getResult().getMember_info());

        PersonSharedPreferences prefs = AppInfoManager.getPersonSharedPreferences();
        assertTrue(prefs.getLoginState());
        assertEquals(user.id, AppInfoManager.getUserId());
        assertEquals("核心", prefs.getNickName());
        assertTrue(AppInfoManager.hasPermisssion());
        // No user id is passed in, so the user_id field shows that ParamFactory reads the id that
        // saveMemberInfo stored.
        assertEquals(user.id, str(json(ParamFactory.getNewspaperArticleCommentList("7", "1", 1)), "user_id"));
    }

    // Remember password on and off as the login screen reads it back; list data kept as JSON.
    @Test
    public void rememberPasswordAndListData() {
        // doRememberPassword is static; a new PersonSharedPreferences on the same application then
        // reads the values it wrote.
        PersonSharedPreferences.doRememberPassword(true, "13940000004", "pass word");
        PersonSharedPreferences prefs = new PersonSharedPreferences(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isRememberPassword());
        assertEquals("13940000004", prefs.getUserRememberPhone());
        // The remembered password is stored as Base64 and decoded here with DEFAULT flags.
        assertEquals("pass word", new String(Base64.decode(prefs.getUserRememberPassword().getBytes(), Base64.DEFAULT)));
        PersonSharedPreferences.doRememberPassword(false, "13940000004", "pass word");
        // The prefs object is not rebuilt after the second call, so its getters must read the
        // current stored values.
        assertFalse(prefs.isRememberPassword());
        assertEquals("", prefs.getUserRememberPassword());
        assertEquals("13940000004", prefs.getUserRememberPhone());

        // A key with nothing stored gives an empty list, not null.
        assertTrue(prefs.getListData("myNewsClassData", NewsClassInfo.class).isEmpty());
        prefs.putListData("myNewsClassData", Arrays.asList(new NewsClassInfo(null, "3", "要闻"), new NewsClassInfo(null, "5", "评论")));
        List<NewsClassInfo> back = prefs.getListData("myNewsClassData", NewsClassInfo.class);
        assertEquals(2, back.size());
        // Index checks show that putListData keeps the list order.
        assertEquals("5", back.get(1).getCategory_id());
        assertEquals("要闻", back.get(0).getCategory_name());
    }

    // The captcha's absolute init and verify URLs reach the server named by api.base.url.
    @Test
    public void absoluteUrlsGoToApiBaseUrl() {
        // The return value is ignored; the call only sets up the server that the captcha requests
        // reach.
        TestSupport.server();
        // Stays null until one of the two callbacks fires.
        final AtomicReference<String> outcome = new AtomicReference<>();
        GT3GeetManager manager = new GT3GeetManager(RuntimeEnvironment.getApplication());
        manager.setGeetListener(new GT3GeetManager.GeetListener() {
            @Override
            public void success() {
                outcome.set("success");
            }

            @Override
            public void lose() {
                outcome.set("lose");
            }
        });
        manager.startCustomFlow();
        // Polls at most 100 times with 50 ms of idling each, about 5 s in all, and stops at the
        // first outcome; if neither callback fires, the assertion compares against null.
        for (int i = 0; i < 100 && outcome.get() == null; i++) TestSupport.idle(50);
        assertEquals("success", outcome.get());
    }
}
