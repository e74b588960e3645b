// Stand-in for the app factory host's MapScriptable: the map that host events carry.
package com.nd.smartcan.appfactory.nativejs.util;

import java.util.HashMap;

public class MapScriptable<K, V> extends HashMap<K, V> {
}
