/*
 * Base proxy whose lifecycle hooks do nothing; ClientProxy overrides preInit.
 */
package com.melrozo.proxy;

public class CommonProxy {
    public void preInit() {}
    public void init()    {}
}
