// Stand-in for the company REST server (stubs/server): registration state, registration with a
// one-time password, device registration, login and logout, for the messenger (/registration/*,
// /register) and the community app (/hkaa_community/registration/*), and a sign-in service's ID token
// (/oauth/me, /login/oauth). A login gives a session
// token, and the broker takes that token as the user's password (Broker.issue).
package standin;

import com.galvinia.soltenor.api.model.AaCommFinishRegResponse;
import com.galvinia.soltenor.api.model.AaCommGetRegistrationStateResponse;
import com.galvinia.soltenor.api.model.AaCommInitRegistrationResponse;
import com.galvinia.soltenor.api.model.FinishRegResponse;
import com.galvinia.soltenor.api.model.InitRegResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.ModuleListItem;
import com.galvinia.soltenor.api.model.OAuthMeResponse;
import com.galvinia.soltenor.api.model.RegStateResponse;
import com.galvinia.soltenor.api.model.RegisterDeviceResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

class SignInEndpoints implements StandInServer.Endpoints {

    private static final String[] DIGESTS = {"MD5", "SHA-1", "SHA-256", "SHA-384", "SHA-512"};

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

        // messenger: accounts are set up by an administrator; the app finds and activates them
        server.on("POST", "/registration/get-state", call -> {
            Store.Account account = existing(store, call, call.required("user_name"));
            RegStateResponse state = new RegStateResponse();
            boolean reset = "1".equals(call.field("forget_password"));
            state.action = account.password == null || reset ? "register" : "login";
            // the user proves who they are with the contact the administrator set up
            state.require = account.mobile != null ? "mobile" : "email";
            call.json(state);
        });
        server.on("POST", "/registration/init", call -> {
            Store.Account account = existing(store, call, call.required("user_name"));
            if (!call.required("second_factor").equals(account.mobile != null ? account.mobile : account.email)) {
                throw new Call.Fail(401, Map.of("success", false));
            }
            InitRegResponse init = new InitRegResponse();
            init.method = account.mobile != null ? "sms" : "email";
            init.recipient = sendOtp(store, account);
            init.success = true;
            call.json(init);
        });
        server.on("POST", "/registration/otp", call -> {
            store.checkOtp(existing(store, call, call.required("user_name")), call.required("otp"), false);
            call.json(Map.of("success", true));
        });
        server.on("POST", "/registration/finish", call -> {
            Store.Account account = existing(store, call, call.required("user_name"));
            // the code stays for the device registration (/register) that follows
            store.checkOtp(account, call.required("otp"), false);
            boolean reused = call.required("password").equals(account.password);
            account.password = call.field("password");
            FinishRegResponse finish = new FinishRegResponse();
            finish.success = true;
            finish.reuse_password = reused;
            call.json(finish);
        });
        server.on("POST", "/register", call -> {
            Store.Account account = existing(store, call, call.required("user_name"));
            store.checkOtp(account, call.required("otp"), true);
            account.devices.add(call.required("device_id"));
            RegisterDeviceResponse registered = new RegisterDeviceResponse();
            registered.success = true;
            call.json(registered);
        });

        // community app: anyone registers with a mobile number or an email
        server.on("POST", "/hkaa_community/registration/get-state", call -> {
            String domain = StartupEndpoints.knownDomain(store, call);
            Store.Account account = store.findByContact(domain, contact(call));
            AaCommGetRegistrationStateResponse state = new AaCommGetRegistrationStateResponse();
            // the app's stored account (asked by user name at its start) goes on signed in; a known mobile or email
            // typed in signs in again by one-time password, with nothing to verify again
            boolean registered = account != null && account.password != null;
            state.action = registered && call.field("user_name") != null ? "login" : "register";
            state.require = registered ? List.of() : store.registrationRequires;
            call.json(state);
        });
        server.on("POST", "/hkaa_community/registration/init", call -> {
            String domain = StartupEndpoints.knownDomain(store, call);
            String contact = call.field("hkiarace_access_token") != null
                    ? CommunityAccountEndpoints.hkiaraceEmail(store, call) : contact(call);
            Store.Account account = store.findByContact(domain, contact);
            if (account == null) {
                account = store.addAccount(domain, contact, null, contact);
                if (contact.contains("@")) {
                    account.email = contact;
                } else {
                    account.mobile = contact;
                }
            }
            AaCommInitRegistrationResponse init = new AaCommInitRegistrationResponse();
            init.method = contact.contains("@") ? "email" : "sms";
            // the HKIARACE token already proves who it is: the code comes back for the finish step
            init.recipient = call.field("hkiarace_access_token") != null
                    ? store.sendOtp(account, contact) : sendOtp(store, account);
            init.user_name = account.userName;
            init.success = true;
            call.json(init);
        });
        server.on("POST", "/hkaa_community/registration/otp", call -> {
            store.checkOtp(existing(store, call, call.required("user_name")), call.required("otp"), false);
            call.json(Map.of("success", true));
        });
        server.on("POST", "/hkaa_community/registration/finish", call -> {
            Store.Account account = existing(store, call, call.required("user_name"));
            store.checkOtp(account, call.required("otp"), true);
            AaCommFinishRegResponse finish = new AaCommFinishRegResponse();
            finish.reuse_password = call.required("password").equals(account.password);
            account.password = call.field("password");
            account.devices.add(call.required("device_id"));
            finish.profile_token = store.randomHex(16);
            store.profileTokens.put(finish.profile_token, account);
            finish.success = true;
            call.json(finish);
        });

