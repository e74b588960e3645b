/*
 * A Runnable subtype that adds no members of its own.
 */
package com.nd.sdp.networkmonitor.service.collect;

public interface BaseInsertDatabaseRunnable extends Runnable {

}
