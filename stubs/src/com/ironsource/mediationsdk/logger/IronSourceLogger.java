// Stand-in for the ad SDK's logger: only its tags are used.
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {
    public enum IronSourceTag { API }
}
