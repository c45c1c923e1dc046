// Part of the server stand-in: the paths of the view-model layer (com.lanlatix.app.ui services).
package com.lanlatix.app.server;

import java.io.IOException;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

class Views implements StandInServer.Part {

    private final StandInServer server;

    Views(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f) throws IOException {
        return null;
    }
}
