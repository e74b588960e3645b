// Stand-in for the maker's JS bridge library: an object that a page's script reaches by its name.
package com.nd.smartcan.frame.js;

public interface IJsModule {
    String getEntryName();
}
