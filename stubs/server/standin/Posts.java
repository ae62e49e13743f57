// Stand-in for the company REST server (stubs/server): the community app's posts (PostEndpoints),
// each user's interactions with them, the posts' button taps and the promotions redeemed.
package standin;

import com.galvinia.soltenor.api.model.AaCommGetPostResponse;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Posts {

    /** The posts in full (as /post gives one), by post id, in the order they were added. */
    public final Map<String, AaCommGetPostResponse> posts = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    /** Each user's interactions ("like", "save", "share", "read"): post ids by interaction, by user id. */
    public final Map<String, Map<String, Set<String>>> interactions = new ConcurrentHashMap<>();
    /** Post ids whose button was tapped, in order. */
    public final List<String> buttonTaps = new CopyOnWriteArrayList<>();
    /** Promotion ids each user redeemed, by user id. */
    public final Map<String, Set<String>> redeemed = new ConcurrentHashMap<>();

    /** The post ids of one of a user's interactions (a live set). */
    public Set<String> of(String userId, String interaction) {
        return interactions.computeIfAbsent(userId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(interaction, k -> ConcurrentHashMap.newKeySet());
    }
}
