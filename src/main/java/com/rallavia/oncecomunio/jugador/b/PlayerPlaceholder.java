package com.rallavia.oncecomunio.jugador.b;

/**
 * Empty class with no fields or methods.
 */
public class PlayerPlaceholder {
}
