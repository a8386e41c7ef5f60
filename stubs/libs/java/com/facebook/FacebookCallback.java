// Stand-in for the Facebook SDK (com.facebook, facebook-core), a service not reachable here: told how a
// Facebook log-in ended.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
