// Part of the server stand-in: the home, classify, city and search paths.
package com.lanlatix.app.server;

import java.io.IOException;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

class Home implements StandInServer.Part {

    private final StandInServer server;

    Home(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f) throws IOException {
        return null;
    }
}
