// Stand-in for the app factory host's command object, handed with some host events.
package com.nd.smartcan.appfactory.businessInterface;

public class ApfCommand {
    private final String mName;

    public ApfCommand(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
