package io.daltador.v2.network

import com.apollographql.apollo.exception.ApolloException

/**
 * Holds either the data or the error of an Apollo call.
 */
class ApolloResponse<T> constructor( val data: T?, val error: ApolloException?)
