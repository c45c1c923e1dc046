// Part of the server stand-in: the cart, checkout prices and payments.
package com.lanlatix.app.server;

import java.io.IOException;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

class Cart implements StandInServer.Part {

    private final StandInServer server;

    Cart(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f) throws IOException {
        return null;
    }
}