        // a password changed with the old one: from the settings, or at a login once it has expired
        server.on("POST", "/registration/change-password", call -> {
            Store.Account account = existing(store, call, call.required("user_name"));
            if (!passwordMatches(account.password, call.required("hashed_password"))) {
                throw new Call.Fail(401, Map.of("success", false));
            }
            boolean reused = call.required("new_password").equals(account.password);
            if (!reused) {
                account.password = call.field("new_password");
                account.passwordExpired = false;
            }
            call.json(Map.of("success", !reused, "reuse_password", reused));
        });

        // the web client's page shows a QR code with its session id; the app scans it and signs that session in
        server.on("POST", "/login/qrcode/set_session", call -> {
            store.webLogins.put(call.required("session_id"), store.session(call.field("access_token")).account);
            call.json(Map.of("is_success", true));
        });

        server.on("POST", "/module", call -> call.json(modules(store.session(call.field("access_token")).account)));
        server.on("POST", "/module/watermark", call -> {
            store.session(call.field("access_token"));
            call.json(store.watermark);
        });

        server.on("POST", "/login", call -> login(server, call));

        // a sign-in service's ID token (Azure, Google) names the account it proves; 401 for a token no service gave
        server.on("POST", "/oauth/me", call -> {
            OAuthMeResponse me = new OAuthMeResponse();
            me.user_name = idTokenAccount(store, call).userName;
            call.json(me);
        });
        server.on("POST", "/login/oauth", call -> {
            Store.Account account = idTokenAccount(store, call);
            String sessionToken = call.field("session_token");
            boolean live = sessionToken != null && store.sessions.containsKey(sessionToken);
            loggedIn(server, call, account, live ? sessionToken : null, account.domain);
        });

