// Part of the server stand-in: orders and after-sale.
package com.lanlatix.app.server;

import java.io.IOException;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

class Orders implements StandInServer.Part {

    private final StandInServer server;

    Orders(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f) throws IOException {
        return null;
    }
}
