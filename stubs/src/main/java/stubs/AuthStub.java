// Stand-in for the sign-in service and the account service: password login (POST /auth/mobile/legacy on
// login.example and {account}.preprod.example), the SSO page (/auth/mobile/saml2/{base64}?platform=...
// on {account}.{domain}, whose script hands the result to the app's Android.postMessage), and the
// account service on {account}.service.example / {account}.staging.service.example (the user's
// conversations permission and the conversation settings). Answers come from the DataStore's users.
package stubs;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

public final class AuthStub implements Http.Route {
    private static final String LOGIN_PATH = "/auth/mobile/legacy";
    private static final String SSO_PATH = "/auth/mobile/saml2/";

    private final DataStore store;

    public AuthStub(DataStore store) {
        this.store = store;
    }

    @Override
    public Http.Response handle(Http.Request request) {
        if (request.path.equals(LOGIN_PATH)
                && (request.host.equals("login.example") || request.host.endsWith(".preprod.example"))) {
            return "POST".equals(request.method) ? login(request) : Http.Response.error(405, "POST only");
        }
        if (request.path.startsWith(SSO_PATH) && "GET".equals(request.method)) return ssoPage(request);
        DataStore.Account account = serviceAccount(request.host);
        if (account != null && request.path.startsWith("/api/3/")) return accountService(request, account);
        return null;
    }

    // ---- Sign-in service ----

    private Http.Response login(Http.Request request) {
        JsonObject body = request.json();
        String accountName = string(body, "account");
        String username = string(body, "username");
        String password = string(body, "password");
        if (accountName == null || username == null || password == null) {
            return Http.Response.error(400, "username, password and account are required");
        }
        DataStore.Account account = store.accountByHost(accountName);
        if (account == null) return Http.Response.error(404, "Unknown account " + accountName);
        DataStore.User user = store.userByLogin(account, username);
        if (user == null || !password.equals(user.password)) return Http.Response.error(403, "Invalid credentials");
        JsonObject out = new JsonObject();
        out.addProperty("api_key", user.apiKey);
        out.addProperty("username", user.username);
        out.addProperty("email", user.email);
        out.addProperty("userID", String.valueOf(user.userId));
        return Http.Response.json(200, out);
    }

    // ---- SSO page ----

    private Http.Response ssoPage(Http.Request request) {
        String encoded = request.path.substring(SSO_PATH.length());
        String fullDomain;
        try {
            fullDomain = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            fullDomain = "";
        }
        DataStore.Account account = store.accountByHost(fullDomain);
        JsonObject result = new JsonObject();
        result.addProperty("platform", request.query.getOrDefault("platform", ""));
        String errCode = "";
        String errTitle = "";
        String errDescription = "";
        DataStore.User user = null;
        if (account == null || !fullDomain.equalsIgnoreCase(request.host)) {
            errCode = "500";
            errTitle = "Invalid account";
            errDescription = "No account is known as " + fullDomain;
        } else if (account.expired) {
            errCode = "402";
            errTitle = "Account expired";
            errDescription = "The account " + account.name + " has expired";
        } else {
            user = account.ssoUser == null ? null : store.user(account, account.ssoUser);
            if (user == null) {
                errCode = "403";
                errTitle = "Sign-in failed";
                errDescription = "The identity provider did not sign anyone in to " + account.name;
            }
        }
        result.addProperty("api_key", user == null ? "" : user.apiKey);
        result.addProperty("email", user == null ? "" : user.email);
        result.addProperty("username", user == null ? "" : user.username);
        result.addProperty("userID", user == null ? "" : String.valueOf(user.userId));
        result.addProperty("errCode", errCode);
        result.addProperty("errTitle", errTitle);
        result.addProperty("errDescription", errDescription);
        String json = Http.GSON.toJson(result).replace("</", "<\\/");
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Single sign-on</title></head>\n"
                + "<body><p>Signing in&hellip;</p>\n<script>\n"
                + "var response = " + json + ";\n"
                + "if (window.Android && window.Android.postMessage) { window.Android.postMessage(JSON.stringify(response)); }\n"
                + "</script></body></html>\n";
        return Http.Response.text(200, "text/html; charset=utf-8", html);
    }

    // ---- Account service ----

    private DataStore.Account serviceAccount(String host) {
        for (String suffix : new String[]{".staging.service.example", ".service.example"}) {
            if (host.endsWith(suffix)) return store.account(host.substring(0, host.length() - suffix.length()));
        }
        return null;
    }

    private Http.Response accountService(Http.Request request, DataStore.Account account) {
        DataStore.User caller = store.userByApiKey(account, request.header("api-token"));
        if (caller == null) return Http.Response.error(401, "Invalid Api-Token");
        if (account.expired) return Http.Response.error(402, "Account expired");
        List<String> seg = Http.segments(request.path);
        // /api/3/users/{id}/userConversationsPermission
        if (seg.size() == 5 && seg.get(2).equals("users") && seg.get(4).equals("userConversationsPermission")
                && "GET".equals(request.method)) {
            DataStore.User user;
            try {
                user = store.user(account, Long.parseLong(seg.get(3)));
            } catch (NumberFormatException e) {
                user = null;
            }
            if (user == null) return Http.Response.error(404, "No user " + seg.get(3));
            JsonObject permission = new JsonObject();
            permission.addProperty("user", String.valueOf(user.userId));
            permission.addProperty("permission", user.permission);
            JsonObject out = new JsonObject();
            out.add("userConversationsPermission", permission);
            return Http.Response.json(200, out);
        }
        // /api/3/conversations/settings
        if (seg.size() == 4 && seg.get(2).equals("conversations") && seg.get(3).equals("settings")
                && "GET".equals(request.method)) {
            DataStore.Settings s = account.settings;
            JsonObject email = new JsonObject();
            email.addProperty("enabled", s.emailEnabled);
            email.addProperty("from", s.emailFrom);
            email.addProperty("subject", s.emailSubject);
            JsonObject site = new JsonObject();
            site.addProperty("company_logo", s.companyLogo);
            JsonObject channels = new JsonObject();
            channels.add("email", email);
            channels.add("site", site);
            JsonObject attributes = new JsonObject();
            attributes.add("channels", channels);
            JsonObject data = new JsonObject();
            data.add("attributes", attributes);
            JsonObject out = new JsonObject();
            out.add("data", data);
            return Http.Response.json(200, out);
        }
        return Http.Response.error(404, "No such account-service call " + request);
    }

    static String string(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }
}
