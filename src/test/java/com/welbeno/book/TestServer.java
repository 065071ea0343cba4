/*
 * Lazily starts one ReaderServer for the whole test JVM and publishes its URL in the
 * reader.baseUrl system property.
 */
package com.welbeno.book;

import java.io.IOException;

import backend.ReaderServer;

/** The backend stand-in, started once on a free port; ApiClient is pointed at it. */
public final class TestServer {

    private static ReaderServer server;

    private TestServer() {
    }

    public static synchronized ReaderServer get() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, and getBaseUrl then reports the one
                // chosen.
                server = ReaderServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("reader.baseUrl", server.getBaseUrl());
        }
        return server;
    }
}
