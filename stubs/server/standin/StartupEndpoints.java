// Stand-in for the company REST server (stubs/server): what the app asks for at start-up —
// version, terms and conditions, blacklisted OS versions, login methods, the password key.
package standin;

import com.galvinia.soltenor.api.model.AaCommGetTandCResponse;
import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.api.model.GetTandCResponse;
import com.galvinia.soltenor.api.model.GetVersionResponse;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

class StartupEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

        server.on("GET", "/version/android", call -> {
            GetVersionResponse version = new GetVersionResponse();
            version.platform = "android";
            version.version = store.latestVersion;
            version.minimum_version = store.minimumVersion;
            version.url = store.updateUrl;
            call.json(version);
        });

        // The messenger sends a device token and reads update_date as seconds; the community
        // app sends none and reads dates as text.
        server.on("POST", "/get_tnc", call -> {
            knownDomain(store, call);
            String language = call.header("Accept-Language").toLowerCase().startsWith("zh") ? "zh" : "en";
            String fileId = store.termsFileIds.get(language);
            if (call.field("device_token") != null) {
                GetTandCResponse terms = new GetTandCResponse();
                terms.html_id = fileId;
                terms.update_date = store.termsUpdated;
                call.json(terms);
            } else {
                AaCommGetTandCResponse terms = new AaCommGetTandCResponse();
                terms.html_id = fileId;
                terms.update_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(store.termsUpdated * 1000));
                terms.create_date = terms.update_date;
                call.json(terms);
            }
        });

        server.on("POST", "/tnc/accept", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            account.tncAccepted = true;
            account.allowMarketing = Integer.parseInt(call.fields.getOrDefault("allow_marketing", "0"));
            call.json(Map.of("success", true));
        });

        server.on("POST", "/blacklisted_os", call -> {
            knownDomain(store, call);
            call.json(store.blacklistedOs);
        });

        server.on("POST", "/login/methods", call -> {
            knownDomain(store, call);
            AuthMethodsResponse method = new AuthMethodsResponse();
            method.auth_type = AuthMethodsResponse.AUTH_TYPE_SOLTENOR;
            method.auth_name = AuthMethodsResponse.AUTH_TYPE_SOLTENOR;
            method.config = new AuthMethodsResponse.AuthMethodConfig();
            method.config.login_method = AuthMethodsResponse.LOGIN_METHOD_USER_NAME;
            List<AuthMethodsResponse> methods = new java.util.ArrayList<>(List.of(method));
            for (String provider : store.oauthProviders) {
                AuthMethodsResponse oauth = new AuthMethodsResponse();
                oauth.auth_type = AuthMethodsResponse.AUTH_TYPE_OAUTH;
                oauth.auth_name = provider;
                oauth.config = new AuthMethodsResponse.AuthMethodConfig();
                oauth.config.client_id = "soltenor-" + provider;
                oauth.config.auth_endpoint = new AuthMethodsResponse.AuthEndpoint();
                oauth.config.auth_endpoint.client_id = oauth.config.client_id;
                oauth.config.auth_endpoint.url = server.url() + "/oauth2/" + provider;
                methods.add(oauth);
            }
            call.json(methods);
        });

        // The app encrypts passwords with this key (securityutils/RsaHelper) for loginEncrypted.
        server.on("POST", "/e2ee/public", call -> call.text("-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder().encodeToString(store.passwordKey.getPublic().getEncoded())
                + "\n-----END PUBLIC KEY-----\n"));
    }

    /** 404 for a company domain the server doesn't hold (the app's "domain not found"). */
    static String knownDomain(Store store, Call call) {
        String domain = call.required("company_domain");
        if (!store.domains.contains(domain)) {
            throw new Call.Fail(404, Map.of("success", false, "error", "unknown company domain"));
        }
        return domain;
    }
}
