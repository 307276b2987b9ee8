// Stand-in for the Umeng update answer: a published version, its notes and the package address.
package com.umeng.update;

public class UpdateResponse {
    public final String version;
    public final String updateLog;
    public final String path;

    public UpdateResponse(String version, String updateLog, String path) {
        this.version = version;
        this.updateLog = updateLog;
        this.path = path;
    }
}
