package io.daltador.network;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;

import org.koin.java.KoinJavaComponent;

public class ApiClient {
    /**
     * The context argument is not used; the client is the one Koin holds now, so a Koin started
     * again (a new Application in the same process) is not answered with the old client.
     */
    public static ApolloClient getApolloClient(Context context) {
        return KoinJavaComponent.get(ApolloClient.class);
    }
}
