// Stand-in for the company REST server (stubs/server): the community app's own account — current
// phase, profile token by one-time password, profile (name, tags, company) and its update, change of email or mobile with
// a one-time password, airport staff (SASV) check/init/add, ARA permit check, verifications, account
// deletion; the HKIARACE sign-in page, whose success address carries the token that registration/init
// and the HKIARACE link take.
package standin;

import com.galvinia.soltenor.api.model.AaCommGetCurrentPhaseResponse;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse;
import com.galvinia.soltenor.api.model.AaCommGetVerificationsResponse;
import com.galvinia.soltenor.api.model.AaCommSasvCheckResponse;
import com.galvinia.soltenor.api.model.AaCommSasvInitResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CommunityAccountEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

        server.on("POST", "/hkaa_community/get_current_phase", call -> {
            AaCommGetCurrentPhaseResponse phase = new AaCommGetCurrentPhaseResponse();
            phase.phase = store.phase;
            phase.with_verify = phase.with_verify_octopus = store.phase > 1;
            call.json(phase);
        });

        for (String page : new String[]{"login", "extend", "about"}) {
            server.on("POST", "/hkaa_community/hkiarace/api/" + page,
                    call -> call.json(Map.of("url", server.url() + "/hkiarace/" + page)));
            server.on("GET", "/hkiarace/" + page, call -> call.bytes("text/html; charset=UTF-8", ("<html><body><form method=\"post\">"
                    + "<input name=\"email\"><input name=\"password\" type=\"password\"><button>Sign in</button>"
                    + "</form></body></html>").getBytes(StandardCharsets.UTF_8)));
        }
        // A right email and password lead to the success address with a new token (the extend page signs in as the login does).
        for (String page : new String[]{"login", "extend"}) server.on("POST", "/hkiarace/" + page, call -> {
            String email = call.required("email");
            if (!call.required("password").equals(store.hkiarace.get(email))) {
                throw new Call.Fail(401, Map.of("success", false, "error", "wrong email or password"));
            }
            String token = store.randomHex(24);
            store.hkiaTokens.put(token, email);
            String success = server.url() + "/hkiarace/#/mobile/success/" + token;
            call.bytes("text/html; charset=UTF-8", ("<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + success
                    + "\"></head><body><a href=\"" + success + "\">" + success + "</a></body></html>").getBytes(StandardCharsets.UTF_8));
        });

        server.on("POST", "/hkaa_community/me/request_profile_token", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            String recipient = account.mobile != null ? account.mobile : account.email;
            store.sendOtp(account, recipient);
            call.json(Map.of("success", true, "method", account.mobile != null ? "sms" : "email", "recipient", recipient));
        });
        server.on("POST", "/hkaa_community/me/profile_token", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            store.checkOtp(account, call.required("otp"), true);
            String token = store.randomHex(16);
            store.profileTokens.put(token, account);
            call.json(Map.of("profile_token", token));
        });
        server.on("POST", "/hkaa_community/me", call -> {
            Store.Account account = profileOwner(store, call);
            AaCommGetProfileResponse profile = new AaCommGetProfileResponse();
            profile.user_id = account.userId;
            profile.user_name = account.userName;
            profile.name = account.name;
            profile.email = account.email;
            profile.mobile = account.mobile;
            profile.company_domain = account.domain;
            profile.store_name = account.storeName;
            profile.account_tags = account.tags;
            profile.available_tags = store.profileTags;
            call.json(profile);
        });

        for (String field : new String[]{"email", "mobile"}) {
            server.on("POST", "/hkaa_community/me/change_" + field + "/check", call -> {
                Store.Account account = store.session(call.field("access_token")).account;
                // a mobile number comes without the dash between dial code and number that the account keeps
                String value = call.required(field);
                boolean taken = store.accounts.values().stream().anyMatch(other -> other != account && other.domain.equals(account.domain)
                        && value.equals("email".equals(field) ? other.email : other.mobile == null ? null : other.mobile.replace("-", "")));
                call.json(Map.of("is_duplicated", taken));
            });
            // Without otp: sends one to the new address. With it: the address changes.
            server.on("POST", "/hkaa_community/me/change_" + field, call -> {
                Store.Account account = profileOwner(store, call);
                String value = call.required(field);
                if (call.field("otp") == null) {
                    store.sendOtp(account, value);
                    call.json(Map.of("success", true, "is_success", true, "method", field, "recipient", value));
                    return;
                }
                store.checkOtp(account, call.field("otp"), true);
                if ("email".equals(field)) {
                    account.email = value;
                } else {
                    account.mobile = value;
                }
                call.json(Map.of("success", true, "is_success", true));
            });
        }

        server.on("POST", "/hkaa_community/me/set", call -> {
            Store.Account account = profileOwner(store, call);
            account.name = call.required("name");
            // a company name comes only for a company the user typed in
            if (!call.fields.getOrDefault("store_name", "").isEmpty()) account.storeName = call.field("store_name");
            account.tags.clear();
            account.tags.addAll(Call.JSON.readValue(call.required("account_tags"), List.class));
            call.json(Map.of("success", true));
        });

        // HKIARACE: an account links the HKIARACE sign-in whose token it sends.
        server.on("POST", "/hkaa_community/me/hkiarace/check", call -> {
            Store.Account account = profileOwner(store, call);
            call.json(Map.of("is_success", store.hkiaraceLinks.containsKey(account.userId)));
        });
        server.on("POST", "/hkaa_community/me/hkiarace/add", call -> {
            Store.Account account = profileOwner(store, call);
            store.hkiaraceLinks.put(account.userId, hkiaraceEmail(store, call));
            call.json(Map.of("is_success", true));
        });

        // ARA permit: a number already taken by another permit holder is refused; a new one waits for review.
        server.on("POST", "/hkaa_community/registration/ara_permit/check", call -> {
            String number = call.required("permit_no");
            String holder = call.required("name");
            String known = store.araPermits.putIfAbsent(number, holder);
            call.json(Map.of("is_success", known == null || known.equals(holder)));
        });

        server.on("POST", "/user/delete", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            store.accounts.remove(Store.key(account.domain, account.userName));
            store.sessions.values().removeIf(s -> s.account == account);
            server.broker.revoke(account.userName);
            call.json(Map.of("is_success", true));
        });

        // Airport staff: a card on the staff list that nobody registered yet can be added at once.
        server.on("POST", "/hkaa_community/registration/sasv/check", call -> {
            Store.Sasv sasv = store.sasv.get(call.required("octopus_no"));
            AaCommSasvCheckResponse check = new AaCommSasvCheckResponse();
            check.is_sasv_exist = sasv != null;
            check.registered = sasv != null && sasv.account != null;
            check.status = sasv == null ? null : sasv.status;
            check.sasv_id = sasv == null ? null : sasv.id;
            check.companies = new ArrayList<>();
            call.json(check);
        });
        server.on("POST", "/hkaa_community/registration/sasv/init", call -> {
            Store.Sasv sasv = store.addSasv(call.required("octopus_no"), call.field("surname"), call.field("given_name"));
            sasv.status = "PENDING_APPROVAL";
            sasv.idType = call.field("id_type");
            // a photo comes as a JPEG data address ("data:image/jpeg;base64," and the picture's bytes)
            sasv.staffCardPhotos = java.util.stream.Stream.of("staff_card_front", "staff_card_back")
                    .allMatch(photo -> call.field(photo) != null && call.field(photo).length() > "data:image/jpeg;base64,".length());
            AaCommSasvInitResponse init = new AaCommSasvInitResponse();
            init.success = true;
            init.status = sasv.status;
            init.sasv_id = sasv.id;
            call.json(init);
        });
        server.on("POST", "/hkaa_community/me/sasv/add", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            if (!account.equals(store.profileTokens.get(call.required("profile_token")))) {
                throw new Call.Fail(401, Map.of("success", false, "error", "invalid profile token"));
            }
            Store.Sasv sasv = store.sasv.values().stream().filter(s -> s.id.equals(call.field("sasv_id"))).findFirst()
                    .orElseThrow(() -> new Call.Fail(404, Map.of("success", false, "error", "no such card")));
            sasv.account = account;
            call.json(Map.of("success", true));
        });
        server.on("POST", "/hkaa_community/me/verifications", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            List<AaCommGetVerificationsResponse> list = new ArrayList<>();
            // the trial (identity type 0) runs from the account's start; dates are in seconds
            AaCommGetVerificationsResponse trial = new AaCommGetVerificationsResponse();
            trial.user_id = account.userId;
            trial.create_date = String.valueOf(account.createdAt / 1000);
            trial.expiry_date = String.valueOf((account.createdAt + store.trialLifetimeMs) / 1000);
            list.add(trial);
            for (Store.Sasv sasv : store.sasv.values()) {
                if (sasv.account == account) {
                    AaCommGetVerificationsResponse item = new AaCommGetVerificationsResponse();
                    item.identity_type = 3;
                    item.create_date = trial.create_date;
                    item.user_id = account.userId;
                    item.identity_key = sasv.octopusNo;
                    item.is_verified = "VALID".equals(sasv.status) ? 1 : 0;
                    item.sasv = new AaCommGetVerificationsResponse.Sasv();
                    item.sasv.octopus_no = sasv.octopusNo;
                    item.sasv.status = sasv.status;
                    item.sasv.name = sasv.givenName + " " + sasv.surname;
                    list.add(item);
                }
            }
            call.json(list);
        });
    }

    /** The HKIARACE email a sign-in token was given for; 401 for an unknown token. */
    static String hkiaraceEmail(Store store, Call call) {
        String email = store.hkiaTokens.get(call.field("hkiarace_access_token"));
        if (email == null) {
            throw new Call.Fail(401, Map.of("success", false, "error", "invalid hkiarace token"));
        }
        return email;
    }

    /** The account of the session whose profile token is sent with it; 401 otherwise. */
    private static Store.Account profileOwner(Store store, Call call) {
        Store.Account account = store.session(call.field("access_token")).account;
        String token = call.field("profile_token");
        if (token == null || !account.equals(store.profileTokens.get(token))) {
            throw new Call.Fail(401, Map.of("success", false, "error", "invalid profile token"));
        }
        return account;
    }
}
