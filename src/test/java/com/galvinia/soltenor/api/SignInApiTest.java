/*
 * Takes one account from first contact to logout against a StandInServer. An unknown mobile number
 * gets the "register" action, and initRegistrationByMobile leaves the one-time password in
 * server.store.outbox under that number. That code must pass validateOtp and finishRegistration
 * before the state turns to "login". Login then needs the password set at registration, and after
 * logout the old token is refused. A second test makes the OTP lifetime negative.
 */
package com.galvinia.soltenor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galvinia.soltenor.api.model.AaCommInitRegistrationResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.jakewharton.retrofit.Ok3Client;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import standin.StandInServer;

/** Registration with a one-time password, login and logout on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInApiTest {

    private final StandInServer server = StandInServer.start();
    private final SoltenorApi api = new RestAdapter.Builder().setEndpoint(server.url())
            .setConverter(new ApiConverter()).setClient(new Ok3Client(new OkHttpClient())).build().create(SoltenorApi.class);

    /**
     * This constructor lets the field initializers throw checked exceptions, since Java requires
     * every constructor to declare them.
     */
    public SignInApiTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void registersWithOtpThenLogsInAndOut() throws Exception {
        assertEquals("register", api.getRegistrationStateByMobile("hkaacom", "91234567", "dev").action);
        AaCommInitRegistrationResponse init = api.initRegistrationByMobile("en", "hkaacom", "91234567");
        // Only the last four digits of 91234567 stay visible, behind four asterisks.
        assertEquals("****4567", init.recipient);
        String otp = server.store.outbox.get("91234567");
        // Prefixing "x" gives a code that differs from the one sent, so validation must fail with
        // 401.
        assertEquals(401, status(() -> api.validateOtp(init.user_name, "hkaacom", "x" + otp, "dev")));
        assertTrue(api.validateOtp(init.user_name, "hkaacom", otp, "dev").success);
        assertTrue(api.finishRegistration(init.user_name, "hkaacom", "secret1", otp, "dev", "android", "phone", "model", "id1").success);
        assertEquals("login", api.getRegistrationState("hkaacom", init.user_name, "dev").action);

        assertEquals(401, status(() -> api.login(init.user_name, "hkaacom", "wrong", "dev", "id1")));
        LoginResponse login = api.login(init.user_name, "hkaacom", "secret1", "dev", "id1");
        assertTrue(login.aca.is_allow_use);
        api.logout(login.session_token, "dev");
        // An authenticated call made with the logged-out token must now be refused.
        assertEquals(401, status(() -> api.tandCAccept(login.session_token, 1, "dev")));
    }

    @Test
    public void expiredOtpIsRefused() {
        // With a negative lifetime the test expects even the correct code from the outbox to be
        // refused with 401.
        server.store.otpLifetimeMs = -1;
        String user = api.initRegistrationByMobile("en", "hkaacom", "55550000").user_name;
        assertEquals(401, status(() -> api.validateOtp(user, "hkaacom", server.store.outbox.get("55550000"), "dev")));
    }

    /**
     * Runs the call and returns the HTTP status carried by a RetrofitError, or 200 when nothing is
     * thrown, so 200 only means "no error" and is not the real status. Other exceptions propagate.
     */
    private static int status(Runnable call) {
        try {
            call.run();
        } catch (RetrofitError error) {
            return error.getResponse().getStatus();
        }
        return 200;
    }
}
