// Stand-in for the company REST server (stubs/server): the community app's directory pages — the
// airport's phone book (/hkaa_community/phone_book, Store.phoneBook) and its jargon buster
// (/hkaa_community/jargon_buster, Store.jargons), for a signed-in user.
package standin;

class CommunityDirectoryEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        server.on("POST", "/hkaa_community/phone_book", call -> {
            store.session(call.field("access_token"));
            call.json(store.phoneBook);
        });
        server.on("POST", "/hkaa_community/jargon_buster", call -> {
            store.session(call.field("access_token"));
            call.json(store.jargons);
        });
    }
}
