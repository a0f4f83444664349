/*
 * Declares an empty public class that has no fields, constructors or methods.
 */
package com.rallavia.oncecomunio.jugador.task;

public class PlayerPlaceholder {
}
