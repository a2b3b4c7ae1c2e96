/*
 * Stand-in for the update service's listener: 0 update, 1 none, 2 not on wifi, 3 time out.
 */
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
