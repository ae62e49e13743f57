// Stand-in for the company REST server (stubs/server): uploads (multipart) and downloads
// (/static/{id}) of the files it keeps in memory.
package standin;

import java.util.Map;

class FileEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

        // The answer's body is the new file's id as plain text.
        server.on("POST", "/upload", call -> {
            Store.Session session = store.session(call.field("token"));
            Call.Upload upload = file(call);
            call.text(store.addFile(upload.fileName, upload.contentType, upload.data, session.account.userId).id);
        });

        server.on("POST", "/audit/screen_capture/log", call -> {
            Store.Session session = store.session(call.field("access_token"));
            Call.Upload upload = file(call);
            Store.StoredFile stored = store.addFile(upload.fileName, upload.contentType, upload.data, session.account.userId);
            store.screenCaptures.add(new String[]{call.field("description"), stored.id});
            System.out.println("[stand-in server] screen capture by " + session.account.userName + ": "
                    + call.field("description") + " (" + stored.id + ")");
            call.json(Map.of("success", true));
        });

        server.on("GET", "/static/{id}", call -> download(store, call));
        // The POST form carries an access token; when given it must be a live session.
        server.on("POST", "/static/{id}", call -> {
            if (call.field("access_token") != null) {
                store.session(call.field("access_token"));
            }
            download(store, call);
        });

        server.on("GET", "/download/android", call -> call.text("Latest version: " + store.latestVersion));
    }

    private static Call.Upload file(Call call) {
        Call.Upload upload = call.files.get("file");
        if (upload == null) {
            throw new Call.Fail(400, Map.of("success", false, "error", "missing file"));
        }
        return upload;
    }

    private static void download(Store store, Call call) {
        Store.StoredFile file = store.files.get(call.pathVars.get("id"));
        if (file == null) {
            throw new Call.Fail(404, Map.of("success", false, "error", "no such file"));
        }
        call.bytes(file.contentType, file.data);
    }
}
