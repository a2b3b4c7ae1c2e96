/*
 * Stand-in for the update service's answer: what the new version brings.
 */
package com.umeng.update;

public class UpdateResponse {
    public String updateLog;
}
