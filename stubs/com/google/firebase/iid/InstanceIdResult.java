// Stand-in for Firebase's InstanceIdResult (the token).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
