/*
 * Keeps one shared ClientConfig in a static singleton; register overwrites any previously stored
 * config.
 */
package client;

import setup.ClientConfig;

/** Holds the registered client config. */
public final class ClientHolder {
    public static final ClientHolder instance = new ClientHolder();
    public ClientConfig config;

    public void register(ClientConfig config) {
        this.config = config;
    }
}
