/*
 * Empty class; an instance carries no data beyond its type.
 */
package io.daltador.eventbus;

public class AgreeXtagEvent {
}
