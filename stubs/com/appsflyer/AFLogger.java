// Stand-in for AppsFlyer's AFLogger (the served 6.x SDK needs classes no registry serves): log levels only.
package com.appsflyer;

public class AFLogger {
    public enum LogLevel { NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE }
}
