/*
 * Hands out one shared Apollo GraphQL client, which Koin resolves lazily on first use.
 */
package io.daltador.network;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ApiClient {
    private static final Lazy<ApolloClient> mApolloClient = KoinJavaComponent.inject(ApolloClient.class);

    public static ApolloClient getApolloClient(Context context) {
        // The context is not read, so every call returns the same injected instance.
        return mApolloClient.getValue();
    }
}
