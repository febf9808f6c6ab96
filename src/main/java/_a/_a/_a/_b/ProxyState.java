/*
 * Three connection states with respect to a proxy, as plain constants.
 */
package _a._a._a._b;

/** The state of a connection with regard to a proxy. */
public enum ProxyState {
    ACTIVE, NEED_PROXY, NEED_PROXY_AUTH
}
