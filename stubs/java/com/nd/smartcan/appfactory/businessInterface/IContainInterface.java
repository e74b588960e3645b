// Stand-in for the app factory host's page group: an activity that holds pages (tabs) as children.
package com.nd.smartcan.appfactory.businessInterface;

public interface IContainInterface {
}