        server.on("POST", "/logout", call -> {
            Store.Session session = store.session(call.field("access_token"));
            store.sessions.remove(session.token);
            if (store.sessions.values().stream().noneMatch(s -> s.account == session.account)) {
                server.broker.revoke(session.account.userName);
            }
            call.json(Map.of("success", true));
        });
    }

    private static void login(StandInServer server, Call call) throws Exception {
        Store store = server.store;
        String domain = StartupEndpoints.knownDomain(store, call);
        Store.Account account = store.find(domain, call.required("user_name"));
        String sessionToken = call.field("session_token");
        boolean allowed;
        if (sessionToken != null) {
            // a running session logs in again (refresh of the login info)
            allowed = account != null && store.session(sessionToken).account == account;
        } else {
            String encrypted = call.field("encrypted_password");
            String sent = encrypted != null ? decrypt(store, encrypted) : call.required("hashed_password");
            allowed = account != null && passwordMatches(account.password, sent);
        }
        if (account != null && account.locked) {
            throw new Call.Fail(403, Map.of("success", false, "locked", true));
        }
        if (!allowed || account.suspended) {
            throw new Call.Fail(401, Map.of("success", false, "suspended", account != null && allowed));
        }
        loggedIn(server, call, account, sessionToken, domain);
    }

    /** The login's answer for an account that proved who it is (a new device or an expired password asked for first). */
    static void loggedIn(StandInServer server, Call call, Store.Account account, String sessionToken, String domain) throws Exception {
        Store store = server.store;
        LoginResponse response = new LoginResponse();
        String deviceId = call.fields.getOrDefault("device_id", "");
        if (sessionToken == null && account.otpForNewDevice && !account.devices.contains(deviceId)) {
            // a new device: the app asks for the one-time password, then calls /register
            response.enter_otp = true;
            response.method = account.mobile != null ? "sms" : "email";
            response.recipient = sendOtp(store, account);
            call.json(response);
            return;
        }
        if (sessionToken == null && account.passwordExpired) {
            response.password_expired = true;
            call.json(response);
            return;
        }
        account.devices.add(deviceId);
        Store.Session session = sessionToken != null ? store.session(sessionToken)
                : store.newSession(account, call.field("device_token"));
        server.broker.issue(account.userName, session.token);
        response.success = true;
        response.session_token = session.token;
        response.user.user_id = account.userId;
        response.user.user_name = account.userName;
        response.user.name = account.name;
        response.user.mobile = account.mobile;
        response.user.email = account.email;
        response.user.pic = account.pic;
        response.user.domain = account.domain;
        response.user.session_timeout = store.sessionLifetimeMs / 1000;
        response.user.message_recall_period = store.messageRecallPeriod;
        response.user.module = modules(account);
        if (store.offlineMode) response.user.enable_offline_mode = 1;
        response.user.screen_capture_restriction = store.screenCaptureRestriction;
        if (store.allowMute) response.allow_mute = 1;
        response.user.censors = new java.util.ArrayList<>(store.censors);
        if ("hkaacom".equals(domain)) {
            response.aca = new LoginResponse.Aca();
            // use ends with the trial unless a valid staff card (SASV) verifies the account
            response.aca.is_allow_use = account.createdAt + store.trialLifetimeMs > System.currentTimeMillis()
                    || store.sasv.values().stream().anyMatch(card -> card.account == account && "VALID".equals(card.status));
            response.aca.is_show_identities = store.showIdentities;
        }
        call.json(response);
    }

    private static Store.Account idTokenAccount(Store store, Call call) {
        String domain = StartupEndpoints.knownDomain(store, call);
        Store.Account account = store.idTokens.get(call.required("id_token"));
        if (account == null || !account.domain.equals(domain)) {
            throw new Call.Fail(401, Map.of("success", false, "error", "invalid id token"));
        }
        return account;
    }

    private static java.util.ArrayList<ModuleListItem> modules(Store.Account account) {
        java.util.ArrayList<ModuleListItem> modules = new java.util.ArrayList<>();
        for (String key : account.modules) {
            ModuleListItem module = new ModuleListItem();
            module.module_key = key;
            if (account.modulePermissions.containsKey(key)) module.setPermission(Call.JSON.valueToTree(account.modulePermissions.get(key)));
            modules.add(module);
        }
        return modules;
    }

    private static Store.Account existing(Store store, Call call, String userName) {
        Store.Account account = store.find(StartupEndpoints.knownDomain(store, call), userName);
        if (account == null) {
            throw new Call.Fail(404, Map.of("success", false, "error", "no such user"));
        }
        return account;
    }

    private static String contact(Call call) {
        for (String name : new String[]{"user_name", "mobile", "email"}) {
            if (call.field(name) != null) {
                return call.field(name);
            }
        }
        return call.required("mobile");
    }

    /** Sends a one-time password to the account's mobile or email; returns the masked recipient. */
    private static String sendOtp(Store store, Store.Account account) {
        String recipient = account.mobile != null ? account.mobile : account.email != null ? account.email : account.userName;
        store.sendOtp(account, recipient);
        int keep = Math.min(4, recipient.length());
        return "*".repeat(recipient.length() - keep) + recipient.substring(recipient.length() - keep);
    }

    /**
     * The app sends the password as it is, or as Base64(salt + digest(salt + password)) with a
     * 4-byte salt (api/ApiHelper.hashWithSalt); the digest is told by its length.
     */
    static boolean passwordMatches(String password, String sent) throws Exception {
        if (password == null || sent == null) {
            return false;
        }
        if (password.equals(sent)) {
            return true;
        }
        byte[] raw;
        try {
            raw = Base64.getMimeDecoder().decode(sent);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (raw.length <= 4) {
            return false;
        }
        byte[] salt = Arrays.copyOf(raw, 4);
        byte[] hash = Arrays.copyOfRange(raw, 4, raw.length);
        for (String name : DIGESTS) {
            MessageDigest digest = MessageDigest.getInstance(name);
            if (digest.getDigestLength() == hash.length) {
                digest.update(salt);
                digest.update(password.getBytes(StandardCharsets.UTF_8));
                return MessageDigest.isEqual(digest.digest(), hash);
            }
        }
        return false;
    }

    private static String decrypt(Store store, String encrypted) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, store.passwordKey.getPrivate());
            return new String(rsa.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Call.Fail(401, Map.of("success", false, "suspended", false));
        }
    }
}
