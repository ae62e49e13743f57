// Stand-in for the company REST server (stubs/server): the community app's main screens — the post
// categories (topics) of /post/info with each user's muted topics and topic order (set, and given back
// to a new sign-in by /post/category/current_mute), the HKIA/ACC
// booking pages, and the web pages the app opens (eShop, food, store) with their log.
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvinia.soltenor.api.model.AaCommGetCurrentMuteResponse;
import com.galvinia.soltenor.api.model.AaCommGetPostInfoResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
            call.json(Map.of("category", store.postCategories, "post", PostEndpoints.summaries(store)));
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
        // a new sign-in's topics: each one's mute and place in the user's order (none: not among the user's topics)
        server.on("POST", "/post/category/current_mute", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            Set<String> muted = store.mutedCategories.getOrDefault(account.userId, Set.of());
            List<String> order = store.categoryOrder.getOrDefault(account.userId, List.of());
            List<AaCommGetCurrentMuteResponse> topics = new ArrayList<>();
            for (AaCommGetPostInfoResponse.AaCommCategoryResponse category : store.postCategories) {
                AaCommGetCurrentMuteResponse topic = new AaCommGetCurrentMuteResponse();
                topic.category_id = category.category_id;
                topic.user_id = account.userId;
                topic.order = order.contains(category.category_id) ? String.valueOf(order.indexOf(category.category_id)) : null;
                topic.is_mute = muted.contains(category.category_id) ? 1 : 0;
                topics.add(topic);
            }
            call.json(topics);
        });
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
        // the pages themselves, as the app's links and booking items point at them
        for (String page : new String[]{"eshop", "food_court", "store_order"}) {
            server.on("GET", "/hkaa_community/" + page, call -> call.bytes("text/html; charset=UTF-8",
                    ("<html><body><h1>" + page + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
        }
    }
}
