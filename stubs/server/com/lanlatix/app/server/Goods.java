// Part of the server stand-in: goods details, shops, comments, favourites and the goods catalog.
package com.lanlatix.app.server;

import java.io.IOException;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

class Goods implements StandInServer.Part {

    private final StandInServer server;

    Goods(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f) throws IOException {
        return null;
    }
}
