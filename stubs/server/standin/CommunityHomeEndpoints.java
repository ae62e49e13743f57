// Stand-in for the company REST server (stubs/server): the community app's main screens — the post
// categories (topics) of /post/info with each user's muted topics and topic order, the HKIA/ACC
// booking pages, and the log of web pages the app opens (eShop, food, store).
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class CommunityHomeEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        ObjectMapper json = new ObjectMapper();

        server.on("POST", "/post/info", call -> {
            store.session(call.field("access_token"));
            call.json(Map.of("category", store.postCategories, "post", List.of()));
        });
        for (String action : new String[]{"mute", "unmute"}) {
            server.on("POST", "/post/category/" + action, call -> {
                Store.Account account = store.session(call.field("access_token")).account;
                Set<String> muted = store.mutedCategories.computeIfAbsent(account.userId, k -> ConcurrentHashMap.newKeySet());
                for (String id : json.readValue(call.required("category_ids"), String[].class)) {
                    if (action.equals("mute")) muted.add(id); else muted.remove(id);
                }
                call.json(Map.of("is_success", true));
            });
        }
        server.on("POST", "/post/category/set_order", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            store.categoryOrder.put(account.userId, List.of(json.readValue(call.required("category_ids"), String[].class)));
            call.json(Map.of("is_success", true));
        });
        server.on("POST", "/hkaa_community/acc_page", call -> {
            store.session(call.field("access_token"));
            call.json(store.accPages);
        });
        server.on("POST", "/hkaa_community/webview_log", call -> {
            store.session(call.field("access_token"));
            store.webviewLog.add(call.required("url"));
            call.json(Map.of("is_success", true));
        });
    }
}
