// Stand-in for the company REST server (stubs/server): the community app's posts (/post/*) from the
// store's Posts data — a post in full, the summaries /post/info lists, a user's likes, saves, shares
// and reads (and the counts they change), search by a word of the title, caption or content, a post's
// button tapped, and a promotion linked from a post redeemed once per user; a post gives its linked
// promotion as redeemed and its linked questionnaire as answered for a user who did so (Surveys.answers).
package standin;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvinia.soltenor.api.model.AaCommGetPostInfoResponse;
import com.galvinia.soltenor.api.model.AaCommGetPostResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class PostEndpoints implements StandInServer.Endpoints {

    private static final ObjectMapper LENIENT = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** The posts as /post/info lists them. */
    static List<AaCommGetPostInfoResponse.AaCommPostSummaryResponse> summaries(Store store) {
        List<AaCommGetPostInfoResponse.AaCommPostSummaryResponse> list = new ArrayList<>();
        synchronized (store.posts.posts) {
            for (AaCommGetPostResponse post : store.posts.posts.values()) {
                list.add(LENIENT.convertValue(post, AaCommGetPostInfoResponse.AaCommPostSummaryResponse.class));
            }
        }
        return list;
    }

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        Posts posts = store.posts;

        server.on("POST", "/post", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            AaCommGetPostResponse post = Call.JSON.convertValue(find(posts, call.required("post_id")), AaCommGetPostResponse.class);
            for (AaCommGetPostResponse.AaCommPostLinkage link : post.linkage == null ? List.<AaCommGetPostResponse.AaCommPostLinkage>of() : post.linkage) {
                if (link.target_object != null && link.target_object.promotion_id != null) {
                    link.target_object.is_redeemed = posts.redeemed.getOrDefault(account.userId, Set.of()).contains(link.target_object.promotion_id);
                }
                if (link.target_object != null && link.target_object.questionnaire_id != null) {
                    link.target_object.answered = store.surveys.answers.getOrDefault(link.target_object.questionnaire_id, Map.of()).containsKey(account.userId);
                }
            }
            call.json(post);
        });
        server.on("POST", "/post/me", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            Map<String, Object> mine = new java.util.HashMap<>();
            for (String interaction : new String[]{"like", "read", "save", "share"}) {
                mine.put(interaction, new ArrayList<>(posts.of(account.userId, interaction)));
            }
            call.json(mine);
        });
        for (String action : new String[]{"like", "unlike", "save", "unsave"}) {
            String interaction = action.replace("un", "");
            server.on("POST", "/post/" + action, call -> {
                Store.Account account = store.session(call.field("access_token")).account;
                AaCommGetPostResponse post = find(posts, call.required("post_id"));
                Set<String> given = posts.of(account.userId, interaction);
                synchronized (post) {
                    boolean changed = action.startsWith("un") ? given.remove(post.post_id) : given.add(post.post_id);
                    if (changed && interaction.equals("like")) post.likes += action.startsWith("un") ? -1 : 1;
                    call.json(Map.of("is_success", true, interaction, interaction.equals("like") ? post.likes : given.size()));
                }
            });
        }
        server.on("POST", "/post/share", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            AaCommGetPostResponse post = find(posts, call.required("post_id"));
            synchronized (post) {
                posts.of(account.userId, "share").add(post.post_id);
                post.shares++;
                call.json(Map.of("is_success", true, "share", post.shares));
            }
        });
        server.on("POST", "/post/read", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            AaCommGetPostResponse post = find(posts, call.required("post_id"));
            Set<String> read = posts.of(account.userId, "read");
            read.add(post.post_id);
            call.json(Map.of("is_success", true, "read", read.size()));
        });
        server.on("POST", "/post/button", call -> {
            store.session(call.field("access_token"));
            posts.buttonTaps.add(find(posts, call.required("post_id")).post_id);
            call.json(Map.of("is_success", true));
        });
        server.on("POST", "/post/search", call -> {
            store.session(call.field("access_token"));
            String word = call.required("keyword").toLowerCase(Locale.ROOT);
            List<AaCommGetPostResponse> found = new ArrayList<>();
            synchronized (posts.posts) {
                for (AaCommGetPostResponse post : posts.posts.values()) {
                    for (String text : new String[]{post.title, post.caption, post.html_content}) {
                        if (text != null && text.toLowerCase(Locale.ROOT).contains(word)) {
                            found.add(post);
                            break;
                        }
                    }
                }
            }
            call.json(found);
        });
        server.on("POST", "/promotion/redeem", call -> {
            Store.Account account = store.session(call.field("access_token")).account;
            String promotion = call.required("promotion_id");
            boolean known = false;
            synchronized (posts.posts) {
                for (AaCommGetPostResponse post : posts.posts.values()) {
                    for (AaCommGetPostResponse.AaCommPostLinkage link : post.linkage == null ? List.<AaCommGetPostResponse.AaCommPostLinkage>of() : post.linkage) {
                        known |= link.target_object != null && promotion.equals(link.target_object.promotion_id);
                    }
                }
            }
            if (!known) throw new Call.Fail(404, Map.of("is_success", false));
            // a promotion is redeemed once by each user
            boolean first = posts.redeemed.computeIfAbsent(account.userId, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(promotion);
            call.json(Map.of("is_success", first));
        });
    }

    private static AaCommGetPostResponse find(Posts posts, String postId) {
        AaCommGetPostResponse post = posts.posts.get(postId);
        if (post == null) throw new Call.Fail(404, Map.of("is_success", false, "error", "no post " + postId));
        return post;
    }
}
