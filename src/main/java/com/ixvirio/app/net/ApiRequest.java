package com.ixvirio.app.net;

/**
 * The album, anniversary and todo requests of the older screens, on the app's default server.
 */
public class ApiRequest extends HttpHelper {

    public ApiRequest(NetResponse response) {
        super(response);
    }

    /**
     * A page of the couple's album photos (count, and list of id, ts, url), from offset.
     */
    public void loadPhotos(int offset, int size) {
        request(false, "v2/album/photos", "offset", offset, "size", size);
    }

    /**
     * A page of the couple's todos (list), from offset; finished 1 gives the done ones too.
     */
    public void getTodoList(int offset, int size, int finished) {
        request(false, "v2/todo/list", "offset", offset, "size", size, "finished", finished);
    }

    /**
     * Deletes the album photos of the ids, joined by commas.
     */
    public void deletePhotos(String photoIds) {
        request(true, "v2/album/photos/delete", "photo_ids", photoIds);
    }
}
