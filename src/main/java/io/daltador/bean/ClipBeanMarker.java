package io.daltador.bean;

/**
 * Empty holder class with no members.
 */
public class ClipBeanMarker {}
