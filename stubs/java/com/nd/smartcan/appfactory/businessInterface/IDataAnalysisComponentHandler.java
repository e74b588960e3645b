// Stand-in for the app factory host's analytics hook: a component's handler that may change each
// analytics event's parameter before it is logged.
package com.nd.smartcan.appfactory.businessInterface;

public interface IDataAnalysisComponentHandler {
    Object beforeEvent(String operateName, Object operateParam);
}
